/*
 * A stand-in for the SMS centre, which cannot be had: the sms:// connection that Connector.open
 * hands the MIDlet in MicroEmulator (whose own one returns null). Each text message sent through
 * it is kept in Connection.sent as "number text" and printed as a line "SMS to number: text".
 * Nothing is delivered anywhere.
 */
package org.microemu.cldc.sms;

import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {
   /** Every message sent so far, as "number text". */
   public static final Vector sent = new Vector();

   public javax.microedition.io.Connection open(String name) {
      return new Connection();
   }

   /**
    * The type is ignored and a text message always comes back, whereas the WMA MessageConnection
    * gives a binary one for "binary" and rejects unknown types.
    */
   public Message newMessage(String type) {
      return new Text();
   }

   public Message newMessage(String type, String address) {
      Message message = new Text();
      message.setAddress(address);
      return message;
   }

   public int numberOfSegments(Message message) {
      return 1;
   }

   /**
    * Returns null at once, while WMA receive blocks until a message arrives.
    */
   public Message receive() {
      return null;
   }

   public void send(Message message) {
      String number = message.getAddress().substring("sms://".length());
      String text = ((TextMessage)message).getPayloadText();
      sent.addElement(number + " " + text);
      System.out.println("SMS to " + number + ": " + text);
   }

   public void setMessageListener(MessageListener listener) {
   }

   public void close() {
   }

   static final class Text implements TextMessage {
      private String address;
      private String text;

      public String getAddress() {
         return this.address;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      public Date getTimestamp() {
         return new Date();
      }

      public String getPayloadText() {
         return this.text;
      }

      public void setPayloadText(String text) {
         this.text = text;
      }
   }
}
