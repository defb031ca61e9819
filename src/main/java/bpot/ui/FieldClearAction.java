package bpot.ui;

final class FieldClearAction implements Action {

    private ChatScreen2 form;

    FieldClearAction(ChatScreen2 theForm) {
        this.form = theForm;
    }

    public final void execute() {
        form.clear();
    }

}
