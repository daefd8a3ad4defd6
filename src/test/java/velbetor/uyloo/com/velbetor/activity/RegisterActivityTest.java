/*
 * Covers sign-up through RegisterActivity. The first test registers, then logs in and checks that
 * the user id and name were stored. The second walks the form's refusals: a cuss word in the name,
 * a short password, and an email already taken. fill is shared with SocialSignInTest, which passes
 * a null password because that flow hides the field.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.galbeto.velbetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Fills the sign-up form as a user would: fields (no password: hidden), birthday picker, the three lists, looking for, terms. */
    static Device fill(Device device, String name, String email, String password) {
        // A null password skips the field, for sign-up flows where it is not shown.
        device.type("name", name).type("email", email);
        if (password != null) device.type("password", password);
        // Looking-for and the terms checkbox come last, after the birthday and the three spinners,
        // so the caller only has to tap signUpClick.
        return device.tap("dob").date(1994, 5, 17).select("gender", 2).select("bloodgroup", 5).select("etinicity", 3)
                .tap("guyClick").tap("checkbox");
    }

    @Test
    public void registeredUserLogsInThroughTheApp() {
        // The launch screen's third button opens the register form.
        Device device = new Device().launch().tap("third");
        Spinner ethnicities = (Spinner) device.find("etinicity");
        // The ethnicity list is expected to hold 11 entries, with Asian at position 1.
        assertEquals(11, ethnicities.getCount());
        assertEquals("Asian", ethnicities.getItemAtPosition(1));

        fill(device, "Maya Stone", "maya@mail.example", "secret123").tap("signUpClick");
        // A successful sign-up returns to HelpActivity rather than logging in, hence the explicit
        // login next.
        assertEquals(HelpActivity.class, device.current().getClass());

        device.tap("second").type("email", "maya@mail.example").type("password", "secret123").tap("loginClick");
        // A fresh user with no photo lands on ImageUploadActivity, and login has saved a nonzero
        // id and the name under the DOCTOR_ keys.
        assertEquals(ImageUploadActivity.class, device.current().getClass());
        assertNotEquals(0, UtilityMethods.getIntInPref(device.current(), "DOCTOR_USER_ID", 0));
        assertEquals("Maya Stone", UtilityMethods.getStringInPref(device.current(), "DOCTOR_NAME", ""));
    }

    @Test
    public void formRefusesCussWordsShortPasswordsAndTakenEmails() {
        Device device = new Device().launch().tap("third");
        // The form keeps the other fields after a refusal, so only the offending field is retyped
        // before each new tap.
        fill(device, "Big Shit", "taken@mail.example", "secret123").tap("signUpClick");
        assertEquals(device.current().getString(R.string.name_dont_use_cuss_word), ((EditText) device.find("name")).getError().toString());

        device.type("name", "Tom Reed").type("password", "short").tap("signUpClick");
        assertEquals(device.current().getString(R.string.password_length), ((EditText) device.find("password")).getError().toString());

        device.type("password", "secret123").tap("signUpClick");
        assertEquals(HelpActivity.class, device.current().getClass());
        device.tap("third");
        fill(device, "Tom Reed", "taken@mail.example", "other1234").tap("signUpClick");
        assertEquals(RegisterActivity.class, device.current().getClass());
        assertEquals("This e-mail is already registered", device.snackbar);
    }
}
