/*
 * Navigation arguments for the new-round score screen. fromBundle reads a required non-null Score
 * and a required navGraphId int from a Bundle and builds the holder. It throws
 * IllegalArgumentException when either key is absent or the score is null. equals, hashCode and
 * toString all cover both fields.
 */
package app.ui.bridge;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.score.Score;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

public final class NewRoundScoreFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final Score score;
    public final int navGraphId;

    public static final NewRoundScoreFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unmarshal the Score with the app's classes
        // before bundle.get is called.
        bundle.setClassLoader(NewRoundScoreFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("score")) {
            throw new IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Score.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            Score score = (Score) bundle.get("score");
            if (score == null) {
                throw new IllegalArgumentException("Argument \"score\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("navGraphId")) {
                return new NewRoundScoreFragmentArgs(score, bundle.getInt("navGraphId"));
            } else {
                throw new IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue");
            }
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public NewRoundScoreFragmentArgs(Score score, int navGraphId) {
        this.score = score;
        this.navGraphId = navGraphId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewRoundScoreFragmentArgs)) {
            return false;
        }
        NewRoundScoreFragmentArgs newRoundScoreFragmentArgs = (NewRoundScoreFragmentArgs) obj;
        return Intrinsics.areEqual(this.score, newRoundScoreFragmentArgs.score) && this.navGraphId == newRoundScoreFragmentArgs.navGraphId;
    }

    @Override
    public int hashCode() {
        // Requires a non-null score, which fromBundle ensures. For example, a score hashing to 2
        // with navGraphId 7 gives 2*31+7 = 69.
        return (this.score.hashCode() * 31) + this.navGraphId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NewRoundScoreFragmentArgs(score=");
        builder.append(this.score);
        builder.append(", navGraphId=");
        builder.append(this.navGraphId);
        builder.append(')');
        return builder.toString();
    }
}
