package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponentTask;
import com.ibm.ldap.IDSMgmtComponent.IDSMgmtComponents;
import com.ibm.ldap.IDSMgmtComponent.IDSSecurityRoles;
import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSTaskStatus.IDSStatusManager;
import com.ibm.ldap.IDSUserManagement.IDSUser;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.utils.IDSHttpServletRedirect;
import com.ibm.ldap.utils.IDSTrace;
import com.ibm.ui.application.ApplicationAdapter;
import com.ibm.webnav.ui.WnUser;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*

The RunTask servlet starts a management task for a logged in user.

A Task is run via a GET request carrying the task-name parameter.

The servlet handles the request by (in order):
1. Check if the user is still logged in. If not, redirect to the unauthorized access page and return.
2. Obtain the IDSMgmtComponentTask for this task name
3. Check if the user's role matches the task's role. If not, redirect to the unauthorized access page and return.
4. If the IDSStatusManager does not track the task yet, mark it as Ready, then make it the current task.
5. Destroy any cached WebNav application adapter.
6. Redirect the user to the WebNav URL for the task in the user's locale.

 */
public class IDSRunTask extends HttpServlet {
    /**
     * Builds a relative WebNav URL. Each value is URL-encoded, so for task "a b" and locale
     * "en_US" the tail is "&task-name=a+b&WnLocale=en_US".
     */
    public String buildUrlFor(IDSMgmtComponentTask taskInfo, String taskName, String userLocale)
    {
        StringBuffer url = new StringBuffer();

        url.append("/WnServlet?").
                append("Application=").
                append(URLEncoder.encode(taskInfo.getImplClassName())).append("&").
                append("task-name").append("=").
                append(URLEncoder.encode(taskName)).append("&").
                append("WnLocale=").
                append(URLEncoder.encode(userLocale));

        return url.toString();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        if(!IDSUserSecurity.isUserLoggedIn(request))
        {
            IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
            return;
        }//if
        try{
            //Create or obtain current session
            HttpSession session = request.getSession(true);
            //Get the servlet context
            ServletContext context = getServletContext();

            //get task name from request object
            String taskname = request.getParameter("task-name");
            // An empty task name is rejected the same way as a missing one.
            if(taskname == null || taskname.length() < 1)
                throw new ServletException("Error in RunTask: parameter task-name not set.");

            // get objects
            IDSMgmtComponents mgmtComponents = (IDSMgmtComponents) context.getAttribute("IDSMgmtComponents");
            // Each missing object becomes a ServletException, which the catch below turns into the
            // general exception page.
            if (mgmtComponents == null)
                throw new ServletException("Unable to retrieve IDSMgmtComponents");

            IDSUserManagement idsUserMgmt = (IDSUserManagement) session.getAttribute("WnUserObject");
            if (idsUserMgmt == null)
                throw new ServletException("Unable to retrieve IDSUserManagement");

            IDSMgmtComponentTask taskInfo = mgmtComponents.getComponentTask(taskname);
            if (taskInfo == null)
                throw new ServletException("Unable to retrieve IDSMgmtComponentTask");

            IDSUser user = (IDSUser) idsUserMgmt.getObject("IDSUser");
            if (user == null)
                throw new ServletException("Unable to retrieve IDSUser");

            //determine if the role appropriate before forwarding to task
            //get user's role
            IDSSecurityRoles userRole = user.getRoles();
            if (userRole == null)
                throw new ServletException("Unable to retrieve IDSSecurityRoles");

            //match user's role with task's role
            IDSSecurityRoles taskRole = taskInfo.getSecurityRoles();
            // A role mismatch goes to the unauthorized page rather than the error page, and leaves
            // the status manager untouched.
            if(!userRole.isEquivalent(taskRole))
            {
                IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
                return;
            }//if

            //Get the StatusManager
            IDSStatusManager statusMgr = (IDSStatusManager) idsUserMgmt.getObject("IDSStatusManager");
            if (statusMgr == null)
                throw new ServletException("Unable to retrieve IDSStatusManager");

            //If the task has never been seen, mark it as Ready
            if (!statusMgr.isTaskTracked(taskname))
            {
                // Only a task with no entry gets a Ready status; an existing status for a repeated
                // task is kept.
                statusMgr.putReady(taskname, "");
            }//if

            //flag the status manager that this is the current task
            statusMgr.setCurrentTaskId(taskname);

            //Transfer control to task
            //make sure webnav's application handler is destroyed
            WnUser cachedWnUser = (WnUser)session.getAttribute("WnUserContext");
            // The cached adapter belongs to whichever WebNav application ran before. It is
            // destroyed before redirecting to the new task.
            if (cachedWnUser != null)
            {
                ApplicationAdapter cachedAdapter = cachedWnUser.getApplicationAdapter();
                if (cachedAdapter != null)
                {
                    cachedAdapter.destroy();
                }//if
            }//if

            String userLocale = user.getUserLocale();

            // The URL is built a second time for the trace only; it matches the redirect target.
            if(IDSTrace.isDiagnosticTraceEnabled())
                IDSTrace.logDiagnostic("IDSRunTask - Calling CSA render with URL = " +
                        IDSHttpServletRedirect.encodeURL(response,
                                buildUrlFor(taskInfo, taskname, userLocale)));

            //redirect to the task
            response.sendRedirect(IDSHttpServletRedirect.encodeURL(response,
                    buildUrlFor(taskInfo, taskname, userLocale)));

            // The redirect completes the response; nothing further may write to it.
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
}//IDSRunTask
