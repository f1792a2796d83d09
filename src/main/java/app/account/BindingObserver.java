/*
 * Pushes view model values into the settings binding's views: the selections of
 * languageSpinnerExtra and the currency, language and timezone spinners, and whether
 * pull-to-refresh is enabled. caseIndex picks the target view, and any index above 3 updates the
 * timezone spinner.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;
import app.databinding.SettingsBindingBase;

public final class BindingObserver implements Observer<Object> {
    // Selects which view of the binding this observer updates.
    public final int caseIndex;
    public final SettingsBindingBase binding;

    @Override
    public final void onChanged(Object object) {
        switch (caseIndex) {
            case 0: {
                SettingsBindingBase settingsBindingBase = this.binding;
                Integer position = (Integer) object;
                // This branch unboxes without a null check, so it needs a non-null position; a
                // null value would throw NullPointerException.
                settingsBindingBase.languageSpinnerExtra.setSelection(position.intValue());
                return;
            }
            case 1: {
                SettingsBindingBase settingsBindingBase = this.binding;
                FirebaseUser authUser = (FirebaseUser) object;
                // Pull-to-refresh is only available while signed in.
                settingsBindingBase.refreshLayout.setEnabled(authUser != null);
                return;
            }
            case 2: {
                SettingsBindingBase settingsBindingBase = this.binding;
                Integer selection = (Integer) object;
                // A null selection leaves the spinner as it is, so the observer can be attached
                // before the value is known.
                if (selection != null) {
                    settingsBindingBase.currencySpinner.setSelection(selection.intValue());
                }
                return;
            }
            case 3: {
                SettingsBindingBase settingsBindingBase = this.binding;
                Integer selection = (Integer) object;
                if (selection != null) {
                    settingsBindingBase.languageSpinner.setSelection(selection.intValue());
                }
                return;
            }
            default: {
                SettingsBindingBase settingsBindingBase = this.binding;
                Integer selection = (Integer) object;
                if (selection != null) {
                    settingsBindingBase.timezoneSpinner.setSelection(selection.intValue());
                }
                return;
            }
        }
    }

    /**
     * caseIndex is fixed for each instance, so one observer drives exactly one view.
     */
    public BindingObserver(SettingsBindingBase settingsBindingBase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = settingsBindingBase;
    }
}
