package com.liaoinstan.springview.b;

import android.support.design.widget.AppBarLayout;

/**
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls a only when the state
 * changes, not on every offset.
 */
public abstract class a_2 implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in the middle range reports nothing.
     */
    private b_2 hD = b_2.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (hD != b_2.EXPANDED) {
                a(appBarLayout, b_2.EXPANDED);
            }
            hD = b_2.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (hD != b_2.COLLAPSED) {
                a(appBarLayout, b_2.COLLAPSED);
            }
            hD = b_2.COLLAPSED;
        } else {
            if (hD != b_2.IDLE) {
                a(appBarLayout, b_2.IDLE);
            }
            hD = b_2.IDLE;
        }
    }

    /**
     * 若当前状态不等于 targetState，则此方法将被调用
     */
    public abstract void a(AppBarLayout appBarLayout, b_2 targetState);
}
