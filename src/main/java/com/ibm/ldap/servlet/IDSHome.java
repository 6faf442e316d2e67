package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;
import com.ibm.ldap.IDSConfiguration.IDSServersInfo;
import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSUserManagement.IDSUser;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.admin.dirEntry.IDSSchemaDataManager;
import com.ibm.ldap.admin.dirEntry.IDSSchemaSessionManager;
import com.ibm.ldap.utils.IDSHttpServletRedirect;
import com.ibm.ldap.utils.IDSPwdPolicyResponseControl;
import com.ibm.ldap.utils.IDSTrace;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class IDSHome extends HttpServlet
{

  /**
   * Login handler. It validates the submitted form, replaces any existing session, and sets up the
   * new session before sending the user to the console home.
   */
  public void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    //check if already logged in
    if (IDSUserSecurity.isUserLoggedIn(request))
    {
      //if so send to console home
      IDSHttpServletRedirect.sendToConsoleHome(request, response);
      return;
    }//if

    IDSUser idsuser = new IDSUser();

    //Get username, password, hostname and locale from login page
    String username = request.getParameter("idsuserid");
    String passwd = request.getParameter("idspasswd");
    String host = request.getParameter("idsserver");
    String userLocale = request.getParameter("idslocale");

    //check for invalid form
    boolean missingParam = false;
    // All four form fields are required; any null one gives login error 4. Fields that are present
    // are re-read: the container decoded them as ISO-8859-1, so re-encoding recovers the raw
    // bytes, and decoding those as UTF-8 restores the typed text. For example, the two characters
    // "Ã©" become "é".
    if ((username == null) ||
        (passwd == null) ||
        (host == null) ||
        (userLocale == null)) {
      missingParam = true;
    }//if

    //check for missing parameter param
    if (!missingParam) {
      //convert user input (since incoming info is in 8859_1 encoding)
      //convert username
      username = new String(username.getBytes("8859_1"), "UTF-8");
      //convert password
      passwd = new String(passwd.getBytes("8859_1"), "UTF-8");
      //convert hostname
      host = new String(host.getBytes("8859_1"), "UTF-8");
      //convert userLocale
      userLocale = new String(userLocale.getBytes("8859_1"), "UTF-8");
    }//if

    if (missingParam) {
      IDSHttpServletRedirect.sendToLoginError(request, response, 4);
      return;
    } //if

    // Only the user name, host and locale are traced, never the password.
    if (IDSTrace.isDiagnosticTraceEnabled())
    {
      //These will be logged only if diagnostics is enabled
      IDSTrace.logDiagnostic("IDSHome username = "+username);
      IDSTrace.logDiagnostic("IDSHome hostname = "+host);
      IDSTrace.logDiagnostic("IDSHome userLocale = "+userLocale);
    }

    //trim white space from username
    username = username.trim();
    //trim white space from passwd
    passwd = passwd.trim();

    // Both user name and password were trimmed above, so leading or trailing blanks never reach
    // validation.
    idsuser.setUserName(username);
    idsuser.setUserPasswd(passwd);
    idsuser.setLDAPHostName(host);
    idsuser.setUserLocale(userLocale);

    String WnSupportsJavascript = request.getParameter("WnSupportsJavascript");
    String WnBrowserInfo = request.getParameter("WnBrowserInfo");

    //Get the servlet context
    ServletContext context = getServletContext();

    //Verify user
    int login_flag = IDSUserSecurity.validateUser(request, context, idsuser);
    // A non-zero result is a login error code and is passed unchanged to the error page.
    if(login_flag!=0)
    {
      IDSHttpServletRedirect.sendToLoginError(request, response, login_flag);
      return;
    }//if

    //Invalidate any current session
    HttpSession httpsession = request.getSession(false);
    // The old session is dropped only after validation succeeds, so a failed login leaves it
    // untouched. The new session starts with none of its attributes.
    if(httpsession!=null)
      httpsession.invalidate();

    //Create a new session
    httpsession = request.getSession();

    //set up user management
    IDSUserManagement idsUserMgmt = new IDSUserManagement();

    //share the schema data manager with the user management
    idsUserMgmt.addObject("IDSSchemaDataManager",context.getAttribute("IDSSchemaDataManager"));

    //set the IDSServerInfo object for the IDSSchemaDataManager
    IDSServersInfo serversInfo = (IDSServersInfo)context.getAttribute("IDSServersInfo");
    IDSServerInfo serverInfo=serversInfo.getServer(host);

    //set IDSUser Schema Session Information
    httpsession.setAttribute("IDSSchemaSessionManager",
      new IDSSchemaSessionManager(
        (IDSSchemaDataManager) context.getAttribute("IDSSchemaDataManager"),
        serverInfo));

    if (WnSupportsJavascript!=null)
      httpsession.setAttribute("WnSupportsJavascript", WnSupportsJavascript);
    if (WnBrowserInfo!=null)
      httpsession.setAttribute("WnBrowserInfo", WnBrowserInfo);


    //Initialize user session
    login_flag = IDSUserSecurity.initializeUserSession(context, httpsession, idsuser, idsUserMgmt);

    // check for password policy response control in reply
    IDSPwdPolicyResponseControl ctrl = (IDSPwdPolicyResponseControl) request.getAttribute("IDSPwdPolicyResponseControl");
    // Validation may leave a password policy control on the request. It is copied to the session
    // so that IDSWelcome can report it after the redirect. The copy happens even when session
    // setup failed.
    if (ctrl != null)
    {
      httpsession.setAttribute("IDSPwdPolicyResponseControl", ctrl);
    }//if

    // On this path the new session already holds the attributes set above.
    if(login_flag!=0)
    {
      IDSHttpServletRedirect.sendToLoginError(request, response, login_flag);
      return;
    }//if

    //User is valid, continue
    IDSHttpServletRedirect.sendToConsoleHome(request, response);
  }//service
}//IDSHome
