/*
 * Keeps one value per named RMS record store, always in record 1. Reads return null or -1 on any
 * failure, writeString and writeInt swallow errors, and writeBytes throws to its caller.
 */
package bpot.ui;

import javax.microedition.rms.RecordStore;


public final class Storage {

   public static byte[] readBytes(String storeName) {
      try {
         // Opened without create, so a missing store throws here and the method returns null.
         RecordStore store = RecordStore.openRecordStore(storeName, false);
         byte[] record = store.getRecord(1);
         store.closeRecordStore();
         return record;
      } catch (Exception e) {
         return null;
      }
   }

   public static void writeString(String storeName, String value) {
      try {
         writeBytes(storeName, value.getBytes("UTF-8"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void writeBytes(String storeName, byte[] data) throws Exception {
      RecordStore store = RecordStore.openRecordStore(storeName, true);
      try {
         // Record IDs start at 1, so the first addRecord on an empty store creates record 1, and
         // later writes overwrite it.
         if(store.getNumRecords() > 0) {
            store.setRecord(1, data, 0, data.length);
         } else {
            store.addRecord(data, 0, data.length);
         }
      } finally {
         store.closeRecordStore();
      }
   }

   public static String readString(String storeName) {
      byte[] data;
      if((data = readBytes(storeName)) == null) {
         return null;
      } else {
         try {
            // Falls back to the platform default charset if UTF-8 decoding throws.
            String text = new String(data, "UTF-8");
            return text;
         } catch (Exception e) {
            return new String(data);
         }
      }
   }

   public static int readInt(String storeName) {
      byte[] data;
      // Returns only the first byte, sign-extended: writeInt(200) reads back as -56, and a stored
      // -1 looks the same as a missing value.
      return (data = readBytes(storeName)) == null?-1:data[0];
   }

   public static void writeInt(String storeName, int value) {
      try {
         writeBytes(storeName, new byte[] {(byte)value});
      } catch (Exception e) {
         ;
      }

   }
}
