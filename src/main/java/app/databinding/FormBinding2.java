/*
 * Abstract base for a generated data-binding class of a form screen. It holds final references to
 * the form's containers, labels and three spinners, plus a mutable ScoreEditViewModel slot. A
 * concrete subclass passes the views in through the constructor and implements setViewModel;
 * getViewModel only returns whatever that slot currently holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bridge.ScoreEditViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

	/**
	 * Not final because a subclass assigns it in setViewModel; it stays null until then.
	 */
	public ScoreEditViewModel mViewModel;
	public final LinearLayout mFirstContainer;
	public final TextView mTitleView;
	public final Spinner mFirstSpinner;
	public final LinearLayout mSecondContainer;
	public final TextView mSubtitleView;
	public final TextView mValueView;
	public final Spinner mSecondSpinner;
	public final TextView mHintView;
	public final TextView mFooterView;
	public final TextView mStatusView;
	public final Spinner mThirdSpinner;

	/**
	 * localFieldCount is handed to ViewDataBinding and sets how many observable fields the
	 * subclass may register.
	 */
	public FormBinding2(Object component, View root,
			int localFieldCount, TextView textView1,
			LinearLayout firstContainer, TextView titleView,
			TextView textView2, LinearLayout layout1,
			Spinner firstSpinner, TextView textView3,
			LinearLayout secondContainer, TextView subtitleView,
			TextView valueView, LinearLayout layout2, Spinner secondSpinner,
			ConstraintLayout constraintLayout1, TextView hintView,
			TextView footerView, ConstraintLayout constraintLayout2,
			LinearLayout layout3, TextView statusView,
			LinearLayout layout4, Spinner thirdSpinner) {
		super(component, root, localFieldCount);
		this.mFirstContainer = firstContainer;
		this.mTitleView = titleView;
		this.mFirstSpinner = firstSpinner;
		this.mSecondContainer = secondContainer;
		this.mSubtitleView = subtitleView;
		this.mValueView = valueView;
		this.mSecondSpinner = secondSpinner;
		this.mHintView = hintView;
		this.mFooterView = footerView;
		this.mStatusView = statusView;
		this.mThirdSpinner = thirdSpinner;
	}
	public abstract void setViewModel(ScoreEditViewModel viewModel);
    /**
     * Returns the field directly, so the result is the last value a subclass stored, or null.
     */
    public ScoreEditViewModel getViewModel() { return mViewModel; }
}
