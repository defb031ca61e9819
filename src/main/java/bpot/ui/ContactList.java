/*
 * Shows a scrollable contact list built from a GroupList. rebuildItems flattens the groups into
 * rows: one header row per group, followed by that group's contact rows unless the group is
 * collapsed, with compact mode and a text filter removing more. paint draws those rows with icons,
 * a highlighted selection that may take two lines, and a status text that slides sideways, while
 * update eases scrollOffset toward scrollTarget on every tick. Keys and pointer events move
 * selectedRow or scrollTarget, and activateSelected either opens or focuses a chat tab through
 * BuddyScreen or toggles a group and rebuilds. rebuildItems has to run before paint, the pointer
 * handlers and the lookup methods, because they index rows directly.
 */
package bpot.ui;

import java.io.IOException;
import java.util.Vector;

import app.cleanup.ImageLoader;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ContactList extends Widget {

    /**
     * Indexed by the icon index worked out in paint; the constructor also reads entry 0 to set a
     * minimum row height, so that image must have loaded.
     */
    private static Image[] statusIcons;
    private static Image[] groupIcons;
    private static Image[] chatIcons;
    private static Image blogIcon;
    public GroupList groups;
    /**
     * Flattened display list of MessageInfo rows; rebuildItems replaces it as a whole, and the
     * remove and update methods patch it in place when compact mode is off.
     */
    public Vector rows;
    public boolean groupMode;
    /**
     * When true, rebuildItems leaves out contacts whose count is 0 or 2, and the mutators rebuild
     * the rows instead of patching them.
     */
    public boolean compactList = false;
    public boolean hasPendingChange;
    private String filterText;
    private boolean filterActive;
    /**
     * scrollTarget is where the view should end up; update moves scrollOffset toward it, and
     * scrollFraction carries the sub-pixel remainder between ticks.
     */
    private int scrollTarget;
    private int scrollVelocity;
    private int scrollFraction;
    private int scrollOffset;
    /**
     * Largest allowed scrollOffset, set by rebuildItems from the row count and used to clamp both
     * drag and easing.
     */
    private int scrollMax;
    /**
     * Counts hold events between repeats; handleKey resets it to 0.
     */
    private int keyRepeat;
    private String[] wrappedLines;
    /**
     * Horizontal shift of the selected row's status text. It is static, so every instance shares
     * it, and it is zeroed whenever key 12 or 13 moves the selection.
     */
    public static int dialogOffset = 0;
    /**
     * Direction of that shift: true makes the text move left by one pixel per paint.
     */
    private boolean dialogReverse = true;
    /**
     * Height of one row in pixels, never less than the status icon height; the selected contact
     * row may be drawn twice this tall.
     */
    private int rowHeight;
    private final int lineHeight;
    /**
     * Index of the first row paint draws; paint draws visibleRows + 1 rows starting here.
     */
    private int firstVisible;
    private int visibleRows;
    /**
     * Index into rows of the highlighted row, or -1 when the list is empty.
     */
    private int selectedRow;
    /**
     * Right soft action used while a contact row is selected; groupAction takes its place when a
     * header row is selected.
     */
    public MenuItem contactAction = new MenuItem(LanguageStrings
            .getSelect(), null);
    private MenuItem groupAction = new MenuItem("", null);
    private MenuItem emptyAction = new MenuItem(LanguageStrings
            .getSelect(), null);
    private boolean locked = false;
    private int labelWidth;
    private int scrollStep;
    private int dialogMinWidth;
    private int dialogMaxWidth;
    private String[] loadingText = { LanguageStrings.getPleaseWait() };
    /**
     * Height of the status detail area computed by updateDetailText, capped at the widget height.
     */
    private int detailHeight;
    private int textWidth;
    boolean useAltFont;
    private boolean dragging;
    private int dragStartX;
    private int dragStartY;
    private int frameCounter;

    static {
        // Loads the shared icons once, when the class is initialised, so they exist before any
        // constructor reads them.
        cleanup();
    }

    public final void paintFocus(Graphics g) {
    }

    public final GroupList getGroups() {
        return this.groups;
    }

    /**
     * The list starts without rows; rebuildItems must be called after the groups are filled before
     * it can be painted or navigated.
     */
    public ContactList(int x, int y, int w, int h, boolean isGroupMode) {
        super(1, 1, w, h, true);
        useAltFont = false;
        scrollable = true;
        this.groupMode = isGroupMode;
        rowHeight = BuddyScreen.fontHeight + 3;
        lineHeight = BuddyScreen.fontHeight + 2;
        // With a 12 pixel font and a 16 pixel status icon, rowHeight becomes 16 instead of 15.
        if (rowHeight < statusIcons[0].getHeight()) {
            rowHeight = statusIcons[0].getHeight();
        }
        labelWidth = w - 41;
        scrollStep = 1;
        dialogMinWidth = 50;
        dialogMaxWidth = 120;
        // Half the widget width; updateDetailText wraps status lines to this width minus 14.
        textWidth = w / 2;
        this.groups = new GroupList();
    }

    /**
     * Each row is placed at rowTopY, which grows by the height each row actually takes. Rows below
     * a two-line selection are therefore drawn one rowHeight lower than their index alone would
     * give.
     */
    public final void paint(Graphics g) {
        g.setClip(1, 1, this.width - 1, height - 1);
        if (visibleRows == 0) {
            g.setColor(5592541);
            int y = 0;
            return;
        }
        // The view is shifted up by scrollOffset so rows can be placed at their absolute position
        // in the list; that scroll shift is undone before returning.
        g.translate(2, 2);
        g.translate(0, -scrollOffset);

        int rowTopY = firstVisible * rowHeight;
        for (int r = firstVisible; r <= firstVisible + visibleRows
                && r < rows.size(); r++) {
            String displayText = "";
            MessageInfo item = (MessageInfo) rows.elementAt(r);
            int imgSize = rowHeight;

            // Rows wholly above the view or below the screen are not drawn, but they still advance
            // rowTopY.
            if (rowTopY >= scrollOffset - imgSize
                    && rowTopY <= AppSettings.screenHeight + scrollOffset) {
                if (r == selectedRow) {
                    // a selected contact with a display name gets a second line for its id
                    if (item.type == 0 && !item.name.equals("")) {
                        imgSize <<= 1;
                    }
                    displayText = item.url;
                    // The highlight is a fill plus three outlines of slightly different heights
                    // around the selected row.
                    g.setColor(13958111);
                    g.fillRect(1, rowTopY + 1, this.width - 4, imgSize - 1);
                    g.setColor(13882323);
                    g.drawRect(1, rowTopY + 1, this.width - 4, imgSize);
                    g.setColor(15856113);
                    g.drawRect(1, rowTopY + 1, this.width - 4, imgSize + 1);
                    g.setColor(12237498);
                    g.drawRect(1, rowTopY + 1, this.width - 4, imgSize - 1);

                    // Only a doubled selected row gets the second line, which shows the row's url
                    // below the name.
                    if (imgSize > rowHeight) {
                        g.setColor(8947848);
                        if (!useAltFont) {
                            TextRenderer.drawText(g, displayText, 0 + 22,
                                    rowTopY + 3 + rowHeight, 0);
                        } else {
                            FontHelper.drawText(g, displayText, 0 + 22, rowTopY
                                    + 3 + rowHeight, 0);
                        }
                    }

                    int totalWidth = 0;
                    int nameWidth = 0;

                    // nameWidth is where the status text starts: 22 pixels for the icon column,
                    // plus the name width, plus a gap of 10. totalWidth is the width of the status
                    // text.
                    if (getSelected().type == 0) {
                        nameWidth = 0
                                + 22
                                + TextRenderer
                                        .getTextWidth(getSelected().name) + 10;
                        totalWidth = TextRenderer.getTextWidth(getSelected().address);
                    }

                    // an overlong status line of the selected row scrolls back and forth
                    if (nameWidth + totalWidth > AppSettings.screenWidth - 15) {
                        // Each paint moves the text by one pixel. It drifts left until its right
                        // end fits within the screen minus 25 pixels (35 when the blog icon is
                        // shown), then drifts right until the offset passes 10, so it bounces.
                        // Example: screen 176, nameWidth 80, status 120, level 0: it moves left
                        // until dialogOffset + 200 < 151, which happens at -50, then moves right
                        // again up to 11.
                        if (dialogReverse) {
                            dialogOffset--;
                        } else {
                            dialogOffset++;
                        }

                        if (dialogOffset + nameWidth + totalWidth < AppSettings.screenWidth
                                - (getSelected().level == 0 ? 25 : 35)) {
                            dialogReverse = false;
                        }
                        if (dialogOffset > 10) {
                            dialogReverse = true;
                        }
                    }
                }

                g.setColor(0);

                int textStartX;
                // For header rows, the icon comes from groupIcons indexed by count, so count must
                // be 0 or 1. An (online/total) counter is then drawn after the icon and the group
                // name.
                if (item.type == 1) {
                    textStartX = 16;
                    ContactGroup groupObj = groups.findGroup(item.url);
                    int groupSize = groupObj.entries.size();
                    int onlineCount = groups.findGroup(item.url).countOnline();
                    g.drawImage(groupIcons[item.count], 9, rowTopY + (rowHeight >> 1)
                            + 1, 3);
                    g.setColor(8610515);
                    TextUtil
                            .drawText(g,
                                    new StringBuffer().append("(").append(
                                            onlineCount).append("/").append(
                                            groupSize).append(")").toString(),
                                    9
                                            + groupIcons[item.count].getWidth()
                                            + TextUtil.measureWidth(item.url)
                                            + 5, rowTopY + 3, 0);
                } else {
                    // For contact rows, the icon is 0 by default and 1 when count is 1. With count
                    // 1 and a row value other than -1 it becomes 5 when row, as a short, is 198,
                    // and 6 otherwise; counts 3 and 4 use icons 3 and 4. Example: count 1 with row
                    // 7 gives icon 6, and count 2 gives icon 0.
                    textStartX = 22;
                    boolean busyFlag = item.count == 1;

                    int iconIndex = busyFlag ? 1 : 0;

                    if (busyFlag && item.row != -1) {
                        iconIndex = (short) item.row == 198 ? 5
                                : 6;
                    }

                    if (item.count == 3) {
                        iconIndex = 3;
                    }
                    if (item.count == 4) {
                        iconIndex = 4;
                    }

                    g.drawImage(statusIcons[iconIndex], 9,
                            rowTopY + (rowHeight >> 1) + 2, 3);

                    // A nonzero level adds the blog icon at the right edge, which also narrows the
                    // status clip further down.
                    if (item.level != 0) {
                        g.drawImage(blogIcon,
                                AppSettings.screenWidth - 17, rowTopY + (rowHeight >> 1)
                                        + 3, 3);
                    }
                }

                displayText = item.url;
                if (item.type == 1) {
                    g.setColor(8610515);

                    // Group names wider than the widget minus 26 pixels are cut by
                    // TextRenderer.truncate.
                    if (TextRenderer.getTextWidth(displayText) > this.width - 26) {
                        displayText = TextRenderer.truncate(displayText,
                                this.width - 26);
                    }
                    TextUtil.drawText(g, displayText, 0 + textStartX + 5,
                            rowTopY + 3, 0);
                } else {
                    // A contact shows its name when one is set, otherwise its url; the appended "
                    // - " joins it to the status text drawn after it.
                    if (!item.name.equals("")) {
                        displayText = item.name;
                    }
                    if (item.address != null && !item.address.equals("")) {
                        displayText = new StringBuffer().append(displayText)
                                .append(" - ").toString();
                    }
                    // Contacts with count 1 take their colour from item.id, which rebuildItems
                    // sets to 0; every other contact uses 0x666666.
                    g.setColor(item.count == 1 ? item.id : 0x666666);

                    if (TextRenderer.getTextWidth(displayText) > this.width
                            - 26) {
                        displayText = TextRenderer.truncate(displayText,
                                this.width - 26);
                    }

                    if (item.address != null && !item.address.equals("")) {
                        String personal = item.address;
                        // statusX follows the name width even when the url is shown in its place.
                        // The clip keeps the status text between statusX and 13 pixels from the
                        // screen edge, or 26 pixels when the blog icon is shown.
                        int statusX = 0 + 22
                                + TextRenderer.getTextWidth(item.name) + 13;
                        // Clip coordinates are in the translated space, so scrollOffset is added
                        // to pin the clip to the widget's top.
                        g.setClip(statusX, 1 + scrollOffset,
                                AppSettings.screenWidth - statusX
                                        - 13
                                        - (item.level == 0 ? 0 : 13),
                                height + scrollOffset);
                        if (useAltFont) {
                            FontHelper.drawText(g, personal, statusX
                                    + (r == selectedRow ? dialogOffset : 0),
                                    rowTopY + 3, 0);
                        } else {
                            TextRenderer
                                    .drawText(
                                            g,
                                            personal,
                                            statusX
                                                    + (r == selectedRow ? dialogOffset
                                                            : 0),
                                            rowTopY + 3, 0);
                        }
                    }
                    // Restore the full widget clip before drawing the name, so the name is not cut
                    // by the status clip.
                    g.setClip(1, 1 + scrollOffset, this.width - 1,
                            height - 1);

                    if (useAltFont) {
                        FontHelper.drawText(g, displayText, 0 + textStartX,
                                rowTopY + 3, 0);
                    } else {
                        TextRenderer.drawText(g, displayText,
                                0 + textStartX, rowTopY + 3, 0);
                    }
                }
            }
            // Advance by the height actually used, which is two rows for an expanded selection.
            rowTopY += imgSize;
        }
        g.translate(0, scrollOffset);
    }

    /**
     * Names come in GroupList order, which is also the order of the move dialog's choice box.
     */
    public final String[] getGroupNames() {
        String[] result = new String[groups.groups.size()];
        for (int i = 0; i < groups.groups.size(); i++) {
            result[i] = ((ContactGroup) groups.groups.elementAt(i)).getName();
        }
        return result;
    }

    /**
     * Walks upward from the selection to the nearest header row, and returns an empty string when
     * nothing is selected. Every group begins with its header row, so any contact row finds one.
     */
    public final String findLastGroupName() {
        for (int i = selectedRow; i >= 0; i--) {
            MessageInfo item = (MessageInfo) rows.elementAt(i);
            if (item.type == 1) {
                return item.url;
            }
        }
        return "";
    }

    /**
     * Passes 1 for every listed header, the same value activateSelected passes for a header whose
     * count is 0, then rebuilds the rows from the groups.
     */
    public final void closeAllGroups() {
        for (int i = 0; i < rows.size(); i++) {
            MessageInfo item = (MessageInfo) rows.elementAt(i);
            if (item.type == 1) {
                groups.setGroupValue(item.url, 1);
            }
        }
        rebuildItems();
    }

    /**
     * Only records the start point; later moves go to onPointerDrag and the release goes to
     * onSoftKey.
     */
    public final void onPointerPress(int x, int y) {
        dragStartX = x;
        dragStartY = y;
    }

    /**
     * On pointer release after a drag, the list is flung by five times the last vertical step and
     * clamped to 0..scrollMax. Without a drag, y is treated as a tap on a row.
     */
    public final void onSoftKey(int y) {
        if (dragging) {
            dragging = false;
            scrollTarget -= (y - dragStartY) * 5;
            if (scrollTarget < 0) {
                scrollTarget = 0;
            } else if (scrollTarget > scrollMax) {
                scrollTarget = scrollMax;
            }
        } else {
            // The tapped row is (y + scrollOffset) / rowHeight, clamped to the list; with an empty
            // list it ends at -1 and nothing happens. Example: y 40, scrollOffset 20 and rowHeight
            // 15 give row 4.
            int clickedRow = (y + scrollOffset) / rowHeight;
            if (clickedRow < 0) {
                clickedRow = 0;
            }
            if (clickedRow > rows.size() - 1) {
                clickedRow = rows.size() - 1;
            }
            if (clickedRow < 0) {
                return;
            }

            // A tap on the selected row opens it; a tap on a row above it only moves the
            // selection.
            if (selectedRow == clickedRow) {
                System.out.println("point");
                activateSelected();
            } else if (selectedRow > clickedRow) {
                selectedRow = clickedRow;
            } else {
                MessageInfo selectedItem = (MessageInfo) rows
                        .elementAt(selectedRow);
                // the selected row may be two lines high
                if (selectedItem.name != null && !selectedItem.name.equals("")) {
                    // Below a two-line selection the computed index is one too high, so it is
                    // reduced by one. A tap on the second line, one past the selection, opens the
                    // selected contact.
                    if (selectedRow == clickedRow - 1) {
                        activateSelected();
                    } else {
                        selectedRow = clickedRow - 1;
                        updateDetailText();
                    }
                } else {
                    selectedRow = clickedRow;
                }
            }
        }
    }

    private static int abs(int i) {
        if (i > 0) {
            return i;
        }
        return -i;
    }

    /**
     * Moves of at most one pixel on both axes are ignored. Otherwise the list follows the pointer
     * directly, without the easing in update, and the start point is reset so each call scrolls
     * only by the newest step: dragging from y 100 to y 90 adds 10 to scrollTarget.
     */
    public final void onPointerDrag(int x, int y) {
        if (abs(x - dragStartX) <= 1 && abs(y - dragStartY) <= 1) {
            return;
        }
        dragging = true;
        scrollTarget -= y - dragStartY;
        if (scrollTarget < 0) {
            scrollTarget = 0;
        } else if (scrollTarget > scrollMax) {
            scrollTarget = scrollMax;
        }
        scrollOffset = scrollTarget;
        // Drawing starts one row above the top row, so a partly visible row is still painted.
        firstVisible = scrollOffset / rowHeight - 1;
        if (firstVisible < 0) {
            firstVisible = 0;
        }
        dragStartX = x;
        dragStartY = y;
    }

    /**
     * Builds rows from scratch, so MessageInfo objects fetched earlier are no longer part of the
     * list. With no groups, everything resets to the empty state with selectedRow at -1.
     */
    public final void rebuildItems() {
        rows = new Vector();
        if (groups == null || groups.groups == null
                || groups.groups.size() == 0) {
            firstVisible = 0;
            visibleRows = 0;
            selectedRow = -1;
            scrollMax = 0;
        } else {
            Vector groupList = groups.groups;
            int foundCount = 0;

            for (int i = 0; i < groupList.size(); i++) {
                ContactGroup group = (ContactGroup) groupList.elementAt(i);
                MessageInfo groupItem = new MessageInfo();
                groupItem.type = 1;
                // The group's sortKey becomes the header's count, which picks the group icon in
                // paint and decides whether the group's members follow.
                groupItem.count = group.sortKey;
                groupItem.url = group.getName();
                rows.addElement(groupItem);

                // collapsed groups show no members
                if (groupItem.count != 1) {
                    Vector entries = group.entries;

                    for (int j = 0; j < entries.size(); j++) {
                        ChatMessage msg = (ChatMessage) entries.elementAt(j);
                        // Each member entry maps to a contact row: index to row, sender to url,
                        // kind to count, text to name, order to column, priority to level and
                        // status to address.
                        MessageInfo contactItem = new MessageInfo();
                        contactItem.row = msg.index;
                        contactItem.url = msg.sender;
                        contactItem.count = msg.kind;
                        contactItem.name = msg.text;
                        contactItem.id = 0;
                        contactItem.column = msg.order;
                        contactItem.level = msg.priority;
                        // Compact mode drops contacts whose count is 0 or 2, before any filtering.
                        if (compactList
                                && (contactItem.count == 0 || contactItem.count == 2)) {
                            continue;
                        }

                        // The filter keeps contacts whose url or name contains the text, ignoring
                        // case, and moves the selection to the first match. Its index is
                        // rows.size() because the row is about to be appended.
                        if (filterActive) {
                            if (contactItem.url.toLowerCase().indexOf(
                                    filterText.toLowerCase()) == -1) {
                                if (contactItem.name.toLowerCase().indexOf(
                                        filterText.toLowerCase()) == -1) {
                                    continue;
                                }
                            }
                            if (foundCount == 0) {
                                selectedRow = rows.size();
                                foundCount = 1;
                            }
                        }

                        contactItem.read = false;
                        contactItem.address = msg.status;

                        if (contactItem.address != null) {
                        }
                        rows.addElement(contactItem);
                    }
                }
            }

            // The selection may still hold its value from before the rebuild, so it is clamped
            // into the new list. There is at least one header row here, so the result is a valid
            // index.
            if (selectedRow < 0) {
                selectedRow = 0;
            }
            if (selectedRow >= rows.size()) {
                selectedRow = rows.size() - 1;
            }

            // Worked example: 10 rows of 15 pixels in a 100 pixel widget give visibleRows 7 and
            // scrollMax 150 - 100 + 3 + 15 = 68. With row 6 selected, scrollTarget is 90 - 50 = 40
            // and firstVisible is 6 - 3 = 3.
            visibleRows = height / rowHeight + 1;
            scrollMax = rows.size() * rowHeight - height + 3 + rowHeight;
            scrollTarget = selectedRow * rowHeight
                    - (height >> 1);
            firstVisible = selectedRow - (visibleRows >> 1);

            // Near the end of the list the window is pinned so the last rows fill it: with 10
            // rows, 7 visible and row 9 selected, 10 - 9 < 3, so firstVisible becomes 3.
            if (rows.size() - selectedRow < visibleRows >> 1) {
                firstVisible = rows.size() - visibleRows;
            }

            if (firstVisible < 0) {
                firstVisible = 0;
            }

            // The right soft action follows the kind of the selected row.
            if (((MessageInfo) rows.elementAt(selectedRow)).type == 1) {
                rightAction = groupAction;
            } else {
                rightAction = contactAction;
            }
        }
    }

    /**
     * Removes a group by name only while it has no members; groups that still have members stay.
     * In compact mode the rows are rebuilt; otherwise only the matching header row is dropped and
     * the selection is clamped.
     */
    public final void removeGroup(String groupName) {
        GroupList gl = this.groups;
        String tmpGroupName = groupName;
        GroupList tmpGl = gl;
        boolean removed = false;

        // Iterating backward keeps the remaining indices valid after removeElementAt.
        for (int i = gl.groups.size() - 1; i >= 0; i--) {
            ContactGroup group = (ContactGroup) tmpGl.groups.elementAt(i);
            if (group.getName().equals(tmpGroupName)) {
                if (group.entries.size() == 0) {
                    tmpGl.groups.removeElementAt(i);
                    removed = true;
                }
            }
        }

        if (compactList) {
            rebuildItems();
        } else {
            for (int i = rows.size() - 1; i >= 0; i--) {
                MessageInfo item = (MessageInfo) rows.elementAt(i);
                if (item.type == 1 && item.url.equals(groupName) && removed) {
                    rows.removeElementAt(i);
                    if (selectedRow >= rows.size()) {
                        selectedRow = rows.size() - 1;
                    }
                }
            }
        }
    }

    /**
     * Searches only the rows currently listed, so contacts in collapsed groups, hidden by compact
     * mode or filtered out are not found.
     */
    public final boolean hasFriend(String name) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            MessageInfo item = (MessageInfo) rows.elementAt(i);
            if (item.type == 0 && item.url.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first group entry whose sender matches, scanning groups and entries from
     * the end; the labelled break stops after that one removal. In the row list, every matching
     * contact row is removed.
     */
    public final void removeFriend(String name) {
        if (groups == null) {
            return;
        }

        GroupList gl = this.groups;
        String tmpName = name;
        GroupList tmpGl = gl;

        label: for (int i = gl.groups.size() - 1; i >= 0; i--) {
            ContactGroup group = (ContactGroup) tmpGl.groups.elementAt(i);

            for (int j = group.entries.size() - 1; j >= 0; j--) {
                ChatMessage msg = (ChatMessage) group.entries.elementAt(j);
                if (msg.sender.equals(tmpName)) {
                    group.entries.removeElementAt(j);
                    break label;
                }
            }
        }

        if (compactList) {
            rebuildItems();
        } else {
            for (int i = rows.size() - 1; i >= 0; i--) {
                MessageInfo item = (MessageInfo) rows.elementAt(i);
                if (item.type == 0 && item.url.equals(name)) {
                    rows.removeElementAt(i);
                    if (selectedRow >= rows.size()) {
                        selectedRow = rows.size() - 1;
                    }
                }
            }
        }
    }

    /**
     * Updates every group, matching entries by identifier when isGroupUpdate is true and by
     * sessionId otherwise, then mirrors the change into rows. Compact mode rebuilds, because a new
     * count can change whether a contact is hidden; otherwise matching rows get the new count,
     * status text and level in place.
     */
    public final void updateStatus(String identifier, int sessionId,
            byte status, String statusMessage, boolean isGroupUpdate, byte level) {
        if (groups == null) {
            return;
        }

        GroupList gl = this.groups;
        boolean tmpFlag = isGroupUpdate;
        String tmpMsg = statusMessage;
        byte tmpStatus = status;
        int tmpPort = sessionId;
        String tmpId = identifier;
        GroupList tmpGl = gl;

        for (int i = gl.groups.size() - 1; i >= 0; i--) {
            if (tmpFlag) {
                ((ContactGroup) tmpGl.groups.elementAt(i)).updateEntry(tmpId, -1, tmpStatus, tmpMsg, tmpFlag);
            } else {
                ((ContactGroup) tmpGl.groups.elementAt(i)).updateEntry(null, tmpPort, tmpStatus, tmpMsg, tmpFlag);
            }
        }

        // rows stays null until rebuildItems first runs; the groups have been updated by this
        // point either way.
        if (rows == null) {
            return;
        }

        if (compactList) {
            rebuildItems();
        } else {
            for (int i = rows.size() - 1; i >= 0; i--) {
                MessageInfo item = (MessageInfo) rows.elementAt(i);
                if (isGroupUpdate) {
                    if (item.type == 0 && item.url.equals(identifier)) {
                        item.count = status;
                        item.address = statusMessage;
                        item.level = level;
                    }
                } else {
                    if (item.type == 0 && item.column == sessionId) {
                        item.count = status;
                        item.address = statusMessage;
                        item.level = level;
                    }
                }
            }
        }
    }

    /**
     * For a contact, an existing tab for its url is selected if there is one; otherwise a
     * BuddyChatScreen is created, added as a tab and selected by its title. Group mode uses the
     * connected-tab lookups and passes -1 instead of the row value; the other mode uses the
     * deleted-tab lookups and also sets the chat target to the name, or to the url when there is
     * no name. For a header, the group value flips between 0 and 1 and the rows are rebuilt.
     */
    public final void activateSelected() {
        // The mode counter goes up whenever games is set, even when nothing is selected.
        if (BuddyScreen.getInstance().games != null) {
            BuddyScreen.mode = 1 + BuddyScreen.mode;
        }

        if (selectedRow == -1) {
            return;
        }
        MessageInfo target = (MessageInfo) rows.elementAt(selectedRow);
        if (target.type == 0) {
            // an already open conversation is brought to the front
            if (groupMode) {
                if (BuddyScreen.getInstance().hasConnectedTab(target.url)) {
                    BuddyScreen.getInstance().selectConnectedTab(
                            target.url);
                    return;
                }
            } else if (BuddyScreen.getInstance().hasDeletedTab(target.url)) {
                BuddyScreen.getInstance().selectDeletedTab(
                        target.url);
                return;
            }

            if (groupMode) {
                BuddyScreen.getInstance().currentChat = new BuddyChatScreen(
                        target.url, target.column, groupMode,
                        0, -1);
            } else {
                BuddyScreen.getInstance().currentChat = new BuddyChatScreen(
                        target.url, target.column, groupMode,
                        0, target.row);
                BuddyScreen.getInstance().currentChat.target = target.name
                        .equals("") ? target.url
                        : target.name;
            }

            BuddyScreen.getInstance().addTab(
                    BuddyScreen.getInstance().currentChat);
            if (groupMode) {
                BuddyScreen.getInstance().selectConnectedTab(
                        BuddyScreen.getInstance().currentChat.title);
            } else {
                BuddyScreen.getInstance().selectDeletedTab(
                        BuddyScreen.getInstance().currentChat.title);
            }
        } else {
            if (getSelected().count == 0) {
                groups.setGroupValue(getSelected().url, 1);
            } else {
                groups.setGroupValue(getSelected().url, 0);
            }
            rebuildItems();
        }
    }

    /**
     * Builds a Panel tab that holds labels, a field that cannot be focused and holds nick, a field
     * preset to the group of the nearest header above the selection, and a choice box of group
     * names. The soft key actions receive this list, the two fields and the panel.
     */
    public final void showMoveDialog(String nick) {

        System.out.println("NICK = " + nick);

        Panel dialog = new Panel();
        dialog.title = LanguageStrings.getAddFriend();
        dialog.repaintNeeded = true;

        // The field width is the screen width minus 30, set to 180 when that is above 150, and
        // raised to at least 100: a 240 pixel screen gives 180, 176 gives 146, and 120 gives 100.
        int tabsWidth = AppSettings.screenWidth - 30;
        if (tabsWidth > 150) {
            tabsWidth = 180;
        }
        if (tabsWidth < 100) {
            tabsWidth = 100;
        }

        // Subtraction binds tighter than the shift, so this centres the fields: (176 - 146) >> 1 =
        // 15.
        int tabsX = AppSettings.screenWidth - tabsWidth >> 1;
        int tabsY = 0;

        String txtHeader = LanguageStrings.getNick();
        String passHeader = LanguageStrings.getPassword();

        // Both header labels are centred by their text width, at the fixed heights 10 and 28.
        LabelItem lableNick = new LabelItem(txtHeader,
                (AppSettings.screenWidth - TextRenderer
                        .getTextWidth(txtHeader)) / 2, 10,
                BuddyScreen.fontHeight);

        LabelItem lablePass = new LabelItem(passHeader,
                (AppSettings.screenWidth - TextRenderer
                        .getTextWidth(passHeader)) / 2, 28,
                BuddyScreen.fontHeight);

        // lableAlias is the running y position: each label adds its height plus 1, and each field
        // adds its height plus 5.
        int lableAlias = 50;
        Widget aliasLabel = new LabelItem(LanguageStrings.getFullName(),
                tabsX, lableAlias, BuddyScreen.fontHeight);
        lableAlias += 1 + aliasLabel.height;

        InputField aliasField = new InputField();
        aliasField.setBounds(tabsX, lableAlias, tabsWidth,
                BuddyScreen.fontHeight + 6);
        aliasField.setText(nick);
        aliasField.focusable = false;

        lableAlias += 5 + aliasField.height;
        Widget birthdayLabel = new LabelItem(LanguageStrings.getBirthday(),
                tabsX, lableAlias, BuddyScreen.fontHeight);
        lableAlias += 1 + birthdayLabel.height;

        InputField birthdayField = new InputField();
        birthdayField.setBounds(tabsX, lableAlias, tabsWidth,
                BuddyScreen.fontHeight + 6);
        // findLastGroupName indexes rows, so it is skipped while rows does not exist; "Friends" is
        // used when no group name is found.
        String pointedGroup = rows == null ? "" : findLastGroupName();

        birthdayField.setText(pointedGroup);
        if (birthdayField.getText().equals("")) {
            birthdayField.setText("Friends");
        }
        lableAlias += 5 + birthdayField.height;

        Widget groupLabel = new LabelItem(LanguageStrings.getAddNick(), tabsX,
                lableAlias, BuddyScreen.fontHeight);
        lableAlias += 1 + groupLabel.height;

        ChoiceBox groupChoice = new ChoiceBox(getGroupNames(), tabsX,
                lableAlias, tabsWidth, BuddyScreen.fontHeight + 6);
        System.out.println("list group= " + getGroupNames());
        groupChoice.listener = new GroupChoiceListener(this, birthdayField, groupChoice);

        dialog.addItem(lableNick);
        dialog.addItem(lablePass);
        dialog.addItem(aliasLabel);
        dialog.addItem(aliasField);
        dialog.addItem(birthdayLabel);
        dialog.addItem(birthdayField);
        dialog.addItem(groupLabel);
        dialog.addItem(groupChoice);
        // The group field holds the initial selection.
        dialog.selectItem(birthdayField);

        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem(LanguageStrings.getOk(),
                new UpdateBuddyAction(this, aliasField, birthdayField, dialog)));
        menuItems
                .addElement(new MenuItem(LanguageStrings.getClose(),
                        new SaveBuddyAction(this, aliasField, birthdayField,
                                dialog)));

        dialog.leftKey = new MenuItem("Menu", new ShowFriendRequestMenuAction(this,
                menuItems));
        dialog.centerKey = new MenuItem(LanguageStrings.getSelect(),
                new ScrollCursorAction(this, dialog));

        // The dialog is added as the last tab and brought to the front.
        BuddyScreen.getInstance().addTab(dialog);
        BuddyScreen.getInstance().selectLastTab();

    }

    /**
     * A non-empty text turns the filter on and compact mode off, so contacts that compact mode
     * hides are searched too. An empty text only turns the filter off. The list is rebuilt either
     * way.
     */
    public final void setFilter(String text) {
        if (text.equals("")) {
            this.filterActive = false;
        } else {
            this.filterActive = true;
            this.filterText = text;
            this.compactList = false;
        }
        rebuildItems();
    }

    public final void update() {
        this.frameCounter++;
        if (this.frameCounter > 1000) {
            this.frameCounter = 0;
        }

        // ease the scroll position towards its target
        ContactList self = this;
        if (self.scrollOffset != self.scrollTarget) {
            // Each tick moves the offset by about a quarter of the remaining gap: velocity is the
            // gap times 4 in sixteenths of a pixel, and the low 4 bits stay as a remainder.
            // Example: offset 0 and target 100 give velocity 400 and a step of 25; the next tick
            // has a gap of 75, velocity 300, a step of 18 and a remainder of 12.
            self.scrollVelocity = self.scrollTarget - self.scrollOffset << 2;
            self.scrollFraction += self.scrollVelocity;
            self.scrollOffset += self.scrollFraction >> 4;
            self.scrollFraction &= 0xf;

            // The result is clamped to 0..scrollMax, and firstVisible follows it, one row above
            // the top.
            if (self.scrollOffset > self.scrollMax) {
                self.scrollOffset = self.scrollMax;
            }

            if (self.scrollOffset < 0) {
                self.scrollOffset = 0;
            }

            self.firstVisible = self.scrollOffset / self.rowHeight - 1;

            if (self.firstVisible < 0) {
                self.firstVisible = 0;
            }
        }
    }

    /**
     * Returns null when the list is empty and selectedRow is -1.
     */
    public final MessageInfo getSelected() {
        if (selectedRow < 0) {
            return null;
        }
        return (MessageInfo) rows.elementAt(selectedRow);
    }

    /**
     * Wraps the selected contact's status into lines textWidth - 14 wide and sizes the detail area
     * as those lines plus one more line plus 4 pixels, capped at the widget height. Example: three
     * lines at lineHeight 14 give 14 * 3 + 14 + 4 = 60. A blank status leaves the previous lines
     * in place. A row must be selected.
     */
    private void updateDetailText() {
        String status;
        if ((status = getSelected().address) == null
                || status.trim().equals("")) {
            return;
        }
        TextRenderer.truncate(getSelected().url,
                textWidth - 14);
        String address = status;

        wrappedLines = TextRenderer.wrapLines(address, textWidth - 14);
        detailHeight = lineHeight * wrappedLines.length + lineHeight + 4;
        if (detailHeight > height) {
            detailHeight = height;
        }
        return;
    }

    /**
     * Key 12 moves the selection one row toward the start and key 13 one row toward the end, each
     * recomputing the scroll window the same way rebuildItems does; key 16 acts on the selected
     * row. Every key is reported as handled, and an empty list ignores all of them.
     */
    public final boolean handleKey(int key) {
        this.keyRepeat = 0;

        if (rows == null || rows.size() == 0) {
            return true;
        }

        if (key == 12) {
            // Selecting another row restarts the status scroll at 0.
            ContactList.dialogOffset = 0;
            if (selectedRow > 0) {
                selectedRow--;
                if (((MessageInfo) rows.elementAt(selectedRow)).type == 1) {
                    rightAction = groupAction;
                } else {
                    rightAction = contactAction;
                }

                scrollTarget = selectedRow * rowHeight
                        - (height >> 1);
                firstVisible = selectedRow - (visibleRows >> 1);
                if (rows.size() - selectedRow < visibleRows >> 1) {
                    firstVisible = rows.size() - visibleRows;
                }
                if (firstVisible < 0) {
                    firstVisible = 0;
                }

                updateDetailText();
            }
            AppSettings.instance.repaint();
        }
        if (key == 13) {
            ContactList.dialogOffset = 0;
            if (selectedRow < rows.size() - 1) {
                selectedRow++;
                if (((MessageInfo) rows.elementAt(selectedRow)).type == 1) {
                    rightAction = groupAction;
                } else {
                    rightAction = contactAction;
                }

                scrollTarget = selectedRow * rowHeight
                        - (height >> 1);
                firstVisible = selectedRow - (visibleRows >> 1);
                if (rows.size() - selectedRow < visibleRows >> 1) {
                    firstVisible = rows.size() - visibleRows;
                }

                if (firstVisible < 0) {
                    firstVisible = 0;
                }

                updateDetailText();
            }
            AppSettings.instance.repaint();
        }

        if (key == 16) {
            if (getSelected().type == 0) {

                Vector menu = new Vector();
                String content = getSelected().address;
                String localUrl = "";

                // offer to open a link found in the status message
                int httpStart = content == null ? -1 : content.indexOf("http://");

                if (httpStart != -1) {
                    int httpEnd = content.indexOf(" ", httpStart);
                    if (httpEnd == -1) {
                        httpEnd = content.length();
                    }
                    localUrl = content.substring(httpStart, httpEnd);
                }
                String url = localUrl;
                System.out.println("URL= " + url);

                if (url != null && url != "") {

                    // The link label is truncated to half the screen width minus 10.
                    menu.addElement(new MenuItem("Đến "
                            + TextRenderer
                                    .truncate(url,
                                            (AppSettings.screenWidth >> 1) - 10)
                            + " ...", new OpenStatusLinkAction(this, url)));
                    menu.addElement(new MenuItem("Chat", new ChatWithSelectedAction(
                            this)));
                    rightAction = new MenuItem("Chọn", new ShowLinkMenuAction(this,
                            menu));

                } else {
                    activateSelected();
                }
                AppSettings.instance.repaint();
            } else {
                if (getSelected().count == 0) {
                    groups.setGroupValue(getSelected().url, 1);
                } else {
                    groups.setGroupValue(getSelected().url, 0);
                }
                rebuildItems();
            }
        }
        return true;
    }

    /**
     * Hold events for keys 12 and 13 repeat the key on every fourth event. handleKey sets
     * keyRepeat back to 0, so after each repeat the count starts again from 1.
     */
    public final void onKeyHold(int key) {
        if (key == 13 || key == 12) {
            this.keyRepeat++;
            if (keyRepeat % 4 == 0) {
                handleKey(key);
            }
        }
    }

    /**
     * Works like hasFriend but returns the row, searching from the end; returns null when the
     * contact is not currently listed.
     */
    public final MessageInfo findFriend(String name) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            MessageInfo item = (MessageInfo) rows.elementAt(i);
            if (item.type == 0 && item.url.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Resets the shared scroll offset and loads all icon arrays again from the resources: status0
     * to status6, gstatus0 and gstatus1, ch0 and ch1, and the blog icon. Calling it again replaces
     * the arrays that every instance reads.
     */
    public static void cleanup() {
        dialogOffset = 0;
        blogIcon = null;
        statusIcons = new Image[7];
        groupIcons = new Image[2];
        chatIcons = new Image[2];
        // icons that fail to load are left null
        for (int i = 0; i < 7; i++) {
            try {
                statusIcons[i] = ImageLoader.loadImage("/status" + i + ".png", -61, 0);
            } catch (IOException e) {
            }
        }
        for (int i = 0; i < 2; i++) {
            try {
                groupIcons[i] = ImageLoader.loadImage("/gstatus" + i + ".png", -61, 0);
            } catch (IOException e) {
            }
        }
        for (int i = 0; i < 2; i++) {
            try {
                chatIcons[i] = ImageLoader.loadImage("/ch" + i + ".png", -61, 0);
            } catch (IOException e) {
            }
        }
        try {
            blogIcon = ImageLoader.loadImage("/blogicon.png", -61, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
