/*
 * Defines the binding contract for a row that shows a title and five station labels. Its variables
 * are a discipline, a controller, label and tag-name arrays, and two nullable flags. The static
 * inflate helper builds the concrete binding for the list_item_stats_trap_stations layout through
 * DataBindingUtil. Callers then set variables through the abstract setters, and the getters read
 * back the m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.discipline.Discipline;

import app.discipline.DisciplineController;

public abstract class DisciplineDetailBinding2 extends ViewDataBinding {
    public static final int INITIAL_STATE;
    @NonNull
    public final TextView stationFiveText;
    public String mTitle;
    @NonNull
    public final TextView titleText;
    public String[] mLabels;
    public String[] mTagNames;
    /**
     * Selected and visible are boxed Booleans, so they can be null as well as true or false, and
     * the getters return them unchanged.
     */
    public Boolean mSelected;
    public Boolean mVisible;
    @NonNull
    public final TextView stationOneText;
    @NonNull
    public final TextView stationThreeText;
    @NonNull
    public final TextView stationFourText;
    public Discipline mDiscipline;
    @NonNull
    public final TextView stationTwoText;
    public DisciplineController mDataModel;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * The five ConstraintLayouts and view2 are accepted but not stored. The six text views are
     * kept as the five station labels and titleText.
     */
    public DisciplineDetailBinding2(Object object, View view, int n, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2,
                                    ConstraintLayout constraintLayout3, TextView textView3, ConstraintLayout constraintLayout4, TextView textView4, ConstraintLayout constraintLayout5,
                                    TextView textView5, TextView textView6, View view2) {
        super(object, view, n);
        // The text views arrive out of station order: the first becomes station five, the second
        // station four, the third station one, the fourth station three and the fifth station two.
        this.stationFiveText = textView;
        this.stationFourText = textView2;
        this.stationOneText = textView3;
        this.stationThreeText = textView4;
        this.stationTwoText = textView5;
        this.titleText = textView6;
    }

    public abstract void setTagNames(@Nullable String[] tagNames);

    public abstract void setLabels(@Nullable String[] labels);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDataModel(@Nullable DisciplineController dataModel);

    public abstract void setDiscipline(@Nullable Discipline discipline);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setVisible(@Nullable Boolean visible);

    /**
     * Delegates to DataBindingUtil.inflate, which inflates the layout and returns its binding.
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    public static DisciplineDetailBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_trap_stations, root, attachToRoot);
    }
    public String[] getTagNames() { return mTagNames; }
    public String[] getLabels() { return mLabels; }
    public String getTitle() { return mTitle; }
    public DisciplineController getDataModel() { return mDataModel; }
    public Discipline getDiscipline() { return mDiscipline; }
    public Boolean getSelected() { return mSelected; }
    public Boolean getVisible() { return mVisible; }
}
