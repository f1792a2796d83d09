/*
 * Shows a ten-span grid of score values for one score, reading the navigation graph id, the score
 * id and the editing flag from the fragment arguments. A page view model scoped to this fragment
 * backs the layout, and a RoundViewModel is shared across the navigation graph. While editing,
 * picking a value finds this score's position in the shared round and sets the cursor there. The
 * shared screen state drives the adapter through DataCallback, and page error events go to
 * CallbackDispatcher with both view models.
 */
package app.scorepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.bridge.CallbackDispatcher
import app.tasks.DataCallback
import app.databinding.HeaderListBinding as FragmentSpPageScoreBinding
import app.account.profile.ViewModelFactory
import app.round.CursorDecoration
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import java.util.UUID

class ScorePageFragment : Fragment() {

    companion object {}

    lateinit var scoreID: UUID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSpPageScoreBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sp_page_score, container, false)

        // Only a missing bundle or a missing score id throws here; an absent int or boolean key in
        // a present bundle reads as 0 or false.
        val nav = arguments
            ?.getInt("com.pellavan.android.KEY_NAV_GRAPH_ID") ?: throw IllegalStateException()

        val sid = arguments
            ?.getString("com.pellavan.android.KEY_SCORE_ID") ?: throw IllegalStateException()

        val isPreviousSubmitted = arguments
            ?.getBoolean("com.pellavan.android.KEY_IS_EDITING") ?: throw IllegalStateException()

        // A malformed id string makes UUID.fromString throw IllegalArgumentException.
        scoreID = UUID.fromString(sid)

        val localViewModel = ViewModelProvider(
            viewModelStore, ViewModelFactory(requireNotNull(activity).application, 1)
        )[PageViewModel::class.java]

        // navGraphViewModels is lazy, so the shared model is fetched or created on the first value
        // access and is scoped to the graph's back stack entry.
        val sharedViewModel = navGraphViewModels<RoundViewModel>(nav) {
            val application = requireNotNull(activity).application
            RoundViewModelFactory(
                AppDatabase.getInstance(application).dao(),
                application, null, null, null, null
            )
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = localViewModel

        // While editing, a picked value is written to this page's score in the shared round
        val adapter = SpScoreAdapter(requireContext()) { value ->
            if (isPreviousSubmitted) {
                val scores = sharedViewModel.value.scoresLive.value
                // Skips the update when scores have not loaded yet, or when this score is absent
                // and indexOfFirst returns -1.
                if (scores != null) {
                    val index = scores.indexOfFirst { it.id == scoreID }
                    if (index >= 0) {
                        sharedViewModel.value.setCursor(index, value)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter

        val layoutManager = GridLayoutManager(activity, 10)

        layoutManager.spanSizeLookup = ScoreSpanSizeLookup(adapter)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(9))
        // The cursor decoration is added only if the drawable resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_cursor)?.let {
            binding.recyclerView.addItemDecoration(CursorDecoration(it))
        }
        sharedViewModel.value.screenState.observe(viewLifecycleOwner, DataCallback(this, adapter, localViewModel))
        localViewModel.errorEvent.observe(
            viewLifecycleOwner,
                CallbackDispatcher(localViewModel, sharedViewModel)
        )
        // Loading starts on exactly when the editing flag is set.
        localViewModel.isLoading.value = isPreviousSubmitted
        return binding.root
    }
}
