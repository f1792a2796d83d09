/*
 * Immutable InstanceIdResult that returns the token string passed as the constructor's second
 * argument.
 */
package app.instanceid;

public final class InstanceIdResultImpl implements InstanceIdResult {

    public final String token;

    public InstanceIdResultImpl(String id, String authToken) {
        token = authToken;
    }

    @Override
    public String getToken() {
        return token;
    }
}
