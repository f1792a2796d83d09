/*
 * Checked exception whose fixed message tells the user to log in before backup and sync.
 */
package app.dao;

public final class NotLoggedInException extends Exception {

  public NotLoggedInException() {
    super("You must log in to enable backup and sync.");
  }
}
