/*
 * Abstract binding for a settings screen that exposes its switches, spinners, labels, account and
 * support texts, containers and the swipe-refresh layout as public final fields, plus the
 * SettingsViewModel. The constructor receives the layout's views in a fixed positional order and
 * keeps only part of them; dividers, the avatar image and several titles and containers are
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.SettingsViewModel;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Exposed views are final and set once in the constructor, so they cannot be replaced after
     * the binding is built.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat notificationSwitch;
    @NonNull
    public final android.widget.TextView languageLabel;
    /**
     * Language, timezone and currency each have a label and a Spinner; languageSpinnerExtra is a
     * second Spinner kept apart from languageSpinner.
     */
    @NonNull
    public final android.widget.Spinner languageSpinner;
    @NonNull
    public final android.widget.TextView timezoneLabel;
    @NonNull
    public final android.widget.Spinner timezoneSpinner;
    @NonNull
    public final android.widget.TextView currencyLabel;
    @NonNull
    public final android.widget.Spinner currencySpinner;
    @NonNull
    public final android.widget.TextView themeLabel;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat darkModeSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat soundSwitch;
    @NonNull
    public final android.widget.TextView vibrationLabel;
    @NonNull
    public final android.widget.TextView vibrationSpinner;
    @NonNull
    public final android.widget.Spinner languageSpinnerExtra;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat autoSyncSwitch;
    /**
     * The account container and its label, email and name texts are plain fields with no binding
     * expressions here, so callers set their content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountContainer;
    @NonNull
    public final android.widget.TextView accountLabel;
    @NonNull
    public final android.widget.TextView accountEmailText;
    @NonNull
    public final android.widget.TextView accountNameText;
    /**
     * Exposed for callers to set the refresh listener and indicator; nothing in this class binds
     * it.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat privacySwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout advancedContainer;
    /**
     * The support container and texts, with the version text, follow the same pattern: fields
     * only, no bound values in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout supportContainer;
    @NonNull
    public final android.widget.TextView supportLabel;
    @NonNull
    public final android.widget.TextView supportEmailText;
    @NonNull
    public final android.widget.TextView supportPhoneText;
    @NonNull
    public final android.widget.TextView versionText;
    /**
     * Read by getViewModel and assigned by setViewModel implementations; it is public, so a caller
     * can also set it without scheduling a rebind.
     */
    public SettingsViewModel viewModel;

    /**
     * All parameters are positional and many share a type, so a caller passing two TextViews or
     * Spinners in swapped order still compiles and silently binds the wrong view; the order must
     * match the caller exactly.
     */
    public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.SwitchCompat notificationSwitch, android.widget.ImageView avatarImage
        , android.view.View divider1, android.widget.TextView languageLabel, android.view.View divider2
        , android.widget.Spinner languageSpinner, android.widget.TextView timezoneLabel
        , android.view.View divider3, android.widget.Spinner timezoneSpinner
        , android.widget.TextView currencyLabel, android.view.View divider4
        , android.widget.Spinner currencySpinner, android.widget.TextView themeLabel
        , android.view.View divider5, androidx.appcompat.widget.SwitchCompat darkModeSwitch
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.view.View divider6
        , androidx.appcompat.widget.SwitchCompat soundSwitch, android.widget.TextView soundLabel
        , androidx.constraintlayout.widget.ConstraintLayout soundContainer, android.view.View divider7
        , android.widget.TextView vibrationLabel, android.widget.TextView vibrationTitle
        , androidx.constraintlayout.widget.ConstraintLayout vibrationContainer
        , android.widget.TextView soundTitle, android.view.View divider8
        , android.widget.TextView vibrationSpinner, android.view.View divider9
        , android.widget.Spinner languageSpinnerExtra, android.widget.TextView privacyTitle
        , android.view.View divider10, androidx.appcompat.widget.SwitchCompat autoSyncSwitch
        , android.widget.LinearLayout syncContainer
        , androidx.constraintlayout.widget.ConstraintLayout accountContainer
        , android.widget.TextView accountLabel, android.widget.TextView accountEmailText
        , android.widget.TextView accountNameText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.view.View divider11, androidx.appcompat.widget.SwitchCompat privacySwitch
        , androidx.constraintlayout.widget.ConstraintLayout advancedContainer
        , androidx.constraintlayout.widget.ConstraintLayout supportContainer
        , android.widget.TextView supportLabel, android.widget.TextView supportEmailText
        , android.widget.TextView supportPhoneText, android.widget.TextView versionText
    ) {
        // Only the component, root and field count go to ViewDataBinding; the assignments below
        // decide which views stay reachable.
        super(bindingComponent, root, localFieldCount);
        this.notificationSwitch = notificationSwitch;
        this.languageLabel = languageLabel;
        this.languageSpinner = languageSpinner;
        this.timezoneLabel = timezoneLabel;
        this.timezoneSpinner = timezoneSpinner;
        this.currencyLabel = currencyLabel;
        this.currencySpinner = currencySpinner;
        this.themeLabel = themeLabel;
        this.darkModeSwitch = darkModeSwitch;
        this.soundSwitch = soundSwitch;
        this.vibrationLabel = vibrationTitle;
        this.vibrationSpinner = vibrationSpinner;
        this.languageSpinnerExtra = languageSpinnerExtra;
        this.autoSyncSwitch = autoSyncSwitch;
        this.accountContainer = accountContainer;
        this.accountLabel = accountLabel;
        this.accountEmailText = accountEmailText;
        this.accountNameText = accountNameText;
        this.refreshLayout = refreshLayout;
        this.privacySwitch = privacySwitch;
        this.advancedContainer = advancedContainer;
        this.supportContainer = supportContainer;
        this.supportLabel = supportLabel;
        this.supportEmailText = supportEmailText;
        this.supportPhoneText = supportPhoneText;
        this.versionText = versionText;
    }
    /**
     * Implementations receive null as well as a model, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
    public SettingsViewModel getViewModel() { return viewModel; }
}
