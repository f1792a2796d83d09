/*
 * Touch listener that moves the scoring cursor to the shot cell nearest to where the finger is
 * lifted. On each release it scans every score row and that row's 25 shot cells. For each cell
 * that is laid out, it measures the squared distance from the touch to the cell's centre. It keeps
 * the nearest cell that lies within twice its own height. The chosen row and column go to the
 * round view model, and the event is then passed on to the view's own touch handling.
 */
package app.scoreboard;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import kotlin.Lazy;

import app.round.RoundViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GridTouchListener implements View.OnTouchListener {
    public GridTouchListener(ScoringFragment fragment, GridLayoutManager layoutManager, Lazy roundViewModel) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.roundViewModel = roundViewModel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ScoringFragment xFragment = this.fragment;
        RecyclerView.LayoutManager xLayoutManager = this.layoutManager;
        Lazy xRoundViewModel = this.roundViewModel;
        ScoringFragment.Companion companion = ScoringFragment.Companion;
        Intrinsics.checkNotNullParameter(xFragment, "this$0");
        Intrinsics.checkNotNullParameter(xLayoutManager, "$layoutManager");
        Intrinsics.checkNotNullParameter(xRoundViewModel, "$roundViewModel$delegate");
        Integer closestDistance = null;
        Integer action;
        if (event == null) {
            action = null;
        } else {
            action = event.getAction();
        }

        // Only ACTION_UP (value 1) moves the cursor; down and move events fall straight through to
        // the view.
        if (action != null && action.intValue() == 1) {
            Point touchPoint = new Point((int) event.getX(), (int) event.getY());

            RoundViewModel viewModel = (RoundViewModel) xRoundViewModel.getValue();
            List<Score> scores = viewModel.getScoresLive().getValue();
            int rowCount;
            if (scores == null) {
                rowCount = 0;
            } else {
                rowCount = scores.size();
            }

            Integer closestRow = null;
            Integer closestCol = null;

            // This guard is needed because the do-while loops would otherwise run once even when
            // there are no rows.
            if (rowCount > 0) {
                int rIndex = 0;

                do {
                    int cIndex = 0;

                    do {
                        // each row spans 26 grid positions; its 25 shot cells follow the row's first position
                        View v2 = xLayoutManager.findViewByPosition(rIndex * 26 + cIndex + 1);

                        // Cells that are not currently laid out, such as scrolled-off rows, give
                        // null and are skipped.
                        if (v2 != null) {
                            Rect r = new Rect();
                            v2.getHitRect(r);

                            // A squared distance avoids a square root: a touch at (100,50) and a
                            // centre at (110,60) give 10*10+10*10 = 200.
                            int distance = (r.centerX() - touchPoint.x) * (r.centerX() - touchPoint.x)
                                    + ((r.centerY() - touchPoint.y) * (r.centerY() - touchPoint.y));

                            // Ties keep the earlier cell, since only a strictly smaller distance
                            // wins. For a 40-pixel-high cell the radius check below accepts
                            // squared distances under 40*40*4 = 6400, which means within 80
                            // pixels.
                            if (closestDistance == null || distance < closestDistance.intValue())  {
                                // only cells closer than twice their height to the touch count
                                if (distance < r.height() * r.height() * 4) {
                                    closestDistance = distance;
                                    closestRow = rIndex;
                                    closestCol = cIndex;
                                }
                            }
                        }

                        ++cIndex;
                    } while(cIndex < 25);

                    ++rIndex;
                } while(rIndex < rowCount);
            }

            // If no cell was close enough, the cursor stays where it was.
            if (closestRow != null && closestCol != null) {
                viewModel.setCursor(closestRow.intValue(), closestCol.intValue());
            }
        }

        // Passing the event on keeps the view's normal handling such as scrolling and clicks, and
        // the listener returns whatever that handling reports.
        return v == null ? true : v.onTouchEvent(event);
    }


    public final ScoringFragment fragment;
    public final GridLayoutManager layoutManager;
    public final Lazy roundViewModel;
}
