// Stand-in for com.ethanhua:skeleton (not served): a placeholder layout shown in place of a view.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
