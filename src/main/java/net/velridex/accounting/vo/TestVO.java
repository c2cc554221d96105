/*
 * Holds one private string with no constructor or accessors.
 */
package net.velridex.accounting.vo;

public class TestVO {
    private String test;
}
