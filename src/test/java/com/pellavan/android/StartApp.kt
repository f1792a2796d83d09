package com.pellavan.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its launcher does and shows its first screen: the texts on it are printed,
 * and a picture of it is saved as target/start-screen.png where native graphics run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun startsOnTheEventsList() {
        // As a user who has been through the onboarding: a fresh install shows it first.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first launch seeds the sample event, which the list then shows.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == 1 }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val destination = activity.getNavController().currentDestination
        println("First screen (" + destination?.let { activity.resources.getResourceEntryName(it.id) } + "):")
        texts.forEach { println("  $it") }
        assertTrue(activity.getNavController().currentDestination?.id == R.id.events_fragment)
        assertTrue("Example Event" in texts)
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start-screen.png")
        } catch (e: Throwable) {
            println("No picture: native graphics do not run here (${e.javaClass.simpleName})")
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
