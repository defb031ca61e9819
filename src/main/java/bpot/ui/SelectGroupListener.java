package bpot.ui;

final class SelectGroupListener implements Action {
   private final ChatScreen2 field;
   private final ChoiceBox choice;

   SelectGroupListener(LoginScreen2 owner, ChatScreen2 field, ChoiceBox choice) {
      this.field = field;
      this.choice = choice;
   }

   public final void execute() {
      // Copies the picked group name into the group text field.
      this.field.setText(this.choice.getSelected());
   }
}
