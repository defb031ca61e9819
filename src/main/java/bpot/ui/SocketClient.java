/*
 * Holds the shared socket connection to the chat server with its data streams and byte counters.
 * connect() starts a thread running SocketOpener with the host and port, and send() only enqueues
 * on an OutgoingQueue. Each packet on the wire is a type byte, a two-byte length and the payload.
 * Package-level static accessors let helpers such as ReadLoop reach the socket, output, queue and
 * disconnect. cleanup() closes the shared instance and replaces it with a fresh one.
 */
package bpot.ui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class SocketClient {
  /**
   * Reassigned by cleanup(); code that kept the old reference still sees the disconnected client.
   */
  private static SocketClient instance = new SocketClient();

  private DataOutputStream output;
  public  DataInputStream input;
  public  ChatProtocol listener;
  private SocketConnection socket;

  public  boolean connected;
  public  boolean connecting;

  private final OutgoingQueue sender = new OutgoingQueue(this);

  private Thread connectThread;
  public  Thread readerThread;
  private int bytesSent;
  public  int bytesReceived;

  public static SocketClient getInstance() {
    return instance;
  }

  public final boolean isConnected() {
    return this.connected;
  }

  public final void setListener(ChatProtocol l) {
    this.listener = l;
  }

  public final void connect(String h, int p) {
    // Returns without effect while either connected or connecting is set.
    if( connected || connecting ) {
      return;
    }
    // Drops any earlier socket reference before the opener thread gets this client, the host and
    // the port.
    socket        = null;
    connectThread = new Thread(new SocketOpener(this, h, p));
    connectThread.start();
  }

  public final void send(DataBuffer data) {
    sender.enqueue(data);
  }

  /**
   * Synchronized so that packets written from different threads cannot interleave their bytes on
   * the stream.
   */
  private synchronized void write(DataBuffer message) {
    final byte[] d = message.toBytes();
    try {
      output.writeByte(message.type);
      // A null payload still sends a zero length, so the reader always finds a length after the
      // type byte; a 10-byte payload adds 5 + 10 = 15 to bytesSent.
      if( d != null ) {
        output.writeShort(d.length);
        output.write(d);
        bytesSent += (5 + d.length);
      } else {
        output.writeShort(0);
        bytesSent += 5;
      }
      output.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final void close2() {
    disconnect();
  }

  private void disconnect()
  {
    try {
      // Flags are cleared before closing, so a ReadLoop that fails afterwards sees connected false
      // and does not call disconnect again.
      this.connected = false;
      this.connecting = false;
      if (this.socket != null) {
        ((Connection)this.socket).close();
        this.socket = null;
      }
      if (this.output != null) {
        this.output.close();
        this.output = null;
      }
      if (this.input != null) {
        this.input.close();
        this.input = null;
      }
      this.readerThread = null;
      System.gc();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  static void setSocket(SocketClient client, SocketConnection socket) {
    client.socket = socket;
  }

  static SocketConnection getSocket(SocketClient client) {
    return client.socket;
  }

  static void setOutput(SocketClient client, DataOutputStream output) {
    client.output = output;
  }

  static OutgoingQueue getSender(SocketClient client) {
    return client.sender;
  }

  static void writePacket(SocketClient client, DataBuffer packet) {
    client.write(packet);
  }

  static void disconnectStatic(SocketClient client) {
    client.disconnect();
  }

  /** Closes the old connection and points PacketSender's cached copy at the new instance. */
  public static void cleanup() {
    // The old instance is closed before a new, unconnected one takes its place.
    instance.disconnect();
    instance = new SocketClient();
    PacketSender.cleanup();
  }
}
