/*
 * Applies the chosen option to the buddy list's font, sends the trimmed field text with the
 * current login step, then switches to tab 1 and removes the panel's tab.
 */
package bpot.ui;


final class ReportCommand implements Action
 {

 	ReportCommand(MenuCommand menucommand, ChoiceBox choicebox, InputField speedsetting, Panel panel)
 	{
 		menu = menucommand;
 		options = choicebox;
 		titleWidget = speedsetting;
 		cursor = panel;
 	}

 	public final void execute()
 	{
 		// Index 1, or any index above 2, turns the alternate font on, while 0 and 2 turn it off.
 		menu.owner.buddyList.useAltFont = options.index != 0 && options.index != 2;
 		System.out.println((new StringBuffer("My status2 = ")).append(YahooLoginScreen.loginStep).append(" ").append(titleWidget.getValue().trim()).toString());
 		
		PacketSender.sendAction((byte)1, (byte)YahooLoginScreen.loginStep, titleWidget.getValue().trim());

 		BuddyScreen.getInstance().selectTab(1);
 		BuddyScreen.getInstance().removeTab(cursor);
 	}
	
	private MenuCommand menu;
 	private final ChoiceBox options;
 	private final InputField titleWidget;
 	private final Panel cursor;
 }
