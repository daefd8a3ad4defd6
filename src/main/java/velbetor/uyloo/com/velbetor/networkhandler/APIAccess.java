/*
 * Sends blocking HTTP GET and JSON POST requests and returns the response body as a string, using
 * an empty string for a non-200 status or any exception. fetchData is the asynchronous entry
 * point: after a connectivity check it starts an ApiAsynkTask, which runs the given APICallBase's
 * apiHitRequest on a worker thread and passes the result to handleResponse on the main thread.
 * getCall and postCall block on network I/O, so on Android they must be called off the main
 * thread.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class APIAccess {

    public static  String TAG = APIAccess.class.getCanonicalName();

    /**
     * Returns the body of a 200 response with every line followed by "\n", since readLine strips
     * terminators. Example: a body of lines "a" and "b" (split by "\r\n" or "\n") comes back as
     * "a\nb\n". Any other status or any exception gives "".
     */
    public static String getCall(String api_url) {
        String response = "";
        HttpURLConnection urlConnection = null;
        System.out.println("URL  "+api_url);

        try {
            // The address goes through ApiHost.resolve before it is opened; a malformed result
            // throws into the catch below, and the method returns "".
            URL url = new URL(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve(api_url));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-length", "0");
            urlConnection.setUseCaches(false);
            urlConnection.setAllowUserInteraction(false);
            urlConnection.connect();

            // Only 200 is read; other codes, including other 2xx codes such as 204, leave response
            // empty and the error stream unread.
            if (urlConnection.getResponseCode() == 200) {
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String output = br.readLine();
                while (output != null) {
                    sb.append(output + "\n");
                    output = br.readLine();
                }
                br.close();
                response=sb.toString();
                Log.e(TAG, "get Api result >>>>>> "+response.toString());
            }
            System.out.println("Response  "  + response );
        } catch (Exception e) {
            System.out.println("Respons nothing: " );
        } finally {
            // Runs on every path, including after an exception. urlConnection is null only when
            // the failure came before openConnection.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return response;
    }

    /**
     * Sends jsonObject's string form as the request body and returns the first line of a 200
     * response. Any other status or any exception returns "", including the NullPointerException a
     * null jsonObject raises at toString.
     */
    public static String postCall(String api_url, JSONObject jsonObject) {
        String retn = "";
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve(api_url));

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write
            OutputStream outputStream = urlConnection.getOutputStream();
            // OutputStreamWriter uses the platform default charset, which on Android is UTF-8.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            writer.write(jsonObject.toString());
            writer.flush();
            // The body must be completely written and closed before getResponseCode, which
            // finishes the request and reads the status.
            writer.close();
            outputStream.close();

            //Response
            int responseCode = urlConnection.getResponseCode();
            if(responseCode== 200){
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuffer response = new StringBuffer("");
                String line = reader.readLine();
                // Only the first line is kept, so a pretty-printed JSON body loses everything
                // after its first line break. An empty body gives "".
                if (line != null) {
                   response.append(line);
               }
                reader.close();
                retn = response.toString();
                Log.d(TAG, retn);
                 Log.d(TAG, "apiaccess  response: " + retn);


            }else{
                Log.d(TAG, "false response: " + responseCode);
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception: " + e.getMessage());
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
        return retn;
    }

    /**
     * Returns at once. The result arrives later through base.handleResponse. With no connection,
     * no request is made and a dialog appears whose Ok button finishes mContext. The "" passed to
     * execute is ignored by ApiAsynkTask.
     */
    public static  void fetchData(APICallBase base, Activity mContext){
        try {
            if(CheckInternetConection.isInternetConnection(mContext)){
                new ApiAsynkTask(base, mContext).execute("");
            }else{
                DialogClasses.showDialogFinishActivity("Internet Connection Failed!","connection error", mContext);
            }

        } catch (Exception e) {
            // If the check or the task start throws, only a short toast is shown and no request
            // runs.
            Toast.makeText(mContext, "Internet Connection Failed!", Toast.LENGTH_SHORT).show();
        }
    }






}
