/*
 * Checks two paywalls. In the first test, Ann, who is not matched with Bob, sends messages to
 * Bob's chat account until the free messages run out, and the next chat tap sends her to the
 * upgrade screen. In the second test, a gift tap with 99 credits opens the refill screen.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.ChatPeer;
import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class ChatGateTest {
    @Test
    public void unmatchedNonVipSendsFreeMessagesThenIsSentToUpgrade() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        // ChatPeer reads what arrives at Bob's chat address; try-with-resources closes it when the
        // test ends.
        try (ChatPeer bobPhone = new ChatPeer(bob.getString("XmppId"))) {
            Device device = Accounts.signIn(ann);
            Accounts.tapInRow(device, bob.getString("Name") + ",", "img");
            for (int i = 1; i <= 5; i++) {  // the server allows 5 free messages
                // Each message must reach Bob as "Text||" followed by its text.
                device.tap("ivChats").type("etMessage", "Message " + i).tap("tvSend");
                assertEquals("Text||Message " + i, bobPhone.next());
            }
            // The sixth tap on the chat icon must refuse with a toast and open the upgrade screen.
            device.tap("ivChats");
            assertEquals("You don't have any free message", ShadowToast.getTextOfLatestToast());
            assertEquals(BecomeSuperVipActivity.class, device.current().getClass());
        }
    }

    @Test
    public void stickerWithFewerThan100CreditsOpensRefill() throws Exception {
        JSONObject ann = Accounts.register("Ann", Accounts.place());
        // 99 is one credit below the 100 the gift needs.
        Accounts.credits(ann, 99);
        Device device = Accounts.signIn(ann).tab(1);
        device.tap("ivGiftCard");
        assertEquals(RefillCreditActivity.class, device.current().getClass());
    }
}
