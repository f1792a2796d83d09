/*
 * Checked exception whose fixed message asks the user to check the network and try again.
 */
package app.dao;

public final class NetworkUnavailableException extends Exception {

  public NetworkUnavailableException() {
    super("Please check your network connection and try again.");
  }
}
