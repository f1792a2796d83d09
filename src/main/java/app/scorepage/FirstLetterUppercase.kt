/*
 * Upper-cases a name's first character in the default locale, and an empty name gives an empty
 * string.
 */
package app.scorepage

import java.util.Locale

object FirstLetterUppercase: (String) -> String {

    override fun invoke(name: String): String {

        return name.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""

    }
}
