// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout): dragging the screen from the
// enabled edge slides the content away and finishes the activity once past a third of the width.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library, no edge shadow or dimming scrim is drawn behind the sliding content.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Only the left edge is defined here; the library also offers right, bottom and all-edge
     * flags.
     */
    public static final int EDGE_LEFT = 1;
    private ViewDragHelper helper;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int offset;

    public SwipeBackLayout(Context context) {
        super(context);
        helper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (enabled && content != null) helper.captureChildView(content, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                offset = left;
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // The release velocity is ignored, so the activity finishes only when the content
                // is past a third of the width, while the library also finishes on a rightward
                // fling.
                helper.settleCapturedViewAt(child.getLeft() > getWidth() / 3 ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE && offset >= getWidth() && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Moves the decor view's content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        if (content.getBackground() == null) ViewCompat.setBackground(content, a.getDrawable(0));
        a.recycle();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enabled && helper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled) return false;
        helper.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (content != null) content.offsetLeftAndRight(offset);
    }

    @Override
    public void computeScroll() {
        if (helper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
