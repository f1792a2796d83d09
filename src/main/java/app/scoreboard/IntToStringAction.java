/*
 * Stateless Kotlin function that turns a Number argument into the decimal text of its int value;
 * one shared instance serves every caller.
 */
package app.scoreboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IntToStringAction extends Lambda implements Function1 {
    public static final IntToStringAction INSTANCE = new IntToStringAction();

    public IntToStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        int value = ((Number) o).intValue();
        return String.valueOf(value);
    }


}
