/*
 * Maps choice index 0, 1 or 2 to login step 1, 2 or 3, and any other index leaves the step
 * unchanged.
 */
package bpot.ui;

final class StatusCommand implements Action
{

	StatusCommand(YahooLoginScreen loginscreen, ChoiceBox choicebox)
	{
		options = choicebox;
	}

	public final void execute()
	{
		if(options.index == 0)
			YahooLoginScreen.loginStep = 1;
		else
		if(options.index == 1)
			YahooLoginScreen.loginStep = 2;
		else
		if(options.index == 2)
			YahooLoginScreen.loginStep = 3;
	}

	private final ChoiceBox options;
}
