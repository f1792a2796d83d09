/*
 * A one-argument function that casts its input to UUID, throws if it is null, and otherwise only
 * returns Unit. INSTANCE is a shared instance.
 */
package ui.home.event;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UuidConsumer extends Lambda implements Function1 {
    public static final UuidConsumer INSTANCE = new UuidConsumer();
    public UuidConsumer() { super(1); }
    @Override
    public Object invoke(Object p) { Intrinsics.checkNotNullParameter((UUID) p, "it"); return Unit.INSTANCE; }
}
