/*
 * Defines five steering directions. Each one has a fixed raw string used for parsing and a
 * localized label read from string resources through a Context. The Companion maps raw strings
 * back to constants.
 */
package com.pellavan.android.data.model.target_direction;

import android.content.Context;

import com.pellavan.android.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Enum representing target direction.
 */
public enum TargetDirection {
    HARD_LEFT("hardLeft"),
    SOFT_LEFT("softLeft"),
    CENTER("center"),
    SOFT_RIGHT("softRight"),
    HARD_RIGHT("hardRight");

    TargetDirection(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * This is the camel-case text that Companion.fromString matches. Changing a value here without
     * changing the matching case there breaks the round trip.
     */
    private final String rawValue;

    public final String getRawValue() {
        return rawValue;
    }

    /**
     * Looks up the label for the current locale via Context.getString. The default branch cannot
     * be reached while every constant has a case, but a constant added without a case would throw
     * here.
     */
    public final String description(Context context) {
        int stringResourceId;
        switch (this) {
            case HARD_LEFT:
                stringResourceId = R.string.hard_left;
                break;
            case SOFT_LEFT:
                stringResourceId = R.string.soft_left;
                break;
            case CENTER:
                stringResourceId = R.string.center;
                break;
            case SOFT_RIGHT:
                stringResourceId = R.string.soft_right;
                break;
            case HARD_RIGHT:
                stringResourceId = R.string.hard_right;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String rv = context.getString(stringResourceId);
        return rv;
    }

    /**
     * Object is an instance of utility class that provides functions to get {@link TargetDirection} from string values.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Matching is exact and case-sensitive: "softRight" gives SOFT_RIGHT, while "SoftRight" or
         * any unknown text gives null. A null argument throws NullPointerException from the String
         * switch.
         */
        public final TargetDirection fromString(String stringValue) {
            switch (stringValue) {
                case "hardLeft":
                    return HARD_LEFT;
                case "softLeft":
                    return SOFT_LEFT;
                case "center":
                    return CENTER;
                case "softRight":
                    return SOFT_RIGHT;
                case "hardRight":
                    return HARD_RIGHT;
                default:
                    return null;
            }
        }
    }

    public static final Companion Companion = new Companion();
}
