/*
 * Gives Volley's Response.ErrorListener a named type in this package, redeclaring its single
 * callback.
 */
package velbetor.uyloo.com.velbetor.webservices;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface VolleyErrorListener extends Response.ErrorListener {
    @Override
    void onErrorResponse(VolleyError error);
}
