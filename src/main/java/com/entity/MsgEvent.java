/*
 * Carries four values fixed in the constructor. There are no setters, so an event cannot be
 * changed after it is built.
 */
package com.entity;

/**
 * Event from the feedback form: type 1 submits the form; type 2 asks for images for field msg of
 * group pos, at most num of them.
 */
public class MsgEvent {

    private int type;
    private String msg;
    private int pos;
    /**
     * num is a String while pos is an int, so whoever reads the image limit must parse it.
     */
    private String num;

    public MsgEvent(int type, String msg, int pos, String num) {
        this.type = type;
        this.msg = msg;
        this.pos = pos;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public int getPos() {
        return pos;
    }

    public String getNum() {
        return num;
    }
}
