/*
 * Holds the logged-in user's state as a mutable bean: login name and password, directory host,
 * locale text, a numeric type code and security roles.
 */
package com.ibm.ldap.IDSUserManagement;

import com.ibm.ldap.IDSMgmtComponent.IDSSecurityRoles;

public class IDSUser
{
  private String userName;
  private String userPasswd;
  private String LDAPHostName;
  /**
   * Either a language alone or language_COUNTRY; the locale finder splits it on the underscore, so
   * it must be set before any logged-in request asks for the locale.
   */
  private String userLocale;
  //1 directory user, 2 console administrator
  private int userType;
  private IDSSecurityRoles roles;

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getUserPasswd()
  {
    return userPasswd;
  }

  public void setUserPasswd(String userPasswd)
  {
    this.userPasswd = userPasswd;
  }

  public String getLDAPHostName()
  {
    return LDAPHostName;
  }

  public void setLDAPHostName(String LDAPHostName)
  {
    this.LDAPHostName = LDAPHostName;
  }

  public String getUserLocale()
  {
    return userLocale;
  }

  public void setUserLocale(String userLocale)
  {
    this.userLocale = userLocale;
  }

  public int getUserType()
  {
    return userType;
  }

  public void setUserType(int userType)
  {
    this.userType = userType;
  }

  public IDSSecurityRoles getRoles()
  {
    return roles;
  }

  public void setRoles(IDSSecurityRoles roles)
  {
    this.roles = roles;
  }
}//IDSUser
