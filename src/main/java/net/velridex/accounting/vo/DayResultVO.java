/*
 * Holds two private int fields with no constructor, getters or setters.
 */
package net.velridex.accounting.vo;

public class DayResultVO {
    //答错题数

    private int WrongNun;
    //用时

    private int Time;
}
