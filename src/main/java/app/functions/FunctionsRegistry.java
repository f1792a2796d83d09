package app.functions;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import core.AuthTokenProvider;

/**
 * Keeps the context, context provider and options from which CloudFunctions instances are made,
 * along with a map for instances keyed by string that starts out empty.
 */
public class FunctionsRegistry {

    public final Map<String, CloudFunctions> instances = new HashMap<>();

    public final Context context;

    public final ContextProvider contextProvider;

    public final AuthTokenProvider options;

    public FunctionsRegistry(
            Context context,
            ContextProvider contextProvider,
            AuthTokenProvider options) {
        this.context = context;
        this.contextProvider = contextProvider;
        this.options = options;
    }

}
