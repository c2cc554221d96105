/*
 * Pairs an int id with a text string; both are set at construction and can be changed through
 * setters.
 */
package net.velridex.accounting.vo;

public class StringEvent {
    private int id;

    /**
     * Stores textStr as given, including null.
     */
    public StringEvent(int id, String textStr) {
        this.id = id;
        TextStr = textStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTextStr() {
        return TextStr;
    }

    public void setTextStr(String textStr) {
        TextStr = textStr;
    }

    private String TextStr;
}
