package bpot.ui;

import java.util.Vector;

/**
 * A named group of ChatMessage entries.
 */
public final class ContactGroup {

	private String name;
	public Vector entries;
	public int sortKey;

	public ContactGroup(String name) {
		this.name = name;
		this.entries = new Vector();
	}

	public final void addEntry(ChatMessage entry) {
		this.entries.addElement(entry);
	}

	public final int countOnline() {
		int count = 0;
		for (int i = 0; i < this.entries.size(); i++) {
			// Kinds 1, 3 and 4 count as online. Per typeLabel, 1 is online and 3 is busy.
			if (((ChatMessage) (this.entries.elementAt(i))).kind == 1
					|| ((ChatMessage) (this.entries.elementAt(i))).kind == 3
					|| ((ChatMessage) (this.entries.elementAt(i))).kind == 4) {
				count++;
			}
		}
		return count;
	}

	public final void updateEntry(String id, int x, int y, String label, boolean activated) {
		// Scans from the end and stops at the first match, so the last matching entry wins. When
		// activated, it matches by sender, otherwise by order; either way it sets kind and status.
		for (int i = this.entries.size() - 1; i >= 0; i--) {
			if (activated) {
				if (((ChatMessage) (this.entries.elementAt(i))).sender.equals(id)) {
					((ChatMessage) (this.entries.elementAt(i))).kind = y;
					((ChatMessage) (this.entries.elementAt(i))).status = label;
					return;
				}
			} else if (((ChatMessage) (this.entries.elementAt(i))).order == x) {
				((ChatMessage) (this.entries.elementAt(i))).kind = y;
				((ChatMessage) (this.entries.elementAt(i))).status = label;
				return;
			}
		}
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
