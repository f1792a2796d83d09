/*
 * Holds the state for choosing ammo for a score: the entered ammo text, the offered options, a
 * derived hasAmmo flag, the selected score and a loading flag. The constructor assigns every
 * LiveData first and then launches a coroutine on the ViewModel scope, passing it the database and
 * this ViewModel.
 */
package app.dispatch2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.pellavan.android.data.model.score.Score;

import app.callbacks.TaskMapper;

import app.dao.SyncDao;

import app.util.deque.CoroutineLauncher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class NewRoundScoreAmmoViewModel extends AndroidViewModel {
    public final MutableLiveData<String> ammo;
    public final MutableLiveData<List<String>> ammoOptions;
    public final LiveData<Boolean> hasAmmo;
    public final MutableLiveData<Score> selectedScore;
    public final Score score;
    public final MutableLiveData<Boolean> loading;

    public NewRoundScoreAmmoViewModel(Application application, SyncDao database, Score score) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(score, "score");
        this.score = score;
        this.ammo = new MutableLiveData<>("");
        this.ammoOptions = new MutableLiveData<>(CollectionsKt.emptyList());
        // hasAmmo is recomputed through TaskMapper.CASE_29 whenever ammo changes and has no setter
        // of its own.
        this.hasAmmo = Transformations.map(this.ammo, TaskMapper.CASE_29);
        this.selectedScore = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        // Launched last, after all fields are assigned, because the coroutine receives this
        // ViewModel.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new LoadAmmoCoroutine(database, this, null), 3, null);
    }
}
