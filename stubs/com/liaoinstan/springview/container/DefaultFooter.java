/** Stand-in for the pull-to-refresh library as this app names it: the footer shown while loading more. */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        setText("加载中...");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
