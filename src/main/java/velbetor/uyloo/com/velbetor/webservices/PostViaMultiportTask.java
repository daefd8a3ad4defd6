/*
 * Wraps an AsyncTask with a modal progress dialog that is shown on the UI thread before the
 * background step and dismissed once it finishes.
 */
package velbetor.uyloo.com.velbetor.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class PostViaMultiportTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set by showDialog and kept so that cancelDialog dismisses the same instance.
     */
    ProgressDialog progressDialog;
    String url = null;
    int homework_id;
    Context context;

    public PostViaMultiportTask(Context context,String url, int homework_id){
        this.url = url;
        this.homework_id = homework_id;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showDialog(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground and relies on onPreExecute having created the
        // dialog.
        cancelDialog();
    }

    public void showDialog(Context context){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void cancelDialog() {
        // Skips dismissal when showDialog never ran, such as when cancelDialog is called directly.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

}
