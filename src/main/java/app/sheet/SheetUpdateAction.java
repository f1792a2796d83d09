package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import ea.r_2;

import na.a_2;

import kotlin.jvm.internal.k_2;

/**
 * Built with arity 0. b() always hands selectedSheet the same sheet reference captured at
 * construction.
 */
public final class SheetUpdateAction extends k_2 implements a_2 {
    public final SheetViewModel owner;
    public final Sheet sheet;

    public SheetUpdateAction(SheetViewModel owner, Sheet sheet) {
        super(0);
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public Object b() {
        this.owner.selectedSheet.j(this.sheet);
        return r_2.a;
    }
}
