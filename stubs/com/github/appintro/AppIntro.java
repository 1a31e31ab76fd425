// Stand-in for AppIntro 6 (com.github.appintro, JitPack only, not served): pages through the added
// slides in the subclass layout's view_pager and reports skip / done / slide changes.
package com.github.appintro;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private View skip, separator;
    private ImageButton next;
    private TextView done;
    private LinearLayout indicator;
    private int selectedColor = 0xFFFFFFFF, unselectedColor = 0x80FFFFFF;
    private boolean vibrate = true;
    private Fragment current;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        pager = view("view_pager");
        skip = view("skip");
        separator = view("bottom_separator");
        next = view("next");
        done = view("done");
        view("back").setVisibility(View.GONE);
        indicator = new LinearLayout(this);
        ((ViewGroup) view("indicator_container")).addView(indicator);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                AppIntro.this.onPageSelected(position);
            }
        });
        next.setOnClickListener(v -> {
            feedback(v);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        done.setOnClickListener(v -> {
            feedback(v);
            onDonePressed(current);
        });
        skip.setOnClickListener(v -> {
            feedback(v);
            onSkipPressed(current);
        });
    }

    private <T extends View> T view(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getResources().getResourcePackageName(getLayoutId())));
    }

    private void feedback(View v) {
        if (vibrate) v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyItemInserted(slides.size() - 1);
        updateControls();
    }

    protected void onPageSelected(int position) {
        Fragment old = current;
        current = slides.get(position);
        updateControls();
        if (old != current) onSlideChanged(old, current);
    }

    private void updateControls() {
        int position = pager.getCurrentItem();
        boolean last = position >= slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedColor : unselectedColor);
            View v = new View(this);
            v.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(v, lp);
        }
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        selectedColor = selectedIndicatorColor;
        unselectedColor = unselectedIndicatorColor;
        updateControls();
    }

    public void setImageNextButton(Drawable image) {
        next.setImageDrawable(image);
    }

    public void showSeparator(boolean show) {
        separator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skip.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setColorDoneText(int color) {
        done.setTextColor(color);
    }

    public void onSkipPressed(@Nullable Fragment currentFragment) {
    }

    public void onDonePressed(@Nullable Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
