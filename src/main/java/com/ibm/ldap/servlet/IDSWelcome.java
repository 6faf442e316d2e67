package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSTaskStatus.IDSStatusManager;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.utils.IDSHttpServletRedirect;
import com.ibm.ldap.utils.IDSLocaleFinder;
import com.ibm.ldap.utils.IDSPwdPolicyResponseControl;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class IDSWelcome extends HttpServlet
{
  public void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
  {
    if(!IDSUserSecurity.isUserLoggedIn(request))
    {
      IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
      return;
    }//if

    // The bundle is loaded outside the try, so a failure here is not handled by the catch blocks
    // below.
    ResourceBundle nlsResources = ResourceBundle.getBundle("com.ibm.ldap.console_nls.IDSConsoleProp",
        new IDSLocaleFinder().getSupportedLocale(request));

    try
    {
      // Obtain current session.
      HttpSession session = request.getSession(true);
      // Get IDSUserManagement.
      IDSUserManagement idsUserMgmt = (IDSUserManagement) session.getAttribute("WnUserObject");
      if (idsUserMgmt == null)
        throw new ServletException("Unable to retrieve IDSUserManagement");
      // Get status manager off IDSUserManagement.
      IDSStatusManager stMgr = (IDSStatusManager) idsUserMgmt.getObject("IDSStatusManager");
      if (stMgr == null)
        throw new ServletException("Unable to retrieve IDSStatusManager");

      // check for password policy response control in reply
      IDSPwdPolicyResponseControl ctrl = (IDSPwdPolicyResponseControl) session.getAttribute("IDSPwdPolicyResponseControl");
      // This control is the one IDSHome copied into the session at login. It is reported once and
      // then removed.
      if (ctrl != null)
      {
        // got a password policy control back
        // put information about control into foreground task msg
        String msg = "";
        // A grace-login warning takes precedence over a time-before-expiry warning. If neither
        // flag is set, the message stays empty, although substitution still runs. For example, a
        // warning value of 3 is substituted into the grace message.
        if (ctrl.isWarning())
        {
          // got a warning message
          if (ctrl.isGraceLoginsRead())
          {
            // got a grace login warning msg
            msg = nlsResources.getString("PwdGraceWarningMsg");
          }//if
          else if (ctrl.isTimeBeforeExpRead())
          {
            // got a time before password expiration warning msg
            msg = nlsResources.getString("PwdTimeBeforeExpMsg");
          }//if
          // substitute the warning value into String format
          msg = IDSLocaleFinder.stringSubst(msg, "" + ctrl.getWarningValue());
        }//if
        else if (ctrl.isError())
        {
          // got a policy error
          msg = nlsResources.getString("PwdErrorMsg");
        }//if

        // use status mgr to report new message for foreground task
        stMgr.putWarningCompletion(IDSStatusManager.DEFAULT_TASKNAME, msg);
        // Removing the control keeps later welcome visits from repeating the message.
        session.removeAttribute("IDSPwdPolicyResponseControl");
        // set current task
        stMgr.setCurrentTaskId(IDSStatusManager.DEFAULT_TASKNAME);
      }//if
      // The welcome redirect happens whether or not a control was present.
      IDSHttpServletRedirect.sendToConsoleWelcome(request,response);

    }//try
    catch (Exception e)
    {
      IDSHttpServletRedirect.sendToGeneralException(request,response, e);
    }
    catch (Throwable e)
    {
      //there should not be a throwable, but try to report it anyway
      IDSHttpServletRedirect.sendToGeneralException(request,response, (Exception)e);
    }
  }//service
}//IDSWelcome
