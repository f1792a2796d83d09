package app.tallanix

import com.pellavan.android.data.model.person.Person

/**
 * A person offered for merging: selected when in the merge selection, disabled for the main
 * person, who stays selected.
 */
data class PersonMergeItem(
    @JvmField val person: Person,
    @JvmField val selected: Boolean,
    @JvmField val disabled: Boolean
)
