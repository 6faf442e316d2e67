/*
 * Holds the console administrator's user ID and password, which validateUser takes from the
 * servlet context and compares with equals, so both must match exactly.
 */
package com.ibm.ldap.IDSConfiguration;

//the console administrator's login
public class IDSWebAppInfo
{
  private String consoleAdmin;
  private String consoleAdminPassword;

  public IDSWebAppInfo(String consoleAdmin, String consoleAdminPassword)
  {
    this.consoleAdmin = consoleAdmin;
    this.consoleAdminPassword = consoleAdminPassword;
  }

  public String getConsoleAdmin()
  {
    return consoleAdmin;
  }

  public String getConsoleAdminPassword()
  {
    return consoleAdminPassword;
  }
}//IDSWebAppInfo
