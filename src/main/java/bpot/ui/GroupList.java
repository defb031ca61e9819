/*
 * Keeps contact groups in a Vector, where each ContactGroup holds ChatMessage entries matched by
 * sender. Every lookup scans from the last group to the first, so when two groups share a name the
 * later one is found. Exact-name methods differ from findGroupName and renameGroup, which ignore
 * case.
 */
package bpot.ui;

import java.util.Vector;

public final class GroupList {

	public Vector groups = new Vector();

	public final boolean contains(String sender) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group = (ContactGroup) this.groups.elementAt(i);

			for (int j = group.entries.size() - 1; j >= 0; --j) {
				ChatMessage entry = (ChatMessage) group.entries.elementAt(j);
				if (entry.sender.equals(sender)) {
					return true;
				}
			}
		}

		return false;
	}

	public final boolean hasGroup(String name) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			if (name.equals(((ContactGroup) this.groups.elementAt(i))
					.getName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Appends without checking for an existing name, so duplicate names can occur.
	 */
	public final void addGroup(String name) {
		this.groups.addElement(new ContactGroup(name));
	}

	/**
	 * Adds the entry to the matching group, or else creates that group at the end; moving an entry
	 * to an unknown target therefore creates the target.
	 */
	public final void addItem(String name, ChatMessage entry) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			if (((ContactGroup) this.groups.elementAt(i)).getName().equals(
					name)) {
				((ContactGroup) this.groups.elementAt(i)).addEntry(entry);
				return;
			}
		}

		ContactGroup group = new ContactGroup(name);
		group.addEntry(entry);
		this.groups.addElement(group);
	}

	/**
	 * A missing name leaves everything unchanged.
	 */
	public final void setGroupValue(String name, int value) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group;
			if ((group = (ContactGroup) this.groups.elementAt(i)).getName()
					.equals(name)) {
				group.sortKey = value;
				return;
			}
		}

	}

	/**
	 * The inner break stops after one match per group, so one entry with that sender is removed
	 * from every group holding one. moved ends up as the entry from the lowest-index group, and
	 * only that entry is re-added under targetName. No match changes nothing.
	 */
	public final void moveItem(String sender, String targetName) {
		ChatMessage moved = null;

		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group = (ContactGroup) this.groups.elementAt(i);

			for (int j = group.entries.size() - 1; j >= 0; --j) {
				ChatMessage entry;
				if ((entry = (ChatMessage) group.entries.elementAt(j)).sender
						.equals(sender)) {
					moved = entry;
					group.entries.removeElementAt(j);
					break;
				}
			}
		}

		if (moved != null) {
			this.addItem(targetName, moved);
		}
	}

	public final ContactGroup findGroup(String name) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group;
			if ((group = (ContactGroup) this.groups.elementAt(i)).getName()
					.equals(name)) {
				return group;
			}
		}

		return null;
	}

	/**
	 * Returns the stored spelling: asking for "friends" finds a group named "Friends" and returns
	 * "Friends".
	 */
	public final String findGroupName(String name) {
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group;
			if ((group = (ContactGroup) this.groups.elementAt(i)).getName()
					.toLowerCase().equals(name.toLowerCase())) {
				return group.getName();
			}
		}

		return null;
	}

	public final void renameGroup(String oldName, String newName) {
		// There is no early return, so every case-insensitive match is renamed.
		for (int i = this.groups.size() - 1; i >= 0; --i) {
			ContactGroup group;
			if ((group = (ContactGroup) this.groups.elementAt(i)).getName()
					.toLowerCase().equals(oldName.toLowerCase())) {
				group.setName(newName);
			}
		}

	}
}
