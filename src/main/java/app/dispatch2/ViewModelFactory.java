/*
 * Builds one of two ViewModels for the new round score flow from the same application, database
 * and score, choosing by the type fixed at construction. Type 0 yields the ammo ViewModel and any
 * other value yields the gun ViewModel. create throws IllegalArgumentException when the requested
 * class cannot accept the chosen one.
 */
package app.dispatch2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pellavan.android.data.model.score.Score;

import app.dao.SyncDao;

import app.newround.gunscore.NewRoundScoreGunViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SyncDao database;
    public final Score score;
    public final int type;

    public ViewModelFactory(Application application, SyncDao database, Score score, int type) {
        this.type = type;
        // Both branches do the same work: database and score must be non-null, while application
        // is stored unchecked.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(score, "score");
                this.application = application;
                this.database = database;
                this.score = score;
                return;
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                Intrinsics.checkNotNullParameter(score, "score");
                this.application = application;
                this.database = database;
                this.score = score;
                return;
        }
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom lets a caller ask for a supertype such as ViewModel itself and
                // still receive the concrete ammo ViewModel.
                if (!modelClass.isAssignableFrom(NewRoundScoreAmmoViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return (T) new NewRoundScoreAmmoViewModel(this.application, this.database, this.score);
            // Any type other than 0, including 1, reaches this branch.
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (!modelClass.isAssignableFrom(NewRoundScoreGunViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return (T) new NewRoundScoreGunViewModel(this.application, this.database, this.score);
        }
    }
}
