/*
 * Rebuilds a spinner's adapter whenever its observed option list changes, putting the localized
 * all string first. Position 0 then means no restriction, and option i sits at position i + 1.
 * SelectionObserver relies on that offset when it selects a value in the same spinner.
 */
package zenlaLin;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.pellavan.android.R;
import com.pellavan.android.ui.people.person.filter.FilterFragment;

import app.databinding.BaseFormBinding;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Fills a spinner with "all" followed by the observed options: type 0 the fourth spinner, any other type the first.
 */
public final class SpinnerAdapterBinder implements Observer<Object> {

    public final BaseFormBinding binding;

    public final Context context;

    public final int type;

    public SpinnerAdapterBinder(BaseFormBinding baseFormBinding, Context context, int type) {
        this.type = type;
        this.binding = baseFormBinding;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast happens before the switch, so a non-List value fails with ClassCastException
        // for either type.
        List list = (List) obj;
        switch (this.type) {
            case 0:
                BaseFormBinding binding = this.binding;
                Context context = this.context;
                int defaultIndex = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(context, "$context");
                // A null list leaves the current adapter in place. An empty list still yields a
                // one-entry adapter holding just the all string.
                if (list != null) {
                    // plus builds a new list, so the observed list is not modified; two options
                    // become three entries, with the first option at position 1.
                    binding.fourthSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, CollectionsKt.plus(NavigationUtil.listOf(context.getString(R.string.all)), list)));
                    return;
                }
                return;
            default:
                BaseFormBinding binding2 = this.binding;
                Context context2 = this.context;
                int defaultIndex2 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                Intrinsics.checkNotNullParameter(context2, "$context");
                if (list != null) {
                    binding2.firstSpinner.setAdapter(new ArrayAdapter(context2, android.R.layout.simple_spinner_dropdown_item, CollectionsKt.plus(NavigationUtil.listOf(context2.getString(R.string.all)), list)));
                    return;
                }
                return;
        }
    }
}
