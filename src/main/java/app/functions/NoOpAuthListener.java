package app.functions;

import com.google.android.gms.common.api.Api;

/**
 * Marker type with no members. It only satisfies Api.ApiOptions.
 */
public class NoOpAuthListener
        implements
        Api.ApiOptions {
}
