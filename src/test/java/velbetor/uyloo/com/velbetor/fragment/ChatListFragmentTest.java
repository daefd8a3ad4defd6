/*
 * Checks unread counts in the chat list. Bob's ChatPeer, closed by try-with-resources, sends two
 * messages to Ann, who is matched with him and signed in with the fourth tab open. The row badge
 * is expected to read 2, while the app-wide badge is 1 for the single sender. Opening the chat
 * clears both the unread rows in the database and that badge.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.ChatPeer;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    @Test
    public void unreadMessagesCountOnTheRowUntilTheChatIsOpened() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.match(ann, bob);
        try (ChatPeer bobPhone = new ChatPeer(bob.getString("XmppId"))) {
            Device device = Accounts.signIn(ann);
            // Index 3 selects the fourth tab; settle lets it load before any message is sent.
            TabFragment.viewPager.setCurrentItem(3);
            device.settle();
            bobPhone.send(ann.getString("XmppId"), "Are you there?", "Text", null);
            bobPhone.send(ann.getString("XmppId"), "Hello?", "Text", null);
            // Messages come in over another connection, so the test polls until the first row's
            // badge reads 2 rather than asserting at once.
            Accounts.await(device, () -> " 2 ".equals(device.text("tvBadage#1")));
            assertEquals(" 2 ", device.text("tvBadage#1"));
            VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(device.current());
            assertEquals(1, preference.getUserBadage());

            device.tap("cvMain");
            assertEquals(ChatActivity.class, device.current().getClass());
            assertTrue(new DatabaseHandler(device.current()).getAllUnRead(ann.getInt("UserId")).isEmpty());
            assertEquals(0, preference.getUserBadage());
            device.back();
            // After leaving the chat, the row has no badge view left.
            assertNull(device.text("tvBadage"));
        }
    }
}
