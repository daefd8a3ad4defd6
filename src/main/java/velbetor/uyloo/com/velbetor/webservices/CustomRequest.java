/*
 * Volley calls getParams to build the form body, then parseNetworkResponse on its network thread
 * to turn the reply bytes into a JSONObject, then deliverResponse with that object, which passes
 * it to the listener. A reply that cannot be parsed becomes a ParseError for the error listener
 * instead.
 */
package velbetor.uyloo.com.velbetor.webservices;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley request that sends params as a form and hands the JSON object reply to
 * OnWebServiceResponse.onHandleSuccess(JSONObject); errors go to the VolleyErrorListener.
 */
public class CustomRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final OnWebServiceResponse listener;

    /**
     * Suppresses the unchecked warning from assigning the raw HashMap to the Map<String, String>
     * field.
     */
    @SuppressWarnings("unchecked")
    public CustomRequest(int method, Context context, String url, HashMap params,
                         OnWebServiceResponse listener, VolleyErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or Volley's default when
            // the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, for example a body holding a JSON array or plain text, is reported as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onHandleSuccess(response);
    }
}
