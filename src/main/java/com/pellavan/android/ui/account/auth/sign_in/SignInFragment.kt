/*
 * Runs a sign-in form: it builds an account data source from the application and reads the email
 * argument. It passes both, with the application, to ViewModelFactory to get a SignInViewModel
 * scoped to this fragment. The layout is bound to the view model, and resetPasswordEmail and
 * loginResult go to SignInObserver instances keyed 0 and 1. resetEnabled goes to a
 * CallbackDispatcher holding the binding. As in the other auth screens, portrait is locked while
 * resumed, and each resume launches the email focus coroutine.
 */
package com.pellavan.android.ui.account.auth.sign_in

import app.account.AccountDaoFactory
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
import com.pellavan.android.data.AppDatabase
import app.databinding.BaseInputBinding
import kotlinx.coroutines.launch
import app.signin.SignInFragmentArgs
import app.signin.SignInObserver
import app.signin.SignInViewModel
import app.signin.ViewModelFactory
import app.signin.focusEmailCoroutine

@SuppressLint("SourceLockedOrientationActivity")
class SignInFragment : Fragment() {

    companion object {
        const val defaultMode = 0
    }

    /**
     * Set in onCreateView and read in onResume, so it must be initialised before the fragment
     * resumes or access throws.
     */
    lateinit var viewModel: SignInViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<BaseInputBinding>(
            inflater,
            R.layout.fragment_sign_in,
            container,
            false
        )

        // requireNotNull throws IllegalArgumentException if the fragment is detached; during
        // onCreateView an activity is attached.
        val application = requireNotNull(this.activity).application

        // The application is passed both as the first and the last argument, alongside a string
        // and the AppDatabase companion object.
        val dataSource = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)

        val mode  = checkNotNull(arguments) {
            "Fragment $this has null arguments"
        }

        val emailAddress = SignInFragmentArgs.fromBundle(mode).email

        val viewModelFactory = ViewModelFactory(
            dataSource,
            application,
            emailAddress
        )

        // A provider scoped to this fragment reuses the view model after recreation, so the data
        // source and email from a later call are ignored.
        viewModel = ViewModelProvider(this, viewModelFactory)[
                SignInViewModel::class.java
        ]


        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.resetPasswordEmail.observe(viewLifecycleOwner,
            SignInObserver(
                this,
                0)
        )

        viewModel.loginResult.observe(viewLifecycleOwner,
            SignInObserver(
                this,
                1)
        )

        // Unlike the two observers above, this handler also gets the binding, so it can act on the
        // form's views.
        viewModel.resetEnabled.observe(viewLifecycleOwner,
            CallbackDispatcher(this, binding)
        )

        return binding.root
    }

    override fun onResume() {
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        // viewModelScope is not cancelled on pause, so this coroutine can run on after onPause;
        // one is launched per resume.
        viewModel.viewModelScope.launch { focusEmailCoroutine(viewModel) }
        super.onResume()
    }

    override fun onPause() {
        activity?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR }
        super.onPause()
    }

}
