// Stand-in for SimpleRatingBar (com.willy.ratingbar, not served): a row of five star images; a tap
// on a star sets the rating to its position.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private int emptyRes = android.R.drawable.btn_star_big_off, filledRes = android.R.drawable.btn_star_big_on;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STARS; i++) {
            ImageView star = new ImageView(context);
            final int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public void setEmptyDrawableRes(int res) {
        emptyRes = res;
        refresh();
    }

    public void setFilledDrawableRes(int res) {
        filledRes = res;
        refresh();
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(STARS, value));
        refresh();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++)
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating) ? filledRes : emptyRes);
    }
}
