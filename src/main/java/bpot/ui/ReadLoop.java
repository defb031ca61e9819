/*
 * Runs on its own thread, reading framed packets from the client's input stream and passing each
 * one to the client's listener until the connection flag drops or a read throws. When the loop
 * ends while the client is still marked connected, it tells the listener and closes the socket
 * through SocketClient.
 */
package bpot.ui;

final class ReadLoop implements Runnable {
  private SocketClient client;

  ReadLoop(SocketClient client) {
    this.client = client;
  }

  public final void run() {
    try {
      while (client.isConnected()) {
        SocketClient conn = client;
        // each packet: type byte, payload length short, payload
        final int readByte = client.input.readUnsignedByte();
        final int messageLen = conn.input.readUnsignedShort();

        final byte data[] = new byte[ messageLen ];
        int readNow = 0;
        int bytesRead = 0;
        // Stops once the payload is full or read returns -1 at end of stream; in the latter case
        // the rest of the buffer stays zero.
        while( readNow != -1 && bytesRead < messageLen ) {
          readNow = conn.input.read( data, bytesRead, messageLen - bytesRead );
          if( readNow > 0 ) {
            bytesRead += readNow;
          }
        }

        // Adds the payload plus five bytes per packet, the same allowance SocketClient.write adds
        // for sent packets.
        conn.bytesReceived += bytesRead + 5;
        DataBuffer message = new DataBuffer( readByte, data );
        try {
          client.listener.handleMessage( message );
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception ignored) {
    }

    // Read exceptions end the loop silently; connected is still true here only if disconnect() has
    // not run, since it clears the flag first.
    if( client.connected ) {
      if( client.listener != null ) {
        client.listener.disconnect();
      }

      if( SocketClient.getSocket(client) != null ) {
        SocketClient.disconnectStatic(client);
      }
    }
  }
}
