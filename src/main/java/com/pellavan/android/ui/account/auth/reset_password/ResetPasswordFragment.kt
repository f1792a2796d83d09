/*
 * Drives a reset password form: it reads an email from the arguments and builds a
 * ResetPasswordViewModel through EmailSentViewModelFactory with the literal 1. It then binds the
 * view model to the layout and routes three streams, browserUrlEvent, resetResult and
 * dismissEvent, to handlers. The viewModel field is set in onCreateView and later read in
 * onResume, so the view must be created before the fragment resumes. Each resume locks portrait
 * and launches a coroutine that requests focus for the email field.
 */
package com.pellavan.android.ui.account.auth.reset_password

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackDispatcher
import com.pellavan.android.R
import app.databinding.EmailFormBinding
import app.emailsent.EmailSentViewModelFactory
import kotlinx.coroutines.launch
import app.auth.resetpassword.ResetPasswordFragmentArgs
import app.auth.resetpassword.ResetPasswordObserver
import app.auth.resetpassword.RequestFocusEmailEditTextSuspend
import app.auth.resetpassword.ResetPasswordViewModel

@SuppressLint("SourceLockedOrientationActivity")
class ResetPasswordFragment : Fragment() {

    companion object {
        const val defaultMode = 0
    }

    /**
     * lateinit means reading this before onCreateView has run throws
     * UninitializedPropertyAccessException, and onResume reads it.
     */
    lateinit var viewModel: ResetPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<EmailFormBinding>(
            inflater,
            R.layout.fragment_reset_password,
            container,
            false
        )

        val mode  = checkNotNull(arguments) {
            "Fragment $this has null arguments"
        }

        val email = ResetPasswordFragmentArgs.fromBundle(mode).email

        // The second argument is 1 here, while the email-sent screen passes defaultMode, which is
        // 0.
        val viewModelFactory = EmailSentViewModelFactory(
            email,
            1
        )

        viewModel = ViewModelProvider(this, viewModelFactory)[
            ResetPasswordViewModel::class.java
        ]


        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Both streams use ResetPasswordObserver and are told apart only by the integer, 0 for
        // browserUrlEvent and 1 for resetResult.
        viewModel.browserUrlEvent.observe(viewLifecycleOwner,
            ResetPasswordObserver(this, 0)
        )

        viewModel.resetResult.observe(viewLifecycleOwner,
            ResetPasswordObserver(this, 1)
        )

        // dismissEvent gets the binding as well as the fragment, so its handler can reach the
        // form's views.
        viewModel.dismissEvent.observe(viewLifecycleOwner,
            CallbackDispatcher(this, binding)
        )

        return binding.root
    }

    override fun onResume() {
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        // The focus request is created and invoked in viewModelScope, which is cancelled only when
        // the view model is cleared, not on pause; a new coroutine starts on every resume.
        viewModel.viewModelScope.launch { RequestFocusEmailEditTextSuspend(viewModel)() }
        super.onResume()
    }

    override fun onPause() {
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR }
        super.onPause()
    }



}
