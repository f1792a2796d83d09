/*
 * Appends a locale-formatted string to a builder the caller owns and returns the builder's whole
 * contents, not just the part added.
 */
package app.callbacks;

import java.util.Locale;

public final class TextFormatter {

	public static String appendFormatted(
		final Locale locale, final String format, final Object[] args, final StringBuilder output) {
		output.append(String.format(locale, format, args));
		return output.toString();
	}

}
