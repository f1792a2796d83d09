/*
 * Drives the account tab under Robolectric as a user would: each test starts MainActivity,
 * switches the bottom navigation to the account screen, taps views and types into fields through
 * the shared test helpers, then checks the navigation destination, toasts, stored preferences, the
 * signed-in user and the cloud store. setUp drops process-wide instances, signs out and marks
 * first launch and onboarding done, so each test starts signed out. Private helpers chain the
 * common flows: chooseAuth opens the sign-in or sign-up chooser, signUp fills the form, signedIn
 * creates an account and stores it as the current user, and openAccountUser opens the account
 * screen.
 */
package com.pellavan.android.account

import com.pellavan.android.idleFrame
import com.pellavan.android.type
import com.pellavan.android.tap
import com.pellavan.android.tapMenu
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PreferenceHelper
import app.databinding.BaseInputBinding
import app.databinding.CardItemBinding
import app.databinding.EmailFormBinding
import app.databinding.ListScreenFabBinding
import app.databinding.LoginFormBinding
import app.databinding.ProgressButtonsBinding
import app.databinding.SettingsBinding
import app.databinding.SignUpBinding
import app.databinding.UpgradeBinding
import app.viewmodel.AuthDialogFragment
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.user.User
import com.pellavan.android.data.model.user.UserMapper
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import com.pellavan.android.util.BillingManager
import com.pellavan.android.util.BillingManager.BillingFeature
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account tab and what hangs off it: settings, sign-up/in, profile, log out, links, upgrade. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Getters, so every access reads the application Robolectric set up for the running test and
     * its default preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        // Spinners tell their listener of a new selection at the next layout, as Android does
        // (Robolectric's default calls the listener inside every setSelection, even for the same
        // position, which the settings screen's spinners would answer with setSelection again).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Drops database and billing instances from an earlier test, whose application is gone.
        resetSingletons()
        // Tests that need a current user create one themselves, through signedIn or the sign-up
        // form.
        FirebaseAuth.getInstance().signOut()
        // Both flags false skip first-launch seeding and onboarding, so the app opens straight on
        // its tabs; logOutWipesLocalDataAndSignsOut sets the first back to true to get the seeded
        // data.
        prefs.edit().putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
            .putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false).commit()
    }

    @After
    fun tearDown() {
        // Clearing the property returns later tests in the same JVM to Robolectric's default
        // spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** Runs what is due on the main thread and lets a few frames pass (bindings update on a frame). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * A random UUID keeps each created account's address unique, so creating an account never
     * fails on a reused address except where a test reuses one on purpose.
     */
    private fun newEmail() = "u-${UUID.randomUUID()}@example.com"

    /** Starts the app and taps the account tab. */
    private fun openAccountTab(): MainActivity {
        // setup() takes the activity through create, start and resume to visible, so the nav host
        // and bottom navigation exist before the tab is switched.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.account_fragment
        // Lets the navigation and the new screen's first bindings run before the caller reads
        // them.
        idle()
        return activity
    }

    /**
     * The current screen is the nav host's primary navigation fragment; both !! fail the test at
     * once if the nav host or a current fragment is missing.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Data binding keeps each binding on its root view under the R.id.dataBinding tag; the cast is
     * unchecked, so a wrong type argument fails only where the result is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.binding(): B = requireView().getTag(R.id.dataBinding) as B

    /** The next frame, which lays the window out. */
    private fun MainActivity.layOut() = idleFrame()

    /**
     * Collects every TextView's text depth-first; unlike findAll it ignores visibility, so hidden
     * texts are included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when the nav controller has no current destination, which then fails any assertEquals
     * against a destination id.
     */
    private fun MainActivity.at() = getNavController().currentDestination?.id

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out, so a frame runs first; a
     * row not bound fails at the !!.
     */
    private fun RecyclerView.tapRow(position: Int) {
        idleFrame()
        findViewHolderForAdapterPosition(position)!!.itemView.tap()
        idle()
    }

    /** Account tab header -> "sign in or sign up" chooser -> the chosen row (0 sign up, 1 sign in). */
    private fun MainActivity.chooseAuth(row: Int) {
        screen().binding<SettingsBinding>().headerConstraintLayout.tap()
        idle()
        // The chooser is looked up among the current screen's child fragments by its tag; if none
        // holds the tag the cast fails the test.
        val chooser = screen().childFragmentManager.findFragmentByTag("AuthDialogFragment") as AuthDialogFragment
        chooser.requireView().findViewById<RecyclerView>(R.id.recycler_view).tapRow(row)
    }

    private fun MainActivity.signUp(first: String, last: String, email: String, password: String): SignUpBinding {
        // Row 0 of the chooser leads to the sign-up form.
        chooseAuth(0)
        assertEquals(R.id.sign_up_fragment, at())
        // Read after the navigation, so the binding is the sign-up screen's and not the account
        // tab's.
        val form = screen().binding<SignUpBinding>()
        form.nameEditText.type(first)
        form.surnameEditText.type(last)
        form.emailEditText.type(email)
        form.passwordEditText.type(password)
        // Lets the form react to the typed text, which sets signUpButton enabled or disabled
        // before the caller checks it.
        idle()
        return form
    }

    /** An account made earlier (in the auth stand-in), saved as the app's current user. */
    private fun signedIn(first: String, last: String, endsAt: Date? = null, product: String? = null): String {
        val email = newEmail()
        // Created off the main thread while the main looper keeps running; Tasks.await blocks
        // until creation ends, and a created account is also signed in, which later tests read as
        // currentUser.
        val uid = runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")).user!!.uid }
        // Storing the User in the preferences makes the app treat this account as current without
        // going through the sign-in screens; endsAt and product are passed through for the premium
        // test.
        PreferenceHelper.setUser(prefs, User(uid, email, first, last, null, endsAt, null, null, null, product,
            null, null, null, null, null, Date(), null))
        return email
    }

    /** Account tab header while signed in -> the account screen. */
    private fun MainActivity.openAccountUser(): CardItemBinding {
        screen().binding<SettingsBinding>().headerConstraintLayout.tap()
        idle()
        // Signed in, the same header that opens the chooser when signed out leads to the account
        // screen.
        assertEquals(R.id.account_user_fragment, at())
        // The binding type is inferred from the return type as CardItemBinding.
        return screen().binding()
    }

    @Test
    fun settingsAreStoredAndReadBackByTheAccountTab() {
        val activity = openAccountTab()
        var settings = activity.screen().binding<SettingsBinding>()
        // Signed out and unpaid.
        assertEquals(app.getString(R.string.free), settings.premiumStatusTextView.text.toString())
        assertEquals(app.getString(R.string.sign_up_slash_log_in), settings.accountLabelTextView.text.toString())
        assertEquals(app.getString(R.string.free_backup_and_sync), settings.expiryTextView.text.toString())
        assertEquals(app.getString(R.string.free_account), settings.accountStatusTextView.text.toString())

        // currencySpinner, languageSpinner and timezoneSpinner are set to variant positions of the
        // trap, skeet and sporting clays categories; the checks below find each choice under the
        // matching default-variant key.
        val trap = Discipline.variants(Discipline.Category.TRAP).indexOf(Discipline.OLYMPIC_TRAP)
        val skeet = Discipline.variants(Discipline.Category.SKEET).indexOf(Discipline.ENGLISH_SKEET)
        val sporting = Discipline.variants(Discipline.Category.SPORTING_CLAYS).indexOf(Discipline.FIVE_STAND)
        settings.currencySpinner.setSelection(trap)
        settings.languageSpinner.setSelection(skeet)
        settings.timezoneSpinner.setSelection(sporting)
        // Position 1 of languageSpinnerExtra is the choice that turns
        // IS_SORT_BY_FIRST_THEN_LAST_ENABLED on in the check below.
        settings.languageSpinnerExtra.setSelection(1)
        // With real spinner selection the listeners hear of new positions only at the next layout,
        // so a frame must pass before the preferences are read.
        activity.layOut()
        // Each switch is tapped once: stationSummariesSwitch goes from on to off, the other four
        // from off to on, as the checks below show.
        listOf(settings.stationSummariesSwitch, settings.sportingStationTotalsSwitch, settings.sharingSubsetSwitch,
            settings.metricHandicapDistanceSwitch, settings.autoLockDisabledSwitch).forEach { it.tap() }
        idle()

        // Stored as the variants' string names, not as spinner positions.
        assertEquals("olympicTrap", prefs.getString("com.pellavan.android.DEFAULT_TRAP_VARIANT", null))
        assertEquals("englishSkeet", prefs.getString("com.pellavan.android.DEFAULT_SKEET_VARIANT", null))
        assertEquals("fiveStand", prefs.getString("com.pellavan.android.DEFAULT_SPORTING_CLAYS_VARIANT", null))
        assertTrue(prefs.getBoolean("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED", false))
        // Default true means a missing key cannot pass the check; only a stored false does.
        assertFalse(prefs.getBoolean("com.pellavan.android.STATION_SUMMARIES", true))
        for (key in listOf("IS_SPORTING_STATION_TOTALS_ENABLED", "IS_SHARING_SUBSET_OF_SCORES_ENABLED",
                "IS_METRIC_HANDICAP_DISTANCE_ENABLED", "IS_AUTO_LOCK_DISABLED")) {
            // The key is the assertion message, naming which flag was not stored; default false
            // means only a stored true passes.
            assertTrue(key, prefs.getBoolean("com.pellavan.android.$key", false))
        }

        // A new account screen (another launch) shows what was stored.
        val again = openAccountTab()
        settings = again.screen().binding<SettingsBinding>()
        // The read-back positions must equal the indexes computed above, so each stored name maps
        // back to the same variant.
        assertEquals(trap, settings.currencySpinner.selectedItemPosition)
        assertEquals(skeet, settings.languageSpinner.selectedItemPosition)
        assertEquals(sporting, settings.timezoneSpinner.selectedItemPosition)
        assertEquals(1, settings.languageSpinnerExtra.selectedItemPosition)
        assertFalse(settings.stationSummariesSwitch.isChecked)
        assertTrue(settings.sportingStationTotalsSwitch.isChecked && settings.sharingSubsetSwitch.isChecked
            && settings.metricHandicapDistanceSwitch.isChecked && settings.autoLockDisabledSwitch.isChecked)
    }

    @Test
    fun signUpThroughTheChooserStoresTheUserSyncsAndShowsTheAccount() {
        val activity = openAccountTab()
        val email = newEmail()
        val form = activity.signUp("Ann", "Lee", email, "secret1")
        // The tap checks that the button is enabled, so the form must already be valid.
        assertTrue(form.signUpButton.isEnabled)
        form.signUpButton.tap()
        // Sign-up completes asynchronously, so the main looper is kept going until the app is back
        // on the account tab; idleUntil throws after its twenty-second default otherwise.
        idleUntil { activity.at() == R.id.account_fragment }

        assertEquals(app.getString(R.string.logged_in_format, email), ShadowToast.getTextOfLatestToast())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        // The !! fails the test if sign-up stored no user.
        val user = PreferenceHelper.getUser(prefs)!!
        // One assertEquals over a list compares all four fields and reports them together on a
        // mismatch.
        assertEquals(listOf(uid, email, "Ann", "Lee"), listOf(user.id, user.email, user.firstName, user.lastName))
        // The sync wrote the user to the cloud store.
        val cloud = runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("users").document(uid).get()) }
        assertEquals("Ann", cloud.get("firstName"))
        val settings = activity.screen().binding<SettingsBinding>()
        assertEquals("Ann Lee", settings.accountLabelTextView.text.toString())
        // Signed in, expiryTextView shows the email where the signed-out tab showed the free
        // backup text.
        assertEquals(email, settings.expiryTextView.text.toString())
        // A new account is unpaid, so a paid feature stays locked.
        assertFalse(BillingManager.getInstance(app).canUseFeature(BillingFeature.VIEW_STATISTICS))
    }

    @Test
    fun signUpFormRefusesABadEmailOrAShortPassword() {
        val activity = openAccountTab()
        // A blank last name is allowed, as the end of this test shows, so here only the address
        // keeps the button off.
        val form = activity.signUp("Ann", "", "ann@", "secret1")
        assertFalse(form.signUpButton.isEnabled)
        form.emailEditText.type(newEmail())
        // With a valid address, five password characters still keep the button off and six enable
        // it, so six is the shortest accepted length.
        form.passwordEditText.type("12345")
        idle()
        assertFalse(form.signUpButton.isEnabled)
        form.passwordEditText.type("123456")
        idle()
        assertTrue(form.signUpButton.isEnabled)
    }

    @Test
    fun signUpWithAnEmailInUseShowsTheErrorAndStays() {
        val email = newEmail()
        // Created first so that the sign-up below uses an address already taken; signing out
        // returns the app to the signed-out state for it.
        runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")) }
        FirebaseAuth.getInstance().signOut()
        val activity = openAccountTab()
        activity.signUp("Bo", "", email, "secret2").signUpButton.tap()
        idle()
        // The auth error text is shown inside the app's error format.
        assertEquals(app.getString(R.string.error_format, "Another account already uses this email address."),
            ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.sign_up_fragment, activity.at())
        // Neither the auth session nor the preferences hold a user after the failed sign-up.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(PreferenceHelper.getUser(prefs))
    }

    @Test
    fun signInWithTheRightPasswordSignsInAndSyncsTheProfile() {
        val email = newEmail()
        val uid = runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")).user!!.uid }
        // The profile kept in the cloud store from an earlier install.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(UserMapper.Companion.netEncode(
            User(uid, email, "Cy", "Ro", null, null, null, null, null, null, null, null, null, null, null, Date(), null), uid))
        FirebaseAuth.getInstance().signOut()
        val activity = openAccountTab()
        // Row 1 of the chooser opens sign-in.
        activity.chooseAuth(1)
        assertEquals(R.id.sign_in_fragment, activity.at())
        // On the sign-in screen primaryInput takes the email, secondaryInput the password and
        // secondaryButton submits; primaryButton is the forgotten-password link used in a later
        // test.
        val form = activity.screen().binding<BaseInputBinding>()
        form.primaryInput.type(email)
        form.secondaryInput.type("secret1")
        form.secondaryButton.tap()
        idleUntil { activity.at() == R.id.account_fragment }

        assertEquals(app.getString(R.string.logged_in_format, email), ShadowToast.getTextOfLatestToast())
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)
        // The first name can only come from the cloud profile, since sign-in types none.
        assertEquals("Cy", PreferenceHelper.getUser(prefs)?.firstName)
        assertEquals("Cy Ro", activity.screen().binding<SettingsBinding>().accountLabelTextView.text.toString())
    }

    @Test
    fun signInWithAWrongPasswordShowsTheErrorAndStaysSignedOut() {
        val email = newEmail()
        runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")) }
        FirebaseAuth.getInstance().signOut()
        val activity = openAccountTab()
        activity.chooseAuth(1)
        val form = activity.screen().binding<BaseInputBinding>()
        form.primaryInput.type(email)
        form.secondaryInput.type("wrong-password")
        form.secondaryButton.tap()
        idle()
        assertEquals(app.getString(R.string.error_format, "The password is wrong."), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.sign_in_fragment, activity.at())
        // No user is signed in after the earlier signOut and the failed attempt.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun resetPasswordSendsTheEmailAndLeadsBackToSignIn() {
        val email = newEmail()
        runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")) }
        FirebaseAuth.getInstance().signOut()
        val activity = openAccountTab()
        activity.chooseAuth(1)
        val form = activity.screen().binding<BaseInputBinding>()
        // Typed on sign-in, the email carries over to the reset screen, as the check below shows.
        form.primaryInput.type(email)
        form.primaryButton.tap()   // forgot password
        idle()
        assertEquals(R.id.reset_password_fragment, activity.at())
        val reset = activity.screen().binding<EmailFormBinding>()
        assertEquals(email, reset.emailField.text.toString())
        reset.submitButton.tap()
        idle()
        assertEquals(R.id.email_sent_fragment, activity.at())
        // The latest reset address recorded must be the one just submitted.
        assertEquals(email, FirebaseAuth.getInstance().sentPasswordResetEmails.last())

        // From the email-sent screen, stopButton leads back to sign-in, which again shows the same
        // email.
        activity.screen().binding<ProgressButtonsBinding>().stopButton.tap()   // back to sign in
        idle()
        assertEquals(R.id.sign_in_fragment, activity.at())
        assertEquals(email, activity.screen().binding<BaseInputBinding>().primaryInput.text.toString())
    }

    @Test
    fun editedProfileIsStoredSyncedAndShown() {
        // signedIn both signs the account in and stores it, so the uid below belongs to it.
        val email = signedIn("Di", "Old")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val activity = openAccountTab()
        activity.openAccountUser().cardConstraintLayout.tap()
        idle()
        assertEquals(R.id.edit_profile_fragment, activity.at())
        val form = activity.screen().binding<LoginFormBinding>()
        // On the edit screen the email sits in emailField and the first and last names in
        // passwordField and confirmField, as the stored values show.
        assertEquals(listOf(email, "Di", "Old"), listOf(form.emailField, form.passwordField, form.confirmField).map { it.text.toString() })
        // The surrounding spaces are dropped before saving, as the stored value New shows.
        form.confirmField.type(" New ")
        // Saved through the save item of the action bar's menu, tapped as a user would.
        activity.tapMenu(R.id.save_menu_item)
        idleUntil { activity.at() == R.id.account_fragment }

        // The edit reaches both the preferences and the cloud profile under the same uid.
        assertEquals("New", PreferenceHelper.getUser(prefs)?.lastName)
        val cloud = runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("users").document(uid).get()) }
        assertEquals("New", cloud.get("lastName"))
        assertEquals("Di New", activity.screen().binding<SettingsBinding>().accountLabelTextView.text.toString())
    }

    @Test
    fun logOutWipesLocalDataAndSignsOut() {
        // The first launch seeds an example event with a sheet and rounds.
        prefs.edit().putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", true).commit()
        signedIn("Ed", "Lo")
        // Stored before log-out so the checks below can see whether log-out removes preferences.
        prefs.edit().putBoolean("com.pellavan.android.STATION_SUMMARIES", false).commit()
        val activity = openAccountTab()
        val dao = AppDatabase.getInstance(app).dao()
        // Waits until the seeded rounds are in the database so the wipe has data to remove; each
        // check runs the query off the main thread through runAndIdle.
        idleUntil { runAndIdle { dao.getRoundsWithScoresSince(Date(0)) }.isNotEmpty() }
        // Read before log-out; the check below expects this value to survive while other
        // preferences go.
        val firstVersion = prefs.getInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", -1)

        activity.openAccountUser().signOutConstraintLayout.tap()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idleUntil { activity.at() == R.id.account_fragment }

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(PreferenceHelper.getUser(prefs))
        // Events, sheets and rounds since the epoch together must be empty, so every seeded row is
        // gone, and the person list too.
        assertTrue(runAndIdle { dao.getEventsSince(Date(0)) + dao.getSheetsSince(Date(0)) + dao.getRoundsWithScoresSince(Date(0)) }.isEmpty())
        assertTrue(runAndIdle { dao.getAllPersons() }.isEmpty())
        // contains is false only when the key was removed, not merely set back to a default.
        assertFalse(prefs.contains("com.pellavan.android.STATION_SUMMARIES"))
        assertEquals(firstVersion, prefs.getInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", -1))
        assertEquals(app.getString(R.string.sign_up_slash_log_in), activity.screen().binding<SettingsBinding>().accountLabelTextView.text.toString())
    }

    @Test
    fun contactShareAndRateOpenTheirIntents() {
        val activity = openAccountTab()
        val settings = activity.screen().binding<SettingsBinding>()
        settings.purchaseTextView.tap()
        idle()
        // nextStartedActivity takes started activities in order, so each tap below is checked
        // against its own intent.
        val contact = shadowOf(activity).nextStartedActivity
        // The contact tap starts a chooser wrapping a SENDTO mail intent, read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, contact.action)
        val mail = contact.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)

        settings.shareAppTextView.tap()
        idle()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.pellavan.android", share.getStringExtra(Intent.EXTRA_TEXT))

        settings.linksTextView.tap()
        idle()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The market address is built from the application's own package name.
        assertEquals("market://details?id=" + app.packageName, rate.dataString)
    }

    @Test
    fun aPaidUserIsShownAsPremiumThroughItsEndDate() {
        // Thirty days ahead: 30 × 86,400,000 ms = 2,592,000,000, larger than Int's largest value,
        // so 30L keeps the product a Long.
        val endsAt = Date(System.currentTimeMillis() + 30L * 86_400_000)
        signedIn("Fay", "", endsAt, "com.pellavan.android.premium.yearly.1")   // test-only premium
        val settings = openAccountTab().screen().binding<SettingsBinding>()
        assertEquals(app.getString(R.string.premium), settings.premiumStatusTextView.text.toString())
        // Formatted in the default locale's medium date style, which the screen must also use for
        // the texts to match.
        assertEquals(app.getString(R.string.through_format, DateFormat.getDateInstance(DateFormat.MEDIUM).format(endsAt)),
            settings.accountStatusTextView.text.toString())
        // With a blank last name the label shows the first name alone, without a trailing space.
        assertEquals("Fay", settings.accountLabelTextView.text.toString())
    }

    @Test
    fun statusPillTurnsOrangeWhileFreeRoundsRemain() {
        // Three free rounds left gives the orange pill; none left gives the gray one.
        prefs.edit().putInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", 3).commit()
        val activity = openAccountTab()
        val pill = activity.screen().binding<SettingsBinding>().statusPillConstraintLayout
        // createdFromResId tells which drawable resource the background was loaded from.
        assertEquals(R.drawable.shape_orange_pill, shadowOf(pill.background).createdFromResId)
        // Changed while the screen is open, so the pill must follow the preference without
        // reopening the tab.
        prefs.edit().putInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", 0).commit()
        idle()
        assertEquals(R.drawable.shape_gray_pill, shadowOf(pill.background).createdFromResId)
    }

    /** Fifteen people kept by an unpaid user who started on a recent version. */
    private fun fillPeopleUpToTheFreeLimit() {
        prefs.edit().putInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 178).commit()
        val repository = PersonRepository(app, AppDatabase.getInstance(app).dao())
        // All fifteen inserts run in one block off the main thread; runAndIdle returns only once
        // they finish.
        runAndIdle {
            repeat(15) { n ->
                repository.insertOrUpdate(Person(UUID.randomUUID(), "", "", null, null, emptyList(), emptyList(), "", "Person",
                    false, "$n", "", "", "", Date(), "", emptyList()), null)
            }
        }
    }

    private fun MainActivity.openUpgradeFromPeople(): UpgradeBinding {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.people_fragment
        idle()
        // With the people at the free limit, the fab leads to the upgrade screen instead of a new
        // person.
        screen().binding<ListScreenFabBinding>().fab.tap()
        // idleUntil waits for the navigation, then idle lets the upgrade screen's bindings and
        // review pages fill before they are read.
        idleUntil { at() == R.id.upgrade_fragment }
        idle()
        return screen().binding()
    }

    @Test
    fun newPersonGateOpensTheUpgradeScreenWithPlansReviewsAndTheFeatureHighlighted() {
        fillPeopleUpToTheFreeLimit()
        signedIn("Gil", "")   // the add button is live only while signed in
        val activity = openAccountTab()
        val upgrade = activity.openUpgradeFromPeople()

        // With no store connected, the buttons show the default prices from the resources.
        assertEquals(app.getString(R.string.price_per_year_format, app.getString(R.string.price_premium_annual_default)),
            upgrade.selectButton.text.toString())
        assertEquals(app.getString(R.string.price_premium_three_year_default), upgrade.tertiaryButton.text.toString())
        // Title picture, five feature lines and two plans, each holding its price button, are shown.
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.premium_title_image_view).drawable != null)
        listOf(upgrade.subtitleText, upgrade.statusText, upgrade.footerText, upgrade.priceText, upgrade.titleText)
            .forEach { assertTrue(it.isShown && it.height > 0 && it.text.isNotBlank()) }
        // Each price text is looked for among all texts of its container, so each button must sit
        // inside its plan.
        assertTrue(texts(upgrade.planContainer).contains(upgrade.selectButton.text.toString()))
        assertTrue(texts(upgrade.actionContainer).contains(upgrade.tertiaryButton.text.toString()))
        // The new-person line is highlighted, the others are not.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), upgrade.subtitleText.currentTextColor)
        assertEquals(ContextCompat.getColor(app, R.color.colorSecondaryText), upgrade.footerText.currentTextColor)
        // Reviews come from the reviews.json asset, and the pager must hold one page per entry.
        val reviews = org.json.JSONArray(app.assets.open("reviews.json").bufferedReader().readText())
        assertTrue(reviews.length() > 0)
        assertEquals(reviews.length(), upgrade.viewPager.adapter!!.itemCount)
        // Lays out the pager so its first page is bound before it is read.
        activity.layOut()
        // The pager's first child is taken as the RecyclerView holding its pages, and the first
        // page's view is read from it.
        val page = (upgrade.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(page.isShown && page.height > 0 && texts(page).contains(reviews.getJSONObject(0).getString("title")))
        // Reaching the upgrade screen unlocks nothing: CSV sharing stays locked.
        assertFalse(BillingManager.getInstance(app).canUseFeature(BillingFeature.SHARE_CSV))
    }

    @Test
    fun withNoStoreBuyingDoesNothingAndRestoreReportsNoConnection() {
        val activity = openAccountTab()
        activity.screen().binding<SettingsBinding>().accountConstraintLayout.tap()
        idle()
        assertEquals(R.id.upgrade_fragment, activity.at())
        val upgrade = activity.screen().binding<UpgradeBinding>()
        // Clearing toasts first means the null check below shows the buy tap produced none.
        ShadowToast.reset()
        // Without product details from a store, the buy tap must neither show a toast nor leave
        // the upgrade screen.
        upgrade.planContainer.tap()   // buy the annual plan: no product details from a store
        idle()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(R.id.upgrade_fragment, activity.at())
        upgrade.primaryButton.tap()   // restore
        idle()
        // Restore reports the missing store connection in a toast.
        assertEquals("Not connected to Google Play Store.", ShadowToast.getTextOfLatestToast())
        val billing = BillingManager.getInstance(app)
        assertFalse(billing.canUseFeature(BillingFeature.SHARE_CSV) || billing.canUseFeature(BillingFeature.VIEW_STATISTICS))
    }

    @Test
    fun upgradeLeadsASignedOutUserToSignIn() {
        val activity = openAccountTab()
        activity.screen().binding<SettingsBinding>().accountConstraintLayout.tap()
        idle()
        val upgrade = activity.screen().binding<UpgradeBinding>()
        // The restore button must be visible before the tap, and for a signed-out user it leads to
        // sign-in instead.
        assertEquals(View.VISIBLE, upgrade.restoreButton.visibility)
        upgrade.restoreButton.tap()
        idle()
        assertEquals(R.id.sign_in_fragment, activity.at())
    }
}
