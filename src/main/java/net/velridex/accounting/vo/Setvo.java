/*
 * Holds one chapter-style entry: a count, an id string, a name and a separate title string.
 */
package net.velridex.accounting.vo;

/**
 * 章节
 */

public class Setvo {
    private int SumNum;
    private String SumId;
    private String Name;

    /**
     * NameTitle is not set here and stays null until setNameTitle. The no-arg constructor leaves
     * all strings null and SumNum at 0.
     */
    public Setvo(int SumNum, String SumId, String Name) {
        this.SumNum = SumNum;
        this.SumId = SumId;
        this.Name = Name;
    }
    public Setvo(){

    }
    public String getNameTitle() {
        return NameTitle;
    }

    public void setNameTitle(String nameTitle) {
        NameTitle = nameTitle;
    }

    public int getSumNum() {
        return SumNum;
    }

    public void setSumNum(int sumNum) {
        SumNum = sumNum;
    }

    public String getSumId() {
        return SumId;
    }

    public void setSumId(String sumId) {
        SumId = sumId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String NameTitle;

}
