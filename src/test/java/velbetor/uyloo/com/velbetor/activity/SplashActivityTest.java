/*
 * Checks where SplashActivity routes at launch. A fresh install goes to onboarding, a stored user
 * id without a photo goes to photo upload, and push extras open the named screen for a signed-in
 * user. The first test also checks that launch seeds the local sticker table with 10 entries.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.fragment.TabFragment;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void newUserIsRoutedToOnboarding() {
        Device device = new Device().launch();
        assertEquals(HelpActivity.class, device.current().getClass());
        assertEquals(10, new DatabaseHandler(device.current()).getAllSticker().size());
    }

    @Test
    public void userWithoutPhotoIsRoutedToPhotoUpload() {
        // Storing only the id 7, with no sign-in through the app, is enough for launch to route to
        // photo upload.
        UtilityMethods.saveIntInPref(RuntimeEnvironment.getApplication(), "DOCTOR_USER_ID", 7);
        Device device = new Device().launch();
        assertEquals(ImageUploadActivity.class, device.current().getClass());
    }

    @Test
    public void pushExtrasRouteASignedInUserToTheScreenTheyName() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Device device = Accounts.signIn(ann);
        // PushType 1, with Bob's XMPP id, name and user id as the target and Ann's XMPP id as the
        // sender, opens ChatActivity titled with Bob's name.
        Intent push = new Intent(device.current(), SplashActivity.class).putExtra("PushType", "1")
                .putExtra("ToEmail", bob.getString("XmppId")).putExtra("ToUserName", bob.getString("Name"))
                .putExtra("ToUserId", "" + bob.getInt("UserId")).putExtra("FromEmail", ann.getString("XmppId"));
        assertEquals(ChatActivity.class, device.receive(push).current().getClass());
        assertEquals(bob.getString("Name"), device.current().getTitle().toString());
        // PushType 3 is expected to open MainActivity on the first tab of the pager.
        device.receive(new Intent(device.current(), SplashActivity.class).putExtra("PushType", "3"));
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(0, TabFragment.viewPager.getCurrentItem());
    }
}
