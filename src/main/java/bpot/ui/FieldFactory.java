package bpot.ui;

public final class FieldFactory {

    //=========================================================================
    // Create a labeled input field in a form layout.
    // Adds a label above the field and returns the field for reference.
    //=========================================================================
    public static InputField addTitledField(MessageLayout layout, String labelText, int inputMode) {
        // Add label
        LabelItem label = new LabelItem(labelText, layout.gapX, layout.contentHeight, TextRenderer.getLineHeight(), -1);
        // Both items take y from layout.contentHeight. The field reads it after the label has been
        // added.
        layout.addItem(label);

        // Add input field below label
        InputField field = new InputField();
        // The field is one text line high plus 6 px.
        field.setBounds(layout.gapX, layout.contentHeight, layout.width, TextRenderer.getLineHeight() + 6);
        field.setInputMode(inputMode);
        layout.addItem(field);

        return field;
    }
}
