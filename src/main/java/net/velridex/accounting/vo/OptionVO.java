/*
 * Mutable holder for seven String values describing one answer option; it is filled either through
 * the seven-argument constructor or one field at a time through the setters, and it checks
 * nothing.
 */
package net.velridex.accounting.vo;

public class OptionVO {

    private String AnswerID;
    private String AnswerContent;
    private String subIndex;
    private String QuestionID;
    private String OptionName;
    private String UserName;
    private String RightName;

    /**
     * Leaves every field null until the setters fill them.
     */
    public OptionVO() { }

    /**
     * All seven parameters are Strings taken by position, so passing two in the wrong order still
     * compiles and silently stores each value in the wrong field; the order is AnswerID,
     * AnswerContent, subIndex, QuestionID, OptionName, UserName, RightName.
     */
    public OptionVO(String answerID, String answerContent, String subIndex, String questionID,String OptionName, String userName, String RightName) {
        this.AnswerID = answerID;
        this.AnswerContent = answerContent;
        this.subIndex = subIndex;
        this.QuestionID = questionID;
        this.OptionName = OptionName;
        this.UserName = userName;
        this.RightName = RightName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRightName() {
        return RightName;
    }

    public void setRightName(String rightName) {
        RightName = rightName;
    }

    public String getOptionName() {
        return OptionName;
    }

    public void setOptionName(String optionName) {
        OptionName = optionName;
    }

    public String getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(String answerID) {
        AnswerID = answerID;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public String getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(String subIndex) {
        this.subIndex = subIndex;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        this.QuestionID = questionID;
    }
}
