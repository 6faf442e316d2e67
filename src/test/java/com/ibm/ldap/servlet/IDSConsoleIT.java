/*
 * Tests the running console over HTTP: login, authorization, task launching, status pages and the
 * admin guide. Redirects are not followed, so the tests read the Location header to see where each
 * servlet sends the browser. The session is held in the default CookieHandler. login replaces it
 * with a fresh CookieManager, so each login starts a new session and later requests in the same
 * test reuse it. Within a test the order of calls matters: log in first, then request pages in
 * that session.
 */
package com.ibm.ldap.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

//runs against the Jetty that the build starts and the slapd that stubs/ldap/start started
public class IDSConsoleIT
{
  /**
   * Host and port of the server under test.
   */
  private static final String BASE = "http://localhost:8080";

  private static HttpURLConnection open(String url) throws IOException
  {
    // Relative paths are joined to BASE, while absolute URLs such as Location headers are used as
    // they are.
    HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : BASE + url).openConnection();
    // With redirects off, the test sees the redirect itself and its Location header.
    c.setInstanceFollowRedirects(false);
    return c;
  }

  private static String location(String url) throws IOException
  {
    return open(url).getHeaderField("Location");
  }

  private static String body(String url) throws IOException
  {
    HttpURLConnection c = open(url);
    // Error pages are read from the error stream, because getInputStream throws for status 400 and
    // above.
    InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    // The \A delimiter makes next() return the whole body as one token.
    return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
  }

  //posts the login form with a fresh cookie store and returns where IDSHome redirects
  private static String login(String form) throws IOException
  {
    CookieHandler.setDefault(new CookieManager());
    HttpURLConnection c = open("/IDSHome");
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    // Writing the body sends the form as a POST, and reading the header then completes the
    // request.
    c.getOutputStream().write(form.getBytes("UTF-8"));
    return c.getHeaderField("Location");
  }

  private static String loginAs(String name, String locale) throws IOException
  {
    // Builds the URL-encoded form for the user cn=<name>,o=sample on the localhost server, with
    // the password set to the name followed by pw.
    return login("idsuserid=cn%3D" + name + "%2Co%3Dsample&idspasswd=" + name + "pw&idsserver=localhost&idslocale=" + locale);
  }

  private static String loginConsoleAdmin() throws IOException
  {
    // The space in Console Admin is encoded as +, matching the choice the login page offers.
    return login("idsuserid=superadmin&idspasswd=secret&idsserver=Console+Admin&idslocale=en");
  }

  @Test
  public void loginPageListsConfiguredServers() throws IOException
  {
    // The login page must offer both the configured LDAP server and the console administrator
    // choice.
    String page = body("/");
    assertTrue(page, page.contains("<option>localhost</option>"));
    assertTrue(page, page.contains("<option>Console Admin</option>"));
  }

  @Test
  public void loginAndItsErrors() throws IOException
  {
    // A good login redirects to ConsoleHome.jsp, and the page is then read in the session that
    // login created.
    assertTrue(loginAs("bob", "en").contains("/ConsoleHome.jsp"));
    String home = body("/ConsoleHome.jsp");
    assertTrue(home, home.contains("Directory management") && home.contains("Console administration"));
    assertTrue(home, home.contains("IDSRunTask?task-name=ManageSchema") && home.contains("IDSAdminGuide"));

    // The expected codes match validateUser: 1 for a wrong password, an empty password or wrong
    // administrator credentials, and 2 for an unknown server. A missing locale gives 4.
    String wrong = login("idsuserid=cn%3Dbob%2Co%3Dsample&idspasswd=nope&idsserver=localhost&idslocale=en");
    assertTrue(wrong, wrong.endsWith("/Login.jsp?error=1"));
    assertTrue(body(wrong).contains("The user ID or password is not valid."));
    assertTrue(login("idsuserid=cn%3Dbob%2Co%3Dsample&idspasswd=&idsserver=localhost&idslocale=en").endsWith("error=1"));
    assertTrue(login("idsuserid=superadmin&idspasswd=nope&idsserver=Console+Admin&idslocale=en").endsWith("error=1"));
    assertTrue(login("idsuserid=cn%3Dbob%2Co%3Dsample&idspasswd=bobpw&idsserver=elsewhere&idslocale=en").endsWith("error=2"));
    assertTrue(login("idsuserid=cn%3Dbob%2Co%3Dsample&idspasswd=bobpw&idsserver=localhost").endsWith("error=4"));
  }

  @Test
  public void notLoggedInIsUnauthorized() throws IOException
  {
    // A fresh cookie store means no session exists, so every protected servlet must redirect to
    // Unauthorized.jsp.
    CookieHandler.setDefault(new CookieManager());
    String[] servlets = {"/IDSWelcome", "/IDSRunTask?task-name=ManageEntries", "/IDSTaskStatusServlet",
        "/IDSServerStatusServlet", "/IDSAdminGuide"};
    for (int i = 0; i < servlets.length; i++)
      assertTrue(servlets[i], location(servlets[i]).endsWith("/Unauthorized.jsp"));
  }

  //the welcome task's status after login, in the given user's session
  private static String welcomeStatus(String name) throws IOException
  {
    loginAs(name, "en");
    // The status page is read after IDSWelcome in the same session and must name the Welcome task.
    assertTrue(location("/IDSWelcome").endsWith("/Welcome.jsp"));
    String status = body("/IDSTaskStatusServlet");
    assertTrue(status, status.contains("Task: Welcome"));
    return status;
  }

  @Test
  public void passwordPolicyWarnings() throws IOException
  {
    String alice = welcomeStatus("alice");
    // A grace-logins warning from the policy control must show as completed with warnings,
    // together with the remaining count.
    assertTrue(alice, alice.contains("Completed with warnings") && alice.contains("You have 4 grace logins remaining."));

    String carol = welcomeStatus("carol");
    Matcher m = Pattern.compile("will expire in (\\d+) seconds").matcher(carol);
    assertTrue(carol, m.find());
    //carol's policy allows 2000000000 seconds from 2020-01-01
    long expected = 2000000000L - (System.currentTimeMillis() / 1000 - 1577836800L);
    // The expected time is the policy's allowance minus the seconds elapsed since the fixed start,
    // and the two must agree within 60 seconds to allow for clock drift.
    assertTrue(carol, Math.abs(Long.parseLong(m.group(1)) - expected) < 60);

    String dave = welcomeStatus("dave");
    // An error in the policy control must show as a demand to change the password.
    assertTrue(dave, dave.contains("Your password must be changed"));
  }

  @Test
  public void noWarningLeavesWelcomeReady() throws IOException
  {
    String bob = welcomeStatus("bob");
    // With no warning or error, the Welcome task must stay Ready.
    assertTrue(bob, bob.contains("Status: Ready"));
  }

  @Test
  public void runTasksThroughWebNav() throws IOException
  {
    loginAs("bob", "en");
    // IDSRunTask must redirect to WnServlet with the task's implementation class, the task name
    // and the session's locale.
    String url = location("/IDSRunTask?task-name=ManageEntries");
    assertTrue(url, url.endsWith("/WnServlet?Application=com.ibm.ldap.admin.dirEntry.IDSManageEntries&task-name=ManageEntries&WnLocale=en"));
    assertTrue(body(url).contains("Application: com.ibm.ldap.admin.dirEntry.IDSManageEntries"));
    String status = body("/IDSTaskStatusServlet");
    assertTrue(status, status.contains("Task: ManageEntries") && status.contains("Status: Ready"));

    //the second task opens only because IDSRunTask destroyed the first
    url = location("/IDSRunTask?task-name=ManageSchema");
    assertTrue(body(url).contains("Application: com.ibm.ldap.admin.schema.IDSManageSchema"));
  }

  @Test
  public void runTaskRefusals() throws IOException
  {
    loginAs("bob", "en");
    // A directory user must be refused the console task. An unknown task name and a missing
    // parameter must each produce an error page instead of a redirect.
    assertTrue(location("/IDSRunTask?task-name=ManageConsoleServers").endsWith("/Unauthorized.jsp"));
    assertTrue(body("/IDSRunTask?task-name=Nothing").contains("Unable to retrieve IDSMgmtComponentTask"));
    assertTrue(body("/IDSRunTask").contains("parameter task-name not set"));

    // Logging in again as the administrator starts a new session, in which the console task is
    // allowed.
    loginConsoleAdmin();
    assertTrue(location("/IDSRunTask?task-name=ManageConsoleServers").contains("/WnServlet?Application=com.ibm.ldap.admin.console."));
  }

  @Test
  public void serverStatus() throws IOException
  {
    loginAs("bob", "en");
    String status = body("/IDSServerStatusServlet");
    // A directory user's server status must show the server URL and its naming contexts.
    assertTrue(status, status.contains("ldap://localhost:3389") && status.contains("namingContexts: o=sample"));

    assertTrue(loginConsoleAdmin().contains("/ConsoleHome.jsp"));
    String admin = body("/IDSServerStatusServlet");
    // The administrator's status must show console administration and the configured 30-minute
    // timeout.
    assertTrue(admin, admin.contains("Console administration") && admin.contains("30 minutes"));
  }

  @Test
  public void adminGuideFallsBackToEnglish() throws IOException
  {
    loginAs("bob", "fr");
    // With a French locale the guide link must still end at the English guide, and that page must
    // load.
    String guide = location("/IDSAdminGuide");
    assertTrue(guide, guide.endsWith("/doc/en/index.html"));
    assertEquals(200, open(guide).getResponseCode());
  }
}
