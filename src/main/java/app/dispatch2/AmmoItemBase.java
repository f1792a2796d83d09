/*
 * Models rows for an ammo picker list: an abstract base that exposes the ammo string, and one
 * concrete row type that holds the ammo, its click callback and a selected flag. The row behaves
 * as a value type, so equals, hashCode and toString all cover the same three fields.
 */
package app.dispatch2;

import app.billing.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AmmoItemBase {

    // Constructor taking the default-argument marker, called by subclasses with null
    public AmmoItemBase(DefaultConstructorMarker marker) {}

    public AmmoItemBase() {}

    public abstract String getAmmo();

    public static final class AmmoItem extends AmmoItemBase {
        public final String ammo;
        public final ActionCallback clickListener;
        public final boolean isSelected;
        public final String property;

        public AmmoItem(String ammo, ActionCallback clickListener, boolean isSelected) {
            // Passes null as the marker to reach the base class's empty constructor.
            super(null);
            Intrinsics.checkNotNullParameter(ammo, "ammo");
            this.ammo = ammo;
            this.clickListener = clickListener;
            this.isSelected = isSelected;
            // property duplicates ammo and is what getAmmo returns, so the base-class accessor and
            // the field always agree.
            this.property = ammo;
        }

        @Override
        public String getAmmo() {
            return this.property;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AmmoItem)) return false;
            AmmoItem that = (AmmoItem) other;
            if (!Intrinsics.areEqual(this.ammo, that.ammo)) return false;
            if (!Intrinsics.areEqual(this.clickListener, that.clickListener)) return false;
            return this.isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            int result = this.ammo.hashCode();
            result = result * 31 + this.clickListener.hashCode();
            // The flag adds 1 or 0 last, so two rows that differ only in selection have hashes
            // that differ by exactly 1.
            result = result * 31 + (this.isSelected ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AmmoItem(ammo=").append(this.ammo);
            sb.append(", clickListener=").append(this.clickListener);
            sb.append(", isSelected=").append(this.isSelected).append(')');
            return sb.toString();
        }
    }
}
