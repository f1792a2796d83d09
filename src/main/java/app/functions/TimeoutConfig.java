package app.functions;

import java.util.concurrent.TimeUnit;

/**
 * Holds a mutable TimeUnit that each new instance sets to seconds.
 */
public class TimeoutConfig {
    public static final TimeUnit DEFAULT_UNIT = TimeUnit.SECONDS;

    public TimeUnit unit;

    public TimeoutConfig(){
        unit = DEFAULT_UNIT;

    }

    }
