/*
 * Callback that receives the raw reply text, the caller's request code and the HTTP status.
 */
package velbetor.uyloo.com.velbetor.retrofit2;

import org.json.JSONException;

public interface ServiceResponse {
    void onServiceResponse(String jsonResponce, int requestCode,int errorcode) throws JSONException, JSONException;

}
