/*
 * Turns loaded SKU details into the price text the upgrade screen shows, with one observer per
 * plan chosen by type. Type 0 writes a per-year formatted annual price; any other type writes the
 * three-year price unformatted. A null emission or a null original price falls back to a default
 * price string resource.
 */
package app.reviews;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.pellavan.android.R;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradePriceObserver implements Observer {
    public final int type;
    public final UpgradeViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                UpgradeViewModel upgradeViewModel = this.viewModel;
                SkuDetails skuDetails = (SkuDetails) obj;
                Intrinsics.checkNotNullParameter(upgradeViewModel, "this$0");
                // For example, details whose originalPrice is "$9.99" give price_per_year_format
                // filled with "$9.99", while null details give the formatted default annual
                // string.
                String price = skuDetails == null ? null : skuDetails.getOriginalPrice();
                if (price == null) {
                    price = upgradeViewModel.getContext().getString(R.string.price_premium_annual_default);
                }
                Intrinsics.checkNotNullExpressionValue(price, "details?.originalPrice\n …e_premium_annual_default)");
                String string = upgradeViewModel.getContext().getString(R.string.price_per_year_format, price);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…e_per_year_format, price)");
                upgradeViewModel.annualPrice.setValue(string);
                return;
            default:
                UpgradeViewModel upgradeViewModel2 = this.viewModel;
                SkuDetails skuDetails2 = (SkuDetails) obj;
                Intrinsics.checkNotNullParameter(upgradeViewModel2, "this$0");
                // Unlike the annual branch, this price is stored without the per-year format.
                String threeYearPrice = skuDetails2 == null ? null : skuDetails2.getOriginalPrice();
                if (threeYearPrice == null) {
                    threeYearPrice = upgradeViewModel2.getContext().getString(R.string.price_premium_three_year_default);
                }
                Intrinsics.checkNotNullExpressionValue(threeYearPrice, "details?.originalPrice\n …emium_three_year_default)");
                upgradeViewModel2.threeYearPrice.setValue(threeYearPrice);
                return;
        }
    }

    /**
     * Only the view model is kept; the type chooses which price field each emission updates.
     */
    public UpgradePriceObserver(UpgradeViewModel upgradeViewModel, int type) {
        this.type = type;
        this.viewModel = upgradeViewModel;
    }
}
