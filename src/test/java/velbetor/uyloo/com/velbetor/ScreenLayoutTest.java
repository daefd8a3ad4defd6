package velbetor.uyloo.com.velbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import velbetor.uyloo.com.velbetor.activity.HelpActivity;
import velbetor.uyloo.com.velbetor.activity.LoginActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.OwnProfileActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.activity.RegisterActivity;

/**
 * On a 360x740dp phone with native graphics, a user follows the screens from the first one by touch
 * (a finger's down and up at a control's centre): every shown control and text on each screen has a size
 * and lies on the screen (or in a list or scroll view), and each touch reaches the control it aims at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenLayoutTest {
    private Device device;

    @Test
    public void screensNearTheStartShowEveryControlOnThePhoneAndTakeTouches() throws Exception {
        Device.startBackend();
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place);
        Accounts.match(ann, Accounts.register("Bob", place));
        Accounts.register("Cy", place);
        device = new Device().launch();
        check(HelpActivity.class);
        touch("third");
        check(RegisterActivity.class);
        touch("back");
        touch("second");
        check(LoginActivity.class);
        device.type("email", ann.getString("Email")).type("password", "secret123");
        touch("loginClick");
        check(MainActivity.class);
        for (int tab = 1; tab <= 4; tab++) {
            touch(tab(tab), "tab " + tab);
            check(MainActivity.class);
        }
        touch(tab(0), "tab 0");
        touch("img");
        check(ProfileActivity.class);
        device.back();
        touch(navigationButton(), "drawer button");
        check(MainActivity.class);
        touch("id_profile_img");
        check(OwnProfileActivity.class);
    }

    private void touch(String id) {
        touch(device.find(id), id);
    }

    /** A finger's tap at the view's centre, once it is scrolled onto the screen; the view itself must take it. */
    private void touch(View v, String name) {
        assertNotNull("not shown: " + name, v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        device.settle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View taker = taker(root, (int) x, (int) y);
        assertTrue(name + " is covered by " + describe(taker), taker != null && within(taker, v));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle();
    }

    /** The view a touch at x,y goes to, as a window hands it on: the topmost view under it that takes touches. */
    private static View taker(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = taker(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) return child;
            }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == ancestor) return true;
        return false;
    }

    private View tab(int n) {
        return ((com.google.android.material.tabs.TabLayout) device.find("tabs")).getTabAt(n).view;
    }

    private View navigationButton() {
        androidx.appcompat.widget.Toolbar bar = device.current().findViewById(com.galbeto.velbetor.R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) return bar.getChildAt(i);
        return null;
    }

    /** The screen is the activity's, and each shown control and text has a size and lies on the screen or in a scrolling list. */
    private void check(Class<?> screen) {
        assertEquals(screen, device.current().getClass());
        View root = device.dialog() != null ? device.dialog().getWindow().getDecorView() : device.current().getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        collect(root, root, false, faults);
        assertTrue(screen.getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void collect(View root, View v, boolean scrolled, List<String> faults) {
        if (!Device.shown(v)) return;  // hidden, or beside the screen (a pager's other pages, a closed drawer)
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean control = v.isClickable() || v instanceof TextView && (((TextView) v).length() > 0 || ((TextView) v).getHint() != null);
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) faults.add(describe(v) + " is 0 px");
        else if (control && (at[0] < 0 || at[0] + v.getWidth() > root.getWidth()
                || !scrolled && (at[1] < 0 || at[1] + v.getHeight() > root.getHeight()))) faults.add(describe(v) + " is off the screen");
        boolean scrolls = v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof android.widget.AbsListView || v instanceof androidx.recyclerview.widget.RecyclerView;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(root, ((ViewGroup) v).getChildAt(i), scrolled || scrolls, faults);
    }

    private static String describe(View v) {
        if (v == null) return "nothing";
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + " " + v.getWidth() + "x" + v.getHeight();
    }
}
