package app.dispatch2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.u_2;

import com.pellavan.android.data.model.score.Score;

import app.callbacks.TaskMapper;

import app.dao.SyncDao;

import app.lifecycle.LifecycleScope;

import app.util.deque.CoroutineLauncher;

import app.util.deque.EmptyChoice;

import j1.w_2;

import java.util.List;

public final class NewRoundScoreAmmoViewModel extends a_2 {
    public final u_2<String> ammo;
    public final u_2<List<String>> ammoOptions;
    public final LiveData<Boolean> hasAmmo;
    public final u_2<Score> selectedScore;
    public final Score score;
    public final u_2<Boolean> loading;

    public NewRoundScoreAmmoViewModel(Application application, SyncDao database, Score score) {
        super(application);
        w_2.g(application, "application");
        w_2.g(database, "database");
        w_2.g(score, "score");
        this.score = score;
        // ammo starts as an empty string, and the options list starts from the empty choice.
        // hasAmmo is derived from ammo.
        this.ammo = new u_2<>("");
        this.ammoOptions = new u_2<>(EmptyChoice.INSTANCE);
        this.hasAmmo = c0_2.a(this.ammo, TaskMapper.INSTANCE);
        this.selectedScore = new u_2<>();
        this.loading = new u_2<>();
        // Loading starts as soon as the view model is built. The coroutine runs in the view
        // model's own scope and receives the database.
        CoroutineLauncher.launch$default(LifecycleScope.getViewModelScope(this), null, 0, new LoadAmmoCoroutine(database, this, null), 3, null);
    }
}
