/*
 * Declares what a synced record exposes: its UUID, its last update Date and a deletion Date that
 * may be null.
 */
package app.dao

import java.util.Date
import java.util.UUID

interface Syncable {
  val id: UUID

  val updatedAt: Date

  val deletedAt: Date?
}
