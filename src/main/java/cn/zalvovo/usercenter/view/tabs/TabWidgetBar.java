/*
 * The strip of tab titles for a FragmentTabGroup. Each title is an equal-width TextView that calls
 * the group's setCurrentTab with its index. select marks the chosen view and moves the indicator.
 * When animation is on, onScrolled moves it while the pages scroll, and onDraw paints the drawable
 * under the indicator's position.
 */
package cn.zalvovo.usercenter.view.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/// @brief 文件说明：标签栏，每个标签一个文字按钮，选中的标签下方画出指示图
public class TabWidgetBar extends LinearLayout {
    private final FragmentTabGroup group;
    private Drawable animDrawable;
    private boolean animate;
    /// 指示图所在的位置（标签序号，分页滑动时带小数）
    private float indicatorPosition;

    TabWidgetBar(Context context, FragmentTabGroup group) {
        super(context);
        this.group = group;
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this is cleared, so the indicator would never be
        // painted.
        setWillNotDraw(false);
    }

    /// 设置选中标签的指示图；animate 为 true 时指示图随分页滑动
    public void setAnimDrawable(Drawable drawable, boolean animate) {
        this.animDrawable = drawable;
        this.animate = animate;
        invalidate();
    }

    void addTab(String title) {
        // The index is fixed when the tab is added, so it matches the group's tab list only while
        // every child comes from addTab.
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // 12 dp, converted for the screen: at density 2.0 this is 24 pixels above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping goes through the group, so the tab is selected and the pages switch
                // together.
                group.setCurrentTab(index);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // select(-1) makes the position negative, and onDraw then hides the indicator.
        moveIndicator(index);
    }

    /// 分页滑动时调用；不带动画时指示图只在选中时移动
    void onScrolled(float position) {
        if (animate) {
            moveIndicator(position);
        }
    }

    /**
     * Stores the position and asks for a redraw; onDraw does the placement.
     */
    private void moveIndicator(float position) {
        indicatorPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animDrawable != null && getChildCount() > 0 && indicatorPosition >= 0) {
            // Integer division: 600 pixels and 3 tabs give 200 per tab, and any remainder stays on
            // the right.
            int width = getWidth() / getChildCount();
            // Drawables without an intrinsic height report -1, so the height is at least 1 pixel.
            int height = Math.max(animDrawable.getIntrinsicHeight(), 1);
            // Position 1.5 with 200-pixel tabs spans pixels 300 to 500 along the bottom edge.
            int left = (int) (indicatorPosition * width);
            animDrawable.setBounds(left, getHeight() - height, left + width, getHeight());
            animDrawable.draw(canvas);
        }
    }
}
