/*
 * A plain holder for two strings read by TEditText.setObject, which puts objectRule on both sides
 * of objectText. A null field would show up there as the text "null".
 */
package net.velridex.accounting.utils;

/**
 * 发帖时插入正文的话题：objectRule 为话题两端的符号（如 "#"），objectText 为话题名
 */
public class TObject {
    private String objectRule;
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
