package com.ibm.ldap.IDSUserManagement;

import java.util.Hashtable;

//the objects of one logged in user, kept in the session as WnUserObject
public class IDSUserManagement
{
  private Hashtable objects = new Hashtable();

  public void addObject(String name, Object object)
  {
    objects.put(name, object);
  }

  public Object getObject(String name)
  {
    return objects.get(name);
  }
}//IDSUserManagement
