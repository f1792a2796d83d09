/*
 * Returns only the first character uppercased in the root locale, or an empty string for empty
 * input.
 */
package app.scoreboard

import java.util.Locale

object CapitalizeFirstLetter : (String) -> String {

    override fun invoke(name: String): String {

        val firstLetter = name.firstOrNull()
        return firstLetter?.toString()?.uppercase(Locale.ROOT) ?: ""
    }
}
