/*
 * Lists the shooting disciplines, each tied to a camelCase raw value used as its text form, and
 * groups them into three categories. fromString maps a raw value back to a constant, variants
 * lists a category's members, and getCategory does the reverse lookup; the two groupings agree
 * constant by constant. Display names and abbreviations come from Android string resources, so
 * they need a Context. The enum is Parcelable and writes its constant name, not its raw value,
 * into a parcel.
 */
package com.pellavan.android.data.model.discipline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pellavan.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;


import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * variants lists each category's members in this same declaration order, with the trap, skeet and
 * sporting clays constants in three consecutive blocks.
 */
public enum Discipline implements Parcelable {
    /**
     * Each argument is the raw value that getRawValue returns and fromString accepts. It must be
     * unique and must match its case in the fromString switch exactly, because that switch is
     * written out separately rather than built from these values.
     */
    AMERICAN_TRAP("americanTrap"),
    AMERICAN_TRAP_DOUBLES("americanTrapDoubles"),
    DOUBLE_BARREL("doubleBarrel"),
    DOUBLE_RISE("doubleRise"),
    DOWN_THE_LINE("downTheLine"),
    OLYMPIC_DOUBLE_TRAP("olympicDoubleTrap"),
    OLYMPIC_TRAP("olympicTrap"),
    SINGLE_BARREL("singleBarrel"),
    WOBBLE_TRAP("wobbleTrap"),
    AMERICAN_SKEET("americanSkeet"),
    ENGLISH_SKEET("englishSkeet"),
    OLYMPIC_SKEET("olympicSkeet"),
    OLYMPIC_SKEET_FINAL("olympicSkeetFinal"),
    OLYMPIC_SKEET_PRE_2012("olympicSkeetPre2012"),
    SKEET_DOUBLES("skeetDoubles"),
    SKEET_SHOOT_OFF("skeetShootOff"),
    WOBBLE_SKEET("wobbleSkeet"),
    COMPAK_SPORTING("compakSporting"),
    ENGLISH_SPORTING("englishSporting"),
    FITASC_SPORTING("fitascSporting"),
    FIVE_STAND("fiveStand"),
    SPORTRAP("sportrap"),
    SUPER_SPORTING("superSporting");


    /**
     * Single Companion instance; the static methods below forward to it.
     */
    public static final Companion Companion = new Companion(null);

    // Static delegates for Kotlin callers, which reach the nested Companion class, not this field.
    public static Discipline fromString(String stringValue) {
        return Companion.fromString(stringValue);
    }

    public static List<Discipline> variants(Category category) {
        return Companion.variants(category);
    }

    /**
     * camelCase text form of the constant, distinct from name(), which is the upper-case Java
     * identifier.
     */
    private final String rawValue;

    /**
     * Reads back what writeToParcel wrote: the constant name, resolved with valueOf. A parcel
     * holding a raw value such as "americanTrap" instead of "AMERICAN_TRAP" makes valueOf throw
     * IllegalArgumentException.
     */
    public static final Parcelable.Creator<Discipline> CREATOR = new Parcelable.Creator<Discipline>() {
        @Override
        public final Discipline createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return Discipline.valueOf(parcel.readString());
        }

        @Override
        public final Discipline[] newArray(int size) {
            // Sized array for Parcelable array support; its elements stay null until filled.
            return new Discipline[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Case-sensitive exact match on the raw value. Unknown text yields null rather than an
         * exception, so callers must handle null. For example, "olympicSkeetPre2012" gives
         * OLYMPIC_SKEET_PRE_2012, while "OlympicTrap" or "AMERICAN_TRAP" give null. Each new
         * constant needs its own case here.
         */
        public final Discipline fromString(String stringValue) {
            Intrinsics.checkNotNullParameter(stringValue, "stringValue");
            // A string switch compares by equals, so the order of the cases does not matter; a
            // null argument is already stopped by the check above.
            switch (stringValue) {
                case "americanTrap":
                    return Discipline.AMERICAN_TRAP;
                case "compakSporting":
                    return Discipline.COMPAK_SPORTING;
                case "americanTrapDoubles":
                    return Discipline.AMERICAN_TRAP_DOUBLES;
                case "skeetDoubles":
                    return Discipline.SKEET_DOUBLES;
                case "wobbleTrap":
                    return Discipline.WOBBLE_TRAP;
                case "americanSkeet":
                    return Discipline.AMERICAN_SKEET;
                case "doubleBarrel":
                    return Discipline.DOUBLE_BARREL;
                case "olympicSkeet":
                    return Discipline.OLYMPIC_SKEET;
                case "olympicDoubleTrap":
                    return Discipline.OLYMPIC_DOUBLE_TRAP;
                case "downTheLine":
                    return Discipline.DOWN_THE_LINE;
                case "skeetShootOff":
                    return Discipline.SKEET_SHOOT_OFF;
                case "doubleRise":
                    return Discipline.DOUBLE_RISE;
                case "olympicTrap":
                    return Discipline.OLYMPIC_TRAP;
                case "fitascSporting":
                    return Discipline.FITASC_SPORTING;
                case "singleBarrel":
                    return Discipline.SINGLE_BARREL;
                case "sportrap":
                    return Discipline.SPORTRAP;
                case "fiveStand":
                    return Discipline.FIVE_STAND;
                case "englishSkeet":
                    return Discipline.ENGLISH_SKEET;
                case "superSporting":
                    return Discipline.SUPER_SPORTING;
                case "olympicSkeetFinal":
                    return Discipline.OLYMPIC_SKEET_FINAL;
                case "olympicSkeetPre2012":
                    return Discipline.OLYMPIC_SKEET_PRE_2012;
                case "wobbleSkeet":
                    return Discipline.WOBBLE_SKEET;
                case "englishSporting":
                    return Discipline.ENGLISH_SPORTING;
                default:
                    return null;
            }
        }

        /**
         * Builds a new list on each call from the arrays below. They hold 9 trap, 8 skeet and 6
         * sporting clays disciplines, 23 in all, covering each constant exactly once.
         */
        public final List<Discipline> variants(Category category) {
            List<Discipline> disciplines;
            Intrinsics.checkNotNullParameter(category, "category");
            switch (category) {
                case TRAP:
                    disciplines = CollectionsKt.listOf(new Discipline[]{Discipline.AMERICAN_TRAP, Discipline.AMERICAN_TRAP_DOUBLES, Discipline.DOUBLE_BARREL, Discipline.DOUBLE_RISE, Discipline.DOWN_THE_LINE, Discipline.OLYMPIC_DOUBLE_TRAP, Discipline.OLYMPIC_TRAP, Discipline.SINGLE_BARREL, Discipline.WOBBLE_TRAP});
                    return disciplines;
                case SKEET:
                    disciplines = CollectionsKt.listOf(new Discipline[]{Discipline.AMERICAN_SKEET, Discipline.ENGLISH_SKEET, Discipline.OLYMPIC_SKEET, Discipline.OLYMPIC_SKEET_FINAL, Discipline.OLYMPIC_SKEET_PRE_2012, Discipline.SKEET_DOUBLES, Discipline.SKEET_SHOOT_OFF, Discipline.WOBBLE_SKEET});
                    return disciplines;
                case SPORTING_CLAYS:
                    disciplines = CollectionsKt.listOf(new Discipline[]{Discipline.COMPAK_SPORTING, Discipline.ENGLISH_SPORTING, Discipline.FITASC_SPORTING, Discipline.FIVE_STAND, Discipline.SPORTRAP, Discipline.SUPER_SPORTING});
                    return disciplines;
                // Reached only if Category gains a value that has no branch here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Top-level grouping of disciplines; each discipline belongs to exactly one category, as
     * getCategory shows.
     */
    public enum Category {
        TRAP,
        SKEET,
        SPORTING_CLAYS;

        /**
         * Needs a Context because the label is read from R.string resources in the current locale;
         * the check on getString's result guards the declared non-null return.
         */
        public final String description(Context context) {
            int resourceId;
            Intrinsics.checkNotNullParameter(context, "context");
            switch (this) {
                case TRAP:
                    resourceId = R.string.trap;
                    break;
                case SKEET:
                    resourceId = R.string.skeet;
                    break;
                case SPORTING_CLAYS:
                    resourceId = R.string.sporting_clays;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string = context.getString(resourceId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(resourceId)");
            return string;
        }
    }

    Discipline(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Short label from string resources. Each constant has its own resource except the two Olympic
     * skeet variants marked below, so those two show the same abbreviation.
     */
    public final String abbreviation(Context context) {
        int resourceId;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case AMERICAN_TRAP:
                resourceId = R.string.american_trap_abbrev;
                break;
            case AMERICAN_TRAP_DOUBLES:
                resourceId = R.string.american_trap_doubles_abbrev;
                break;
            case DOUBLE_BARREL:
                resourceId = R.string.double_barrel_abbrev;
                break;
            case DOUBLE_RISE:
                resourceId = R.string.double_rise_abbrev;
                break;
            case DOWN_THE_LINE:
                resourceId = R.string.down_the_line_abbrev;
                break;
            case OLYMPIC_DOUBLE_TRAP:
                resourceId = R.string.olympic_double_trap_abbrev;
                break;
            case OLYMPIC_TRAP:
                resourceId = R.string.olympic_trap_abbrev;
                break;
            case SINGLE_BARREL:
                resourceId = R.string.single_barrel_abbrev;
                break;
            case WOBBLE_TRAP:
                resourceId = R.string.wobble_trap_abbrev;
                break;
            case AMERICAN_SKEET:
                resourceId = R.string.american_skeet_abbrev;
                break;
            case ENGLISH_SKEET:
                resourceId = R.string.english_skeet_abbrev;
                break;
            case OLYMPIC_SKEET:
            case OLYMPIC_SKEET_PRE_2012:
                // Both Olympic skeet variants share one abbreviation
                resourceId = R.string.olympic_skeet_abbrev;
                break;
            case OLYMPIC_SKEET_FINAL:
                resourceId = R.string.olympic_skeet_final_abbrev;
                break;
            case SKEET_DOUBLES:
                resourceId = R.string.skeet_doubles_abbrev;
                break;
            case SKEET_SHOOT_OFF:
                resourceId = R.string.skeet_shoot_off_abbrev;
                break;
            case WOBBLE_SKEET:
                resourceId = R.string.wobble_skeet_abbrev;
                break;
            case COMPAK_SPORTING:
                resourceId = R.string.compak_sporting_abbrev;
                break;
            case ENGLISH_SPORTING:
                resourceId = R.string.english_sporting_abbrev;
                break;
            case FITASC_SPORTING:
                resourceId = R.string.fitasc_sporting_abbrev;
                break;
            case FIVE_STAND:
                resourceId = R.string.five_stand_abbrev;
                break;
            case SPORTRAP:
                resourceId = R.string.sportrap_abbrev;
                break;
            case SUPER_SPORTING:
                resourceId = R.string.super_sporting_abbrev;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resourceId)");
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Full localized name. Unlike abbreviation, each constant here has its own resource, including
     * OLYMPIC_SKEET_PRE_2012.
     */
    public final String description(Context context) {
        int resourceId;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case AMERICAN_TRAP:
                resourceId = R.string.american_trap;
                break;
            case AMERICAN_TRAP_DOUBLES:
                resourceId = R.string.american_trap_doubles;
                break;
            case DOUBLE_BARREL:
                resourceId = R.string.double_barrel;
                break;
            case DOUBLE_RISE:
                resourceId = R.string.double_rise;
                break;
            case DOWN_THE_LINE:
                resourceId = R.string.down_the_line;
                break;
            case OLYMPIC_DOUBLE_TRAP:
                resourceId = R.string.olympic_double_trap;
                break;
            case OLYMPIC_TRAP:
                resourceId = R.string.olympic_trap;
                break;
            case SINGLE_BARREL:
                resourceId = R.string.single_barrel;
                break;
            case WOBBLE_TRAP:
                resourceId = R.string.wobble_trap;
                break;
            case AMERICAN_SKEET:
                resourceId = R.string.american_skeet;
                break;
            case ENGLISH_SKEET:
                resourceId = R.string.english_skeet;
                break;
            case OLYMPIC_SKEET:
                resourceId = R.string.olympic_skeet;
                break;
            case OLYMPIC_SKEET_FINAL:
                resourceId = R.string.olympic_skeet_final;
                break;
            case OLYMPIC_SKEET_PRE_2012:
                resourceId = R.string.olympic_skeet_pre_2012;
                break;
            case SKEET_DOUBLES:
                resourceId = R.string.skeet_doubles;
                break;
            case SKEET_SHOOT_OFF:
                resourceId = R.string.skeet_shoot_off;
                break;
            case WOBBLE_SKEET:
                resourceId = R.string.wobble_skeet;
                break;
            case COMPAK_SPORTING:
                resourceId = R.string.compak_sporting;
                break;
            case ENGLISH_SPORTING:
                resourceId = R.string.english_sporting;
                break;
            case FITASC_SPORTING:
                resourceId = R.string.fitasc_sporting;
                break;
            case FIVE_STAND:
                resourceId = R.string.five_stand;
                break;
            case SPORTRAP:
                resourceId = R.string.sportrap;
                break;
            case SUPER_SPORTING:
                resourceId = R.string.super_sporting;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resourceId)");
        return string;
    }

    /**
     * Reverse of variants. The case groups here must list the same constants as the matching
     * variants list, or a discipline would report a category whose variants leave it out.
     */
    public final Category getCategory() {
        switch (this) {
            case AMERICAN_TRAP:
            case AMERICAN_TRAP_DOUBLES:
            case DOUBLE_BARREL:
            case DOUBLE_RISE:
            case DOWN_THE_LINE:
            case OLYMPIC_DOUBLE_TRAP:
            case OLYMPIC_TRAP:
            case SINGLE_BARREL:
            case WOBBLE_TRAP:
                return Category.TRAP;
            case AMERICAN_SKEET:
            case ENGLISH_SKEET:
            case OLYMPIC_SKEET:
            case OLYMPIC_SKEET_FINAL:
            case OLYMPIC_SKEET_PRE_2012:
            case SKEET_DOUBLES:
            case SKEET_SHOOT_OFF:
            case WOBBLE_SKEET:
                return Category.SKEET;
            case COMPAK_SPORTING:
            case ENGLISH_SPORTING:
            case FITASC_SPORTING:
            case FIVE_STAND:
            case SPORTRAP:
            case SUPER_SPORTING:
                return Category.SPORTING_CLAYS;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True only for AMERICAN_SKEET and ENGLISH_SKEET; every other constant, including the other
     * skeet variants, gives false.
     */
    public final boolean getHasOption() {
        if (this != AMERICAN_SKEET && this != ENGLISH_SKEET) {
            return false;
        }
        return true;
    }

    /**
     * Returns the constructor's raw value, for example "downTheLine" for DOWN_THE_LINE; passing
     * that to fromString gives back the same constant.
     */
    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Writes name(), not rawValue, because CREATOR decodes with valueOf; the two sides must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}
