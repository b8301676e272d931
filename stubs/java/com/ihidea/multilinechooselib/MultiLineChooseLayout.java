// Stand-in for MultiLineChooseLib (com.ihidea.multilinechooselib.MultiLineChooseLayout): single-choice chips
// laid out in wrapping rows.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MultiLineChooseLayout extends ViewGroup {
    private static final int ACCENT = 0xFF2196F3, TEXT = 0xFF666666, BORDER = 0xFFCCCCCC;
    private onItemClickListener listener;
    private int selected = -1;
    private final float density = getResources().getDisplayMetrics().density;

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }

    public MultiLineChooseLayout(Context context) {
        this(context, null);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are passed on to ViewGroup only, so the library's XML settings for chip colours
     * and choice mode are not read; the colours here are fixed and at most one chip is selected.
     */
    public MultiLineChooseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setList(List<String> list) {
        removeAllViews();
        selected = -1;
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final TextView chip = new TextView(getContext());
            chip.setText(list.get(i));
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(14);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = index;
                    refresh();
                    if (listener != null) listener.onItemClick(index, chip.getText().toString());
                }
            });
            addView(chip);
        }
        refresh();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void cancelAllSelectedItems() {
        selected = -1;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = i == selected;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(on ? ACCENT : 0xFFFFFFFF);
            bg.setStroke(dp(1), on ? ACCENT : BORDER);
            TextView chip = (TextView) getChildAt(i);
            ViewCompat.setBackground(chip, bg);
            chip.setTextColor(on ? 0xFFFFFFFF : TEXT);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(flow(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /** Places children left to right, wrapping to a new row when one does not fit; returns the height. */
    private int flow(int width, boolean layout) {
        int gap = dp(8), x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) c.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }

    private int dp(int v) {
        return Math.round(v * density);
    }
}
