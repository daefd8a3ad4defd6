/*
 * Exercises account settings and notifications from a signed-in user's drawer. People registers
 * users, calls server endpoints on another user's behalf and logs in through the app. Likes and
 * visits from another user become inbox entries, in-app banners or system notifications. The tests
 * read these from the screen and from Robolectric's shadow NotificationManager. Other tests cover
 * password change, deactivation, blocking, reporting, the social page, and the outside links the
 * drawer opens, which are recorded in device.external. Each test uses its own mail domain, so its
 * users never clash with another test's.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Another user's phone calls the endpoint; the push the server sends reaches the device. */
    private static void push(Device device, String endpoint, String json) {
        // settle runs the device's pending work, so the pushed message has been handled before the
        // caller asserts.
        People.call(endpoint, json);
        device.settle();
    }

    private static List<Notification> notifications() {
        // Every notification posted through the application's NotificationManager, oldest first;
        // it is empty when nothing was shown.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The drawer's notification switch as it shows once the drawer is opened again. */
    private static SwitchCompat notificationSwitch(Device device) {
        // Reopens the drawer on each call, so the returned switch reflects the stored setting
        // rather than a view left from an earlier opening.
        return (SwitchCompat) device.drawer().find("sNotification");
    }

    /** Ann, a VIP, whose visitors list shows Bob; returns the device on Bob's profile. */
    private static Device onVisitorsProfile(String domain) {
        int ann = People.register("Ann", "ann@" + domain), bob = People.register("Bob", "bob@" + domain);
        // The visit from Bob to Ann is what puts Bob on her visitors list; membership class 1 is
        // saved for Ann before she logs in.
        People.call("savevisitorlog", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + "}");
        People.call("saveusermembership", "{\"UserId\":" + ann + ",\"MembershipClassId\":1}");
        Device device = People.login("ann@" + domain);
        // cvMain is Bob's card in the list; tapping it opens his profile.
        return People.drawer(device, "Visitors Profile").tap("cvMain");
    }

    @Test
    public void inboxListsThePushesAndOffersVipToNonMembers() {
        int ann = People.register("Ann", "ann@inbox.example"), bob = People.register("Bob", "bob@inbox.example");
        People.call("saveuserfavourite", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + ",\"IsLike\":1}");
        People.call("savevisitorlog", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + "}");
        Device device = People.login("ann@inbox.example");
        // One like and one visit give a badge of 2, shown padded with a space on each side.
        assertEquals(" 2 ", device.text("badge_textView"));
        device.tap("badge_icon_button");
        assertEquals(NotificationMessageActivity.class, device.current().getClass());
        assertEquals("Bob visited your profile", device.text("tvMessage"));
        // Ann is not a member, so tapping the like entry asks about upgrading, and Yes leads to
        // BecomeSuperVipActivity.
        device.tapText("Bob liked you").tapText("Yes");
        assertEquals(BecomeSuperVipActivity.class, device.current().getClass());
    }

    @Test
    public void readInboxLeavesNoBadge() {
        int ann = People.register("Ann", "ann@read.example"), bob = People.register("Bob", "bob@read.example");
        People.call("saveuserfavourite", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + ",\"IsLike\":1}");
        Device device = People.login("ann@read.example");
        // Opening the inbox marks it read; after going back and restarting, the badge view is not
        // there at all.
        device.tap("badge_icon_button").back().restart();
        assertNull(device.find("badge_textView"));
    }

    @Test
    public void pushShowsABannerInFrontAndANotificationBehindThatOpensItsScreen() {
        int ann = People.register("Ann", "ann@push.example"), bob = People.register("Bob", "bob@push.example");
        Device device = People.login("ann@push.example");
        push(device, "saveuserfavourite", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + ",\"IsLike\":1}");
        // With the app in front, the like shows as an in-app banner rather than a system
        // notification.
        assertEquals("Bob liked you", device.text("tvMessageText"));
        // Two backs leave no activity, so the next push has to arrive as a system notification.
        device.back().back();
        assertNull(device.current());
        push(device, "sendchatNotifcation/" + bob + "/" + ann, "{}");
        assertFalse(notifications().isEmpty());
        try {
            // Fires the newest notification's content intent; a checked exception from send
            // becomes an assertion failure.
            notifications().get(notifications().size() - 1).contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        device.settle();
        assertEquals(MainActivity.class, device.current().getClass());
        // A chat push opens MainActivity with Chats as its title.
        assertEquals("Chats", ((MainActivity) device.current()).getSupportActionBar().getTitle());
    }

    @Test
    public void switchedOffNotificationsShowNoPush() {
        int ann = People.register("Ann", "ann@quiet.example"), bob = People.register("Bob", "bob@quiet.example");
        Device device = People.login("ann@quiet.example");
        // Answering No from the drawer entry leaves the setting as it was. notificationSwitch is
        // then called only to reopen the drawer, so sNotification can be tapped.
        People.drawer(device, "Notifications").tapText("No");
        notificationSwitch(device);
        // Tapping the switch and answering No keeps it checked; the drawer entry with Yes turns it
        // off.
        device.tap("sNotification").tapText("No");
        assertTrue(notificationSwitch(device).isChecked());
        device.tapText("Notifications").tapText("Yes");
        assertFalse(notificationSwitch(device).isChecked());
        push(device, "saveuserfavourite", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + ",\"IsLike\":1}");
        // With notifications off, no dialog appears in front, and once the app is closed no system
        // notification is posted either.
        assertNull(device.dialog());
        device.back();
        assertNull(device.current());
        push(device, "savevisitorlog", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + "}");
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void changePasswordNeedsTheOldPasswordThenLogsOut() throws InterruptedException {
        People.register("Ann", "ann@pwd.example");
        Device device = People.login("ann@pwd.example");
        People.drawer(device, "Change Password").type("etOld", "wrong123").type("etNew", "newer123").type("etConfirm", "newer123")
                .tap("btSubmit");
        // Blocks the test thread for 2500 ms of real time before settling; with the wrong old
        // password the screen stays on ChangePasswordActivity.
        Thread.sleep(2500);
        assertEquals(ChangePasswordActivity.class, device.settle().current().getClass());
        device.type("etOld", "secret123").type("etNew", "newer123").type("etConfirm", "newer123").tap("btSubmit");
        Thread.sleep(2500);
        // The correct old password logs the user out to HelpActivity, and the new password is then
        // accepted at login.
        assertEquals(HelpActivity.class, device.settle().current().getClass());
        device.tap("second").type("email", "ann@pwd.example").type("password", "newer123").tap("loginClick");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void deactivatedAccountCanNoLongerLogIn() {
        People.register("Ann", "ann@gone.example");
        Device device = People.login("ann@gone.example");
        // Submitting with no reason chosen is refused with a toast, before any confirmation is
        // asked.
        People.drawer(device, "Delete Account").tap("tvSubmit");
        assertEquals("Please provide one reason", ShadowToast.getTextOfLatestToast());
        // With a reason and Yes, the account is deactivated and the user logged out; logging in
        // again stays on LoginActivity.
        device.tap("rbBreak").tap("tvSubmit").tapText("Yes");
        assertEquals(HelpActivity.class, device.current().getClass());
        device.tap("second").type("email", "ann@gone.example").type("password", "secret123").tap("loginClick");
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void blockedUserLeavesTheListsUntilUnblocked() {
        Device device = onVisitorsProfile("block.example");
        // Blocking from Bob's profile returns to Main, and the visitors list then has no card.
        device.tap("nav_block").tapText("Yes");
        assertEquals(MainActivity.class, device.current().getClass());
        People.drawer(device, "Visitors Profile");
        assertNull(device.find("cvMain"));
        device.back();
        People.drawer(device, "Blocked Users");
        assertEquals("Bob", device.text("tvName"));
        // Unblocking from the blocked list returns to Main and brings Bob back into the visitors
        // list.
        device.tap("btUnblock").tapText("Yes");
        assertEquals(MainActivity.class, device.current().getClass());
        People.drawer(device, "Visitors Profile");
        assertEquals("Bob", device.text("tvName"));
    }

    @Test
    public void reportNeedsAReasonAndReachesTheServer() {
        Device device = onVisitorsProfile("report.example");
        // The Other reason needs typed text, so submitting without it gives the toast.
        device.tap("nav_report").tap("rbOther").tap("tvSubmit");
        assertEquals("Please enter reason for report", ShadowToast.getTextOfLatestToast());
        device.type("etReason", "Fake profile").tap("tvSubmit").tapText("Yes");
        assertEquals("Thank you, your report has been received", ShadowToast.getTextOfLatestToast());
        assertEquals(ProfileActivity.class, device.current().getClass());
    }

    @Test
    public void socialPageLoadsFromTheServerOfTheSetting() throws Exception {
        People.register("Ann", "ann@social.example");
        Device device = People.drawer(People.login("ann@social.example"), "Social");
        WebView page = device.current().findViewById(com.galbeto.velbetor.R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page URL is built from the port of Device.server on the local address, plus /social.
        assertEquals("http://127.0.0.1:" + Device.server.port() + "/social", url);
        // The rendered page text is expected to name the URL and the social page's content, and no
        // dialog is left open.
        assertTrue(device.screen().contains("page " + url + ": Social Social 1 members"));
        assertNull(device.dialog());
    }

    @Test
    public void policySupportAndRateOpenOutsideApps() {
        People.register("Ann", "ann@links.example");
        // termsClick on the login form, before logging in, gives the first external link.
        Device device = new Device().launch().tap("second").tap("termsClick");
        device.type("email", "ann@links.example").type("password", "secret123").tap("loginClick");
        // Each drawer entry appends its intent's action and data to device.external, so the four
        // expected entries follow this order: terms, policy, support mail, then the store listing.
        for (String entry : new String[]{"Privacy Policy", "Contact Support", "Rate Us"}) People.drawer(device, entry);
        assertEquals(Arrays.asList("android.intent.action.VIEW https://www.site.example/policy/",
                "android.intent.action.VIEW https://www.app.example/policy/",
                "android.intent.action.SENDTO mailto:support%40app.example",
                "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.galbeto.velbetor"), device.external);
    }
}
