/*
 * Joins the chat server on localhost port 5222, without encryption, as a chat test's second user,
 * logging in with the XMPP id as both username and password. If that login is refused, it first
 * creates the account. A listener fills a queue with incoming messages that have a body, and next
 * takes them off one at a time with a timeout. send builds a chat message to that id's bare
 * address on the localhost domain, carrying the same "type" and "url" properties the receiver
 * reads. close disconnects.
 */
package velbetor.uyloo.com.velbetor;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The other user of a chat test on their own device: a plain Smack client on the chat server,
 * sending and receiving messages the way the app's MyXmpp does (body, and the "type" and "url"
 * properties).
 */
public class ChatPeer implements AutoCloseable {
    private final XMPPTCPConnection connection;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();

    public ChatPeer(String xmppId) throws Exception {
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getLoopbackAddress()).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // Added before connect so messages delivered as soon as login completes are queued; the
        // cast holds because the filter passes only messages with bodies.
        connection.addAsyncStanzaListener(s -> received.add((Message) s), MessageWithBodiesFilter.INSTANCE);
        connection.connect();
        try {
            connection.login(xmppId, xmppId);
        } catch (SASLErrorException unknown) {
            // A refused login is taken as a missing account: it is registered in-band (allowed
            // over the unencrypted link), then the connection is reopened and login retried; a
            // second failure propagates.
            AccountManager accounts = AccountManager.getInstance(connection);
            accounts.sensitiveOperationOverInsecureConnection(true);
            accounts.createAccount(Localpart.from(xmppId), xmppId);
            connection.disconnect();
            connection.connect();
            connection.login(xmppId, xmppId);
        }
    }

    /** The next message received, as "type|url|body" (waits up to 10 s; null if none came). */
    public String next() throws InterruptedException {
        Message m = received.poll(10, TimeUnit.SECONDS);
        if (m == null) return null;
        // Missing properties read as empty, so a plain "hi" comes out as "||hi".
        Object type = JivePropertiesManager.getProperty(m, "type"), url = JivePropertiesManager.getProperty(m, "url");
        return (type == null ? "" : type) + "|" + (url == null ? "" : url) + "|" + m.getBody();
    }

    public void send(String toXmppId, String body, String type, String url) throws Exception {
        MessageBuilder b = connection.getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(Localpart.from(toXmppId), JidCreate.domainBareFrom("localhost")))
                .ofType(Message.Type.chat).setBody(body);
        JivePropertiesManager.addProperty(b, "type", type);
        // With no url the property is left out entirely, so the receiver sees none.
        if (url != null) JivePropertiesManager.addProperty(b, "url", url);
        connection.sendStanza(b.build());
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
