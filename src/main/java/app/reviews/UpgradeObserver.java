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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.pellavan.android.R;
import com.pellavan.android.ui.account.upgrade.UpgradeFragment;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;
import com.pellavan.android.util.BillingManager;

import app.navigation.NavigationUtil;

import j1.w_2;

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

import p1.c_2;
import p1.d_2;
import p1.p_2;
import p1.u_2;
import p1.x_2;

/**
 * Handles one LiveData event of the upgrade screen, chosen by type: 0 is a purchase request
 * carrying a SKU string, 1 is upgrade success, 2 is a message, 3 is a URL, and any other value is
 * a sign-in request. Every branch ignores a null value.
 */
public final class UpgradeObserver implements Observer {
    public final int type;
    public final UpgradeFragment fragment;
    public final UpgradeViewModel viewModel;

    /**
     * obj is cast to the type its branch expects, so wiring an observer to an event of another
     * value type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                String sku = (String) obj;
                w_2.g(fragment, "this$0");
                w_2.g(viewModel, "$viewModel");
                if (sku != null) {
                    // A null activity skips the purchase, but the event is still passed to j(null)
                    // at the end of this branch.
                    Activity activity = fragment.f();
                    if (activity != null) {
                        BillingManager billingManager = viewModel.billingManager;
                        Objects.requireNonNull(billingManager);
                        // A SKU missing from billingManager.skuDetails is dropped without an
                        // error, and purchaseInProgress is left unchanged.
                        SkuDetails skuDetails = billingManager.skuDetails.get(sku);
                        if (skuDetails != null) {
                            // This is set before the readiness checks, so every failure below must
                            // report through onBillingError.
                            viewModel.purchaseInProgress.setValue(Boolean.TRUE);
                            BillingManager billingManager2 = viewModel.billingManager;
                            Objects.requireNonNull(billingManager2);
                            BillingClient billingClient = billingManager2.billingClient;
                            // If w_2.u returns, `throw null` raises a NullPointerException, so the
                            // purchase never continues with a null client.
                            if (billingClient == null) {
                                w_2.u("billingClient");
                                throw null;
                            } else if (!billingClient.isReady()) {
                                Log.e("BillingManager", "purchase: BillingClient is not ready");
                                viewModel.onBillingError(new BillingManager.NotConnectedException());
                            } else if (!w_2.b(skuDetails.getType(), "subs") || billingManager2.isSubscriptionSupported()) {
                                // The listener is set before the flow starts, so results from this
                                // launch reach this view model.
                                billingManager2.purchaseListener = viewModel;
                                // The list holds exactly one SKU here. The empty check and the
                                // size > 1 block below only apply if more SKUs are added.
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
                                if (skuDetailsList.size() > 1) {
                                    SkuDetails firstDetails = skuDetailsList.get(0);
                                    String firstType = firstDetails.getType();
                                    int size2 = skuDetailsList.size();
                                    for (int i = 0; i < size2; i++) {
                                        SkuDetails otherDetails = skuDetailsList.get(i);
                                        // A mismatch is allowed whenever either SKU is
                                        // play_pass_subs. For example, ["subs", "play_pass_subs"]
                                        // passes, while ["subs", "inapp"] throws.
                                        if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstType.equals(otherDetails.getType())) {
                                            throw new IllegalArgumentException("SKUs should have the same type.");
                                        }
                                    }
                                    String firstPackage = firstDetails.d();
                                    int size3 = skuDetailsList.size();
                                    for (int i = 0; i < size3; i++) {
                                        SkuDetails otherDetails = skuDetailsList.get(i);
                                        // The same play_pass_subs exemption applies when d()
                                        // differs from the first SKU's.
                                        if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstPackage.equals(otherDetails.d())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                                c_2 flowParams = new c_2();
                                // This is true for any first SKU with a non-empty d(), and a true
                                // value counts as an extra param in the check at 140.
                                flowParams.a = !skuDetailsList.get(0).d().isEmpty();
                                flowParams.b = null;
                                flowParams.d = null;
                                flowParams.c = null;
                                flowParams.e = 0;
                                flowParams.f = skuDetailsList;
                                flowParams.g = false;
                                // Replacing the intent discards any extras the activity was
                                // started with, so the PROXY_PACKAGE lookup below reads this new
                                // intent.
                                activity.setIntent(new Intent());
                                BillingClient billingClient2 = billingManager2.billingClient;
                                if (billingClient2 == null) {
                                    w_2.u("billingClient");
                                    throw null;
                                }
                                // Any BillingClient that is not a BillingClientImpl throws
                                // ClassCastException here.
                                BillingClientImpl client = (BillingClientImpl) billingClient2;
                                d_2 result;
                                // false once the result has been reported or the flow was started
                                boolean reportResult = true;
                                // The checks run in order, and the first one that fails sets
                                // result: readiness, then h for "subs", then k for extra params,
                                // then r for multiple items.
                                if (client.isReady()) {
                                    ArrayList skuList = new ArrayList<>();
                                    skuList.addAll(flowParams.f);
                                    SkuDetails firstSku = (SkuDetails) skuList.get(0);
                                    String skuType = firstSku.getType();
                                    if (skuType.equals("subs") && !client.h) {
                                        q3.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                        result = p_2.n;
                                    } else if (!(!flowParams.g && flowParams.b == null && flowParams.d == null && flowParams.e == 0 && !flowParams.a) && !client.k) {
                                        q3.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        result = p_2.g;
                                    } else if (skuList.size() <= 1 || client.r) {
                                        // Every `break buyIntent` leaves with result set. Only the
                                        // break at 305 has already reported its result and cleared
                                        // reportResult, so it is not reported twice.
                                        buyIntent:
                                        {
                                            // Joins the SKUs with ", " between items. For example,
                                            // [A, B, C] gives "A, B, C".
                                            String skuNames = "";
                                            for (int i = 0; i < skuList.size(); i++) {
                                                String prefix = String.valueOf(skuNames);
                                                String item = String.valueOf(skuList.get(i));
                                                skuNames = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                                                if (i < skuList.size() - 1) {
                                                    skuNames = String.valueOf(skuNames).concat(", ");
                                                }
                                            }
                                            int length = String.valueOf(skuNames).length();
                                            int length2 = skuType.length();
                                            // 41 is the fixed text: "Constructing buy intent for "
                                            // (28) plus ", item type: " (13). The capacity is only
                                            // a size hint.
                                            q3.a_2.e("BillingClient", new StringBuilder(length + 41 + length2).append("Constructing buy intent for ").append(skuNames).append(", item type: ").append(skuType).toString());
                                            Handler handler;
                                            Callable callable;
                                            // Without client.k no bundle is built, and u_2
                                            // receives only the first SKU and its type.
                                            if (client.k) {
                                                boolean pendingPurchasesEnabled = client.m;
                                                boolean pendingPurchasesSupported = client.s;
                                                String libraryVersion = client.b;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = flowParams.e;
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.d);
                                                }
                                                if (flowParams.g) {
                                                    bundle.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Both flags must be true for enablePendingPurchases
                                                // to be sent.
                                                if (pendingPurchasesEnabled && pendingPurchasesSupported) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                // offerIdTokens, offerIds, offerTypes and
                                                // serializedDocIds each get one entry per SKU ("" or
                                                // 0 when absent), so index i matches skuList index
                                                // i. skuDetailsTokens only gets non-empty tokens, so
                                                // its indices can drift.
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> offerIds = new ArrayList<>();
                                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                                int skuCount = skuList.size();
                                                boolean hasOfferIdTokens = false;
                                                boolean hasOfferIds = false;
                                                boolean hasOfferTypes = false;
                                                boolean hasSerializedDocIds = false;
                                                for (int i = 0; i < skuCount; i++) {
                                                    SkuDetails item = (SkuDetails) skuList.get(i);
                                                    if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                                        skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                                    }
                                                    String originalJson = item.a;
                                                    String offerIdToken = "";
                                                    try {
                                                        // offer_id_token is read by re-parsing item.a. A
                                                        // JSONException leaves "" in place, so that SKU adds
                                                        // an empty entry instead of failing the launch.
                                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                                    } catch (JSONException e) {
                                                        // the token stays empty
                                                    }
                                                    String offerId = item.b.optString("offer_id");
                                                    int offerType = item.b.optInt("offer_type");
                                                    String serializedDocId = item.b.optString("serializedDocid");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferIds |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(Integer.valueOf(offerType));
                                                    hasOfferTypes |= offerType != 0;
                                                    hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                                    serializedDocIds.add(serializedDocId);
                                                }
                                                // Each list is sent only if at least one entry is
                                                // set. For example, two SKUs where only the second
                                                // has offer_id "x" send ["", "x"].
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (hasOfferIdTokens) {
                                                    // Offer id tokens require client.p. Without it the
                                                    // launch stops with p_2.h, and nothing is sent.
                                                    if (!client.p) {
                                                        result = p_2.h;
                                                        break buyIntent;
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferIds) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferTypes) {
                                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                if (hasSerializedDocIds) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                }
                                                boolean hasPackageName;
                                                // hasPackageName, together with client.q, selects
                                                // API version 15 below.
                                                if (!TextUtils.isEmpty(firstSku.d())) {
                                                    bundle.putString("skuPackageName", firstSku.d());
                                                    hasPackageName = true;
                                                } else {
                                                    hasPackageName = false;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // The first SKU goes to the callable on its own.
                                                // Only SKUs from index 1 on are listed here, so 3
                                                // SKUs give 2 entries in each list.
                                                if (skuList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                    for (int i = 1; i < skuList.size(); i++) {
                                                        additionalSkus.add(((SkuDetails) skuList.get(i)).getSku());
                                                        additionalSkuTypes.add(((SkuDetails) skuList.get(i)).getType());
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        // A proxy package that is not installed is reported
                                                        // as "package not found" instead of failing the
                                                        // launch.
                                                        bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                int apiVersion;
                                                // The order matters: 15 if q and a package name are
                                                // set, else 9 if m, else 7 if g, else 6.
                                                if (client.q && hasPackageName) {
                                                    apiVersion = 15;
                                                } else if (client.m) {
                                                    apiVersion = 9;
                                                } else {
                                                    apiVersion = flowParams.g ? 7 : 6;
                                                }
                                                callable = new x_2(client, apiVersion, firstSku, skuType, flowParams, bundle);
                                                handler = client.c;
                                            } else {
                                                callable = new u_2(client, firstSku, skuType);
                                                handler = client.c;
                                            }
                                            // The same 5000 ms bounds future.get below, which
                                            // throws TimeoutException after 5 s.
                                            Future future = client.f(callable, 5000L, null, handler);
                                            try {
                                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = q3.a_2.a(bundle, "BillingClient");
                                                String debugMessage = q3.a_2.d(bundle, "BillingClient");
                                                // The result is reported at once and reportResult is
                                                // cleared. Because result.a is non-zero,
                                                // onBillingError still fires at 334.
                                                if (responseCode != 0) {
                                                    // 52 is the 41-character prefix plus 11 characters,
                                                    // the longest an int can print ("-2147483648").
                                                    StringBuilder sb2 = new StringBuilder(52);
                                                    sb2.append("Unable to buy item, Error response code: ");
                                                    sb2.append(responseCode);
                                                    q3.a_2.f("BillingClient", sb2.toString());
                                                    result = new d_2();
                                                    result.a = responseCode;
                                                    result.b = debugMessage;
                                                    client.d(result);
                                                    reportResult = false;
                                                    break buyIntent;
                                                }
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                // startActivity is inside the try, so a failure to
                                                // start it is caught below as an exception.
                                                activity.startActivity(intent);
                                            } catch (TimeoutException | CancellationException e) {
                                                // 68 is the fixed text: 50 before the SKU names plus
                                                // 18 for "; try to reconnect".
                                                int skuNamesLength = String.valueOf(skuNames).length();
                                                q3.a_2.f("BillingClient", new StringBuilder(skuNamesLength + 68).append("Time out while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                                                result = p_2.m;
                                                break buyIntent;
                                            } catch (Exception e) {
                                                // 69 is one more than at 311 because "Exception" is
                                                // one character longer than "Time out".
                                                int skuNamesLength = String.valueOf(skuNames).length();
                                                q3.a_2.f("BillingClient", new StringBuilder(skuNamesLength + 69).append("Exception while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                                                result = p_2.l;
                                                break buyIntent;
                                            }
                                            // Reached only after startActivity returns.
                                            // reportResult is cleared because no error is pending.
                                            result = p_2.k;
                                            reportResult = false;
                                        }
                                    } else {
                                        q3.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                        result = p_2.o;
                                    }
                                } else {
                                    result = p_2.l;
                                }
                                if (reportResult) {
                                    client.d(result);
                                }
                                // Any non-zero code from the launch becomes a
                                // LaunchBillingFlowException for the view model.
                                if (result.a != 0) {
                                    viewModel.onBillingError(new BillingManager.LaunchBillingFlowException());
                                }
                            } else {
                                Log.e("BillingManager", "purchase: Subscriptions are not supported on this device");
                                viewModel.onBillingError(new BillingManager.SubscriptionUnsupportedException());
                            }
                        }
                    }
                    // This also runs after an unknown SKU, a missing activity or a reported error.
                    // Only a thrown exception skips it.
                    viewModel.purchaseEvent.setValue(null);
                }
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                Boolean upgraded = (Boolean) obj;
                w_2.g(fragment, "this$0");
                w_2.g(viewModel, "$viewModel");
                if (upgraded != null) {
                    // The Boolean's value is not inspected, so true and false both show the toast
                    // and leave the screen.
                    upgraded.booleanValue();
                    Toast.makeText(fragment.h0(), R.string.successfully_upgraded_to_premium, 1).show();
                    NavHostFragment.findNavController(fragment).i();
                    viewModel.upgradeSuccessEvent.setValue(null);
                }
                return;
            }
            case 2: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                String message = (String) obj;
                w_2.g(fragment, "this$0");
                w_2.g(viewModel, "$viewModel");
                if (message != null) {
                    Toast.makeText(fragment.i(), message, 1).show();
                    viewModel.messageEvent.setValue(null);
                }
                return;
            }
            case 3: {
                Fragment fragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                String url = (String) obj;
                w_2.g(fragment, "this$0");
                w_2.g(viewModel, "$viewModel");
                if (url != null) {
                    // If no app can handle the URL, startActivity throws
                    // ActivityNotFoundException, and the event is not passed to j(null).
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    viewModel.openUrlEvent.setValue(null);
                }
                return;
            }
            // Any type other than 0 to 3 lands here.
            default: {
                UpgradeFragment upgradeFragment = this.fragment;
                UpgradeViewModel viewModel = this.viewModel;
                Boolean signIn = (Boolean) obj;
                w_2.g(upgradeFragment, "this$0");
                w_2.g(viewModel, "$viewModel");
                if (signIn != null) {
                    signIn.booleanValue();
                    NavController controller = NavHostFragment.findNavController(upgradeFragment);
                    w_2.d(controller, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(UpgradeFragmentDirections.Companion);
                    // The email is "" rather than null because
                    // ActionUpgradeFragmentToSignInFragment.hashCode dereferences it.
                    NavigationUtil.navigate(controller, R.id.upgrade_fragment, new UpgradeFragmentDirections.ActionUpgradeFragmentToSignInFragment(""));
                    viewModel.signInEvent.setValue(null);
                }
                return;
            }
        }
    }

    /**
     * type is not validated. Any value outside 0 to 3 selects the sign-in branch.
     */
    public UpgradeObserver(UpgradeFragment fragment, UpgradeViewModel viewModel, int type) {
        this.type = type;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
