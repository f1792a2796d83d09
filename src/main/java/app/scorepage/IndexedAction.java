/*
 * Click callback bound to one list position: onAction passes that position to the adapter's
 * current item-click function, and does nothing when no function is set.
 */
package app.scorepage;

import app.billing.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements ActionCallback {
  public final SpScoreAdapter owner;
  public final int position;

  @Override
  public void onAction() {
    Function1<Integer, Unit> onItemClick = owner.getOnItemClick();
    if (onItemClick != null) {
      onItemClick.invoke(position);
    }
  }

  public IndexedAction(SpScoreAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
