/*
 * Models the rows of the export list: a person row that can be selected, and an on/off option
 * switch, each with a click callback. Each row exposes a stable id that ignores its changeable
 * fields, while equals and hashCode cover all fields. As a result, two rows with the same id can
 * still compare unequal when their content changes.
 */
package ui.export;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.billing.ActionCallback;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.course.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExportListItem {

    public ExportListItem() {
    }

    /**
     * Identifies a row independently of its changing content; each subclass fixes it at
     * construction.
     */
    public abstract String getStableId();

    /**
     * Only delegates to the no-argument constructor; both subclasses call it with a null marker.
     */
    public ExportListItem(DefaultConstructorMarker marker) {
        this();
    }

    public final static class PersonItem extends ExportListItem {

        public final AuthActionClickListener listener;

        public final PersonInfo personInfo;

        public final boolean isSelected;

        public final String stableId;

        public PersonItem(AuthActionClickListener listener, PersonInfo personInfo, boolean isSelected) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(listener, "clickListener");
            Intrinsics.checkNotNullParameter(personInfo, "personInfo");
            this.listener = listener;
            this.personInfo = personInfo;
            this.isSelected = isSelected;
            // The id leaves out isSelected, so selecting or deselecting a person keeps the same
            // stable id while equals reports a change.
            String personId = personInfo.id.toString();
            Intrinsics.checkNotNullExpressionValue(personId, "personInfo.id.toString()");
            this.stableId = personId;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExportListItem.PersonItem)) {
                return false;
            } else {
                ExportListItem.PersonItem that = (ExportListItem.PersonItem) other;
                if (!Intrinsics.areEqual(this.listener, that.listener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.personInfo, that.personInfo)) {
                    return false;
                } else {
                    return this.isSelected == that.isSelected;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the 31-based combination, with the flag added as 1 or 0. For a listener hash of
            // 2, a personInfo hash of 5 and selected set to true, it gives (2*31 + 5)*31 + 1 =
            // 2078.
            int result = this.listener.hashCode() * 31;
            result = (this.personInfo.hashCode() + result) * 31;
            int selected = this.isSelected ? 1 : 0;
            return result + (selected != 0 ? 1 : selected);
        }

        @Override
        public String toString() {
            return new StringBuilder("PersonItem(clickListener=").append(this.listener).append(", personInfo=")
                    .append(this.personInfo).append(", isSelected=").append(this.isSelected).append(')').toString();
        }
    }

    public final static class SwitchItem extends ExportListItem {

        public final ActionCallback listener;

        public final String optionTitle;

        public final boolean isEnabled;

        public final String stableId;

        public SwitchItem(ActionCallback clickListener, String optionTitleText, boolean isEnabled) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            this.listener = clickListener;
            // The option title doubles as the stable id, so two switches with the same title share
            // an id; the title is the only constructor argument not checked for null.
            this.optionTitle = optionTitleText;
            this.isEnabled = isEnabled;
            this.stableId = optionTitleText;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExportListItem.SwitchItem)) {
                return false;
            } else {
                ExportListItem.SwitchItem that = (ExportListItem.SwitchItem) other;
                if (!Intrinsics.areEqual(this.listener, that.listener)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.optionTitle, that.optionTitle)) {
                    return false;
                } else {
                    return this.isEnabled == that.isEnabled;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.listener.hashCode() * 31;
            // The enabled flag is added last as 1 or 0, after the title has been folded into the
            // running hash.
            result = HashCombiner.combine(this.optionTitle, result, 31);
            int enabled = this.isEnabled ? 1 : 0;
            return result + (enabled != 0 ? 1 : enabled);
        }

        @Override
        public String toString() {
            return new StringBuilder("SwitchItem(clickListener=").append(this.listener)
                    .append(", optionTitleText=").append(this.optionTitle).append(", isEnabled=").append(this.isEnabled).append(')').toString();
        }
    }

}
