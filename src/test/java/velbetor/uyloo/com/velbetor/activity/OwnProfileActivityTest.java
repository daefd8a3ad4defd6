/*
 * Sets up a viewer and a target, credits the viewer 100 diamonds, starts a live session for the
 * viewer and has the target like it. It then opens the viewer's own profile from the drawer and
 * checks the name line, the ad view and the hearts screen. Finally it reopens the profile to read
 * the diamond and heart tiles.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class OwnProfileActivityTest {

    @Test
    public void ownProfileShowsDetailsBalancesAndBannerThenHearts() {
        ProfileUsers u = new ProfileUsers();
        Device.api("updateuserdiamond", "{\"UserId\":" + u.viewerId + ",\"IsCredited\":\"true\",\"DiamondCount\":\"diamonds_100\"}");
        Device.api("startlivesession", "{\"UserId\":" + u.viewerId + ",\"StreamId\":\"s" + u.viewerId + "\",\"RoomId\":\"r\"}");
        Device.api("like-live-session", "{\"UserId\":" + u.targetId + ",\"StreamId\":\"s" + u.viewerId + "\"}");
        Device device = ProfileUsers.openOwnProfile(u.signIn());
        assertEquals(OwnProfileActivity.class, device.current().getClass());
        assertTrue(device.text("name").startsWith(u.viewer + ", "));
        assertTrue(device.find("adView") != null);
        device.tap("heartLayout");
        assertEquals(HeartsActivity.class, device.current().getClass());
        // The tiles show the balances of the last get-user-details reply before this opening.
        ProfileUsers.openOwnProfile(device.back().back());
        // 100 comes from the credit above, and 1 from the single like on the viewer's stream.
        assertEquals("100", device.text("tvDiamondRecieved"));
        assertEquals("1", device.text("tvHeartRecieved"));
    }
}
