package app.scorepage;

import app.billing.ActionCallback;

/**
 * Click on one shot cell of a score page: hands the cell's shot index (counted across the whole
 * score) to the adapter's onItemClick.
 */
public final class ShotClickListener implements ActionCallback {
    public final SpScoreAdapter adapter;
    public final int shotIndex;

    public ShotClickListener(SpScoreAdapter adapter, int shotIndex) {
        this.adapter = adapter;
        this.shotIndex = shotIndex;
    }

    @Override
    public void onAction() {
        adapter.getOnItemClick().invoke(shotIndex);
    }
}
