/*
 * Security levels, from none through integrity to privacy plus integrity.
 */
package app.rpc;

public enum SecurityLevel {
    NONE,
    INTEGRITY,
    PRIVACY_AND_INTEGRITY
}
