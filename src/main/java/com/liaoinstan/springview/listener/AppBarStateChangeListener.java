/*
 * Turns each AppBarLayout offset into one of three states and passes only changes of state to the
 * subclass's onStateChanged. The last state is kept in currentState, so repeated offsets within
 * the same band trigger no call.
 */
package com.liaoinstan.springview.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only when
 * the state changes, not on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset strictly between 0 and the full scroll range reports
     * nothing.
     */
    private AppBarState currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets are zero or negative, so the collapsed test compares the absolute value. For
        // example, an offset of -300 with a range of 300 counts as collapsed.
        if (verticalOffset == 0) {
            if (currentState != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            currentState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            currentState = AppBarState.COLLAPSED;
        } else {
            if (currentState != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            currentState = AppBarState.IDLE;
        }
    }

    /**
     * 若当前状态不等于 targetState，则此方法将被调用
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState targetState);
}
