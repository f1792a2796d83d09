/*
 * Base tracer whose constructor accepts only the shared root tag, compared by identity, and throws
 * AssertionError otherwise.
 */
package tracing;

import query.TraceEvent;

public class TracerImpl {
  public static final TraceTag rootTag = new TraceTag("", Long.MIN_VALUE);
  public static final TraceEvent rootEvent = new TraceEvent(Long.MIN_VALUE, 1);

  public TracerImpl(TraceTag tag) {
    if (tag != rootTag) {
      throw new AssertionError("nope");
    }
  }
}
