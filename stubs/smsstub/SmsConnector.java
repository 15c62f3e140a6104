/*
 * Stands in for the phone's SMS sending (JSR-120 Wireless Messaging). MicroEmulator's
 * own "sms" connection (microemu-jsr-120) returns null from Connector.open, so this
 * MicroEmulator extension (--impl smsstub.SmsConnector) registers its own "sms" scheme:
 * send() sends nothing, it prints "SMS-STUB sent to <address>: <text>" and keeps the
 * last message for tests (lastSent()). It also sets wireless.messaging.sms.smsc, which
 * the program asks for before it offers its SMS-paid service.
 */
package smsstub;

import java.io.IOException;
import java.util.Date;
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
    /** One sent message. */
    public static final class Sent {
        /** Destination, e.g. "sms://+123". */
        public final String address;
        public final String text;

        Sent(String address, String text) {
            this.address = address;
            this.text = text;
        }

        /** The number part of the address ("+123" for "sms://+123"). */
        public String number() {
            return address.startsWith("sms://") ? address.substring(6) : address;
        }
    }

    private static Sent last;

    /** The last message sent, or null. */
    public static synchronized Sent lastSent() {
        return last;
    }

    public static synchronized void clearSent() {
        last = null;
    }

    static synchronized void record(String address, String text) {
        last = new Sent(address, text);
        System.out.println("SMS-STUB sent to " + address + ": " + text);
    }

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
        MIDletSystemProperties.setProperty("wireless.messaging.sms.smsc", System.getProperty("wireless.messaging.sms.smsc", "+8613800000000"));
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name, int mode, boolean timeouts) throws IOException {
        return new SmsConnection(name);
    }

    private static final class SmsConnection implements MessageConnection {
        private final String url;

        SmsConnection(String url) {
            this.url = url;
        }

        public Message newMessage(String type) {
            return newMessage(type, url);
        }

        public Message newMessage(String type, String address) {
            Text text = new Text();
            text.setAddress(address);
            return text;
        }

        public int numberOfSegments(Message message) {
            return 1;
        }

        public Message receive() throws IOException {
            throw new IOException("receiving SMS is not supported by this stand-in");
        }

        public void send(Message message) throws IOException {
            record(message.getAddress(), ((TextMessage) message).getPayloadText());
        }

        public void setMessageListener(MessageListener listener) {
        }

        public void close() {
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
