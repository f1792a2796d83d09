/*
 * Value object for one person on the export screen, compared and hashed on id, showIcon and name
 * together, so the same id with a changed name or icon flag counts as a different person.
 */
package ui.export;

import java.util.Objects;
import java.util.UUID;

/**
 * One person offered on the export screen: id, whether the row shows the club-member icon, and
 * the name shown.
 */
public final class PersonInfo {
    public final UUID id;
    public final boolean showIcon;
    public final String name;

    public PersonInfo(UUID id, boolean showIcon, String name) {
        this.id = id;
        this.showIcon = showIcon;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersonInfo)) {
            return false;
        }
        PersonInfo info = (PersonInfo) other;
        // showIcon is primitive and compares with ==; id and name may be null and go through
        // Objects.equals.
        return Objects.equals(id, info.id) && showIcon == info.showIcon && Objects.equals(name, info.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, showIcon, name);
    }

    @Override
    public String toString() {
        return "PersonInfo(id=" + id + ", showIcon=" + showIcon + ", name=" + name + ')';
    }
}
