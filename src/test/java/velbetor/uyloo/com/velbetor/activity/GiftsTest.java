/*
 * Sends diamond gifts between users, cashes out received diamonds, lists cash-out history and
 * counts the hearts of a live session. Every user is made by register, which posts the account,
 * logs it in for its id and uploads a photo. The amounts come from the tests' own numbers: with
 * 100 diamonds, a Heart leaves 80 and a Rose leaves 90. 500 received diamonds show as $250, so a
 * $100 cash-out takes 200 diamonds. Purchases, gifts and likes are posted to the server directly,
 * and the screens are then reached by login, the drawer and the own profile.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;

import velbetor.uyloo.com.velbetor.Device;

/** Diamond gifts between users, cash-out of received diamonds and its history, hearts of an own live. */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
    /** The age every user here has (born 1995-01-01), as the near-me grid shows it beside the name. */
    private static final int AGE = Period.between(LocalDate.of(1995, 1, 1), LocalDate.now()).getYears();

    @Test
    public void giftFromAProfileGoesToThatUserAndIsRefusedBeyondTheBalance() throws Exception {
        // Gender 1 and 2 each get InterestedIn 3 minus their gender, so each user is shown the
        // other.
        int bob = register("bob.p@g.example", "Pete", 1), ann = register("ann.p@g.example", "Ann", 2);
        buyDiamonds(ann, "diamonds_100");
        // The balance is loaded first because the gift sheet checks it; the tapped row is the one
        // whose text is "Pete, " and the age.
        Device d = balanceLoaded(login("ann.p@g.example")).tapIn("Pete, " + AGE, "img").tap("ivGiftCard").tapText("Heart");
        assertEquals("Gift sent", ShadowToast.getTextOfLatestToast());
        assertEquals(80, details(ann).getInt("DiamondCount"));
        assertEquals(20, details(bob).getInt("GiftReceivedDiamondCount"));

        d.tap("ivGiftCard");
        ((RecyclerView) d.find("recyclerview")).scrollToPosition(3);
        d.settle().tapText("Ring");
        assertEquals("You don't have enough coins!!", ShadowToast.getTextOfLatestToast());
        // The refused gift leaves the balance at 80.
        assertEquals(80, details(ann).getInt("DiamondCount"));
    }

    @Test
    public void giftInAChatGoesToTheChatPartner() throws Exception {
        int bob = register("bob.c@g.example", "Carl", 1), ann = register("ann.c@g.example", "Ann", 2);
        buyDiamonds(ann, "diamonds_100");
        balanceLoaded(login("ann.c@g.example")).tapIn("Carl, " + AGE, "ivMessage").tap("ivGift").tapText("Rose");
        assertEquals("Gift sent", ShadowToast.getTextOfLatestToast());
        assertEquals(90, details(ann).getInt("DiamondCount"));
        assertEquals(10, details(bob).getInt("GiftReceivedDiamondCount"));
    }

    @Test
    public void cashOutWithinTheBalanceIsSavedAndReducesReceivedDiamonds() throws Exception {
        int bob = receivedFiveHundred("bob.o@g.example", "ann.o@g.example");
        Device d = drawer(login("bob.o@g.example")).tap("id_profile_img").tap("giftLayout");
        // 500 diamonds at two diamonds per dollar show as $250.
        assertEquals("500 Diamonds =\n$250", d.text("tv_cash"));
        d.tap("btn_redeem").type("etEmailAddress", "bob@pay.example").type("etPaypalAddress", "bob@pay.example")
                .type("etRemarks", "thanks").type("etCashout", "300").tap("btnSubmit");
        // $300 exceeds the $250 available, so it is refused and the count stays 500.
        assertEquals("Please check amount,You cash out Amount is greater than amount", ShadowToast.getTextOfLatestToast());
        assertEquals(500, details(bob).getInt("GiftReceivedDiamondCount"));
        d.type("etCashout", "12.5").tap("btnSubmit");
        assertEquals("Please enter a valid Cash amount!", ShadowToast.getTextOfLatestToast());

        d.type("etCashout", "100").tap("btnSubmit");
        // $100 takes 200 diamonds, leaving 300, and only this accepted request is in the history.
        assertEquals(300, details(bob).getInt("GiftReceivedDiamondCount"));
        assertEquals(1, history(bob).length());
    }

    @Test
    public void cashOutHistoryListsTheRequests() throws Exception {
        int bob = receivedFiveHundred("bob.h@g.example", "ann.h@g.example");
        // The request is posted straight to the server and then must show as "$100" and "Pending",
        // with no empty view.
        post("request-cashout", "{\"UserId\":\"" + bob + "\",\"EmailAddress\":\"b@p.example\",\"PaypalAddress\":\"b@p.example\",\"CashOut\":\"100\",\"Remarks\":\"r\"}");
        Device d = drawer(login("bob.h@g.example")).tap("id_profile_img").tap("giftLayout").tap("btn_history");
        assertEquals("$100", d.text("tvCAshOutAmount"));
        assertEquals("Pending", d.text("tvcashoutText"));
        assertNull(d.find("No_user_live"));
    }

    @Test
    public void heartsCountTheLikesOfTheOwnLive() throws Exception {
        int bob = register("bob.l@g.example", "Bob", 1), ann = register("ann.l@g.example", "Ann", 2);
        // One like of Bob's live session by Ann must show as 1 heart.
        post("startlivesession", "{\"UserId\":" + bob + ",\"StreamId\":\"hearts\",\"RoomId\":\"hearts\"}");
        post("like-live-session", "{\"UserId\":" + ann + ",\"StreamId\":\"hearts\",\"RoomId\":\"hearts\"}");
        Device d = drawer(login("bob.l@g.example")).tap("id_profile_img").tap("heartLayout");
        assertEquals("1", d.text("tvHearts"));
    }

    /** A user who received the 500-diamond gift from another, both set up on the server. */
    private static int receivedFiveHundred(String email, String giverEmail) throws Exception {
        int bob = register(email, "Bob", 1), ann = register(giverEmail, "Ann", 2);
        buyDiamonds(ann, "diamonds_500");
        // After buying diamonds_500, Ann sends gift 5 to Bob, which the cash-out tests count as
        // 500 received diamonds.
        post("sendGift", "{\"UserId\":" + ann + ",\"ReceiverId\":" + bob + ",\"GiftId\":5}");
        return bob;
    }

    /** What the app reports to the server once Play billing completes a diamond purchase (the test's own call). */
    private static void buyDiamonds(int userId, String productId) throws Exception {
        // The product id is sent as the DiamondCount value, and the server credits the diamonds.
        post("updateuserdiamond", "{\"UserId\":" + userId + ",\"DiamondCount\":\"" + productId + "\",\"IsCredited\":\"true\"}");
    }

    /** The own profile, opened from the drawer, loads the diamond balance the gift sheets check; then back to Main. */
    private static Device balanceLoaded(Device d) {
        // The drawer is closed at once, without animation, so that later taps reach Main itself.
        drawer(d).tap("id_profile_img").back();
        ((DrawerLayout) d.find("drawerLayout")).closeDrawer(GravityCompat.START, false);
        return d.settle();
    }

    /** Main's drawer opened, as a swipe from the left edge does. */
    private static Device drawer(Device d) {
        return d.drawer();
    }

    private static Device login(String email) {
        // Every user here has the password pw123456 that register sets.
        return new Device().launch().tap("second").type("email", email).type("password", "pw123456").tap("loginClick");
    }

    private static JSONObject details(int userId) throws Exception {
        return new JSONObject(post("get-user-details", "{\"UserId\":" + userId + "}")).getJSONObject("UserDetails");
    }

    private static JSONArray history(int userId) throws Exception {
        return new JSONObject(post("cashout-history", "{\"UserId\":" + userId + "}")).getJSONArray("CashoutHistories");
    }

    /** A user registered with a photo on the server. */
    private static int register(String email, String name, int gender) throws Exception {
        // The backend must be running before the first post.
        Device.startBackend();
        post("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + email + "\",\"Password\":\"pw123456\",\"Dob\":\"1995-01-01\",\"Gender\":"
                + gender + ",\"InterestedIn\":" + (3 - gender) + ",\"RegisterBy\":1}");
        // The login response gives the new user's id, which the photo upload needs.
        int id = new JSONObject(post("login", "{\"Email\":\"" + email + "\",\"Password\":\"pw123456\",\"LoginType\":1}"))
                .getJSONObject("UserDetails").getInt("UserId");
        String photo = "--xx\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + id
                + "\r\n--xx\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\npng\r\n--xx--\r\n";
        post("PostUserImage", "multipart/form-data; boundary=xx", photo.getBytes(StandardCharsets.ISO_8859_1));
        return id;
    }

    private static String post(String endpoint, String json) throws Exception {
        return post(endpoint, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String post(String endpoint, String contentType, byte[] body) {
        return Device.send(endpoint, contentType, body);
    }
}
