package com.dorberia.galleryvault.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal carousel that reports the adapter position nearest its centre as the selected item,
 * after each layout and whenever scrolling settles.
 */
public class FlowRecycler extends RecyclerView {
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private OnItemSelectedListener listener;
    private int selected = NO_POSITION;

    public FlowRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) selectCentre();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Posted: the listener may change the adapter, which is not allowed during layout.
        post(this::selectCentre);
    }

    private void selectCentre() {
        int centre = getWidth() / 2, best = Integer.MAX_VALUE, position = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < best) {
                best = distance;
                position = getChildAdapterPosition(child);
            }
        }
        if (listener == null || position == NO_POSITION || position == selected) return;
        selected = position;
        listener.onItemSelected(position);
    }
}
