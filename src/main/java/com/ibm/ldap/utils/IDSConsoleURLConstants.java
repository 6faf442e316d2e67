/*
 * Lists page paths relative to the web application root; the redirect helper prefixes the context
 * path, so each path must begin with a slash.
 */
package com.ibm.ldap.utils;

public class IDSConsoleURLConstants
{
  public static final String LOGIN_JSP = "/Login.jsp";
  public static final String CONSOLEHOME_JSP = "/ConsoleHome.jsp";
  public static final String WELCOME_JSP = "/Welcome.jsp";
  public static final String TASKSTATUS_JSP = "/TaskStatus.jsp";
  public static final String UNAUTHORIZED_JSP = "/Unauthorized.jsp";
  public static final String GENERALEXCEPTION_JSP = "/GeneralException.jsp";
}//IDSConsoleURLConstants
