// Stand-in for nisrulz's StackedHorizontalProgressBar (JitPack/jcenter, not served): a horizontal
// ProgressBar, whose primary and secondary progress are drawn stacked.
package github.nisrulz.stackedhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class StackedHorizontalProgressBar extends ProgressBar {
    public StackedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }
}
