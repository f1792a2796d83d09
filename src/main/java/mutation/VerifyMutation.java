/*
 * Mutation that carries only a key and a precondition. Both apply methods call NavigationUtil.fail
 * with the same message and then throw, so the mutation cannot change a document. Equality, hash
 * and string form use the key and precondition alone.
 */
package mutation;

import model.DocumentKey;
import model.MutableDocument;
import timestamp.ServerTimestamp;
import util.NavigationUtil;

/** Mutation that may only be used in transactions; applying it to a document fails. */
public final class VerifyMutation extends Mutation {

    @Override
    public void applyToLocalView(MutableDocument document, ServerTimestamp localWriteTime) {
        NavigationUtil.fail("VerifyMutation should only be used in Transactions.");
        // throw null raises a NullPointerException, so the method ends abruptly even if fail were
        // to return.
        throw null;
    }

    @Override
    public void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        NavigationUtil.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    public VerifyMutation(DocumentKey key, Precondition precondition) {
        super(key, precondition);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VerifyMutation that = (VerifyMutation) o;
        // There is no value or transform list to compare, so the key and precondition decide
        // equality.
        return hasSameKeyAndPrecondition(that);
    }

    @Override
    public int hashCode() {
        return keyAndPreconditionHashCode();
    }

    @Override
    public String toString() {
        return "VerifyMutation{" + keyAndPreconditionString() + "}";
    }
}
