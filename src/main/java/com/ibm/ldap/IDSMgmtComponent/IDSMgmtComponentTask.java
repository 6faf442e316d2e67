/*
 * Describes one runnable task by its name, the name of its implementing class, and its security
 * roles, which IDSSecurityRoles.isEquivalent can compare with a user's roles by any role in
 * common.
 */
package com.ibm.ldap.IDSMgmtComponent;

public class IDSMgmtComponentTask
{
  private String name;
  private String implClassName;
  private IDSSecurityRoles securityRoles;

  public IDSMgmtComponentTask(String name, String implClassName, IDSSecurityRoles securityRoles)
  {
    this.name = name;
    this.implClassName = implClassName;
    this.securityRoles = securityRoles;
  }

  public String getName()
  {
    return name;
  }

  public String getImplClassName()
  {
    return implClassName;
  }

  public IDSSecurityRoles getSecurityRoles()
  {
    return securityRoles;
  }
}//IDSMgmtComponentTask
