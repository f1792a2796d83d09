/*
 * Models a share request as one of two kinds: ShareCode carries a code, EmailShare carries a
 * recipient address. Only EmailShare rejects null, through Intrinsics, so a ShareCode may hold a
 * null code.
 */
package app.sharing.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareEvent {

    public static final class ShareCode extends ShareEvent {

        public final String code;

        public ShareCode(String code) {
            super(null);
            this.code = code;
        }
    }

    public static final class EmailShare extends ShareEvent {

        public final String email;

        public EmailShare(String recipientEmail) {
            super(null);
            Intrinsics.checkNotNullParameter(recipientEmail, "recipientEmail");
            this.email = recipientEmail;
        }
    }

    public ShareEvent(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {

    }

    public ShareEvent() {

    }
}
