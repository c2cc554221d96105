/*
 * Wraps each remote web method of the learning service in a static call that sends a request body
 * and later hands back a typed result. Each JSON call follows one path: a PostBodyUtil helper
 * turns the arguments into a string, OkHttpUtils posts it with a JSON content type to BASE_URL
 * plus the web method name, and a JsonCallback typed with the result VO class forwards the outcome
 * to the caller's HttpCallback as onSuccess or onFail. The image upload instead sends a multipart
 * form, and the two payment calls post to fixed absolute URLs on another host. The only shared
 * state is the OkHttpClient that the static initializer hands to OkHttpUtils, and every request
 * goes through it. Calls are asynchronous, so each method returns before its callback runs.
 */
package net.velridex.accounting.http;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.vo.AddressVO;
import net.velridex.accounting.vo.AppointmentVO;
import net.velridex.accounting.vo.BannerVO;
import net.velridex.accounting.vo.ChapterVO;
import net.velridex.accounting.vo.CollectRecordVO;
import net.velridex.accounting.vo.CollectionVO;
import net.velridex.accounting.vo.ConversationVO;
import net.velridex.accounting.vo.CourseListTypeVO;
import net.velridex.accounting.vo.DailyTasksVO;
import net.velridex.accounting.vo.ExaminationMessageVO;
import net.velridex.accounting.vo.ExchangeDetailsVO;
import net.velridex.accounting.vo.FindSearchVO;
import net.velridex.accounting.vo.FineVideoVO;
import net.velridex.accounting.vo.GetCollectionMessage;
import net.velridex.accounting.vo.HomeCourseVO;
import net.velridex.accounting.vo.HomeInformationVO;
import net.velridex.accounting.vo.HomePageLiveVO;
import net.velridex.accounting.vo.HomeTopDetailsVO;
import net.velridex.accounting.vo.IntegralShopVO;
import net.velridex.accounting.vo.InteractionVo;
import net.velridex.accounting.vo.LiveVO;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.MessageVos;
import net.velridex.accounting.vo.MoreHomeInformationVO;
import net.velridex.accounting.vo.MyAppointmentVO;
import net.velridex.accounting.vo.MyAppointmentYuVO;
import net.velridex.accounting.vo.MyPersonalDataVO;
import net.velridex.accounting.vo.MyPostVO;
import net.velridex.accounting.vo.MyPostVos;
import net.velridex.accounting.vo.NoticeVO;
import net.velridex.accounting.vo.OrderMessageVO;
import net.velridex.accounting.vo.OrderMessageVOs;
import net.velridex.accounting.vo.OrderVO;
import net.velridex.accounting.vo.PersonalDataVO;
import net.velridex.accounting.vo.PostContentDetailsVO;
import net.velridex.accounting.vo.PostDetailsVO;
import net.velridex.accounting.vo.PostVideoDetailsVO;
import net.velridex.accounting.vo.PostimgVO;
import net.velridex.accounting.vo.QuestionVO;
import net.velridex.accounting.vo.RadioAlbumListVO;
import net.velridex.accounting.vo.RadiosVO;
import net.velridex.accounting.vo.RealTestVO;
import net.velridex.accounting.vo.RegisterMessageVO;
import net.velridex.accounting.vo.SelectedTopicVo;
import net.velridex.accounting.vo.ShareVO;
import net.velridex.accounting.vo.ShopDetailsVO;
import net.velridex.accounting.vo.ShopVO;
import net.velridex.accounting.vo.SimulationVO;
import net.velridex.accounting.vo.SpecialDetailsVO;
import net.velridex.accounting.vo.SuperTopVO;
import net.velridex.accounting.vo.TagSetVO;
import net.velridex.accounting.vo.TestReportVO;
import net.velridex.accounting.vo.TopDetailsVO;
import net.velridex.accounting.vo.UserInfoVO;
import net.velridex.accounting.vo.VersionVo;
import net.velridex.accounting.vo.VideoInfoVO;
import net.velridex.accounting.vo.VideoPostVO;
import net.velridex.accounting.vo.WXpayVO;
import net.velridex.accounting.vo.ZFBVO;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * All request methods are static and independent of each other: none reads the result of another.
 * Any order between calls, such as logging in before asking for user data, is left to the callers,
 * which must pass the ids they got from earlier replies.
 */
public class HttpClient {
    /**
     * Root of the ASMX service. Each JSON method appends its web method name, so BASE_URL +
     * "Login" ends in ws_InsterApp.asmx/Login; the trailing slash is what keeps that concatenation
     * valid. The upload and payment calls spell out their own absolute URLs, so changing this
     * constant does not move them.
     */
    private static final String BASE_URL = "http://learn.example/ws_InsterApp.asmx/";
    /**
     * Declares the JSON type with a UTF-8 charset; the request methods below pass an equivalent
     * value, parsed inline with a space after the semicolon, rather than reading this instance
     * field.
     */
    final MediaType JSON_CONTENT_TYPE = MediaType.parse("application/json;charset=utf-8");

    static {
        // Runs once, when the class is initialized, which happens on the first call to any static
        // method here, so the client is configured before that method builds its request. Each of
        // the three timeouts is 10 seconds: a server that takes longer to accept the connection,
        // send its reply or take the body makes the call fail, and that failure reaches the caller
        // as onFail. HttpInterceptor is added as an application interceptor, so it sits in the
        // path of every request made through this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();

        // Registers the configured client with OkHttpUtils; the postString and post builders used
        // by every method below execute their calls through it.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Password login. PostBodyUtil.getLogin turns phone and password into the string posted to the
     * Login web method, and the reply is mapped to UserInfoVO. The method returns at once; the
     * outcome arrives later through the callback, either onSuccess with the mapped object or
     * onFail with the exception.
     */
    public static void getLogin(String phone,String password, final HttpCallback<UserInfoVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"Login")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLogin( phone,password))
                .build()
                .execute(new JsonCallback<UserInfoVO>(UserInfoVO.class) {
                    // The request id is ignored and only the mapped object goes to the caller, so
                    // callers cannot tell two overlapping login calls apart by id.
                    @Override
                    public void onResponse(UserInfoVO response, int id) {
                        callback.onSuccess(response);
                    }
                    // Transport failures, including the 10-second timeouts set in the static
                    // block, and errors raised while JsonCallback handles the reply end up here;
                    // the Call and id are dropped and only the exception is passed on.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Verification-code login against the CodeLogin web method. Its body comes from
     * PostBodyUtil.getcodelogin with a lower-case c; getCodeLogin below posts to the same web
     * method but builds its body with PostBodyUtil.getCodeLogin, so a change to one builder does
     * not carry over to the other caller.
     */
    public static void codeLogin(String phone,String verCode, final HttpCallback<UserInfoVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"CodeLogin")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getcodelogin( phone,verCode))
                .build()
                .execute(new JsonCallback<UserInfoVO>(UserInfoVO.class) {
                    // A successful HTTP reply is passed on as is; any status or message the server
                    // puts inside UserInfoVO is left for the caller to check.
                    @Override
                    public void onResponse(UserInfoVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Asks GetVerCode to send a code for the given phone; the reply is only a MessageVO. The
     * one-field getLoginCode builder also backs the registration, forgotten-password and plain
     * GetVerCode requests, which differ from this one only in the web method name or the method
     * name here.
     */
    public static void getLoginCode(String phone, final HttpCallback<MessageVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetVerCode")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLoginCode( phone))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same web method and result type as codeLogin, with the body built by
     * PostBodyUtil.getCodeLogin instead; the phone and code are passed in the same order to both
     * builders.
     */
    public static void getCodeLogin(String phone,String verCode, final HttpCallback<UserInfoVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"CodeLogin")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getCodeLogin( phone,verCode))
                .build()
                .execute(new JsonCallback<UserInfoVO>(UserInfoVO.class) {
                    @Override
                    public void onResponse(UserInfoVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  注册发送验证码
    public static void getRegGetVerCode(String phone, final HttpCallback<MessageVO> callback) {
        // Sends the same one-field body as getLoginCode, but to RegGetVerCode, so the server can
        // handle a registration code request apart from a login code request.
        OkHttpUtils.postString()
                .url( BASE_URL +"RegGetVerCode")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLoginCode( phone))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  忘记密码发送验证码
    public static void PwdGetVerCode(String phone, final HttpCallback<MessageVO> callback) {
        // Matches getPwdGetVerCode further down: both post the getLoginCode body to PwdGetVerCode
        // and return MessageVO, so callers can use either one.
        OkHttpUtils.postString()
                .url( BASE_URL +"PwdGetVerCode")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLoginCode( phone))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //   发送验证码
    public static void GetVerCode(String phone, final HttpCallback<MessageVO> callback) {
        // Identical request to getLoginCode: same builder, same GetVerCode web method, same
        // MessageVO result.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetVerCode")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLoginCode( phone))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  注册
    public static void getRegisterSave(String phone,String verCode ,String password,String confirmPassword, final HttpCallback<RegisterMessageVO> callback) {
        // Posts phone, verification code, password and its confirmation, in that order, to
        // RegisterSave. No check that password equals confirmPassword happens here; both strings
        // go to PostBodyUtil.getRegisterSave as given. ResetPwd and getResetPwd reuse this same
        // builder and the RegisterMessageVO result type.
        OkHttpUtils.postString()
                .url( BASE_URL +"RegisterSave")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getRegisterSave( phone,verCode,  password, confirmPassword))
                .build()
                .execute(new JsonCallback<RegisterMessageVO>(RegisterMessageVO.class) {
                    @Override
                    public void onResponse(RegisterMessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    // Registration failures that the server reports inside a normal reply still
                    // arrive through onSuccess; only transport or handling errors take this path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  重设密码
    public static void ResetPwd(String phone,String verCode ,String password,String confirmPassword, final HttpCallback<RegisterMessageVO> callback) {
        // Sends the same four-field body as registration, built by getRegisterSave, but to
        // ResetPwd; the argument order must stay phone, code, password, confirmation for the
        // builder to place them correctly.
        OkHttpUtils.postString()
                .url( BASE_URL +"ResetPwd")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getRegisterSave( phone,verCode,  password, confirmPassword))
                .build()
                .execute(new JsonCallback<RegisterMessageVO>(RegisterMessageVO.class) {
                    @Override
                    public void onResponse(RegisterMessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same request as PwdGetVerCode above, under a different method name.
     */
    public static void getPwdGetVerCode(String phone, final HttpCallback<MessageVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"PwdGetVerCode")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLoginCode( phone))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same request as ResetPwd above: getRegisterSave body, ResetPwd web method, RegisterMessageVO
     * result.
     */
    public static void getResetPwd(String phone,String verCode ,String password,String confirmPassword, final HttpCallback<RegisterMessageVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"ResetPwd")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getRegisterSave( phone,verCode,  password, confirmPassword))
                .build()
                .execute(new JsonCallback<RegisterMessageVO>(RegisterMessageVO.class) {
                    @Override
                    public void onResponse(RegisterMessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }


    /**
     * Fetches the customer record from GetCustomerInfo as UserInfoVO, the same type the login
     * calls return. PostBodyUtil.getUserInfo wraps the single id; getLive,
     * GetDelWrongTopicQuestion, the one-argument GetDelTranslateList and GetHandPapers reuse that
     * builder.
     */
    public static void getUserInfo(String customerId, final HttpCallback<UserInfoVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCustomerInfo")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUserInfo( customerId))
                .build()
                .execute(new JsonCallback<UserInfoVO>(UserInfoVO.class) {
                    @Override
                    public void onResponse(UserInfoVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  课程list
    public static void getCourseList(final HttpCallback<CourseListTypeVO> callback) {
        // Takes no input: PostBodyUtil.getNull supplies the body, as it does for banners,
        // recommendations, home news, topics and the version check.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCourseList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<CourseListTypeVO>(CourseListTypeVO.class) {
                    @Override
                    public void onResponse(CourseListTypeVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
    //  首页轮播
    public static void getBannerList(final HttpCallback<BannerVO> callback) {
        // Banner list for the home screen, fetched with the parameterless getNull body and mapped
        // to BannerVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetBannerList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<BannerVO>(BannerVO.class) {
                    @Override
                    public void onResponse(BannerVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  商城列表
    public static void getShopList(String courseId, final HttpCallback<ShopVO> callback) {
        // Product list for one course from GetProductLists. The courseId is wrapped by
        // PostBodyUtil.getCourseId, a builder no other method in this class uses.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetProductLists")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getCourseId( courseId))
                .build()
                .execute(new JsonCallback<ShopVO>(ShopVO.class) {
                    @Override
                    public void onResponse(ShopVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  商城详情
    public static void getShopDetails(String productId,String courseId, final HttpCallback<ShopDetailsVO> callback) {
        // The product id comes first in both this method's signature and the
        // PostBodyUtil.getShopDetails call; the course id is sent with it to GetAPPProductDetails
        // and the reply is mapped to ShopDetailsVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetAPPProductDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getShopDetails( productId,courseId))
                .build()
                .execute(new JsonCallback<ShopDetailsVO>(ShopDetailsVO.class) {
                    @Override
                    public void onResponse(ShopDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
    
    //  精品课程
    public static void getFineVideo(String customerId,String courseId, final HttpCallback<FineVideoVO> callback) {
        // Posts the customer and course ids built by PostBodyUtil.getFineVideo to
        // GetCapterVideoList. The same two-id body is also sent by getLatelyCourse,
        // getChapterList, getRealTest, getSimulation, getChapterTranslateList and
        // getWrongTopicQuestion, so changing that builder changes all seven requests.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCapterVideoList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideo( customerId,courseId))
                .build()
                .execute(new JsonCallback<FineVideoVO>(FineVideoVO.class) {
                    @Override
                    public void onResponse(FineVideoVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  最近课程
    public static void getLatelyCourse(String customerId,String courseId, final HttpCallback<HomePageLiveVO> callback) {
        // Same customer and course body as getFineVideo, posted to GetLatelyCourse, with the reply
        // mapped to HomePageLiveVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetLatelyCourse")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideo( customerId,courseId))
                .build()
                .execute(new JsonCallback<HomePageLiveVO>(HomePageLiveVO.class) {
                    @Override
                    public void onResponse(HomePageLiveVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  精品推荐
    public static void getIntensiveCourse( final HttpCallback<HomeCourseVO> callback) {
        // Parameterless request to GetIntensiveCourse; the reply is mapped to HomeCourseVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetIntensiveCourse")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<HomeCourseVO>(HomeCourseVO.class) {
                    @Override
                    public void onResponse(HomeCourseVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
    //  首页最新
    public static void getHomeInformation( final HttpCallback<HomeInformationVO> callback) {
        // Parameterless request to GetHomeInformation, mapped to HomeInformationVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetHomeInformation")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<HomeInformationVO>(HomeInformationVO.class) {
                    @Override
                    public void onResponse(HomeInformationVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
    //  更多最新
    public static void getMoreHomeInformation( final HttpCallback<MoreHomeInformationVO> callback) {
        // Also takes no input, so there is no page number or offset; the reply of
        // GetMoreHomeInformation is mapped to its own MoreHomeInformationVO rather than the home
        // type.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetMoreHomeInformation")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<MoreHomeInformationVO>(MoreHomeInformationVO.class) {
                    @Override
                    public void onResponse(MoreHomeInformationVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  直播动态
    public static void getLive(String customerId, final HttpCallback<LiveVO> callback) {
        // Posts only the customer id, via getUserInfo, to GetLatelyCourseList, unlike
        // getLatelyCourse, which also sends a course id and calls GetLatelyCourse.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetLatelyCourseList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUserInfo( customerId))
                .build()
                .execute(new JsonCallback<LiveVO>(LiveVO.class) {
                    @Override
                    public void onResponse(LiveVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  广播电台最新数据
    public static void getradioStation(String customerId,String courseId, final HttpCallback<RadiosVO> callback) {
        // Uses PostBodyUtil.getFineVideoS, a builder distinct from getFineVideo although it takes
        // the same two strings. getradioStationSpecial and getMyAppointment also use it, the
        // latter putting a product id in the second slot.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetradioStation")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideoS( customerId,courseId))
                .build()
                .execute(new JsonCallback<RadiosVO>(RadiosVO.class) {
                    @Override
                    public void onResponse(RadiosVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  广播电台专题列表
    public static void getradioStationSpecial(String customerId,String courseId, final HttpCallback<RadioAlbumListVO> callback) {
        // Same getFineVideoS body as getradioStation, posted to GetradioStationSpecial and mapped
        // to RadioAlbumListVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetradioStationSpecial")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideoS( customerId,courseId))
                .build()
                .execute(new JsonCallback<RadioAlbumListVO>(RadioAlbumListVO.class) {
                    @Override
                    public void onResponse(RadioAlbumListVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  专题详情
    public static void getradioStationDetails(String RadioTopicsId,String CustomerId, final HttpCallback<SpecialDetailsVO> callback) {
        // The parameters arrive as topic id then customer id, but PostBodyUtil.getSpecial is
        // called with the customer id first, so keep that order when changing either signature.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetradioStationDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getSpecial( CustomerId,RadioTopicsId))
                .build()
                .execute(new JsonCallback<SpecialDetailsVO>(SpecialDetailsVO.class) {
                    @Override
                    public void onResponse(SpecialDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  精选话题
    public static void getSelectedTopics(final HttpCallback<ConversationVO> callback) {
        // Posts to GetSelectedTopics and maps the reply to ConversationVO; getSelect further down
        // calls the same web method but maps to SelectedTopicVo, so the same reply reaches two
        // callers through two classes.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetSelectedTopics")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<ConversationVO>(ConversationVO.class) {
                    @Override
                    public void onResponse(ConversationVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  热门话题  头部置顶
    public static void getTopping(final HttpCallback<SuperTopVO> callback) {
        // Parameterless request to GetTopping, mapped to SuperTopVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetTopping")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<SuperTopVO>(SuperTopVO.class) {
                    @Override
                    public void onResponse(SuperTopVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  个人中心管理收货地址数据
    public static void getAddressList(String USERID, final HttpCallback<AddressVO> callback) {
        // Wraps USERID with PostBodyUtil.getUSERID, the builder shared by many single-id calls
        // below, and maps the GetAddressList reply to AddressVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetAddressList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( USERID))
                .build()
                .execute(new JsonCallback<AddressVO>(AddressVO.class) {
                    @Override
                    public void onResponse(AddressVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same two-id body as getFineVideo, sent to GetCapterPracticeList; the reply is mapped to
     * ChapterVO.
     */
    public static void getChapterList(String customerId,String courseId, final HttpCallback<ChapterVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCapterPracticeList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideo( customerId,courseId))
                .build()
                .execute(new JsonCallback<ChapterVO>(ChapterVO.class) {
                    @Override
                    public void onResponse(ChapterVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same two-id body, sent to GetAllQuestions and mapped to RealTestVO.
     */
    public static void getRealTest(String customerId,String courseId, final HttpCallback<RealTestVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetAllQuestions")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideo( customerId,courseId))
                .build()
                .execute(new JsonCallback<RealTestVO>(RealTestVO.class) {
                    @Override
                    public void onResponse(RealTestVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same two-id body, sent to GetTestQuestion and mapped to SimulationVO.
     */
    public static void getSimulation(String customerId,String courseId, final HttpCallback<SimulationVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetTestQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getFineVideo( customerId,courseId))
                .build()
                .execute(new JsonCallback<SimulationVO>(SimulationVO.class) {
                    @Override
                    public void onResponse(SimulationVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Posts the customer id, wrapped by getUSERID, to the web method named integral, written in
     * lower case, and maps the reply to DailyTasksVO.
     */
    public static void getTaskList(String customerId, final HttpCallback<DailyTasksVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"integral")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<DailyTasksVO>(DailyTasksVO.class) {
                    @Override
                    public void onResponse(DailyTasksVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  积分商城
    public static void getPointsMall(String customerId, final HttpCallback<IntegralShopVO> callback) {
        // Customer id via getUSERID to GetPointsMall, mapped to IntegralShopVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetPointsMall")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<IntegralShopVO>(IntegralShopVO.class) {
                    @Override
                    public void onResponse(IntegralShopVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  兑换明细
    public static void getExchangeDetails(String customerId, final HttpCallback<ExchangeDetailsVO> callback) {
        // Customer id via getUSERID to GetExchangeDetails, mapped to ExchangeDetailsVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetExchangeDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<ExchangeDetailsVO>(ExchangeDetailsVO.class) {
                    @Override
                    public void onResponse(ExchangeDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  收藏记录
    public static void getCollectRecords(String customerId, final HttpCallback<CollectRecordVO> callback) {
        // Customer id via getUSERID to GetCollectRecords, mapped to CollectRecordVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCollectRecords")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<CollectRecordVO>(CollectRecordVO.class) {
                    @Override
                    public void onResponse(CollectRecordVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  个人资料编辑
    public static void getPersonal(String customerId, final HttpCallback<PersonalDataVO> callback) {
        // Reads the editable profile as PersonalDataVO; SavePersonal further down writes it back
        // through a separate builder with its own field order.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetPersonal")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<PersonalDataVO>(PersonalDataVO.class) {
                    @Override
                    public void onResponse(PersonalDataVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  获取个人中心的资料
    public static void GetMY(String USERID, final HttpCallback<MyPersonalDataVO> callback) {
        // Customer id via getUSERID to GetMY, mapped to MyPersonalDataVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetMY")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( USERID))
                .build()
                .execute(new JsonCallback<MyPersonalDataVO>(MyPersonalDataVO.class) {
                    @Override
                    public void onResponse(MyPersonalDataVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  贴子list
    public static void getUserPost(String customerId, final HttpCallback<MyPostVO> callback) {
        // Wraps the id with PostBodyUtil.getUSERIDS, the plural builder that only this method and
        // getVideoPost use, instead of getUSERID.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetUserPost")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERIDS( customerId))
                .build()
                .execute(new JsonCallback<MyPostVO>(MyPostVO.class) {
                    @Override
                    public void onResponse(MyPostVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  贴子详情 列表
    public static void getCommentDetails(String customerId,String invitationId, final HttpCallback<PostContentDetailsVO> callback) {
        // Posts to GetComment like getPostDetails, with the same getPostDetails body, but maps the
        // reply to PostContentDetailsVO; the two methods differ only in the result class.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetComment")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getPostDetails( customerId,invitationId))
                .build()
                .execute(new JsonCallback<PostContentDetailsVO>(PostContentDetailsVO.class) {
                    @Override
                    public void onResponse(PostContentDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Uses the getUSERIDS body, like getUserPost, and maps the GetVideoPost reply to VideoPostVO.
     */
    public static void getVideoPost(String customerId, final HttpCallback<VideoPostVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetVideoPost")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERIDS( customerId))
                .build()
                .execute(new JsonCallback<VideoPostVO>(VideoPostVO.class) {
                    @Override
                    public void onResponse(VideoPostVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  视频 列表
    public static void getVideoComment(String shortVideoId,String customerId, final HttpCallback<PostVideoDetailsVO> callback) {
        // The video id comes first in both this signature and the PostBodyUtil.getVideoComment
        // call, followed by the customer id.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetVideoComment")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getVideoComment( shortVideoId,customerId))
                .build()
                .execute(new JsonCallback<PostVideoDetailsVO>(PostVideoDetailsVO.class) {
                    @Override
                    public void onResponse(PostVideoDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetMyPost(String customerId, final HttpCallback<MyPostVos> callback) {
        // Customer id via getUSERID to GetMyPost, mapped to MyPostVos, a different class from the
        // MyPostVO returned by getUserPost.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetMyPost")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<MyPostVos>(MyPostVos.class) {
                    @Override
                    public void onResponse(MyPostVos response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void delUserPost(String customerId,String invitationId, final HttpCallback<MessageVO> callback) {
        // Sends customer and post ids, built by delUserPost, to DeleteMyPost; the reply is only a
        // MessageVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"DeleteMyPost")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.delUserPost( customerId,invitationId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same GetComment request as getCommentDetails, mapped to PostDetailsVO instead.
     */
    public static void getPostDetails(String customerId,String invitationId, final HttpCallback<PostDetailsVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetComment")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getPostDetails( customerId,invitationId))
                .build()
                .execute(new JsonCallback<PostDetailsVO>(PostDetailsVO.class) {
                    @Override
                    public void onResponse(PostDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Posts the getPostDetails body to GetToppingDetails and maps the reply to TopDetailsVO.
     */
    public static void getTopDetails(String customerId,String invitationId, final HttpCallback<TopDetailsVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetToppingDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getPostDetails( customerId,invitationId))
                .build()
                .execute(new JsonCallback<TopDetailsVO>(TopDetailsVO.class) {
                    @Override
                    public void onResponse(TopDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Same GetToppingDetails web method as getTopDetails, but the second id is a writingsId
     * wrapped by getPostDetailss, and the reply is mapped to HomeTopDetailsVO.
     */
    public static void getHomeTopDetails(String customerId,String writingsId, final HttpCallback<HomeTopDetailsVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetToppingDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getPostDetailss( customerId,writingsId))
                .build()
                .execute(new JsonCallback<HomeTopDetailsVO>(HomeTopDetailsVO.class) {
                    @Override
                    public void onResponse(HomeTopDetailsVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Customer id via getUSERID to GetNotice, mapped to NoticeVO.
     */
    public static void getNoticeList(String customerId, final HttpCallback<NoticeVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"GetNotice")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getUSERID( customerId))
                .build()
                .execute(new JsonCallback<NoticeVO>(NoticeVO.class) {
                    @Override
                    public void onResponse(NoticeVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Passes five strings positionally to PostBodyUtil.saveOrder and posts them to SavePO; nothing
     * here names text through text4, so their order must match that builder.
     */
    public static void saveOrder(String text,String text1
            ,String text2,String text3,String text4, final HttpCallback<OrderMessageVO> callback) {
        OkHttpUtils.postString()
                .url( BASE_URL +"SavePO")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.saveOrder( text,text1,text2,text3,text4))
                .build()
                .execute(new JsonCallback<OrderMessageVO>(OrderMessageVO.class) {
                    @Override
                    public void onResponse(OrderMessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  直播报名
    public static void saveLive(String customerId,String productId,  final HttpCallback<MessageVO> callback) {
        // Sends the customer and product ids, built by getLives, to SaveSignUpLately.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveSignUpLately")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.getLives( customerId,productId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Forwards the post, comment, customer, content, writing, short video and reply-item values to
     * SaveCommentPost in declaration order; which ids are filled for a given target is up to the
     * caller, since this method passes all seven unchanged.
     */
    public static void saveCommentPost(String invitationId,String commentId
            ,String customerId,String content
            , String writingsId, String shortVideoId, String replyItemId, final HttpCallback<MessageVO> callback) {
        OkHttpUtils.postString()
                .url(BASE_URL + "SaveCommentPost")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.saveCommentPost( invitationId,commentId
                        ,customerId,content
                        ,writingsId,shortVideoId,replyItemId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  精选话题
    public static void getSelect(final HttpCallback<SelectedTopicVo> callback) {
        // Same GetSelectedTopics request as getSelectedTopics, mapped to SelectedTopicVo.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetSelectedTopics")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<SelectedTopicVo>(SelectedTopicVo.class) {
                    @Override
                    public void onResponse(SelectedTopicVo response, int id) {
                        callback.onSuccess(response);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  章节出题
    public static void getChapterQuestion(String customerId, String realName,String chapterId
            , final HttpCallback<QuestionVO> callback) {
        // Sends customer id, real name and chapter id, in that order, to GetCapterQuestionList and
        // maps the question set to QuestionVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCapterQuestionList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getChapterQuestion(customerId,realName,chapterId))
                .build()
                .execute(new JsonCallback<QuestionVO>(QuestionVO.class) {
                    @Override
                    public void onResponse(QuestionVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  OCG 章节练习保存
    public static void SaveCapterLearing(String customerId, String realName
            , String questionId, String recordId, String userAnswer, final HttpCallback<MessageVO> callback) {
        // Sends one answered question, with its record id and the user's answer, to
        // SaveCapterLearing; the builder takes the five values in declaration order.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveCapterLearing")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveCapterLearing(customerId,realName,questionId,recordId,userAnswer))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  OCG 保存真题答案
    public static void SaveErrorLevelTestQuestion(String customerId, String realName
            , String questionId, String recordId,String userAnswer,String levelTestQuestionIds
            , String useTime, final HttpCallback<MessageVO> callback) {
        // Besides the single answer, also sends levelTestQuestionIds and useTime, both as strings,
        // to SaveErrorLevelTestQuestion.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveErrorLevelTestQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveErrorLevelTestQuestion(customerId,realName
                        ,questionId,recordId,userAnswer,levelTestQuestionIds,useTime))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  OCG 保存模拟答案
    public static void SaveErrorStageTestQuestion(String customerId, String realName
            , String questionId, String recordId,String userAnswer,String levelTestQuestionIds
            , String useTime, final HttpCallback<MessageVO> callback) {
        // Uses the same SaveErrorLevelTestQuestion builder as the method above, so the two
        // requests differ only in the web method name.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveErrorStageTestQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveErrorLevelTestQuestion(customerId,realName
                        ,questionId,recordId,userAnswer,levelTestQuestionIds,useTime))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  真题 OCG 保存
    public static void SaveLevelTestQuestion(String customerId, String realName
            , String questionId, String recordId, String userAnswer,int time, final HttpCallback<MessageVO> callback) {
        // Here the time is an int, unlike SaveErrorLevelTestQuestion, which takes useTime as a
        // string; the body comes from PostBodyUtil.SaveLevelTestQuestion.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveLevelTestQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveLevelTestQuestion(customerId,realName,questionId,recordId,userAnswer,time))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  模拟 OCG 保存
    public static void SaveStageTestQuestion(String customerId, String realName
            , String questionId, String recordId, String userAnswer,int time, final HttpCallback<MessageVO> callback) {
        // Although its signature matches SaveLevelTestQuestion, the body comes from
        // PostBodyUtil.SaveCapterLearings, so a change to the real-exam body builder does not
        // reach this request.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveStageTestQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveCapterLearings(customerId,realName,questionId,recordId,userAnswer,time))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  每日一练保存
    public static void SavedailyPractice(String customerId, String questionId, String userAnswer
            , String time, final HttpCallback<MessageVO> callback) {
        // Sends customer id, question id, answer and time, with the time as a string, to
        // SavedailyPractice.
        OkHttpUtils.postString()
                .url( BASE_URL +"SavedailyPractice")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SavedailyPractice(customerId,questionId,userAnswer,time))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void savePost(String CustomerID, String InvitationContent, String InvitationURL, String ReplyCommId, String TopicTitleName,final HttpCallback<MessageVO> callback){
        // Posts the post text, its InvitationURL, ReplyCommId and topic title, in declaration
        // order, to the web method named Savenvitation.
        OkHttpUtils.postString()
                .url( BASE_URL +"Savenvitation")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(PostBodyUtil.savePost(CustomerID,InvitationContent,InvitationURL,ReplyCommId,TopicTitleName))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  图片上传 (multipart)
    public static void savePostImg(String CustomerId, Map<String, File> files, final HttpCallback<PostimgVO> callback){

        // The only multipart request here: OkHttpUtils.post() builds a form instead of a JSON
        // string, every map entry is sent under the same field name file, and CustomerId goes as a
        // form parameter. The URL points at an .ashx handler rather than the ASMX service, so
        // BASE_URL does not apply.
        OkHttpUtils.post().files("file",files)
                .addParams("CustomerId", CustomerId)
                .url( "http://learn.example/UploadFile.ashx/ProcessRequest")
                .build()
                .execute(new JsonCallback<PostimgVO>(PostimgVO.class) {
                    @Override
                    public void onResponse(PostimgVO response, int id) {
                        callback.onSuccess(response);
                    }

                    // Failures while uploading large files also surface here once the 10-second
                    // write timeout set in the static block is exceeded.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  章节出题 题目标记
    public static void SaveQuestionTag(String customerId,boolean isTagging
            ,String questionId,String recordId, final HttpCallback<MessageVO> callback){

        // Takes isTagging as a boolean and sends it through saveQuestionTag to
        // SaveTaggingQuestion; the IOS variant below takes the same flag as a string.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveTaggingQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.saveQuestionTag(customerId,isTagging,questionId,recordId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  章节出题 题目标记 IOS
    public static void SaveTaggingQuestionIOS(String customerId,String isTagging
            ,String questionId,String recordId, final HttpCallback<MessageVO> callback){

        // Same fields as SaveQuestionTag, but isTagging is a string and the body comes from
        // SaveTaggingQuestionIOS.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveTaggingQuestionIOS")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveTaggingQuestionIOS(customerId,isTagging,questionId,recordId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  真题出题 题目标记 IOS
    public static void SaveleveltestQuestionTaggingIOS(String customerId,String isTagging
            ,String questionId,String recordId, final HttpCallback<MessageVO> callback){

        // Uses the Savesimulationios builder, the same one SavesimulationIOS uses, so these two
        // requests differ only in the web method name.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveleveltestQuestionTaggingIOS")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.Savesimulationios(customerId,isTagging,questionId,recordId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  模拟出题 题目标记 IOS
    public static void SavesimulationIOS(String customerId,String isTagging
            ,String questionId,String recordId, final HttpCallback<MessageVO> callback){

        // String-flag tagging for simulation questions; same body as
        // SaveleveltestQuestionTaggingIOS above.
        OkHttpUtils.postString()
                .url( BASE_URL +"SavesimulationIOS")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.Savesimulationios(customerId,isTagging,questionId,recordId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
    //  模拟出题 题目标记
    public static void Savesimulation(String customerId,boolean isTagging
            ,String questionId,String examId, final HttpCallback<MessageVO> callback){

        // Boolean-flag tagging whose fourth value is an exam id, where the chapter variant passes
        // a record id.
        OkHttpUtils.postString()
                .url( BASE_URL +"Savesimulation")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.Savesimulation(customerId,isTagging,questionId,examId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  真题出题 题目标记
    public static void SaveleveltestQuestionTagging(String customerId,boolean isTagging
            ,String questionId,String examId, final HttpCallback<MessageVO> callback){

        // Shares the Savesimulation builder with the method above; only the web method name
        // differs.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveleveltestQuestionTagging")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.Savesimulation(customerId,isTagging,questionId,examId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  清空答题卡
    public static void EmptyAnswerCard(String customerId
            ,String recordId, final HttpCallback<MessageVO> callback){

        // Sends customer id and record id to EmptyAnswerCard.
        OkHttpUtils.postString()
                .url( BASE_URL +"EmptyAnswerCard")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.EmptyAnswerCard(customerId,recordId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  签到
    public static void SaveSignIn(String customerId,String realName
            , final HttpCallback<MessageVO> callback){

        // Sends customer id and real name, built by getSingIn, to SaveSignIn.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveSignIn")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getSingIn(customerId,realName))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  签到
    public static void SaveSign(String USERID, final HttpCallback<MessageVO> callback){

        // A second sign-in request: it sends only the id, via getUSERID, to SaveSign, so the two
        // sign-in methods hit different web methods with different bodies.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveSign")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID( USERID))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  打标记
    public static void getChapterTranslateList(String customerId, String courseId, final HttpCallback<TagSetVO> callback) {
        // Two-id body sent to GetCapterTranslateList; the result type TagSetVO is shared with
        // getWrongTopicQuestion.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetCapterTranslateList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getFineVideo( customerId,  courseId))
                .build()
                .execute(new JsonCallback<TagSetVO>(TagSetVO.class) {
                    @Override
                    public void onResponse(TagSetVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }


    //  错题集
    public static void getWrongTopicQuestion(String customerId, String courseId, final HttpCallback<TagSetVO> callback) {
        // Same two-id body, sent to GetWrongTopicQuestion and mapped to TagSetVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetWrongTopicQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getFineVideo( customerId,  courseId))
                .build()
                .execute(new JsonCallback<TagSetVO>(TagSetVO.class) {
                    @Override
                    public void onResponse(TagSetVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  个人资料修改
    public static void SavePersonal( String CustomerId,String CreateUserName
            ,String Sex, String Age, String Education, String UserPhoto, final HttpCallback<MessageVO> callback){
        // Sends the six profile values, Age included as a string, to SavePersonal in declaration
        // order.
        OkHttpUtils.postString()
                .url( BASE_URL +"SavePersonal")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.savePerson(CustomerId,CreateUserName
                        ,Sex, Age, Education, UserPhoto))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }



    //  个人中心新增收货地址
    public static void SaveAddress(String CustomerId, String Consignee, String Phone
            , String ProviceName, String CityName,  String DetailedAddress
            ,String ProviceId,String CityId,String AddressId, final HttpCallback<MessageVO> callback){
        // Names come before DetailedAddress and ids after it, in the same order the builder
        // receives them; nine strings in all go to SaveAddress.
        OkHttpUtils.postString()
                .url( BASE_URL +"SaveAddress")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveAddress(CustomerId,Consignee,Phone
                        ,ProviceName,CityName,DetailedAddress,ProviceId,CityId,AddressId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  个人中心删除收货地址
    public static void deleteAddressPersonal(String USERID, String AddressId
            , final HttpCallback<MessageVO> callback){
        // delAddress wraps the user and address ids; setPersonalDefaultAddress below sends the
        // same body.
        OkHttpUtils.postString()
                .url( BASE_URL +"DeleteAddressPersonal")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.delAddress(USERID,AddressId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  默认收货地址
    public static void setPersonalDefaultAddress(String USERID, String AddressId
            , final HttpCallback<MessageVO> callback){
        // Same user and address body as the delete call, posted to SetPersonalDefaultAddress.
        OkHttpUtils.postString()
                .url( BASE_URL +"SetPersonalDefaultAddress")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.delAddress(USERID,AddressId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }


    //  删除错题集
    public static void GetDelWrongTopicQuestion(String customerId, final HttpCallback<MessageVO> callback){
        // Sends only the customer id, via getUserInfo, to GetDelWrongTopicQuestion; no question id
        // is passed, unlike the two-argument GetDelTranslateList.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetDelWrongTopicQuestion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUserInfo(customerId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }


    //  删除单道错题
    public static void GetDelTranslateList(String customerId, String questionId, final HttpCallback<MessageVO> callback){
        // Two-argument overload that posts the delWrong body to GetDelWrongTopic. Java picks the
        // overload by argument count, so dropping questionId at a call site switches the call to
        // the one-argument version and its GetDelTranslateList web method.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetDelWrongTopic")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.delWrong(customerId,questionId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * One-argument overload: sends only USERID, via getUserInfo, to GetDelTranslateList.
     */
    public static void GetDelTranslateList(String USERID, final HttpCallback<MessageVO> callback){
        OkHttpUtils.postString()
                .url( BASE_URL +"GetDelTranslateList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUserInfo(USERID))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  获取交卷记录
    public static void GetHandPapers(String CustomerId, final HttpCallback<ExaminationMessageVO> callback){
        // Customer id via getUserInfo to GetHandPapers, mapped to ExaminationMessageVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetHandPapers")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUserInfo(CustomerId))
                .build()
                .execute(new JsonCallback<ExaminationMessageVO>(ExaminationMessageVO.class) {
                    @Override
                    public void onResponse(ExaminationMessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void bindWeChat(String CustomerId,String Openid, final HttpCallback<MessageVO> callback){
        // Sends the customer id and the WeChat openid, built by bindWeChat, to
        // OutWechatSuccessInfo.
        OkHttpUtils.postString()
                .url( BASE_URL +"OutWechatSuccessInfo")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.bindWeChat(CustomerId,Openid))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  搜索
    public static void search( String Content, final HttpCallback<FindSearchVO> callback){
        // Sends the search text alone, built by PostBodyUtil.search, to GetSearch; results map to
        // FindSearchVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetSearch")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.search(Content))
                .build()
                .execute(new JsonCallback<FindSearchVO>(FindSearchVO.class) {
                    @Override
                    public void onResponse(FindSearchVO response, int id) {

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getMyCourse(String CustomerId,final HttpCallback<MyAppointmentVO> callback){
        // Customer id via getUSERID to GetMyCourse, mapped to MyAppointmentVO.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetMyCourse")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID(CustomerId))
                .build()
                .execute(new JsonCallback<MyAppointmentVO>(MyAppointmentVO.class) {
                    @Override
                    public void onResponse(MyAppointmentVO response, int id) {

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getMyAppointment(String CustomerId,String ProductId, final HttpCallback<MyAppointmentYuVO> callback){
        // Reuses the getFineVideoS builder, with the product id in the slot that getradioStation
        // fills with a course id.
        OkHttpUtils.postString()
                .url( BASE_URL +"GetMyAppointment")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getFineVideoS(CustomerId,ProductId))
                .build()
                .execute(new JsonCallback<MyAppointmentYuVO>(MyAppointmentYuVO.class) {
                    @Override
                    public void onResponse(MyAppointmentYuVO response, int id) {

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  微信支付 (单独的支付服务地址)
    public static void getPayInfo( String text,Double va, final HttpCallback<WXpayVO> callback){

        // Posts to a fixed URL on a separate payment host, so BASE_URL does not affect it. The
        // text and the boxed Double amount go through getWxChat, the builder getAiPay also uses.
        OkHttpUtils.postString()
                .url(" http://tunnel.example/ws_InsterApp.asmx/GetPayInfo")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getWxChat(text,va))
                .build()
                .execute(new JsonCallback<WXpayVO>(WXpayVO.class) {
                    @Override
                    public void onResponse(WXpayVO response, int id) {

                        callback.onSuccess(response);
                    }

                    // A failure here only reports the exception; whether a payment was created on
                    // the server is not known from this path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  支付宝支付 (单独的支付服务地址)
    public static void getAiPay( String text,Double va, final HttpCallback<ZFBVO> callback){

        // Same getWxChat body as the WeChat call, posted to AliPaySub on the payment host and
        // mapped to ZFBVO.
        OkHttpUtils.postString()
                .url("http://tunnel.example/ws_InsterApp.asmx/AliPaySub")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getWxChat(text,va))
                .build()
                .execute(new JsonCallback<ZFBVO>(ZFBVO.class) {
                    @Override
                    public void onResponse(ZFBVO response, int id) {

                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getVideoInfo( String customerId,String capterId,String videoId, final HttpCallback<VideoInfoVO> callback){
        // Sends customer, chapter and video ids, in that order, to GetVideoInfo.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetVideoInfo")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getVideoInfo(customerId,capterId,videoId))
                .build()
                .execute(new JsonCallback<VideoInfoVO>(VideoInfoVO.class) {
                    @Override
                    public void onResponse(VideoInfoVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getMyOrder( String customerId, final HttpCallback<OrderVO> callback){
        // Customer id via getUSERID to GetMyOrder, mapped to OrderVO.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetMyOrder")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID(customerId))
                .build()
                .execute(new JsonCallback<OrderVO>(OrderVO.class) {
                    @Override
                    public void onResponse(OrderVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getLearningDetails( String customerId,String productId
            ,final HttpCallback<AppointmentVO> callback){
        // Sends customer and product ids to GetLearningDetails and maps the reply to
        // AppointmentVO.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetLearningDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetLearningDetails(customerId,productId))
                .build()
                .execute(new JsonCallback<AppointmentVO>(AppointmentVO.class) {
                    @Override
                    public void onResponse(AppointmentVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetCalendarYear( String customerId,String timeDate
            ,String CalendarID
            ,final HttpCallback<MessageVO> callback){
        // Sends customer id, timeDate and CalendarID to GetCalendarYear; GetForRecord below sends
        // the same body.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetCalendarYear")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetCalendarYear(customerId,timeDate,CalendarID))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetForRecord( String customerId,String timeDate
            ,String CalendarID
            ,final HttpCallback<MessageVO> callback){
        // Same GetCalendarYear body, posted to GetForRecord.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetForRecord")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetCalendarYear(customerId,timeDate,CalendarID))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetExchangeVideo( String customerId,String timeDate
            ,String CalendarID
            ,final HttpCallback<MessageVO> callback){
        // Takes the same three values as GetCalendarYear but builds its body with
        // GetExchangeVideo.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetExchangeVideo")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetExchangeVideo(customerId,timeDate,CalendarID))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void SubmitLevelTest( String customerId,String realName
            ,String recordId
            ,int useTime
            ,final HttpCallback<TestReportVO> callback){
        // Submits the whole test with its int useTime and maps the reply to TestReportVO;
        // SubmitStageTset uses the same builder.
        OkHttpUtils.postString()
                .url(BASE_URL +"SubmitLevelTest")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SubmitLevelTest(customerId,realName,recordId,useTime))
                .build()
                .execute(new JsonCallback<TestReportVO>(TestReportVO.class) {
                    @Override
                    public void onResponse(TestReportVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void SubmitStageTset( String customerId,String realName
            ,String recordId
            ,int useTime
            ,final HttpCallback<TestReportVO> callback){
        // Same SubmitLevelTest body, posted to the web method named SubmitStageTset.
        OkHttpUtils.postString()
                .url(BASE_URL +"SubmitStageTset")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SubmitLevelTest(customerId,realName,recordId,useTime))
                .build()
                .execute(new JsonCallback<TestReportVO>(TestReportVO.class) {
                    @Override
                    public void onResponse(TestReportVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  清除真题答题卡
    public static void EmptyAnswer( String customerId,String LevelTestId
            ,final HttpCallback<MessageVO> callback){
        // Sends customer id and LevelTestId to EmptyAnswer.
        OkHttpUtils.postString()
                .url(BASE_URL +"EmptyAnswer")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.EmptyAnswer(customerId,LevelTestId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    //  清除模拟答题卡
    public static void EmptySimulationAnswer( String customerId,String LevelTestId
            ,final HttpCallback<MessageVO> callback){
        // Shares the EmptyAnswer builder, so the simulation test id is passed in the LevelTestId
        // slot.
        OkHttpUtils.postString()
                .url(BASE_URL +"EmptySimulationAnswer")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.EmptyAnswer(customerId,LevelTestId))
                .build()
                .execute(new JsonCallback<MessageVO>(MessageVO.class) {
                    @Override
                    public void onResponse(MessageVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getShare(String customerId, final HttpCallback<ShareVO> callback){
        // Customer id via getUSERID to the web method named GetGhare, mapped to ShareVO.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetGhare")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID(customerId))
                .build()
                .execute(new JsonCallback<ShareVO>(ShareVO.class) {
                    @Override
                    public void onResponse(ShareVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void getCollect(String customerId, final HttpCallback<CollectionVO> callback){
        // Customer id via getUSERID to GetMyCollection, mapped to CollectionVO.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetMyCollection")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID(customerId))
                .build()
                .execute(new JsonCallback<CollectionVO>(CollectionVO.class) {
                    @Override
                    public void onResponse(CollectionVO response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetCollection(String CustomerId, String InvitationID, String WritingsID, String ShortVideoID
            , String ReplyCommId
            , final HttpCallback<GetCollectionMessage> callback){
        // Sends customer id, the three target ids and ReplyCommId to GetCollection; the reply is
        // GetCollectionMessage.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetCollection")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetCollection(CustomerId, InvitationID, WritingsID, ShortVideoID
                          , ReplyCommId))
                .build()
                .execute(new JsonCallback<GetCollectionMessage>(GetCollectionMessage.class) {
                    @Override
                    public void onResponse(GetCollectionMessage response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void DeleteCollection(String CustomerId, String InvitationID, String WritingsID, String ShortVideoID
            , String CollectionId
            , final HttpCallback<GetCollectionMessage> callback){
        // Same leading four ids as GetCollection, but the last value is CollectionId and the body
        // comes from DeleteCollection.
        OkHttpUtils.postString()
                .url(BASE_URL +"DeleteCollection")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.DeleteCollection(CustomerId, InvitationID, WritingsID, ShortVideoID
                        , CollectionId))
                .build()
                .execute(new JsonCallback<GetCollectionMessage>(GetCollectionMessage.class) {
                    @Override
                    public void onResponse(GetCollectionMessage response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void SaveLikes(String InvitationID, String CommentID, String CustomerId, String WritingsID, String ShortVideoID
            , String ReplyID
            , String ReplyCommId
            , final HttpCallback<GetCollectionMessage> callback){
        // Post id comes first and customer id third, matching PostBodyUtil.SaveLikes; DeleteLikes
        // below sends the same body.
        OkHttpUtils.postString()
                .url(BASE_URL +"SaveLikes")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveLikes(InvitationID, CommentID, CustomerId, WritingsID, ShortVideoID
                        , ReplyID, ReplyCommId))
                .build()
                .execute(new JsonCallback<GetCollectionMessage>(GetCollectionMessage.class) {
                    @Override
                    public void onResponse(GetCollectionMessage response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void DeleteLikes(String InvitationID, String CommentID, String CustomerId, String WritingsID, String ShortVideoID
            , String ReplyID
            , String ReplyCommId
            , final HttpCallback<GetCollectionMessage> callback){
        // Same SaveLikes body, posted to DeleteLikes.
        OkHttpUtils.postString()
                .url(BASE_URL +"DeleteLikes")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.SaveLikes(InvitationID, CommentID, CustomerId, WritingsID, ShortVideoID
                        , ReplyID, ReplyCommId))
                .build()
                .execute(new JsonCallback<GetCollectionMessage>(GetCollectionMessage.class) {
                    @Override
                    public void onResponse(GetCollectionMessage response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetMessageAlertdetails(String customerId, final HttpCallback<InteractionVo> callback){
        // Customer id via getUSERID to GetMessageAlertdetails, mapped to InteractionVo.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetMessageAlertdetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getUSERID(customerId))
                .build()
                .execute(new JsonCallback<InteractionVo>(InteractionVo.class) {
                    @Override
                    public void onResponse(InteractionVo response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetPointsExchange(String ProductId, String ExchangeIntegral, String CustomerId, String ProductName
            , final HttpCallback<MessageVos> callback){
        // ExchangeIntegral is passed as a string along with the product name; the reply type is
        // MessageVos, not MessageVO.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetPointsExchange")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetPointsExchange(ProductId, ExchangeIntegral, CustomerId, ProductName))
                .build()
                .execute(new JsonCallback<MessageVos>(MessageVos.class) {
                    @Override
                    public void onResponse(MessageVos response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    public static void GetMyOrderDetails(String CustomerId, String POId
            , final HttpCallback<OrderMessageVOs> callback){
        // Sends customer id and POId to GetMyOrderDetails, mapped to OrderMessageVOs.
        OkHttpUtils.postString()
                .url(BASE_URL +"GetMyOrderDetails")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.GetMyOrderDetails(CustomerId,POId))
                .build()
                .execute(new JsonCallback<OrderMessageVOs>(OrderMessageVOs.class) {
                    @Override
                    public void onResponse(OrderMessageVOs response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }

    /**
     * Parameterless getNull body to GetVersion; the reply maps to VersionVo.
     */
    public static void GetVersion(final HttpCallback<VersionVo> callback){
        OkHttpUtils.postString()
                .url(BASE_URL +"GetVersion")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content( PostBodyUtil.getNull())
                .build()
                .execute(new JsonCallback<VersionVo>(VersionVo.class) {
                    @Override
                    public void onResponse(VersionVo response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }
                });
    }
}
