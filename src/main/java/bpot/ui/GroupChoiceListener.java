/*
 * Action that copies a choice box's selected entry into a text field; setText then turns null into
 * empty text and cuts long entries to the field's maxLength.
 */
package bpot.ui;

/**
 * The listener of every group choice that has a group text field beside it, on either tab.
 */
final class GroupChoiceListener implements Action {
   private final InputField field;
   private final ChoiceBox choice;

   GroupChoiceListener(Object owner, InputField field, ChoiceBox choice) {
      this.field = field;
      this.choice = choice;
   }

   public final void execute() {
      // Copies the picked group name into the group text field.
      this.field.setText(this.choice.getSelected());
   }
}
