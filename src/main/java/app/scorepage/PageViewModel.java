/*
 * Holds the page's observable UI state (title, subtitle, loading flag and error event) in an
 * application-scoped view model, and exposes the application as a Context.
 */
package app.scorepage;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PageViewModel extends AndroidViewModel {

  public final MutableLiveData<String> titleText = new MutableLiveData<>();
  public final MutableLiveData<String> subtitleText = new MutableLiveData<>();
  /**
   * Starts as true, so observers see the page as loading until something sets the value otherwise.
   */
  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.TRUE);
  public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

  public final Context getContext() {
    Application application = getApplication();
    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
    return (Context)application;
  }

  public PageViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
