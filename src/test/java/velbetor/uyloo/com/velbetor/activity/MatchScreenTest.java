package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

    /** The match push Ann gets when she and Bob like each other (blood groups: Bob A+, Ann B+). */
    private static void matchPush(Device device, JSONObject ann, JSONObject bob) throws Exception {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("pushNotification_other")
                .putExtra("PushType", "1").putExtra("message", "You and " + bob.getString("Name") + " liked each other")
                .putExtra("ToEmail", bob.getString("XmppId")).putExtra("ToUserName", bob.getString("Name"))
                .putExtra("ToUserId", "" + bob.getInt("UserId")).putExtra("FromEmail", ann.getString("XmppId"))
                .putExtra("ToUserBG", "1").putExtra("FromUserBG", "3").putExtra("ToUserImg", "").putExtra("FromUserImg", ""));
        device.settle();
    }

    @Test
    public void matchPushShowsTheMatchScreenLeadingToBloodTraitsAndTheChat() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.match(ann, bob);
        Device device = Accounts.signIn(ann);
        String liked = "You and " + bob.getString("Name") + " liked each other";

        matchPush(device, ann, bob);
        assertEquals(liked, device.text("tvEachOther"));
        assertEquals("B+", device.text("tvBGOne"));
        device.tap("tvKeepSurfing");
        assertNull(device.dialog());

        device.tap("badge_icon_button");
        matchPush(device, ann, bob);
        assertEquals(NotificationActivity.class, device.current().getClass());
        assertEquals(liked, device.text("tvEachOther"));
        assertEquals("A+", device.text("tvBGOne"));
        device.tap("tvExplore");
        assertEquals("A,B", device.current().getIntent().getStringExtra("bloodGroup"));
        device.back().tap("tvStartConversation");
        assertEquals(ChatActivity.class, device.current().getClass());
        assertEquals(bob.getString("Name"), device.current().getTitle().toString());
    }
}
