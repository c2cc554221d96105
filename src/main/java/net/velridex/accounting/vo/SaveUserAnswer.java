/*
 * Records one user's answer to a question for later display and lets it travel between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor must handle the
 * same seven fields in the same order, so adding a field means changing both together. CREATOR is
 * the entry point Android uses to rebuild objects from a Parcel.
 */
package net.velridex.accounting.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储用户的选项以及对错，以供显示
 */

public class SaveUserAnswer implements Parcelable {
    private int id;
    private String QuestionId;
    /**
     * Starts as an empty list, but the constructors and the setter replace it with the caller's
     * list, which may be null.
     */
    private List<String> UserAnswer = new ArrayList<>();
    private List<String> UserAnswerId = new ArrayList<>();
    private int IsRight;//0对，1错，2未答题

    public List<String> getUserAnswerId() {
        return UserAnswerId;
    }

    public void setUserAnswerId(List<String> userAnswerId) {
        UserAnswerId = userAnswerId;
    }

    public String getRightAnswer() {
        return RightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        RightAnswer = rightAnswer;
    }

    private Double Score;//分数
    private String RightAnswer;//答案

    /**
     * Score and RightAnswer stay null, and UserAnswerId keeps its initial empty list.
     */
    public SaveUserAnswer(int id, String questionId, List<String> userAnswer, int isRight){
        this.id = id;
        QuestionId = questionId;
        UserAnswer = userAnswer;
        IsRight = isRight;
    }

    public SaveUserAnswer(int id, String questionId, List<String> userAnswer, int isRight, Double score, String rightAnswer) {
        this.id = id;
        QuestionId = questionId;
        UserAnswer = userAnswer;
        IsRight = isRight;
        Score = score;
        RightAnswer = rightAnswer;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public List<String> getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        UserAnswer = userAnswer;
    }

    /**
     * Sets the unanswered code 2, a zero score and empty strings. UserAnswerId keeps its initial
     * empty list.
     */
    public SaveUserAnswer() {
        this.id = 0;
        QuestionId = "";
        UserAnswer = new ArrayList<>();
        IsRight = 2;
        Score = 0.0;
        RightAnswer = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.QuestionId);
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(this.UserAnswer);
        dest.writeStringList(this.UserAnswerId);
        dest.writeInt(this.IsRight);
        // writeValue tags the value with its type, so a null Score survives the round trip. The
        // read side uses readValue with Double's class loader.
        dest.writeValue(this.Score);
        dest.writeString(this.RightAnswer);
    }

    /**
     * IsRight keeps the int default 0, which its field comment gives as the right-answer code.
     * Score and RightAnswer stay null.
     */
    public SaveUserAnswer(int id, String questionId) {
        this.id = id;
        QuestionId = questionId;
    }

    protected SaveUserAnswer(Parcel in) {
        this.id = in.readInt();
        this.QuestionId = in.readString();
        this.UserAnswer = in.createStringArrayList();
        this.UserAnswerId = in.createStringArrayList();
        this.IsRight = in.readInt();
        this.Score = (Double) in.readValue(Double.class.getClassLoader());
        this.RightAnswer = in.readString();
    }

    public static final Parcelable.Creator<SaveUserAnswer> CREATOR = new Parcelable.Creator<SaveUserAnswer>() {
        @Override
        public SaveUserAnswer createFromParcel(Parcel source) {
            return new SaveUserAnswer(source);
        }

        @Override
        public SaveUserAnswer[] newArray(int size) {
            return new SaveUserAnswer[size];
        }
    };
}
