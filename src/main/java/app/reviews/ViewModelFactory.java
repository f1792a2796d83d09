/*
 * Creates view models that need constructor arguments, with one class covering five screens picked
 * by which constructor was used. Each constructor records a kind number and two arguments in the
 * untyped first and second fields. create switches on kind and checks that the requested class is
 * assignable from the one view model that kind can build. It then casts first and second back to
 * that view model's constructor types. Asking a factory for any other class throws
 * IllegalArgumentException.
 */
package app.reviews;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import app.galbeza.StationEditViewModel;
import app.sharecode.EventShareViewModel;
import app.ui.bridge.ScoreEditViewModel;
import app.ui.editstation.ShotEditViewModel;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;
import com.pellavan.android.util.BillingManager;

import java.util.List;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Values 0 to 4, set only by the constructors: 0 upgrade, 1 station edit, 2 score edit, 3 shot
     * edit, 4 event share.
     */
    public final int kind;
    /**
     * Untyped so that one pair of fields serves every kind; their real types are fixed by the
     * constructor that set kind.
     */
    public final Object first;
    public final Object second;

    /**
     * The Application arguments, the billing feature and the shots list are never null-checked,
     * while the course, station, score and event arguments are.
     */
    public ViewModelFactory(Application application, BillingManager.BillingFeature feature) {
        this.kind = 0;
        this.first = application;
        this.second = feature;
    }


    public ViewModelFactory(Course course, Station station) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(course, "course");
        Intrinsics.checkNotNullParameter(station, "station");
        this.first = course;
        this.second = station;
    }

    public ViewModelFactory(Application application, Score score) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(score, "score");
        this.first = application;
        this.second = score;
    }

    /**
     * shots is a raw List passed unchecked to ShotEditViewModel.
     */
    public ViewModelFactory(Station station, List shots) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(station, "station");
        this.first = station;
        this.second = shots;
    }

    public ViewModelFactory(Application application, Event event) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(event, "event");
        this.first = application;
        this.second = event;
    }

    /**
     * isAssignableFrom accepts the exact class or any supertype, so asking a kind 0 factory for
     * ViewModel itself also returns a new UpgradeViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(UpgradeViewModel.class)) {
                    // The unchecked cast to T holds because modelClass was just shown to be a
                    // supertype of the created class.
                    return (T) new UpgradeViewModel((Application)this.first, (BillingManager.BillingFeature)this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(StationEditViewModel.class)) {
                    return (T) new StationEditViewModel((Course)this.first,
                            (Station)this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

            case 2:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(ScoreEditViewModel.class)) {
                    return (T) new ScoreEditViewModel((Application)this.first,
                            (Score)this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

            case 3:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(ShotEditViewModel.class)) {
                    return (T) new ShotEditViewModel((Station)this.first,
                            (List)this.second);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

            // Kind 4 leaves the switch and reaches the event-share code below; since the
            // constructors set kind only to 0 through 4, no other value gets there.
            default:
                break;
        }
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(EventShareViewModel.class)) {
            return (T) new EventShareViewModel((Application)this.first,
                    (Event)this.second);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
