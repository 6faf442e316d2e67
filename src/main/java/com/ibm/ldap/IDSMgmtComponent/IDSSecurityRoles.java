package com.ibm.ldap.IDSMgmtComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IDSSecurityRoles
{
  private List roles;

  //roles are space separated
  public IDSSecurityRoles(String roles)
  {
    this.roles = Arrays.asList(roles.trim().split(" +"));
  }

  //true when the two share a role
  public boolean isEquivalent(IDSSecurityRoles other)
  {
    return !Collections.disjoint(roles, other.roles);
  }
}//IDSSecurityRoles
