package app.functions;

import api.ApiConfig;

/**
 * Marker type with no members. It only satisfies ApiConfig.Options.
 */
public class NoOpAuthListener
        implements
        ApiConfig.Options {
}
