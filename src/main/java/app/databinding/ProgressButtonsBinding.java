/*
 * Declares the binding contract for a progress panel with start and stop buttons. It holds one
 * EmailSentViewModel through an abstract setter that a subclass supplies and a getter that returns
 * the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.emailsent.EmailSentViewModel;

public abstract class ProgressButtonsBinding extends ViewDataBinding {

    public EmailSentViewModel mProgressState;
    public final TextView label;
    public final ProgressBar progressBar;
    public final Button startButton;
    public final Button stopButton;

    /**
     * The constructor receives every view of the layout but keeps only the label, the progress bar
     * and the two buttons. The containers, spacers and other text views are not stored.
     */
    public ProgressButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, TextView label, View spacerView1, View spacerView2, TextView countText1, TextView countText2, TextView countText3, ProgressBar progressBar, TextView countText4, TextView countText5, Button startButton, Button stopButton, TextView statusTextView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.progressBar = progressBar;
        this.startButton = startButton;
        this.stopButton = stopButton;
    }

    public abstract void setProgressState(EmailSentViewModel progressState);

    public EmailSentViewModel getProgressState() { return mProgressState; }
}
