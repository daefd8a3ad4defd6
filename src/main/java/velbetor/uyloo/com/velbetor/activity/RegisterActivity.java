/*
 * Registration screen that collects name, email, password, birth date, gender, blood group,
 * blood-donation answer, ethnicity and the gender the user is looking for, validates them, and
 * posts them as JSON to the register endpoint. onCreate starts an ethnicity-list fetch. The
 * spinners, the date listeners and any prefill are set up only when that fetch succeeds. A
 * REGISTER_FROM extra naming Facebook or Google prefills the fields from static values in
 * LoginActivity and hides the password. signUpClick validates the fields, then hands the activity,
 * as an APICallBase, to APIAccess.fetchData. apiHitRequest builds the payload and handleResponse
 * acts on the returned status. The birth date is kept twice: as display text in dob and as
 * yyyy-MM-dd in dobDatesend.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import velbetor.uyloo.com.velbetor.helpers.CussWordsConstant;
import velbetor.uyloo.com.velbetor.networkhandler.APIAccess;
import velbetor.uyloo.com.velbetor.networkhandler.APICallBase;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.galbeto.velbetor.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to APIAccess.fetchData as the APICallBase that supplies apiHitRequest for the request and
 * handleResponse for the reply.
 */
public class RegisterActivity extends BaseActivity implements APICallBase {

    private TextView tvTermCondition;
    private TextInputEditText email;
    private TextInputEditText pwd;
    private ImageView guy;
    private TextView guyTxt;
    private ImageView girl;
    private TextView girlTxt;
    private ImageView both;
    private TextView bothTxt;
    /**
     * Stays App unless onCreate finds a Facebook or Google value in REGISTER_FROM. It decides
     * whether the password checks run and which prefill runs, and its number is sent as
     * RegisterBy.
     */
    Constants.RegisterBy registerBy = Constants.RegisterBy.App;
    private TextView signIn;
    private TextInputEditText dob;
    /**
     * Initial date for the picker, set to today in initView. A picked date does not update these,
     * so the dialog reopens on today.
     */
    private int day, month, year;
    private Calendar cal;
    private Spinner genderSpinner;
    private Spinner bloodGroupSpinner;
    private Spinner ethinicSpinner;
    private TextInputEditText name;
    private Spinner bloodDonner;
    /**
     * Last reply parsed in handleResponse.
     */
    private ProfileResponseWrapper profileResponseWrapper;
    private CheckBox checkbox;

    @Override
    public String apiHitRequest() {
        // Stays empty if building the JSON or the POST throws, because the catch swallows the
        // exception.
        String str = "";
        // An empty string is sent as Location when nothing is stored under LATLONG.
        String latlong = UtilityMethods.getStringInPref(mActivity, "LATLONG", "");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Name", name.getText().toString().trim());
            jsonObject.put("Email", email.getText().toString().trim());
            jsonObject.put("Password", pwd.getText().toString().trim());
            // yyyy-MM-dd from the picker or the Facebook birthday, e.g. 1995-01-05. signUpClick
            // checks the dob text, not this field.
            jsonObject.put("Dob", dobDatesend);
            // Spinner positions are sent as codes. Validation rejects position 0, so BloodGroup
            // runs from 1 for A+ to 9 for None, and Gender is 1 for Male or 2 for Female.
            jsonObject.put("BloodGroup", bloodGroupSpinner.getSelectedItemPosition());
            // True only for position 1, Yes. The prompt at 0 and No at 2 both send false, since
            // this spinner is not validated.
            jsonObject.put("Blooddonar", bloodDonner.getSelectedItemPosition() == 1);
            jsonObject.put("Gender", genderSpinner.getSelectedItemPosition());
            jsonObject.put("Location", latlong);
            // Validation requires one of the three looking-for labels to be selected, which
            // happens only after a click handler sets lookingFOr, so this is 1, 2 or 3.
            jsonObject.put("InterestedIn", lookingFOr.getNumVal());
            jsonObject.put("Application", Constants.Application.Android.getNumVal());
            jsonObject.put("RegisterBy", registerBy.getNumVal());
            // Position 0 is the prompt added by parseData, so position n is the nth name in the
            // server's EthnicityList.
            jsonObject.put("Ethnicity", ethinicSpinner.getSelectedItemPosition());
            str = APIAccess.postCall("https://backend.example/api/v1/register", jsonObject);
        } catch (Exception e) {
        }
        return str;
    }

    @Override
    public String handleResponse(String result) {
        // An empty reply, a null wrapper, and any status other than 200 or 201 with an empty
        // message all end in the same generic error snackbar. The method returns its input
        // unchanged on every path.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            profileResponseWrapper = gson.fromJson(result, ProfileResponseWrapper.class);
            if (profileResponseWrapper != null) {
                // Status 200 closes the screen at once. Status 201 shows the server message and
                // closes the screen two seconds later, leaving the snackbar visible meanwhile.
                if (profileResponseWrapper.getStatus() == 200) {
                    //register success
                    finish();
                } else if (profileResponseWrapper.getStatus() == 201) {
                    //show message
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), profileResponseWrapper.getMessage(), Snackbar.LENGTH_SHORT);
                    // A new Timer for each reply. Cancelling it inside the task ends its thread
                    // after the single delayed finish.
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    };
                    // The delay is in milliseconds, so 2000 is two seconds.
                    timer.schedule(timerTask, 2000);
                } else if (!TextUtils.isEmpty(profileResponseWrapper.getMessage())) {
                    //show message
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), profileResponseWrapper.getMessage(), Snackbar.LENGTH_SHORT);
                } else {
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                }
            } else {
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            }
        } else {
            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
        }
        return result;
    }

    /**
     * Server-format birth date. It is empty until a date is picked or prefilled from Facebook.
     */
    String dobDatesend = "";

    /**
     * The chosen option gets the purple circle and the primary text colour, and the other two go
     * grey. The selected state set on the three labels is what signUpClick checks to know an
     * option was chosen.
     */
    private void setLookingForUi() {
        if (lookingFOr == LookingFOr.MALE) {
            guy.setBackgroundResource(R.drawable.purple_big_circle);
            girl.setBackgroundResource(R.drawable.grey_big_circle);
            both.setBackgroundResource(R.drawable.grey_big_circle);
            guyTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.colorPrimary));
            girlTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            bothTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            guyTxt.setSelected(true);
            girlTxt.setSelected(false);
            bothTxt.setSelected(false);
        } else if (lookingFOr == LookingFOr.FEMALE) {
            girl.setBackgroundResource(R.drawable.purple_big_circle);
            guy.setBackgroundResource(R.drawable.grey_big_circle);
            both.setBackgroundResource(R.drawable.grey_big_circle);
            girlTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.colorPrimary));
            guyTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            bothTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            guyTxt.setSelected(false);
            girlTxt.setSelected(true);
            bothTxt.setSelected(false);
        } else {
            both.setBackgroundResource(R.drawable.purple_big_circle);
            guy.setBackgroundResource(R.drawable.grey_big_circle);
            girl.setBackgroundResource(R.drawable.grey_big_circle);
            bothTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.colorPrimary));
            guyTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            girlTxt.setTextColor(UtilityMethods.getColor(mActivity, com.galbeto.velbetor.R.color.gray_400));
            guyTxt.setSelected(false);
            girlTxt.setSelected(false);
            bothTxt.setSelected(true);
        }
    }

    /**
     * Null until one of the three click handlers runs. apiHitRequest reads it only after
     * validation has confirmed a selection.
     */
    private LookingFOr lookingFOr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViews();
        // Starts the ethnicity fetch. The rest of the form setup waits for its success callback.
        getEthinicity();
        Log.d("tag", "onCreate");
        try {
            // A REGISTER_FROM value that matches neither Facebook nor Google leaves registerBy as
            // App.
            if (getIntent().hasExtra("REGISTER_FROM")) {
                int registerby = getIntent().getIntExtra("REGISTER_FROM", 0);
                if (registerby == Constants.RegisterBy.Facebook.getNumVal()) {
                    registerBy = Constants.RegisterBy.Facebook;
                } else if (registerby == Constants.RegisterBy.Google.getNumVal()) {
                    registerBy = Constants.RegisterBy.Google;
                }
                Log.d("tag", "Set value   " + registerBy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the prompt plus the server's names. parseData fills it before initView builds the
     * ethnicity spinner from it.
     */
    private String ethinicArray[];

    /**
     * Runs only after initView, so the prefill finds spinners that already have adapters. App
     * registration needs no prefill.
     */
    private void setValue() {
        Log.d("tag", "Set value");
        if (registerBy == Constants.RegisterBy.Facebook) {
            //facebook register activity
            setFacebookValue();
        } else if (registerBy == Constants.RegisterBy.Google) {
            //google register activity
            setGmailValue();
        }
    }

    private void getEthinicity() {
        // With no connection only the dialog appears, and the spinners and date listeners are not
        // set up.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            WebService webService = new WebService();
            webService.getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    findViewById(R.id.empty).setVisibility(View.GONE);
                    parseData(jsonObject);
                    initView();
                    setValue();

                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // On failure the empty view is shown, and initView and setValue do not run.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_SHORT);

                }
            }, "https://backend.example/api/v1/getallethnicity");
        }
    }

    /**
     * Builds an array one longer than the server list so index 0 holds the prompt. For example,
     * three server entries give four items with the prompt first. A JSONException is only logged.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONArray ethinicityList = jsonObject.getJSONArray("EthnicityList");
            ethinicArray = new String[ethinicityList.length() + 1];
            ethinicArray[0] = "Select Ethnicity";
            for (int i = 0; i < ethinicityList.length(); i++) {
                ethinicArray[i + 1] = ethinicityList.getJSONObject(i).getString("Name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefills from LoginActivity.fbResult and does nothing when it is null. The password is
     * hidden because social sign-up skips the password checks. Each field is read in its own try,
     * so a bad value skips only that field.
     */
    private void setFacebookValue() {
        if (LoginActivity.fbResult != null) {
            pwd.setVisibility(View.GONE);
            if (LoginActivity.fbResult.has("gender")) {
                try {
                    String gender = LoginActivity.fbResult.getString("gender");
                    // Selections 1 and 2 match Male and Female in genderArray. Any other value
                    // leaves the prompt selected.
                    if (gender.equalsIgnoreCase("male")) {
                        genderSpinner.setSelection(1);
                    } else if (gender.equalsIgnoreCase("female")) {
                        genderSpinner.setSelection(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (LoginActivity.fbResult.has("email")) {
                try {
                    email.setText(LoginActivity.fbResult.getString("email"));
                    // Disabled so the address from Facebook is the one sent.
                    email.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (LoginActivity.fbResult.has("name")) {
                try {
                    name.setText(LoginActivity.fbResult.getString("name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (LoginActivity.fbResult.has("birthday")) {
                try {
                    // Facebook birthday comes as MM/dd/yyyy
                    String birthday = LoginActivity.fbResult.getString("birthday");
                    // The split gives month, day and year, so dd[1] is the day and dd[0] the
                    // month.
                    String[] dd = birthday.split("/");
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String dateTxt = "" + dd[1];
                    // Pads single digits. "3/7/1990" gives day "07" and month "03", parsed as
                    // 07/03/1990 in the Asia/Calcutta zone.
                    if (dateTxt.length() == 1) {
                        dateTxt = 0 + dd[1];
                    }
                    String month = "" + dd[0];
                    if (month.length() == 1) {
                        month = 0 + dd[0];
                    }
                    long milli = sdf.parse(dateTxt + "/" + month + "/" + dd[2]).getTime();

                    // The same example gives 1990-03-07.
                    dobDatesend = dd[2] + "-" + month + "-" + dateTxt;
                    String birthdayStr = UtilityMethods.dateFormat(milli, "dd MMM,yyyy");
                    dob.setText(birthdayStr);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Google sign-up hides the password and copies the static email and name from LoginActivity
     * when they are non-empty. The email field is locked, as for Facebook.
     */
    private void setGmailValue() {
        pwd.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(LoginActivity.googleEmail)) {
            try {
                email.setText(LoginActivity.googleEmail);
                email.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(LoginActivity.googleName)) {
            try {
                name.setText(LoginActivity.googleName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Checks run in a fixed order and only the first failure is reported, either on the field or
     * as a snackbar. The request is sent only when every check passes.
     */
    public void signUpClick(View view) {
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            name.setError(getResources().getString(R.string.name_empty_error));
            name.requestFocus();
        } else {
            boolean isCussWord = false;
            // Splits the name on single whitespace characters, lowercases each word and looks it
            // up in CussWordsConstant.wordList. One match rejects the name. For example, "Big Bad"
            // checks "big" and "bad".
            String[] splitStr = name.getText().toString().trim().split("\\s");
            for (String word : splitStr) {
                if (CussWordsConstant.wordList.contains(word.toLowerCase())) {
                    isCussWord = true;
                    break;
                }
            }
            if (isCussWord) {
                name.setError(getResources().getString(R.string.name_dont_use_cuss_word));
                name.requestFocus();
            } else if (TextUtils.isEmpty(email.getText().toString().trim())) {
                email.setError(getResources().getString(R.string.email_empty_error));
                email.requestFocus();
            } else if (!UtilityMethods.isValidEmail(email.getText().toString().trim())) {
                email.setError(getResources().getString(R.string.email_invalid_error));
                email.requestFocus();
            } else if (registerBy == Constants.RegisterBy.App && TextUtils.isEmpty(pwd.getText().toString().trim())) {
                pwd.setError(getResources().getString(R.string.pwd_empty_error));
                pwd.requestFocus();
            } else if (registerBy == Constants.RegisterBy.App && pwd.getText().toString().trim().length() < 8) {
                pwd.setError(getResources().getString(R.string.password_length));
                pwd.requestFocus();
            } else if (TextUtils.isEmpty(dob.getText().toString().trim())) {
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.dob_empty_error), Snackbar.LENGTH_SHORT);
                hideSoftKeyboard();
            } else if (genderSpinner.getSelectedItemPosition() == 0) {
                hideSoftKeyboard();
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.gender_empty_error), Snackbar.LENGTH_SHORT);
            } else if (bloodGroupSpinner.getSelectedItemPosition() == 0) {
                hideSoftKeyboard();
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.bg_empty_error), Snackbar.LENGTH_SHORT);

            } else if (ethinicSpinner.getSelectedItemPosition() == 0) {
                hideSoftKeyboard();
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.etinity_empty_error), Snackbar.LENGTH_SHORT);

            } else if (!guyTxt.isSelected() && !girlTxt.isSelected() && !bothTxt.isSelected()) {
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.looking_empty_error), Snackbar.LENGTH_SHORT);
            } else if (!checkbox.isChecked()) {
                hideSoftKeyboard();
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.term_and_condition), Snackbar.LENGTH_SHORT);
            } else {
                apiHit();
            }
        }
    }

    /**
     * Connectivity is checked again at send time. fetchData receives this activity as the callback
     * that builds and handles the request.
     */
    private void apiHit() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            APIAccess.fetchData(this, mActivity);
        }
    }

    /**
     * Binds the fixed views and builds the terms text. The spinners are bound later, in the
     * populate methods.
     */
    private void findViews() {
        name = (TextInputEditText) findViewById(R.id.name);
        email = (TextInputEditText) findViewById(R.id.email);
        dob = (TextInputEditText) findViewById(R.id.dob);
        pwd = (TextInputEditText) findViewById(R.id.password);
        signIn = (TextView) findViewById(R.id.tvSignin);
        guy = (ImageView) findViewById(R.id.maleImg);
        girl = (ImageView) findViewById(R.id.femaleImg);
        both = (ImageView) findViewById(R.id.bothImg);
        guyTxt = (TextView) findViewById(R.id.maletxt);
        girlTxt = (TextView) findViewById(R.id.femaletxt);
        bothTxt = (TextView) findViewById(R.id.bothtxt);
        tvTermCondition = findViewById(R.id.tvTermCondition);
        checkbox = findViewById(R.id.checkbox);
        SpannableString s = new SpannableString("I Agree Term & Conditions and ELUA");
        ClickableSpan t = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.homepage.example/policy/"));
                startActivity(intent);
            }
        };
        ClickableSpan t1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.homepage.example/policy/"));
                startActivity(intent);
            }
        };
        // The offsets index into the literal above: 7 to 25 covers the space and "Term &
        // Conditions", and 29 to 34 covers the space and "ELUA". Editing the text means recounting
        // them. Both spans open the same page.
        s.setSpan(t, 7, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(t1, 29, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermCondition.setText(s);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        tvTermCondition.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermCondition.setHighlightColor(Color.BLUE);
    }

    /**
     * Runs only after the ethnicity list arrives, because populateEthinicSpinner uses
     * ethinicArray.
     */
    private void initView() {
        signIn.setText(Html.fromHtml("<font color=#757575>Already Member?</font> <font color=#000000><b><u>Sign In<u></b></font>"));
        signIn.setOnClickListener(view -> {
            finish();
        });

        populateEthinicSpinner();
        populateGenderSpinner();
        populateBloodGroupSpinner();
        populateBloodDonatedSpinner();

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // Tapping the field opens the picker, as does the touch handler below for the right-hand
        // icon.
        dob.setOnClickListener(view -> {
            showDateDialog();
        });
        dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right drawable, in the order left, top,
                // right, bottom.
                final int DRAWABLE_RIGHT = 2;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // If the finger lifts within the icon's width of the right edge, the picker
                    // opens and returning true consumes the event. Otherwise false lets normal
                    // handling run.
                    if (motionEvent.getRawX() >= (dob.getRight() - dob.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        showDateDialog();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Each of these View click handlers sets lookingFOr, then refreshes all three options.
     */
    public void guyClick(View v) {
        lookingFOr = LookingFOr.MALE;

        setLookingForUi();
    }

    public void bothClick(View v) {
        lookingFOr = LookingFOr.BOTH;
        setLookingForUi();
    }

    public void femaleClick(View v) {
        lookingFOr = LookingFOr.FEMALE;
        setLookingForUi();
    }

    /**
     * Each populate method binds its spinner, using spinner_item for the closed view and the
     * platform dropdown layout for the list.
     */
    private void populateBloodDonatedSpinner() {

        bloodDonner = (Spinner) findViewById(R.id.bloodDonner);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bloodDonateArray);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        bloodDonner.setAdapter(dataAdapter);


    }

    private void populateBloodGroupSpinner() {

        bloodGroupSpinner = (Spinner) findViewById(R.id.bloodgroup);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bloodGrpArray);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        bloodGroupSpinner.setAdapter(dataAdapter);

    }

    private void populateGenderSpinner() {

        genderSpinner = (Spinner) findViewById(R.id.gender);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, genderArray);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        genderSpinner.setAdapter(dataAdapter);


    }

    private void populateEthinicSpinner() {

        ethinicSpinner = (Spinner) findViewById(R.id.etinicity);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, ethinicArray);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ethinicSpinner.setAdapter(dataAdapter);


    }

    /**
     * Positions in these arrays are sent to the server as codes. Index 0 is a prompt that
     * validation rejects, except for blood donation, where 0 sends false.
     */
    private String[] genderArray = {"Select Gender", "Male", "Female"};
    private String[] bloodGrpArray = {"Select Blood Group", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private String[] bloodDonateArray = {"Have you donated blood?", "Yes", "No"};

    public void back(View v) {
        finish();
    }

    /**
     * Opens a picker on the stored day, month and year, with dates after now disabled.
     */
    public void showDateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String date = "" + dayOfMonth;
                    if (date.length() == 1) {
                        date = 0 + "" + dayOfMonth;
                    }
                    // DatePicker months are zero-based, so 1 is added. Picking 5 January 1995
                    // gives month 0, padded to "01" with day "05", and dobDatesend becomes
                    // 1995-01-05.
                    String mon = "" + (month + 1);
                    if (mon.length() == 1) {
                        mon = 0 + "" + (month + 1);
                    }
                    // The parsed time is used only to build the display text through
                    // UtilityMethods.dateFormat.
                    long milli = sdf.parse(date + "/" + mon + "/" + year).getTime();
                    dobDatesend = "" + year + "-" + mon + "-" + date;
                    String birthday = UtilityMethods.dateFormat(milli, "dd MMM,yyyy");
                    dob.setText(birthday);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Gender options the user is looking for. numVal is the InterestedIn code sent to the server.
     */
    private enum LookingFOr {
        MALE(1), FEMALE(2), BOTH(3);

        private int numVal;

        LookingFOr(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }
}
