/*
 * Sizes a VideoView from the intrinsic size of the video being played. It reads VideoView's
 * private mMediaPlayer field through reflection. If that read or cast throws, it measures as a
 * normal VideoView.
 */
package com.dorberia.galleryvault.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

class FixedSizeVideoView : VideoView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            val mediaPlayer = field[this] as MediaPlayer
            // getDefaultSize uses the video size only under UNSPECIFIED. Under AT_MOST or EXACTLY,
            // a 1920-wide video measured against an 800-pixel spec gets 800.
            setMeasuredDimension(
                View.getDefaultSize(mediaPlayer.videoWidth, widthMeasureSpec),
                View.getDefaultSize(mediaPlayer.videoHeight, heightMeasureSpec)
            )
        } catch (e: Exception) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


}
