/*
 * Serves a small sign-in site whose state lives in one instance per browser session. The two views
 * render a template with the current user and a one-time message. The three actions change that
 * state, then answer with a route to a view. Accounts are read from and written to the shared User
 * registry.
 */
package org.sample.booking.controllers;

import javax.inject.Inject;
import juzu.*;
import juzu.template.Template;
import org.sample.booking.models.User;

@SessionScoped
public class Application {

  @Inject @Path("index.gtmpl") Template index;

  @Inject @Path("register.gtmpl") Template register;

  User user;

  String message = "";

  Response show(Template template) {
    // A missing user is passed as an empty string, so the template always gets a value.
    Response page = template.with().set("user", user == null ? "" : user).set("message", message).ok();
    // Clearing after rendering shows each message on one page only.
    message = "";
    return page;
  }

  @View
  public Response index() {
    return show(index);
  }

  @View @Route("/register")
  public Response register() {
    return show(register);
  }

  @Action @Route("/login")
  public Response login(@Mapped User u) {
    User found = User.users.get(u.username);
    // An unknown username or a wrong password both leave the session signed out.
    user = found != null && found.password.equals(u.password) ? found : null;
    message = user == null ? "Login failed" : "";
    return Application_.index();
  }

  @Action @Route("/logout")
  public Response logout() {
    user = null;
    return Application_.index();
  }

  @Action @Route("/saveUser")
  public Response saveUser(@Mapped User user, String verifyPassword) {
    if (!user.password.equals(verifyPassword)) {
      message = "Passwords do not match";
      return Application_.register();
    }
    // Saving also signs the new user in. An existing entry with the same username is replaced.
    User.users.put(user.username, this.user = user);
    return Application_.index();
  }
}
