package velbetor.uyloo.com.velbetor.activity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;

/**
 * Parent of the app's fragments: the hosting activity as mActivity (kept after detach, so late
 * network answers still have a context) and a progress dialog.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    private CustomProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void showProgressBar() {
        if (progressDialog == null) progressDialog = new CustomProgressDialog(mActivity);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
