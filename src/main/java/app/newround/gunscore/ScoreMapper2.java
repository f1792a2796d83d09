/*
 * Shares one class across several small mapping functions, each picked by a type code in a shared
 * constant. apply switches on that code, so each constant behaves as a separate function, for
 * example for LiveData mapping. The class also acts as a tab-setup strategy for TabLayoutMediator.
 */
package app.newround.gunscore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellavan.android.data.model.user.User;
import com.pellavan.android.ui.onboarding.OnboardingFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class ScoreMapper2 implements Function, TabLayoutMediator.TabConfigurationStrategy {
    public static final ScoreMapper2 NON_EMPTY_STRING = new ScoreMapper2(0);
    public static final ScoreMapper2 FORMAT_DATE = new ScoreMapper2(1);
    public static final ScoreMapper2 PARSE_USER = new ScoreMapper2(2);
    public static final ScoreMapper2 IS_NOT_NULL_DATE = new ScoreMapper2(3);
    public static final ScoreMapper2 PREMIUM_ENDS_AT = new ScoreMapper2(4);
    /**
     * The type code picks the branch in apply. Codes without their own case, which include 2 and
     * 4, fall to the default branch.
     */
    public final int type;

    public ScoreMapper2(int type) {
        this.type = type;
    }

    @Override
    public @Nullable Object apply(Object input) {
        switch (type) {
            case 0:
                String s = (String) input;
                // For example, null gives false, "" gives false and "a" gives true.
                return s != null && s.length() > 0;
            case 1:
                Date date = (Date) input;
                // A new long-style formatter is made on each call using the default locale. A null
                // date here would fail when it is formatted.
                DateFormat dt = SimpleDateFormat.getDateInstance(DateFormat.LONG);
                return dt.format(date);
            case 3:
                // This is a null check only; any non-null date maps to true.
                return ((Date) input) != null;
            default:
                // Reads premiumEndsAt from a serialized user; null if it cannot be decoded
                String json = (String) input;
                Date premiumEndsAt = null;
                try {
                    KSerializer<User> serializer = User.Companion.serializer();
                    premiumEndsAt = Json.Default.decodeFromString(serializer, json).getPremiumEndsAt();
                } catch (Exception e) {
                }
                return premiumEndsAt;
        }
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Reads a static field of OnboardingFragment; the value is not used
        int tabState = OnboardingFragment.START_PAGE;
    }
}
