package app.callbacks;

import query.CommitHandler;
import query.WriteBatch;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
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

import local.BindingCursorFactory;
import local.CursorCallbacks;
import local.LocalCallbacks;
import local.LocalDocumentsView;
import local.LocalStore;
import local.LruDelegate;
import local.LruGarbageCollector;
import local.SQLiteLruReferenceDelegate;
import local.SQLitePersistence;
import local.SQLiteTargetCache;
import local.TargetCallbacks;
import local.TargetData;

import app.databinding.CourseEditorBinding;
import databinding.FragmentEditProfileBinding;
import databinding.FragmentNewEventBinding;
import databinding.FragmentResetPasswordBinding;
import databinding.FragmentSignInBinding;
import databinding.FragmentSignUpBinding;
import databinding.HomeCommonRefreshableListBinding;
import app.databinding.ListScreenBinding;
import app.databinding.SettingsBindingBase;
import databinding.SwipeRefreshLayoutBinding;

import com.google.firebase.firestore.FirebaseFirestoreException;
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

import viewmodel.LifecycleScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import shared.MutationBatchResult;
import kotlin.NoWhenBranchMatchedException;

import grpc.Channel;
import grpc.MethodDescriptor;

import account.SettingsLoadLambda;
import app.account.SettingsViewModel;
import app.account.SwipeRefreshReset;
import arch.QueryBinder;
import app.viewmodel.AuthAction;
import app.viewmodel.AuthActionClickListener;
import app.viewmodel.AuthDialogFragment;
import app.viewmodel.ShareEventViewModel;
import clubapi.ClubQuery;
import common.Utils;
import components.OptionalProvider;
import app.newround.CourseAdapter;
import course.CoursesLoadLambda;
import course.CoursesRefreshReset;
import app.newround.NewRoundCourseViewModel;
import courseedit.CourseStationItem;
import courseedit.CourseStationsAdapter;
import app.galbeza.GalbeZaViewModel;
import app.galbeza.StationEditViewModel;
import defaults.Defaults;
import delegates.Lazy;
import app.dispatch.DispatchingCallback;
import emailsent.EmailSentViewModel;
import ui.home.event.EventViewModel;
import ui.home.event.RefreshEvent;
import ui.home.event.StopRefreshAction;
import app.events.EventsAdapter;
import functions.Action;
import grpcproto.ProtoLiteUtils;
import guard.SynchronizationGuard;
import inject.Deferred;
import inject.Provider;
import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import mutation.Precondition;
import mutation.VerifyMutation;
import newevent.NewEventViewModel;
import pending.PendingResult;
import app.account.profile.EditProfileViewModel;
import proto.BatchGetDocumentsResponse;
import proto.CommitRequest;
import proto.CommitResponse;
import proto.FirestoreGrpc;
import proto.Write;
import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import remote.Datastore;
import remote.FirestoreChannel;
import remote.GrpcCallProvider;
import remote.RemoteCallbacks;
import remote.RemoteSerializer;
import app.auth.resetpassword.ResetPasswordViewModel;
import app.sharing.model.ShareEvent;
import app.sharing.model.ShareOutcome;
import app.round.RoundViewModel;
import collection.ImmutableSortedMap;
import runtime.Intrinsics;
import app.signin.SignInViewModel;
import signup2.SignUpDirections;
import signup2.SignUpFragmentArgs;
import signup2.SignUpViewModel;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteStatement;
import app.ui.editstation.SpEditStationAdapter;
import kotlin.collections.CollectionsKt;
import app.util.deque.CoroutineLauncher;
import stdlib.MutableListsKt;
import app.util.deque.ScoreListsKt;
import newround.summary.CourseSummaryCallback;
import newround.summary.CourseViewModel;
import summary.NewRoundSummary;
import newround.summary.NewRoundSummaryAdapter;
import newround.summary.SummaryItem;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;
import text.Strings;
import transport.Emitter;
import util.Executors;
import util.Logger;
import util.ValueConsumer;
import values.DefaultValue;

/**
 * Shared callback holder: each constructor stores a captured pair and a {@link #caseIndex}
 * that selects which handler body the interface methods run.
 */
public final class CallbackDispatcher
        implements QueryBinder

                 , SynchronizationGuard.Provider

                 , Deferred.Listener

                 , OnCompleteListener

                 , ValueConsumer

                 , Continuation

                 , SwipeRefreshLayout.OnRefreshListener

                 , Observer
{
    /**
     * caseIndex is read only by onRefresh, onComplete, onChanged, get and then. apply, execute,
     * handle and complete always use target and payload, whatever caseIndex holds.
     */
    public final int caseIndex;
    public final Object target;
    public final Object payload;

@Override public Object apply(Object p1) 
{
	final Object param1 = p1;
	final WrappedOpenHelper.Query query = (WrappedOpenHelper.Query) target;
	final QueryBinder queryBinder;
	queryBinder = (QueryBinder) payload;
	final SupportSQLiteStatement supportSQLiteStatement = ((SupportSQLiteDatabase) param1).compileStatement(query.sql);
	// SQLite bind indexes start at 1
	for (int i = 0; i < query.bindArgs.size(); i++) {
		final Object obj = query.bindArgs.get(i);
		int indexBase = i + 1;
		if (obj == null) {
			supportSQLiteStatement.bindNull(indexBase);
		} else if (obj instanceof Long) {
			supportSQLiteStatement.bindLong(indexBase, (Long) obj);
		} else if (obj instanceof Double) {
			supportSQLiteStatement.bindDouble(indexBase, (Double) obj);
		} else if (obj instanceof String) {
			supportSQLiteStatement.bindString(indexBase, (String) obj);
		} else if (obj instanceof byte[]) {
			supportSQLiteStatement.bindBlob(indexBase, (byte[]) obj);
		}
	}
	// The statement is fully bound before it is handed to queryBinder, which decides how to
	// execute it.
	return queryBinder.apply(supportSQLiteStatement);
}

@Override public void onRefresh() 
{
	switch (caseIndex)
	{
		case 20: {
			final EventFragment fragment = ((EventFragment) target);
			final SwipeRefreshLayoutBinding binding = ((SwipeRefreshLayoutBinding) payload);
			final int defaultIndex = EventFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// The view model is a late-initialized property. Refreshing before it is set throws an
			// uninitialized-property error.
			final EventViewModel viewModel = fragment.viewModel;
			if (viewModel != null)
			{
				// The binding goes to the stop action, so the refresh indicator can be reset when
				// the launched load finishes. The load runs in viewModelScope and is cancelled
				// with the view model.
				final StopRefreshAction stopRefreshAction = new StopRefreshAction(binding);
				CoroutineLauncher.launch(LifecycleScope.viewModelScope(viewModel), null, 0, new RefreshEvent(viewModel, stopRefreshAction, null), 3, null);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			return;
			} 
		case 10: {
			final SettingsViewModel viewModel = ((SettingsViewModel) target);
			final SettingsBindingBase binding = ((SettingsBindingBase) payload);
			final int defaultFlag = AccountFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// The same pattern as case 20: reload settings, passing a reset action built from the
			// binding.
			final SwipeRefreshReset swipeRefreshReset = new SwipeRefreshReset(binding);
			CoroutineLauncher.launch(LifecycleScope.viewModelScope(viewModel), null, 0, new SettingsLoadLambda(viewModel, swipeRefreshReset, null), 3, null);
			return; } 
		default: {
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) target);
			final ListScreenBinding binding = ((ListScreenBinding) payload);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// This default serves caseIndex 25 and reloads the course list.
			final CoursesRefreshReset coursesRefreshReset = new CoursesRefreshReset(binding);
			CoroutineLauncher.launch(LifecycleScope.viewModelScope(viewModel), null, 0, new CoursesLoadLambda(viewModel, coursesRefreshReset, null), 3, null);
			return; } 
		}
}

@Override public void onComplete(Task task) 
{
	switch (caseIndex)
	{
		case 12: {
			final EmailSentViewModel viewModel = ((EmailSentViewModel) target);
			final String email = ((String) payload);
			Intrinsics.checkNotNullParameter(viewModel, "this$0");
			Intrinsics.checkNotNullParameter(task, "resendEmailTask");
			viewModel.isLoading.j(Boolean.FALSE);
			final boolean successful = task.isSuccessful();
			final MutableLiveData<ShareEvent> result = viewModel.result;
			if (successful) {
				// Case 12 clears isLoading before posting the result. The ResetPasswordViewModel
				// branch below clears it after.
				result.j(new ShareEvent.EmailShare(email));
			} else {
				final Exception localException = task.getException();
				// A failure with no exception, or an exception with no localized message, still
				// posts a ShareCode with an empty message.
				final String str = (localException != null) ? localException.getLocalizedMessage() : null;
				if (str == null) {
					result.j(new ShareEvent.ShareCode(""));
				} else {
					result.j(new ShareEvent.ShareCode(str));
				}
			}
			return; } 
		case 4: {
			final CommitHandler handler = ((CommitHandler) target);
			final WriteBatch writeBatch = ((WriteBatch) payload);
			Objects.requireNonNull(handler);
			if (!task.isSuccessful()) {
				handler.handleFailure(task);
			} else {
				// This throws if the batch was already committed. committed is set to true below,
				// before the request is sent, so a second commit of the same batch fails here.
				writeBatch.checkNotCommitted();
				final Set keySet = writeBatch.readVersions.keySet();
				final HashSet unwrittenKeys = new HashSet<>(keySet);
				for (final Mutation mutation : writeBatch.mutations) {
					unwrittenKeys.remove(mutation.key);
				}
				// Keys that were read but not written still get verified at commit time
				for (final DocumentKey key : (HashSet<DocumentKey>) unwrittenKeys) {
					final ArrayList<Mutation> mutations = writeBatch.mutations;
					final Precondition precondition = writeBatch.precondition(key);
					mutations.add(new VerifyMutation(key, precondition));
				}
				writeBatch.committed = true;
				final Datastore datastore = writeBatch.datastore;
				final List mutations = writeBatch.mutations;
				Objects.requireNonNull(datastore);
				final GeneratedMessageLite.Builder builder = CommitRequest.newBuilder();
				final String databaseName = datastore.serializer.databaseName;
				// copyOnWrite is called before every change to builder.instance. Each setter works
				// on the builder's own copy, never on a shared instance.
				builder.copyOnWrite();
				CommitRequest.setDatabase((CommitRequest) builder.instance, databaseName);
				for (final Mutation mutation : (List<Mutation>) mutations) {
					final Write write = datastore.serializer.encodeMutation(mutation);
					builder.copyOnWrite();
					CommitRequest.addWrites((CommitRequest) builder.instance, write);
				}
				final FirestoreChannel channel = datastore.channel;
				MethodDescriptor commitMethod = FirestoreGrpc.commitMethod;
				// Double-checked locking on the class builds the unary Commit descriptor at most
				// once. The second read inside the lock stops two threads from both building it.
				if (commitMethod == null) {
					synchronized (FirestoreGrpc.class) {
						commitMethod = FirestoreGrpc.commitMethod;
						if (commitMethod == null) {
							final MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
							methodBuilder.type = MethodDescriptor.MethodType.UNARY;
							methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Commit");
							methodBuilder.sampledToLocalTracing = true;
							final CommitRequest defaultRequest = CommitRequest.getDefaultInstance();
							final ExtensionRegistryLite marshallerRegistry = ProtoLiteUtils.globalRegistry;
							methodBuilder.requestMarshaller = new ProtoLiteUtils.MessageMarshaller<>(defaultRequest);
							final CommitResponse defaultResponse = CommitResponse.getDefaultInstance();
							methodBuilder.responseMarshaller = new ProtoLiteUtils.MessageMarshaller<>(defaultResponse);
							commitMethod = methodBuilder.build();
							FirestoreGrpc.commitMethod = commitMethod;
						}
					}
				}
				final CommitRequest request = (CommitRequest) builder.build();
				Objects.requireNonNull(channel);
				final TaskCompletionSource source = new TaskCompletionSource<>();
				channel.callProvider.createClientCall(commitMethod).addOnCompleteListener(channel.asyncQueue.executor, new RemoteCallbacks(channel, source, request, 1));
				// The response is converted on the worker queue. The final result is then
				// delivered on the handler's async queue to a case-5 dispatcher that holds the
				// original task.
				source.task.continueWith(datastore.workerQueue.executor, new DispatchingCallback(datastore))
						.onSuccessTask(Executors.DIRECT_EXECUTOR, SharedCallbacks.COMMIT_RESPONSE)
						.addOnCompleteListener(handler.asyncQueue.executor, new CallbackDispatcher(handler, task));
			}
			return; }
		case 5: {
			final CommitHandler handler = ((CommitHandler) target);
			final Task commitTask = ((Task) payload);
			Objects.requireNonNull(handler);
			if (task.isSuccessful()) {
				final TaskCompletionSource taskSource = handler.taskSource;
				// On success, the caller receives the result of the task held in payload, which is
				// the one that started the commit, not the commit response. Any failure goes to
				// handleFailure.
				final Object result = commitTask.getResult();
				taskSource.task.setResult(result);
			} else {
				handler.handleFailure(task);
			}
			return; }
		default: {
			final ResetPasswordViewModel viewModel = ((ResetPasswordViewModel) target);
			final String email = ((String) payload);
			Intrinsics.checkNotNullParameter(viewModel, "this$0");
			Intrinsics.checkNotNullParameter(email, "$email");
			Intrinsics.checkNotNullParameter(task, "sendEmailTask");
			if (task.isSuccessful()) {
				viewModel.result.j(new ShareEvent.EmailShare(email));
			} else {
				final MutableLiveData<ShareEvent> result = viewModel.result;
				final Exception localException = task.getException();
				final String str = (localException != null) ? localException.getLocalizedMessage() : null;
				if (str == null) {
					result.j(new ShareEvent.ShareCode(""));
				} else {
					result.j(new ShareEvent.ShareCode(str));
				}
			}
			viewModel.isLoading.j(Boolean.FALSE);
			return; }
		}
}

@Override public Object execute() 
{
	final Emitter emitter = ((Emitter) target);
	final Iterable events = ((Iterable) payload);
	// Records the delivered events as successfully sent and always returns null.
	emitter.eventStore.recordSuccess(events);
	return null;
}

@Override public void handle(Provider provider) 
{
	final Deferred.Listener first = ((Deferred.Listener) target);
	final Deferred.Listener second = ((Deferred.Listener) payload);
	final Deferred.Listener<Object> noopHandler;
	noopHandler = OptionalProvider.NOOP_HANDLER;
	// Both listeners receive the same provider, always first and then second.
	first.handle(provider);
	second.handle(provider);
}

public void complete(Exception ex) 
{
	final TaskCompletionSource taskSource = ((TaskCompletionSource) target);
	final PendingResult pendingResult = ((PendingResult) payload);
	final DefaultValue defaultValue;
	defaultValue = Defaults.DEFAULT;
	// An exception takes precedence. The pending result is set only when ex is null.
	if (ex != null) {
		taskSource.setException(ex);
	} else {
		taskSource.setResult(pendingResult);
	}
}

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
			if (authAction != null) {
				final Action action = fragment.onAuthAction;
				if (action != null) {
					action.invoke(authAction);
				}
				// The action is cleared after it is dispatched so that it does not run again when
				// observed again. A null action is ignored.
				viewModel.action.j(null);
			}
			return; }
		case 13: {
			final ResetPasswordFragment fragment = ((ResetPasswordFragment) target);
			final FragmentResetPasswordBinding binding = ((FragmentResetPasswordBinding) payload);
			final Boolean b = ((Boolean) o);
			final int defaultMode = ResetPasswordFragment.defaultMode;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			// The event is one-shot. Any non-null value hides the keyboard, whatever the Boolean
			// holds. Resetting keyboardEvent to null afterwards makes the null check skip the
			// value if it is observed again.
			if (b != null) {
				b.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText = binding.emailEditText;
					Intrinsics.checkNotNullExpressionValue(editText, "binding.emailEditText");
					Utils.hideKeyboard(activity, editText);
				}
				final ResetPasswordViewModel viewModel = fragment.viewModel;
				if (viewModel != null) {
					viewModel.keyboardEvent.j(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 15: {
			final SignInFragment fragment = ((SignInFragment) target);
			final FragmentSignInBinding binding = ((FragmentSignInBinding) payload);
			final Boolean b2 = ((Boolean) o);
			final int defaultMode = SignInFragment.defaultMode;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			if (b2 != null) {
				b2.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText2 = binding.emailEditText;
					Intrinsics.checkNotNullExpressionValue(editText2, "binding.emailEditText");
					Utils.hideKeyboard(activity, editText2);
				}
				final SignInViewModel viewModel2 = fragment.viewModel;
				if (viewModel2 != null) {
					viewModel2.keyboardEvent.j(null);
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
			final int defaultFlag = SignUpFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(argsDelegate, "$args$delegate");
			if (shareOutcome != null) {
				// Only an EmailOutcome counts as success. A CodeOutcome shows its error message
				// and stays on the screen, and any other subtype throws NoWhenBranchException.
				final boolean loggedIn = shareOutcome instanceof ShareOutcome.EmailOutcome;
				final String str;
				if (loggedIn) {
					str = fragment.getString(R.string.logged_in_format, ((ShareOutcome.EmailOutcome) shareOutcome).email);
				} else {
					if (!(shareOutcome instanceof ShareOutcome.CodeOutcome)) {
						throw new NoWhenBranchMatchedException();
					}
					str = ((ShareOutcome.CodeOutcome) shareOutcome).errorMessage;
				}
				Intrinsics.checkNotNullExpressionValue(str, "when (result) {\n        \u2026rString\n                }");
				// Duration 1 is Toast.LENGTH_LONG.
				final Toast toast = Toast.makeText(fragment.h0(), str, 1);
				toast.show();
				if (loggedIn) {
					final FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						Utils.closeKeyboard(activity);
					}
					// After a successful sign-up, an upgrade flow moves on to the upgrade screen.
					// Otherwise controller.i() runs.
					if (((SignUpFragmentArgs) argsDelegate.getValue()).isUpgrade) {
						final NavController controller = NavHostFragment.findNavController(fragment);
						Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
						Objects.requireNonNull(SignUpDirections.Companion);
						Utils.navigateSafely(controller, R.id.sign_up_fragment, new SignUpDirections.ActionSignUpFragmentToUpgradeFragment(null));
					} else {
						final NavController controller = NavHostFragment.findNavController(fragment);
						Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
						controller.i();
					}
				}
				final SignUpViewModel viewModel4 = fragment.viewModel;
				if (viewModel4 != null) {
					// The result is cleared on every non-null outcome, success or failure, so that
					// it is not shown twice.
					viewModel4.result.j(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 17: {
			final SignUpFragment fragment = ((SignUpFragment) target);
			final FragmentSignUpBinding binding = ((FragmentSignUpBinding) payload);
			final Boolean b3 = ((Boolean) o);
			final int defaultFlag = SignUpFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			if (b3 != null) {
				b3.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText3 = binding.firstNameEditText;
					Intrinsics.checkNotNullExpressionValue(editText3, "binding.firstNameEditText");
					Utils.hideKeyboard(activity, editText3);
				}
				final SignUpViewModel viewModel3 = fragment.viewModel;
				if (viewModel3 != null) {
					viewModel3.keyboardEvent.j(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 18: {
			final EditProfileFragment fragment = ((EditProfileFragment) target);
			final FragmentEditProfileBinding binding = ((FragmentEditProfileBinding) payload);
			final Boolean b4 = ((Boolean) o);
			final int defaultFlag = EditProfileFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			if (b4 != null) {
				b4.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText4 = binding.firstNameEditText;
					Intrinsics.checkNotNullExpressionValue(editText4, "binding.firstNameEditText");
					Utils.hideKeyboard(activity, editText4);
				}
				final EditProfileViewModel viewModel6 = fragment.viewModel;
				if (viewModel6 != null) {
					viewModel6.keyboardEvent.j(null);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
		case 19: {
			final EventsAdapter adapter = ((EventsAdapter) target);
			final HomeCommonRefreshableListBinding binding = ((HomeCommonRefreshableListBinding) payload);
			final List list = ((List) o);
			final EventsFragment.Companion companion = EventsFragment.Companion;
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			Intrinsics.checkNotNullExpressionValue(list, "events");
			adapter.setEvents(list, true);
			// setEvents runs before the refresh layout is updated.
			binding.refreshLayout.P();
			return; }
		case 21: {
			final NewEventFragment fragment = ((NewEventFragment) target);
			final FragmentNewEventBinding binding = ((FragmentNewEventBinding) payload);
			final Boolean b5 = ((Boolean) o);
			final int defaultFlag = NewEventFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(binding, "$binding");
			if (b5 != null) {
				b5.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText5 = binding.titleEditText;
					Intrinsics.checkNotNullExpressionValue(editText5, "binding.titleEditText");
					Utils.hideKeyboard(activity, editText5);
				}
				final NewEventViewModel viewModel7 = fragment.viewModel;
				if (viewModel7 != null) {
					viewModel7.keyboardEvent.j(null);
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
			final CourseViewModel viewModel8 = fragment.viewModel;
			if (viewModel8 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			final Discipline discipline = newRoundSummary.discipline;
			Intrinsics.checkNotNullParameter(discipline, "discipline");
			// The view model's discipline is updated from the summary before the list is rebuilt.
			viewModel8.discipline = discipline;
			// The list order is fixed: category, discipline variant, the course row only when the
			// discipline uses a course, and then one row per score in the order of the scores.
			final SummaryItem[] array = new SummaryItem[2];
			final AuthActionClickListener categoryListener = adapter.categoryListener;
			final Discipline.Category category = newRoundSummary.discipline.getCategory();
			array[0] = new SummaryItem.DisciplineCategoryItem(categoryListener, category);
			final Context adapterContext = adapter.context;
			final AuthActionClickListener disciplineListener = adapter.disciplineListener;
			final Discipline summaryDiscipline = newRoundSummary.discipline;
			array[1] = new SummaryItem.DisciplineVariantItem(adapterContext, disciplineListener, summaryDiscipline);
			final List items = Utils.mutableListOf(array);
			if (NewRoundSummaryAdapter.Companion.usesCourse(newRoundSummary.discipline)) {
				final Course course2 = newRoundSummary.course;
				int size;
				// With no course, the row shows 0 stations, the blank-name string and the "add
				// stations as you go" text, in place of a station count.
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
					string = adapter.context.getString(R.string.blank);
					Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.blank)");
				}
				String quantityString;
				if (newRoundSummary.course == null) {
					quantityString = adapter.context.getString(R.string.add_stations_as_you_go);
				} else {
					quantityString = adapter.context.getResources().getQuantityString(R.plurals.number_of_sporting_clays_stations_format, size, Integer.valueOf(size));
				}
				Intrinsics.checkNotNullExpressionValue(quantityString, "if (summary.course == nu\u2026ons\n                    )");
				final CourseSummaryCallback courseSummaryCallback = new CourseSummaryCallback(adapter, newRoundSummary);
				items.add(new SummaryItem.CourseItem(id, string, quantityString, courseSummaryCallback));
			}
			final Iterable scores = newRoundSummary.scores;
			final int capacity = CollectionsKt.collectionSizeOrDefault(scores, 10);
			final ArrayList scoreItems = new ArrayList<>(capacity);
			for (final Score score : (Iterable<Score>) scores) {
				final Context context = adapter.context;
				final UUID id2 = score.getId();
				final Discipline scoreDiscipline = score.getDiscipline();
				final String personName = score.getPersonName();
				final boolean personIsClubMember = score.getPersonIsClubMember();
				final Map<UUID, ClubQuery.Data.Person> people = newRoundSummary.people;
				// people may be null, in which case every score row gets a null person.
				final ClubQuery.Data.Person person = people == null ? null : people.get(score.getPersonId());
				final Station firstStation = score.getFirstStation();
				final Gauge gauge = score.getGauge();
				final HandicapDistance handicapDistance = score.getHandicapDistance();
				final AuthActionClickListener scoreListener = adapter.scoreListener;
				scoreItems.add(new SummaryItem.ScoreItem(context, id2, scoreDiscipline, personName, personIsClubMember, person, firstStation, gauge, handicapDistance, scoreListener));
			}
			MutableListsKt.addAll(items, scoreItems);
			adapter.submitList(items);
			return; }
		case 23: {
			final CourseAdapter adapter = ((CourseAdapter) target);
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) payload);
			final Course course = ((Course) o);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			// The selection is stored before the list is re-submitted, so the new list is drawn
			// with it. If courses is null, only the selection changes.
			adapter.selectedCourse = course;
			final List<Course> courses = viewModel.courses.d();
			if (courses != null) {
				adapter.setCourses(courses);
			}
			return; }
		case 24: {
			final NewRoundCourseViewModel viewModel = ((NewRoundCourseViewModel) target);
			final Lazy roundViewModelDelegate = ((Lazy) payload);
			final CourseViewModel.CourseWrapper courseWrapper = ((CourseViewModel.CourseWrapper) o);
			final int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
			Intrinsics.checkNotNullParameter(roundViewModelDelegate, "$roundViewModel$delegate");
			// A null wrapper is ignored. Otherwise the selection is cleared before navigateBack is
			// raised.
			if (courseWrapper != null) {
				((RoundViewModel) roundViewModelDelegate.getValue()).setCourse(courseWrapper.course);
				viewModel.courseSelection.j(null);
				viewModel.navigateBack.j(Boolean.TRUE);
			}
			return; }
		case 26: {
			final Fragment fragment = ((NewGalbeZaCourseFragment) target);
			final CourseStationsAdapter adapter = ((CourseStationsAdapter) payload);
			final List shots = ((List) o);
			final int defaultIndex = NewGalbeZaCourseFragment.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(adapter, "$adapter");
			// The options menu is rebuilt before the station rows are recomputed from the new
			// shots.
			final Activity activity = fragment.getActivity();
			if (activity != null) {
				activity.invalidateOptionsMenu();
			}
			Intrinsics.checkNotNullExpressionValue(shots, "shots");
			// collectionSizeOrDefault gives the exact size for a Collection and 10 for any other
			// Iterable, and that value is used only as the initial capacity.
			final int shotCount = CollectionsKt.collectionSizeOrDefault(shots, 10);
			final ArrayList stations = new ArrayList<>(shotCount);
			final Iterator iterator = shots.iterator();
			while (iterator.hasNext()) {
				stations.add(((Shot) iterator.next()).getStation());
			}
			final Iterable distinctStations = ScoreListsKt.distinct(stations);
			final int stationCount = CollectionsKt.collectionSizeOrDefault(distinctStations, 10);
			final ArrayList<CourseStationItem> rows = new ArrayList<>(stationCount);
			for (final Station station : (Iterable<Station>) distinctStations) {
				int i;
				if (shots.isEmpty()) {
					i = 0;
				} else {
					final Iterator shotIterator = shots.iterator();
					i = 0;
					while (shotIterator.hasNext()) {
						// Stations are matched by reference (==) against each distinct station.
						// The ++i < 0 test catches int overflow of the count. For example, shots
						// at stations A, A and B give two rows: A with 2 shots and B with 1 shot.
						if (((Shot) shotIterator.next()).getStation() == station && ++i < 0) {
							Utils.throwCountOverflow();
							throw null;
						}
					}
				}
				final String quantityString = adapter.context.getResources()
						.getQuantityString(R.plurals.number_of_shots_format, i, Integer.valueOf(i));
				Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026OfShots\n                )");
				// Every station description is built for ENGLISH_SPORTING, whatever the round's
				// discipline.
				final String description = station.description(adapter.context, Discipline.ENGLISH_SPORTING);
				final AuthActionClickListener listener = adapter.listener;
				rows.add(new CourseStationItem.StationRow(station, quantityString, description, listener));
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
			if (b4 != null) {
				b4.booleanValue();
				final FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					final EditText editText6 = binding.courseNameEditText;
					Intrinsics.checkNotNullExpressionValue(editText6, "binding.courseNameEditText");
					Utils.hideKeyboard(activity, editText6);
				}
				final GalbeZaViewModel viewModel7 = fragment.viewModel;
				if (viewModel7 != null) {
					viewModel7.keyboardEvent.j(null);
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
			// A null course is ignored. savedCourse is cleared before navigateBack so that the
			// save is not repeated when it is observed again.
			if (course5 != null) {
				((RoundViewModel) roundViewModel.getValue()).setCourse(course5);
				final GalbeZaViewModel viewModel9 = fragment.viewModel;
				if (viewModel9 != null) {
					viewModel9.savedCourse.j(null);
					viewModel9.navigateBack.j(Boolean.TRUE);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
			return; }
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
				// The shots are shown against the view model's current station.
				adapter.setShots(station2, shots);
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

@Override public Object get() 
{
	switch (caseIndex)
	{
		case 6: {
			final LocalStore localStore = ((LocalStore) target);
			final LruGarbageCollector garbageCollector = ((LruGarbageCollector) payload);
			final SparseArray<TargetData> activeTargets = localStore.targets;
			// A threshold of -1 disables collection
			if (garbageCollector.params.minBytesThreshold != -1L) {
				final SQLitePersistence persistence = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence;
				final SQLiteDatabase db = persistence.db;
				final StatelessCallbacks pageCountReader = StatelessCallbacks.READ_PAGE_COUNT;
				final Object pageCountResult;
				final Cursor pageCountCursor = db.rawQuery("PRAGMA page_count", null);
				try {
					pageCountResult = pageCountCursor.moveToFirst() ? pageCountReader.apply(pageCountCursor) : null;
				} finally {
					pageCountCursor.close();
				}
				final long pageCount = (Long) pageCountResult;
				final SQLiteDatabase pageSizeDb = persistence.db;
				final SharedCallbacks pageSizeReader = SharedCallbacks.READ_PAGE_SIZE;
				final Object pageSizeResult;
				final Cursor pageSizeCursor = pageSizeDb.rawQuery("PRAGMA page_size", null);
				try {
					pageSizeResult = pageSizeCursor.moveToFirst() ? pageSizeReader.apply(pageSizeCursor) : null;
				} finally {
					pageSizeCursor.close();
				}
				// The cache size is page_size times page_count. For example, 4096 bytes times
				// 25600 pages is 104857600 bytes, which is compared against minBytesThreshold.
				final long byteSize = (Long) pageSizeResult * pageCount;
				if (byteSize < garbageCollector.params.minBytesThreshold) {
					Logger.log(1, "LruGarbageCollector",
							"Garbage collection skipped; Cache size " + byteSize
							+ " is lower than threshold " + garbageCollector.params.minBytesThreshold);
					return new LruGarbageCollector.Results(false, 0, 0, 0);
				}
				// Timestamps taken after each stage give the per-stage durations in the log below.
				final long startTime = System.currentTimeMillis();
				Objects.requireNonNull(garbageCollector.params);
				final SQLitePersistence countPersistence = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence;
				final long targetCount = countPersistence.targetCache.targetCount;
				final SQLiteDatabase countDb = countPersistence.db;
				final SharedCallbacks orphanCountReader = SharedCallbacks.READ_ORPHAN_COUNT;
				final Object orphanCountResult;
				Cursor orphanCountCursor = null;
				try {
					orphanCountCursor = countDb.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)",
							null);
					orphanCountResult = orphanCountCursor.moveToFirst() ? orphanCountReader.apply(orphanCountCursor) : null;
				} finally {
					if (orphanCountCursor != null) {
						orphanCountCursor.close();
					}
				}
				// Collect 10 percent of the sequence numbers, capped at 1000
				int sequenceNumbers = (int) (10 / 100.0F * ((Long) orphanCountResult + targetCount));
				Objects.requireNonNull(garbageCollector.params);
				if (sequenceNumbers > 1000) {
					final StringBuilder builder = android.support.v4.media.b_2.a("Capping sequence numbers to collect down to the maximum of ");
					Objects.requireNonNull(garbageCollector.params);
					Logger.log(1, "LruGarbageCollector",
							builder.append(1000).append(" from ").append(sequenceNumbers).toString());
					Objects.requireNonNull(garbageCollector.params);
					sequenceNumbers = 1000;
				}
				final long countedTime = System.currentTimeMillis();
				final long upperBound;
				if (sequenceNumbers == 0) {
					// With nothing to collect, -1 is the bound, so both removal queries match only
					// sequence numbers at or below -1.
					upperBound = -1L;
				} else {
					final LruGarbageCollector.RollingSequenceNumberBuffer buffer = new LruGarbageCollector.RollingSequenceNumberBuffer(sequenceNumbers);
					final LruDelegate delegate = garbageCollector.delegate;
					final LocalCallbacks bufferFiller = new LocalCallbacks(buffer, 0);
					final SQLiteTargetCache targetCache = ((SQLiteLruReferenceDelegate) delegate).persistence.targetCache;
					final SQLiteDatabase targetDb = targetCache.persistence.db;
					final CursorCallbacks targetReader = new CursorCallbacks(targetCache, bufferFiller);
					try (Cursor targetCursor = targetDb.rawQuery("SELECT target_proto FROM targets", null)) {
						while (targetCursor.moveToNext()) {
							targetReader.accept(targetCursor);
						}
					}
					try (Cursor sequenceCursor = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence.db
							.rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0",
							null)) {
						while (sequenceCursor.moveToNext()) {
							buffer.addElement(sequenceCursor.getLong(0));
						}
					}
					// The buffer is sized to sequenceNumbers and filled from both the targets and
					// the orphaned documents. Its head becomes the inclusive upper bound for the
					// target removal and the document removal that follow.
					upperBound = buffer.queue.peek().longValue();
				}
				final long bufferTime = System.currentTimeMillis();
				final SQLiteTargetCache targetCache = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence.targetCache;
				// removedTargets is a one-element array used as a counter that the cursor callback
				// can increment. Its slot 0 is read back once the loop finishes.
				final int[] removedTargets = new int[1];
				final SQLiteDatabase targetDb = targetCache.persistence.db;
				final Object[] targetArgs = {upperBound};
				final BindingCursorFactory targetFactory = new BindingCursorFactory(targetArgs);
				final TargetCallbacks targetRemover = new TargetCallbacks(targetCache, activeTargets, removedTargets);
				try (Cursor targetCursor = targetDb.rawQueryWithFactory(targetFactory,
						"SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?",
						null, null)) {
					while (targetCursor.moveToNext()) {
						targetRemover.accept(targetCursor);
					}
				}
				// This runs once, after the whole removal loop, so the metadata is written after
				// all of this pass's target deletions.
				targetCache.writeMetadata();
				final int targetsRemoved = removedTargets[0];
				final long targetsTime = System.currentTimeMillis();
				final SQLiteLruReferenceDelegate referenceDelegate = (SQLiteLruReferenceDelegate) garbageCollector.delegate;
				Objects.requireNonNull(referenceDelegate);
				final int[] removedDocuments = new int[1];
				int rowCount;
				// Remove orphaned documents in pages of 100 until a page comes back short
				do {
					final SQLiteDatabase documentDb = referenceDelegate.persistence.db;
					final Object[] documentArgs = {upperBound, 100};
					final BindingCursorFactory documentFactory = new BindingCursorFactory(documentArgs);
					final CursorCallbacks documentRemover = new CursorCallbacks(referenceDelegate, removedDocuments);
					rowCount = 0;
					try (Cursor documentCursor = documentDb.rawQueryWithFactory(documentFactory,
							"select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?",
							null, null)) {
						while (documentCursor.moveToNext()) {
							rowCount++;
							documentRemover.accept(documentCursor);
						}
					}
				} while (rowCount == 100);
				final int documentsRemoved = removedDocuments[0];
				final long documentsTime = System.currentTimeMillis();
				final StringBuilder builder = android.support.v4.media.b_2.a(Strings.builderOf("LRU Garbage Collection:\n",
						"\tCounted targets in ").append(countedTime - startTime)
						.append("ms\n").toString());
				final Locale locale = Locale.ROOT;
				final StringBuilder builder1 = android.support.v4.media.b_2.a(Formats.appendFormatted(locale,
						"\tDetermined least recently used %d sequence numbers in %dms\n",
						new Object[]{sequenceNumbers, bufferTime - countedTime}, builder));
				final StringBuilder builder2 = android.support.v4.media.b_2.a(Formats.appendFormatted(locale,
						"\tRemoved %d targets in %dms\n",
						new Object[]{targetsRemoved, targetsTime - bufferTime}, builder1));
				final StringBuilder builder3 = android.support.v4.media.b_2.a(Formats.appendFormatted(locale,
						"\tRemoved %d documents in %dms\n",
						new Object[]{documentsRemoved, documentsTime - targetsTime}, builder2));
				Logger.log(1, "LruGarbageCollector",
						Formats.appendFormatted(locale, "Total Duration: %dms",
						new Object[]{documentsTime - startTime}, builder3));
				return new LruGarbageCollector.Results(true, sequenceNumbers, targetsRemoved, documentsRemoved);
			}
			Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
			return new LruGarbageCollector.Results(false, 0, 0, 0);
		}
		default: {
			final LocalStore localStore = ((LocalStore) target);
			final MutationBatchResult batchResult = ((MutationBatchResult) payload);
			final int mode = LocalStore.MODE;
			Objects.requireNonNull(localStore);
			final MutationBatch batch = (MutationBatch) batchResult.batch;
			localStore.mutationQueue.acknowledgeBatch(batch, (ByteString) batchResult.streamToken);
			final MutationBatch ackedBatch = (MutationBatch) batchResult.batch;
			for (final DocumentKey key : ackedBatch.getKeys()) {
				final MutableDocument document = localStore.remoteDocuments.get(key);
				final SnapshotVersion ackVersion = (SnapshotVersion) ((ImmutableSortedMap) batchResult.docVersions).get(key);
				Utils.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
				// A remote document is changed only if its stored version is older than the
				// acknowledged version. A copy at or past the ack is left as it is.
				if (document.version.compareTo(ackVersion) < 0) {
					final int size = ackedBatch.mutations.size();
					final List results = (List) batchResult.mutationResults;
					Utils.hardAssert(results.size() == size,
							"Mismatch between mutations length (%d) and results length (%d)", size,
							results.size());
					for (int i = 0; i < size; i++) {
						final Mutation mutation = ackedBatch.mutations.get(i);
						// The mutations and results are matched by index, so results.get(i)
						// belongs to mutations.get(i). Only the mutations for this document's key
						// are applied to it.
						if (mutation.key.equals(document.key)) {
							mutation.applyToRemoteDocument(document, (MutationResult) results.get(i));
						}
					}
					// An invalid document after the results are applied is not written back to
					// remoteDocuments.
					if (document.isValidDocument()) {
						localStore.remoteDocuments.add(document, (SnapshotVersion) batchResult.commitVersion);
					}
				}
			}
			// The batch is removed only after every one of its keys has been processed, and the
			// consistency check runs after that removal.
			localStore.mutationQueue.removeMutationBatch(ackedBatch);
			localStore.mutationQueue.performConsistencyCheck();
			final LocalDocumentsView localDocuments = localStore.localDocuments;
			final Set<DocumentKey> keys = batch.getKeys();
			// The returned local views cover exactly the keys of the acknowledged batch, read back
			// after the remote documents were updated.
			return localDocuments.getLocalViews(localDocuments.remoteDocuments.getAll(keys));
		}
	}
}

@Override public Object then(final Task task) 
{
	switch (caseIndex)
	{
		case 8: {
			final Datastore datastore = (Datastore) this.target;
			final List keys = (List) this.payload;
			final Set<String> errorMessages = Datastore.ERROR_MESSAGES;
			Objects.requireNonNull(datastore);
			if (!task.isSuccessful() && task.getException() instanceof FirebaseFirestoreException
					&& ((FirebaseFirestoreException) task.getException()).code
					== FirebaseFirestoreException.Code.UNAUTHENTICATED) {
				// On an UNAUTHENTICATED failure, the credentials token is invalidated before the
				// responses are read.
				datastore.channel.credentialsProvider.invalidateToken();
			}
			final HashMap map = new HashMap<>();
			for (final BatchGetDocumentsResponse response : (List<BatchGetDocumentsResponse>) task.getResult()) {
				final RemoteSerializer serializer = datastore.serializer;
				Objects.requireNonNull(serializer);
				final BatchGetDocumentsResponse.ResultCase resultCase = response.getResultCase();
				final BatchGetDocumentsResponse.ResultCase found = BatchGetDocumentsResponse.ResultCase.FOUND;
				MutableDocument document;
				if (resultCase.equals(found)) {
					Utils.hardAssert(response.getResultCase().equals(found), "Tried to deserialize a found document from a missing document.");
					final DocumentKey key = serializer.decodeKey(response.getFound().getName());
					final ObjectValue value = ObjectValue.fromMap(response.getFound().getFieldsMap());
					final SnapshotVersion version = serializer.decodeVersion(response.getFound().getUpdateTime());
					Utils.hardAssert(!version.equals(SnapshotVersion.NONE), "Got a document response with no snapshot version");
					document = MutableDocument.newFoundDocument(key, version, value);
				} else {
					final BatchGetDocumentsResponse.ResultCase otherCase = response.getResultCase();
					final BatchGetDocumentsResponse.ResultCase missing = BatchGetDocumentsResponse.ResultCase.MISSING;
					if (!otherCase.equals(missing)) {
						// Every response must be FOUND or MISSING. Any other result case fails the
						// whole lookup.
						throw new IllegalArgumentException(android.support.v4.media.b_2.a("Unknown result case: ")
								.append(response.getResultCase()).toString());
					}
					Utils.hardAssert(response.getResultCase().equals(missing), "Tried to deserialize a missing document from a found document.");
					final DocumentKey key = serializer.decodeKey(response.getMissing());
					final SnapshotVersion version = serializer.decodeVersion(response.getReadTime());
					Utils.hardAssert(!version.equals(SnapshotVersion.NONE), "Got a no document response with no snapshot version");
					document = MutableDocument.newNoDocument(key, version);
				}
				// A key that appears in more than one response keeps the last document decoded for
				// it.
				map.put(document.key, document);
			}
			final ArrayList list2 = new ArrayList<>();
			// The result follows the order of keys, not the order of the responses. A key with no
			// response gives a null entry, and a repeated key repeats the same document.
			for (final DocumentKey key : (List<DocumentKey>) keys) {
				list2.add((MutableDocument) map.get(key));
			}
			return list2;
		}
		default: {
			final GrpcCallProvider callProvider = (GrpcCallProvider) this.target;
			final MethodDescriptor method = (MethodDescriptor) this.payload;
			Objects.requireNonNull(callProvider);
			// The new call is wrapped in an already-completed task. task must have succeeded,
			// because getResult is read directly.
			return Tasks.forResult(((Channel) task.getResult()).newCall(method, callProvider.callOptions));
		}
	}
}

/**
 * Each constructor fixes caseIndex from the types of its argument pair. Cases 7, 9, 14, 25 and 29
 * are reached through the default branch of their switch.
 */
public CallbackDispatcher(final CommitHandler target, final WriteBatch payload) 
{
	caseIndex = 4;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final CommitHandler target, final Task payload) 
{
	caseIndex = 5;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final LocalStore target, final LruGarbageCollector payload) 
{
	caseIndex = 6;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final LocalStore target, final MutationBatchResult payload) 
{
	caseIndex = 7;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final SpEditStationAdapter target, final NewGalbeZaStationFragment payload) 
{
	caseIndex = 29;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final ResetPasswordFragment target, final FragmentResetPasswordBinding payload) 
{
	caseIndex = 13;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final SignInFragment target, final FragmentSignInBinding payload) 
{
	caseIndex = 15;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final SignUpFragment target, final NavArgsLazy payload) 
{
	caseIndex = 16;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final SignUpFragment target, final FragmentSignUpBinding payload) 
{
	caseIndex = 17;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final EditProfileFragment target, final FragmentEditProfileBinding payload) 
{
	caseIndex = 18;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final EventFragment target, final SwipeRefreshLayoutBinding payload) 
{
	caseIndex = 20;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewEventFragment target, final FragmentNewEventBinding payload) 
{
	caseIndex = 21;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewRoundSummaryFragment target, final NewRoundSummaryAdapter payload) 
{
	caseIndex = 22;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewGalbeZaCourseFragment target, final CourseEditorBinding payload) 
{
	caseIndex = 27;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewGalbeZaCourseFragment target, final Lazy payload) 
{
	caseIndex = 28;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewGalbeZaCourseFragment target, final CourseStationsAdapter payload) 
{
	caseIndex = 26;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final SettingsViewModel target, final SettingsBindingBase payload) 
{
	caseIndex = 10;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final Datastore target, final List payload) 
{
	caseIndex = 8;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final GrpcCallProvider target, final MethodDescriptor payload) 
{
	caseIndex = 9;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final AuthDialogFragment target, final ShareEventViewModel payload) 
{
	caseIndex = 11;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final EmailSentViewModel target, final String payload) 
{
	caseIndex = 12;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final ResetPasswordViewModel target, final String payload) 
{
	caseIndex = 14;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final Emitter target, final Iterable payload) 
{
	caseIndex = 1;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final Deferred.Listener target, final Deferred.Listener payload) 
{
	caseIndex = 2;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final EventsAdapter target, final HomeCommonRefreshableListBinding payload) 
{
	caseIndex = 19;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final CourseAdapter target, final NewRoundCourseViewModel payload) 
{
	caseIndex = 23;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewRoundCourseViewModel target, final ListScreenBinding payload) 
{
	caseIndex = 25;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final NewRoundCourseViewModel target, final Lazy payload) 
{
	caseIndex = 24;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcher(final TaskCompletionSource target, final PendingResult payload) 
{
	caseIndex = 3;
	this.target = target;
	this.payload = payload;
}

}
