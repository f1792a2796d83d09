package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import ea.r_2;

import na.a_2;

import kotlin.jvm.internal.k_2;

/**
 * Built with arity 0. b() always hands sheetState the sheet reference captured at construction.
 */
public final class SheetRemoveAction extends k_2 implements a_2 {
    public final SheetViewModel owner;
    public final Sheet sheet;

    public SheetRemoveAction(SheetViewModel owner, Sheet sheet) {
        super(0);
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public Object b() {
        this.owner.sheetState.j(this.sheet);
        return r_2.a;
    }
}
