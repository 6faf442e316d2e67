/*
 * Sends a logged-in user to the admin guide in the language of their console locale, and sends
 * anyone else to the unauthorized access page.
 */
package com.ibm.ldap.servlet;

import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.utils.IDSHttpServletRedirect;
import com.ibm.ldap.utils.IDSLocaleFinder;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IDSAdminGuide extends HttpServlet
{
  public void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    // The return after the redirect stops a user who is not logged in from reaching the locale
    // lookup or the guide.
    if(!IDSUserSecurity.isUserLoggedIn(request))
    {
      IDSHttpServletRedirect.sendToUnauthorizedAccess(request,response);
      return;
    }//if

    //the admin guide is only available in some languages, fall back to english
    String lang = ResourceBundle.getBundle("com.ibm.ldap.console_nls.IDSConsoleProp",
                                          new IDSLocaleFinder().getSupportedLocale(request)).
                                          getLocale().toString();
    // The locale comes from the resource bundle actually found, so it matches the console's
    // language. Any value outside these four, such as "fr", becomes "en".
    if(!lang.equals("en") &&
       !lang.equals("ja") &&
       !lang.equals("zh_TW") &&
       !lang.equals("zh"))
      lang = "en";

    try
    {
      IDSHttpServletRedirect.sendToAdminGuide(request,response,lang);
    }
    catch (Exception e)
    {
      // Failures while redirecting are shown on the general exception page.
      IDSHttpServletRedirect.sendToGeneralException(request,response, e);
    }
    catch (Throwable e)
    {
      //there should not be a throwable, but try to report it anyway
      IDSHttpServletRedirect.sendToGeneralException(request,response, (Exception)e);
    }
  }//service
}//IDSAdminGuide
