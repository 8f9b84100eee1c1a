/*
 * Runs the webapp in embedded Jetty and drives it over HTTP, like a browser. A default cookie
 * manager carries the session between requests. Each step follows the first link or form on the
 * page.
 */
package org.sample.booking;

import java.net.*;
import java.util.regex.*;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.*;
import static org.junit.Assert.*;

public class ApplicationTest {

  /**
   * Port zero lets the system pick a free port.
   */
  static Server server = new Server(0);

  @BeforeClass
  public static void start() throws Exception {
    server.setHandler(new WebAppContext("src/main/webapp", "/"));
    server.start();
  }

  @Before
  public void newBrowser() {
    // A new cookie store drops the session cookie, so the next request starts signed out.
    CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
  }

  /**
   * A non-null form is sent as the request body.
   */
  String open(String url, String form) throws Exception {
    URLConnection c = server.getURI().resolve(url).toURL().openConnection();
    if (form != null) {
      c.setDoOutput(true);
      c.getOutputStream().write(form.getBytes());
    }
    return new String(c.getInputStream().readAllBytes());
  }

  String follow(String page, String form) throws Exception {
    // The match is lazy, so it ends at the first closing quote. With no match, group throws.
    Matcher m = Pattern.compile((form == null ? "href" : "action") + "=\"(.+?)\"").matcher(page);
    m.find();
    return open(m.group(1), form);
  }

  String register(String username, String verifyPassword) throws Exception {
    // Opens home, follows its first link to the register page, then submits that page's form.
    return follow(follow(open("/", null), null), "username=" + username + "&name=N" + username + "&password=pw&verifyPassword=" + verifyPassword);
  }

  String login(String form) throws Exception {
    return follow(open("/", null), form);
  }

  @Test
  public void registerThenSignOutAndIn() throws Exception {
    String home = register("bob", "pw");
    assertTrue(home.contains("Welcome Nbob"));
    assertFalse(follow(home, null).contains("Welcome"));
    assertTrue(login("username=bob&password=pw").contains("Welcome Nbob"));
    // Bob stays registered, but the new session is anonymous.
    newBrowser();
    assertFalse(open("/", null).contains("Welcome"));
  }

  @Test
  public void loginRefusedForWrongPassword() throws Exception {
    // The registry is static and outlives each test, so every test uses its own username.
    register("cat", "pw");
    newBrowser();
    assertTrue(login("username=cat&password=no").contains("Login failed"));
  }

  @Test
  public void passwordMismatchStoresNothingAndUnknownUserIsRefused() throws Exception {
    assertTrue(register("eve", "no").contains("Passwords do not match"));
    // A failed registration stored nothing, so this login is refused.
    assertTrue(login("username=eve&password=pw").contains("Login failed"));
  }
}
