/*
 * Sends one HTTP request per callService call and hands the raw reply text to a ServiceResponse
 * listener. The constructor fixes the relative path, the request kind, a caller-chosen request
 * code and, for posts, the JSON body. callService then checks connectivity, builds a progress
 * dialog, creates a fresh OkHttp client and Retrofit instance around the generic ServiceClient,
 * and enqueues the call. The listener only hears about status 200, 400 and 401.
 */
package velbetor.uyloo.com.velbetor.retrofit2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import velbetor.uyloo.com.velbetor.util.Global;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {
    private Context mContext;
    private String mUrl, mToken;
    /**
     * Request kind read by callService: 1 posts mJsonObject as JSON, and 2 sends a GET to mUrl.
     */
    private int mValue;
    /**
     * Passed back unchanged to the listener, so one ServiceResponse can tell replies to different
     * requests apart.
     */
    private int mRequestCode;
    private JsonObject mJsonObject;
    private Map<String, RequestBody> mBody;
    private Call<ResponseBody> mCall;
    private   ServiceResponse mResponce;
    private final String TAG = this.getClass().getName();
    private  Handler handler;



    {
        // Instance initializers run before either constructor body. Handler() binds to the
        // constructing thread's looper, so this class must be built on a looper thread. The
        // callbacks are delivered through it.
        handler = new Handler();
    }


    /**
     * Leaves mJsonObject null, which suits requests that send no body.
     */
    public RetrofitService(Context mContext, String mUrl, int mValue,int mRequestCode, ServiceResponse mResponce) {
        this.mContext = mContext;
        this.mUrl = mUrl;
        this.mValue = mValue;
        this.mRequestCode = mRequestCode;
        this.mResponce = mResponce;
    }

    public RetrofitService(Context mContext, String mUrl, int mValue, int mRequestCode, JsonObject mJsonObject, ServiceResponse mResponce) {
        this.mContext = mContext;
        this.mUrl = mUrl;
        this.mValue = mValue;
        this.mRequestCode = mRequestCode;
        this.mResponce = mResponce;
        this.mJsonObject = mJsonObject;
    }




    /**
     * isshow only decides whether the dialog is displayed; the dialog is created either way and is
     * dismissed on response or failure if it is showing. Without a network connection nothing is
     * sent and the listener is never called.
     */
    public void callService(final boolean isshow) {

        if(Global.isNetWorkAvailable(mContext)) {


            final Dialog progress = Global.showProgress(mContext);
            if (isshow) {
                // When isshow is true and no dialog is available, the method returns before any
                // request is made, so the listener gets no callback.
                if (progress == null) {
                    return;
                }
                progress.show();
            }


            // Connect, write and read may each take at most 20 seconds; a timeout ends in
            // onFailure.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();


            // A new client and Retrofit instance are built on every call. The base URL is
            // ApiHost.resolve applied to URL_BASE, and mUrl is resolved against it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve(ServiceUrl.URL_BASE))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(handler::post)
                    .build();
            ServiceClient service = retrofit.create(ServiceClient.class);

            if (mValue == 1) {
                // The Content-Type header is passed explicitly, and the Gson converter serialises
                // mJsonObject as the body.
                mCall = service.makePostRequestWithJson("application/json",  mUrl, mJsonObject);

            }
            if (mValue == 2) {
                Log.d(TAG,mToken +"///"+mUrl);
                mCall = service.makeGetRequest(mUrl);
            }

            // The callbacks arrive on the constructing thread (the main thread), so the dialog and
            // snackbar can be touched here.
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String jsonResponse = null;

                    String errorJsonResponse = null;

                    try {

                        Log.d(TAG, "responceCode"+response.code()+"");

                        if (response.errorBody() != null) {
                            // the error body can be read only once, so it is kept for the handlers below
                            errorJsonResponse = response.errorBody().string();
                            Log.d(TAG, "responceCode"+response.code()+" "+  errorJsonResponse);
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The dialog is closed before the status dispatch, so it closes whatever the
                    // status. A caught IllegalArgumentException still lets the dispatch below run.
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();

                    }

                    // 401 and 400 hand the listener the error-body text, which stays null if
                    // reading it failed above; 200 hands over the success body instead.
                    if (response.code() == 401) {
                        try {
                            mResponce.onServiceResponse(errorJsonResponse, mRequestCode, response.code());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 200) {
                        try {
                            // The success body is read only for exactly 200, so another 2xx code
                            // such as 201 falls to the last branch and is only logged.
                            jsonResponse = response.body().string();
                            mResponce.onServiceResponse(jsonResponse, mRequestCode, response.code());

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (response.code() == 400) {
                        try {
                            mResponce.onServiceResponse(errorJsonResponse, mRequestCode, response.code());
                        } catch (JSONException e) {
                            Log.d("errorof 200", e.getMessage() + "//");
                            e.printStackTrace();
                        }


                    } else {
                        // Any other status, for example 404 or 500, is logged and the listener is
                        // not called.
                        Log.d("error", errorJsonResponse + "//");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "failure//" + "  " + t.getMessage() + " // " + call);
                    try {
                        // showSnackbar is given an Activity. With any other kind of context the
                        // ClassCastException is caught, no snackbar appears, and the dialog is
                        // still dismissed below.
                        Global.showSnackbar((Activity) mContext, t.getMessage());
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                }
            });
        }
    }
}
