/*
 * Holds one question's data for display: identifiers, type, title, score, analysis, a tagging
 * flag, answer strings and a list of option objects. All state is plain fields reached through
 * getters and setters. Nothing is computed or checked, so a caller gets back exactly the
 * references it stored.
 */
package net.velridex.accounting.vo;

import java.util.List;

/**
 * 材料题的实体类
 */

public class QuestionVO {

    private String QuestionId;
    private String QuestionType;
    private String Title;
    /**
     * Boxed Double, so it can be null, and unboxing a null score throws NullPointerException.
     */
    private Double Score;

    private String FacilityValue;
    private String Analysis;
    private boolean IsTagging;

    /**
     * Fills the scalar fields and the two New answer strings. optionVOS is left null, so
     * getOptionVOS returns null until setOptionVOS is called.
     */
    public QuestionVO(String questionId, String questionType, String title, Double score, String facilityValue, String analysis, boolean isTagging, String newUserAnswer, String newRightAnswer) {
        QuestionId = questionId;
        QuestionType = questionType;
        Title = title;
        Score = score;
        FacilityValue = facilityValue;
        Analysis = analysis;
        IsTagging = isTagging;
        NewUserAnswer = newUserAnswer;
        NewRightAnswer = newRightAnswer;
    }

    /**
     * Leaves every reference field null and IsTagging false.
     */
    public QuestionVO() {
    }

    private String UserAnswerContent;

    private String RightAnswerContent;

    /**
     * Getter in the isX form for the flag, which defaults to false.
     */
    public boolean isTagging() {
        return IsTagging;
    }

    public void setTagging(boolean tagging) {
        IsTagging = tagging;
    }

    private String NewUserAnswer;
    private String NewRightAnswer;

    public String getNewUserAnswer() {
        return NewUserAnswer;
    }

    public void setNewUserAnswer(String newUserAnswer) {
        NewUserAnswer = newUserAnswer;
    }

    public String getNewRightAnswer() {
        return NewRightAnswer;
    }

    public void setNewRightAnswer(String newRightAnswer) {
        NewRightAnswer = newRightAnswer;
    }

    public List<OptionVO> getOptionVOS() {
        return optionVOS;
    }

    public void setOptionVOS(List<OptionVO> optionVOS) {
        this.optionVOS = optionVOS;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getOptionVOS.
     */
    private List<OptionVO> optionVOS;

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String QuestionType) {
        this.QuestionType = QuestionType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double Score) {
        this.Score = Score;
    }

    public String getFacilityValue() {
        return FacilityValue;
    }

    public void setFacilityValue(String facilityValue) {
        FacilityValue = facilityValue;
    }

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }
}
