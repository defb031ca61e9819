/*
 * Plain holder pairing an integer index with a label string.
 */
package bpot.ui;

public final class IndexedLabel {
    public int index;
    public String label;
    
    public IndexedLabel(final int index, final String label) {
        this.index = index;
        this.label = label;
    }
}
