package com.liaoinstan.springview.b;

import android.support.design.widget.AppBarLayout;

/**
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls a only when the state
 * changes, not on every offset.
 */
public abstract class a implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in the middle range reports nothing.
     */
    private b hD = b.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (hD != b.EXPANDED) {
                a(appBarLayout, b.EXPANDED);
            }
            hD = b.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (hD != b.COLLAPSED) {
                a(appBarLayout, b.COLLAPSED);
            }
            hD = b.COLLAPSED;
        } else {
            if (hD != b.IDLE) {
                a(appBarLayout, b.IDLE);
            }
            hD = b.IDLE;
        }
    }

    /**
     * 若当前状态不等于 targetState，则此方法将被调用
     */
    public abstract void a(AppBarLayout appBarLayout, b targetState);
}
