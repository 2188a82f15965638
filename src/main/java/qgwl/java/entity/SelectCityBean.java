/*
 * Stores one choice as a name plus three integer positions, read and written through plain
 * accessors with no checks.
 */
package qgwl.java.entity;

/**
 * A region chosen in the address picker: its name and its position at each level (-1 where unused).
 */
public class SelectCityBean {

    /**
     * An int field starts at 0, not -1, so a position that is never set reads as the first entry
     * at its level.
     */
    private int pos1;
    private int pos2;
    private int pos3;
    private String name;

    public int getPos1() {
        return pos1;
    }

    public void setPos1(int pos1) {
        this.pos1 = pos1;
    }

    public int getPos2() {
        return pos2;
    }

    public void setPos2(int pos2) {
        this.pos2 = pos2;
    }

    public int getPos3() {
        return pos3;
    }

    public void setPos3(int pos3) {
        this.pos3 = pos3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
