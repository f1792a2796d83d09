// Stand-in for SetOptions of the firebase-firestore library, written for this project. Only
// merge() is offered: set(data, SetOptions.merge()) merges the given fields (nested maps merged
// key by key) into the stored document instead of replacing it.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);
    /** Plain set(data): the document is replaced. */
    static final SetOptions OVERWRITE = new SetOptions(false);

    private final boolean mergeFields;

    private SetOptions(boolean mergeFields) {
        this.mergeFields = mergeFields;
    }

    public static SetOptions merge() {
        return MERGE;
    }

    boolean isMerge() {
        return mergeFields;
    }
}
