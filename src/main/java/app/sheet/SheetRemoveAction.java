package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Built with arity 0. invoke() always hands sheetState the sheet reference captured at construction.
 */
public final class SheetRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final SheetViewModel owner;
    public final Sheet sheet;

    public SheetRemoveAction(SheetViewModel owner, Sheet sheet) {
        super(0);
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public Unit invoke() {
        this.owner.getSheetState().setValue(this.sheet);
        return Unit.INSTANCE;
    }
}
