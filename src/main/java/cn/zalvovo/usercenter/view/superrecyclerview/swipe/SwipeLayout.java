/*
 * Frame layout that takes every touch for itself and feeds it to one GestureDetector, whose
 * listener holds this layout. handleTap decides whether a tap clicks the bottom view or the
 * surface. Both views are found by child position and must be ViewGroups, or the casts throw. With
 * one child, the bottom and surface views are the same view.
 */
package cn.zalvovo.usercenter.view.superrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A row with a bottom view (the first child) under a surface view (the last child). Taps, double
 * taps and long presses go through a GestureDetector fed with SwipeLayoutGestureListener.
 */
public class SwipeLayout extends FrameLayout {

    public interface DoubleClickListener {
        /** surface is true when the double tap fell on the surface view, false on the bottom view. */
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    /**
     * Set only through setOnDoubleClickListener; it may stay null.
     */
    DoubleClickListener doubleClickListener;

    private final GestureDetector gestureDetector;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new SwipeLayoutGestureListener(this));
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public ViewGroup getSurfaceView() {
        // The last child is drawn on top, so it serves as the surface.
        return (ViewGroup) getChildAt(getChildCount() - 1);
    }

    public ViewGroup getBottomView() {
        return (ViewGroup) getChildAt(0);
    }

    /** Every gesture goes to the detector; the surface and bottom views get taps through handleTap. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true means children never get touches directly; their clicks come only from
        // handleTap calling performClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the detector returns false for the down event, the view system stops sending this
        // gesture's later events here.
        return gestureDetector.onTouchEvent(event);
    }

    /** A tap clicks the view under it: the bottom view where it shows, else the surface. */
    void handleTap(MotionEvent e) {
        ViewGroup bottom = getBottomView();
        // The bounds check is strict and uses parent coordinates. If the bottom view spans x 0 to
        // 200, a tap at x 100 clicks it, while a tap at exactly 200 or 0 falls through to the
        // surface.
        View target = e.getX() > bottom.getLeft() && e.getX() < bottom.getRight()
                && e.getY() > bottom.getTop() && e.getY() < bottom.getBottom() ? bottom : getSurfaceView();
        target.performClick();
    }
}
