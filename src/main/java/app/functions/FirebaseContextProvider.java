package app.functions;

import app.callbacks.TaskMapper;
import app.tasks.DataCallback;
import auth.AccessTokenSource;
import callbacks.StringSource;
import components.OptionalProvider;
import inject.Deferred;
import inject.Provider;
import sources.ValueSource;
import tasks.Task;
import tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

/** Internal auth/App Check provider for callable functions. */
public class FirebaseContextProvider implements ContextProvider {

  /**
   * Read afresh on every getContext call; a null result means calls carry no auth token.
   */
  public final Provider<AccessTokenSource> authProvider;

  public final Provider<StringSource> appCheckProvider;
  /**
   * Stays null until the App Check handler stores a source; getContext reads it on each call.
   */
  public final AtomicReference<ValueSource> appCheckToken =
      new AtomicReference<>();

  public FirebaseContextProvider(
      Provider<AccessTokenSource> authProvider,
      Provider<StringSource> appCheckProvider,
      Deferred<ValueSource> deferred) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    // Registers the handler so appCheckToken is filled once the deferred App Check source becomes
    // available.
    AppCheckTokenHandler listener = new AppCheckTokenHandler(this, 0);

    ((OptionalProvider) deferred).whenAvailable(listener);
  }

  @Override
  public Task<PersonInfo> getContext() {
    // Collects an auth token and an App Check token for one function call. Either source being
    // absent gives an already-completed null task instead of an error. whenAll waits for both
    // tasks, and DataCallback then receives the original tasks so it can read their results.
    AccessTokenSource authProvider = this.authProvider.get();
    Task authToken;
    if (authProvider == null) {
      authToken = Tasks.forResult(null);
    } else {
      // TaskMapper.AUTH_TOKEN maps the access-token result into the value that the combined task
      // uses.
      authToken =
          authProvider.getAccessToken(false).continueWith(TaskMapper.AUTH_TOKEN);
    }

    ValueSource appCheckFetcher = appCheckToken.get();
    Task appCheckToken;
    if (appCheckFetcher == null) {
      appCheckToken = Tasks.forResult(null);
    } else {
      appCheckToken =
          appCheckFetcher
              .load(false)
              .onSuccessTask(new AppCheckTokenHandler(this, 1));
    }

    return Tasks.whenAll(authToken, appCheckToken).onSuccessTask(new DataCallback(this, authToken, appCheckToken));
  }
}
