package app.functions;

import android.util.Log;

import app.callbacks.ListenerCallbacks;
import inject.Deferred;
import inject.Provider;
import sources.ValueSource;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;
import tokens.TokenResult;

/**
 * Serves FirebaseContextProvider in two roles. As a deferred handler it stores the App Check
 * source once that source is available and registers a token listener on it. As a success
 * continuation it turns a token result into a task that holds the token, or null after logging a
 * warning if the result carries an error.
 */
public final class AppCheckTokenHandler
    implements Deferred.DeferredHandler, SuccessContinuation {
  public final FirebaseContextProvider contextProvider;

  @Override
  public void onProvider(Provider provider) {
    FirebaseContextProvider contextProvider = this.contextProvider;
    ValueSource appCheckProvider = (ValueSource) provider.get();
    // Once stored, the source is what getContext fetches App Check tokens from; until then
    // getContext uses a null token.
    contextProvider.appCheckToken.set(appCheckProvider);
    appCheckProvider.register(ListenerCallbacks.TOKEN_LISTENER);
  }

  @Override
  public Task then(Object o) {
    TokenResult result = (TokenResult) o;
    String token = null;
    if (result.getError() != null) {
      Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + result.getError());
    } else {
      // Use the token, it is valid.
      token = result.getToken();
    }
    // The task always completes successfully, so an App Check error yields a null token instead of
    // failing the caller's combined task.
    return Tasks.forResult(token);
  }

  // The second argument is not used; callers pass 0 or 1.
  public AppCheckTokenHandler(FirebaseContextProvider contextProvider, int kind) {
    this.contextProvider = contextProvider;
  }
}
