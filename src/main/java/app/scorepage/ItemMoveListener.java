/*
 * Receives a dragged score's id and the position it was moved to.
 */
package app.scorepage;

import java.util.UUID;

public interface ItemMoveListener {

  void onItemMoved(UUID scoreId, int newPosition);

}
