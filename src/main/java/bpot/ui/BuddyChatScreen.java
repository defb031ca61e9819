/*
 * One chat tab. The constructor sizes a chat log and input box from the panel, takes the avatar
 * from the shared cache or asks for it, picks a ticker from the game list and wires the menu
 * entries to action objects. paint draws the panel, then the avatar and a right-to-left ticker
 * over it. handleKeys turns the send key into a vote, or into a filtered line that is sent by mode
 * and network and echoed into the log. The logos and the ticker position are static and are set
 * when the class loads.
 */
package bpot.ui;

import java.util.Vector;

import app.cleanup.ImageLoader;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One chat tab. The title holds the peer name, which is also the send target.
 */
public final class BuddyChatScreen extends Panel {

    // Chat data
    private final Vector messages;
    public ChatView chatLog;
    InputField inputBox;
    /**
     * 0 is a private chat, 1 a group channel and 2 the all channel; the mode picks the send packet
     * and the ticker indent.
     */
    private int mode;
    public String target;
    public static Image logoLeft;
    public static Image logoMiddle;
    public static Image logoRight;
    public GameInfo currentTicker;
    boolean showLogo = true;
    BuddyScreen app = BuddyScreen.getInstance();

    // Ticker and avatar
    public static int scrollX;
    public Image avatar;
    private int indent;

    static {
        // Runs cleanup when the class loads, so scrollX starts at a third of whatever screenWidth
        // is then, or 0 if the canvas does not yet exist.
        cleanup();
    }

    public BuddyChatScreen(String sender, int x, boolean y, int mode, int status) {
        new PacketSender();
        indent = 0;
        // The avatar comes from the shared cache keyed by sender. If it is absent or null, it is
        // requested, with byte 1 when y is true.
        if (BuddyScreen.cache.containsKey(sender)) {
            avatar = (Image) BuddyScreen.cache.get(sender);
        }
        // A cached null counts as absent, so the avatar is requested again; ChatProtocol fills it
        // in when the picture arrives.
        if (avatar == null) {
            PacketSender.sendRequestAvatar(y ? (byte) 1 : (byte) 0, sender);
        }
        // The title is the send target and is how ChatProtocol finds this tab again.
        title = sender;
        locked = true;
        // showClock records the network: it picks the byte sent and the nick echoed, and
        // ChatProtocol uses it to match network-1 tabs.
        showClock = y;
        this.mode = mode;

        if (y) {
            showClock = true;
        } else {
            repaintNeeded = true;
        }

        messages = new Vector();

        inputBox = new InputField();
        // Example: panelHeight 300, footerHeight 20 and fontHeight 14 give y = 257 and height 20.
        inputBox.setBounds(2, panelHeight - BuddyScreen.footerHeight - BuddyScreen.fontHeight - 9, panelWidth - 5, BuddyScreen.fontHeight + 6);

        // The chat log fills the area from (1, 1) down to just above the input box.
        chatLog = new ChatView(
                1, 1,
                panelWidth - 3, panelHeight - BuddyScreen.footerHeight - inputBox.height - 1
        );

        // BuddyScreen.mode is reset to 0 when it is past the last game, so elementAt stays in range.
        if (app.games != null && app.games.size() != 0) {
            if (BuddyScreen.mode > app.games.size() - 1) {
                BuddyScreen.mode = 0;
            }
            // A blank line goes into the log only when there is a ticker to show.
            chatLog.appendText(" ", 0);
            currentTicker = (GameInfo) app.games.elementAt(BuddyScreen.mode);
        }

        addItem(chatLog);
        addItem(inputBox);

        centerKey = new MenuItem("Chat", null);

        // Add emoticon action
        MenuItem emoticon = new MenuItem(LanguageStrings.getEmoticon(), new CloseChatAction(this));

        // Buzz action
        MenuItem buzzAction = new MenuItem("Buzz", new BuzzAction(this, y, mode));

        // Copy text to clipboard
        MenuItem copyText = new MenuItem("Copy", new CopyAction(this));

        // Paste text from clipboard
        MenuItem pasteText = new MenuItem("Paste", new PasteAction(this));

        // Close this chat tab
        MenuItem closeTab = new MenuItem(LanguageStrings.getClose(), new RefreshAction(this));

        // Add contact (Local)
        MenuItem addLocal = new MenuItem(LanguageStrings.getAddContact(), new AddContactAction(this));

        // Add contact (Y!)
        MenuItem addYM = new MenuItem("Y!" + LanguageStrings.getAddContact(), new ShowLoginAction(this));

        // Show/hide avatar
        MenuItem toExtras = new MenuItem(LanguageStrings.getShowHideAvatar(), new ToggleCommand(this));

        // Menu
        leftKey = new MenuItem("Menu", new MenuBuilder(this, y, addLocal, addYM, emoticon, toExtras, buzzAction, copyText, pasteText, closeTab));

        // The input box is selected so typing goes to it first.
        selectItem(inputBox);
    }

    public final void paint(Graphics g) {

        // Mode 0 narrows the ticker by 30 px. Example: width 240 with the clock gives 240 - 30 -
        // 20 = 190. Without the clock it gives 230.
        if (mode == 0) {
            indent = 30;
        } else {
            indent = 0;
        }
        // The panel is painted first so the avatar and ticker draw over it.
        super.paint(g);

        // Paint avatar at top-right corner
        if (avatar != null && showLogo) {
            // A white box sits behind the avatar: it starts 6 px from the right edge, and the
            // image is drawn 3 px from that edge.
            g.setColor(0xFFFFFF);
            // Example: screen width 240, tabHeight 20 and a 40x40 avatar give a box at x 194, y
            // 25, 50 wide by 43 high, with the image at x 197.
            g.fillRect(AppSettings.screenWidth - 6 - avatar.getWidth(),BuddyScreen.tabHeight + 5
                    , avatar.getWidth() + 10, avatar.getHeight()+3);
            g.drawImage(avatar, AppSettings.screenWidth - 3 - avatar.getWidth(), BuddyScreen.tabHeight + 5, 0);
        }

        // Paint ticker text scrolling from right to left
        if (currentTicker != null) {
            int tickerWidth = showClock ? AppSettings.screenWidth - indent - 20 : AppSettings.screenWidth - 10;
            g.setClip(10, BuddyScreen.tabHeight + 5, tickerWidth, 25);

            // Scroll ticker
            scrollX -= 2;
            if (scrollX + TextRenderer.getTextWidth(currentTicker.ticker) < 0) {
                scrollX = AppSettings.screenWidth;
            }

            // Draw ticker text
            g.setColor(0);
            TextUtil.drawText(g, currentTicker.title + ": " + currentTicker.ticker, scrollX, BuddyScreen.tabHeight + 5, 0);
        }
    }

    /**
     * keys is the frame's shared array, so clearing index 16 also hides the key from later
     * handlers.
     */
    public final boolean handleKeys(boolean[] keys, boolean[] heldKeys, int[] noTransition) {
        // This key sends. It is consumed so the parent does not act on it too.
        if (keys[16]) {
            keys[16] = false;

            // Handle voting if text starts with special char
            if (chatLog.getSelectedText().indexOf("\u253C") == 0 && "".equals(inputBox.getText())) {
                String vote = chatLog.getSelectedText().substring(1);
                int voteVal = Integer.parseInt(vote);
                PacketSender.sendVote(voteVal);
                return super.handleKeys(keys, heldKeys, noTransition);
            }

            // Filtered before sending. If nothing is left, nothing is sent.
            inputBox.setText(MessageFilter.filter(inputBox.getText()));
            if (inputBox.getText().equals("")) {
                // Returning false without calling super keeps the parent from acting this frame.
                return false;
            }

            // Send message based on chat mode
            if (mode == 0) {
                PacketSender.sendRename(title, inputBox.getText(), showClock ? (byte) 1 : (byte) 0);
            }
            if (mode == 1) {
                PacketSender.sendChannel(showClock ? (byte) 1 : (byte) 0, (byte) 0, title, inputBox.getText());
            }
            if (mode == 2) {
                PacketSender.sendChannel(showClock ? (byte) 1 : (byte) 0, (byte) 1, title, inputBox.getText());
            }

            // The message is echoed locally. The nick comes from contactPanel, or from the login
            // screen when showClock is set.
            if (!showClock) {
                chatLog.appendChatLine(app.contactPanel.statusText, inputBox.getText(), 0);
            } else {
                chatLog.appendChatLine(BuddyScreen.getInstance().menuScreen.nickField.getText(),
                        inputBox.getText(), 0);
            }
            chatLog.scrollToEnd();
            inputBox.setText("");
            return false;
        }
        // Held keys go to the chat log and then also to the parent.
        if (heldKeys[12]) {
            // Only one direction goes to the log per frame; 12 wins when both are held.
            chatLog.onKeyHold(12);
        } else if (heldKeys[13]) {
            chatLog.onKeyHold(13);
        }

        return super.handleKeys(keys, heldKeys, noTransition);
    }

    // Access messages vector (for external code)
    static Vector getMessages(BuddyChatScreen screen) {
        return screen.messages;
    }

    public static void cleanup() {
        logoLeft = logoMiddle = logoRight = null;
        try {
            // load already gives null on IOException. The catch covers other exceptions, which
            // leave any logos not yet loaded as null.
            logoLeft = ImageLoader.load("/logo1.png", -61, 0);
            logoMiddle = ImageLoader.load("/logo2.png", -61, 0);
            logoRight = ImageLoader.load("/logo3.png", -61, 0);
        } catch (Exception e) {}
        // Static, so all chat tabs share one ticker position. It starts a third of the way across.
        scrollX = AppSettings.screenWidth/3;
    }
}
