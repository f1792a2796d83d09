/*
 * Provides the negative-button handler for confirmation dialogs on five screens. Each kind behaves
 * the same way: the click cancels the dialog and nothing else happens, so declining leaves all
 * data untouched.
 */
package app.account.profile;

import android.content.DialogInterface;

import com.pellavan.android.ui.account.user.AccountUserFragment;
import com.pellavan.android.ui.home.event.EventFragment;
import com.pellavan.android.ui.home.sheet.SheetFragment;
import com.pellavan.android.ui.people.person.PersonFragment;
import com.pellavan.android.ui.people.person.merge.TallaNixFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Shared instances, one per screen. They hold no state beyond kind, so one object can serve
     * every dialog of that screen.
     */
    public static final CancelDialogListener accountCancel = new CancelDialogListener(0);
    public static final CancelDialogListener eventCancel = new CancelDialogListener(1);
    public static final CancelDialogListener sheetCancel = new CancelDialogListener(2);
    public static final CancelDialogListener personCancel = new CancelDialogListener(3);
    public static final CancelDialogListener mergeCancel = new CancelDialogListener(4);

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 4, and any value outside 0 to 3, falls to the default branch.
        switch (kind) {
            case 0:
                int requestCode = AccountUserFragment.DEFAULT_FLAG;
                // cancel() rather than dismiss() also runs any cancel listener set on the dialog
                // before it closes.
                dialog.cancel();
                break;
            case 1:
                int index = EventFragment.DEFAULT_INDEX;
                dialog.cancel();
                break;
            case 2:
                int teeRequestCode = SheetFragment.requestCode;
                dialog.cancel();
                break;
            case 3:
                int personId = PersonFragment.DEFAULT_PERSON_ID;
                dialog.cancel();
                break;
            default:
                int defaultFlags = TallaNixFragment.defaultFlags;
                dialog.cancel();
                break;
        }

    }
}
