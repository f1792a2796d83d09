/*
 * Base binding that keeps a ConstraintLayout root and four Buttons as final references passed in
 * through the constructor, plus a public ScoreViewModel field. The constructor hands the binding
 * component, root and local field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.scoreboard.ScoreViewModel;

public abstract class ButtonsBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final Button fourthButton;
    public final Button thirdButton;
    public final Button secondButton;
    public final Button firstButton;
    public ScoreViewModel viewModel;

    public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.Button thirdButton
        , android.widget.Button fourthButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
    /**
     * Each concrete binding decides how a new model reaches the views. getViewModel only returns
     * the public field, which stays null until something assigns it.
     */
    public abstract void setViewModel(ScoreViewModel ViewModel);
    public ScoreViewModel getViewModel() { return viewModel; }
}
