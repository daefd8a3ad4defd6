/*
 * Covers Google and Facebook sign-in for an account the server does not know. The app is expected
 * to open RegisterActivity with the account's email and name filled in and no usable password
 * field. device.signIn supplies the account; before that, the sign-in button leaves the user on
 * LoginActivity with no saved id. The Facebook test installs the FacebookGraph shadow and sets the
 * profile it returns, so gender and birthday also reach the form.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/** Facebook and Google sign-in: no sign-in service here, so they end cancelled unless the device answers with an account. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Test
    public void googleAccountUnknownToTheServerRegistersPrefilledAndThenSignsIn() throws Exception {
        Device device = new Device().launch().tap("second").tap("sign_in_button");
        assertEquals(LoginActivity.class, device.current().getClass());
        // No user id is stored yet, since no account has answered the sign-in.
        assertEquals(0, UtilityMethods.getIntInPref(device.current(), "DOCTOR_USER_ID", 0));

        device.signIn("gus@mail.example", "Gus Hale");
        assertEquals(RegisterActivity.class, device.current().getClass());
        assertEquals("gus@mail.example", device.text("email"));
        assertEquals("Gus Hale", device.text("name"));
        // In the Google flow the password view is absent, which is why fill is given a null
        // password below.
        assertEquals(null, device.find("password"));

        RegisterActivityTest.fill(device, "Gus Hale", "gus@mail.example", null).tap("signUpClick");
        // After sign-up the flow returns to LoginActivity. The same account is then known to the
        // server, so signing in again reaches ImageUploadActivity, the user having no photo, and
        // stores the email.
        assertEquals(LoginActivity.class, device.current().getClass());
        device.tap("sign_in_button").signIn("gus@mail.example", "Gus Hale");
        assertEquals(ImageUploadActivity.class, device.current().getClass());
        assertEquals("gus@mail.example", UtilityMethods.getStringInPref(device.current(), "DOCTOR_EMAIL", ""));
    }

    @Test
    @Config(shadows = Device.FacebookGraph.class, instrumentedPackages = "com.facebook.GraphRequest")
    public void facebookAccountUnknownToTheServerOpensRegisterPrefilled() throws Exception {
        Device device = new Device().launch().tap("second").tap("fb_click");
        // The first tap, with no account given, ends with the Login Cancel toast on LoginActivity.
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());

        // The profile returned by the shadowed Graph request: female gender becomes spinner
        // position 2, and the birthday fills the dob field in the form's own format.
        Device.FacebookGraph.me = new JSONObject("{\"gender\":\"female\",\"birthday\":\"03/07/1995\"}");
        device.signIn("noa@mail.example", "Noa Fox");
        assertEquals(RegisterActivity.class, device.current().getClass());
        assertEquals("noa@mail.example", device.text("email"));
        assertEquals("Noa Fox", device.text("name"));
        assertEquals(2, ((Spinner) device.find("gender")).getSelectedItemPosition());
        assertEquals("07 Mar,1995", device.text("dob"));
        // Unlike the Google flow, the Facebook form still has a password view but hides it.
        assertFalse(device.current().findViewById(com.galbeto.velbetor.R.id.password).getVisibility() == View.VISIBLE);
    }
}
