/*
 * A plain record for one list entry; other classes fill and read its fields.
 */
package bpot.ui;

public final class MessageInfo {
    int type;
    int id;
    String url;
    String name;
    String address;
    int count;
    boolean read;
    public int column;
    public int row;
    public byte level;
}
