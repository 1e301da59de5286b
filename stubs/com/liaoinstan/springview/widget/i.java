/** Stand-in for the pull-to-refresh library as this app names it: refresh / load-more listener. */
package com.liaoinstan.springview.widget;

public interface i {
    void onRefresh();

    /** Load more. */
    void cr();
}
