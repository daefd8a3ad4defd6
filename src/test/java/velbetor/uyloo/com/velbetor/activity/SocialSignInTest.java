package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/** Facebook and Google sign-in: no sign-in service here, so they end cancelled unless the test hands in an account. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Test
    public void googleAccountUnknownToTheServerRegistersPrefilledAndThenSignsIn() {
        Device device = new Device().launch().tap("second").tap("sign_in_button");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertEquals(0, UtilityMethods.getIntInPref(device.current(), "DOCTOR_USER_ID", 0));

        Intent account = googleAccount("gus@mail.example", "Gus Hale");
        device.answer(Activity.RESULT_OK, account);
        assertEquals(RegisterActivity.class, device.current().getClass());
        assertEquals("gus@mail.example", device.text("email"));
        assertEquals("Gus Hale", device.text("name"));
        assertEquals(null, device.find("password"));

        RegisterActivityTest.fill(device, "Gus Hale", "gus@mail.example", null).tap("signUpClick");
        assertEquals(LoginActivity.class, device.current().getClass());
        device.tap("sign_in_button").answer(Activity.RESULT_OK, account);
        assertEquals(ImageUploadActivity.class, device.current().getClass());
        assertEquals("gus@mail.example", UtilityMethods.getStringInPref(device.current(), "DOCTOR_EMAIL", ""));
    }

    @Test
    @Config(shadows = SocialSignInTest.GraphMe.class, instrumentedPackages = "com.facebook.GraphRequest")
    public void facebookAccountUnknownToTheServerOpensRegisterPrefilled() throws Exception {
        Device device = new Device().launch().tap("second").tap("fb_click");
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());

        GraphMe.me = new JSONObject("{\"id\":\"77\",\"name\":\"Noa Fox\",\"email\":\"noa@mail.example\",\"gender\":\"female\",\"birthday\":\"03/07/1995\"}");
        device.answer(Activity.RESULT_OK, facebookLogin());
        assertEquals(RegisterActivity.class, device.current().getClass());
        assertEquals("noa@mail.example", device.text("email"));
        assertEquals("Noa Fox", device.text("name"));
        assertEquals(2, ((Spinner) device.find("gender")).getSelectedItemPosition());
        assertEquals("07 Mar,1995", device.text("dob"));
        assertFalse(device.current().findViewById(com.galbeto.velbetor.R.id.password).getVisibility() == View.VISIBLE);
    }

    private static Intent googleAccount(String email, String name) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + email, null, email, name, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, "g-" + email, new HashSet<>());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** What the Facebook login screen answers after the user allowed the app (LoginClient's result). */
    private static Intent facebookLogin() throws Exception {
        Set<String> permissions = new HashSet<>(Arrays.asList("public_profile", "email", "user_birthday"));
        AccessToken token = new AccessToken("fb-token", "fb-app", "77", permissions, null, null,
                AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600_000), new Date(), new Date());
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request"), result = Class.forName("com.facebook.login.LoginClient$Result");
        Constructor<?> newRequest = request.getDeclaredConstructor(LoginBehavior.class, Set.class, DefaultAudience.class, String.class, String.class, String.class);
        newRequest.setAccessible(true);
        Method tokenResult = result.getDeclaredMethod("createTokenResult", request, AccessToken.class);
        tokenResult.setAccessible(true);
        Object answer = tokenResult.invoke(null, newRequest.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK, permissions,
                DefaultAudience.FRIENDS, "rerequest", "fb-app", "auth-1"), token);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) answer);
    }

    /** The Graph API's answer about the signed-in user, handed in by the test (no Facebook service here). */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class GraphMe {
        static JSONObject me;
        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            if (request.getCallback() != null) request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            return null;
        }
    }
}
