/*
 * Links the target to the viewer with a follow call on the server and opens the viewer's followers
 * list from the own profile. The followers tab lists only the target's name, and the second tab
 * gives the empty "No Followings found" text.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class FollowersFollowingActivityTest {

    @Test
    public void followerIsListedAndEmptyFollowingSaysSo() {
        ProfileUsers u = new ProfileUsers();
        // The follow call links the target and the viewer so that the target appears in the
        // viewer's followers.
        Device.api("follow-user", "{\"UserId\":" + u.targetId + ",\"FollowUser\":" + u.viewerId + "}");
        Device device = ProfileUsers.openOwnProfile(u.signIn()).tap("followersLayout");
        assertEquals(FollowersFollowingActivity.class, device.current().getClass());
        assertEquals(u.target, device.text("tv_title"));
        assertNull(device.find("tv_title#1"));
        assertEquals("No Followings found", device.tab(1).text("error_text"));
    }
}
