/*
 * Records on the enclosing video view's campaign whether a TextView or other view was clicked,
 * then runs one of two click actions chosen by the campaign's reward template id.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.AdMobErrorLogger;

final class VideoClickListener extends AdMobErrorLogger {
    final MBridgeVideoView$12 outer;

    VideoClickListener(MBridgeVideoView$12 parent) {
        super();
        this.outer = parent;
    }

    @Override
    protected final void onNoDoubleClick(View view) {
        // A TextView click records source 1; any other view records 2.
        if (view instanceof TextView) {
            this.outer.videoView.campaign.setTriggerClickSource(1);
        } else {
            this.outer.videoView.campaign.setTriggerClickSource(2);
        }

        // Template id 902 takes the first action; a null template mode or another id passes
        // "video_play_click" instead.
        if (this.outer.videoView.campaign.getRewardTemplateMode() != null && this.outer.videoView.campaign.getRewardTemplateMode().getTemplateId() == 902) {
            MBridgeVideoView.access$24100(this.outer.videoView);
        } else {
            MBridgeVideoView.access$24200(this.outer.videoView, "video_play_click");
        }

    }
}
