/*
 * Tests diamonds in the watch screen. A viewer sends gifts to a Peer host, limited by the balance,
 * and diamonds chosen in the purchase dialog are credited only when a purchase is reported to the
 * activity. live sets up the host, details reads balances from the server, and the engine hub is
 * reset after each test.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import static org.junit.Assert.assertEquals;
import static velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamTest.loggedInOnLiveTab;
import static velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamTest.me;
import static velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamTest.post;
import static velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamTest.row;
import static velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamTest.session;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import im.zego.zegoexpress.ZegoExpressEngine;
import velbetor.uyloo.com.velbetor.Device;

/** Diamonds in the live viewer: gifts to the broadcaster and the purchase dialog. */
@RunWith(RobolectricTestRunner.class)
public class WatchGiftTest {

    @After
    public void resetHub() {
        ZegoExpressEngine.resetHub();
    }

    @Test
    public void giftGoesToTheBroadcasterAndIsRefusedBeyondTheBalance() throws Exception {
        LiveStreamTest.Peer host = live("Gus");
        Device viewer = loggedInOnLiveTab("Gwen");
        // 100 diamonds bought (the test's own purchase report); the own profile then loads the balance the sheet checks.
        post("updateuserdiamond", "{\"UserId\":" + me() + ",\"DiamondCount\":\"diamonds_100\",\"IsCredited\":\"true\"}");
        viewer.tap("live_profile").back().tapRow(row(viewer, "Gus"));
        viewer.tap("gift").tapText("Heart");
        assertEquals("Gift sent", ShadowToast.getTextOfLatestToast());
        // Heart costs 20: the viewer's 100 drops to 80, and the host receives 20.
        assertEquals(80, details(me()).getInt("DiamondCount"));
        assertEquals(20, details(host.id).getInt("GiftReceivedDiamondCount"));

        viewer.tap("gift");
        ((RecyclerView) viewer.find("recyclerview")).scrollToPosition(3);
        viewer.settle().tapText("Ring");
        assertEquals("You don't have enough coins!!", ShadowToast.getTextOfLatestToast());
        // A refused gift leaves the balance at 80.
        assertEquals(80, details(me()).getInt("DiamondCount"));
    }

    @Test
    public void diamondsAreCreditedOnlyForAPurchase() throws Exception {
        live("Dan");
        Device viewer = loggedInOnLiveTab("Dora");
        viewer.tapRow(row(viewer, "Dan"));
        viewer.tap("ib_diamond").tapText("500").tap("continue_button");
        // With no store on the device, continuing only shows this toast, and the balance stays at
        // 0.
        assertEquals("Your device don't have app store.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, details(me()).getInt("DiamondCount"));

        ((BillingProcessor.IBillingHandler) viewer.current()).onProductPurchased("diamonds_500", null);
        viewer.settle().tap("ib_diamond");
        assertEquals("Diamonds Credited in your account", ShadowToast.getTextOfLatestToast());
        assertEquals(500, details(me()).getInt("DiamondCount"));
        assertEquals("500", viewer.text("diamond_value"));
    }

    /** A broadcaster live on the server and publishing in its room. */
    private static LiveStreamTest.Peer live(String name) throws Exception {
        LiveStreamTest.Peer host = new LiveStreamTest.Peer(name);
        String room = String.valueOf(host.id);
        // The session is started on the server and the host publishes under its own id, so it is
        // listed and can be played in the watch screen.
        post("startlivesession", session(host.id, host.id));
        host.in(room).engine.startPublishingStream(room);
        return host;
    }

    private static JSONObject details(int userId) throws Exception {
        // Reads one user's UserDetails from the server, where the tests check DiamondCount and
        // GiftReceivedDiamondCount.
        return new JSONObject(post("get-user-details", "{\"UserId\":" + userId + "}")).getJSONObject("UserDetails");
    }
}
