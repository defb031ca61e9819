/*
 * Simulates a pointer press on the given panel one pixel inside the input field's top-left corner.
 */
package bpot.ui;

final class CursorMoveCommand implements Action
{

	CursorMoveCommand(YahooLoginScreen loginscreen, Panel panel, InputField speedsetting)
	{
		cursor = panel;
		widget = speedsetting;
	}

	public final void execute()
	{
		cursor.pointerPressed(widget.x + 1, widget.y + 1);
	}

	private final Panel cursor;
	private final InputField widget;
}
