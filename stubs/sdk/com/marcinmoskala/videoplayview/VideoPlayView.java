// Stand-in for the VideoPlayView library (com.marcinmoskala.videoplayview, not on Maven Central): a preview image over a video that plays when tapped.
package com.marcinmoskala.videoplayview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class VideoPlayView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView imageView;
    private boolean looping;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(player -> player.setLooping(looping));
        videoView.setOnCompletionListener(player -> imageView.setVisibility(View.VISIBLE));
        setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                imageView.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoUrl(String url) {
        videoView.setVideoURI(Uri.parse(url));
    }

    /** The preview image shown until the video plays. */
    public ImageView getImageView() {
        return imageView;
    }
}
