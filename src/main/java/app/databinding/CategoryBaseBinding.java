/*
 * Base binding for a row of three discipline category radio buttons (skeet, sporting clays, trap)
 * with two bindable values: an AuthActionClickListener and the selected Discipline.Category.
 * Subclasses implement both setters, the getters read the protected fields back, and the static
 * inflate builds the row from its layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.discipline.Discipline;

public abstract class CategoryBaseBinding extends ViewDataBinding {

    public static final int VERSION_PLACEHOLDER = 0;

    public final RadioButton trapButton;
    public final RadioButton sportingButton;
    public final RadioButton skeetButton;
    /**
     * These fields are protected so subclass setters can write them. Both getters return null
     * until a setter has run.
     */
    protected AuthActionClickListener viewModel;
    protected Discipline.Category category;

    public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup disciplineCategoryRadioGroup
        , android.widget.RadioButton disciplineCategorySkeetRadioButton
        , android.widget.RadioButton disciplineCategorySportingClaysRadioButton
        , android.widget.RadioButton disciplineCategoryTrapRadioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeetButton = disciplineCategorySkeetRadioButton;
        this.sportingButton = disciplineCategorySportingClaysRadioButton;
        this.trapButton = disciplineCategoryTrapRadioButton;
    }
    public abstract void setViewModel(AuthActionClickListener viewModel);
    public abstract void setCategory(Discipline.Category category);

    /**
     * DataBindingUtil creates the binding registered for this layout, and the generic return is
     * cast to CategoryBaseBinding, so the layout must map to a subclass of it.
     */
    public static CategoryBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_summary_discipline_category, root, attachToRoot);
    }
    public AuthActionClickListener getViewModel() { return viewModel; }
    public Discipline.Category getCategory() { return category; }
}
