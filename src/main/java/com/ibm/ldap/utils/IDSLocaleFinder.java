/*
 * Picks the locale for rendering pages and fills a single placeholder in message strings.
 */
package com.ibm.ldap.utils;

import com.ibm.ldap.IDSSecurity.IDSUserSecurity;
import com.ibm.ldap.IDSUserManagement.IDSUser;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class IDSLocaleFinder
{
  //the locale typed at login (ll or ll_CC), else the browser's
  public Locale getSupportedLocale(HttpServletRequest request)
  {
    // Before login there is no user object in the session, so the browser's preferred locale is
    // used.
    if (!IDSUserSecurity.isUserLoggedIn(request))
      return request.getLocale();
    IDSUserManagement idsUserMgmt = (IDSUserManagement) request.getSession().getAttribute("WnUserObject");
    // For example, en_US splits into en and US, while a plain fr gives one part.
    String[] parts = ((IDSUser) idsUserMgmt.getObject("IDSUser")).getUserLocale().split("_");
    if (parts.length > 1)
      return new Locale(parts[0], parts[1]);
    return new Locale(parts[0]);
  }//getSupportedLocale

  public static String stringSubst(String msg, String value)
  {
    // Every literal {0} is replaced, not just the first; other placeholders are left unchanged.
    return msg.replace("{0}", value);
  }//stringSubst
}//IDSLocaleFinder
