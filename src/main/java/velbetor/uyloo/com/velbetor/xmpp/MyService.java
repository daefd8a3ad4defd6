package velbetor.uyloo.com.velbetor.xmpp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/**
 * Keeps the chat connection for the whole app in the static xmpp field. connect(Context) creates
 * it on first use, so screens can use MyService.xmpp at once without waiting for the service to
 * start.
 */
public class MyService extends Service {
    public static MyXmpp xmpp;

    /**
     * Creates the connection when there is none yet, connects it, and logs in with the stored
     * xmpp id when one is saved. Returns MyService.xmpp.
     */
    public static synchronized MyXmpp connect(Context context) {
        if (xmpp == null) {
            xmpp = new MyXmpp(context);
            xmpp.connect("MyService");
            String xmppId = UtilityMethods.getStringInPref(context, "xmppid", "");
            if (xmppId != null && !xmppId.isEmpty())
                xmpp.login(xmppId);
        }
        return xmpp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connect(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connect(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
