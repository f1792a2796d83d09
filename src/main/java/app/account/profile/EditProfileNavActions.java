package app.account.profile;

/**
 * Contains the navigation actions for {@link EditProfileFragment}.
 */
public final class EditProfileNavActions {
    /**
     * Stateless holder. The constructor ignores its argument, so null is passed.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
