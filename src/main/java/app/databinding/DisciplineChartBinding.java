package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pellavan.android.data.model.discipline.Discipline;

/**
 * Base for a row with a line chart under a title. Only lineChart and titleView are kept as fields. The
 * setters are left to subclasses.
 */
public abstract class DisciplineChartBinding extends ViewDataBinding {
    public final LineChart lineChart;
    public final TextView titleView;
    public static final int VIEW_TYPE = 0;
    public String mHeader;
    public boolean mExpanded;

    public DisciplineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LineChart chart, TextView titleView, View expandView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = chart;
        this.titleView = titleView;
    }

    public abstract void setDiscipline(Discipline discipline);

    public abstract void setHeader(String header);

    public abstract void setExpanded(boolean expanded);

    public abstract void setLoading(boolean loading);

    public String getHeader() { return mHeader; }
    public boolean getExpanded() { return mExpanded; }
}
