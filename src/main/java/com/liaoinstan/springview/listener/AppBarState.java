package com.liaoinstan.springview.listener;

/**
 * The states that {@link AppBarStateChangeListener} reports.
 */
public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
