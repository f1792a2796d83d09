/*
 * Wraps one Kotlin function and hands it the clicked value from data-bound rows, whether that
 * value is a category, an id, a person or a station. The function's declared parameter type is
 * AuthAction, yet each callback method passes its own argument through a raw Function1 cast. The
 * function given must therefore accept whatever the method that gets called sends it. In the shown
 * methods, type only changes the parameter name that some null checks report.
 */
package app.viewmodel;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.station.Station;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several adapters; {@link #type} selects the caller.
 */
public final class AuthActionClickListener {
    public final int type;
    public final Function1<AuthAction, Unit> clickListener;

    public AuthActionClickListener(Function1 clickListener, int type) {
        this.type = type;
        // Every branch null-checks and stores the same function; case 6 reports a missing argument
        // as edit, and the others report it as clickListener.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 6:
                Intrinsics.checkNotNullParameter(clickListener, "edit");
                this.clickListener = clickListener;
                return;
            case 7:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 8:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 9:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            case 10:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
            default:
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                this.clickListener = clickListener;
                return;
        }
    }

    /**
     * This callback and the others below reject a null argument before the function runs.
     */
    public void onCategoryClick(Discipline.Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        ((Function1) this.clickListener).invoke(category);
    }

    public void onIdClick(UUID uuid) {
        // Type 4 only names the argument scoreId in its null-check message; both branches invoke
        // the function with the same id.
        switch (this.type) {
            case 4: {
                Intrinsics.checkNotNullParameter(uuid, "scoreId");
                ((Function1) this.clickListener).invoke(uuid);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                ((Function1) this.clickListener).invoke(uuid);
                return;
            }
        }
    }

    public void onPersonClick(Person person) {
        Intrinsics.checkNotNullParameter(person, "person");
        ((Function1) this.clickListener).invoke(person);
    }

    public void onStationClick(Station station) {
        // Both branches do the same thing, so type has no effect on station clicks.
        switch (this.type) {
            case 5: {
                Intrinsics.checkNotNullParameter(station, "station");
                ((Function1) this.clickListener).invoke(station);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(station, "station");
                ((Function1) this.clickListener).invoke(station);
                return;
            }
        }
    }
}
