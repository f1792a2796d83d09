/*
 * Pairs a key with a numeric id; a Tag key must be non-null and its id stays zero.
 */
package tracing;

import java.util.Objects;

import io.perfmark.Tag;

public final class TraceTag {
  public final Object key;
  public long id;

  public TraceTag(Tag object) {
    this.key = Objects.requireNonNull(object, "null reference");
  }
  public TraceTag(String taskName, long ordinal) {
    this.key = taskName;
    this.id = ordinal;
  }
}
