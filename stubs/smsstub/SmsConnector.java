/*
 * Stands in for the phone's SMS sending (JSR-120 Wireless Messaging). MicroEmulator's
 * own "sms" connection (microemu-jsr-120) returns null from Connector.open, so this
 * MicroEmulator extension registers its own "sms" scheme instead:
 *
 *   java -cp target/classes:<cp> org.microemu.app.Main --impl smsstub.SmsConnector misp.MISP ...
 *
 * Connector.open("sms://+123") gives a MessageConnection whose newMessage(TEXT_MESSAGE)
 * is a TextMessage; send() does not send anything, it prints "SMS-STUB sent to <address>: <text>"
 * on stdout and keeps the message in a list that tests read with sentMessages().
 * It also sets the system property wireless.messaging.sms.smsc (the app asks for it
 * before using SMS); -Dwireless.messaging.sms.smsc=... overrides the default number.
 *
 * In a JUnit test: new SmsConnector().registerImplementation(new HashMap()) after the
 * emulator's Common has been created, then SmsConnector.sentMessages() / lastSent() / clearSent().
 */
package smsstub;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.app.util.MIDletSystemProperties;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsConnector extends ConnectorAdapter implements ImplementationInitialization {

    public static final String SMSC_PROPERTY = "wireless.messaging.sms.smsc";
    public static final String DEFAULT_SMSC = "+8613800000000";

    /** One sent message. */
    public static final class Sent {
        /** Destination as given to the connection or message, e.g. "sms://+123". */
        public final String address;
        /** The text sent. */
        public final String text;

        Sent(String address, String text) {
            this.address = address;
            this.text = text;
        }

        /** The number part of the address ("+123" for "sms://+123:5000"). */
        public String number() {
            String n = address.startsWith("sms://") ? address.substring(6) : address;
            int colon = n.indexOf(':');
            return colon >= 0 ? n.substring(0, colon) : n;
        }

        public String toString() {
            return address + ": " + text;
        }
    }

    private static final int KEEP = 100;
    private static final List SENT = new ArrayList();

    /** Copy of the messages sent so far (oldest first; at most the last 100). */
    public static List sentMessages() {
        synchronized (SENT) {
            return new ArrayList(SENT);
        }
    }

    /** The last message sent, or null. */
    public static Sent lastSent() {
        synchronized (SENT) {
            return SENT.isEmpty() ? null : (Sent) SENT.get(SENT.size() - 1);
        }
    }

    public static void clearSent() {
        synchronized (SENT) {
            SENT.clear();
        }
    }

    static void record(String address, String text) {
        Sent sent = new Sent(address, text);
        synchronized (SENT) {
            SENT.add(sent);
            if (SENT.size() > KEEP) {
                SENT.remove(0);
            }
        }
        System.out.println("SMS-STUB sent to " + address + ": " + text);
        System.out.flush();
    }

    /* ---- ImplementationInitialization ---- */

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
        MIDletSystemProperties.setProperty(SMSC_PROPERTY, System.getProperty(SMSC_PROPERTY, DEFAULT_SMSC));
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    /* ---- ConnectorAdapter ---- */

    public Connection open(String name, int mode, boolean timeouts) throws IOException {
        return new SmsConnection(name);
    }

    private static final class SmsConnection implements MessageConnection {
        private final String url;
        private boolean closed;

        SmsConnection(String url) {
            this.url = url;
        }

        public Message newMessage(String type) {
            // a client connection ("sms://+123") gives messages addressed to its number
            return newMessage(type, url.startsWith("sms://:") ? null : url);
        }

        public Message newMessage(String type, String address) {
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("only text messages in this stand-in: " + type);
            }
            Text text = new Text();
            text.setAddress(address);
            return text;
        }

        public int numberOfSegments(Message message) {
            String text = message instanceof TextMessage ? ((TextMessage) message).getPayloadText() : null;
            return text == null || text.length() <= 160 ? 1 : (text.length() + 152) / 153;
        }

        public Message receive() throws IOException, InterruptedIOException {
            throw new IOException("receiving SMS is not supported by this stand-in");
        }

        public void send(Message message) throws IOException, InterruptedIOException {
            if (closed) {
                throw new IOException("connection closed");
            }
            if (message == null) {
                throw new NullPointerException("message");
            }
            if (message.getAddress() == null) {
                throw new IllegalArgumentException("message has no address");
            }
            if (!(message instanceof TextMessage)) {
                throw new IllegalArgumentException("only text messages in this stand-in");
            }
            String text = ((TextMessage) message).getPayloadText();
            record(message.getAddress(), text == null ? "" : text);
        }

        public void setMessageListener(MessageListener listener) throws IOException {
        }

        public void close() throws IOException {
            closed = true;
        }
    }

    private static final class Text implements TextMessage {
        private String address;
        private String payload;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String text) {
            this.payload = text;
        }
    }
}
