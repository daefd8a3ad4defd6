/*
 * Tests another user's profile opened from the near-me grid, with a new viewer and target pair
 * from ProfileUsers in each test. The tests cover the shown details and the logged visit, liking
 * and its swipe limit, the photo gallery and full-screen video. They also cover sending a gift, a
 * deactivated target, and the gift sheet's recharge path reaching the billing service. Server
 * state is set and read through Device.api, while Robolectric shadows report toasts, video state
 * and the package manager's services.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import hb.xvideoplayer.MxVideoPlayerWidget;
import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void profileFromNearMeShowsDetailsLogsVisitAndReachesReport() {
        ProfileUsers u = new ProfileUsers();
        Device device = ProfileUsers.openProfile(u.signIn(), u.target);
        assertEquals(ProfileActivity.class, device.current().getClass());
        assertTrue(device.text("name").startsWith(u.target + ", "));
        // The target is 0.1 degree of latitude north, about 11.1 km, so the text may read "11 km"
        // or "11.0 km"; the actual text is the failure message.
        assertTrue(device.text("distance"), device.text("distance").matches("11(\\.0)? km away"));
        assertEquals("B+", device.text("bg"));
        // Two pages, because the target has a profile photo and one other photo.
        assertEquals(2, ((ViewPager) device.find("pager")).getAdapter().getCount());
        // Opening the profile logs a visit, so the target's visitor log must name the viewer.
        assertTrue(Device.api("getuservisitorlog/" + u.targetId, "{}").contains(u.viewer));
        device.tap("nav_report");
        assertEquals(ReportActivity.class, device.current().getClass());
    }

    @Test
    public void likeFromProfileIsSavedAndTakesUserOffNearMe() {
        ProfileUsers u = new ProfileUsers();
        Device device = ProfileUsers.openProfile(u.signIn(), u.target).tap("ivLike");
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(Boolean.TRUE, ProfileUsers.rating(u.viewerId, u.target));
        // After the like, the app is back home and the rated user no longer appears in the near-me
        // grid.
        assertFalse(device.screen().contains(u.target + ","));
    }

    @Test
    public void likeWhileSwipesAreUsedUpShowsCountdownAndSavesNothing() {
        ProfileUsers u = new ProfileUsers();
        int other = ProfileUsers.register("Cy" + u.target, 1, 2, "1950-01-01", 0);
        // Twenty dislikes of a third user use up the viewer's free swipes, so the like below must
        // show the countdown instead of being saved.
        for (int i = 0; i < 20; i++)
            Device.api("saveuserfavourite", "{\"FromUser\":" + u.viewerId + ",\"ToUser\":" + other + ",\"IsLike\":0}");
        Device device = ProfileUsers.openProfile(u.signIn(), u.target).tap("ivLike");
        assertEquals(ProfileActivity.class, device.current().getClass());
        assertEquals("You have used all your free swipes, more in", device.text("tvMessage"));
        // null from rating means the server holds no rating of the target at all.
        assertNull(ProfileUsers.rating(u.viewerId, u.target));
    }

    @Test
    public void photoOpensGalleryAtThatPhoto() {
        ProfileUsers u = new ProfileUsers();
        // The swipe moves the pager to the second photo, so the gallery must open at index 1.
        Device device = ProfileUsers.openProfile(u.signIn(), u.target).swipe("pager", false).tap("img");
        assertEquals(GalleryActivity.class, device.current().getClass());
        ViewPager pager = (ViewPager) device.find("pager");
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void videoPlaysFullScreenOverProfile() {
        ProfileUsers u = new ProfileUsers();
        Device device = ProfileUsers.openProfile(u.signIn(), u.target).tap("ivVideo");
        // The expected URL is the VideoUrl that the server returns for the target as seen by the
        // viewer.
        String url = JsonParser.parseString(Device.api("getuserdetail/" + u.viewerId + "/" + u.targetId, "{}"))
                .getAsJsonObject().getAsJsonObject("UserDetails").get("VideoUrl").getAsString();
        ViewGroup content = device.current().findViewById(android.R.id.content);
        // The player is added as the last child of the content view, over the profile.
        View player = content.getChildAt(content.getChildCount() - 1);
        assertTrue(player instanceof MxVideoPlayerWidget);
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player).getChildAt(0));
        assertEquals(url, video.getVideoURIString());
        // START means the video view was told to play.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        device.tap("closeButton");
        assertNotNull(device.find("name"));
        // Closing removes the player, and the profile's name view is still there.
        assertNull(device.find("closeButton"));
    }

    @Test
    public void giftFromProfileGoesToThatUser() {
        ProfileUsers u = new ProfileUsers();
        Device.api("updateuserdiamond", "{\"UserId\":" + u.viewerId + ",\"IsCredited\":\"true\",\"DiamondCount\":\"diamonds_100\"}");
        // The own profile is opened and left first, so the viewer's details with the 100 credited
        // diamonds are loaded before the gift is sent.
        Device device = ProfileUsers.openOwnProfile(u.signIn()).back();
        ProfileUsers.openProfile(device, u.target).tap("ivGiftCard").tap("gift_name");
        // One gift from the sheet must bring the target's received gift count to 10.
        assertTrue(Device.api("get-user-details", "{\"UserId\":" + u.targetId + "}").contains("\"GiftReceivedDiamondCount\":10,"));
    }

    @Test
    public void profileOfAGoneUserSaysSo() {
        ProfileUsers u = new ProfileUsers();
        Device device = u.signIn();
        // The target is deactivated only after the viewer's grid has loaded, so its card can still
        // be tapped.
        Device.api("deactivateuser", "{\"userId\":" + u.targetId + "}");
        ProfileUsers.openProfile(device, u.target);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diamondsFromTheProfileGiftSheetGoToTheStoreOnceOneAnswers() {
        ProfileUsers u = new ProfileUsers();
        Device device = ProfileUsers.openProfile(u.signIn(), u.target);
        // Adding this service and its bind intent filter to the shadow package manager makes the
        // billing service resolvable on the test device.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(device.current().getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(device.current().getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        device.tap("ivGiftCard").tap("recharge").tap("continue_button");
        // Only checks that the unsupported-device toast did not appear, which shows the flow got
        // past the billing check.
        assertNotEquals("Your device don't have supported the purchase.", ShadowToast.getTextOfLatestToast());
    }
}
