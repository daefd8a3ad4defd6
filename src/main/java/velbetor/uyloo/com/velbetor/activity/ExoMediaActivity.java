/*
 * Plays one video full screen from the "url" extra. onCreate hides the title bar, cleans the URL
 * and hands it to the player, then playback starts in onPrepared once the player reports it is
 * ready.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galbeto.velbetor.R;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class ExoMediaActivity extends AppCompatActivity implements OnPreparedListener {

    private VideoView videoView;
    private String videoUrl;
    private int video_id;
    private String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes come before setContentView; requestWindowFeature throws if it runs
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exo_media);

        videoView=(VideoView)findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        videoUrl=getIntent().getStringExtra("url");
        videoUrl=videoUrl.replaceAll("(?<!:)//+","/");
        Log.d(TAG, "Profile Activity videoUrl" + videoUrl);
        // video_id is read only when present and is only logged.
        if(getIntent().hasExtra("video_id")) {
            video_id = getIntent().getIntExtra("video_id", 0);
            Log.e(TAG, "Profile Activity video_id" + video_id);
        }

        videoView.setMedia(Uri.parse(videoUrl));
    }

    /**
     * Playback begins only after the player reports it is prepared, so nothing calls start right
     * after setMedia.
     */
    @Override
    public void onPrepared() {
        videoView.start();
    }
}
