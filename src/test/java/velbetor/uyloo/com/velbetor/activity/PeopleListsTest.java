/*
 * Checks the drawer's people lists against state set up through the backend. Ratings, visitor logs
 * and memberships are posted first; then the user logs in and opens a list by its entry text. A
 * member without membership is sent to the upgrade screen from every list. With membership class
 * 1, the visitor, who-liked-me, likes, dislikes and matches lists show the expected people and
 * react to liking and disliking. The blood traits and diet screens show cards filled from server
 * data.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {

    private static void rate(int from, int to, boolean like) {
        // A dislike is saved as a rating too, with IsLike 0, so it feeds the dislike list rather
        // than the likes.
        People.call("saveuserfavourite", "{\"FromUser\":" + from + ",\"ToUser\":" + to + ",\"IsLike\":" + (like ? 1 : 0) + "}");
    }

    private static Device vipLogin(int id, String email) {
        // The membership must be saved before login so these lists open instead of the upgrade
        // screen.
        People.call("saveusermembership", "{\"UserId\":" + id + ",\"MembershipClassId\":1}");
        return People.login(email);
    }

    @Test
    public void nonVipIsSentToTheUpgradeScreen() {
        People.register("Nia", "nia@gate.example");
        Device device = People.login("nia@gate.example");
        for (String entry : new String[]{"Visitors Profile", "Who liked Me", "My Likes", "My Dislikes", "My Matches"}) {
            People.drawer(device, entry);
            // The entry text is the assert message, so a failure names the list that was not
            // gated.
            assertEquals(entry, BecomeSuperVipActivity.class, device.current().getClass());
            device.back();
        }
    }

    @Test
    public void visitorsListOpensTheVisitorsProfile() {
        int ann = People.register("Ann", "ann@visit.example"), bob = People.register("Bob", "bob@visit.example");
        People.call("savevisitorlog", "{\"FromUser\":" + bob + ",\"ToUser\":" + ann + "}");
        Device device = vipLogin(ann, "ann@visit.example");
        People.drawer(device, "Visitors Profile");
        assertEquals("Bob", device.text("tvName"));
        device.tap("cvMain");
        assertEquals(ProfileActivity.class, device.current().getClass());
        assertEquals("visitor", device.current().getIntent().getStringExtra("from"));
    }

    @Test
    public void likingBackRemovesFromWhoLikedMe() {
        int ann = People.register("Ann", "ann@who.example"), bob = People.register("Bob", "bob@who.example"),
                cid = People.register("Cid", "cid@who.example");
        rate(bob, ann, true);
        rate(cid, ann, false);
        Device device = vipLogin(ann, "ann@who.example");
        People.drawer(device, "Who liked Me");
        assertEquals("Bob", device.text("tvName"));
        // Only the like is listed: the third user's dislike gives no second card.
        assertNull(device.find("cvMain#1"));
        device.tap("cvMain").tap("ivLike");
        // Liking back makes a mutual like, so the match screen opens.
        assertEquals(NotificationActivity.class, device.current().getClass());  // they match
        device.tap("llKeepSurfing");
        assertEquals(WhoLikedMeActivity.class, device.current().getClass());
        // After keep surfing, the list no longer holds the matched user and shows only its empty
        // view.
        assertNull(device.find("cvMain"));
        assertNotNull(device.find("empty"));
    }

    @Test
    public void dislikingFromMyLikesMovesToMyDislikes() {
        int ann = People.register("Ann", "ann@likes.example"), bob = People.register("Bob", "bob@likes.example"),
                cid = People.register("Cid", "cid@likes.example");
        rate(ann, bob, true);
        rate(ann, cid, false);
        Device device = vipLogin(ann, "ann@likes.example");
        People.drawer(device, "My Likes");
        assertEquals("Bob", device.text("tvName"));
        device.tap("cvMain").tap("ivDislike");
        // Disliking from a profile opened out of My Likes removes that card from the list.
        assertNull(device.find("cvMain"));
        device.back();
        People.drawer(device, "My Dislikes");
        assertEquals("Bob", device.text("tvName"));
        // Both dislikes show, with the rating just made from the app at index 0 ahead of the
        // earlier one.
        assertEquals("Cid", device.text("tvName#1"));
        device.tap("cvMain").tap("ivLike");
        // Liking the first card moves it out of the list, leaving only the other dislike.
        assertEquals("Cid", device.text("tvName"));
        assertNull(device.find("cvMain#1"));
    }

    @Test
    public void myMatchesListsMutualLikesOnly() {
        int ann = People.register("Ann", "ann@match.example"), bob = People.register("Bob", "bob@match.example"),
                cid = People.register("Cid", "cid@match.example");
        rate(ann, bob, true);
        rate(ann, cid, true);
        rate(bob, ann, true);
        Device device = vipLogin(ann, "ann@match.example");
        People.drawer(device, "My Matches");
        assertEquals("Bob", device.text("tvName"));
        // Only the user who liked back is a match; the one-sided like gives no second card.
        assertNull(device.find("cvMain#1"));
    }

    @Test
    public void bloodTraitsAndDietsComeFromTheServer() {
        People.register("Ann", "ann@blood.example");
        Device device = People.login("ann@blood.example");
        People.drawer(device, "Know your Blood Traits");
        assertEquals("Blood Type A", device.text("tvType"));
        // A fourth card (index 3) must exist here, and on the diet screen that card is for type
        // AB.
        assertNotNull(device.find("tvType#3"));
        device.back();
        People.drawer(device, "Know your blood Diet");
        assertEquals(KnowBloodDietActivity.class, device.current().getClass());
        assertEquals("Blood Type AB", device.text("tvType#3"));
    }
}
