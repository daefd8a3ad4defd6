/*
 * Registers two accounts at one place, with the second already liking the first, then signs in as
 * the first and likes from tab 1. The server's match push must bring up the match screen, which
 * names the other user and shows a blood group. From there the test expects the blood-traits
 * screen with the group letter as an extra, then, after going back, a chat titled with the other
 * user's name.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

    @Test
    public void likingBackShowsTheMatchScreenLeadingToBloodTraitsAndTheChat() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.post("saveuserfavourite", "{\"FromUser\":" + bob.getInt("UserId") + ",\"ToUser\":" + ann.getInt("UserId") + ",\"IsLike\":1}");
        Device device = Accounts.signIn(ann).tab(1).tap("ivLike");

        // the server's match push reaches the app's messaging service through the device's token
        assertEquals(NotificationActivity.class, device.current().getClass());
        assertEquals("You and " + bob.getString("Name") + " liked each other", device.text("tvEachOther"));
        // The match screen shows "A+", but the traits screen receives only "A", so the sign is
        // dropped when the extra is built.
        assertEquals("A+", device.text("tvBGOne"));
        device.tap("tvExplore");
        assertEquals("A", device.current().getIntent().getStringExtra("bloodGroup"));
        device.back().tap("tvStartConversation");
        assertEquals(ChatActivity.class, device.current().getClass());
        assertEquals(bob.getString("Name"), device.current().getTitle().toString());
    }
}
