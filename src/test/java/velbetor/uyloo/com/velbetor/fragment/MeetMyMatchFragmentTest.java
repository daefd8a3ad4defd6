/*
 * Tests the swipe deck on the second tab. Likes and dislikes are saved to the server and read back
 * with ratings, and undo restores the last card. A server-side swipe limit shows a countdown and
 * blocks further swipes, and a member without a photo shows the placeholder drawable. deck signs a
 * member in and opens tab 1, so every member must be registered before it is called.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.galbeto.velbetor.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.Members;
import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class MeetMyMatchFragmentTest {

    private static Device deck(int me) {
        // Signs in before launch, so the app opens straight into the signed-in screens.
        Members.signIn(me);
        return new Device().launch().tab(1);
    }

    /** Ratings the member gave, newest first, as "name liked". */
    private static String ratings(int me) {
        StringBuilder sb = new StringBuilder();
        // Builds "Name liked;" for each entry of the server's list, for example "Carl false;Bob
        // true;" for a liked Bob and then a disliked Carl.
        JsonArray list = Members.get("getuserfavourite/" + me).getAsJsonArray("UserDetailsList");
        for (int i = 0; i < list.size(); i++)
            sb.append(list.get(i).getAsJsonObject().get("Name").getAsString()).append(' ')
                    .append(list.get(i).getAsJsonObject().get("Liked").getAsBoolean()).append(';');
        return sb.toString();
    }

    @Test
    public void swipesSaveLikesAndDislikesAndUndoBringsTheCardBack() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        Members.register("Bob", "1992-05-01", 1, "37.51,127.01");
        Members.register("Carl", "1990-05-01", 1, "37.52,127.02");
        Device device = deck(me);
        assertEquals("Bob", device.text("tvName#1"));
        // Undo with nothing swiped yet must leave the deck as it is.
        device.tap("nav_undo");  // nothing to undo yet
        // Swiping the container likes Bob, then the dislike button rejects Carl, leaving the deck
        // empty.
        device.swipe("container", true);
        device.tap("ivDislike");
        assertEquals("Carl false;Bob true;", ratings(me));
        assertNull(device.find("tvName"));
        // With no card left, the chat button must do nothing that fails.
        device.tap("ivChats");  // no card left to message

        // Undo brings back the last card rated, Carl.
        device.tap("nav_undo");
        assertEquals("Carl", device.text("tvName"));
    }

    @Test
    public void serverSwipeBlockStopsSwipingWithTheCountdown() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        int bob = Members.register("Bob", "1992-05-01", 1, "37.51,127.01");
        Members.register("Carl", "1990-05-01", 1, "37.52,127.02");
        Members.register("Dan", "1990-05-01", 1, "37.53,127.03");
        // Nineteen dislikes of Bob are saved before launch, yet ratings lists Bob only once. The
        // deck starts at Carl: the first like saves him, the second is refused, and Dan stays on
        // top, as checked after coming back.
        for (int i = 0; i < 19; i++) Members.post("saveuserfavourite", "{\"FromUser\":" + me + ",\"ToUser\":" + bob + ",\"IsLike\":0}");
        Device device = deck(me);
        device.tap("ivLike");
        device.tap("ivLike");

        assertEquals("Carl true;Bob false;", ratings(me));
        assertTrue(device.text("tvMessage").startsWith("You have used all your free swipes"));
        // The countdown is expected just under twelve hours, in hours:minutes:seconds.
        assertTrue(device.text("tvTime").matches("11:59:\\d\\d"));
        assertNotNull(VelbetorSharedPreference.getInstance(device.current()).getBlockSwipe());
        // The unlimited option leads to BecomeSuperVipActivity; back returns to the blocked deck.
        device.tap("tvUnlimited");
        assertEquals(BecomeSuperVipActivity.class, device.current().getClass());
        device.back();
        assertEquals("Dan", device.text("tvName"));
        // Tab 0 shows Dan with his age as its only name cell; there is no second one.
        assertEquals("Dan, 36", device.tab(0).text("name"));
        assertNull(device.find("name#1"));
    }

    @Test
    public void memberWithoutAPhotoShowsTheCardPlaceholder() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        // Carl is registered with no photo upload, unlike the members made through
        // Members.register.
        Members.post("register", "{\"Name\":\"Carl\",\"Email\":\"carl@mail.example\",\"Password\":\"secret123\","
                + "\"Dob\":\"1990-05-01\",\"Gender\":1,\"Location\":\"37.52,127.02\",\"RegisterBy\":1}");
        Device device = deck(me);
        assertEquals("Carl", device.text("tvName"));
        // The card image is expected to come from R.drawable.images, checked through the shadow of
        // its drawable.
        assertEquals(R.drawable.images, shadowOf(((ImageView) device.find("ivImage")).getDrawable()).getCreatedFromResId());
    }
}
