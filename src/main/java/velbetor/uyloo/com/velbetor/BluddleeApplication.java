package velbetor.uyloo.com.velbetor;

import android.app.Application;

import im.zego.callsdk.service.ZegoRoomManager;

/**
 * The application object. mZoomCallback is told whether a photo in the image pager is zoomed
 * (ViewPagerImageFragment), so a holder can stop paging while it is. The call service (video
 * calls) is set up here once; the signed-in user logs in to it with the chat session
 * (BaseActivity.getmService).
 */
public class BluddleeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZegoRoomManager.getInstance().init(0L, this);
    }

    public interface ZoomCallback {
        void isZoomed(boolean zoomed);
    }

    public static ZoomCallback mZoomCallback;
}
