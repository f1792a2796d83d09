package app.billing;

/**
 * One-method click callback that binding classes and list items hold (a row, a button, a menu
 * action). Implementations run the action in onAction.
 */
public interface ActionCallback {
    void onAction();
}
