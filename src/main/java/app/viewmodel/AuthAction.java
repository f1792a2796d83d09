/*
 * Two account actions, shown in this order; the adapter picks each subtitle by ordinal.
 */
package app.viewmodel;

public enum AuthAction {
    SIGN_UP,
    SIGN_IN,
}
