package mutation;

import proto.FieldValue;
import timestamp.ServerTimestamp;

/** Operation that computes field values from previous ones. */
public interface ValueOperator {

  /**
   * Returns the new field value from the previous one and the local write time.
   */
  FieldValue apply(FieldValue previousValue, ServerTimestamp localWriteTime);

  FieldValue computeBase(FieldValue previousValue);

  FieldValue mergeWith(FieldValue previousValue, FieldValue transform);
}
