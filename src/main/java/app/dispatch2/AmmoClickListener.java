/*
 * Forwards a tap on one ammo row to the adapter's onSelected callback, passing the ammo string
 * captured when this listener was built.
 */
package app.dispatch2;

import app.billing.ActionCallback;

public final class AmmoClickListener implements ActionCallback {
    public final String ammo;
    public final AmmoAdapter viewModel;

    @Override
    public void onAction() {
        this.viewModel.onSelected.invoke(this.ammo);
    }

    public AmmoClickListener(AmmoAdapter viewModel, String ammo) {
        this.viewModel = viewModel;
        this.ammo = ammo;
    }
}
