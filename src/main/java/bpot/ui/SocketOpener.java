/*
 * Opens a TCP socket to the given host and port on a low-priority thread. It attaches data streams
 * to the shared SocketClient, starts its sender and reader threads, and then reports success or
 * failure to the client's listener.
 */
package bpot.ui;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class SocketOpener implements Runnable {

	private SocketClient connection;
	private final String host;
	private final int port;

	SocketOpener(SocketClient client, String host, int port) {
		this.connection = client;
		this.host = host;
		this.port = port;
	}

	@Override
	public final void run() {
		// connecting stays true until both streams and both threads are set up, while connected is
		// set before the socket is opened.
		connection.connecting = true;

		// Lower the priority of the connecting thread
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		connection.connected = true;

		try {
			String host = this.host;
			int port = this.port;
			String address = "socket://" + host + ":" + port;
			SocketClient.setSocket(connection, (SocketConnection) Connector.open(address));
			// The output stream is attached before the sender thread starts, since that thread
			// writes through it.
			SocketClient.setOutput(connection, ((OutputConnection) SocketClient.getSocket(connection)).openDataOutputStream());

			connection.input = ((InputConnection) SocketClient.getSocket(connection)).openDataInputStream();

			// Start sender thread
			new Thread(SocketClient.getSender(connection)).start();

			// Start reader thread
			connection.readerThread = new Thread(new ReadLoop(connection));
			connection.readerThread.start();

			// Connecting finished
			connection.connecting = false;
			// onConnected runs only after both threads have started and connecting has been
			// cleared.
			connection.listener.onConnected();
		} catch (Exception e) {
			e.printStackTrace();

			// Notify failure
			if (connection.listener != null) {
				// Any exception while opening the socket or its streams lands here, and close2 and
				// onFailed run only when a listener is set.
				connection.close2();
				connection.listener.onFailed();
			}
		}
	}
}
