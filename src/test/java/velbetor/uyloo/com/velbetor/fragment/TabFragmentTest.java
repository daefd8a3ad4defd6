/*
 * Checks the chat tab's badge from end to end. Two matched users share one place, and Bob's side
 * sends two messages from a separate chat peer. Ann's device stays on the first tab, and its badge
 * must count one conversation, not two messages.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.ChatPeer;
import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {
    @Test
    public void chatTabBadgeCountsConversationsWithNewMessagesWhileOnAnotherTab() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.match(ann, bob);
        try (ChatPeer bobPhone = new ChatPeer(bob.getString("XmppId"))) {
            Device device = Accounts.signIn(ann);
            assertNull(device.text("tvBadage"));
            bobPhone.send(ann.getString("XmppId"), "Are you there?", "Text", null);
            bobPhone.send(ann.getString("XmppId"), "Hello?", "Text", null);
            // The messages arrive on their own schedule, so the test waits for the badge to become
            // " 1 ". Two messages from the same sender still count as one conversation.
            Accounts.await(device, () -> " 1 ".equals(device.text("tvBadage")));
            assertEquals(" 1 ", device.text("tvBadage"));
            // The pager must still be on item 0, which shows the badge updated without the chat
            // tab being opened.
            assertEquals(0, TabFragment.viewPager.getCurrentItem());
        }
    }
}
