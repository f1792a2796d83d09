/*
 * Ties one gun name to its adapter, so that firing the action sends that name to the adapter's
 * gun-selection callback.
 */
package app.newround.gunscore;

import app.billing.ActionCallback;

public final class GunClickListener implements ActionCallback {
    public final GunScoreAdapter parent;
    public final String gunName;

    public GunClickListener(GunScoreAdapter parent, String gunName) {
        this.parent = parent;
        this.gunName = gunName;
    }

    /** Hands the gun name to the adapter's selection callback. */
    @Override
    public void onAction() {
        // The callback is read from the parent on each action rather than stored at construction,
        // so it uses whatever the adapter holds at click time.
        parent.getOnGunSelected().invoke(gunName);
    }
}
