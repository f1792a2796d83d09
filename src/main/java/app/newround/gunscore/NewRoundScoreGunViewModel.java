/*
 * Holds the state of the gun-selection screen for one Score. It exposes the gun name being typed,
 * the list of earlier gun names, whether the typed name is valid, the chosen score and a loading
 * flag. Validity is derived from the typed name, and the list of earlier names is filled by work
 * started in the constructor.
 */
package app.newround.gunscore;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.dao.SyncDao;
import app.util.deque.CoroutineLauncher;
import kotlin.collections.CollectionsKt;

import com.pellavan.android.data.model.score.Score;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class NewRoundScoreGunViewModel extends AndroidViewModel {
    public final MutableLiveData<String> gunName;
    public final MutableLiveData<List<String>> gunNames;
    public final LiveData<Boolean> isNameValid;
    public final Score score;
    public final MutableLiveData<Score> selectedScore;
    public final MutableLiveData<Boolean> isLoading;

    /**
     * The constructor must set up every LiveData field before it launches the fetch, because the
     * launched work receives this and may update them.
     */
    public NewRoundScoreGunViewModel(@NonNull Application application, @NonNull SyncDao database, @NonNull Score score) {
        super(application);
        this.score = score;
        gunName = new MutableLiveData("");
        gunNames = new MutableLiveData(CollectionsKt.emptyList());
        // gunName starts as "", so isNameValid starts false. It turns true as soon as gunName
        // holds a non-empty string.
        isNameValid = Transformations.map((LiveData) gunName, ScoreMapper2.NON_EMPTY_STRING);
        // selectedScore and isLoading start with no value, so observers get nothing until they are
        // first set.
        selectedScore = new MutableLiveData();
        isLoading = new MutableLiveData();
        // The work runs in the ViewModel's own scope, so it is cancelled when the ViewModel is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new FetchOldGunsContinuation(database, this, null), 3, null);
    }
}
