package velbetor.uyloo.com.velbetor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galbeto.velbetor.databinding.NoInternetLayoutBinding;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.xmpp.MyService;

/**
 * Parent of the app's screens: the screen itself as mActivity, a main-thread handler, the toolbar
 * and back arrow, the keyboard, a progress dialog, the no-internet dialog and the XMPP session.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen on top: set when a screen is created or resumed (dialogs raised from a push use
     * it).
     */
    private static BaseActivity instance;

    protected Activity mActivity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private CustomProgressDialog progressDialog;

    public static BaseActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        dismissProgressBar();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public void addToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Shows the up arrow; pressing it closes the screen (see onOptionsItemSelected).
     */
    public void addBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view == null) view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showProgressBar() {
        if (progressDialog == null) progressDialog = new CustomProgressDialog(this);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void showNoInterrnetDialog() {
        NoInternetLayoutBinding binding = NoInternetLayoutBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        binding.llNotInternet.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Makes sure the XMPP session object MyService.xmpp exists before the caller uses it.
     */
    public void getmService() {
        MyService.connect(getApplicationContext());
    }
}
