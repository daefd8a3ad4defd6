/*
 * Edits height and the about text from the own profile, then checks what the edit screen, the
 * server and the reopened profile show. "1.72 m" is not accepted as a height, so the screen shows
 * "Not Given" and the server stores Height 0. "172" shows as "172 cm". The trailing space typed in
 * the about text is gone when it is shown.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Test
    public void editsAreSavedAndShownWhenProfileOpensAgain() {
        ProfileUsers u = new ProfileUsers();
        Device device = ProfileUsers.openOwnProfile(u.signIn()).tap("nav_edit");
        assertEquals(EditProfileActivity.class, device.current().getClass());
        device.tap("tvChangeHeight").type("etInPut", "1.72 m").tap("button1");
        assertEquals("Not Given", device.text("tvHeight"));
        assertTrue(Device.api("getuserdetail/" + u.viewerId + "/0", "{}").contains("\"Height\":0,"));
        device.tap("tvChangeHeight").type("etInPut", "172").tap("button1");
        assertEquals("172 cm", device.text("tvHeight"));
        device.tap("about").type("etInPut", "Likes long walks ").tap("nav_done");
        assertEquals("Likes long walks", device.text("tvAbout"));
        // Two backs leave the edit screen and the profile and return to Main.
        device.back().back();
        assertEquals(MainActivity.class, device.current().getClass());
        ProfileUsers.openOwnProfile(device);
        assertEquals("172 cm", device.text("height"));
        assertEquals("Likes long walks", device.text("about"));
    }
}
