package velbetor.uyloo.com.velbetor.webservices;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The one Volley request queue of the app. Every URL goes through ApiHost.resolve before it is
 * opened; replies are not cached.
 */
public class AppController {

    private static AppController instance;
    private final RequestQueue requestQueue;

    private AppController() {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(ApiHost::resolve)));
        requestQueue.start();
    }

    public static synchronized AppController getInstance() {
        if (instance == null) instance = new AppController();
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }
}
