/*
 * Carries the two navigation arguments for the ammo step of a new round score, a Score and a
 * navigation graph id, and rebuilds them from a Bundle. fromBundle checks that each key exists
 * before reading it. It throws IllegalArgumentException when either key is missing or when score
 * is null, so an instance it returns always holds a non-null score. Equality and hashing cover
 * both fields.
 */
package app.dispatch2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.score.Score;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewRoundScoreAmmoFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final int navGraphId;
    public final Score score;

    public static final NewRoundScoreAmmoFragmentArgs fromBundle(Bundle bundle) {
        Score score;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unmarshal the Score object
        // with this app's classes.
        bundle.setClassLoader(NewRoundScoreAmmoFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("score")) {
            throw new IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue");
        }
        // Score's type must be Parcelable or Serializable before the untyped get is trusted;
        // otherwise UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(Score.class) && !Serializable.class.isAssignableFrom(Score.class)) {
            throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Score data = (Score) bundle.get("score");
        if (data == null) {
            throw new IllegalArgumentException("Argument \"score\" is marked as non-null but was passed a null value.");
        }
        score = data;
        String str = "navGraphId";
        if (!bundle.containsKey(str)) {
            throw new IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 for an absent key, so the containsKey check above is what tells a
        // missing id apart from a real 0.
        int nav_id = bundle.getInt("navGraphId");
        return new NewRoundScoreAmmoFragmentArgs(score, nav_id);
    }

    public NewRoundScoreAmmoFragmentArgs(Score score, int navGraphId) {
        this.score = score;
        this.navGraphId = navGraphId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewRoundScoreAmmoFragmentArgs)) return false;
        NewRoundScoreAmmoFragmentArgs that = (NewRoundScoreAmmoFragmentArgs) other;
        if (!Intrinsics.areEqual(this.score, that.score)) return false;
        return this.navGraphId == that.navGraphId;
    }

    @Override
    public int hashCode() {
        int result = this.score.hashCode();
        // For example, navGraphId 5 adds 5 after the score's hash has been multiplied by 31.
        result = result * 31 + this.navGraphId;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewRoundScoreAmmoFragmentArgs(score=").append(this.score);
        sb.append(", navGraphId=").append(this.navGraphId).append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
