package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void newUserIsRoutedToOnboarding() {
        Device device = new Device().launch();
        assertEquals(HelpActivity.class, device.current().getClass());
        assertEquals(10, new DatabaseHandler(device.current()).getAllSticker().size());
    }

    @Test
    public void userWithoutPhotoIsRoutedToPhotoUpload() {
        UtilityMethods.saveIntInPref(RuntimeEnvironment.getApplication(), "DOCTOR_USER_ID", 7);
        Device device = new Device().launch();
        assertEquals(ImageUploadActivity.class, device.current().getClass());
    }
}
