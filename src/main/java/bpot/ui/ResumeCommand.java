/*
 * Closes the panel without sending anything by selecting tab 1 and removing the panel's tab.
 */
package bpot.ui;

final class ResumeCommand implements Action
{

	ResumeCommand(MenuCommand menucommand, Panel panel)
	{
		cursor = panel;
	}

	public final void execute()
	{
		BuddyScreen.getInstance().selectTab(1);
		BuddyScreen.getInstance().removeTab(cursor);
	}

	private final Panel cursor;
}
