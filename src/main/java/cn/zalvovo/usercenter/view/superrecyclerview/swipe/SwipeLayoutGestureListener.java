/*
 * Maps gestures on a SwipeLayout to its callbacks: double taps reach its double-click listener
 * with a flag for the layer hit, long presses become a long click, and single taps reach
 * handleTap, on release or only after confirmation depending on whether that listener is set.
 */
package cn.zalvovo.usercenter.view.superrecyclerview.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

class SwipeLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeLayout swipeLayout;

    SwipeLayoutGestureListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (swipeLayout.doubleClickListener != null) {
            ViewGroup bottom = swipeLayout.getBottomView();
            ViewGroup surface = swipeLayout.getSurfaceView();
            ViewGroup target = null;

            // Bounds are strict, so a tap exactly on the bottom view's edge counts as the surface.
            if (ev.getX() > bottom.getLeft()
                    && ev.getX() < bottom.getRight()
                    && ev.getY() > bottom.getTop()
                    && ev.getY() < bottom.getBottom()) {
                target = bottom;
            }else {
                target = surface;
            }

            // 第二个参数表示双击是否落在表层视图上
            if (target == surface) {
                swipeLayout.doubleClickListener.onDoubleClick(swipeLayout, true);
            }else {
                swipeLayout.doubleClickListener.onDoubleClick(swipeLayout, false);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Every down event is reported as consumed.
        return true;
    }


    @Override
    public void onLongPress(MotionEvent ev) {
        swipeLayout.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // With a double-click listener, taps wait until the double-tap timeout rules out a second
        // tap.
        if (swipeLayout.doubleClickListener != null) {
            swipeLayout.handleTap(e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        if (swipeLayout.doubleClickListener == null) {
            swipeLayout.handleTap(ev);
        }
        return true;
    }
}
