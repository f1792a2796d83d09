package com.pellavan.android.people

import com.pellavan.android.tapMenu
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFormBinding
import com.pellavan.android.R
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: the filter screen narrows the statistics to the scores that match. */
@RunWith(RobolectricTestRunner::class)
class FilterStatsTest {
    @Before
    fun setUp() {
        // Spinners report a selection as Android does, once laid out, rather than at once on every
        // setSelection (which would feed the screen's selection observers back into themselves).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        resetSingletons()
        signOut()
        returningUser()
        makePremium()
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun applyingAGaugeFilterChangesTheFigures() {
        val lee = person("Lee", "Gauge")
        storePeople(lee)
        storeRounds(score(lee, 20, gauge = Gauge.TWELVE), score(lee, 24, gauge = Gauge.TWENTY))
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].containsAll(listOf("88.0", "22.0")))

        activity.tapMenu(R.id.filter_menu_item)
        waitFor { activity.destination() == R.id.filter_fragment }
        val form = DataBindingUtil.getBinding<BaseFormBinding>(activity.currentFragment().requireView())!!
        // Row 0 is "All"; the gauges follow in their order.
        form.thirdSpinner.setSelection(Gauge.values().indexOf(Gauge.TWENTY) + 1)
        idle()
        activity.tapMenu(R.id.done_menu_item)

        waitFor { activity.destination() == R.id.person_fragment }
        activity.awaitRows(4)
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].containsAll(listOf("96.0", "24.0")))
    }
}
