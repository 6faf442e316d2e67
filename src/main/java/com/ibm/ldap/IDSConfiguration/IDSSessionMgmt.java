/*
 * Holds the session timeout in minutes; the login code multiplies it by 60 for the servlet
 * session.
 */
package com.ibm.ldap.IDSConfiguration;

public class IDSSessionMgmt
{
  //minutes
  private int sessionTimeout;

  public int getSessionTimeout()
  {
    return sessionTimeout;
  }

  public void setSessionTimeout(int sessionTimeout)
  {
    this.sessionTimeout = sessionTimeout;
  }
}//IDSSessionMgmt
