package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Built with arity 0. invoke() always hands selectedSheet the same sheet reference captured at
 * construction.
 */
public final class SheetUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final SheetViewModel owner;
    public final Sheet sheet;

    public SheetUpdateAction(SheetViewModel owner, Sheet sheet) {
        super(0);
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public Unit invoke() {
        this.owner.getSelectedSheet().setValue(this.sheet);
        return Unit.INSTANCE;
    }
}
