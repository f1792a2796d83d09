/*
 * Holds the two navigation arguments for the gun-selection screen, a Score and a navigation graph
 * id, and rebuilds them from a Bundle. fromBundle checks each argument in a fixed order: the score
 * key must exist, Score must be Parcelable or Serializable, the stored score must be non-null, and
 * then navGraphId must exist. Any failed check throws before an instance is created. Equality and
 * hashing use both fields.
 */
package app.newround.gunscore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.score.Score;

import java.io.Serializable;
import java.util.Objects;

public final class NewRoundScoreGunFragmentArgs implements NavArgs {
    /**
     * An empty holder. It carries no state and no methods.
     */
    public static final Companion Companion = new Companion();
    @NonNull
    public final Score score;
    public final int navGraphId;

    public NewRoundScoreGunFragmentArgs(@NonNull Score score, int navGraphId) {
        this.score = score;
        this.navGraphId = navGraphId;
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static final NewRoundScoreGunFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The bundle's class loader has to be set before any value is read, so that the bundle can
        // rebuild the app's own Score class when it unparcels it.
        bundle.setClassLoader(NewRoundScoreGunFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("score")) {
            throw new IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue");
        }
        // This is a runtime check on the class itself. It fails the same way for every bundle if
        // Score implements neither interface.
        if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
            throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The key may exist but map to null, so the null check below is separate from the
        // containsKey check above.
        Score score = (Score) bundle.get("score");
        if (score == null) {
            throw new IllegalArgumentException("Argument \"score\" is marked as non-null but was passed a null value.");
        }
        // This is checked explicitly because getInt returns 0 for a missing key, and that would
        // hide a missing argument.
        if (!bundle.containsKey("navGraphId")) {
            throw new IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue");
        }
        int navGraphId = bundle.getInt("navGraphId");
        return new NewRoundScoreGunFragmentArgs(score, navGraphId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NewRoundScoreGunFragmentArgs)) {
            return false;
        }
        NewRoundScoreGunFragmentArgs that = (NewRoundScoreGunFragmentArgs) object;
        if (!Objects.equals(score, that.score)) {
            return false;
        }
        return navGraphId == that.navGraphId;
    }

    @Override
    public int hashCode() {
        // For example, a score hash of 2 and navGraphId 5 gives 2*31 + 5 = 67.
        return score.hashCode() * 31 + navGraphId;
    }

    @Override
    public String toString() {
        return "NewRoundScoreGunFragmentArgs(score=" + score + ", navGraphId=" + navGraphId + ')';
    }

    public static final class Companion {
    }
}
