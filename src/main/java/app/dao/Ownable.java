package app.dao;

import j1.w_2;

import java.util.List;

public interface Ownable {

    String getCreatorId();

    List<String> getEditorIds();

    final class OwnableHelpers {

        /**
         * A null creator means anyone owns it. Otherwise the user must be the creator or one of
         * the editors.
         */
        public static boolean isOwnedBy(Ownable ownable, String userId) {
            w_2.g(userId, "userId");
            if(ownable.getCreatorId() == null
                || w_2.b(userId, ownable.getCreatorId())
                || ownable.getEditorIds().contains(userId)) {
                return true;
            }
            return false;
        }
    }
}
