package app.billing

import android.view.View
import android.widget.AdapterView

/**
 * Spinner selection listener that hands the selected position to a function; clearing the
 * selection does nothing.
 */
class SelectionListenerWrapper(
    private val onSelected: (Int) -> Unit,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
