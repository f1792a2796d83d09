/*
 * One observer class serves five upgrade-screen streams, and the type fixed at construction picks
 * the branch. Type 0 starts a purchase for an emitted SKU, 1 reports a finished upgrade and leaves
 * the screen, 2 toasts an error message, 3 opens a URL, and any other value navigates to sign-in.
 * Each branch ignores a null emission. After acting, each branch sets one of the view model's
 * LiveData fields back to null.
 */
package app.reviews;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.pellavan.android.R;
import com.pellavan.android.ui.account.upgrade.UpgradeFragment;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;
import com.pellavan.android.util.BillingManager;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * All three fields are set once by the constructor and read on every change; type alone decides
 * which branch handles the value.
 */
public final class UpgradeObserver implements Observer {
    public final int type;
    public final UpgradeFragment fragment;
    public final UpgradeViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                // The emitted object is cast without a check, so this branch must only observe a
                // String stream.
                String sku = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // A null SKU does nothing. A detached fragment, where getActivity returns null,
                // skips the purchase, yet headline is still cleared below.
                if (sku != null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        BillingManager billingManager = viewModel.billingManager;
                        Objects.requireNonNull(billingManager);
                        // An SKU with no entry in skuDetailsMap skips the purchase with no error
                        // reported and loading left unchanged.
                        SkuDetails skuDetails = billingManager.skuDetailsMap.get(sku);
                        if (skuDetails != null) {
                            // This is set before the readiness checks, so every failure below must
                            // report through onPurchaseError.
                            viewModel.loading.setValue(Boolean.TRUE);
                            BillingManager billingManager2 = viewModel.billingManager;
                            Objects.requireNonNull(billingManager2);
                            BillingClient billingClient = billingManager2.billingClient;
                            // If Intrinsics.throwUninitializedPropertyAccessException returns, `throw null` raises a NullPointerException, so the
                            // purchase never continues with a null client.
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            } else if (!billingClient.isReady()) {
                                Log.e("BillingManager", "purchase: BillingClient is not ready");
                                viewModel.onPurchaseError(new BillingManager.NotConnectedException());
                            } else if (!Intrinsics.areEqual(skuDetails.getType(), "subs") || billingManager2.isSubscriptionSupported()) {
                                // The view model is made the purchase listener before the flow
                                // launches, so it is in place by the time the billing flow starts.
                                billingManager2.purchaseListener = viewModel;
                                // The list holds exactly one SKU here. The empty check only applies
                                // if more SKUs are added.
                                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                                skuDetailsList.add(skuDetails);
                                if (skuDetailsList.isEmpty()) {
                                    throw new IllegalArgumentException("SkuDetails must be provided.");
                                }
                                int size = skuDetailsList.size();
                                for (int i = 0; i < size; i++) {
                                    if (skuDetailsList.get(i) == null) {
                                        throw new IllegalArgumentException("SKU cannot be null.");
                                    }
                                }
                                // The flow parameters carry the one SKU; the library checks them as it builds them.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                // Replacing the intent discards any extras the activity was
                                // started with, so the PROXY_PACKAGE lookup of the launch reads
                                // this new intent.
                                activity.setIntent(new Intent());
                                // The client is read from the manager again rather than reusing
                                // the earlier local, with the same null handling.
                                BillingClient billingClient2 = billingManager2.billingClient;
                                if (billingClient2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                                // The library checks readiness, subscription support and the extra params, builds the buy
                                // intent and starts the purchase activity; the result reports the first failure, or OK.
                                BillingResult result = billingClient2.launchBillingFlow(activity, flowParams);
                                // Code 0 is the billing library's OK response; any other code
                                // reports LaunchBillingFlowException, and a successful launch
                                // reports nothing here.
                                if (result.getResponseCode() != 0) {
                                    viewModel.onPurchaseError(new BillingManager.LaunchBillingFlowException());
                                }
                            } else {
                                Log.e("BillingManager", "purchase: Subscriptions are not supported on this device");
                                viewModel.onPurchaseError(new BillingManager.SubscriptionUnsupportedException());
                            }
                        }
                    }
                    // headline is cleared for every non-null SKU, including when the activity was
                    // null or the details were missing.
                    viewModel.headline.setValue(null);
                }
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                Boolean upgraded = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                if (upgraded != null) {
                    // The Boolean's value is read but not used, so true and false both take the
                    // success path.
                    upgraded.booleanValue();
                    // Duration 1 is Toast.LENGTH_LONG. requireContext throws IllegalStateException
                    // when the fragment is not attached to a context.
                    Toast.makeText(fragment.requireContext(), R.string.successfully_upgraded_to_premium, 1).show();
                    // navigateUp leaves the upgrade screen for the previous destination on the
                    // back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    viewModel.purchaseSuccess.setValue(null);
                }
                return;
            }
            case 2: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                if (message != null) {
                    // The message is shown exactly as emitted, as a long toast.
                    Toast.makeText(fragment.getContext(), message, 1).show();
                    viewModel.errorMessage.setValue(null);
                }
                return;
            }
            case 3: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                if (url != null) {
                    // The URL is opened with an ACTION_VIEW intent. If no installed app handles
                    // the URI, startActivity throws ActivityNotFoundException and subheadline is
                    // not cleared.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    viewModel.subheadline.setValue(null);
                }
                return;
            }
            // The default covers every type other than 0 to 3, for example 4.
            default: {
                UpgradeFragment upgradeFragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                Boolean signIn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(upgradeFragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                if (signIn != null) {
                    signIn.booleanValue();
                    NavController controller = NavHostFragment.findNavController(upgradeFragment);
                    // The expression check throws if findNavController returns null, before any
                    // navigation runs.
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(UpgradeFragmentDirections.Companion);
                    // Sign-in opens with an empty email string as its argument, and
                    // R.id.upgrade_fragment is passed alongside the action.
                    NavigationUtil.navigate(controller, R.id.upgrade_fragment, new UpgradeFragmentDirections.ActionUpgradeFragmentToSignInFragment(""));
                    viewModel.statusFlag.setValue(null);
                }
                return;
            }
        }
    }

    /**
     * No value is checked here; an unexpected type only shows up later by landing in the default
     * branch.
     */
    public UpgradeObserver(UpgradeFragment fragment, UpgradeViewModel viewModel, int type) {
        this.type = type;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
