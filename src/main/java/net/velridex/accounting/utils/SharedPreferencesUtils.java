/*
 * Keeps user and app values in one private SharedPreferences file through static methods, with a
 * single shared Editor for all writes. The static block opens the file and stages isLogin as false
 * before any method runs. Some setters only stage a value in that editor, and it reaches the file
 * only when a later method calls apply or commit.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.velridex.accounting.vo.UserInfoVO;

/**
 * 用于存放用户信息
 */
public class SharedPreferencesUtils {
    private static final String TAB_NAME = "_userInfo.ini";
    /**
     * Both fields are set once in the static block and reused by every method, so edits staged by
     * one call are shared with the next.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;
    static {
        //初始化
        sp = application.getInstance().getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();

        // initLoginState neither applies nor commits, so this false value stays pending in the
        // editor until the next apply or commit.
        initLoginState();    //初始化登陆状态
    }

    //存储用户信息,并保存登陆状态
    public static void saveUserInfoVO(UserInfoVO userInfoVO , boolean isChecked) {
        editor.putString("userId", userInfoVO.getD().getUserInfo().getUserId());
        // Appending an empty string turns a null real name into the text "null", which getRealName
        // then returns instead of the empty default.
        editor.putString("RealName", userInfoVO.getD().getUserInfo().getRealName()+"");
        editor.putString("Tel", userInfoVO.getD().getUserInfo().getTel());
        editor.putBoolean("isLogin", isChecked);
        // apply updates the in-memory values at once and writes to disk in the background. Any
        // values staged earlier in the shared editor are written along with these.
        editor.apply();
    }

    // 初始化登陆状态
    public static void initLoginState() {
        editor.putBoolean("isLogin", false);
    }


    public static void saveIsAgreement(boolean IsAgreement){
        editor.putBoolean("IsAgreement",IsAgreement);
        // commit writes synchronously, unlike apply in most setters here, and it also writes
        // anything staged before it.
        editor.commit();
    }

    public static Boolean getAgreement(){
        return sp.getBoolean("IsAgreement",false);
    }

    public static String getUserId() {
        return sp.getString("userId", "");
    }

    public static String getUserName() {
        return sp.getString("Name", "");
    }

    public static String getPhotoPic() { return sp.getString("PhotoPic", ""); }

    public static Boolean getIsLogin() {return sp.getBoolean("isLogin", false);}

    public static String getUserTel() {
        return sp.getString("Tel", "");
    }
    public static void setUserTel(String Tel) {
        editor.putString("Tel", Tel);
    }

    public static String getUserPwd() {
        return sp.getString("Pwd", "");
    }
    public static void setUserPwd(String Pwd) {
        editor.putString("Pwd", Pwd);
    }

    public static String getRealName() {
        return sp.getString("RealName", "");
    }


    // 清除所有存储的数据
    public static  void clear(){
        editor.clear();
        editor.commit();
    }

    public static void setIsLogin(Boolean isLogin) {editor.putBoolean("isLogin", isLogin); editor.apply(); }
    public static  String getCode(){return sp.getString("code", ""); }
    public static void setCode(String code) {editor.putString("code",code);}

    public static void setAppDataId(String AppDataId){
        editor.putString("AppDataId",AppDataId);
        editor.apply();
    }
    public static String getAppDataId(){ return  sp.getString("AppDataId", ""); }

    public static void setAppDataName(String AppDataName){
        editor.putString("AppDataName",AppDataName);
        editor.apply();
    }
    public static String getAppDataName(){ return  sp.getString("AppDataName", ""); }

    public static void setSignInDayNum(String SignInDayNum){
        editor.putString("SignInDayNum",SignInDayNum);
        editor.apply();
    }
    public static String getSignInDayNum(){ return  sp.getString("SignInDayNum", ""); }

    public static void setDQB(String DQB){
        editor.putString("DQB",DQB);
        editor.apply();
    }
    public static String getDQB(){ return  sp.getString("DQB", ""); }

    public static void setRealName(String RealName){editor.putString("RealName",RealName);}
}
