/*
 * Yahoo tab that shows a login form first and then, after login, a contact list with a
 * quick-search filter; connect leads back to the form. Both faces clear the shared item list,
 * rebuild it and rebind the soft keys. loggedIn decides whether the logo is drawn and whether
 * typing opens the search field. Adding a friend, renaming and status each open as a separate
 * Panel tab whose keys call back into this screen. The static loginStep and logo image are reset
 * by cleanup, which the class initializer also runs.
 */
package bpot.ui;

import java.util.Vector;

import app.cleanup.ImageLoader;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One tab with two faces: the Yahoo login form built by scrollToSelected, then the buddy list
 * built by buildBuddyList. The loggedIn field tells which one is showing.
 */
public final class YahooLoginScreen extends MessageLayout {

    // Widgets
    private LabelItem titleLabel;           // "Yahoo" title
    private LabelItem nickLabel;            // Password label
    private LabelItem passLabel;            // Status label
    public InputField nickField;         // Nick input
    InputField passField;        // Password input
    ChoiceBox loginChoice;      // Status/mode selector
    /**
     * Null until buildBuddyList runs; showGroupEditor, showBuddyInfo and the quick search all
     * dereference it.
     */
    public ContactList buddyList;
    /**
     * The nick field's text taken at login; connect saves the buddies under it.
     */
    public String savedNick;

    // State
    private boolean loggedIn;               // Has user logged in?
    /**
     * Set when inputField is added and cleared when it is removed, in handleKeys and connect.
     */
    private boolean inputActive;            // Is input field active?

    /**
     * url of the contact selected when showBuddyInfo opened its form.
     */
    public String selectedName;
    /**
     * Holds findLastGroupName's result, set by showBuddyInfo.
     */
    public String selectedStatus;
    /**
     * Static, so every instance shares it. scrollToSelected sets it to 1 when the status choice is
     * at index 0 and to 2 otherwise, and showStatusMenu maps 1, 2 and 3 back to choice index 0, 1
     * and 2.
     */
    public static int loginStep;
    /**
     * Replaced by a new empty vector on every buildBuddyList.
     */
    Vector buddies;
    public String pendingText;
    /**
     * One instance for the screen's lifetime; it is added to and removed from the item list rather
     * than rebuilt.
     */
    private InputField inputField;   // Quick input field

    // YM Logo
    private static Image logoImage;

    static {
        // Runs cleanup when the class loads, so loginStep starts at 0 and the logo is loaded once.
        cleanup();
    }

    /**
     * Builds the quick-search field here, but it is only added to the screen when typing starts in
     * handleKeys.
     */
    public YahooLoginScreen() {
        showClock = true;
        title = "Yahoo";
        // locked is set here and again in buildBuddyList and showBuddyInfo; this class never
        // clears it.
        locked = true;

        inputField = new InputField();
        inputField.editable = true;
        // Placed just above the footer. Example: panelHeight 300, footerHeight 20 and fontHeight
        // 14 give y = 255 and height 20, so the bottom edge is at 275.
        inputField.setBounds(0, Panel.panelHeight - BuddyScreen.footerHeight - BuddyScreen.fontHeight - 11,
                Panel.panelWidth - 6, BuddyScreen.fontHeight + 6);

        // The constructor always opens on the login face.
        scrollToSelected();
    }

    //=========================================================================
    // Switch to the yahoo login UI.
    //=========================================================================
    public final void scrollToSelected() {
        // Any exception is only printed, and the screen keeps whatever was built before it.
        try {
            // Cleared first so paintHeader shows the logo and handleKeys ignores typing while the
            // form is up.
            loggedIn = false;

            // Width for login controls
            int fw = AppSettings.screenWidth - 30;
            // After these two lines fw is 100..150 or exactly 180, never 151..179. Example: width
            // 240 gives 210, clamped to 180, so fx = 30. Width 120 gives 90, raised to 100, so fx
            // = 10.
            if (fw > 150) fw = 180;
            if (fw < 100) fw = 100;
            int fx = (AppSettings.screenWidth - fw) >> 1;

            int ly = 0;
            // Height 220 exactly takes this branch. The top offsets are 20 (up to 220), 35
            // (221..299) and 90 (300 and up). The 90 leaves room for the logo that paintHeader
            // draws only at 300 and up.
            if (AppSettings.screenHeight <= 220) {
                ly = 20;  // Small screen
            } else if (AppSettings.screenHeight >= 220 && AppSettings.screenHeight < 300) {
                ly = 35;  // Medium screen
            } else {
                ly = 90; // Large screen
            }

            // Title label
            titleLabel = new LabelItem("Yahoo " + LanguageStrings.getNick(),
                    fx, ly, BuddyScreen.fontHeight);
            // Labels get 1 px below them and the nick field 2 px.
            ly += titleLabel.height + 1;

            // Nick field (editable)
            nickField = new InputField();
            // Every field and choice on this form is fw wide and fontHeight + 6 high.
            nickField.setBounds(fx, ly, fw, BuddyScreen.fontHeight + 6);
            nickField.editable = true;
            ly += nickField.height + 2;

            // Password label
            nickLabel = new LabelItem(LanguageStrings.getPassword(), fx, ly, BuddyScreen.fontHeight);
            ly += nickLabel.height + 1;

            // Password field
            passField = new InputField();
            passField.setInputMode(2);
            passField.setBounds(fx, ly, fw, BuddyScreen.fontHeight + 6);
            passField.editable = true;
            ly += nickLabel.height + 15;

            // Status label
            passLabel = new LabelItem(LanguageStrings.getStatus(), fx, ly, BuddyScreen.fontHeight);
            ly += passLabel.height + 1;

            // Status dropdown (Available / Invisible)
            loginChoice = new ChoiceBox(
                    new String[]{LanguageStrings.getAvailable(), LanguageStrings.getInvisible()},
                    fx, ly, fw, BuddyScreen.fontHeight + 6);

            // Build UI
            items.removeAllElements();
            // The item list was emptied just above, so a rebuild from connect() does not stack a
            // second set of widgets.
            addItem(titleLabel);
            // Add order is both the paint order and the order up and down walk through.
            addItem(nickField);
            addItem(nickLabel);
            addItem(passField);
            addItem(passLabel);
            addItem(loginChoice);

            // Index 0 (Available) gives step 1. Any other index gives step 2.
            loginStep = 2;
            if (loginChoice.index == 0) {
                loginStep = 1;
            }

            // Set up status change listener
            loginChoice.listener = new SettingToggleAction(this);

            // Load saved nick
            if (Storage.readString("nickyahoo") != null) {
                // A missing stored value (null) takes the else branch, so the field gets empty
                // text rather than null.
                nickField.setText(Storage.readString("nickyahoo"));
            } else {
                nickField.setText("");
            }

            // Load saved password
            if (Storage.readString("passyahoo") != null) {
                passField.setText(Storage.readString("passyahoo"));
            } else {
                passField.setText("");
            }

            // Focus starts on the nick field, so typing goes there first.
            nickField.focusable = true;
            selectItem(nickField);

            // Menu: Login, Exit
            Vector menuItems = new Vector();
            // Login and Exit are reached only through the left key's popup; the centre key gets
            // AdvanceCursorAction.
            menuItems.addElement(new MenuItem(LanguageStrings.getLogin(), new LoginCommand(this)));
            menuItems.addElement(new MenuItem(LanguageStrings.getExit(), new ChatLaunchCommand(this)));

            leftKey = new MenuItem("Menu", new ShowGroupAction(this, menuItems));
            centerKey = new MenuItem(LanguageStrings.getSelect(), new AdvanceCursorAction(this));
        } catch (Exception e) {
            // Errors are only printed.
            e.printStackTrace();
        }
    }

    //=========================================================================
    // Switch from login screen to buddy list.
    //=========================================================================
    public final void buildBuddyList() {
        // Replaces this tab's content with a contact list that fills the panel. On an exception
        // the screen stays as far as it got.
        try {
            // Store nick for save
            savedNick = nickField.getText();

            // Show buddy list
            loggedIn = true;
            // With loggedIn set, paintHeader skips the logo and handleKeys lets typed keys open
            // the quick search.
            locked = true;
            // The login softkeys are cleared first, so none of them stays bound if building fails
            // further down.
            centerKey = null;
            leftKey = null;
            rightKey = null;

            Vector groupList = new Vector();
            buddies = new Vector();

            // Inset 1 px from the top-left corner and 3 px narrower than the panel. It stops above
            // the footer.
            buddyList = new ContactList(1, 1,

                    Panel.panelWidth - 3, Panel.panelHeight - 3 - BuddyScreen.footerHeight, true);
            buddyList.groupMode = true;
            // True whenever the login status choice was not at index 0.
            buddyList.useAltFont = loginChoice.index != 0;

            // Add contact item
            MenuItem addItem1 = new MenuItem(LanguageStrings.getAddContact(), new ClearTextAction(this));

            // Build screen
            items.removeAllElements();
            // The contact list becomes the only item and takes focus, so up, down and fire reach
            // it.
            addItem(buddyList);
            selectItem(buddyList);

            // Menu items
            MenuItem deleteItem = new MenuItem(LanguageStrings.getDelete(), new OpenRecordAction(this));
            MenuItem hideItem = new MenuItem(LanguageStrings.getShowHideOffline(), new ToggleFlag(this));
            MenuItem changeGroupItem = new MenuItem(LanguageStrings.getChatToGroup(), new OpenSelected(this));
            MenuItem closeGroupItem = new MenuItem(LanguageStrings.getChatToAll(), new OpenItem(this));
            MenuItem changeNameItem = new MenuItem(LanguageStrings.getChangeGroupName(), new PerformIfEnabled(this));
            MenuItem closeAllItem = new MenuItem(LanguageStrings.getCloseAllGroups(), new RefreshDisplay(this));

            // Function submenu
            MenuItem funcItem = new MenuItem(LanguageStrings.getFunction(), new ShowItemMenu(this,
                    hideItem, changeGroupItem, closeGroupItem, changeNameItem, closeAllItem));

            MenuItem statusItem = new MenuItem(LanguageStrings.getStatus(), new CheckAndHandle(this));
            MenuItem exitItem = new MenuItem(LanguageStrings.getExit(), new ConfirmRequest(this));

            // Top menu order is add contact, delete, status, function; Exit sits alone on the
            // right key and runs ConfirmRequest.
            leftKey = new MenuItem("Menu", new BuildActionMenu(this, addItem1, deleteItem, statusItem, funcItem));
            rightKey = exitItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //=========================================================================
    // Leave the buddy list and return to the login screen.
    //=========================================================================
    public final void connect() {
        // Order matters: the buddies are saved under savedNick, captured in buildBuddyList, before
        // scrollToSelected replaces nickField.
        PacketSender.sendMode((byte)1);
        // Other tabs are closed before the buddies are saved.
        BuddyScreen.getInstance().closeDisconnectedTabs();
        BuddyScreen.getInstance().saveYahooBuddies(savedNick);
        // Remove old buddy list, and the quick search field with it
        removeItem(buddyList);
        // removeItem does nothing for a widget that is not listed, so this is fine when the quick
        // search was never opened.
        removeItem(inputField);
        // Cleared together with the removal above, so the next typed key can open the search
        // again.
        inputActive = false;
        // Rebuild from login screen
        scrollToSelected();
    }

    //=========================================================================
    // Add-friend dialog with group selection.
    //=========================================================================
    public final void showGroupEditor(String nickName) {
        // Panel title
        Panel form = new Panel();
        // Opens as a separate tab. buddyList must already exist, because it is dereferenced below.
        form.title = LanguageStrings.getAddFriend();
        form.showClock = true;
        form.locked = true;

        // Calculate controls
        int fw = AppSettings.screenWidth - 30;
        if (fw > 150) fw = 180;
        if (fw < 100) fw = 100;
        // Same clamp as the login form. Example: 176 wide gives fw 146 and fx 15.
        int fx = (AppSettings.screenWidth - fw) >> 1;
        int fy = 0;

        // "Nick Name:" label
        LabelItem nameLabel = new LabelItem(LanguageStrings.getAddNick(), fx, 10, BuddyScreen.fontHeight);
        // The label sits at y 10 and the field 1 px below it. Example: a label 14 px high gives fy
        // = 25.
        fy = 10 + (nameLabel.height + 1);

        // Nick input field
        InputField nickField = new InputField();
        nickField.setBounds(fx, fy, fw, BuddyScreen.fontHeight + 6);
        // The given nick prefills the field, and focus starts here at the end.
        nickField.setText(nickName);
        // Layout example with fontHeight and label heights of 14: nick field 25 to 45, group label
        // at 50, group field at 65, choose label at 90, choice at 105.
        fy = fy + nickField.height + 5;

        // "Group:" label
        LabelItem groupLabel = new LabelItem(LanguageStrings.getToNewGroup(), fx, fy, BuddyScreen.fontHeight);
        fy = fy + groupLabel.height + 1;

        // Group input field
        InputField groupField = new InputField();
        groupField.setBounds(fx, fy, fw, BuddyScreen.fontHeight + 6);

        // Default group name: use last group or "Friends"
        String defaultGroup = (buddyList.rows == null) ? "" : buddyList.findLastGroupName();
        groupField.setText(defaultGroup);
        // An empty default, from no groups or an empty last name, falls back to "Friends" in the
        // text field only.
        if (groupField.getText().equals("")) groupField.setText("Friends");
        fy = fy + groupField.height + 5;

        // "or choose already existing:" label
        LabelItem chooseLabel = new LabelItem(LanguageStrings.getOrAlreadyExists(), fx, fy, BuddyScreen.fontHeight);
        fy = fy + chooseLabel.height + 1;

        // Group selector dropdown
        ChoiceBox groupChoice = new ChoiceBox(
                buddyList.getGroupNames(), fx, fy, fw, BuddyScreen.fontHeight + 6);
        // Selects by defaultGroup as read, before the "Friends" fallback was applied to the text
        // field.
        groupChoice.select(defaultGroup);
        // The listener gets both the group field and the choice.
        groupChoice.listener = new GroupChoiceListener(this, groupField, groupChoice);

        // Add to form
        form.addItem(nameLabel);
        form.addItem(nickField);
        form.addItem(groupLabel);
        form.addItem(groupField);
        form.addItem(chooseLabel);
        form.addItem(groupChoice);
        form.selectItem(nickField);

        // Menu
        Vector menuItems = new Vector();
        // OK submits the nick field, group field and form through SubmitForm, and Close runs
        // ResetAndReturn on the form; both sit behind the left key's popup.
        menuItems.addElement(new MenuItem(LanguageStrings.getOk(), new SubmitForm(this, nickField, groupField, form)));
        menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new ResetAndReturn(this, form)));
        form.leftKey = new MenuItem("Menu", new ShowVectorAction(this, menuItems));
        // The centre key gets MoveCursorBackward with the form.
        form.centerKey = new MenuItem(LanguageStrings.getSelect(), new MoveCursorBackward(this, form));

        // Show form
        BuddyScreen.getInstance().addTab(form);
        BuddyScreen.getInstance().selectLastTab();
    }

    //=========================================================================
    // Buddy info dialog - view and change friend name.
    //=========================================================================
    public final void showBuddyInfo() {
        // Needs a selected contact. The name is kept on this screen for the confirm action.
        selectedName = buddyList.getSelected().url;
        // This screen, not the new form, is marked locked.
        locked = true;

        // Panel title
        Panel form = new Panel();
        form.title = LanguageStrings.getChangeName();
        form.showClock = true;

        // Calculate controls
        int fw = AppSettings.screenWidth - 30;
        if (fw > 150) fw = 180;
        if (fw < 100) fw = 100;
        // Example: 200 wide gives 170, clamped to 180, so fx 10.
        int fx = (AppSettings.screenWidth - fw) >> 1;
        int fy = 0;

        // "Change name:" + current name
        LabelItem nameLabel = new LabelItem(LanguageStrings.getChangeGroupName() + selectedName,
                fx, 10, BuddyScreen.fontHeight);
        // 5 px under the name label. Example: a 14 px label puts the group label at 29 and, with
        // another 14 px, the field at 44.
        fy = 10 + (nameLabel.height + 5);

        // "Join group:" label
        LabelItem groupLabel = new LabelItem(LanguageStrings.getJoinGroup(), fx, fy, BuddyScreen.fontHeight);
        fy = fy + groupLabel.height + 1;

        // Current group
        selectedStatus = buddyList.findLastGroupName();

        // New name input field
        InputField nameField = new InputField();
        // No text is set on this field.
        nameField.setBounds(fx, fy, fw, BuddyScreen.fontHeight + 6);

        // Add to form
        form.addItem(nameLabel);
        form.addItem(groupLabel);
        form.addItem(nameField);
        form.selectItem(nameField);

        // Menu
        Vector menuItems = new Vector();
        // ConfirmAction gets the name field and the form, and BackAction the form; both sit behind
        // the left key's popup.
        menuItems.addElement(new MenuItem(LanguageStrings.getOk(), new ConfirmAction(this, nameField, form)));
        menuItems.addElement(new MenuItem(LanguageStrings.getClose(), new BackAction(this, form)));
        form.leftKey = new MenuItem("Menu", new ShowYahooRenameGroupMenuAction(this, menuItems));
        // The centre key gets CursorMoveCommand with the form and the field.
        form.centerKey = new MenuItem(LanguageStrings.getSelect(), new CursorMoveCommand(this, form, nameField));

        // Show form
        BuddyScreen.getInstance().addTab(form);
        BuddyScreen.getInstance().selectLastTab();
    }

    //=========================================================================
    // Show status form.
    //=========================================================================
    public final void showStatusMenu() {
        // Unlike ShowTeamStatusFormAction, this does not look for an existing status tab, so each
        // call adds another tab.
        Panel form = new Panel();
        form.title = LanguageStrings.getStatus();
        form.showClock = true;

        // Calculate controls
        int fw = AppSettings.screenWidth - 30;
        if (fw > 150) fw = 180;
        if (fw < 100) fw = 100;
        // Example: 320 wide gives fw 180 and fx 70.
        int fx = (AppSettings.screenWidth - fw) >> 1;
        int fy = 0;

        // Status message label
        LabelItem msgLabel = new LabelItem(LanguageStrings.getStatusString(), fx, 10, BuddyScreen.fontHeight);
        fy = 10 + (msgLabel.height + 1);

        // Message input field
        InputField msgField = new InputField();
        msgField.setBounds(fx, fy, fw, BuddyScreen.fontHeight + 6);
        // Text is capped at 255 characters.
        msgField.setMaxLength(255);
        msgField.setText(null);
        // 10 px gap below the field before the Status label.
        fy = fy + msgField.height + 10;

        // "Status:" label
        LabelItem statusLabel = new LabelItem(LanguageStrings.getStatus(), fx, fy, BuddyScreen.fontHeight);
        fy = fy + statusLabel.height + 1;

        // Status selector dropdown
        ChoiceBox statusChoice = new ChoiceBox(
                new String[]{LanguageStrings.getAvailable(), LanguageStrings.getInvisible(), LanguageStrings.getBusy()},
                fx, fy, fw, BuddyScreen.fontHeight + 6);

        // Set current status
        System.out.println("My status 1= " + loginStep);
        // Values 1, 2 and 3 select Available, Invisible and Busy. Any other value leaves the
        // choice at its initial index.
        if (loginStep == 1) {
            statusChoice.index = 0;
        }
        if (loginStep == 2) {
            statusChoice.index = 1;
        }
        if (loginStep == 3) {
            statusChoice.index = 2;
        }

        // StatusCommand gets the choice; MenuCommand on the left key gets the choice, the field
        // and the form.
        statusChoice.listener = new StatusCommand(this, statusChoice);

        // Add to form
        form.addItem(msgLabel);
        form.addItem(msgField);
        form.addItem(statusLabel);
        form.addItem(statusChoice);
        // Focus starts on the message field.
        form.selectItem(msgField);

        // Menu
        form.leftKey = new MenuItem("Menu", new MenuCommand(this, statusChoice, msgField, form));
        form.centerKey = new MenuItem(LanguageStrings.getSelect(), new MoveCursorForward(this, form));

        // Show form
        BuddyScreen.getInstance().addTab(form);
        BuddyScreen.getInstance().selectLastTab();
    }


    //=========================================================================
    // Custom header painting - shows YM logo when not logged in.
    //=========================================================================
    public final void paintHeader(Graphics g) {
        // Show YM logo if not logged in and screen tall enough
        if (AppSettings.screenHeight >= 300 && !loggedIn) {
            // Drawn before super.paintHeader, so header content paints over the logo where the two
            // overlap.
            g.drawImage(logoImage, AppSettings.screenWidth / 2, BuddyScreen.tabHeight + 12,
                    Graphics.HCENTER | Graphics.TOP);
        }
        super.paintHeader(g);
    }

    //=========================================================================
    // Handle key input - with quick search support.
    //=========================================================================
    public final boolean handleKeys(boolean[] pressed, boolean[] held, int[] mouseInfo) {
        // Start input mode if any printable key pressed (and logged in)
        if (mouseInfo[0] > 32 && !inputActive && loggedIn) {
            // Starts quick search only on the buddy list, and only once: inputActive stops the
            // field from being added again.
            inputField.setText("");
            addItem(inputField);
            selectItem(inputField);
            inputActive = true;
        }

        String oldText = "";
        if (inputActive) {

            // Pass navigation keys to contact list while typing
            if (pressed[12]) {
                // These keys are consumed here so the parent does not also act on them. The list
                // handles them while the field keeps focus.
                pressed[12] = false;
                buddyList.handleKey(12);

            } else if (pressed[13]) {
                pressed[13] = false;
                buddyList.handleKey(13);

            } else if (pressed[16]) {
                pressed[16] = false;
                buddyList.handleKey(16);
            }

            // Captured before the parent edits the text, so the filter below runs only on a real
            // change.
            oldText = inputField.getText();
        }

        // Handle by parent
        super.handleKeys(pressed, held, mouseInfo);

        // Update filter
        if (inputActive) {
            // Exit input mode if empty
            if (inputField.getText().equals("")) {
                // Focus moves to the list before the field is removed.
                selectItem(buddyList);
                removeItem(inputField);
                inputActive = false;
            }

            // Filter contacts
            if (!inputField.getText().equals(oldText)) {
                // Also runs when the text has just become empty, which passes "" to the filter.
                buddyList.setFilter(inputField.getText());
            }
        }

        // Always true, so the caller sees every key as handled.
        return true;
    }

    public static void cleanup() {
        // 0 matches none of the values showStatusMenu maps, so its choice keeps its starting index
        // until the login form sets loginStep again.
        loginStep = 0;
        logoImage = null;
        try {
            // Loaded once per class. A failed load is swallowed and leaves logoImage null.
            logoImage = ImageLoader.load("/ym.png", -61, 0);
        } catch (Exception e) {}
    }
}
