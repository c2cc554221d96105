/*
 * Turns argument lists into JSON request bodies. Each public method hands its parameters to body
 * as alternating keys and values, and body fills an insertion-ordered map and serializes it with
 * one shared Gson instance. The methods hold no state and differ only in which keys they send and
 * in what order. Several send an identical key list, such as getCodeLogin and getcodelogin, or
 * getUserInfo, getUSERID and getUSERIDS. Values keep their Java type in the JSON: int and Double
 * parameters become numbers, boolean ones become true or false, and String ones become quoted
 * strings.
 */
package net.velridex.accounting.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求体: each method returns the JSON object posted to one or more ws_InsterApp.asmx methods.
 * Keys follow what the callers pass, in order; a null value is sent as null.
 */
public class PostBodyUtil {
    /**
     * serializeNulls makes Gson write keys whose value is null instead of dropping them, so every
     * body carries its full key set. A single Gson instance can be shared across threads.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * Pairs of key and value, e.g. body("Tel", tel, "Pwd", pwd) gives {"Tel":…,"Pwd":…}.
     */
    private static String body(Object... keyValues) {
        // LinkedHashMap keeps keys in the order they were passed, so the JSON lists them in that
        // order. A repeated key overwrites the earlier value but stays at its first position.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps by two: even indexes hold keys and odd indexes hold their values. With an odd
        // argument count, keyValues[i + 1] throws ArrayIndexOutOfBoundsException on the last key.
        // A key that is not a String throws ClassCastException at the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // For example, body("Tel", "a", "Pwd", null) gives {"Tel":"a","Pwd":null}. With no
        // arguments the loop never runs and the result is {}.
        return gson.toJson(map);
    }

    /**
     * Returns {}, because body runs its loop zero times.
     */
    public static String getNull() {
        return body();
    }

    //  账号
    public static String getLogin(String Tel, String Pwd) {
        return body("Tel", Tel, "Pwd", Pwd);
    }

    /**
     * Builds exactly the same body as getCodeLogin below; the two differ only in method name.
     */
    public static String getcodelogin(String Tel, String VerCode) {
        return body("Tel", Tel, "VerCode", VerCode);
    }

    public static String getCodeLogin(String Tel, String VerCode) {
        return body("Tel", Tel, "VerCode", VerCode);
    }

    public static String getLoginCode(String Tel) {
        return body("Tel", Tel);
    }

    /**
     * Pwd and ConfirmPwd are sent as given; nothing here compares them.
     */
    public static String getRegisterSave(String Tel, String VerCode, String Pwd, String ConfirmPwd) {
        return body("Tel", Tel, "VerCode", VerCode, "Pwd", Pwd, "ConfirmPwd", ConfirmPwd);
    }

    public static String getUserInfo(String CustomerId) {
        return body("CustomerId", CustomerId);
    }

    /**
     * getUserInfo, getUSERID and getUSERIDS all produce {"CustomerId":…}, so which one a caller
     * picks changes nothing in the body.
     */
    public static String getUSERID(String CustomerId) {
        return body("CustomerId", CustomerId);
    }

    public static String getUSERIDS(String CustomerId) {
        return body("CustomerId", CustomerId);
    }

    public static String getSingIn(String CustomerId, String RealName) {
        return body("CustomerId", CustomerId, "RealName", RealName);
    }

    /**
     * Sex, Age and Education are String parameters, so they go out quoted. For example, Age "30"
     * becomes "Age":"30", not a number.
     */
    public static String savePerson(String CustomerId, String CreateUserName, String Sex, String Age
            , String Education, String UserPhoto) {
        return body("CustomerId", CustomerId, "CreateUserName", CreateUserName, "Sex", Sex, "Age", Age
                , "Education", Education, "UserPhoto", UserPhoto);
    }

    public static String bindWeChat(String CustomerId, String Openid) {
        return body("CustomerId", CustomerId, "Openid", Openid);
    }

    //  收货地址
    public static String SaveAddress(String CustomerId, String Consignee, String Phone
            , String ProviceName, String CityName, String DetailedAddress
            , String ProviceId, String CityId, String AddressId) {
        // Sends nine keys in parameter order. AddressId is present even when it is null, written
        // as "AddressId":null.
        return body("CustomerId", CustomerId, "Consignee", Consignee, "Phone", Phone
                , "ProviceName", ProviceName, "CityName", CityName, "DetailedAddress", DetailedAddress
                , "ProviceId", ProviceId, "CityId", CityId, "AddressId", AddressId);
    }

    public static String delAddress(String CustomerId, String AddressId) {
        return body("CustomerId", CustomerId, "AddressId", AddressId);
    }

    //  课程 商城 订单
    public static String getCourseId(String CourseId) {
        return body("CourseId", CourseId);
    }

    public static String getShopDetails(String ProductId, String CourseId) {
        return body("ProductId", ProductId, "CourseId", CourseId);
    }

    public static String getFineVideo(String CustomerId, String CourseId) {
        return body("CustomerId", CustomerId, "CourseId", CourseId);
    }

    /**
     * Same key list as getFineVideo.
     */
    public static String getFineVideoS(String CustomerId, String CourseId) {
        return body("CustomerId", CustomerId, "CourseId", CourseId);
    }

    public static String getVideoInfo(String CustomerId, String CapterId, String VideoId) {
        return body("CustomerId", CustomerId, "CapterId", CapterId, "VideoId", VideoId);
    }

    public static String GetLearningDetails(String CustomerId, String ProductId) {
        return body("CustomerId", CustomerId, "ProductId", ProductId);
    }

    /**
     * Same key list as GetLearningDetails.
     */
    public static String getLives(String CustomerId, String ProductId) {
        return body("CustomerId", CustomerId, "ProductId", ProductId);
    }

    public static String saveOrder(String CustomerId, String TotalAmount, String DiscountAmount
            , String UnitAmount, String ProductId) {
        // The amounts come in as strings and go out as JSON strings. No arithmetic links
        // TotalAmount, DiscountAmount and UnitAmount here.
        return body("CustomerId", CustomerId, "TotalAmount", TotalAmount, "DiscountAmount", DiscountAmount
                , "UnitAmount", UnitAmount, "ProductId", ProductId);
    }

    public static String GetMyOrderDetails(String CustomerId, String POId) {
        return body("CustomerId", CustomerId, "POId", POId);
    }

    /**
     * Amount is a Double, so Gson writes a JSON number: 12.5 gives "Amount":12.5 and 10.0 gives
     * "Amount":10.0. A null Amount gives "Amount":null.
     */
    public static String getWxChat(String POId, Double Amount) {
        return body("POId", POId, "Amount", Amount);
    }

    //  积分
    public static String GetCalendarYear(String CustomerId, String ExamName, String Integral) {
        return body("CustomerId", CustomerId, "ExamName", ExamName, "Integral", Integral);
    }

    public static String GetExchangeVideo(String CustomerId, String CourseId, String Integral) {
        return body("CustomerId", CustomerId, "CourseId", CourseId, "Integral", Integral);
    }

    public static String GetPointsExchange(String ProductId, String ExchangeIntegral, String CustomerId
            , String ProductName) {
        return body("ProductId", ProductId, "ExchangeIntegral", ExchangeIntegral, "CustomerId", CustomerId
                , "ProductName", ProductName);
    }

    //  电台
    public static String getSpecial(String CustomerId, String RadioTopicsId) {
        return body("CustomerId", CustomerId, "RadioTopicsId", RadioTopicsId);
    }

    //  发现 帖子 评论
    public static String getPostDetails(String CustomerId, String InvitationID) {
        return body("CustomerId", CustomerId, "InvitationID", InvitationID);
    }

    public static String getPostDetailss(String CustomerId, String WritingsID) {
        return body("CustomerId", CustomerId, "WritingsID", WritingsID);
    }

    public static String getVideoComment(String ShortVideoID, String CustomerId) {
        return body("ShortVideoID", ShortVideoID, "CustomerId", CustomerId);
    }

    public static String delUserPost(String CustomerId, String InvitationID) {
        return body("CustomerId", CustomerId, "InvitationID", InvitationID);
    }

    public static String savePost(String CustomerId, String InvitationContent, String InvitationURL
            , String ReplyCommId, String TopicTitleName) {
        return body("CustomerId", CustomerId, "InvitationContent", InvitationContent, "InvitationURL", InvitationURL
                , "ReplyCommId", ReplyCommId, "TopicTitleName", TopicTitleName);
    }

    /**
     * All seven keys are always present; any parameter passed as null is written as null rather
     * than left out.
     */
    public static String saveCommentPost(String InvitationID, String CommentId, String CustomerId
            , String Content, String WritingsID, String ShortVideoID, String ReplyItemID) {
        return body("InvitationID", InvitationID, "CommentId", CommentId, "CustomerId", CustomerId
                , "Content", Content, "WritingsID", WritingsID, "ShortVideoID", ShortVideoID
                , "ReplyItemID", ReplyItemID);
    }

    /**
     * Follows the same rule as saveCommentPost: every key appears, even when null. GetCollection
     * ends with ReplyCommId, while DeleteCollection ends with CollectionId.
     */
    public static String GetCollection(String CustomerId, String InvitationID, String WritingsID
            , String ShortVideoID, String ReplyCommId) {
        return body("CustomerId", CustomerId, "InvitationID", InvitationID, "WritingsID", WritingsID
                , "ShortVideoID", ShortVideoID, "ReplyCommId", ReplyCommId);
    }

    public static String DeleteCollection(String CustomerId, String InvitationID, String WritingsID
            , String ShortVideoID, String CollectionId) {
        return body("CustomerId", CustomerId, "InvitationID", InvitationID, "WritingsID", WritingsID
                , "ShortVideoID", ShortVideoID, "CollectionId", CollectionId);
    }

    public static String SaveLikes(String InvitationID, String CommentId, String CustomerId, String WritingsID
            , String ShortVideoID, String ReplyID, String ReplyCommId) {
        return body("InvitationID", InvitationID, "CommentId", CommentId, "CustomerId", CustomerId
                , "WritingsID", WritingsID, "ShortVideoID", ShortVideoID, "ReplyID", ReplyID
                , "ReplyCommId", ReplyCommId);
    }

    public static String search(String Content) {
        return body("Content", Content);
    }

    //  题库: 出题
    public static String getChapterQuestion(String CustomerId, String RealName, String CapterId) {
        return body("CustomerId", CustomerId, "RealName", RealName, "CapterId", CapterId);
    }

    public static String GetCapterErrorQuestion(String CustomerId, String CapterId) {
        return body("CustomerId", CustomerId, "CapterId", CapterId);
    }

    public static String GetLevelTest(String CustomerId, String RealName, String CourseId, String ExamId) {
        return body("CustomerId", CustomerId, "RealName", RealName, "CourseId", CourseId, "ExamId", ExamId);
    }

    public static String SeeCalendarYear(String CustomerId, String RealName, String RecordId) {
        return body("CustomerId", CustomerId, "RealName", RealName, "RecordId", RecordId);
    }

    public static String GetLevelTestTaggingList(String CustomerId, String RecordId) {
        return body("CustomerId", CustomerId, "RecordId", RecordId);
    }

    //  题库: 保存答案
    public static String SaveCapterLearing(String CustomerId, String RealName, String QuestionId
            , String RecordId, String UserAnswer) {
        return body("CustomerId", CustomerId, "RealName", RealName, "QuestionId", QuestionId
                , "RecordId", RecordId, "UserAnswer", UserAnswer);
    }

    /**
     * Unlike SaveCapterLearing, this adds UseTime as an int, so it becomes a JSON number such as
     * "UseTime":45. SaveLevelTestQuestion builds the identical body.
     */
    public static String SaveCapterLearings(String CustomerId, String RealName, String QuestionId
            , String RecordId, String UserAnswer, int UseTime) {
        return body("CustomerId", CustomerId, "RealName", RealName, "QuestionId", QuestionId
                , "RecordId", RecordId, "UserAnswer", UserAnswer, "UseTime", UseTime);
    }

    public static String SaveLevelTestQuestion(String CustomerId, String RealName, String QuestionId
            , String RecordId, String UserAnswer, int UseTime) {
        return body("CustomerId", CustomerId, "RealName", RealName, "QuestionId", QuestionId
                , "RecordId", RecordId, "UserAnswer", UserAnswer, "UseTime", UseTime);
    }

    /**
     * Here UseTime is a String, so it is written quoted, as in "UseTime":"45", unlike the int form
     * in SaveLevelTestQuestion. SavedailyPractice also takes UseTime as a String.
     */
    public static String SaveErrorLevelTestQuestion(String CustomerId, String RealName, String QuestionId
            , String RecordId, String UserAnswer, String LevelTestQuestionIds, String UseTime) {
        return body("CustomerId", CustomerId, "RealName", RealName, "QuestionId", QuestionId
                , "RecordId", RecordId, "UserAnswer", UserAnswer
                , "LevelTestQuestionIds", LevelTestQuestionIds, "UseTime", UseTime);
    }

    public static String SavedailyPractice(String CustomerId, String QuestionId, String UserAnswer
            , String UseTime) {
        return body("CustomerId", CustomerId, "QuestionId", QuestionId, "UserAnswer", UserAnswer
                , "UseTime", UseTime);
    }

    /**
     * UseTime is an int here and is sent as a JSON number.
     */
    public static String SubmitLevelTest(String CustomerId, String RealName, String RecordId, int UseTime) {
        return body("CustomerId", CustomerId, "RealName", RealName, "RecordId", RecordId, "UseTime", UseTime);
    }

    //  题库: 标记 清空 删除
    public static String saveQuestionTag(String CustomerId, boolean IsTagging, String QuestionId
            , String RecordId) {
        // A boolean IsTagging gives "IsTagging":true. SaveTaggingQuestionIOS sends the same keys
        // but takes a String, so its value arrives quoted, as "true".
        return body("CustomerId", CustomerId, "IsTagging", IsTagging, "QuestionId", QuestionId
                , "RecordId", RecordId);
    }

    public static String SaveTaggingQuestionIOS(String CustomerId, String IsTagging, String QuestionId
            , String RecordId) {
        return body("CustomerId", CustomerId, "IsTagging", IsTagging, "QuestionId", QuestionId
                , "RecordId", RecordId);
    }

    /**
     * Takes a boolean IsTagging like saveQuestionTag, but its last key is ExamId.
     * Savesimulationios keeps RecordId and takes IsTagging as a String.
     */
    public static String Savesimulation(String CustomerId, boolean IsTagging, String QuestionId
            , String ExamId) {
        return body("CustomerId", CustomerId, "IsTagging", IsTagging, "QuestionId", QuestionId
                , "ExamId", ExamId);
    }

    public static String Savesimulationios(String CustomerId, String IsTagging, String QuestionId
            , String RecordId) {
        return body("CustomerId", CustomerId, "IsTagging", IsTagging, "QuestionId", QuestionId
                , "RecordId", RecordId);
    }

    /**
     * EmptyAnswerCard and EmptyAnswer build the same body.
     */
    public static String EmptyAnswerCard(String CustomerId, String RecordId) {
        return body("CustomerId", CustomerId, "RecordId", RecordId);
    }

    public static String EmptyAnswer(String CustomerId, String RecordId) {
        return body("CustomerId", CustomerId, "RecordId", RecordId);
    }

    public static String delWrong(String CustomerId, String QuestionId) {
        return body("CustomerId", CustomerId, "QuestionId", QuestionId);
    }
}
