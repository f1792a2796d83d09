package app.tallanix

import app.viewmodel.AuthActionClickListener
import com.pellavan.android.data.model.person.Person

/**
 * A row of the merge-people list.
 */
sealed class TallaNixItem {
    abstract val stableId: String

    /**
     * One person: selected when the person is in the merge selection, primary for the person the
     * others are merged into. viewModel receives the row's clicks.
     */
    data class PersonItem(
        @JvmField val viewModel: AuthActionClickListener,
        @JvmField val person: Person,
        @JvmField val selected: Boolean,
        @JvmField val primary: Boolean
    ) : TallaNixItem() {
        override val stableId: String
            get() = person.id.toString()
    }
}
