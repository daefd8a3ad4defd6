/*
 * Builds a Volley POST request that uploads one image file as multipart form data to the
 * PostUserImage address from ApiHost.resolve. The constructor assembles the whole entity once,
 * picking the part set by the runtime type of the given activity, and each builder reads the user
 * id from that activity class's static userId field. getBodyContentType and getBody then read the
 * built entity, and the response bytes are decoded as text and handed to the listener.
 */
package velbetor.uyloo.com.velbetor.util;

import android.app.Activity;
import android.util.Log;

import velbetor.uyloo.com.velbetor.activity.EditProfileActivity;
import velbetor.uyloo.com.velbetor.activity.ImageUploadActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultipartRequest extends Request<String> {

    /**
     * Filled with parts in the constructor, then frozen into httpentity; parts added after build()
     * do not reach the request.
     */
    MultipartEntityBuilder entity;
    /**
     * Must be built before Volley calls getBodyContentType or getBody, since both read it without
     * a null check.
     */
    HttpEntity httpentity;
    private String FILE_PART_NAME = "";
    private Response.Listener<String> mListener = null;
    private File mFilePart = null;
    private Activity activity;

    public MultipartRequest(Response.ErrorListener errorListener,
                            Response.Listener<String> listener, File file, Activity activity) {
        super(Request.Method.POST, velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve("https://api.example/api/v1/PostUserImage"), errorListener);
        entity = MultipartEntityBuilder.create();

        mListener = listener;
        mFilePart = file;
        this.activity = activity;
        FILE_PART_NAME = "UploadFile";
        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // If the activity is neither type, no builder runs and the entity is built with no parts.
        if (activity instanceof ImageUploadActivity) {
            buildMultipartEntity();
        } else if (activity instanceof EditProfileActivity) {
            buildMultipartEntityforUpload();
        }
        httpentity = entity.build();
    }


    private void buildMultipartEntity() {

        // The check only logs; the file part is added whether or not the file exists.
        if (mFilePart.exists()) {
            Log.i("CHECK FILE", "Yes");
            Log.i("Name", mFilePart.getName());
            Log.i("Path", mFilePart.getAbsolutePath());
        }
        try {

            ContentType contentType = ContentType.create("image/jpeg");
            // The part always declares image/jpeg and uses the file's own name as its filename,
            // whatever the actual file format.
            entity.addPart(FILE_PART_NAME, new FileBody(mFilePart, contentType, mFilePart.getName()));
            // Read from a static field, so ImageUploadActivity.userId must be set before this
            // request is constructed.
            entity.addPart("UserId", new StringBody(ImageUploadActivity.userId, ContentType.TEXT_PLAIN));
            // Sends "1" here and "0" in buildMultipartEntityforUpload; that flag and the userId
            // source are the only differences between the two builders.
            entity.addPart("IsProfilePicture", new StringBody("1", ContentType.TEXT_PLAIN));

        } catch (Exception e) {
            // Any exception is printed and the remaining parts are skipped, yet the constructor
            // still builds and sends the partial entity.
            e.printStackTrace();
        }
    }

    private void buildMultipartEntityforUpload() {

        if (mFilePart.exists()) {
            Log.i("CHECK FILE", "Yes");
            Log.i("Name", mFilePart.getName());
            Log.i("Path", mFilePart.getAbsolutePath());
        }
        try {
            ContentType contentType = ContentType.create("image/jpeg");
            entity.addPart(FILE_PART_NAME, new FileBody(mFilePart, contentType, mFilePart.getName()));
            entity.addPart("UserId", new StringBody(EditProfileActivity.userId, ContentType.TEXT_PLAIN));
            entity.addPart("IsProfilePicture", new StringBody("0", ContentType.TEXT_PLAIN));
            Log.d("tag", EditProfileActivity.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        // Includes the boundary chosen by the builder, which must match the boundary written into
        // the body by getBody.
        return httpentity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Each call serialises the whole entity, file included, into memory.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            httpentity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            // Wraps the IOException in AuthFailureError, the checked exception getBody is declared
            // to throw.
            throw new AuthFailureError("Could not write multipart body", e);
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(
                    new String(response.data, "UTF-8"),
                    getCacheEntry());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is unsupported; it decodes with the platform default charset
        // instead.
        return Response.success(new String(response.data), getCacheEntry());
    }

    @Override
    protected void deliverResponse(String s) {
        Log.d("tag", s.toString());
        // Called with the decoded text from parseNetworkResponse.
        mListener.onResponse(s);
    }
}
