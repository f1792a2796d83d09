package com.pellavan.android

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending block off the main thread while the test thread keeps the main looper going,
 * since the app's database and cloud calls hand their results back through it.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> runAndIdle(timeoutMillis: Long = 20_000, block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    val end = System.currentTimeMillis() + timeoutMillis
    while (!job.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(5)
    }
    return runBlocking { job.await() }
}

/** Keeps the main looper going until the condition holds. */
fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(5)
    }
}

/**
 * Clears the app's process-wide instances, which would otherwise keep the database and context of
 * an earlier test's application.
 */
fun resetSingletons() {
    com.pellavan.android.data.AppDatabase.instance = null
    for (name in listOf("app.billing.SyncManager", "com.pellavan.android.util.BillingManager")) {
        runCatching {
            val field = Class.forName(name).getDeclaredField("instance")
            field.isAccessible = true
            field.set(null, null)
        }
    }
}

/** Runs what the main thread has queued, the next frame included, so that the screen is laid out. */
fun idleFrame() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))

/**
 * Taps a view as a user does: scrolled to where need be, it must be shown on the screen, be
 * enabled, have a size, show its words (a text control) or its picture (an image), and lie under
 * no other view that shows something.
 */
fun View.tap() {
    idleFrame()
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    idleFrame()
    check(isShown) { "not shown: ${describe()}" }
    check(width > 0 && height > 0) { "no size: ${describe()}" }
    check(showsSomething()) { "shows nothing: ${describe()}" }
    val onScreen = Rect()
    check(getGlobalVisibleRect(onScreen) && onScreen.contains(onScreen.centerX(), onScreen.centerY())) { "off the screen: ${describe()}" }
    coveringView(onScreen.centerX(), onScreen.centerY())?.let { throw IllegalStateException("${describe()} lies under ${it.describe()}") }
    check(isEnabled) { "disabled: ${describe()}" }
    performClick()
    idleFrame()
}

private fun View.describe() = runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName) +
    ((this as? TextView)?.text?.let { " \"$it\"" } ?: "")

/** A text control shows its words, an image its picture; a container shows what is in it. */
private fun View.showsSomething(): Boolean = when (this) {
    is EditText -> true
    is TextView -> text.isNotBlank() || compoundDrawables.any { it != null }
    is ImageView -> drawable != null
    else -> true
}

/** The view drawn over this one at the given point of the window, if any: a later or higher sibling of it or of a parent. */
private fun View.coveringView(x: Int, y: Int): View? {
    var child: View = this
    var parent = child.parent
    while (parent is ViewGroup) {
        val index = parent.indexOfChild(child)
        for (i in 0 until parent.childCount) {
            val other = parent.getChildAt(i)
            val above = other.z > child.z || (other.z == child.z && i > index)
            if (other === child || !above || other.visibility != View.VISIBLE || other.width == 0 || other.height == 0) continue
            val rect = Rect()
            if (other.getGlobalVisibleRect(rect) && rect.contains(x, y) && other.drawsOver()) return other
        }
        child = parent
        parent = child.parent
    }
    return null
}

private fun View.drawsOver(): Boolean = isClickable || background != null ||
    (this is TextView && text.isNotBlank()) || (this is ImageView && drawable != null) ||
    (this is ViewGroup && (0 until childCount).any { getChildAt(it).visibility == View.VISIBLE && getChildAt(it).drawsOver() })

/** Every window's root view: the activity's, its dialogs' and its popups'. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

fun <T : View> View.findAll(type: Class<T>): List<T> {
    if (visibility != View.VISIBLE) return emptyList()
    val found = if (type.isInstance(this)) mutableListOf(type.cast(this)!!) else mutableListOf()
    if (this is ViewGroup) for (i in 0 until childCount) found.addAll(getChildAt(i).findAll(type))
    return found
}

/** The menu item a row of a popup menu shows (the app's menus and the platform's popup menus alike). */
private fun View.menuItem(): android.view.MenuItem? =
    runCatching { javaClass.getMethod("getItemData").invoke(this) as android.view.MenuItem }.getOrNull()

/**
 * Taps the row of an open popup (a menu that the action bar's overflow or a submenu opens, or a
 * popup menu) that holds the menu item [id]; false when no open popup holds it.
 */
fun tapPopupItem(id: Int): Boolean {
    idleFrame()
    for (root in windowRoots().reversed()) for (list in root.findAll(ListView::class.java)) {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val item = row.menuItem() ?: continue
            if (item.itemId != id) continue
            val title = row.findAll(TextView::class.java).firstOrNull { it.text.isNotBlank() }
            check(row.isShown && row.width > 0 && row.height > 0 && title != null) { "menu row ${item.title} is not shown" }
            check(item.isEnabled) { "menu row ${item.title} is disabled" }
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.adapter.getItemId(position))
            idleFrame()
            return true
        }
    }
    return false
}

/**
 * Taps a menu item as a user does: its view in the action bar, or its row in a popup that is open,
 * that the action bar's overflow button opens, or that the submenu holding it opens. Fails when
 * the action bar is hidden or the item is not shown; false when the item is disabled.
 */
fun android.app.Activity.tapMenu(id: Int): Boolean {
    idleFrame()
    if (tapPopupItem(id)) return true
    val bar = window.decorView.findAll(ActionMenuView::class.java).firstOrNull { it.isShown }
        ?: throw IllegalStateException("no action bar is shown")
    val items = bar.findAll(ActionMenuItemView::class.java)
    items.firstOrNull { it.itemData.itemId == id }?.let { if (!it.itemData.isEnabled) return false; it.tap(); return true }
    items.firstOrNull { it.itemData.subMenu?.findItem(id) != null }?.let { it.tap(); return tapPopupItem(id) || fail(bar, id) }
    val overflow = (0 until bar.childCount).map { bar.getChildAt(it) }.firstOrNull { it !is ActionMenuItemView && it is ImageView } ?: fail(bar, id)
    overflow.tap()
    return tapPopupItem(id) || fail(bar, id)
}

private fun fail(view: View, id: Int): Nothing =
    throw IllegalStateException("menu item ${view.resources.getResourceEntryName(id)} is not shown")

/** Taps the action bar's search and returns the search box it opens, to type into. */
fun android.app.Activity.openSearch(): androidx.appcompat.widget.SearchView {
    tapMenu(R.id.action_search)
    return window.decorView.findAll(androidx.appcompat.widget.SearchView::class.java).first { it.isShown }
}

/** Types into a field as a user does: the field is shown and tells by its hint what it is for. */
fun EditText.type(words: String) {
    idleFrame()
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    idleFrame()
    check(isShown && width > 0 && height > 0) { "field not shown: ${describe()}" }
    check(!hint.isNullOrBlank()) { "field shows no hint: ${describe()}" }
    setText(words)
    idleFrame()
}

/** The menu of the action bar as it is shown now, to read its items' state. */
fun android.app.Activity.shownMenu(): android.view.Menu {
    idleFrame()
    return window.decorView.findAll(ActionMenuView::class.java).first { it.isShown }.menu
}

/** The row at [position] of a list, scrolled into view first where it is not bound, as a user scrolls to it. */
fun androidx.recyclerview.widget.RecyclerView.rowAt(position: Int): View? {
    idleFrame()
    findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    scrollToPosition(position)
    idleFrame()
    return findViewHolderForAdapterPosition(position)?.itemView
}
