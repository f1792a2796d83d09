/*
 * Models the rows of the gun list as a sealed hierarchy whose only permitted subtype is GunRow. A
 * row holds the gun name, its click action and whether it is selected, and it has value-based
 * equality so rows can be compared by content.
 */
package app.newround.gunscore;

import androidx.annotation.NonNull;

import app.billing.ActionCallback;

import java.util.Objects;

/**
 * Because GunRow is the only permitted subclass, code that switches over a GunItem only has to
 * handle that one case.
 */
public abstract sealed class GunItem permits GunItem.GunRow {
    public abstract String getGunName();

    public static final class GunRow extends GunItem {
        public final String gun;
        public final ActionCallback clickListener;
        public final boolean isSelected;
        /**
         * Always the same string as gun, because the constructor assigns it from the same
         * argument.
         */
        public final String gunName;

        public GunRow(@NonNull String gun, ActionCallback callback, boolean isSelected) {
            super();
            this.gun = gun;
            this.clickListener = callback;
            this.isSelected = isSelected;
            this.gunName = gun;
        }

        @Override
        public String getGunName() {
            return gunName;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof GunRow)) {
                return false;
            }
            GunRow that = (GunRow) object;
            // gunName is not compared here; it always equals gun, so equality still covers it.
            if (!Objects.equals(gun, that.gun)) {
                return false;
            }
            if (!Objects.equals(clickListener, that.clickListener)) {
                return false;
            }
            return isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            // Both gun and clickListener are dereferenced here, so a row must have non-null values
            // for both to be hashed. Rows that are equal by equals use the same three fields and
            // so get the same hash.
            int result = gun.hashCode() * 31;
            result = (clickListener.hashCode() + result) * 31;
            // For example, with gun hash 1, listener hash 2 and selected true: (1*31 + 2)*31 + 1 =
            // 1024.
            return result + (isSelected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "" + gun + ", clickListener=" + clickListener + ", isSelected=" + isSelected + ')';
        }
    }
}
