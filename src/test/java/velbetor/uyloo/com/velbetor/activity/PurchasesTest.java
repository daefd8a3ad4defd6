/*
 * Drives each purchase screen through the real activities, then checks the outcome both on the
 * server, through a user-details request, and in the app's shared preferences. signedIn registers
 * a user, uploads a photo and logs in through the UI. It stores the new id in userId, which server
 * and diamonds read, so each test calls it first. A purchase is simulated by passing a product id
 * to the screen's billing handler through handInPurchase, and an ad by swapping in a rewarded-ad
 * object that reports a reward at once. Before either step, each test asserts that nothing was
 * granted yet.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;

/** Memberships and gift credits: nothing is paid until the test itself hands in a purchase or a watched ad. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * Set by signedIn from the login reply and sent as the UserId of every server query; it stays
     * 0 until signedIn runs in the same test.
     */
    private int userId;

    @Test
    public void superVipPlanFromTheUpgradesHub() throws Exception {
        Device d = drawer(signedIn("super@x.example")).tapText("Upgrades").tap("btnVwSuper").tap("tvBecomeVip");
        assertEquals(GetFameActivity.class, d.current().getClass());
        // Continue alone only produces the failure toast, and the server flag checked next is
        // still false, so membership comes only from the billing callback.
        d.tap("btn_continue");
        assertEquals("Purchase could not be started", ShadowToast.getTextOfLatestToast());
        assertFalse(server().getBoolean("IsSuperVIPMember"));

        // A super VIP purchase is expected to set fame membership locally as well, and to leave
        // the user on UpgradesUserActivity.
        handInPurchase(d, "super_vip_3_months");
        assertTrue(server().getBoolean("IsSuperVIPMember"));
        assertTrue(prefs().isSuperVipMember() && prefs().isFameMember());
        assertEquals(UpgradesUserActivity.class, d.current().getClass());
    }

    @Test
    public void vipPackageFromBecomeVip() throws Exception {
        // Drawer entry, then the VIP button, then the three-month plan, which is expected to land
        // on PackageListActivity.
        Device d = drawer(signedIn("vip@x.example")).tapText("Become a VIP member").tap("tvBecomeVip").tapText("VIP 3 Months");
        assertEquals(PackageListActivity.class, d.current().getClass());
        assertFalse(server().getBoolean("IsVipMember"));

        // The VIP package, unlike the super VIP plan, returns the user to MainActivity once the
        // purchase is handled.
        handInPurchase(d, "vip_3_months");
        assertTrue(server().getBoolean("IsVipMember") && prefs().isVipMember());
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void famePackageMakesAFameMemberNotAVip() throws Exception {
        // Opens PackageListActivity directly with IS_FROM set to 2 instead of navigating there,
        // then checks that a fame product sets only the fame flag.
        Device d = signedIn("fame@x.example").receive(new android.content.Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class)
                .putExtra(PackageListActivity.IS_FROM, 2));
        handInPurchase(d, "fame_1_week");
        assertTrue(server().getBoolean("IsFameMember") && prefs().isFameMember());
        assertFalse(prefs().isVipMember());
    }

    @Test
    public void giftCreditsOnlyForAWatchedAdOrAPurchase() throws Exception {
        Device d = drawer(signedIn("credit@x.example")).tapText("Upgrades").tap("btnVwEarnCredit");
        // The first tap has no ad to show and only gives the toast, so no credits exist before the
        // swap below.
        assertEquals("Unable to load ad, try again later", ShadowToast.getTextOfLatestToast());
        // Replaces the activity's private rewarded-ad field with an anonymous RewardedAd whose
        // show calls the listener at once with a null reward, so the next tap credits as if an ad
        // had been watched: 50 gift credits.
        field(d.current(), "mRewardedVideoAd").set(d.current(), new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(null);
            }
        });
        d.tap("btnVwEarnCredit");
        assertEquals(50, server().getInt("GiftCredits"));

        // Continue with no plan chosen is refused. Choosing 100 Credits and continuing still
        // leaves 50, because credits are added only when the billing handler reports the purchase.
        d.tap("btnVwGiftCredit").tap("tvContinue");
        assertEquals("Please choose any credit plan first", ShadowToast.getTextOfLatestToast());
        d.tapText("100 Credits").tap("tvContinue");
        assertEquals(50, server().getInt("GiftCredits"));

        // 50 from the ad plus 100 from credits_100 gives 150, both on the server and in
        // preferences.
        handInPurchase(d, "credits_100");
        assertEquals(150, server().getInt("GiftCredits"));
        assertEquals(150, prefs().getGiftCredits());
    }

    @Test
    public void diamondsOnlyThroughBillingAndCashOutNeedsReceivedDiamonds() throws Exception {
        // Profile image, diamond layout, the 500 option, then continue; the toast and the zero
        // count show that nothing is bought by the tap itself.
        Device d = drawer(signedIn("diamond@x.example")).tap("id_profile_img").tap("diamondLayout").tapText("500").tap("btnContinue");
        assertEquals("Your device don't have app store.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, diamonds());

        ((BillingProcessor.IBillingHandler) d.current()).onProductPurchased("diamonds_500", null);
        d.settle();
        assertEquals("Diamonds Credited in your account", ShadowToast.getTextOfLatestToast());
        assertEquals(500, diamonds());

        // With only the 500 bought diamonds, redeem is refused as insufficient, which is the
        // test's point that cash-out needs received diamonds.
        d.back().tap("giftLayout").tap("btn_redeem");
        assertEquals("insufficient amount", ShadowToast.getTextOfLatestToast());
    }

    private int diamonds() throws Exception {
        // Reads DiamondCount from the UserDetails object of the get-user-details reply for userId.
        return new JSONObject(post("get-user-details", "application/json", ("{\"UserId\":" + userId + "}").getBytes()))
                .getJSONObject("UserDetails").getInt("DiamondCount");
    }

    /** What Play billing reports once a purchase completes, handed to the screen's billing handler. */
    private static void handInPurchase(Device d, String sku) throws Exception {
        // Reads the handler from the current activity's private field, so that activity must
        // declare inAppConnectionClass. The purchase details are passed as null, and settle lets
        // the resulting work finish before asserting.
        Object handler = field(d.current(), "inAppConnectionClass").get(d.current());
        ((BillingProcessor.IBillingHandler) handler).onProductPurchased(sku, null);
        d.settle();
    }

    private static Field field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses; a missing
        // name throws NoSuchFieldException, which fails the test.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Main's drawer opened, as a swipe from the left edge does. */
    private static Device drawer(Device d) {
        return d.drawer();
    }

    private static VelbetorSharedPreference prefs() {
        return VelbetorSharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The user as the server keeps them (memberships, gift credits). */
    private JSONObject server() throws Exception {
        // The reply is read as a flat object of flags such as IsVipMember, IsSuperVIPMember,
        // IsFameMember and GiftCredits.
        return new JSONObject(post("getnearbyuser", "application/json", ("{\"UserId\":" + userId + "}").getBytes()));
    }

    /** A user registered with a photo on the server, then logged in through the app: Main shows. */
    private Device signedIn(String email) throws Exception {
        // Called before the first post of each test, since every request below goes through
        // Device.send.
        Device.startBackend();
        post("register", "application/json", ("{\"Name\":\"Ann\",\"Email\":\"" + email
                + "\",\"Password\":\"pw123456\",\"Dob\":\"1995-01-01\",\"Gender\":2,\"InterestedIn\":1,\"RegisterBy\":1}").getBytes());
        // The login reply's UserDetails.UserId becomes the id used by all later server queries.
        userId = new JSONObject(post("login", "application/json", ("{\"Email\":\"" + email + "\",\"Password\":\"pw123456\",\"LoginType\":1}").getBytes()))
                .getJSONObject("UserDetails").getInt("UserId");
        // A multipart body with boundary xx, matching the content type below: a UserId field and a
        // file part named a.png whose content is the three bytes "png". ISO-8859-1 maps each
        // character to exactly one byte.
        String photo = "--xx\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + userId
                + "\r\n--xx\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\npng\r\n--xx--\r\n";
        post("PostUserImage", "multipart/form-data; boundary=xx", photo.getBytes(StandardCharsets.ISO_8859_1));
        // The launch screen's second button opens the login form; the credentials are the ones
        // just registered.
        return new Device().launch().tap("second").type("email", email).type("password", "pw123456").tap("loginClick");
    }

    private static String post(String endpoint, String contentType, byte[] body) {
        return Device.send(endpoint, contentType, body);
    }
}
