package velbetor.uyloo.com.velbetor.xmpp;

import android.content.Context;
import android.util.Log;

import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The chat connection (Smack over plain TCP). The server is given by the system property
 * "velbetor.xmpp" as host:port (default 127.0.0.1:5222); its domain is "localhost" and an xmpp id
 * of the app is the local part of a JID there. The id is the only credential the app has, so it is
 * also the password; an id the server does not know yet is registered in-band on first login.
 * <p>
 * connect, login, disconnect and sendMessage run in order on one background thread (sendMessage
 * waits for its turn). A received chat message is stored with DatabaseHandler.addChat as unread
 * ("u"); the chat tab badge counts one more conversation when it is the sender's first unread
 * message (manageBadge), and the message is handed to UtilityMethods.manageUnread as msg.obj.
 */
public class MyXmpp {
    private static final String TAG = "MyXmpp";
    public static final String DOMAIN = "localhost";

    public static MyXmpp instance;
    public static final XMPPTCPConnection connection = createConnection();

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "xmpp");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    /**
     * The id last logged in with; null after disconnect.
     */
    private volatile String xmppId;

    public MyXmpp(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    private static XMPPTCPConnection createConnection() {
        String address = System.getProperty("velbetor.xmpp", "127.0.0.1:5222");
        int colon = address.lastIndexOf(':');
        try {
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(DOMAIN)
                    .setHostAddress(InetAddress.getByName(address.substring(0, colon)))
                    .setPort(Integer.parseInt(address.substring(colon + 1)))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .build();
            XMPPTCPConnection xmppConnection = new XMPPTCPConnection(config);
            xmppConnection.addSyncStanzaListener(MyXmpp::onStanza, MessageWithBodiesFilter.INSTANCE);
            return xmppConnection;
        } catch (Exception e) {
            throw new IllegalStateException("bad XMPP address \"" + address + "\" (velbetor.xmpp)", e);
        }
    }

    public void connect(String caller) {
        worker.execute(() -> {
            try {
                if (!connection.isConnected())
                    connection.connect();
            } catch (Exception e) {
                Log.e(TAG, "connect from " + caller + " failed", e);
            }
        });
    }

    public void login(String xmppId) {
        this.xmppId = xmppId;
        worker.execute(() -> {
            try {
                loginNow(xmppId);
            } catch (Exception e) {
                Log.e(TAG, "login of " + xmppId + " failed", e);
            }
        });
    }

    public void disconnect() {
        xmppId = null;
        worker.execute(connection::disconnect);
    }

    public boolean sendMessage(String toXmppId, String body, String type) {
        return sendMessage(toXmppId, body, type, null);
    }

    /**
     * Sends a chat message to another xmpp id, logging in again first if the session was lost;
     * type ("Text", "Image", "Sticker") and url travel as message properties. Waits for the send
     * (at most 15 s) and tells whether it went out. The sender's own copy is not stored here.
     */
    public boolean sendMessage(String toXmppId, String body, String type, String url) {
        Future<Boolean> sent = worker.submit(() -> {
            try {
                if (!connection.isAuthenticated() && xmppId != null)
                    loginNow(xmppId);
                MessageBuilder builder = connection.getStanzaFactory().buildMessageStanza()
                        .to(JidCreate.entityBareFrom(Localpart.from(toXmppId), JidCreate.domainBareFrom(DOMAIN)))
                        .ofType(Message.Type.chat)
                        .setBody(body);
                if (type != null)
                    JivePropertiesManager.addProperty(builder, "type", type);
                if (url != null)
                    JivePropertiesManager.addProperty(builder, "url", url);
                connection.sendStanza(builder.build());
                return true;
            } catch (Exception e) {
                Log.e(TAG, "message to " + toXmppId + " not sent", e);
                return false;
            }
        });
        try {
            return sent.get(15, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }

    private void loginNow(String id) throws Exception {
        if (id == null || id.isEmpty())
            return;
        Localpart user = Localpart.from(id);
        if (connection.isAuthenticated()) {
            if (user.equals(connection.getUser().getLocalpart()))
                return;
            connection.disconnect();
        }
        if (!connection.isConnected())
            connection.connect();
        try {
            connection.login(id, id);
        } catch (SASLErrorException unknownUser) {
            AccountManager accountManager = AccountManager.getInstance(connection);
            accountManager.sensitiveOperationOverInsecureConnection(true);
            try {
                accountManager.createAccount(user, id);
            } catch (XMPPException.XMPPErrorException e) {
                // the account exists, so the first failure stands
                throw unknownUser;
            }
            connection.disconnect();
            connection.connect();
            connection.login(id, id);
        }
    }

    private static void onStanza(Stanza stanza) {
        MyXmpp xmpp = instance;
        Message message = (Message) stanza;
        if (xmpp == null || message.getType() == Message.Type.error || message.getFrom() == null
                || message.getFrom().getLocalpartOrNull() == null)
            return;
        Context context = xmpp.context;
        String sender = message.getFrom().getLocalpartOrNull().toString();
        Object type = JivePropertiesManager.getProperty(message, "type");
        Object url = JivePropertiesManager.getProperty(message, "url");
        DelayInformation delay = DelayInformation.from(message);
        Date date = delay != null ? delay.getStamp() : new Date();

        ChatMessage chat = new ChatMessage(sender,
                UtilityMethods.getStringInPref(context, "xmppid", ""),
                message.getBody(),
                new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(date),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date),
                String.valueOf(date.getTime()),
                false,
                type != null ? type.toString() : "Text",
                "" + UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0),
                url != null ? url.toString() : "",
                "u");

        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        boolean firstUnread = databaseHandler.getAllUnReadSingleUser(sender).isEmpty();
        databaseHandler.addChat(chat);
        if (firstUnread) {
            VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(context);
            preference.setUserBadage(preference.getUserBadage() + 1);
            if (UtilityMethods.manageBadge != null)
                UtilityMethods.manageBadge.sendEmptyMessage(0);
        }
        if (UtilityMethods.manageUnread != null)
            android.os.Message.obtain(UtilityMethods.manageUnread, 0, chat).sendToTarget();
    }
}
