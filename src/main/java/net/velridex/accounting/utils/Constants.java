/*
 * Holds shared constants: payment app IDs, a first-start preference key, fixed user and course
 * identifiers, the web service base URL and integer message codes grouped by range, with 1000s for
 * app and chapter state, 2000s for answer results, 3000s for user profile events and 4000 for
 * logout.
 */
package net.velridex.accounting.utils;

public class Constants {
    public static final String WECHATID = "YOUR_WECHAT_APP_ID";
    public static final String ZFBID = "YOUR_ALIPAY_APP_ID";
    public static final String IS_FIRST_START = "is_first_start";

    /**
     * Fixed identifier strings; any comparison against them must match every character, including
     * case and hyphens.
     */
    public static final String TESTUSERID = "337156c1-a40e-4263-95a9-480c216f4c3e";
    public static final String TESTUSERIDS = "9a3913c9-00d0-47f4-8710-2d7e1499f836";
    public static final String COURSETID_ON = "6ed76011-5b3b-47f4-9ba9-cc721c165086";
    public static final String COURSETID_UN = "4facd4bb-2c74-4576-b6fa-261216acb162";

    /**
     * The trailing slash means a relative path appended to this URL needs no leading slash of its
     * own.
     */
    public static final String BASEURL = "http://edu.accounting-app.example/ws_InsterApp.asmx/";

    /**
     * 用戶登錄成功
     */
    public static final int USER_LOGIN_SUCCESS = 3000;

    /**
     * 修改 nickname
     */
    public static final int NICK_NAME = 3001;

    /**
     * 修改年齡
     */
    public static final int NICK_AGE = 3002;
    /**
     * 更新用户信息
     */
    public static final int UPDATE_USER_INFO = 3003;

    /**
     * 应用程序内容
     */
    public static final int APP_CONTENT = 1000;
    /**
     * 章节测试状态
     */
    public static final int CHAPTER_TEST_STATE = 1001;

    /**
     * 章节答题状态
     */
    public static final int CHAPTER_QUESTION_STATE = 1002;

    /**
     * 答对状态
     */
    public static final int CHAPTER_YERQUESTION_STATE = 2001;

    /**
     * 答错状态
     */
    public static final int CHAPTER_FALSEQUESTION_STATE = 2002;

    /**
     * 用户退出状态
     */
    public static final int USER_LOGIN_OUT = 4000;
}
