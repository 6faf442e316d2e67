package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;
import com.ibm.ldap.IDSConfiguration.IDSServersInfo;
import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSServerStatus.IDSServerStatusBean;
import com.ibm.ldap.IDSUserManagement.IDSUser;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.utils.IDSHttpServletRedirect;

import java.beans.Beans;
import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This only accepts HTTP GET requests
*/

public class IDSServerStatusServlet extends HttpServlet{

  /**
   * For a logged-in user, runs the server status bean against the LDAP host chosen at login, then
   * forwards to the status frameset.
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    if(!IDSUserSecurity.isUserLoggedIn(request)) {
      IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
      return;
    }//if

    try{
      // Get the session.
      HttpSession session = request.getSession();
      // Get the servlet context.
      ServletContext context = getServletContext();
      // Get the user management object.
      IDSUserManagement idsUserMgmt = (IDSUserManagement) session.getAttribute("WnUserObject");
      if (idsUserMgmt == null)
        throw new ServletException("Unable to retrieve IDSUserManagement");
      // Get the idsUser.
      IDSUser idsUser = (IDSUser) idsUserMgmt.getObject("IDSUser");
      if (idsUser == null)
        throw new ServletException("Unable to retrieve IDSUser");
      // user type 2 is handled by the console administration page
      if (idsUser.getUserType() == 2) {
        // User type 2 is forwarded before the servers info lookup, so such a user needs no
        // IDSServersInfo entry.
        RequestDispatcher dispatcher = context.getRequestDispatcher("/ConsoleAdmin");
        dispatcher.forward (request, response);
        return;
      }
      // Get the idsServersInfo.
      IDSServersInfo idsServersInfo = (IDSServersInfo) idsUserMgmt.getObject("IDSServersInfo");
      // Servers info is read from the user's management object, not from the servlet context.
      if (idsServersInfo == null)
        throw new ServletException("Unable to retrieve IDSServersInfo");
      // Create IDSServerStatusBean
      IDSServerStatusBean bean = (IDSServerStatusBean) Beans.instantiate(getClass().getClassLoader(),
              "com.ibm.ldap.IDSServerStatus.IDSServerStatusBean");
      // Get serverInfo for ldap host.
      IDSServerInfo serverInfo = idsServersInfo.getServer(idsUser.getLDAPHostName());
      // No server entry for the login host is an error, not an empty status page.
      if (serverInfo == null)
        throw new ServletException("Unable to retrieve IDSServerInfo");
      // Set properties on the Bean.
      bean.setServerInfo(serverInfo);
      // The bean must have both server info and user set before execute runs.
      bean.setUser(idsUser);
      // Call execute on the Bean.
      bean.execute();
      // Place the Bean into the request.
      request.setAttribute("IDSServerStatusBean", bean);
      // Forward to main server status frameset.
      RequestDispatcher frameRequestDispatcher =
          context.getRequestDispatcher("/IDSServerStatusFrame");
      // The bean travels in the request under "IDSServerStatusBean", so each GET creates and
      // executes a fresh one.
      frameRequestDispatcher.forward(request, response);
      return;
    }
    catch (Exception e)
    {
      IDSHttpServletRedirect.sendToGeneralException(request,response, e);
    }
    catch (Throwable e)
    {
      //there should not be a throwable, but try to report it anyway
      IDSHttpServletRedirect.sendToGeneralException(request,response, (Exception)e);
    }
  }//doGet
}
