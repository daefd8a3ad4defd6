package velbetor.uyloo.com.velbetor;

import android.app.Application;

/**
 * The application object. mZoomCallback is told whether a photo in the image pager is zoomed
 * (ViewPagerImageFragment), so a holder can stop paging while it is.
 */
public class BluddleeApplication extends Application {

    public interface ZoomCallback {
        void isZoomed(boolean zoomed);
    }

    public static ZoomCallback mZoomCallback;
}
