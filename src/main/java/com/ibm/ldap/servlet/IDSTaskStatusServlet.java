package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSTaskStatus.IDSStatusManager;
import com.ibm.ldap.IDSTaskStatus.IDSStatusObject;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.utils.IDSConsoleURLConstants;
import com.ibm.ldap.utils.IDSHttpServletRedirect;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Shows the status of the user's current task through the task status page.
 */
public class IDSTaskStatusServlet extends HttpServlet
{
  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    if(!IDSUserSecurity.isUserLoggedIn(request))
    {
      IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
      return;
    }//if

    //Forward control to TaskStatus.jsp
    try
    {
      /*
      Store the statusObject in the request. TaskStatus.jsp helps construct a
      presentation using this statusObject
      */
      HttpSession session = request.getSession();
      IDSUserManagement idsUserMgmt = (IDSUserManagement) session.getAttribute("WnUserObject");
      if (idsUserMgmt == null)
        throw new ServletException("Unable to retrieve IDSUserManagement");
      
      IDSStatusManager sm = (IDSStatusManager) idsUserMgmt.getObject("IDSStatusManager");
      if (sm == null)
        throw new ServletException("Unable to retrieve IDSStatusManager");

      IDSStatusObject so = sm.getStatusForCurrentTask();

      // With no current task, the default task is marked Ready and made current. The page then
      // shows the default task's status instead of getting nothing.
      if(so==null)
      {
        //if no current task, put default message
        sm.putReady(IDSStatusManager.DEFAULT_TASKNAME, "");
        sm.setCurrentTaskId(IDSStatusManager.DEFAULT_TASKNAME);
        so = sm.getStatusForCurrentTask();
      }//if

      // The key is spelled "IDStatusObject"; the page must read this exact name.
      request.setAttribute("IDStatusObject", so);
      ServletContext context = getServletContext(); // get ServletContext
      RequestDispatcher dispatcher =
        context.getRequestDispatcher (IDSConsoleURLConstants.TASKSTATUS_JSP);  // get RequestDispatcher
      dispatcher.forward (request, response);         // forward same request and response
    }//try
    catch (Exception e)
    {
      // Any failure, including a missing management object or status manager, ends on the general
      // exception page.
      IDSHttpServletRedirect.sendToGeneralException(request,response, e);
    }
    catch (Throwable e)
    {
      //there should not be a throwable, but try to report it anyway
      IDSHttpServletRedirect.sendToGeneralException(request,response, (Exception)e);
    }
  }
}//IDSTaskStatusServlet
