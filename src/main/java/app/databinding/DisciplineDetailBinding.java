package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.discipline.Discipline;

import app.discipline.DisciplineController;

/**
 * Base for the discipline detail screen. It exposes a label and value text view for each section
 * plus the variables a subclass binds into them.
 */
public abstract class DisciplineDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;// 0x0
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView creditsText;
    public final TextView creditsValueText;
    public final TextView levelText;
    public final TextView levelValueText;
    public final TextView ownerText;
    public final TextView ownerValueText;
    public final TextView tagsText;
    public final TextView codesText;
    public final TextView durationText;
    public final TextView durationValueText;
    public final TextView sessionsText;
    public final TextView sessionsValueText;
    public final TextView statusText;
    public final TextView statusValueText;
    public final TextView descriptionText;
    public Discipline discipline;
    public String name;
    public String[] tags;
    public String[] codes;
    /**
     * active and enrolled are Boolean objects, so a subclass must treat null as a possible value,
     * not just true or false.
     */
    public Boolean active;
    public Boolean enrolled;
    public DisciplineController sessions;

    /**
     * Arguments are positional, and long runs of TextView make a swap compile silently.
     * statusTextView is stored as statusText. The section layouts, basicInfoLayout and divider are
     * accepted but not stored, so only the text views are reachable as fields.
     */
    public DisciplineDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout basicInfoLayout, TextView titleText, TextView subtitleText, ConstraintLayout creditsLayout, TextView creditsText, TextView creditsValueText, ConstraintLayout levelLayout, TextView levelText, TextView levelValueText, ConstraintLayout ownerLayout, TextView ownerText, TextView ownerValueText, ConstraintLayout tagsLayout, TextView tagsText, TextView codesText, ConstraintLayout durationLayout, TextView durationText, TextView durationValueText, ConstraintLayout sessionsLayout, TextView sessionsText, TextView sessionsValueText, ConstraintLayout statusLayout, TextView statusTextView, TextView statusValueText, TextView descriptionText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.creditsText = creditsText;
        this.creditsValueText = creditsValueText;
        this.levelText = levelText;
        this.levelValueText = levelValueText;
        this.ownerText = ownerText;
        this.ownerValueText = ownerValueText;
        this.tagsText = tagsText;
        this.codesText = codesText;
        this.durationText = durationText;
        this.durationValueText = durationValueText;
        this.sessionsText = sessionsText;
        this.sessionsValueText = sessionsValueText;
        this.statusText = statusTextView;
        this.statusValueText = statusValueText;
        this.descriptionText = descriptionText;
    }

    public abstract void setDiscipline(Discipline discipline);

    public abstract void setName(String name);

    public abstract void setTags(String[] tags);

    public abstract void setCodes(String[] codes);

    public abstract void setActive(Boolean active);

    public abstract void setEnrolled(Boolean enrolled);

    public abstract void setSessions(DisciplineController sessions);

    public static DisciplineDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_skeet_stations, root, attachToRoot);
    }
    public Discipline getDiscipline() { return discipline; }
    public String getName() { return name; }
    public String[] getTags() { return tags; }
    public String[] getCodes() { return codes; }
    public Boolean getActive() { return active; }
    public Boolean getEnrolled() { return enrolled; }
    public DisciplineController getSessions() { return sessions; }
}
