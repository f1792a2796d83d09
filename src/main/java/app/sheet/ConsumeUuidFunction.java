/*
 * Provides a shared one-argument callback whose invoke only checks that its argument is a non-null
 * UUID and returns Unit.
 */
package app.sheet;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback that accepts an id and does nothing with it.
public final class ConsumeUuidFunction extends Lambda implements Function1 {
    public static final ConsumeUuidFunction INSTANCE = new ConsumeUuidFunction();

    public ConsumeUuidFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-UUID argument fails the cast before the null check.
        Intrinsics.checkNotNullParameter((UUID) obj, "it");
        return Unit.INSTANCE;
    }
}
