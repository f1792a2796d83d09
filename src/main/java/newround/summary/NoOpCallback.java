/*
 * Implements the action callback with an onAction that does nothing at all.
 */
package newround.summary;

import app.billing.ActionCallback;

public final class NoOpCallback implements ActionCallback {

    @Override
    public void onAction() {}
}
