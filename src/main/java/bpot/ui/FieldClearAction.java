/*
 * Action that clears the InputField it was given at construction each time it is executed.
 */
package bpot.ui;

final class FieldClearAction implements Action {

    private InputField form;

    FieldClearAction(InputField theForm) {
        this.form = theForm;
    }

    public final void execute() {
        form.clear();
    }

}
