/*
 * Saves a gender filter on the filter screen and checks both lists on Main. Alice is registered
 * with gender 2, and the others live close by. Choosing the first row stores gender 1, so only Bob
 * is left. Choosing the second row ("Female") leaves nobody, so each list shows its empty view.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.Members;

@RunWith(RobolectricTestRunner.class)
public class FilterScreenActivtiyTest {

    @Test
    public void filterKeepsOnlyTheChosenGenderInBothLists() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        Members.register("Bob", "1992-05-01", 1, "37.51,127.01");
        Members.register("Dana", "1993-05-01", 2, "37.50,127.0");
        Members.signIn(me);
        Device device = new Device().launch();
        device.tap("mm_filter");
        assertEquals(FilterScreenActivtiy.class, device.current().getClass());
        // The picker opened by the tap must be gone after the rotation.
        device.tap("rvInterested").rotate();
        assertNull(device.dialog());
        device.tap("rvInterested");
        // The second row reads "Female"; the picker is then opened again and the first row is
        // kept, which the server stores as Gender 1.
        device.tap("textView#1");
        assertEquals("Female", device.text("tvWhom"));
        device.tap("rvInterested");
        device.tap("textView#0");
        device.tap("btSave");

        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(1, Members.get("getuserdetail/" + me + "/0").getAsJsonObject("UserDetails")
                .getAsJsonObject("UserPrefrences").get("Gender").getAsInt());
        assertEquals("Bob, 34", device.text("name"));
        // A "#1" suffix looks for a second match, so a null means Bob is the only row in each
        // list.
        assertNull(device.find("name#1"));
        assertEquals("Bob", device.tab(1).text("tvName"));
        assertNull(device.find("tvName#1"));
    }

    @Test
    public void filterLeavingNobodyShowsTheEmptyViewInBothLists() {
        int me = Members.register("Alice", "1995-03-01", 2, "37.5,127.0");
        Members.register("Bob", "1992-05-01", 1, "37.51,127.01");
        Members.signIn(me);
        Device device = new Device().launch().tap("mm_filter").tap("rvInterested").tap("textView#1").tap("btSave");

        // Bob is gender 1, so the "Female" row leaves nobody in either list.
        assertNull(device.find("name"));
        assertNotNull(device.find("empty"));
        assertNull(device.tab(1).find("tvName"));
        assertNotNull(device.find("empty"));
    }
}
