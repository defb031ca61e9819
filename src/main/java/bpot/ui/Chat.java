/*
 * MIDlet entry point for the chat client. The constructor restores the server host and port,
 * theme, language and typing speed from storage, using a default whenever Storage.readInt returns
 * -1, then builds AppSettings and shows AppSettings.instance. Server addresses are kept as one
 * record in a record store named "vt" plus a key, written by saveServerAddress and read back
 * through readRecord. destroyApp and clearFlag both clear AppSettings.running, and cleanup puts
 * every static back to its initial value.
 */
package bpot.ui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Chat extends MIDlet {
   public static String serverIp = "203.0.113.10";
   public static int serverPort = 12345;
   public static Chat instance;
   public static byte pending = 0;
   public static String VERSION = "1.0.3";
   public static int theme = 0;

   public Chat() {
      loadServerAddress();
      LanguageStrings.languageIndex = 0;
      if(Storage.readInt("theme") == -1) {
         theme = 0;
      } else {
         theme = Storage.readInt("theme");
      }

      // -1 means no stored value; the language then defaults to index 2, as the theme above
      // defaults to 0 and typing speed below to 3.
      if(Storage.readInt("language") == -1) {
         LanguageStrings.languageIndex = 2;
      } else {
         LanguageStrings.languageIndex = Storage.readInt("language");
      }

      if(Storage.readInt("typespeed") == -1) {
         InputField.typeSpeed = 3;
      } else {
         InputField.typeSpeed = Storage.readInt("typespeed");
      }

      System.out.println(InputField.typeSpeed);
      new AppSettings();
      instance = this;
      Display.getDisplay(this).setCurrent(AppSettings.instance);
   }

   // Reads a stored "host:port" server address, if any.
   public static void loadServerAddress() {
      byte[] data;
      String address;
      // A missing store gives null and keeps the defaults. Text without a colon makes substring
      // throw, also keeping both defaults; a non-numeric port fails after serverIp is already
      // replaced, so only the port stays at its default.
      if((address = (data = readRecord("AVIP")) == null ? null : new String(data)) != null) {
         try {
            int separator = address.indexOf(":");
            String host = address.substring(0, separator);
            String port = address.substring(separator + 1);
            serverIp = host;
            serverPort = Integer.parseInt(port);
            System.out.println(new StringBuffer("IP= ").append(serverIp).toString());
         } catch (Exception e) {
         }
      }

   }

   public static void saveServerAddress(String address) {
      byte[] bytes = address.getBytes();
      String key = "AVIP";

      try {
         RecordStore store;
         // The record is overwritten as record 1 when the store has any records, otherwise added
         // as the first, which is the id readRecord reads; failures are ignored.
         if((store = RecordStore.openRecordStore(new StringBuffer("vt").append(key).toString(), true)).getNumRecords() > 0) {
            store.setRecord(1, bytes, 0, bytes.length);
         } else {
            store.addRecord(bytes, 0, bytes.length);
         }

         store.closeRecordStore();
      } catch (Exception e) {
      }

   }

   protected void startApp() {
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
      AppSettings.running = false;
   }

   public static void clearFlag() {
      AppSettings.running = false;
   }

   private static byte[] readRecord(String key) {
      try {
         RecordStore store = RecordStore.openRecordStore((new StringBuffer("vt")).append(key).toString(), false);
         byte[] record = store.getRecord(1);
         store.closeRecordStore();
         return record;
      } catch (Exception e) {
         return null;
      }
   }

   public static void cleanup() {
      serverIp = "203.0.113.10";
      serverPort = 12345;
      instance = null;
      pending = 0;
      VERSION = "1.0.3";
      theme = 0;
   }
}
