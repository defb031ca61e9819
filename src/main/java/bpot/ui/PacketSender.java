/*
 * Serializes each client request into a DataBuffer, where the constructor number tags the packet
 * type. Fields are written through getOutput(), and the buffer is handed to the cached
 * SocketClient and closed, some senders closing before the send and some after. The static
 * initializer runs cleanup, so client is assigned before any sender runs. Only sendHeartbeat
 * attaches ChatProtocol as listener and starts the connection; every other sender just queues on
 * client. Failure handling differs: some senders queue only when every write succeeds, while
 * others queue whatever was written.
 */
package bpot.ui;

import java.io.IOException;


/**
 * Each sender tags a DataBuffer with the number passed to its constructor and writes the payload
 * fields in a fixed order. The receiver must read them back in that same order, so reordering
 * writes breaks the packet.
 */
public final class PacketSender {
  /**
   * Static and shared by all senders. cleanup assigns it from SocketClient.getInstance().
   */
  private static SocketClient client;
  static {
    // Runs when the class is first initialized, so client is non-null before the first send.
    cleanup();
  }

  /**
   * Sets the listener and starts connecting before queuing the packet. connect() returns at once
   * when already connected or connecting, so calling this again opens no second socket.
   */
  public static void sendHeartbeat() {
    SocketClient.getInstance().setListener(ChatProtocol.instance);
    SocketClient.getInstance().connect(Chat.serverIp, Chat.serverPort);
    // Tag 58 carries a single zero byte as its payload.
    DataBuffer minuBuffer = new DataBuffer(58);
    try {
      minuBuffer.getOutput().writeByte(0);
    } catch (IOException eIO) {
    } finally {
      // The buffer is closed in finally before send, and send sits outside the try, so the packet
      // is queued even if writeByte throws.
      minuBuffer.close();
    }
    client.send(minuBuffer);
  }

  /**
   * Fields go out as user, pass, color, appTag, dpVersion. send is inside the try, so nothing is
   * queued if a write throws.
   */
  public static void sendLogin(String user, String pass, byte color, byte appTag,
                               String dpVersion) {
    // Tag 1. Unlike most senders, this one catches every Exception and prints it.
    DataBuffer db = new DataBuffer(1);
    try {
      db.getOutput().writeUTF(user);
      db.getOutput().writeUTF(pass);
      db.getOutput().writeByte(color);
      db.getOutput().writeByte(appTag);
      db.getOutput().writeUTF(dpVersion);
      client.send(db);
      db.close();
    } catch (Exception exec) {
      exec.printStackTrace();
    }
  }

  /**
   * The action byte is written before the url, the reverse of the parameter order. send runs after
   * the try, so a failed write can still queue a partial payload.
   */
  public static void sendStatus(String url, byte action) {
    // Tag 12. In DataOutput encoding, action 1 with url "ab" gives 1 + (2 + 2) = 5 payload bytes.
    DataBuffer minuBuffer = new DataBuffer(12);
    try {
      minuBuffer.getOutput().writeByte(action);
      minuBuffer.getOutput().writeUTF(url);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
    client.send(minuBuffer);
  }

  /**
   * Payload is contactId, actionTyp, data, in that order.
   */
  public static void sendAction(byte contactId, byte actionTyp, String data) {
    // Tag 16. MenuAction calls this with contact id 0, mode 1 or 2, and the trimmed status text.
    DataBuffer minuBuffer = new DataBuffer(16);
    try {
      minuBuffer.getOutput().writeByte(contactId);
      minuBuffer.getOutput().writeByte(actionTyp);
      minuBuffer.getOutput().writeUTF(data);
    } catch (Exception exec) {
      // The failure is printed, but send below still runs afterwards.
      exec.printStackTrace();
    } finally {
      minuBuffer.close();
    }
    client.send(minuBuffer);
  }

  /**
   * Payload is only the 4-byte user id.
   */
  public static void sendRequestUser(int userId) {
    // Tag 13. As in sendStatus, send follows the try, so the tag is queued even if writeInt fails.
    DataBuffer minuBuffer = new DataBuffer(13);
    try {
      minuBuffer.getOutput().writeInt(userId);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
    client.send(minuBuffer);
  }

  public static void sendSearch(String findName) {
    // Tag 14. send runs even when writeUTF failed, and the buffer is closed only after send.
    DataBuffer minuBuffer = new DataBuffer(14);
    try {
      minuBuffer.getOutput().writeUTF(findName);
    } catch (IOException eIO) {
    }
    client.send(minuBuffer);
    minuBuffer.close();
  }

  /**
   * callId goes first even though it is the last parameter.
   */
  public static void sendAddFriend(String findName, String answerString, byte callId) {
    System.out.println("request Add friend yahoo");
    // Tag 11. The payload is one byte, then two UTF strings, and close runs after send.
    DataBuffer minuBuffer = new DataBuffer(11);
    try {
      minuBuffer.getOutput().writeByte(callId);
      minuBuffer.getOutput().writeUTF(findName);
      minuBuffer.getOutput().writeUTF(answerString);
    } catch (IOException eIO) {
    }
    client.send(minuBuffer);
    minuBuffer.close();
  }

  /**
   * send is inside the try, so a write error means nothing is queued.
   */
  public static void sendSetOption(byte option, String defStatus, boolean naked, String soundUrl) {
    // Tag 17. naked is written as one boolean byte between the two strings. close sits after the
    // catch, so it runs whether or not a write failed.
    DataBuffer minuBuffer = new DataBuffer(17);
    try {
      minuBuffer.getOutput().writeByte(option);
      minuBuffer.getOutput().writeUTF(defStatus);
      minuBuffer.getOutput().writeBoolean(naked);
      minuBuffer.getOutput().writeUTF(soundUrl);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    }
    minuBuffer.close();
  }

  public static void sendMessage(String message) {
    // Tag 6 with one UTF string. In DataOutput encoding, "hi" takes a 2-byte length plus 2 bytes,
    // 4 bytes in all.
    DataBuffer minuBuffer = new DataBuffer(6);
    try {
      minuBuffer.getOutput().writeUTF(message);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendMode(byte command) {
    // Tag 2 with a single command byte. The packet is queued only if the write succeeds.
    DataBuffer db = new DataBuffer(2);
    try {
      db.getOutput().writeByte(command);
      client.send(db);
    } catch (IOException exec) {
    } finally {
      db.close();
    }
  }

  public static void sendFlag(byte group) {
    // Tag 26 has the same one-byte shape as sendMode, so the two are told apart by tag alone.
    DataBuffer db = new DataBuffer(26);
    try {
      db.getOutput().writeByte(group);
      client.send(db);
    } catch (IOException exec) {
    } finally {
      db.close();
    }
  }

  /**
   * Carries no payload fields, only the tag.
   */
  public static void sendRequestList() {
    // Tag 20 is sent without any write, and close follows send.
    DataBuffer minuBuffer = new DataBuffer(20);
    client.send(minuBuffer);
    minuBuffer.close();
  }

  public static void sendRoomTitle(String dau) {
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      // Tag 18 is shared by the room senders, and this first byte picks the sub-command: 0 invite,
      // 1 kick, 2 promote, 3 note, 4 remove, 5 title. Each value must stay unique under this tag.
      minuBuffer.getOutput().writeByte(5);
      minuBuffer.getOutput().writeUTF(dau);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendRoomInvite(int id, String answer) {
    // Sub-command 0 with an invite answer of "ok" gives 1 + 4 + (2 + 2) = 9 payload bytes in
    // DataOutput encoding.
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      minuBuffer.getOutput().writeByte(0);
      minuBuffer.getOutput().writeInt(id);
      minuBuffer.getOutput().writeUTF(answer);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendRoomKick(int userId) {
    // Sub-command 1 carries only the 4-byte user id after the sub-command byte.
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      minuBuffer.getOutput().writeByte(1);
      minuBuffer.getOutput().writeInt(userId);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendRoomPromote(int id) {
    // Sub-command 2 has the same 5-byte layout as the kick packet, so only the leading byte tells
    // them apart.
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      minuBuffer.getOutput().writeByte(2);
      minuBuffer.getOutput().writeInt(id);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  /**
   * Only the isPrivate flag is always written. When it is false the payload is that single
   * boolean, and the other fields are skipped.
   */
  public static void sendProfile(boolean isPrivate, String title, short contactNameIdx,
                                 boolean women, short categoryId) {
    // Tag 7. With isPrivate true and a title of "ab", the payload is 1 + (2 + 2) + 2 + 1 + 2 = 10
    // bytes. With isPrivate false it is 1 byte.
    DataBuffer db = new DataBuffer(7);
    try {
      db.getOutput().writeBoolean(isPrivate);
      if (isPrivate) {
        db.getOutput().writeUTF(title);
        db.getOutput().writeShort(contactNameIdx);
        db.getOutput().writeBoolean(women);
        db.getOutput().writeShort(categoryId);
      }
      client.send(db);
    } catch (IOException exec) {
    }
    // close runs after the catch, so the buffer is closed even when a write failed and nothing was
    // sent.
    db.close();
  }

  public static void sendRoomNote(int userId, String note) {
    // Sub-command 3 is followed by the user id, then the note string.
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      minuBuffer.getOutput().writeByte(3);
      minuBuffer.getOutput().writeInt(userId);
      minuBuffer.getOutput().writeUTF(note);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendRoomRemove(int userId) {
    // Sub-command 4 has the same byte-plus-int layout as kick and promote.
    DataBuffer minuBuffer = new DataBuffer(18);
    try {
      minuBuffer.getOutput().writeByte(4);
      minuBuffer.getOutput().writeInt(userId);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendFilter(byte action, String value) {
    // Tag 19. The payload is the action byte, then the value string.
    DataBuffer minuBuffer = new DataBuffer(19);
    try {
      minuBuffer.getOutput().writeByte(action);
      minuBuffer.getOutput().writeUTF(value);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendChannel(byte action, byte zone, String server, String channel) {
    // Tag 22. The payload is the action byte and zone byte, then the strings chosen by zone below.
    DataBuffer db = new DataBuffer(22);
    try {
      db.getOutput().writeByte(action);
      db.getOutput().writeByte(zone);

      // zone 1 sends the channel only. zone 0 sends server then channel. Any other zone sends just
      // action and zone.
      if (zone == 1) {
        db.getOutput().writeUTF(channel);
      }

      if (zone == 0) {
        db.getOutput().writeUTF(server);
        db.getOutput().writeUTF(channel);
      }

      // With zone 0, a server of "s" and a channel of "c", the payload is 1 + 1 + 3 + 3 = 8 bytes
      // in DataOutput encoding. Zone 1 with the same channel gives 5 bytes.
      client.send(db);
    } catch (IOException eIO) {
    } finally {
      db.close();
    }
  }

  /**
   * Payload is action, newName, hiddenByteCode, in that order.
   */
  public static void sendRename(String newName, String hiddenByteCode, byte action) {
    // Tag 5. action is written first even though it is the last parameter.
    DataBuffer db = new DataBuffer( 5 );
    try {
      db.getOutput().writeByte( action );
      db.getOutput().writeUTF( newName );
      db.getOutput().writeUTF( hiddenByteCode );
      client.send( db );
    } catch( final IOException e ) {

    } finally {
      db.close();
    }
  }

  public static void sendCategory(String categoryName, String backgroundTheme, byte action,
          byte type) {
    // Tag 21. The payload is the action and type bytes, then at most one string.
    DataBuffer minuBuffer = new DataBuffer(21);
    try {
      minuBuffer.getOutput().writeByte(action);
      minuBuffer.getOutput().writeByte(type);
      // type 0 carries categoryName and type 1 carries backgroundTheme. Any other type sends only
      // action and type.
      if (type == 0) {
        minuBuffer.getOutput().writeUTF(categoryName);
      }
      if (type == 1) {
        minuBuffer.getOutput().writeUTF(backgroundTheme);
      }
      // With type 1 and a theme of "x", the payload is 1 + 1 + (2 + 1) = 5 bytes. With type 2 it
      // is 2 bytes.
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendVote(int userId) {
    // Tag 24 carries only the 4-byte user id.
    DataBuffer minuBuffer = new DataBuffer(24);
    try {
      minuBuffer.getOutput().writeInt(userId);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  /**
   * Payload is a leading 0 byte, then userId, then message.
   */
  public static void sendGift(byte someNumber, int userId, String data, String message) {
    // Tag 27. With a message of "hi", the payload is 1 + 4 + (2 + 2) = 9 bytes.
    DataBuffer minuBuffer = new DataBuffer(27);
    try {
      minuBuffer.getOutput().writeByte(0);
      minuBuffer.getOutput().writeInt(userId);
      minuBuffer.getOutput().writeUTF(message);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  /**
   * Payload is action, value, note, in that order.
   */
  public static void sendNote(byte action, String value, String note) {
    // Tag 28. The action byte is followed by two UTF strings.
    DataBuffer minuBuffer = new DataBuffer(28);
    try {
      minuBuffer.getOutput().writeByte(action);
      minuBuffer.getOutput().writeUTF(value);
      minuBuffer.getOutput().writeUTF(note);
      client.send(minuBuffer);
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendRequestAvatar(byte requestCode, String dataString) {
    // Tag 31. The log line prints only when send returns without an IOException.
    DataBuffer minuBuffer = new DataBuffer(31);
    try {
      minuBuffer.getOutput().writeByte(requestCode);
      minuBuffer.getOutput().writeUTF(dataString);
      client.send(minuBuffer);
      System.out.println("Request Avatar");
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendLanguage(byte lang) {
    // Tag 32 carries a single language byte.
    DataBuffer minuBuffer = new DataBuffer(32);
    try {
      minuBuffer.getOutput().writeByte(lang);
      client.send(minuBuffer);
      System.out.println("Set Language");
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  public static void sendNick(String nickname) {
    // Tag 33 carries the nickname as one UTF string.
    DataBuffer minuBuffer = new DataBuffer(33);
    try {
      minuBuffer.getOutput().writeUTF(nickname);
      client.send(minuBuffer);
      System.out.println("Set nick to take blog");
    } catch (IOException eIO) {
    } finally {
      minuBuffer.close();
    }
  }

  /** SocketClient.cleanup calls this after replacing its instance. */
  public static void cleanup() {
    // The object created here is not kept, and only the client assignment below persists.
    new PacketSender();
    // Caches the one SocketClient instance; getInstance() in sendHeartbeat reaches the same
    // object.
    client = SocketClient.getInstance();
  }
}
