/*
 * Models the result of a share in the same two shapes: CodeOutcome holds a code and EmailOutcome
 * holds the recipient address. EmailOutcome's constructor throws on a null address, while
 * CodeOutcome accepts null; the base class keeps no state.
 */
package app.sharing.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareOutcome {

    public static final class CodeOutcome extends ShareOutcome {

        public final String code;

        public CodeOutcome(String code) {
            super(null);
            this.code = code;
        }
    }

    public static final class EmailOutcome extends ShareOutcome {

        public final String email;

        public EmailOutcome(String recipientEmail) {
            super(null);
            Intrinsics.checkNotNullParameter(recipientEmail, "recipientEmail");
            this.email = recipientEmail;
        }
    }

    public ShareOutcome(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {

    }

    public ShareOutcome() {
    }
}
