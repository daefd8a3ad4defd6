/*
 * Gives empty bodies to the three onHandleSuccess variants and onError, so a subclass overrides
 * only the callbacks it needs.
 */
package velbetor.uyloo.com.velbetor.webservices;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnWebServiceResponse implements WebServiceHandle
{
    @Override
    public void onHandleSuccess(JSONObject responseObj) {

    }

    @Override
    public void onHandleSuccess(String responseObj) {

    }

    @Override
    public void onHandleSuccess(JSONArray responseObj) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
