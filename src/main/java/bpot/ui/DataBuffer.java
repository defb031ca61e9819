/*
 * Holds a typed packet payload in byte-array streams. The constructor that takes bytes prepares
 * reading through getInput, which otherwise returns null. Writing goes through getOutput, which
 * creates the output stream on its first call. toBytes returns what has been written so far, or
 * null before getOutput was ever called. close shuts whichever streams exist and ignores IO
 * errors.
 */
package bpot.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataBuffer {
	public int type;
	private ByteArrayOutputStream outBuffer = null;
	private DataOutputStream outStream = null;
	private ByteArrayInputStream inBuffer = null;
	private DataInputStream inStream = null;

	public DataBuffer() {
	}

	public DataBuffer(int packetType) {
		type = packetType;
	}

	DataBuffer(final int packetType, final byte[] data) {
		type = packetType;
		this.inBuffer = new ByteArrayInputStream(data);
		this.inStream = new DataInputStream(this.inBuffer);
	}

	public final byte[] toBytes() {
		byte[] rtaOutput = null;
		if (outBuffer != null) {
			rtaOutput = outBuffer.toByteArray();
		}
		return rtaOutput;
	}

	public final DataInputStream getInput() {
		return inStream;
	}

	public final DataOutputStream getOutput() {
		if (outBuffer == null) {
			outBuffer = new ByteArrayOutputStream();
			outStream = new DataOutputStream(outBuffer);
		}
		return outStream;
	}

	public final void close() {
		try {
			if (this.inStream != null) {
				this.inStream.close();
			}

			if (outStream == null) {
				return;
			}

			outStream.close();
		} catch (IOException iOException) {
		}

	}
}
