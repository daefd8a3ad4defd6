/*
 * Drives a newly registered user from login into the image-upload screen. An upload with no image
 * must show a prompt; then the test picks a small JPEG written to the app cache, confirms the
 * dialog and uploads. It waits for the screen to leave, then checks the edit-profile screen's
 * photo count and preference summary. The stored photo URL preference must match the first image
 * path the backend reports, and the first-time flag must have been passed along.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadActivityTest {

    @Test
    public void firstPhotoIsPickedCroppedUploadedAndSaved() throws Exception {
        int id = Backend.register("Lia Moss", "lia@mail.example", "secret123");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // A solid red bitmap, 40 by 30 pixels and compressed at quality 90, gives a real JPEG file
        // for the picker to return.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Device device = new Device().launch().tap("second");
        device.type("email", "lia@mail.example").type("password", "secret123").tap("loginClick");
        // A user with no photo lands on the upload screen after login, not on the home screen.
        assertEquals(ImageUploadActivity.class, device.current().getClass());
        device.tap("upload");
        assertEquals("Please upload image", device.snackbar);

        // button1 is the platform's positive dialog button, which confirms the picked image.
        device.tap("pickImage").pick(picture).tap("button1");
        device.tap("upload");
        // Settles the device up to 100 times and stops as soon as another screen is on top, so a
        // slow upload cannot hang the test.
        for (int i = 0; i < 100 && device.current() instanceof ImageUploadActivity; i++) device.settle();

        assertEquals(EditProfileActivity.class, device.current().getClass());
        assertEquals("Photos (1) - Add photo", device.text("tvPhotos"));
        assertEquals("Male, 18-60, 0-500 km", device.text("tvLookingFor"));
        String url = UtilityMethods.getStringInPref(device.current(), "DOCTOR_URL", "");
        assertEquals(Backend.post("getuserdetail/" + id + "/0", "{}").getJSONObject("UserDetails")
                .getJSONArray("UserImages").getJSONObject(0).getString("ImagePath"), url);
        assertTrue(device.current().getIntent().getBooleanExtra("FIRST_TIME", false));
    }
}
