/*
 * Pairs a tab's label with its icon image; other classes in the package read both fields.
 */
package bpot.ui;

import javax.microedition.lcdui.Image;

public final class TabIcon {
    String label;
    Image icon;

    public TabIcon(String label, Image icon) {
        this.label = label;
        this.icon = icon;
    }
}
