/*
 * ApiAsynkTask runs apiHitRequest off the main thread, then passes its result to handleResponse
 * and ignores that return value.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

public interface APICallBase {

    String apiHitRequest();
    String handleResponse(String response);

}
