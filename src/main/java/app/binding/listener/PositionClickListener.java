/*
 * Forwards a view click to the callback along with the position fixed at construction, so one
 * callback can serve many item views.
 */
package app.binding.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(this.position, v);
    }

    public final PositionClickCallback callback;
    public final int position;

    public interface PositionClickCallback {
        void onItemClick(int position, View v);
    }
}
