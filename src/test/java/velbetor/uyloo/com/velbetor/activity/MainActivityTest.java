/*
 * Exercises the home screen of a user signed in through the Members helper. It checks the
 * action-bar title and child fragment of each of the five tabs, and the drawer header and menus.
 * It also covers gating of subscribed features, the recently joined list, logout and an image
 * shared into the app. home signs the member in before launch, so each test starts on the home
 * screen; title and drawer are small readers shared by the tests.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.galbeto.velbetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.Members;
import velbetor.uyloo.com.velbetor.fragment.ChatListFragment;
import velbetor.uyloo.com.velbetor.fragment.GetNewByUserFragment;
import velbetor.uyloo.com.velbetor.fragment.LiveStreamFragment;
import velbetor.uyloo.com.velbetor.fragment.MeetMyMatchFragment;
import velbetor.uyloo.com.velbetor.fragment.TabFragment;
import velbetor.uyloo.com.velbetor.fragment.VideoCardFragment;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The member is signed in before launch, so launch opens with that member's session.
     */
    private static Device home(int me) {
        Members.signIn(me);
        return new Device().launch();
    }

    private static String title(Device device) {
        // String.valueOf turns a null title into the text "null" instead of throwing.
        return String.valueOf(((MainActivity) device.current()).getSupportActionBar().getTitle());
    }

    private static void drawer(Device device) {
        device.drawer();
    }

    @Test
    public void homeHasHeaderFiveTabsAndDrawerMenus() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        int carl = Members.register("Carl", "1990-05-01", 1, "37.52,127.02");
        Members.addMembership(carl, 3);
        Device device = home(me);

        String[] titles = {"Meet My Match", "Live Streaming", "Chats", "Videos", "Near Me"};
        Class<?>[] pages = {MeetMyMatchFragment.class, LiveStreamFragment.class, ChatListFragment.class, VideoCardFragment.class, GetNewByUserFragment.class};
        for (int i = 0; i < 5; i++) {
            // Pages are visited in the order 1, 2, 3, 4, 0: for i = 4 the page is (4 + 1) % 5 = 0,
            // so the last expected title belongs to page 0.
            int page = (i + 1) % 5;
            device.tab(page);
            assertEquals(titles[i], title(device));
            // Fragment pager adapters tag each page "android:switcher:<pager id>:<position>", so
            // this finds the fragment shown at that page.
            assertTrue(pages[i].isInstance(TabFragment.getInstance().getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page)));
        }

        drawer(device);
        assertEquals("Alice", device.text("id_profile_name"));
        device.tap("tvMenu#1");
        assertEquals(GetFameActivity.class, device.current().getClass());
        device.back();
        drawer(device);
        // The second member, with membership class 3, is the only other member, so that member
        // must be the single entry on the fame list.
        device.tap("tvViewAll");
        assertEquals("Fame Members", device.current().getTitle().toString());
        assertEquals("Carl", device.text("tvName"));
    }

    @Test
    public void subscribedFeaturesSendNonVipToSuperVip() {
        Device device = home(Members.register("Alice", "1995-03-01", 2, "37.5,127.0"));
        drawer(device);
        // Group 0 is opened once; the loop below then taps each of its six entries, reopening the
        // drawer every time.
        device.tap("lblListHeader#0");
        for (int i = 0; i < 6; i++) {
            drawer(device);
            device.tap("lblListItem#" + i);
            // A member with no membership must be sent to the upgrade screen from every entry, and
            // back returns home for the next one.
            assertEquals(BecomeSuperVipActivity.class, device.current().getClass());
            device.back();
        }
    }

    @Test
    public void vipSeesRecentlyJoinedMembers() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        Members.register("Bob", "1992-05-01", 1, "37.51,127.01");
        Members.register("Carl", "1990-05-01", 1, "37.52,127.02");
        // Membership class 1 lets this member open the recently joined list instead of the upgrade
        // screen that the previous test expects.
        Members.addMembership(me, 1);
        Device device = home(me);
        drawer(device);
        device.tap("lblListHeader#0");
        device.tap("lblListItem#0");
        assertEquals(RecentlyJoinActivity.class, device.current().getClass());
        // Newest first: the member registered last is at index 0.
        assertEquals("Carl", device.text("tvName#0"));
        assertEquals("Bob", device.text("tvName#1"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensHelp() {
        Device device = home(Members.register("Alice", "1995-03-01", 2, "37.5,127.0"));
        drawer(device);
        device.tap("lblListHeader#1");
        // Entry 8 of group 1 logs out: the help screen opens, the stored user id is back to its
        // default 0 and the chat connection is no longer authenticated.
        device.tap("lblListItem#8");
        assertEquals(HelpActivity.class, device.current().getClass());
        assertEquals(0, UtilityMethods.getIntInPref(RuntimeEnvironment.getApplication(), "DOCTOR_USER_ID", 0));
        assertFalse(MyXmpp.connection.isAuthenticated());
    }

    @Test
    public void sharedImageOpensTheChatsTab() throws Exception {
        Device device = home(Members.register("Alice", "1995-03-01", 2, "37.5,127.0"));
        java.io.File image = java.io.File.createTempFile("shared", ".jpg");
        // Sharing the file into the running app must keep its Uri on MainActivity and switch to
        // the chats tab.
        device.share(image);
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(Uri.fromFile(image), ((MainActivity) device.current()).imageUri);
        assertEquals("Chats", title(device));
    }
}
