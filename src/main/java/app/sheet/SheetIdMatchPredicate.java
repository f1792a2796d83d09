package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import j1.w_2;

import na.l_2;

import kotlin.jvm.internal.k_2;

/**
 * Built with arity 1. invoke matches a candidate by its id alone, not by whole-object equality.
 */
public final class SheetIdMatchPredicate extends k_2 implements l_2 {
    public final Sheet sheet;

    public SheetIdMatchPredicate(Sheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object item) {
        Sheet candidate = (Sheet) item;
        w_2.g(candidate, "it");
        return w_2.b(candidate.getId(), this.sheet.getId());
    }
}
