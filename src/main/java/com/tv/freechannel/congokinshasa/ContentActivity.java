/*
 * Plays one stream: the starting intent's TITLE_NAME extra becomes the window title, and the
 * VideoView starts at once on the path in its URL extra.
 */
package com.tv.freechannel.congokinshasa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        setTitle(getIntent().getStringExtra("TITLE_NAME"));
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("URL"));
        videoView.start();
    }
}
