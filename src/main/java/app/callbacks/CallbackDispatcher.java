/*
 * Routes Android swipe-to-refresh, LiveData and task-completion callbacks to screen-specific
 * handlers. One final class implements the refresh listener, the Observer and the
 * OnCompleteListener. Each constructor fixes caseIndex and a target and payload pair captured from
 * the screen that registers the instance. When a callback fires, the interface method switches on
 * caseIndex, casts target and payload back to the types that constructor took, and runs that
 * branch. Many observer branches act on a non-null value and then write null back into the same
 * LiveData, so each event is consumed once and the null notification that follows is ignored.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.CourseEditorBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LoginFormBindingBase;
import app.databinding.EmailFormBinding;
import app.databinding.BaseInputBinding;
import app.databinding.SignUpBinding;
import app.databinding.HomeBindingBase;
import app.databinding.ListScreenBinding;
import app.databinding.SettingsBindingBase;
import app.databinding.RefreshableListBinding;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.account.AccountFragment;
import com.pellavan.android.ui.account.auth.reset_password.ResetPasswordFragment;
import com.pellavan.android.ui.account.auth.sign_in.SignInFragment;
import com.pellavan.android.ui.account.auth.sign_up.SignUpFragment;
import com.pellavan.android.ui.account.user.EditProfileFragment;
import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.event.EventFragment;
import com.pellavan.android.ui.home.new_event.NewEventFragment;
import com.pellavan.android.ui.home.new_round.summary.NewRoundSummaryFragment;
import com.pellavan.android.ui.home.new_round.summary.course.NewRoundCourseFragment;
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaCourseFragment;
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaStationFragment;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import account.SettingsLoadLambda;
import app.account.SettingsViewModel;
import app.account.SwipeRefreshReset;
import app.viewmodel.AuthAction;
import app.viewmodel.AuthActionClickListener;
import app.viewmodel.AuthDialogFragment;
import app.viewmodel.ShareEventViewModel;
import app.filter.StatsViewModel;
import app.navigation.NavigationUtil;
import app.newround.CourseAdapter;
import app.newround.CoursesLoadLambda;
import app.newround.CoursesRefreshReset;
import app.newround.NewRoundCourseViewModel;
import app.galbeza.StationRow;
import app.galbeza.EditCourseAdapter;
import app.galbeza.GalbeZaViewModel;
import app.galbeza.StationEditViewModel;
import kotlin.Lazy;
import app.emailsent.EmailSentViewModel;
import ui.home.event.EventViewModel;
import ui.home.event.RefreshEvent;
import ui.home.event.StopRefreshAction;
import app.events.EventsAdapter;
import kotlin.jvm.functions.Function1;
import app.event.NewEventViewModel;
import app.account.profile.EditProfileViewModel;
import app.auth.resetpassword.ResetPasswordViewModel;
import app.sharing.model.ShareEvent;
import app.sharing.model.ShareOutcome;
import app.round.RoundViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.signin.SignInViewModel;
import signup2.SignUpDirections;
import signup2.SignUpFragmentArgs;
import signup2.SignUpViewModel;
import app.ui.editstation.SpEditStationAdapter;
import kotlin.collections.CollectionsKt;
import app.util.deque.CoroutineLauncher;
import newround.summary.CourseSummaryCallback;
import newround.summary.CourseViewModel;
import newround.summary.NewRoundSummary;
import newround.summary.NewRoundSummaryAdapter;
import newround.summary.SummaryItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback holder: each constructor stores a captured pair and a {@link #caseIndex}
 * that selects which handler body the interface methods run.
 */
public final class CallbackDispatcher
        implements OnCompleteListener

                 , SwipeRefreshLayout.OnRefreshListener

                 , Observer
{
    /**
     * caseIndex is read only by onRefresh, onComplete, onChanged, get and then. apply, execute,
     * handle and complete always use target and payload, whatever caseIndex holds.
     * (apply, execute, handle, complete, get, then and cases 1-9 are library cases, kept in
     * CallbackDispatcherLibraryCases.java.)
     */
    public final int caseIndex;
    /**
     * Object the handler acts on: the registering fragment, view model or adapter, depending on
     * the constructor used. Every branch casts it back to that type, so caseIndex and the stored
     * types must match, or a ClassCastException is raised.
     */
    public final Object target;
    /**
     * Second captured value paired with target: a binding, view model, adapter, lazy delegate or
     * string. For caseIndex 12 and 14 it is the email address that the task was sent for, and it
     * is echoed back in the success result.
     */
    public final Object payload;

/**
 * Handles a pull-to-refresh gesture. Case 20 refreshes an event, case 10 reloads settings and the
 * default branch reloads the course list. Each branch launches work in a view model's scope and
 * passes it an object that wraps the captured binding.
 */
@Override public void onRefresh() 
{
	switch (caseIndex)
	{
		case 20: {
			final EventFragment fragment = ((EventFragment) target);
			final RefreshableListBinding binding = ((RefreshableListBinding) payload);
			final int defaultIndex = EventFragment.DEFAULT_INDEX;
			// These checks throw before any work starts if either captured value is null.
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// The fragment's viewModel is read when the refresh happens, not when the listener was
			// registered, so it must be assigned by then. Otherwise the helper below throws
			// UninitializedPropertyAccessException and the throw null after it is never reached.
			final EventViewModel viewModel = fragment.viewModel;
			if (viewModel != null)
			{
				final StopRefreshAction stopRefreshAction = new StopRefreshAction(binding);
				// getViewModelScope ties the refresh to the view model's lifetime: when the view
				// model is cleared, its scope is cancelled and the running refresh stops with it.
				CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (scope, continuation) -> new RefreshEvent(viewModel, stopRefreshAction).refresh(continuation), 3, null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			return;
			} 
		case 10: {
			final SettingsViewModel viewModel = ((SettingsViewModel) target);
			final SettingsBindingBase binding = ((SettingsBindingBase) payload);
			final int defaultFlag = AccountFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			final SwipeRefreshReset swipeRefreshReset = new SwipeRefreshReset(binding);
			// Same shape as case 20, but there is no late-bound property to check, because the
			// view model itself was captured. SettingsLoadLambda receives the view model and the
			// reset object that wraps the binding.
			CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SettingsLoadLambda(viewModel, swipeRefreshReset, null), 3, null);
			return; } 
		// Reached for caseIndex 25, which the NewRoundCourseViewModel and ListScreenBinding
		// constructor sets. The casts below hold only for that pairing.
		default: {
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) target);
			final ListScreenBinding binding = ((ListScreenBinding) payload);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			final CoursesRefreshReset coursesRefreshReset = new CoursesRefreshReset(binding);
			CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new CoursesLoadLambda(viewModel, coursesRefreshReset, null), 3, null);
			return; } 
		}
}

/**
 * Receives a finished Task. Case 12 handles a resent email, and the default branch, used by
 * caseIndex 14, handles a password-reset email. Both turn success into an EmailShare that carries
 * the address from payload, and failure into a ShareCode that carries the error text.
 */
@Override public void onComplete(Task task) 
{
	switch (caseIndex)
	{
		case 12: {
			final EmailSentViewModel viewModel = ((EmailSentViewModel) target);
			final String email = ((String) payload);
			Intrinsics.checkNotNullParameter(viewModel, "this$0");
			Intrinsics.checkNotNullParameter(task, "resendEmailTask");
			// Loading is cleared before the result is posted, so observers of resendResult already
			// see isLoading as false. The default branch runs these two steps in the opposite
			// order.
			viewModel.isLoading.setValue(Boolean.FALSE);
			final boolean successful = task.isSuccessful();
			final MutableLiveData<ShareEvent> result = viewModel.resendResult;
			if (successful) {
				result.setValue(new ShareEvent.EmailShare(email));
			} else {
				final Exception localException = task.getException();
				// The failure text is the exception's localized message. A missing exception and a
				// null message both yield a ShareCode holding an empty string, so a failure never
				// posts a null value.
				final String str = (localException != null) ? localException.getLocalizedMessage() : null;
				if (str == null) {
					result.setValue(new ShareEvent.ShareCode(""));
				} else {
					result.setValue(new ShareEvent.ShareCode(str));
				}
			}
			return; } 
		// Serves caseIndex 14, which pairs ResetPasswordViewModel with the email. Unlike case 12,
		// it also checks that the captured email is not null.
		default: {
			final ResetPasswordViewModel viewModel = ((ResetPasswordViewModel) target);
			final String email = ((String) payload);
			Intrinsics.checkNotNullParameter(viewModel, "this$0");
			Intrinsics.checkNotNullParameter(email, "$email");
			Intrinsics.checkNotNullParameter(task, "sendEmailTask");
			if (task.isSuccessful()) {
				viewModel.resetResult.setValue(new ShareEvent.EmailShare(email));
			} else {
				final MutableLiveData<ShareEvent> result = viewModel.resetResult;
				final Exception localException = task.getException();
				final String str = (localException != null) ? localException.getLocalizedMessage() : null;
				if (str == null) {
					result.setValue(new ShareEvent.ShareCode(""));
				} else {
					result.setValue(new ShareEvent.ShareCode(str));
				}
			}
			// Cleared after the result is set, on both success and failure, so the loading state
			// ends whichever way the task completed.
			viewModel.loading.setValue(Boolean.FALSE);
			return; }
		}
}

/**
 * Observer entry for LiveData changes: o is the new value, and each branch casts it to the type
 * its LiveData carries. Branches that react to one-shot events check for null first, because they
 * write null back to the same LiveData and this method then runs again with that null.
 */
@Override public void onChanged(Object o) 
{
	switch (caseIndex)
	{
		case 11: {
			final AuthDialogFragment fragment = ((AuthDialogFragment) target);
			final ShareEventViewModel viewModel = ((ShareEventViewModel) payload);
			final AuthAction authAction = ((AuthAction) o);
			final AuthDialogFragment.AuthDialogFragmentFactory companion = AuthDialogFragment.Companion;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			// A null action means the event was already consumed, so nothing runs. Otherwise the
			// fragment's onActionSelected callback, if set, receives the action. shareEvents is
			// then reset to null so that a later re-observation does not deliver the same action
			// again.
			if (authAction != null) {
				final Function1 action = fragment.onActionSelected;
				if (action != null) {
					action.invoke(authAction);
				}
				viewModel.shareEvents.setValue(null);
			}
			return; }
		case 13: {
			final ResetPasswordFragment fragment = ((ResetPasswordFragment) target);
			final EmailFormBinding binding = ((EmailFormBinding) payload);
			final Boolean b = ((Boolean) o);
			final int defaultMode = ResetPasswordFragment.defaultMode;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Any non-null Boolean, true or false, triggers the handling; its value does not
			// change what happens.
			if (b != null) {
				b.booleanValue();
				// getActivity returns null once the fragment is detached. The keyboard step is
				// then skipped, but the event is still cleared below.
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText = binding.emailField;
					Intrinsics.checkNotNullExpressionValue(editText, "binding.emailEditText");
					NavigationUtil.hideKeyboard(activity, editText);
				}
				final ResetPasswordViewModel viewModel = fragment.viewModel;
				if (viewModel != null) {
					// Writing null consumes the event: the observer is called again with null, and
					// the check above ignores it.
					viewModel.dismissEvent.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 15: {
			final SignInFragment fragment = ((SignInFragment) target);
			final BaseInputBinding binding = ((BaseInputBinding) payload);
			final Boolean b2 = ((Boolean) o);
			final int defaultMode = SignInFragment.defaultMode;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Same consume-once pattern as case 13. It hides the keyboard from the binding's
			// primaryInput and clears resetEnabled on the sign-in view model.
			if (b2 != null) {
				b2.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText2 = binding.primaryInput;
					Intrinsics.checkNotNullExpressionValue(editText2, "binding.emailEditText");
					NavigationUtil.hideKeyboard(activity, editText2);
				}
				final SignInViewModel viewModel2 = fragment.viewModel;
				if (viewModel2 != null) {
					viewModel2.resetEnabled.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 16: {
			final SignUpFragment fragment = ((SignUpFragment) target);
			final NavArgsLazy argsDelegate = ((NavArgsLazy) payload);
			final ShareOutcome shareOutcome = ((ShareOutcome) o);
			final int defaultFlag = SignUpFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(argsDelegate, "$args$delegate");
			// EmailOutcome marks a successful sign-up: it is shown as a formatted message
			// containing the email and then triggers navigation. CodeOutcome is shown as its code
			// text and leaves the user on the screen.
			if (shareOutcome != null) {
				final boolean loggedIn = shareOutcome instanceof ShareOutcome.EmailOutcome;
				final String str;
				if (loggedIn) {
					str = fragment.getString(R.string.logged_in_format, ((ShareOutcome.EmailOutcome) shareOutcome).email);
				} else {
					if (!(shareOutcome instanceof ShareOutcome.CodeOutcome)) {
						// Any other ShareOutcome subtype is rejected with
						// NoWhenBranchMatchedException.
						throw new NoWhenBranchMatchedException();
					}
					str = ((ShareOutcome.CodeOutcome) shareOutcome).code;
				}
				Intrinsics.checkNotNullExpressionValue(str, "when (result) {\n        \u2026rString\n                }");
				// Duration 1 is Toast.LENGTH_LONG.
				final Toast toast = Toast.makeText(fragment.requireContext(), str, 1);
				toast.show();
				if (loggedIn) {
					final FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						NavigationUtil.closeKeyboard(activity);
					}
					// The arguments are resolved lazily through the captured NavArgsLazy. During
					// onboarding the flow moves on to the upgrade screen through a directions
					// action built with a null argument, and otherwise the controller navigates
					// up.
					if (((SignUpFragmentArgs) argsDelegate.getValue()).isOnboarding) {
						final NavController controller = NavHostFragment.findNavController(fragment);
						Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
						Objects.requireNonNull(SignUpDirections.Companion);
						NavigationUtil.navigateSafely(controller, R.id.sign_up_fragment, new SignUpDirections.ActionSignUpFragmentToUpgradeFragment(null));
					} else {
						final NavController controller = NavHostFragment.findNavController(fragment);
						Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
						controller.navigateUp();
					}
				}
				final SignUpViewModel viewModel4 = fragment.viewModel;
				if (viewModel4 != null) {
					// Reset after the toast and the navigation so the outcome is shown only once,
					// even if an observer is attached again.
					viewModel4.signUpResult.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 17: {
			final SignUpFragment fragment = ((SignUpFragment) target);
			final SignUpBinding binding = ((SignUpBinding) payload);
			final Boolean b3 = ((Boolean) o);
			final int defaultFlag = SignUpFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Consume-once handling for the sign-up form: it hides the keyboard from nameEditText,
			// then clears isSuccess so the event is not handled a second time.
			if (b3 != null) {
				b3.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText3 = binding.nameEditText;
					Intrinsics.checkNotNullExpressionValue(editText3, "binding.firstNameEditText");
					NavigationUtil.hideKeyboard(activity, editText3);
				}
				final SignUpViewModel viewModel3 = fragment.viewModel;
				if (viewModel3 != null) {
					viewModel3.isSuccess.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 18: {
			final EditProfileFragment fragment = ((EditProfileFragment) target);
			final LoginFormBinding binding = ((LoginFormBinding) payload);
			final Boolean b4 = ((Boolean) o);
			final int defaultFlag = EditProfileFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Consume-once handling for profile editing: it hides the keyboard from passwordField,
			// then clears saveRequested on the edit-profile view model.
			if (b4 != null) {
				b4.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText4 = binding.passwordField;
					Intrinsics.checkNotNullExpressionValue(editText4, "binding.firstNameEditText");
					NavigationUtil.hideKeyboard(activity, editText4);
				}
				final EditProfileViewModel viewModel6 = fragment.viewModel;
				if (viewModel6 != null) {
					viewModel6.saveRequested.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 19: {
			final EventsAdapter adapter = ((EventsAdapter) target);
			final HomeBindingBase binding = ((HomeBindingBase) payload);
			final List list = ((List) o);
			final EventsFragment.Companion companion = EventsFragment.Companion;
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// A null list throws here, before the adapter is touched.
			Intrinsics.checkNotNullExpressionValue(list, "events");
			// The adapter receives the new events list, and the spinner is then stopped. The
			// spinner therefore ends whenever fresh data arrives, whether or not a pull started
			// it.
			adapter.updateEvents(list, true);
			binding.swipeRefresh.setRefreshing(false);
			return; }
		case 21: {
			final NewEventFragment fragment = ((NewEventFragment) target);
			final LoginFormBindingBase binding = ((LoginFormBindingBase) payload);
			final Boolean b5 = ((Boolean) o);
			final int defaultFlag = NewEventFragment.ZERO_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Consume-once handling for the new-event form: it hides the keyboard from
			// nameEditText, then clears keyboardEvent on the view model.
			if (b5 != null) {
				b5.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText5 = binding.nameEditText;
					Intrinsics.checkNotNullExpressionValue(editText5, "binding.nameEditText");
					NavigationUtil.hideKeyboard(activity, editText5);
				}
				final NewEventViewModel viewModel7 = fragment.viewModel;
				if (viewModel7 != null) {
					viewModel7.keyboardEvent.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 22: {
			final NewRoundSummaryFragment fragment = ((NewRoundSummaryFragment) target);
			final NewRoundSummaryAdapter adapter = ((NewRoundSummaryAdapter) payload);
			final NewRoundSummary newRoundSummary = ((NewRoundSummary) o);
			final int initialState = NewRoundSummaryFragment.INITIAL_STATE;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			// The view model must be initialized before the summary is used. The summary's
			// discipline is copied into it before any rows are built.
			final CourseViewModel viewModel8 = fragment.viewModel;
			if (viewModel8 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			final Discipline discipline = newRoundSummary.discipline;
			Intrinsics.checkNotNullParameter(discipline, "discipline");
			viewModel8.discipline = discipline;
			// Rows always start with a category item and a variant item, both built from the same
			// discipline. A course row is added only for sporting disciplines, followed by one row
			// per score. Example: a sporting round with a 5-station course and 3 scores gives 2 +
			// 1 + 3 = 6 rows, and a non-sporting round with 2 scores gives 4.
			final SummaryItem[] array = new SummaryItem[2];
			final AuthActionClickListener categoryListener = adapter.getOnCategorySelected();
			final Discipline.Category category = newRoundSummary.discipline.getCategory();
			array[0] = new SummaryItem.DisciplineCategoryItem(categoryListener, category);
			final Context adapterContext = adapter.getContext();
			final AuthActionClickListener disciplineListener = adapter.getOnVariantSelected();
			final Discipline summaryDiscipline = newRoundSummary.discipline;
			array[1] = new SummaryItem.DisciplineVariantItem(adapterContext, disciplineListener, summaryDiscipline);
			final List items = CollectionsKt.mutableListOf(array);
			if (NewRoundSummaryAdapter.Companion.isSporting(newRoundSummary.discipline)) {
				final Course course2 = newRoundSummary.course;
				int size;
				// Without a course, the station count is 0, the id is null and the name falls back
				// to the blank string resource.
				if (course2 == null) {
					size = 0;
				} else {
					size = course2.getNumberOfStations();
				}
				final Course course4 = newRoundSummary.course;
				final UUID id = course4 == null ? null : course4.getId();
				final Course course3 = newRoundSummary.course;
				String string;
				if (course3 != null) {
					string = course3.getName();
				} else {
					string = null;
				}
				if (string == null) {
					string = adapter.getContext().getString(R.string.blank);
					Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.blank)");
				}
				String quantityString;
				// With no course, the subtitle is the add-stations-as-you-go text. Otherwise the
				// plural resource picks its form from size: for example, 1 selects the singular
				// form and 12 the plural, with the number filled into the format.
				if (newRoundSummary.course == null) {
					quantityString = adapter.getContext().getString(R.string.add_stations_as_you_go);
				} else {
					quantityString = adapter.getContext().getResources().getQuantityString(R.plurals.number_of_sporting_clays_stations_format, size, Integer.valueOf(size));
				}
				Intrinsics.checkNotNullExpressionValue(quantityString, "if (summary.course == nu\u2026ons\n                    )");
				final CourseSummaryCallback courseSummaryCallback = new CourseSummaryCallback(adapter, newRoundSummary);
				items.add(new SummaryItem.CourseItem(id, string, quantityString, courseSummaryCallback));
			}
			final Iterable scores = newRoundSummary.scores;
			// Capacity is the size of scores when it is a Collection, and 10 otherwise; it only
			// presizes the list.
			final int capacity = CollectionsKt.collectionSizeOrDefault(scores, 10);
			final ArrayList scoreItems = new ArrayList<>(capacity);
			for (final Score score : (Iterable<Score>) scores) {
				final Context context = adapter.getContext();
				final UUID id2 = score.getId();
				final Discipline scoreDiscipline = score.getDiscipline();
				final String personName = score.getPersonName();
				final boolean personIsClubMember = score.getPersonIsClubMember();
				final Map<UUID, StatsViewModel.StatsItem.Totals> people = newRoundSummary.personIdToTotalsStats;
				// Totals are looked up by the score's person id. A missing map, or a person with
				// no entry, gives null totals for that row.
				final StatsViewModel.StatsItem.Totals person = people == null ? null : people.get(score.getPersonId());
				final Station firstStation = score.getFirstStation();
				final Gauge gauge = score.getGauge();
				final HandicapDistance handicapDistance = score.getHandicapDistance();
				final AuthActionClickListener scoreListener = adapter.getOnScoreChanged();
				scoreItems.add(new SummaryItem.ScoreItem(context, id2, scoreDiscipline, personName, personIsClubMember, person, firstStation, gauge, handicapDistance, scoreListener));
			}
			CollectionsKt.addAll(items, scoreItems);
			// The combined list goes to the adapter in a single submitList call, so the whole
			// summary is rebuilt on every change.
			adapter.submitList(items);
			return; }
		case 23: {
			final CourseAdapter adapter = ((CourseAdapter) target);
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) payload);
			final Course course = ((Course) o);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			// The selection is set first, and then the current course list is re-submitted so the
			// adapter gets the list again with the new selection. If the courses LiveData holds no
			// value yet, only the selection is stored.
			adapter.setSelectedCourse(course);
			final List<Course> courses = viewModel.courses.getValue();
			if (courses != null) {
				adapter.submitCourses(courses);
			}
			return; }
		case 24: {
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) target);
			final Lazy roundViewModelDelegate = ((Lazy) payload);
			final CourseViewModel.CourseWrapper courseWrapper = ((CourseViewModel.CourseWrapper) o);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(roundViewModelDelegate, "$roundViewModel$delegate");
			// A non-null wrapper means a course was chosen. Its course goes to the round view
			// model, which the Lazy delegate resolves on first use. uiStateEvent is then cleared,
			// and navigateUpEvent is set to true.
			if (courseWrapper != null) {
				((RoundViewModel) roundViewModelDelegate.getValue()).setCourse(courseWrapper.course);
				viewModel.uiStateEvent.setValue(null);
				viewModel.navigateUpEvent.setValue(Boolean.TRUE);
			}
			return; }
		case 26: {
			final Fragment fragment = ((NewGalbeZaCourseFragment) target);
			final EditCourseAdapter adapter = ((EditCourseAdapter) payload);
			final List shots = ((List) o);
			final int defaultIndex = NewGalbeZaCourseFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			// The options menu is invalidated on every change of the shot list, so it is rebuilt
			// against the new shots.
			final Activity activity = fragment.getActivity();
			if (activity != null) {
				activity.invalidateOptionsMenu();
			}
			Intrinsics.checkNotNullExpressionValue(shots, "shots");
			final int shotCount = CollectionsKt.collectionSizeOrDefault(shots, 10);
			// Stations are taken from the shots in order, and distinct keeps the first occurrence
			// of each, so rows follow the order in which stations first appear. Example: shots at
			// stations A, A, B, A give row A with 3 shots and row B with 1.
			final ArrayList stations = new ArrayList<>(shotCount);
			final Iterator iterator = shots.iterator();
			while (iterator.hasNext()) {
				stations.add(((Shot) iterator.next()).getStation());
			}
			final Iterable distinctStations = CollectionsKt.distinct(stations);
			final int stationCount = CollectionsKt.collectionSizeOrDefault(distinctStations, 10);
			final ArrayList<StationRow> rows = new ArrayList<>(stationCount);
			for (final Station station : (Iterable<Station>) distinctStations) {
				int i;
				if (shots.isEmpty()) {
					i = 0;
				} else {
					final Iterator shotIterator = shots.iterator();
					i = 0;
					while (shotIterator.hasNext()) {
						// Counts the shots whose station is this station, compared with ==. If the
						// count wraps past Integer.MAX_VALUE, throwCountOverflow throws instead of
						// returning a negative count.
						if (((Shot) shotIterator.next()).getStation() == station && ++i < 0) {
							CollectionsKt.throwCountOverflow();
							throw null;
						}
					}
				}
				final String quantityString = adapter.getContext().getResources()
						.getQuantityString(R.plurals.number_of_shots_format, i, Integer.valueOf(i));
				Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026OfShots\n                )");
				// Each description is built for Discipline.ENGLISH_SPORTING, whatever discipline
				// the shots belong to.
				final String description = station.description(adapter.getContext(), Discipline.ENGLISH_SPORTING);
				final AuthActionClickListener listener = adapter.getClickListener();
				rows.add(new StationRow.StationItem(station, quantityString, description, listener));
			}
			adapter.submitList(rows);
			return; }
		case 27: {
			final NewGalbeZaCourseFragment fragment = ((NewGalbeZaCourseFragment) target);
			final CourseEditorBinding binding = ((CourseEditorBinding) payload);
			final Boolean b4 = ((Boolean) o);
			final int defaultIndex = NewGalbeZaCourseFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// Consume-once handling for the course editor: it hides the keyboard from nameInput,
			// then clears courseSaved on the fragment's view model.
			if (b4 != null) {
				b4.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText6 = binding.nameInput;
					Intrinsics.checkNotNullExpressionValue(editText6, "binding.courseNameEditText");
					NavigationUtil.hideKeyboard(activity, editText6);
				}
				final GalbeZaViewModel viewModel7 = fragment.viewModel;
				if (viewModel7 != null) {
					viewModel7.courseSaved.setValue(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 28: {
			final NewGalbeZaCourseFragment fragment = ((NewGalbeZaCourseFragment) target);
			final Lazy roundViewModel = ((Lazy) payload);
			final Course course5 = ((Course) o);
			final int defaultIndex = NewGalbeZaCourseFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(roundViewModel, "$roundViewModel$delegate");
			// A non-null course is the saved course, and it becomes the round's course.
			// editedCourse is then cleared so the course is not applied twice, and
			// navigateBackAfterSave is set to true.
			if (course5 != null) {
				((RoundViewModel) roundViewModel.getValue()).setCourse(course5);
				final GalbeZaViewModel viewModel9 = fragment.viewModel;
				if (viewModel9 != null) {
					viewModel9.editedCourse.setValue(null);
					viewModel9.navigateBackAfterSave.setValue(Boolean.TRUE);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		// Reached for caseIndex 29, which pairs SpEditStationAdapter with
		// NewGalbeZaStationFragment. The station comes from the fragment's view model, which must
		// be initialized. The adapter rebuilds its items for that station from the new shots, and
		// then the options menu is invalidated.
		default: {
			final SpEditStationAdapter adapter = ((SpEditStationAdapter) target);
			final NewGalbeZaStationFragment fragment = ((NewGalbeZaStationFragment) payload);
			final List shots = ((List) o);
			final int defaultIndex = NewGalbeZaStationFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			final StationEditViewModel viewModel10 = fragment.viewModel;
			if (viewModel10 != null) {
				final Station station2 = viewModel10.station;
				Intrinsics.checkNotNullExpressionValue(shots, "shots");
				adapter.buildItems(station2, shots);
				final Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.invalidateOptionsMenu();
				}
				return;
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			} 
		}
}


/**
 * Pairs the station editor's adapter with its fragment. caseIndex 29 sends onChanged to its
 * default branch, where it rebuilds the station items from each new shot list.
 */
public CallbackDispatcher(final SpEditStationAdapter target, final NewGalbeZaStationFragment payload) 
{
	caseIndex = 29;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the reset-password screen's Boolean event. caseIndex 13 hides the keyboard from the
 * email field and clears dismissEvent.
 */
public CallbackDispatcher(final ResetPasswordFragment target, final EmailFormBinding payload) 
{
	caseIndex = 13;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the sign-in screen's Boolean event. caseIndex 15 uses the binding's primaryInput
 * for hiding the keyboard.
 */
public CallbackDispatcher(final SignInFragment target, final BaseInputBinding payload) 
{
	caseIndex = 15;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for sign-up outcomes. The NavArgsLazy payload supplies the onboarding flag that case 16
 * reads when the outcome is EmailOutcome.
 */
public CallbackDispatcher(final SignUpFragment target, final NavArgsLazy payload) 
{
	caseIndex = 16;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the sign-up form's Boolean event. caseIndex 17 uses the binding's nameEditText and
 * clears isSuccess.
 */
public CallbackDispatcher(final SignUpFragment target, final SignUpBinding payload) 
{
	caseIndex = 17;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the edit-profile screen's Boolean event. caseIndex 18 clears saveRequested after
 * hiding the keyboard.
 */
public CallbackDispatcher(final EditProfileFragment target, final LoginFormBinding payload) 
{
	caseIndex = 18;
	this.target = target;
	this.payload = payload;
}

/**
 * Refresh listener for an event screen. caseIndex 20 reads the fragment's viewModel only when the
 * gesture happens.
 */
public CallbackDispatcher(final EventFragment target, final RefreshableListBinding payload) 
{
	caseIndex = 20;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the new-event form's Boolean event. caseIndex 21 clears keyboardEvent after hiding
 * the keyboard.
 */
public CallbackDispatcher(final NewEventFragment target, final LoginFormBindingBase payload) 
{
	caseIndex = 21;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for NewRoundSummary values. caseIndex 22 rebuilds the adapter's full row list on each
 * change.
 */
public CallbackDispatcher(final NewRoundSummaryFragment target, final NewRoundSummaryAdapter payload) 
{
	caseIndex = 22;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the course editor's save event. caseIndex 27 hides the keyboard from nameInput and
 * clears courseSaved.
 */
public CallbackDispatcher(final NewGalbeZaCourseFragment target, final CourseEditorBinding payload) 
{
	caseIndex = 27;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for a saved Course. The Lazy payload must resolve to a RoundViewModel, because case 28
 * casts it to one.
 */
public CallbackDispatcher(final NewGalbeZaCourseFragment target, final Lazy payload) 
{
	caseIndex = 28;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the course editor's shot list. caseIndex 26 groups the shots by station into rows
 * for this adapter.
 */
public CallbackDispatcher(final NewGalbeZaCourseFragment target, final EditCourseAdapter payload) 
{
	caseIndex = 26;
	this.target = target;
	this.payload = payload;
}

/**
 * Refresh listener for settings. caseIndex 10 launches SettingsLoadLambda directly in this view
 * model's scope.
 */
public CallbackDispatcher(final SettingsViewModel target, final SettingsBindingBase payload) 
{
	caseIndex = 10;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for AuthAction events. caseIndex 11 forwards each non-null action to the fragment's
 * callback, then clears shareEvents.
 */
public CallbackDispatcher(final AuthDialogFragment target, final ShareEventViewModel payload) 
{
	caseIndex = 11;
	this.target = target;
	this.payload = payload;
}

/**
 * Task listener for a resent email. The string payload is the address reported back on success.
 */
public CallbackDispatcher(final EmailSentViewModel target, final String payload) 
{
	caseIndex = 12;
	this.target = target;
	this.payload = payload;
}

/**
 * Task listener for a password-reset email. caseIndex 14 has no case label, so onComplete's
 * default branch handles it.
 */
public CallbackDispatcher(final ResetPasswordViewModel target, final String payload) 
{
	caseIndex = 14;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the events list. caseIndex 19 updates the adapter and stops the home screen's
 * refresh spinner.
 */
public CallbackDispatcher(final EventsAdapter target, final HomeBindingBase payload) 
{
	caseIndex = 19;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for the selected Course. caseIndex 23 pairs the selection with the view model's current
 * course list.
 */
public CallbackDispatcher(final CourseAdapter target, final NewRoundCourseViewModel payload) 
{
	caseIndex = 23;
	this.target = target;
	this.payload = payload;
}

/**
 * Refresh listener for the course list. caseIndex 25 has no case label, so onRefresh's default
 * branch handles it.
 */
public CallbackDispatcher(final NewRoundCourseViewModel target, final ListScreenBinding payload) 
{
	caseIndex = 25;
	this.target = target;
	this.payload = payload;
}

/**
 * Observer for CourseWrapper values. The Lazy payload must resolve to a RoundViewModel, because
 * case 24 casts it to one.
 */
public CallbackDispatcher(final NewRoundCourseViewModel target, final Lazy payload) 
{
	caseIndex = 24;
	this.target = target;
	this.payload = payload;
}

}
