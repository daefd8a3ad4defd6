/*
 * Runs one APICallBase request as an AsyncTask. A progress dialog is shown first, apiHitRequest
 * runs on the worker thread, and its string goes to handleResponse on the main thread before the
 * dialog is dismissed. A task instance can be executed only once.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

import android.app.Activity;
import android.os.AsyncTask;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;

public class ApiAsynkTask extends AsyncTask<String, String, String> {

    private CustomProgressDialog pb = null;
    private Activity mContext;
    private APICallBase mBase;
    private boolean pagination =false;
    private String res = "";
    private Exception mExcep;
    /**
     * mContext stays null here, so onPostExecute never calls handleResponse and the result is
     * dropped.
     */
    public ApiAsynkTask(APICallBase base) {
        this.mBase = base;
    }
    public ApiAsynkTask(APICallBase base, Activity mContext) {
        this.mBase = base;
        this.mContext = mContext;
    }
    /**
     * pagination true suppresses the progress dialog while still delivering the response.
     */
    public ApiAsynkTask(APICallBase base, Activity mContext, boolean pagination) {
        this.mBase = base;
        this.mContext = mContext;
        this.pagination=pagination;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            if (mContext != null && !pagination ) {
                pb = new CustomProgressDialog(mContext);
                pb.show();
            }
        }   catch (Exception e) {
                e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... arg) {
        // res keeps the last result. An exception from apiHitRequest is not caught here.
        res =  mBase.apiHitRequest();
        return res;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mContext != null ) {
            // Runs before dismiss, so the dialog stays visible while the response is handled.
            mBase.handleResponse(result);
        }
        // No dialog is shown without a context or while paginating
        if (pb != null) {
            pb.dismiss();
        }

    }
}
