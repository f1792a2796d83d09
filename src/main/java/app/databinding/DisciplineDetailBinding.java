/*
 * Holds the views and variables of a data-bound layout that shows a discipline. Seventeen TextView
 * references are captured once at construction, and seven mutable variables (a Discipline, a name,
 * tag and code arrays, two Boolean flags and a DisciplineController) are set by subclasses through
 * the abstract setters and read back through the getters. inflate builds an instance from a layout
 * resource through DataBindingUtil. The variable fields are public, so a direct write bypasses
 * whatever the subclass setter does with the new value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.discipline.Discipline;

import app.discipline.DisciplineController;

public abstract class DisciplineDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;// 0x0
    public final TextView stationEightTagTextView;
    public final TextView stationEightCodeTextView;
    public final TextView stationFiveTagTextView;
    public final TextView stationFiveCodeTextView;
    public final TextView stationFourTagTextView;
    public final TextView stationFourCodeTextView;
    public final TextView stationOneTagTextView;
    public final TextView stationOneCodeTextView;
    public final TextView stationSevenTagTextView;
    public final TextView stationSevenCodeTextView;
    public final TextView stationSixTagTextView;
    public final TextView stationSixCodeTextView;
    public final TextView stationThreeTagTextView;
    public final TextView stationThreeCodeTextView;
    public final TextView stationTwoTagTextView;
    public final TextView stationTwoCodeTextView;
    public final TextView nameTextView;
    public Discipline discipline;
    public String name;
    public String[] tags;
    public String[] codes;
    /**
     * Boxed Booleans, so active and enrolled can be null as well as true or false; anything that
     * reads them must handle the null case.
     */
    public Boolean active;
    public Boolean enrolled;
    public DisciplineController sessions;

    /**
     * Arguments are positional, and long runs of TextView make a swap compile silently.
     * statusTextView is stored as stationTwoTagTextView. The section layouts, basicInfoLayout and
     * divider are accepted but not stored, so only the text views are reachable as fields.
     */
    public DisciplineDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout basicInfoLayout, TextView titleText, TextView subtitleText, ConstraintLayout creditsLayout, TextView creditsText, TextView creditsValueText, ConstraintLayout levelLayout, TextView levelText, TextView levelValueText, ConstraintLayout ownerLayout, TextView ownerText, TextView ownerValueText, ConstraintLayout tagsLayout, TextView tagsText, TextView codesText, ConstraintLayout durationLayout, TextView durationText, TextView durationValueText, ConstraintLayout sessionsLayout, TextView sessionsText, TextView sessionsValueText, ConstraintLayout statusLayout, TextView statusTextView, TextView statusValueText, TextView descriptionText, View divider) {
        super(bindingComponent, root, localFieldCount);
        // Each station pair receives the label and value views of one section: eight gets title
        // and subtitle, five credits, four level, one owner, seven tags and codes, six duration
        // and three sessions.
        this.stationEightTagTextView = titleText;
        this.stationEightCodeTextView = subtitleText;
        this.stationFiveTagTextView = creditsText;
        this.stationFiveCodeTextView = creditsValueText;
        this.stationFourTagTextView = levelText;
        this.stationFourCodeTextView = levelValueText;
        this.stationOneTagTextView = ownerText;
        this.stationOneCodeTextView = ownerValueText;
        this.stationSevenTagTextView = tagsText;
        this.stationSevenCodeTextView = codesText;
        this.stationSixTagTextView = durationText;
        this.stationSixCodeTextView = durationValueText;
        this.stationThreeTagTextView = sessionsText;
        this.stationThreeCodeTextView = sessionsValueText;
        this.stationTwoTagTextView = statusTextView;
        this.stationTwoCodeTextView = statusValueText;
        // nameTextView is assigned the descriptionText argument, not a dedicated name view.
        this.nameTextView = descriptionText;
    }

    public abstract void setDiscipline(Discipline discipline);

    public abstract void setName(String name);

    public abstract void setTags(String[] tags);

    public abstract void setCodes(String[] codes);

    public abstract void setActive(Boolean active);

    public abstract void setEnrolled(Boolean enrolled);

    public abstract void setSessions(DisciplineController sessions);

    /**
     * Delegates to DataBindingUtil.inflate with the list_item_stats_skeet_stations layout.
     * attachToRoot keeps its LayoutInflater meaning, and the instance returned is the
     * implementation data binding registers for that layout.
     */
    public static DisciplineDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_skeet_stations, root, attachToRoot);
    }
    /**
     * Each getter returns the last value stored in its field, which is null until a setter or a
     * direct write assigns it.
     */
    public Discipline getDiscipline() { return discipline; }
    public String getName() { return name; }
    public String[] getTags() { return tags; }
    public String[] getCodes() { return codes; }
    public Boolean getActive() { return active; }
    public Boolean getEnrolled() { return enrolled; }
    public DisciplineController getSessions() { return sessions; }
}
