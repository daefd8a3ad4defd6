/*
 * Sends a password reset from the forgot-password screen. An empty e-mail is refused in the field
 * itself, and an unknown e-mail gets a snackbar and stays on the screen. A known e-mail gets a
 * success snackbar and then returns to Login.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.galbeto.velbetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.uyloo.com.velbetor.Device;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void resetIsSentForAKnownEmailOnly() throws InterruptedException {
        Backend.register("Kim Park", "kim@mail.example", "secret123");
        Device device = new Device().launch().tap("second").tap("forgotClick").tap("submitClick");
        // With no e-mail typed, submit sets the field's error text to the empty-e-mail string.
        assertEquals(device.current().getString(R.string.email_empty_error), ((EditText) device.find("email")).getError().toString());

        device.type("email", "nobody@mail.example").tap("submitClick");
        assertEquals("No account found for this e-mail", device.snackbar);
        assertEquals(ForgotPasswordActivity.class, device.current().getClass());

        device.type("email", "kim@mail.example").tap("submitClick");
        assertEquals("Password reset instructions have been sent to your e-mail", device.snackbar);
        // The sleep passes the two seconds the screen waits before it returns to Login, and settle
        // then runs the return.
        Thread.sleep(2100);
        assertEquals(LoginActivity.class, device.settle().current().getClass());
    }
}
