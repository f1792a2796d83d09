package app.dao;

import java.util.Date;
import java.util.UUID;

/**
 * Record that takes part in sync, keyed by its UUID id.
 */
public interface Syncable {

  UUID getId();

  /**
   * Merging compares this value at millisecond resolution.
   */
  Date getUpdatedAt();

  Date getDeletedAt();
}
