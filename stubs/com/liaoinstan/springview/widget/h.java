/** Stand-in for the pull-to-refresh library as this app names it: which edge gives callbacks. */
package com.liaoinstan.springview.widget;

public enum h {
    BOTTOM
}
