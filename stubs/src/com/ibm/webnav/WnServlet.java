//Stand-in for IBM WebNav's servlet: it keeps the user's application and names it
//instead of rendering it; WebNav itself is not to be had.
package com.ibm.webnav;

import com.ibm.ui.application.ApplicationAdapter;
import com.ibm.webnav.ui.WnUser;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class WnServlet extends HttpServlet
{
  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    HttpSession session = request.getSession();
    WnUser user = (WnUser) session.getAttribute("WnUserContext");
    if (user == null)
    {
      user = new WnUser();
      session.setAttribute("WnUserContext", user);
    }//if
    //a new application only when there is none or it was destroyed
    ApplicationAdapter adapter = user.getApplicationAdapter();
    if (adapter == null || adapter.isDestroyed())
    {
      adapter = new ApplicationAdapter(request.getParameter("Application"));
      user.setApplicationAdapter(adapter);
    }//if
    response.setContentType("text/html");
    response.getWriter().println("<html><body><p>Application: " + adapter.getName() +
        "</p><p>Task: " + request.getParameter("task-name") +
        "</p><p>Locale: " + request.getParameter("WnLocale") + "</p></body></html>");
  }//doGet
}//WnServlet
