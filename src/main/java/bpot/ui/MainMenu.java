/*
 * Builds a form screen with two titled input fields, a labelled choice box offering two options,
 * and soft keys. The left key runs a ShowScreenAction, the center key runs an IncrementItemAction,
 * and menuItems holds OK (submit) and Exit entries.
 */
package bpot.ui;

import java.util.Vector;

public final class MainMenu extends MessageLayout
{
	InputField headerWidget;
	InputField footerWidget;
	ChoiceBox menuList;
	Vector menuItems;
    boolean active;
	boolean closing=false;
	
	public MainMenu()
	{
		repaintNeeded = true;
				
		title = LanguageStrings.getInformation();
		headerWidget = FieldFactory.addTitledField(this, LanguageStrings.getFullName(), 0);
        footerWidget = FieldFactory.addTitledField(this, LanguageStrings.getBirthday(), 1);
        
        LabelItem genderItem = new LabelItem(LanguageStrings.getGender(),
        		gapX, contentHeight, TextRenderer.getLineHeight(), -1);
        addItem(genderItem);
        
        final String[] genderOptions = {
            "Nam", "Nữ" //Male, Female
        };
        // This local shadows the menuList field. It is added through super.addItem and then stored
        // in the field.
        ChoiceBox menuList = new ChoiceBox(genderOptions, gapX, contentHeight, width, BuddyScreen.fontHeight + 6);
        super.addItem(menuList);
        this.menuList = menuList;				
        
        // Initial focus goes to the first titled field rather than to the choice box.
        selectItem(headerWidget);
        
        this.menuItems = new Vector();
        this.menuItems.addElement(new MenuItem(LanguageStrings.getOk(), new SubmitRegisterAction(this)));
        this.menuItems.addElement(new MenuItem(LanguageStrings.getExit(), new ReturnAction(this)));
        
        leftKey = new MenuItem("Menu", new ShowScreenAction(this));
		centerKey = new MenuItem(LanguageStrings.getSelect(), new IncrementItemAction(this));		
	}
	
}
