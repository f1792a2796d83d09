package app.sharecode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * A single shared one-argument function that requires a non-null UUID, ignores it and returns
 * Unit. It serves as a fixed no-op wherever a UUID callback is expected.
 */
public final class UuidIgnoringAction extends Lambda implements Function1 {
    public static final UuidIgnoringAction INSTANCE = new UuidIgnoringAction();

    @Override
    public Object invoke(Object obj) {
        // A non-UUID argument fails at the cast with ClassCastException, and a null one is
        // rejected by the null check.
        Intrinsics.checkNotNullParameter((UUID) obj, "it");
        return Unit.INSTANCE;
    }

    public UuidIgnoringAction() {
        // Declares an arity of 1 to the Kotlin Lambda base.
        super(1);
    }
}
