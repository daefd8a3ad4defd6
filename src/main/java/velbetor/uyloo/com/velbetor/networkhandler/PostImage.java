/*
 * Uploads one image file, the user id and a profile-picture flag as a multipart POST on an
 * AsyncTask worker thread, then reports the outcome through OnWebServiceResponse. Both
 * onHandleSuccess and onError are called from inside upload on that worker thread, not from
 * onPostExecute, so a listener that updates views has to move to the main thread itself. An
 * exception thrown while building the request escapes upload before the inner try and is only
 * printed, with no callback.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

import android.os.AsyncTask;
import android.util.Log;

import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.util.EntityUtils;

/**
 * All fields are set once by the constructor. upload receives file, userid and url as arguments
 * but reads isProfilePic and onWebServiceResponse from the fields.
 */
public  class PostImage extends AsyncTask<Void, Void, Void> {
    private File file =null;
    private int isProfilePic =0;
    private String userid="";
    private OnWebServiceResponse onWebServiceResponse;
    private String url="";
    public PostImage(File file, String userid,String url,OnWebServiceResponse onWebServiceResponse,int isProfilePic){
        this.file=file;
        this.userid=userid;
        this.url=url;
        this.isProfilePic=isProfilePic;
        this.onWebServiceResponse=onWebServiceResponse;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Catches anything upload throws so the task ends normally. A failure outside the inner try
     * therefore leaves the listener without any call.
     */
    @Override
    protected Void doInBackground(Void... params) {
        try {
                upload(file,userid,url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

    }

    public  void upload(File file, String userId, String uploadUrl) throws Exception {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve(uploadUrl));
        ContentType contentType = ContentType.create("image/jpeg");
        //Create multipart entity
        MultipartEntity multipartEntity = new MultipartEntity();
        // The part is labelled image/jpeg whatever the file's actual format, and the file's own
        // name is sent as its file name.
        multipartEntity.addPart("UploadFile", new FileBody(file, contentType, file.getName()));
        multipartEntity.addPart("UserId", new StringBody(userId, ContentType.TEXT_PLAIN));
        // Sent as decimal text, so 1 becomes "1" and 0 becomes "0".
        multipartEntity.addPart("IsProfilePicture", new StringBody(isProfilePic+"", ContentType.TEXT_PLAIN));

        httpPost.setEntity(multipartEntity);
        try {
            HostnameVerifier hostnameVerifier = org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
            SchemeRegistry registry = new SchemeRegistry();
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            socketFactory.setHostnameVerifier((X509HostnameVerifier) hostnameVerifier);
            registry.register(new Scheme("https", socketFactory, 443));
            SingleClientConnManager mgr = new SingleClientConnManager(httpClient.getParams(), registry);
            DefaultHttpClient httpClient1 = new DefaultHttpClient(mgr, httpClient.getParams());
            // Set verifier
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

            // Blocks until the server responds or the connection fails.
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity;
            // Only 200 counts as success. The whole body is decoded with EntityUtils.toString and
            // passed to onHandleSuccess. Any other status gets the status line's reason phrase.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                httpEntity = httpResponse.getEntity();
                final String ret = EntityUtils.toString(httpEntity);
                Log.e("Response:", ret);
                onWebServiceResponse.onHandleSuccess(ret);
            } else {
                Log.e("Response:", httpResponse + "");
                // Consuming the body releases the connection before onError is called.
                EntityUtils.consume(httpResponse.getEntity());
                onWebServiceResponse.onError(httpResponse.getStatusLine().getReasonPhrase());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while sending, reading or inside onHandleSuccess itself ends here, so
            // a throwing success handler also gets onError with this fixed message.
            onWebServiceResponse.onError("Something went wrong, please try again");
        } finally {
            // Shutting down the connection manager closes httpClient's connections. The client is
            // created fresh on each upload and never reused.
            httpClient.getConnectionManager().shutdown();
        }
    }

}
