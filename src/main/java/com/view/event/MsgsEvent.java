/*
 * Same shape as MsgAddProductEvent but its own class, so EventBus delivers it only to subscribers
 * of this type. All five values are set once in the constructor, and num stays a string.
 */
package com.view.event;

/**
 * EventBus event from an image row of the add-product form: type 1 asks to pick up to num
 * images for the field at (pos0, pos), type 2 removes image po from it.
 */
public class MsgsEvent {
    private int type;
    private String num;
    private int pos0;
    private int pos;
    private int po;

    public MsgsEvent(int type, String num, int pos0, int pos, int po) {
        this.type = type;
        this.num = num;
        this.pos0 = pos0;
        this.pos = pos;
        this.po = po;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public int getPos0() {
        return pos0;
    }

    public int getPos() {
        return pos;
    }

    public int getPo() {
        return po;
    }
}
