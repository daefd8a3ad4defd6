/*
 * Callback contract: three onHandleSuccess overloads, for string, object and array results, plus
 * onError with a message.
 */
package velbetor.uyloo.com.velbetor.webservices;

import org.json.JSONArray;
import org.json.JSONObject;

public interface WebServiceHandle {
    void onHandleSuccess(String result);

    void onHandleSuccess(JSONObject result);

    void onHandleSuccess(JSONArray result);

    void onError(String error);
}
