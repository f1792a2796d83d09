/*
 * Single-method view of an instance-id result that exposes only its token string.
 */
package app.instanceid;

@Deprecated
public interface InstanceIdResult {

    String getToken();
}
