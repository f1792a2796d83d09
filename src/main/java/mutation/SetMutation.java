/*
 * Applies a full replacement to both the local view and the server-confirmed copy of a document.
 * applyToLocalView honours the precondition, keeps the document's current version and marks it as
 * having local mutations. applyToRemoteDocument skips the precondition check, takes the version
 * from the server's MutationResult and marks the mutation as committed.
 */
package mutation;

import model.DocumentKey;
import model.FieldPath;
import model.MutableDocument;
import model.ObjectValue;
import proto.FieldValue;
import timestamp.ServerTimestamp;

import java.util.List;
import java.util.Map;

/**
 * Mutation that replaces a document's data with a copy of {@link #value}, with the field transforms
 * applied on top.
 */
public final class SetMutation extends Mutation {
    public final ObjectValue value;

    @Override
    public void applyToLocalView(MutableDocument document, ServerTimestamp localWriteTime) {
        verifyKeyMatches(document);

        // A document that fails the precondition is left untouched, with no change to its data or
        // state.
        if (!precondition.isValidFor(document)) {
            return;
        }

        Map<FieldPath, FieldValue> transforms = localTransformResults(localWriteTime, document);
        // Cloning first leaves the mutation's own value unchanged when transform results are
        // written into the copy, so the mutation can be applied again.
        ObjectValue newData = value.clone();
        newData.setAll(transforms);
        document.convertToFoundDocument(document.version, newData);
        document.documentState = MutableDocument.DocumentState.HAS_LOCAL_MUTATIONS;
    }


    @Override
    public void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        verifyKeyMatches(document);

        ObjectValue newData = value.clone();
        // The transform results here come from the server instead of being computed locally.
        newData.setAll(serverTransformResults(document, mutationResult.transformResults));

        document.convertToFoundDocument(mutationResult.version, newData);
        document.documentState = MutableDocument.DocumentState.HAS_COMMITTED_MUTATIONS;
    }

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetMutation that = (SetMutation) o;
        return hasSameKeyAndPrecondition(that) && value.equals(that.value) && fieldTransforms.equals(that.fieldTransforms);
    }

    @Override
    public int hashCode() {
        // fieldTransforms are left out of the hash; equal mutations still share a hash because
        // equals also requires the same key, precondition and value.
        int result = keyAndPreconditionHashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SetMutation{" + keyAndPreconditionString() + ", value=" + value + "}";
    }
}
