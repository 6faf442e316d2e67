/*
 * Logs users in to the console and sets up their session. validateUser checks a login in one of
 * two ways: against the console administrator's credentials from the servlet context, or by an
 * LDAP simple bind to the chosen server. On success it sets the user's type and roles, and it puts
 * any password policy warning or error on the request. initializeUserSession stores the user, a
 * new status manager and the server list in an IDSUserManagement, then puts that object in the
 * session under WnUserObject, which is the attribute isUserLoggedIn tests.
 */
package com.ibm.ldap.IDSSecurity;

import com.ibm.ldap.IDSConfiguration.IDSServerInfo;
import com.ibm.ldap.IDSConfiguration.IDSServersInfo;
import com.ibm.ldap.IDSConfiguration.IDSSessionMgmt;
import com.ibm.ldap.IDSConfiguration.IDSWebAppInfo;
import com.ibm.ldap.IDSMgmtComponent.IDSSecurityRoles;
import com.ibm.ldap.IDSTaskStatus.IDSStatusManager;
import com.ibm.ldap.IDSUserManagement.IDSUser;
import com.ibm.ldap.IDSUserManagement.IDSUserManagement;
import com.ibm.ldap.utils.IDSPwdPolicyResponseControl;

import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.BasicControl;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class IDSUserSecurity
{
  //the login page's server choice for the console administrator
  public static final String CONSOLE_ADMIN = "Console Admin";

  public static boolean isUserLoggedIn(HttpServletRequest request)
  {
    // getSession(false) makes sure a login check never creates a session for a visitor who has
    // none.
    HttpSession session = request.getSession(false);
    return session != null && session.getAttribute("WnUserObject") != null;
  }//isUserLoggedIn

  //simple bind as the user (a DN) to the server
  public static LdapContext bind(IDSServerInfo serverInfo, IDSUser user, Control[] controls)
    throws NamingException
  {
    Hashtable env = new Hashtable();
    // This uses the JDK's LDAP provider. The controls are sent with the bind itself, so any
    // response control the server returns is found on this context.
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, serverInfo.getURL());
    env.put(Context.SECURITY_AUTHENTICATION, "simple");
    env.put(Context.SECURITY_PRINCIPAL, user.getUserName());
    env.put(Context.SECURITY_CREDENTIALS, user.getUserPasswd());
    return new InitialLdapContext(env, controls);
  }//bind

  //0 may log in, 1 user ID or password refused, 2 server unknown or not reached
  public static int validateUser(HttpServletRequest request, ServletContext context, IDSUser user)
  {
    // Picking the administrator choice checks the credentials against the configured administrator
    // and never contacts LDAP; success gives type 2 and the ConsoleAdmin role.
    if (CONSOLE_ADMIN.equals(user.getLDAPHostName()))
    {
      IDSWebAppInfo webAppInfo = (IDSWebAppInfo) context.getAttribute("IDSWebAppInfo");
      if (!webAppInfo.getConsoleAdmin().equals(user.getUserName()) ||
          !webAppInfo.getConsoleAdminPassword().equals(user.getUserPasswd()))
        return 1;
      user.setUserType(2);
      user.setRoles(new IDSSecurityRoles("ConsoleAdmin"));
      return 0;
    }//if

    // The server is looked up by the name the user chose, and an unknown name gives null and
    // result 2.
    IDSServerInfo serverInfo = ((IDSServersInfo) context.getAttribute("IDSServersInfo")).getServer(user.getLDAPHostName());
    if (serverInfo == null)
      return 2;
    //a DN with no password would bind anonymously
    if (user.getUserPasswd().length() == 0)
      return 1;
    try
    {
      //ask for the password policy response control
      LdapContext ldapContext = bind(serverInfo, user,
          new Control[] {new BasicControl(IDSPwdPolicyResponseControl.OID)});
      // The policy control arrives with the bind response, so it has to be read after the bind and
      // before the context is closed.
      Control[] controls = ldapContext.getResponseControls();
      ldapContext.close();
      // controls is null when the server sends none. Only the policy control is decoded, and it is
      // kept on the request only when it carries a warning or an error.
      for (int i = 0; controls != null && i < controls.length; i++)
      {
        if (!controls[i].getID().equals(IDSPwdPolicyResponseControl.OID))
          continue;
        IDSPwdPolicyResponseControl ctrl = new IDSPwdPolicyResponseControl(controls[i].getEncodedValue());
        if (ctrl.isWarning() || ctrl.isError())
          request.setAttribute("IDSPwdPolicyResponseControl", ctrl);
      }//for
    }//try
    catch (CommunicationException e)
    {
      // CommunicationException is caught before its superclass NamingException, so an unreachable
      // server gives 2 and not 1.
      return 2;
    }
    catch (NamingException e)
    {
      // Any other naming failure, such as refused credentials, gives 1.
      return 1;
    }
    // A directory login gets type 1 and the DirectoryUser role.
    user.setUserType(1);
    user.setRoles(new IDSSecurityRoles("DirectoryUser"));
    return 0;
  }//validateUser

  public static int initializeUserSession(ServletContext context, HttpSession session, IDSUser user,
    IDSUserManagement idsUserMgmt)
  {
    idsUserMgmt.addObject("IDSUser", user);
    idsUserMgmt.addObject("IDSStatusManager", new IDSStatusManager());
    idsUserMgmt.addObject("IDSServersInfo", context.getAttribute("IDSServersInfo"));
    // The configured timeout is in minutes but setMaxInactiveInterval takes seconds, so 30 minutes
    // becomes 1800.
    session.setMaxInactiveInterval(((IDSSessionMgmt) context.getAttribute("IDSSessionMgmt")).getSessionTimeout() * 60);
    // This attribute is set last, so it appears only after the other session objects are in place.
    session.setAttribute("WnUserObject", idsUserMgmt);
    return 0;
  }//initializeUserSession
}//IDSUserSecurity
