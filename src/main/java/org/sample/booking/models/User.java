/*
 * Holds one account's fields, plus a registry keyed by username.
 */
package org.sample.booking.models;

public class User {

  /**
   * Shared by all sessions. A null username makes put throw.
   */
  public static final java.util.Map<String, User> users = new java.util.concurrent.ConcurrentHashMap<>();

  public String username, password, name;
}
