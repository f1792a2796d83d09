/*
 * Builds the screen shown after an email is sent: it inflates a data-bound layout and reads the
 * email from the fragment arguments. It hands that email and defaultMode to a factory, which
 * supplies a view model scoped to this fragment. Two view model streams, finished and
 * resendResult, go to EmailSentObserver instances that differ only in their third argument. While
 * the fragment is resumed the activity is held in portrait, and on pause it is released to full
 * sensor rotation.
 */
package com.pellavan.android.ui.account.auth.email_sent

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellavan.android.R
import app.databinding.ProgressButtonsBinding
import app.emailsent.EmailSentArgs
import app.emailsent.EmailSentObserver
import app.emailsent.EmailSentViewModel
import app.emailsent.EmailSentViewModelFactory

@SuppressLint("SourceLockedOrientationActivity")
class EmailSentFragment : Fragment() {

    companion object {
        const val defaultMode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<ProgressButtonsBinding>(
            inflater,
            R.layout.fragment_email_sent,
            container,
            false
        )

        // checkNotNull throws IllegalStateException with this message when the fragment has no
        // arguments bundle, so every navigation here must supply one.
        val mode = checkNotNull(arguments) {
            "Fragment $this has null arguments"
        }

        val email = EmailSentArgs.fromBundle(mode).email

        val viewModelFactory = EmailSentViewModelFactory(
            email,
            defaultMode
        )

        // A provider scoped to this fragment returns the existing view model after recreation,
        // such as on rotation, so the factory's email is used only the first time.
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(EmailSentViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProgressState(viewModel)

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so each
        // onCreateView call registers a fresh pair without piling up duplicates.
        viewModel.finished.observe(
            viewLifecycleOwner,
            EmailSentObserver(this, viewModel, 0)
        )

        viewModel.resendResult.observe(
            viewLifecycleOwner,
            EmailSentObserver(this, viewModel, 1)
        )

        return binding.root
    }

    override fun onResume() {
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        super.onResume()
    }

    override fun onPause() {
        // This sets FULL_SENSOR whatever orientation the activity had before this fragment
        // resumed.
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR }
        super.onPause()
    }

}
