/*
 * Sends packets over a SocketClient in first-in, first-out order from its own thread. Other code
 * calls enqueue, and run drains the queue, then polls every 10 ms for as long as the connection's
 * connected flag stays true.
 */
package bpot.ui;

import java.util.Vector;

final class OutgoingQueue implements Runnable {

	private SocketClient connection;
	private final Vector queue;

	public OutgoingQueue(SocketClient connection) {
		this.connection = connection;
		this.queue = new Vector();
	}

	public final void enqueue(DataBuffer packet) {
		this.queue.addElement(packet);
	}

	@Override
	public final void run() {
		// Packets still queued when connected turns false are never written.
		while (this.connection.connected) {
			// Process queued packets
			while (this.queue.size() > 0) {
				DataBuffer packet = (DataBuffer) this.queue.elementAt(0);
				this.queue.removeElementAt(0);
				SocketClient.writePacket(this.connection, packet);
			}

			// Brief sleep to avoid busy-waiting
			try {
				Thread.sleep(10L);
			} catch (InterruptedException ex) {
			}
		}
	}
}
