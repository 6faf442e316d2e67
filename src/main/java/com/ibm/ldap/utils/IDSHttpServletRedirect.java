/*
 * Sends console requests to fixed pages: most methods issue a client redirect to a
 * context-relative path, while the general exception path logs the error and forwards on the
 * server.
 */
package com.ibm.ldap.utils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IDSHttpServletRedirect
{
  /**
   * encodeRedirectURL adds the session id to the URL only when the container needs URL rewriting,
   * for example when cookies are off.
   */
  public static String encodeURL(HttpServletResponse response, String url)
  {
    return response.encodeRedirectURL(url);
  }//encodeURL

  public static void sendToConsoleHome(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    redirect(request, response, IDSConsoleURLConstants.CONSOLEHOME_JSP);
  }//sendToConsoleHome

  public static void sendToConsoleWelcome(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    redirect(request, response, IDSConsoleURLConstants.WELCOME_JSP);
  }//sendToConsoleWelcome

  public static void sendToUnauthorizedAccess(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    redirect(request, response, IDSConsoleURLConstants.UNAUTHORIZED_JSP);
  }//sendToUnauthorizedAccess

  public static void sendToLoginError(HttpServletRequest request, HttpServletResponse response, int error)
    throws IOException
  {
    // For example, code 3 sends the browser to the context path plus /Login.jsp?error=3.
    redirect(request, response, IDSConsoleURLConstants.LOGIN_JSP + "?error=" + error);
  }//sendToLoginError

  public static void sendToAdminGuide(HttpServletRequest request, HttpServletResponse response, String lang)
    throws IOException
  {
    redirect(request, response, "/doc/" + lang + "/index.html");
  }//sendToAdminGuide

  public static void sendToGeneralException(HttpServletRequest request, HttpServletResponse response, Exception e)
    throws ServletException, IOException
  {
    IDSTrace.logError(e);
    request.setAttribute("IDSException", e);
    // A forward is used because a redirect would start a new request and drop the IDSException
    // attribute; the response must not be committed yet.
    request.getRequestDispatcher(IDSConsoleURLConstants.GENERALEXCEPTION_JSP).forward(request, response);
  }//sendToGeneralException

  private static void redirect(HttpServletRequest request, HttpServletResponse response, String page)
    throws IOException
  {
    // Prefixing the context path keeps the target inside this web app wherever it is deployed.
    response.sendRedirect(encodeURL(response, request.getContextPath() + page));
  }//redirect
}//IDSHttpServletRedirect
