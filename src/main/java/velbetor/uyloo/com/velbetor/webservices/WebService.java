/*
 * Sends HTTP GET and POST requests through the Volley queue held by AppController and reports each
 * outcome to an OnWebServiceResponse callback as onHandleSuccess or onError. Most methods first
 * check Connections.isNetworkAvailable and may show a progress dialog. Two dialog mechanisms share
 * state across calls: the CustomProgressDialog field pb, created only when null and cleared when a
 * request finishes, and the ProgressDialog managed by showDialog and cancelDialog. For
 * status-checked replies, the integer "Status" in the JSON decides success or error, and the
 * accepted codes differ per method. Every request is queued with a -1 retry count, and the URL is
 * passed as the queue tag.
 */
package velbetor.uyloo.com.velbetor.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebService {
    final String TAG = WebService.class.getSimpleName();

    /**
     * Set by showDialog and dismissed by cancelDialog. Each showDialog call dismisses the
     * dialog it replaces, so cancelDialog reaches the only one left.
     */
    ProgressDialog progressDialog;
    /**
     * Shared by every request that shows the custom dialog. A call made while pb is non-null
     * reuses the visible dialog instead of creating one, and whichever of those requests completes
     * first cancels it and resets pb to null.
     */
    CustomProgressDialog pb;

    private final boolean showLog = true;

    /**
     * The cast means context must be an Activity, or a ClassCastException is thrown before
     * anything is shown. The dialog is built inside runOnUiThread, so the field is assigned only
     * once that runnable executes.
     */
    public void showDialog(final Context context) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading.....");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        });

    }

    /**
     * Dismisses without clearing the field, so a later showDialog finds the old instance and
     * dismisses it again before replacing it. Safe to call when no dialog was ever shown, because
     * of the null check.
     */
    public void cancelDialog() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * GET whose body is parsed as a JSON string. The reply counts as success only when its
     * "Status" is 200.
     */
    public void getResponse(Activity activity, final OnWebServiceResponse onWebServiceResponce,String urlString) {
        Log.i(TAG, "getResponse() url: " + urlString);
        // When the connectivity check fails, no request is queued and the caller receives onError
        // with the fixed offline message.
        if (Connections.isNetworkAvailable(activity)) {
            // A dialog that is already showing is left in place, so two overlapping calls share a
            // single dialog.
            if (pb == null) {
                pb = new CustomProgressDialog(activity);
                pb.show();
            }
            StringRequest sr = new StringRequest(Request.Method.GET, urlString,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            // The dialog is closed before parsing, so it is gone even if the
                            // handler later fails.
                            if (pb != null) {
                                if (pb.isShowing()) {
                                    pb.cancel();
                                    pb = null;
                                }
                            }
                            // onHandleSuccess runs after the try, so exceptions thrown by the
                            // handler itself do not lead to onError.
                            JSONObject successObject = null;
                            try {
                                Log.i(TAG,"getResponse() Response: "+response.toString());
                                JSONObject jsonObject = new JSONObject(response);
                                // For example, {"Status":200} reaches onHandleSuccess.
                                // {"Status":500,"Message":"Bad"} gives onError("Bad").
                                // {"Status":500} with no Message makes getString throw, which
                                // lands in the catch below.
                                if (jsonObject.getInt("Status") == 200) {
                                    successObject = jsonObject;
                                } else {
                                    onWebServiceResponce.onError(jsonObject.getString("Message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }
                            if (successObject != null) {
                                onWebServiceResponce.onHandleSuccess(successObject);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (pb != null) {
                        if (pb.isShowing()) {
                            pb.cancel();
                            pb = null;
                        }
                    }
                    // Order matters because Volley's NoConnectionError is a subclass of
                    // NetworkError. Testing it first maps it to "Connection Error" rather than
                    // "Network Error". A VolleyError of any type not listed here produces no
                    // callback.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        onWebServiceResponce.onError("Connection Error");
                    } else if (error instanceof AuthFailureError) {
                        onWebServiceResponce.onError("Authentication Failur");
                    } else if (error instanceof ServerError) {
                        onWebServiceResponce.onError("Server Error");
                    } else if (error instanceof NetworkError) {
                        onWebServiceResponce.onError("Network Error");
                    } else if (error instanceof ParseError) {
                        onWebServiceResponce.onError("Parse Error");
                    }

                }
            }) {
            };
            // default socket timeout and no retries
            sr.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(sr, urlString);
        } else {
            // Offline case: the failure goes to the callback and no dialog is created.
            onWebServiceResponce.onError("no internet connection, try again");
        }
    }

    /**
     * Same parsing and Status rule as getResponse, but with no connectivity check and no dialog.
     * Only JSONException is caught here.
     */
    public void getResponseBackground(Context context, final OnWebServiceResponse onWebServiceResponce,String urlString) {
        Log.i(TAG, "getResponse() url: " + urlString);

            StringRequest sr = new StringRequest(Request.Method.GET, urlString,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            try {
                                Log.i(TAG,"getResponse() Response: "+response.toString());
                                JSONObject jsonObject = new JSONObject(response);
                                // onHandleSuccess runs inside the try, so a JSONException raised
                                // while it runs is also reported through onError.
                                if (jsonObject.getInt("Status") == 200) {
                                    onWebServiceResponce.onHandleSuccess(jsonObject);
                                } else {
                                    onWebServiceResponce.onError(jsonObject.getString("Message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        onWebServiceResponce.onError("Connection Error");
                    } else if (error instanceof AuthFailureError) {
                        onWebServiceResponce.onError("Authentication Failur");
                    } else if (error instanceof ServerError) {
                        onWebServiceResponce.onError("Server Error");
                    } else if (error instanceof NetworkError) {
                        onWebServiceResponce.onError("Network Error");
                    } else if (error instanceof ParseError) {
                        onWebServiceResponce.onError("Parse Error");
                    }

                }
            }) {
            };
            // Same -1 retry count as getResponse, but with an initial timeout of 0 instead of
            // DEFAULT_TIMEOUT_MS.
            sr.setRetryPolicy(new DefaultRetryPolicy(0, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(sr, urlString);

        }

    /**
     * POST of requestObject, which must be non-null because it is logged before anything else.
     * isPaging true means no dialog is created or cancelled, so loading further pages happens
     * without a blocking dialog.
     */
    public void postResponsePaging(final Activity activity, final OnWebServiceResponse onWebServiceResponse, final String urlString, JSONObject requestObject,final boolean isPaging) {
        Log.i(TAG,"postResponseVolley() url: "+urlString);
        Log.i(TAG,"Data Sent to Server: "+requestObject.toString());
        if (Connections.isNetworkAvailable(activity)) {
            if (!isPaging) {
                if (pb == null) {
                    pb = new CustomProgressDialog(activity);
                    pb.show();
                }
            }
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urlString, requestObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i(TAG, "postResponseVolley() response: " + response.toString());
                                // Both 200 and 404 go to onHandleSuccess, so callers must read
                                // "Status" themselves to tell a found page from a not-found one.
                                if (response.getInt("Status") == 200) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                }else if (response.getInt("Status") == 404) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                } else {
                                    onWebServiceResponse.onError(response.getString("Message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onWebServiceResponse.onError(response.toString());
                            }

                            // Unlike getResponse, the dialog is closed only after the callback has
                            // run.
                            if (!isPaging) {
                                if (pb != null) {
                                    if (pb.isShowing()) {
                                        pb.cancel();
                                        pb = null;
                                    }
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "postResponseVolley() onErrorResponse(): " + error.toString());
                    if (!isPaging) {
                        if (pb != null) {
                            if (pb.isShowing()) {
                                pb.cancel();
                                pb = null;
                            }
                        }
                    }
                    onWebServiceResponse.onError(error.toString());
                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));
            AppController.getInstance().addToRequestQueue(jsObjRequest, urlString);
        } else {
            // Offline, the user sees a Toast and the callback is never invoked, so callers waiting
            // on it get nothing.
            Toast.makeText(activity, "Connection Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GET expecting a top-level JSON array, with no Status check. When isShow is true, context
     * must be an Activity because showDialog casts it.
     */
    public void getResponseArray(Context context, final OnWebServiceResponse onWebServiceResponce,String urlString,final boolean isShow) {
        Log.i(TAG, "getResponse() url: " + urlString);
        if (Connections.isNetworkAvailable(context)) {
            if (isShow) {
                showDialog(context);
            }

            JsonArrayRequest sr = new JsonArrayRequest(Request.Method.GET, urlString,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {

                            try {
                                Log.i(TAG,"getResponse() Response: "+response.toString());
                                // An empty array is reported as onError("data not found"). For
                                // example, [] fails and [{}] succeeds.
                                if (response != null && response.length() > 0) {
                                    onWebServiceResponce.onHandleSuccess(response);
                                } else {
                                    onWebServiceResponce.onError("data not found");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }

                            // The dialog is dismissed after the callbacks, and only if this call
                            // opened it.
                            if (isShow) {
                                cancelDialog();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (isShow) {
                        cancelDialog();
                    }

                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        onWebServiceResponce.onError("Connection Error");
                    } else if (error instanceof AuthFailureError) {
                        onWebServiceResponce.onError("Authentication Failur");
                    } else if (error instanceof ServerError) {
                        onWebServiceResponce.onError("Server Error");
                    } else if (error instanceof NetworkError) {
                        onWebServiceResponce.onError("Network Error");
                    } else if (error instanceof ParseError) {
                        onWebServiceResponce.onError("Parse Error");
                    }

                }
            }) {
            };
            sr.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(sr, urlString);
        } else {
            onWebServiceResponce.onError("no internet connection, try again");
        }
    }

    /**
     * GET expecting a JSON object. It always shows the ProgressDialog, so context must be an
     * Activity. Any object is passed to onHandleSuccess, whatever its "Status".
     */
    public void getResponseObject(Context context, final OnWebServiceResponse onWebServiceResponce,String urlString) {
        Log.i(TAG, "getResponse() url: " + urlString);
        if (Connections.isNetworkAvailable(context)) {

            showDialog(context);


            JsonObjectRequest sr = new JsonObjectRequest(Request.Method.GET, urlString,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                Log.i(TAG,"getResponse() Response: "+response.toString());

                                // Because the handler is called inside the try, any exception it
                                // throws is reported as onError("Invalid Service Response!") after
                                // onHandleSuccess has already run.
                                onWebServiceResponce.onHandleSuccess(response);


                            } catch (Exception e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }

                            cancelDialog();

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    cancelDialog();



                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        onWebServiceResponce.onError("Connection Error");
                    } else if (error instanceof AuthFailureError) {
                        onWebServiceResponce.onError("Authentication Failur");
                    } else if (error instanceof ServerError) {
                        onWebServiceResponce.onError("Server Error");
                    } else if (error instanceof NetworkError) {
                        onWebServiceResponce.onError("Network Error");
                    } else if (error instanceof ParseError) {
                        onWebServiceResponce.onError("Parse Error");
                    }

                }
            }) {
            };
            sr.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(sr, urlString);
        } else {
            onWebServiceResponce.onError("no internet connection, try again");
        }
    }

    /**
     * Background array GET: connectivity is checked, but no dialog is shown and no Status or
     * emptiness check is made, so [] reaches onHandleSuccess.
     */
    public void getResponseArrayBG(Context context, final OnWebServiceResponse onWebServiceResponce,String urlString) {
        Log.i(TAG, "getResponse() url: " + urlString);

        if (Connections.isNetworkAvailable(context)) {
            JsonArrayRequest sr = new JsonArrayRequest(Request.Method.GET, urlString,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {

                            try {
                                Log.i(TAG,"getResponse() Response: "+response.toString());

                                    onWebServiceResponce.onHandleSuccess(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        onWebServiceResponce.onError("Connection Error");
                    } else if (error instanceof AuthFailureError) {
                        onWebServiceResponce.onError("Authentication Failur");
                    } else if (error instanceof ServerError) {
                        onWebServiceResponce.onError("Server Error");
                    } else if (error instanceof NetworkError) {
                        onWebServiceResponce.onError("Network Error");
                    } else if (error instanceof ParseError) {
                        onWebServiceResponce.onError("Parse Error");
                    }
                }
            }) {
            };
            // Zero initial timeout, as in the other background variants.
            sr.setRetryPolicy(new DefaultRetryPolicy(0, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(sr, urlString);
        } else {
            onWebServiceResponce.onError("no internet connection, try again");
        }
    }

    /**
     * POST with the custom dialog. It accepts Status 200, 404 and 201 as success, and any other
     * value goes to onError with the server's "Message".
     */
    public void postResponseVolley(Activity activity, final OnWebServiceResponse onWebServiceResponse, final String urlString, JSONObject requestObject) {
        Log.i(TAG, "postResponseVolley() url: " + urlString);
        Log.i(TAG, "Data Sent to Server: " + requestObject.toString());
        if (Connections.isNetworkAvailable(activity)) {
            if (pb == null) {
                pb = new CustomProgressDialog(activity);
                pb.show();
            }

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urlString, requestObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            // The dialog is closed before parsing so that neither callback path
                            // leaves it showing.
                            if (pb != null) {
                                if (pb.isShowing()) {
                                    pb.cancel();
                                    pb = null;
                                }
                            }

                            try {
                                Log.i(TAG,"postResponseVolley() response: "+response.toString());
                                if (response.getInt("Status") == 200) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                }else if (response.getInt("Status") == 404) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                } else if (response.getInt("Status") == 201) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                } else {
                                    onWebServiceResponse.onError(response.getString("Message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onWebServiceResponse.onError(response.toString());
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "postResponseVolley() onErrorResponse(): " + error.toString());
                    if (pb != null) {
                        if (pb.isShowing()) {
                            pb.cancel();
                            pb = null;
                        }
                    }
                    onWebServiceResponse.onError(error.toString());
                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));
            AppController.getInstance().addToRequestQueue(jsObjRequest, urlString);
        } else {
            Toast.makeText(activity, "Connection Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as postResponseVolley, except that 400 is also treated as success. For example,
     * {"Status":400,"Message":"bad"} reaches onHandleSuccess here, while postResponseVolley would
     * call onError("bad").
     */
    public void postResponseVolleyReport(Activity activity, final OnWebServiceResponse onWebServiceResponse, final String urlString, JSONObject requestObject) {
        Log.i(TAG, "postResponseVolley() url: " + urlString);
        Log.i(TAG, "Data Sent to Server: " + requestObject.toString());
        if (Connections.isNetworkAvailable(activity)) {
            if (pb == null) {
                pb = new CustomProgressDialog(activity);
                pb.show();
            }

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urlString, requestObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            if (pb != null) {
                                if (pb.isShowing()) {
                                    pb.cancel();
                                    pb = null;
                                }
                            }

                            try {
                                Log.i(TAG,"postResponseVolley() response: "+response.toString());
                                if (response.getInt("Status") == 200) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                }else if (response.getInt("Status") == 404) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                }else if (response.getInt("Status") == 400) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                } else if (response.getInt("Status") == 201) {
                                    onWebServiceResponse.onHandleSuccess(response);
                                } else {
                                    onWebServiceResponse.onError(response.getString("Message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onWebServiceResponse.onError(response.toString());
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "postResponseVolley() onErrorResponse(): " + error.toString());
                    if (pb != null) {
                        if (pb.isShowing()) {
                            pb.cancel();
                            pb = null;
                        }
                    }
                    onWebServiceResponse.onError(error.toString());
                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 2500.0F));
            AppController.getInstance().addToRequestQueue(jsObjRequest, urlString);
        } else {
            Toast.makeText(activity, "Connection Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GET through CustomRequest with the given parameter map. There is no connectivity check and
     * no dialog, and VolleyErrors are passed on as their toString() text.
     */
    public void getCustomRequest(final Context context, final String urlString, final HashMap signUpDataMap, final OnWebServiceResponse response) {
            Log.i(TAG, "getCustomRequest() url: " + urlString);
            // The wrapper overrides only the JSONObject overload of onHandleSuccess, so this is
            // the one form relayed to the caller's callback.
            CustomRequest customRequest = new CustomRequest(Request.Method.GET, context, urlString, signUpDataMap, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject object) {
                    // The superclass implementation runs first, then the result is logged and
                    // forwarded.
                    super.onHandleSuccess(object);
                    Log.i(TAG,"getCustomRequest() onHandleSuccess(): "+object.toString());
                    response.onHandleSuccess(object);
                }
            }, new VolleyErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG,"getCustomRequest() onHandleSuccess(): "+error.toString());
                    response.onError(error.toString());
                }
            });

            customRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(customRequest, urlString);



    }

    /**
     * POST counterpart of getCustomRequest, with the same forwarding and the same zero-timeout
     * retry policy.
     */
    public void postCustomRequest(final Context context, final String urlString, final HashMap signUpDataMap, final OnWebServiceResponse response) {
            Log.i(TAG, "postCustomRequest() url: " + urlString);
            CustomRequest customRequest = new CustomRequest(Request.Method.POST, context, urlString, signUpDataMap, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject object) {
                    super.onHandleSuccess(object);
                    Log.i(TAG,"postCustomRequest() onHandleSuccess(): "+object);
                    response.onHandleSuccess(object);
                }
            }, new VolleyErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    response.onError(error.toString());
                    Log.i(TAG,"postCustomRequest() onError(): "+error.toString());
                }
            });

            customRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 2500.0F));

            AppController.getInstance().addToRequestQueue(customRequest, urlString);


    }

    /**
     * POST without a dialog. Status 200 and 201 count as success, and a missing "Status" or
     * "Message" yields onError("Invalid Service Response!").
     */
    public void postInBackground( Context context, final OnWebServiceResponse onWebServiceResponce,final String urlString, JSONObject requestObject) {
        Log.i(TAG, "postInBackground() url: " + urlString);
        Log.i(TAG, "Data Sent to Server: " + requestObject.toString());
        if (Connections.isNetworkAvailable(context)) {


            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urlString, requestObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG,"getResponse() Response: "+response.toString());
                            try {
                                if (response.getInt("Status") == 200) {
                                    onWebServiceResponce.onHandleSuccess(response);
                                }else if (response.getInt("Status") == 201) {
                                    onWebServiceResponce.onHandleSuccess(response);
                                } else {
                                    onWebServiceResponce.onError(response.getString("Message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onWebServiceResponce.onError("Invalid Service Response!");
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i(TAG,"postInBackground() onErrorResponse(): "+error.toString());
                    // This method never shows a dialog. The call dismisses whatever ProgressDialog
                    // an earlier showDialog left in progressDialog.
                    cancelDialog();
                    onWebServiceResponce.onError(error.toString());
                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 2500.0F));
            AppController.getInstance().addToRequestQueue(jsObjRequest, urlString);
        } else {
            // Offline, only a Toast is shown, so the callback gets no onError.
            Toast.makeText(context, "Connection Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
