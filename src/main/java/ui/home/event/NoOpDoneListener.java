/*
 * A callback whose onAction does nothing, for callers that require an ActionCallback.
 */
package ui.home.event;

import app.billing.ActionCallback;

public final class NoOpDoneListener implements ActionCallback {
    @Override public void onAction() {}
}
