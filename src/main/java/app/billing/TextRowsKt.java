/*
 * Fills a LinearLayout with one centred TextView per label, and every label shares one width,
 * typeface, size and colour. setPrimaryLabels and setSecondaryLabels differ only in the colour
 * they pick. Both go through populateLabels, which clears the layout first, so a repeated call
 * replaces the row instead of appending to it.
 */
package app.billing;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavan.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextRowsKt {
    public static final void populateLabels(LinearLayout ll, String[] labels, boolean gray) {
        ll.removeAllViews();

        Resources resources = ll.getContext().getResources();
        float textSize = resources.getDimension(R.dimen.subtitle_text_size);
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        Paint paint = new Paint();

        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Rect bounds = new Rect();
        // The cell width is the measured width of the sample "WSK" plus 0.6 of the text size. With
        // a 42px size and a 100px sample, that is 100 + 25 = 125px. Every label gets this width
        // whatever its own text.
        paint.getTextBounds("WSK", 0, 3, bounds);

        int labelWidth = bounds.width() + (int) (textSize * 0.6);
        int color = androidx.core.content.ContextCompat.getColor(ll.getContext(), gray ? R.color.colorSecondaryText : R.color.colorPrimaryText);

        for(String labelText : labels) {
            TextView labelView = new TextView(ll.getContext());
            labelView.setText(labelText);
            labelView.setWidth(labelWidth);
            labelView.setTypeface(typeface);

            Resources system = Resources.getSystem();
            // setTextSize(float) takes sp, so the pixel dimension is divided by the density and
            // truncated twice. 42px at density 2.625 gives exactly 16sp, while 40px gives 15.23,
            // which is cut to 15.
            labelView.setTextSize((float)((int)((int)textSize / system.getDisplayMetrics().density)));
            labelView.setTextColor(color);
            labelView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            ll.addView(labelView);
        }
    }

    public static final void setPrimaryLabels(LinearLayout linearLayout, String[] labels) {
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        Intrinsics.checkNotNullParameter(labels, "labels");
        populateLabels(linearLayout, labels, false);
    }

    public static final void setSecondaryLabels(LinearLayout linearLayout, String[] labels) {
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        Intrinsics.checkNotNullParameter(labels, "labels");
        populateLabels(linearLayout, labels, true);
    }
}
