package se.dravavia.utforarapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a camera's stream that a person's camera screen opens: the stream url of the camera with the
 * given mac, for the given person, closing itself after the stream's timeout in seconds.
 */
public class VideoActivity extends Activity {

    public static void start(Activity activity, String url, String mac, String personId, int timeout) {
        activity.startActivity(new Intent(activity, VideoActivity.class)
                .putExtra("url", url).putExtra("mac", mac).putExtra("person_id", personId).putExtra("timeout", timeout));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("mac"));
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video.start();
        int timeout = getIntent().getIntExtra("timeout", 0);
        if (timeout > 0) {
            video.postDelayed(this::finish, timeout * 1000L);
        }
    }
}
