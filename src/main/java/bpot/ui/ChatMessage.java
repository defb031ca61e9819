/*
 * Holds one contact or message record in public fields that the constructor fills, and maps
 * numeric status codes to localized phrases.
 */
package bpot.ui;

public final class ChatMessage {

	public String sender;
	public String group;
	public int timestamp;
	public String text;
	public int kind;
	public String status;
	public int order;
	public byte priority;
	public int index;

	public ChatMessage() {
	}

	/**
	 * Code 1 means online, 0 and 2 mean offline, 3 means busy, and any other code gives null.
	 */
	public static String typeLabel(int type) {
		if (type == 1) {
			return LanguageStrings.getIsNowOnline();
		} else if (type == 0 || type == 2) {
			return LanguageStrings.getIsNowOffline();
		} else if (type == 3) {
			return LanguageStrings.getIsBusy();
		} else {
			return null;
		}
	}

	/**
	 * The name argument is stored in sender.
	 */
	public ChatMessage(int timestamp, String group, String name, String text, int kind, String status, int index, int order, byte priority) {
		this.sender = name;
		this.text = text;
		this.kind = kind;
		this.status = status;
		this.index = index;
		this.order = order;
		this.timestamp = timestamp;
		this.group = group;
		this.priority = priority;
	}
}
