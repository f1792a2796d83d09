/*
 * Appends the text and then the given character to the builder, and returns the builder's full
 * contents.
 */
package app.text;

public final class StringAppender {

  public static String appendText(StringBuilder alertMessage, String statusText, char newLineChar) {
    alertMessage.append((Object) statusText)
        .append(newLineChar);

    return alertMessage.toString();
  }
}
