/*
 * Covers launch into the near-me grid for a signed-in member. It checks paging through the other
 * members and that the membership flags from the server land in preferences. It also covers a
 * rewarded ad with no fill and a deactivated account being logged out at launch.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.Members;
import velbetor.uyloo.com.velbetor.activity.HelpActivity;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

@RunWith(RobolectricTestRunner.class)
public class GetNewByUserFragmentTest {

    @Test
    public void nearMeGridPagesMembersAndKeepsTheServerFlags() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        // Eleven members, Membera to Memberk, at latitudes built by string joining: 37.50 for i=0
        // through 37.59, then 37.510 for i=10. Zed sits further away with membership 3.
        for (int i = 0; i < 11; i++) Members.register("Member" + (char) ('a' + i), "1990-01-01", 1, "37.5" + i + ",127.0");
        int fame = Members.register("Zed", "1990-01-01", 1, "38.9,127.0");
        Members.addMembership(fame, 3);
        Members.addMembership(me, 1);
        Members.signIn(me);
        Device device = new Device().launch();

        RecyclerView grid = (RecyclerView) device.find("recycler_view");
        // Scrolling to position 9 loads the next page: 12 items, the 11 members plus Zed, with
        // Alice not among them.
        grid.scrollToPosition(9);
        device.settle();
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Zed", device.text("txtVwName"));
        Context c = RuntimeEnvironment.getApplication();
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(c);
        // Alice's membership 1 shows as VIP in preferences, and no swipe block is stored.
        assertTrue(preference.isVipMember());
        assertEquals(null, preference.getBlockSwipe());
        assertEquals(5, new DatabaseHandler(c).getUserCount(me));
    }

    @Test
    public void rewardedAdWithNoFillGivesNoCredits() {
        Members.signIn(Members.register("Alice", "1995-03-01", 2, "37.5,127.0"));
        Device device = new Device().launch();
        // button1 is the platform id of an AlertDialog's positive button; with no ad loaded, no
        // credits are given.
        device.tap("nav_rewared");
        device.tap("button1");
        assertEquals(0, VelbetorSharedPreference.getInstance(device.current()).getGiftCredits());
        assertEquals("Unable to load ad, try again later", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deactivatedAccountIsLoggedOut() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        Members.signIn(me);
        // The server deactivates the account before launch; launch then clears the stored id and
        // shows HelpActivity.
        Members.post("deactivateuser", "{\"userId\":" + me + ",\"reason\":\"elsewhere\"}");
        Device device = new Device().launch();
        assertEquals(HelpActivity.class, device.current().getClass());
        assertEquals(0, UtilityMethods.getIntInPref(device.current(), "DOCTOR_USER_ID", 0));
    }
}
