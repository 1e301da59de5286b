package com.liaoinstan.springview.b;

/**
 * The states that {@link a} reports.
 */
public enum b {
    EXPANDED,
    COLLAPSED,
    IDLE
}
