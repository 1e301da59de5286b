/** Stand-in for the pull-to-refresh library as this app names it: a pull-to-refresh / pull-to-load container. */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    /** Pull distance (px) needed to trigger a callback. */
    private static final int THRESHOLD_PX = 40;
    /** Movement (px) needed before the drag direction counts as known. */
    private static final int SLOP_PX = 4;

    private static final int NONE = 0;
    private static final int TOP = 1;
    private static final int BOTTOM = 2;

    private Type type;
    private Give give;
    private OnFreshListener listener;
    private View footer;
    private boolean busy;

    private float downY;
    private float lastY;
    private float anchorY;
    private int dragEdge = NONE;

    /** Drag type: the content follows the finger. */
    public enum Type {
        /**
         * The library's Type also offers OVERLAP; only FOLLOW exists here, so the content always
         * moves with the finger when a type is set.
         */
        FOLLOW
    }

    /** Which edge gives callbacks. */
    public enum Give {
        /**
         * The library's Give also has BOTH, TOP and NONE; only BOTTOM exists here, so leaving give
         * null is the only way to get onRefresh from a downward pull.
         */
        BOTTOM
    }

    /** Refresh and load-more listener. */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the drag type. */
    public void setType(Type type) {
        this.type = type;
    }

    /** Sets which edge gives callbacks (BOTTOM: only pulling up loads). */
    public void setGive(Give give) {
        this.give = give;
    }

    /** Sets the footer shown while loading more. */
    public void setFooter(View footerView) {
        if (footer != null) {
            removeView(footer);
        }
        footer = footerView;
        if (footer != null) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends the refresh / load state. */
    public void onFinishFreshAndLoad() {
        // The content jumps straight back to 0 here, while the library scrolls it back with an
        // animation.
        busy = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                return move(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragEdge != NONE) {
                    finish(ev.getY(), ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                return false;
            default:
                return dragEdge != NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish(ev.getY(), ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void start(float y) {
        downY = y;
        lastY = y;
        dragEdge = NONE;
    }

    /** Tracks a move; returns true once the drag belongs to this view. */
    private boolean move(float y) {
        if (dragEdge == NONE) {
            float dy = y - downY;
            if (Math.abs(dy) >= SLOP_PX) {
                View content = content();
                if (dy < 0 && (content == null || !content.canScrollVertically(1))) {
                    dragEdge = BOTTOM;
                } else if (dy > 0 && (content == null || !content.canScrollVertically(-1))) {
                    dragEdge = TOP;
                }
                if (dragEdge != NONE) {
                    // Anchor at the previous position so the first intercepted move is not lost.
                    anchorY = lastY;
                }
            }
        }
        lastY = y;
        if (dragEdge != NONE) {
            follow(pull(dragEdge, y));
            return true;
        }
        return false;
    }

    private float pull(int edge, float y) {
        float p = edge == BOTTOM ? anchorY - y : y - anchorY;
        return p > 0 ? p : 0;
    }

    private void follow(float pull) {
        View content = content();
        if (content != null && type == Type.FOLLOW) {
            content.setTranslationY(dragEdge == BOTTOM ? -pull / 2 : pull / 2);
        }
    }

    private void finish(float y, boolean up) {
        int edge = dragEdge;
        dragEdge = NONE;
        if (edge == NONE) {
            return;
        }
        boolean passed = up && pull(edge, y) >= THRESHOLD_PX;
        if (passed && !busy && listener != null) {
            if (edge == BOTTOM) {
                busy = true;
                if (footer != null) {
                    footer.setVisibility(VISIBLE);
                }
                settle();
                listener.onLoadmore();
                return;
            } else if (give == null) {
                busy = true;
                settle();
                listener.onRefresh();
                return;
            }
        }
        settle();
    }

    /** Puts the content at its resting place: above the footer while loading, else at 0. */
    private void settle() {
        View content = content();
        if (content == null) {
            return;
        }
        float ty = 0;
        if (busy && footer != null && footer.getVisibility() == VISIBLE && type == Type.FOLLOW) {
            int w = getWidth() > 0 ? getWidth() : 0;
            footer.measure(MeasureSpec.makeMeasureSpec(w, w > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            ty = -footer.getMeasuredHeight();
        }
        content.setTranslationY(ty);
    }

    private View content() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child != footer) {
                return child;
            }
        }
        return null;
    }
}
