/*
 * Streams a video from the URL in the launching intent onto a surface, with a MediaController that
 * a tap shows or hides, and pauses on audio-focus loss. Setup happens only in onResume, and only
 * while no player exists and the user is a super VIP or has a stored VIDEO_COUNT below 3. setClick
 * creates the player and starts asynchronous preparation, then wires the surface, controller and
 * audio focus. The onPrepared callback seeks, starts playback and sizes the surface. The activity
 * itself is the controller's MediaPlayerControl, and seekto carries the last paused position.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import velbetor.uyloo.com.velbetor.customview.CustomFrameLayout;
import velbetor.uyloo.com.velbetor.customview.CustomSurfaceView;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.galbeto.velbetor.R;

import java.io.IOException;

import org.json.JSONObject;

/**
 * @description : for play video from url in video view
 */

public class PlayVideoActivity extends BaseActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, View.OnTouchListener, MediaController.MediaPlayerControl {

    private final String TAG = PlayVideoActivity.class.getName();
    private AppCompatImageView ivClose;
    private CustomFrameLayout llMainFrame;
    private String videoUrl;
    /**
     * Latest buffering percentage from onBufferingUpdate, handed to the controller by
     * getBufferPercentage; it stays 0 until the first update arrives.
     */
    private int bufferper;
    private MediaPlayer mediaPlayer;
    private ProgressBar progress;
    private CustomSurfaceView customSurfaceView;
    private SurfaceHolder holder;
    /**
     * Playback position in milliseconds, saved only when pause() actually pauses; onPrepared seeks
     * to it, so a first preparation starts at 0.
     */
    private int seekto = 0;
    private MediaController mediacontroller;
    /**
     * Stays 0 when the intent has no video_id extra, and onPrepared then skips reporting the
     * video.
     */
    private int video_id;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoUrl = getIntent().getStringExtra("url");
        videoUrl = videoUrl.replaceAll("(?<!:)//", "/");
        Log.e("TAG", "Profile Activity videoUrl" + videoUrl);
        if (getIntent().hasExtra("video_id")) {
            video_id = getIntent().getIntExtra("video_id", 0);
            Log.e("TAG", "Profile Activity video_id" + video_id);
        }
        // Fetched here, before setClick runs, because setPhoneState, getAudiofocuse and onDestroy
        // all use it.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        findViews();
    }

    /**
     * getAudiofocuse passes focusChangeListener, so setPhoneState has to run first to create that
     * listener.
     */
    private void setClick() {
        initMediaPlayer();
        setPhoneState();
        setVideoView();
        getAudiofocuse();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });
    }

    /**
     * find Views
     */
    private void findViews() {
        ivClose = (AppCompatImageView) findViewById(R.id.ivClose);
        llMainFrame = (CustomFrameLayout) findViewById(R.id.llMainFrame);
        progress = (ProgressBar) findViewById(R.id.progress);
        customSurfaceView = (CustomSurfaceView) findViewById(R.id.customSurfaceView);
    }

    /**
     * if any call in phone ddd so player pause
     **/
    private void setPhoneState() {
        // Both permanent and transient focus loss go through pause(), which also records the
        // position; regaining focus does not resume playback.
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    pause();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    pause();
                }
            }
        };
        audioManager.abandonAudioFocus(focusChangeListener);

    }


    private void setVideoView() {
        customSurfaceView.setKeepScreenOn(true);
        holder = customSurfaceView.getHolder();
        // With this activity as callback, surfaceCreated attaches the display once the surface
        // exists, whether that happens before or after preparation finishes.
        holder.addCallback(this);
        holder.setFixedSize(176, 144);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mediacontroller = new MediaController(this);
        // The controller drives playback through this activity's MediaPlayerControl methods, not
        // the MediaPlayer directly, and positions itself over llMainFrame.
        mediacontroller.setMediaPlayer(this);
        mediacontroller.setAnchorView(llMainFrame);
        mediacontroller.setEnabled(true);

    }

    public void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                // Touch listeners are attached only after preparation, so taps cannot open the
                // controller while duration and position are still unavailable.
                llMainFrame.setOnTouchListener(PlayVideoActivity.this);
                customSurfaceView.setOnTouchListener(PlayVideoActivity.this);
                seekTo(seekto);
                progress.setVisibility(View.GONE);
                startPlayer();
                // Runs after preparation because the video width and height are only known to a
                // prepared player.
                setSurfaceSizeFullScreen();
                getAudiofocuse();

                if (video_id != 0) {
                    markVideo();
                }
            }
        });

        mediaPlayer.setOnCompletionListener(this);
        // onError returns false, which MediaPlayer treats as unhandled and follows with
        // onCompletion, so a playback error also closes the screen.
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setScreenOnWhilePlaying(true);

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        setDataSource();
    }

    /**
     * set data source of media player
     */
    private void setDataSource() {
        // prepareAsync returns at once and setup continues in onPrepared; on an IOException the
        // trace is printed, the progress bar stays visible and nothing plays.
        try {
            mediaPlayer.setDataSource(mActivity, Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // After the new surface is attached, the player re-seeks to its own current position
        // whenever that position is not 0.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
            seekto = mediaPlayer.getCurrentPosition();
            if (seekto != 0) {
                mediaPlayer.seekTo(seekto);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }


    @Override
    public int getAudioSessionId() {
        return 0;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }


    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {

    }


    @Override
    public void start() {
        // Skips start when already playing; isPlaying gives false rather than throwing when the
        // player is in a state that rejects the query.
        if (mediaPlayer != null && !isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        try {
            // Only a playing player is paused, and only then is seekto updated; an
            // IllegalStateException is printed and ignored.
            if (mediaPlayer != null && isPlaying()) {
                mediaPlayer.pause();
                seekto = mediaPlayer.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getDuration() {
        try {
            // Gives 0 with no player, or when the player is not in a state that allows the query,
            // so the controller can poll before preparation.
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException ex) {
            return 0;
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException ex) {
            return 0;
        }
    }

    @Override
    public void seekTo(int i) {
        mediaPlayer.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        } catch (IllegalStateException ex) {
            return false;
        }
    }

    @Override
    public int getBufferPercentage() {
        return bufferper;
    }

    /**
     * start player if media player is running
     **/
    public void startPlayer() {
        // Unlike start(), this has no isPlaying check; it is called from onPrepared, where
        // playback has not yet begun.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        bufferper = i;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        // Focus is abandoned first so the listener gets no further calls; stop is issued only
        // while playing, and release runs on both the normal path and the exception path.
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException ex) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setup runs only once: a non-null player means an earlier resume already built it.
        if (mediaPlayer == null) {

            if (VelbetorSharedPreference.getInstance(mActivity).isSuperVipMember()) {
                setClick();
            } else {
                // Non-VIP users get a player only while the stored VIDEO_COUNT is 0, 1 or 2; at 3
                // or more the VIP dialog opens and no player is created.
                int i = UtilityMethods.getIntInPref(mActivity, "VIDEO_COUNT", 0);
                if (i < 3) {
                    setClick();
                } else {
                    UtilityMethods.showBecomeVipDialog(mActivity);
                }
            }
        }
        // On the first resume the player is still preparing, so isPlaying is false and this does
        // nothing; on any later resume it leaves playback paused.
        pause();
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    /**
     * when video is play at first set fill screen
     **/
    private void setSurfaceSizeFullScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        float videoWidth = mediaPlayer.getVideoWidth();
        float videoHeight = mediaPlayer.getVideoHeight();
        float viewWidth = screenWidth;
        float viewHeight = screenHeight;

        float heightRatio = viewHeight / videoHeight;
        float widthRatio = viewWidth / videoWidth;
        float aspectRatio = videoWidth / videoHeight;

        ViewGroup.LayoutParams layoutParams = customSurfaceView.getLayoutParams();

        // Whichever dimension limits first fills the screen and the other keeps the video's aspect
        // ratio. For a 1080x1920 screen and a 1280x720 video, widthRatio 0.84 is below heightRatio
        // 2.67, so width is 1080 and height is 1080/1.78 = 607.
        if (widthRatio > heightRatio) {
            layoutParams.width = (int) (viewHeight * aspectRatio);
            layoutParams.height = screenHeight;
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (viewWidth / aspectRatio);
        }
        customSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Take audio focus form another audio
     */
    public void getAudiofocuse() {
        if (audioManager != null) {
            // Asks for lasting focus on the music stream with focusChangeListener; this runs from
            // setClick and again from onPrepared.
            audioManager.requestAudioFocus(focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP toggles the controller, so each tap flips it once; returning true
        // consumes the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mediacontroller.isShowing()) {
                mediacontroller.hide();
            } else {
                mediacontroller.show();
            }
        }
        return true;
    }

    /**
     * report the played video to the server
     */
    private void markVideo() {
        // The path carries the stored DOCTOR_USER_ID (0 if unset) and video_id; the response goes
        // only to the base handler methods.
        String url = "https://api.appserver.example/api/v1/markvideo/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + video_id;
        new WebService().getResponseBackground(MainActivity.getInstance(), new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                super.onHandleSuccess(jsonObject);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }, url);
    }
}
