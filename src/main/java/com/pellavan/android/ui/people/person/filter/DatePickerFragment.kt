package com.pellavan.android.ui.people.person.filter

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import zenlaLin.FilterDateListener
import java.util.Calendar
import java.util.Date

/**
 * The filter screen's date picker, shown beside it. The tag says which date it sets:
 * "toDatePicker" the end date, any other tag the start date. It opens on that date, or on today
 * when none is set, and FilterDateListener writes the picked day back to the filter screen.
 */
class DatePickerFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val filterFragment = parentFragmentManager.fragments.filterIsInstance<FilterFragment>().first()
        val isEndDate = tag == "toDatePicker"
        val date = (if (isEndDate) filterFragment.viewModel.toDate else filterFragment.viewModel.fromDate).value
        val calendar = Calendar.getInstance()
        calendar.time = date ?: Date()
        return DatePickerDialog(
            requireContext(),
            FilterDateListener(filterFragment, if (isEndDate) 0 else 1),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
