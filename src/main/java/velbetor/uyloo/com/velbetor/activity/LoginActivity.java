/*
 * Signs a user in by email and password, Facebook or Google, and turns a successful login into
 * stored profile data, a chat session and the next screen. Each path fills the shared email field
 * (plus password for app login) and registerBy, then calls apiHit, which, when online, passes this
 * activity to APIAccess.fetchData as the APICallBase whose apiHitRequest posts the login body and
 * whose handleResponse reads the reply. A 200 reply saves user details and preferences, registers
 * the device, logs into XMPP and opens ImageUploadActivity or MainActivity before finishing; for
 * social logins a 404 opens RegisterActivity instead. onActivityResult routes the Google request
 * code to handleGoogleSignInResult and every other code to the Facebook callback manager, so
 * initFb and googleSign must run in onCreate before any button is tapped.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.livestreammodels.GetUserDetailResponse;
import velbetor.uyloo.com.velbetor.networkhandler.APIAccess;
import velbetor.uyloo.com.velbetor.networkhandler.APICallBase;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.CallState.CallStateManager;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.xmpp.MyService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import im.zego.callsdk.auth.TokenServerAssistant;
import im.zego.callsdk.service.ZegoRoomManager;
import im.zego.callsdk.service.ZegoUserService;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Google API client callbacks and APICallBase, so the activity itself supplies the
 * login request and handles its response.
 */
public class LoginActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, APICallBase {

    /**
     * Read permissions asked for on every Facebook login, from both fbClick and the permission
     * dialog; hasAllPermission checks only "user_birthday" among them.
     */
    public static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email", "user_birthday");

    private final String TAG = "LoginActivity";
    private static final int GET_ACCOUNTS_PERMISSION = 0;
    private static final int OTP_VERIFICATION = 100;

    private ProfileTracker profileTracker;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Token string of the latest Facebook login; OnFBLoginSuccess sets it before the permission
     * check, so it is kept even when the permission dialog is shown.
     */
    String mFBAccessToken = "";
    public static final int RC_SIGN_IN = 101;
    CallbackManager callbackManger;
    private VelbetorSharedPreference preference;
    private DatabaseHandler databaseHandler;

    private EditText emailTxt;
    private EditText pwdTxt;
    private ProfileResponseWrapper profileResponseWrapper;
    private GetUserDetailResponse profileResponse;
    /**
     * Sign-in channel of the current attempt; its numeric value is sent as LoginType and passed as
     * REGISTER_FROM, and it decides the failure and image-upload branches in handleResponse.
     * Starts as App and is reset by each click path.
     */
    private Constants.RegisterBy registerBy = Constants.RegisterBy.App;

    /**
     * Shared by all sign-in paths and read by apiHitRequest; social paths set only email, so
     * password keeps whatever an earlier loginClick stored, or stays empty.
     */
    private String email = "";
    private String password = "";

    private String applicationID = null;
    /**
     * Filled by getAppVersion and sent as AppVersion during device registration; stays null if the
     * package lookup fails.
     */
    private String version = null;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Static fields outlive this activity instance; googleImg is only overwritten when the new
     * Google account has a photo, so it can still hold an earlier account's image URL.
     */
    public static GoogleSignInResult googleSignInResult;
    public static JSONObject fbResult;
    private boolean mSignInClicked;
    private GoogleApiClient mGoogleApiClient;
    public static String googleEmail = "", googleName = "", googleImg = "";

    /**
     * Filled from the Graph response in OnFBLoginSuccess; facebookProfilePicURL is handed to
     * ImageUploadActivity when a Facebook user has no images yet.
     */
    String facebookId = "", facebookEmail = "", facebookName = "", facebookProfilePicURL = "";
    private LinearLayout sign_in_button, fb_button;
    private String token = "";
    private TokenServerAssistant.TokenInfo tokenInfo;


    /**
     * Returns true only when the token's granted permissions include "user_birthday"; a missing
     * email is not caught here but later in the Graph callback, which logs out and shows a toast.
     */
    public static boolean hasAllPermission(LoginResult loginResult) {
        if (loginResult.getAccessToken().getPermissions().contains("user_birthday")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preference is created before anything that might use it, and initFb runs before initView
        // so callbackManger exists before the Facebook button can start a login whose result
        // onActivityResult forwards to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        preference = VelbetorSharedPreference.getInstance(mActivity);
        databaseHandler = new DatabaseHandler(mActivity);
        initFb();
        initView();
        try {
            // Logs a Base64 SHA-1 digest (the JCA alias "SHA") of each signing certificate; flag 0
            // is Base64.DEFAULT, which adds a trailing newline. Any failure is only logged and
            // onCreate carries on.
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i(TAG, "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
        // Must come before any Google click, because both gClick and the sign_in_button listener
        // call mGoogleSignInClient.
        googleSign();
        getAppVersion();
    }

    private void googleSign() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Logs out any current Facebook session first so the login starts from scratch with
     * PERMISSIONS; the result comes back through onActivityResult to callbackManger and then to
     * OnFBLoginSuccess.
     */
    public void fbClick(View view) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            LoginManager.getInstance().logOut();
            registerBy = Constants.RegisterBy.Facebook;
            LoginManager.getInstance().logInWithReadPermissions(this, PERMISSIONS);
        }
    }

    /**
     * Unlike the sign_in_button listener, this neither signs out nor sets registerBy, so the
     * LoginType sent later is whatever channel was set last.
     */
    public void gClick(View view) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Opens registration marked with the App channel's numeric value.
     */
    public void signUpClick(View view) {
        registerBy = Constants.RegisterBy.App;
        Intent i = new Intent(mActivity, RegisterActivity.class);
        i.putExtra("REGISTER_FROM", registerBy.getNumVal());
        startActivity(i);
    }

    public void forgotClick(View view) {
        Intent i = new Intent(mActivity, ForgotPasswordActivity.class);
        startActivity(i);
    }

    public void termsClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/policy/"));
        startActivity(browserIntent);
    }

    /**
     * Binds the fields and sign-in buttons. The two trackers have empty callbacks; they are
     * created here and stopped in onDestroy.
     */
    private void initView() {
        emailTxt = findViewById(R.id.email);
        pwdTxt = findViewById(R.id.password);

        sign_in_button = (LinearLayout) findViewById(R.id.sign_in_button);
        fb_button = (LinearLayout) findViewById(R.id.fb_click);
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

            }
        };

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
            }
        };

        // Routes the Facebook layout through fbClick, so it gets the same connectivity check.
        fb_button.setOnClickListener(this::fbClick);
        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cached Google account first, marks the Google channel, then starts
                // the sign-in intent; its result returns to onActivityResult under RC_SIGN_IN.
                // This path skips the connectivity check that gClick makes.
                mGoogleSignInClient.signOut();
                registerBy = Constants.RegisterBy.Google;
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
    }

    public void initFb() {
        // The SDK is initialised before the callback is registered; the callback manager only
        // receives results that onActivityResult forwards to it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        callbackManger = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManger, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("Success facebook", "Login");
                OnFBLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(LoginActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void loginClick(View view) {
        registerBy = Constants.RegisterBy.App;
        Log.d(TAG, "resgit by " + registerBy);
        if (TextUtils.isEmpty(emailTxt.getText().toString().trim())) {
            emailTxt.setError(getResources().getString(R.string.email_empty_error));
            emailTxt.requestFocus();
            return;
        }

        if (!UtilityMethods.isValidEmail(emailTxt.getText().toString().trim())) {
            emailTxt.setError(getResources().getString(R.string.email_invalid_error));
            emailTxt.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwdTxt.getText().toString().trim())) {
            pwdTxt.setError(getResources().getString(R.string.pwd_empty_error));
            pwdTxt.requestFocus();
            return;
        }

        email = emailTxt.getText().toString().trim();
        password = pwdTxt.getText().toString().trim();
        apiHit();
    }

    /**
     * When offline only the no-internet dialog is shown and no request is made; otherwise
     * fetchData receives this activity, whose apiHitRequest reads the current email, password and
     * registerBy.
     */
    private void apiHit() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            APIAccess.fetchData(this, mActivity);
        }
    }

    private void OnFBLoginSuccess(LoginResult loginResult) {
        // The token is read before the permission check; if "user_birthday" was not granted, the
        // dialog offers to ask again and no Graph request is made.
        mFBAccessToken = loginResult.getAccessToken().getToken();
        if (!hasAllPermission(loginResult)) {
            showDialog_permission();
            return;
        }
        if (loginResult.getAccessToken() != null) {
            // Asks the Graph "me" endpoint for the fields set below; the callback parses the reply
            // and continues the login only when an email is present.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    Log.d(TAG, "response: " + object);
                    if (object != null) {
                        fbResult = object;
                        try {
                            if (object.has("id")) {
                                facebookId = object.getString("id");
                                Log.i("Facebook Id: ", facebookId.toString());
                            } else {
                                Log.i("Facebook Id: ", "Not exists");
                            }

                            if (object.has("name")) {
                                facebookName = object.optString("name");
                                Log.i("Facebook Name: ", facebookName);
                            } else {
                                Log.i("Facebook Name: ", "Not exists");
                            }

                            // The picture URL is nested as picture.data.url; each level is checked
                            // with has before it is read, and facebookProfilePicURL keeps its old
                            // value if any level is missing.
                            if (object.has("picture")) {
                                JSONObject data = object.optJSONObject("picture");
                                if (data.has("data")) {
                                    JSONObject dataObject = data.getJSONObject("data");
                                    if (dataObject.has("url")) {
                                        facebookProfilePicURL = dataObject.getString("url");
                                    }
                                }
                            } else {
                                Log.i(TAG, "Not exists");
                            }

                            // The Facebook email replaces the shared email field and the login
                            // request starts; without an email the session is logged out and the
                            // user is told to register by email.
                            if (object.has("email")) {
                                email = object.optString("email");
                                Log.d(TAG, "login email is " + email);
                                apiHit();
                            } else {
                                LoginManager.getInstance().logOut();
                                Toast.makeText(mActivity, "Email  not exist please create account by email.", Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Any JSON error is only printed, and the login request is not sent.
                            e.printStackTrace();
                        }
                    }
                }
            });
            Bundle params = new Bundle();
            params.putString("fields", "id,name,link,email,gender,birthday,picture");
            request.setParameters(params);
            request.executeAsync();
        } else {
            Log.d(TAG, "access token is null");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorMessage());
        // The Play services error dialog, with request code 0, is shown only when the failure has
        // no resolution; resolvable failures are just logged.
        if (!connectionResult.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), this, 0).show();
            return;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection suspended");
        // Reconnects the Google API client after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismisses the progress bar for every returned result. RC_SIGN_IN (101) goes to the
        // Google handler, and every other request code goes to the Facebook callback manager.
        dismissProgressBar();
        if (requestCode == RC_SIGN_IN) {
            Log.d(TAG, "onActivityResult: RC_SIGN_IN ");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else {
            Log.d(TAG, "onActivityResult: FACEBOOK ");
            callbackManger.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String apiHitRequest() {
        String response = "";
        try {
            JSONObject loginBody = new JSONObject();
            loginBody.put("Email", email);
            loginBody.put("Password", password);
            // LoginType is concatenated with "" so it is sent as a JSON string rather than a
            // number. For social logins Password is whatever the field already holds.
            loginBody.put("LoginType", registerBy.getNumVal() + "");
            response = APIAccess.postCall("https://api.example/api/v1/login", loginBody);
        } catch (Exception e) {
            // Any failure yields an empty response, which handleResponse reports as the generic
            // error snackbar.
            response = "";
        }
        return response;
    }

    @Override
    public String handleResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            // The same JSON is parsed into two classes; only profileResponseWrapper drives the
            // branches below, while profileResponse is only logged.
            profileResponseWrapper = new Gson().fromJson(response, ProfileResponseWrapper.class);
            profileResponse = new Gson().fromJson(response, GetUserDetailResponse.class);
            Log.d(TAG, "profileResponseWrapper is " + profileResponseWrapper);
            Log.d(TAG, " resposne is " + profileResponse);
            if (profileResponseWrapper != null) {
                if (profileResponseWrapper.getStatus() == 200) {
                    UtilityMethods.saveStringInPref(mActivity, "cityName", (profileResponseWrapper.getUserDetails().getCity()));
                    UtilityMethods.saveStringInPref(mActivity, "cityName", (profileResponseWrapper.getUserDetails().getCountry()));
                    UtilityMethods.saveIntInPref(mActivity, "DOCTOR_USER_ID", profileResponseWrapper.getUserDetails().getUserId());
                    UtilityMethods.saveStringInPref(mActivity, "DOCTOR_NAME", (profileResponseWrapper.getUserDetails().getName()));
                    UtilityMethods.saveStringInPref(mActivity, "DOCTOR_EMAIL", (profileResponseWrapper.getUserDetails().getEmail()));
                    UtilityMethods.saveStringInPref(mActivity, "xmppid", (profileResponseWrapper.getUserDetails().getXmppId()));

                    // Runs after DOCTOR_USER_ID is saved above, because the device registration
                    // reads that preference for its UserId.
                    resisterDeviceIfNotRegistered(mActivity);

                    // Connects XMPP only when the shared connection is down, then logs in with the
                    // xmpp id from the reply in either case; getmService is called before each use
                    // of MyService.xmpp.
                    if (!MyXmpp.connection.isConnected()) {
                        getmService();
                        MyService.xmpp.connect("onCreate");
                    }
                    getmService();
                    MyService.xmpp.login(profileResponseWrapper.getUserDetails().getXmppId());

                    preference.setEthinicity(((profileResponseWrapper.getUserDetails().getUserPrefrences().getEthnicity())));
                    preference.setBloodGroup(((profileResponseWrapper.getUserDetails().getUserPrefrences().getBloodGroup())));
                    preference.setInterest(((profileResponseWrapper.getUserDetails().getUserPrefrences().getGender())));
                    preference.setAvailable(((profileResponseWrapper.getUserDetails().getUserPrefrences().isOnline())));
                    preference.setMinAge(((profileResponseWrapper.getUserDetails().getUserPrefrences().getMinAge())));
                    preference.setMaxAge(((profileResponseWrapper.getUserDetails().getUserPrefrences().getMaxAge())));
                    // Distances are divided by 1000 before being stored, for example 5000 becomes
                    // 5.
                    preference.setMinDis(((profileResponseWrapper.getUserDetails().getUserPrefrences().getMinDistance() / 1000)));
                    preference.setMaxDis(((profileResponseWrapper.getUserDetails().getUserPrefrences().getMaxDistance() / 1000)));
                    // Users without images go to ImageUploadActivity with their UserId, plus the
                    // Facebook or Google picture URL when the matching channel has a non-empty
                    // one; app logins never pass a URL.
                    if (!profileResponseWrapper.getUserDetails().isImagesExist()) {
                        Intent imgUploadIntent = new Intent(mActivity, ImageUploadActivity.class);
                        imgUploadIntent.putExtra("UserId", profileResponseWrapper.getUserDetails().getUserId());
                        if (registerBy == Constants.RegisterBy.Facebook) {
                            if (!TextUtils.isEmpty(facebookProfilePicURL)) {
                                imgUploadIntent.putExtra("url", facebookProfilePicURL);
                            }
                        } else if (registerBy == Constants.RegisterBy.Google) {
                            if (!TextUtils.isEmpty(googleImg)) {
                                imgUploadIntent.putExtra("url", googleImg);
                            }
                        }
                        startActivity(imgUploadIntent);
                    } else {
                        if (profileResponseWrapper.getUserDetails().getUserImages() != null) {
                            // Scans every image and stores paths under DOCTOR_URL for each one
                            // marked as the profile picture.
                            for (int i = 0; i < profileResponseWrapper.getUserDetails().getUserImages().size(); i++) {
                                if (profileResponseWrapper.getUserDetails().getUserImages().get(i).isProfilePic()) {
                                    UtilityMethods.saveStringInPref(mActivity, "DOCTOR_URL",
                                            (profileResponseWrapper.getUserDetails().getUserImages().get(i).getImagePath()));
                                    UtilityMethods.saveStringInPref(mActivity, "DOCTOR_URL",
                                            (profileResponseWrapper.getUserDetails().getUserImages().get(i).getThumbPath()));
                                }
                            }
                        }
                        UtilityMethods.saveIntInPref(mActivity, "DOCTOR_USER_ID",
                                (profileResponseWrapper.getUserDetails().getUserId()));
                        UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
                        Intent mainIntent = new Intent(mActivity, MainActivity.class);
                        startActivity(mainIntent);
                    }
                    // Finishes after either navigation so that back does not return to the login
                    // screen.
                    finish();
                } else if (registerBy != Constants.RegisterBy.App) {
                    // For social logins a 404 means no account exists yet, so registration opens
                    // with the same channel value.
                    if (profileResponseWrapper.getStatus() == 404) {
                        Log.d(TAG, "login with app");
                        Intent i = new Intent(mActivity, RegisterActivity.class);
                        i.putExtra("REGISTER_FROM", registerBy.getNumVal());
                        startActivity(i);
                    } else if (!TextUtils.isEmpty(profileResponseWrapper.getMessage())) {
                        // The 201 warning popup appears only when the reply also carries a
                        // message, and the snackbar with that message is shown too.
                        if (profileResponseWrapper.getStatus() == 201) {
                            showWarningPopup();
                        }
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), profileResponseWrapper.getMessage(), Snackbar.LENGTH_SHORT);
                    } else {
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                    }
                } else {
                    // For app logins any non-200 status shows the server message, or the generic
                    // error when the message is empty.
                    if (!TextUtils.isEmpty(profileResponseWrapper.getMessage())) {
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), profileResponseWrapper.getMessage(), Snackbar.LENGTH_SHORT);
                    } else {
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                    }
                }
            } else {
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            }
        } else {
            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
        }
        return response;
    }

    private void showWarningPopup() {
        AlertDialog.Builder builder;
        // API 21 and above use the Material light alert theme; older versions use the default
        // dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }
        builder.setCancelable(true);
        builder.setMessage("Please make sure the your Email address is correct. Go to your Email inbox and verify the account.");

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // The no-title feature is requested after create but before show, because window features
        // must be set before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Runs only when a device id is stored. It posts the device token, the saved user id (0 if
     * unset), the Android application id and the app version in the background, and the reply is
     * only logged.
     */
    private void resisterDeviceIfNotRegistered(Context context) {
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(context);
        if (preference.getDeviceId() != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("DeviceToken", preference.getDeviceId());
                object.put("UserId", UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0));
                object.put("ApplicationId", Constants.Application.Android.getNumVal());
                object.put("AppVersion", version);
                Log.d(TAG, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new WebService().postInBackground(context, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject object) {
                    super.onHandleSuccess(object);
                    Log.d(TAG, object.toString());
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://api.example/api/v1/saveuserdeviceinfo", object);
        }
    }

    private void getAppVersion() {
        try {
            PackageInfo packageInfo;
            // Flag 0 requests no extra package data; on NameNotFoundException both version and
            // applicationID stay null.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            applicationID = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that path logs
            // the status code and sends no request.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            String personName = account.getDisplayName();
            Uri personPhoto = account.getPhotoUrl();
            String personEmail = account.getEmail();
            googleEmail = personEmail;
            googleName = personName;
            if (personPhoto != null) {
                googleImg = String.valueOf(personPhoto);
            }
            Log.e(TAG, "Name: " + personName + " , email: " + personEmail + ", Image: " + googleImg);

            // The Google email replaces the shared email field before the login request starts;
            // registerBy keeps whatever channel was set before this result arrived.
            email = personEmail;
            apiHit();

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            e.printStackTrace();
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void showDialog_permission() {
        // Reuses the dialog_logout layout as a full-width dialog with a transparent background and
        // no title.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_logout);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.tv_logout_text);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" dismisses and, when online, asks for PERMISSIONS again; a new result flows
                // back through OnFBLoginSuccess. "No" only dismisses.
                dialog.dismiss();
                if (!UtilityMethods.isInternetConnected(mActivity)) {
                    showNoInterrnetDialog();
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, PERMISSIONS);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops both trackers before super.onDestroy; each null check covers the case where
        // initView did not run.
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        super.onDestroy();
    }

    /**
     * Logs the current user out of the call service's user service and resets the shared call
     * state with null and 0.
     */
    private void logoutZegoCall() {
        Log.d(TAG, "Login onDestroy() called");
        ZegoUserService zegoService = ZegoRoomManager.getInstance().userService; // Zego user service
        String userID = zegoService.localUserInfo.userID; // Get current user ID
        zegoService.logout(); // Logout current user
        CallStateManager.getInstance().setCallState(null, 0); // Reset call state
    }
}
