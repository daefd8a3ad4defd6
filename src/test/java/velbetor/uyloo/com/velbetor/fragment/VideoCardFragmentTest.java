/*
 * Checks the video-card deck. Seven video members are added, the signed-in user opens tab 4,
 * dismisses the overlay and swipes five times. The test expects the upgrade prompt to appear, and
 * the server to report which cards are still unseen.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.Members;

@RunWith(RobolectricTestRunner.class)
public class VideoCardFragmentTest {

    @Test
    public void videoCardsAreMarkedSeenAndStopAfterTheFreeSwipes() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        // The names run from Videoa to Videog, because i goes from 0 to 6.
        for (int i = 0; i < 7; i++) Members.addVideo(Members.register("Video" + (char) ('a' + i), "1990-01-01", 1, "37.5,127.0"));
        Members.signIn(me);
        Device device = new Device().launch().tab(4);
        device.tap("ivOverlay");
        for (int i = 0; i < 5; i++) device.swipe("container", true);

        assertNotNull(device.find("tvBecomeVip"));
        device.back();
        // After going back, Videoe is the shown card. The server's list has 7 - 4 = 3 cards left
        // and starts with Videoe, so Videoa to Videod were marked seen.
        assertEquals("Videoe", device.text("tvName#2"));
        JsonArray left = Members.post("videolist", "{\"userId\":" + me + ",\"pageNumber\":1,\"pageSize\":50}").getAsJsonArray("videoList");
        assertEquals(3, left.size());
        assertEquals("Videoe", left.get(0).getAsJsonObject().get("Name").getAsString());
    }
}
