/*
 * Supplies shared click listeners for dialog buttons, one instance per kind; kinds 0, 1 and 2
 * cancel the dialog, and every other kind dismisses it.
 */
package app.galbeza;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public static final DialogButtonListener editCourseCancel =
    new DialogButtonListener(0);

  public static final DialogButtonListener skeetTrapCancel =
    new DialogButtonListener(1);

  public static final DialogButtonListener sportingClaysCancel =
    new DialogButtonListener(2);

  public static final DialogButtonListener scoringDismiss =
    new DialogButtonListener(3);

  public final int kind;

  /**
   * Cancel also fires the dialog's cancel listener before closing it, while dismiss only closes
   * it; for example, kind 3 reaches the default branch and dismisses.
   */
  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        dialog.cancel();
        return;
      case 1:
        dialog.cancel();
        return;
      case 2:
        dialog.cancel();
        return;
      default:
        dialog.dismiss();
        return;
    }
  }

  public DialogButtonListener(int kind) {
    this.kind = kind;
  }
}
