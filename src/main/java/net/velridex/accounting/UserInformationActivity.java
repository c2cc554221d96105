/*
 * Shows and edits the signed-in user's profile. On creation it fetches the profile and fills the
 * text views. Gender, education, nickname and age edits update the screen first and then send one
 * save request through savePerson. A successful save posts a sticky UPDATE_USER_INFO event, and a
 * failed one reloads the profile so the screen matches what is stored. The avatar path uploads the
 * picked image first and then saves the returned photo URL, with the loading view covering both
 * calls. The activity is an EventBus subscriber from onCreate until onDestroy, and it also handles
 * WeChat binding, logout and navigation to the password screen.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.UpdateAgePopup;
import net.velridex.accounting.popup.UpdateNickNamePopup;
import net.velridex.accounting.utils.Constants;
import net.velridex.accounting.utils.GlideEngine;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.PersonalDataVO;
import net.velridex.accounting.vo.PostimgVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
public class UserInformationActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Created and registered in onCreate; only bindWeChat uses it, to send the authorization
     * request.
     */
    private IWXAPI iwxapi;
    @BindView(R.id.ivPerson)
    public ImageView ivPerson;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvGender)
    public TextView tvGender;
    @BindView(R.id.tvAge)
    public TextView tvAge;
    @BindView(R.id.tvWork)
    public TextView tvWork;
    @BindView(R.id.tvAccountNumber)
    public TextView tvAccountNumber;
    @BindView(R.id.tvWeChat)
    public TextView tvWeChat;
    /**
     * Gender choices in display order; the gender picker returns an index into this list, and the
     * string at that index is what gets shown and saved.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Education levels; showPickerView2 indexes this list with the picker's first-column position.
     */
    private List<String> options2Items = new ArrayList<>();
    private UpdateNickNamePopup updateNickNamePopup;
    private UpdateAgePopup updateAgePopup;
    /**
     * Shown by savePosts and dismissed either by its failure branch or by the savePerson
     * callbacks.
     */
    private Loading_View loading_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        // Registering here pairs with unregister in onDestroy. In between, every posted
        // StringEvent reaches all three @Subscribe methods on the main thread, and any sticky
        // StringEvent already posted is delivered on registration.
        EventBus.getDefault().register(this);
        loading_view = new Loading_View(UserInformationActivity.this);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view, and before tvTitle is used below.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);

        tvTitle.setText("个人资料");
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
        iwxapi.registerApp("WX_APP_ID");

        updateNickNamePopup = new UpdateNickNamePopup(getApplicationContext());
        updateAgePopup = new UpdateAgePopup(getApplicationContext());
        // The lists are filled here so both pickers can be opened at any point after onCreate.
        options1Items.add("男");
        options1Items.add("女");
        options1Items.add("保密");
        options2Items.add("小学");
        options2Items.add("初中");
        options2Items.add("高中");
        options2Items.add("大专");
        options2Items.add("本科");
        options2Items.add("研究生");
        // Runs last, after binding, because its callback writes into the bound views.
        getUserInformation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //性别
    private void showPickerView() {// 弹出条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1);
                tvGender.setText(tx);
                //保存性别
                savePerson(SharedPreferencesUtils.getUserId(), "", tx, "", "", "");
            }
        }).setTitleText(
                "性别选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    //学历
    private void showPickerView2() {// 弹出学历选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                tvWork.setText(tx);
                //保存学历
                savePerson(SharedPreferencesUtils.getUserId(), "", "", "", tx, "");
            }
        }).setTitleText(
                "学历选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options2Items);
        pvOptions.show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInformation() {
        // Fetches the profile for the stored user id and fills every view from the first list
        // entry. An empty name, gender or education shows "未填写" (not filled in), and a null WeChat
        // name shows "未绑定" (not bound), which is the exact text bindWeChat checks. This method
        // runs again after a failed save.
        HttpClient.getPersonal(SharedPreferencesUtils.getUserId(), new HttpCallback<PersonalDataVO>() {
            @Override
            public void onSuccess(PersonalDataVO personalDataVO) {
                // A reply after the screen is gone has nothing to show (Glide refuses a destroyed activity).
                if (isDestroyed()) return;
                listBeans = personalDataVO.getD().getList();
                if (listBeans.get(0).getCreateUserName().equals("")) {
                    tvNickname.setText("未填写");
                } else {
                    tvNickname.setText(listBeans.get(0).getCreateUserName());
                }
                if (listBeans.get(0).getSex().equals("")) {
                    tvGender.setText("未填写");
                } else {
                    tvGender.setText(listBeans.get(0).getSex());
                }
                String Age = listBeans.get(0).getAge() + "";
                if (Age.equals("")) {
                    tvAge.setText("未填写");
                } else {
                    tvAge.setText(listBeans.get(0).getAge() + "");
                }
                if (listBeans.get(0).getEducation().equals("")) {
                    tvWork.setText("未填写");
                } else {
                    tvWork.setText(listBeans.get(0).getEducation());
                }
                if (listBeans.get(0).getWeChatName() == null) {
                    tvWeChat.setText("未绑定");
                } else {
                    tvWeChat.setText(listBeans.get(0).getWeChatName() + "");
                }
                // The phone number is shown as received; the account row is read-only, and
                // accountNumber only shows a toast.
                tvAccountNumber.setText(listBeans.get(0).getTel());
                // Crops the avatar to a circle and shows the default user image until the photo
                // loads.
                Glide.with(UserInformationActivity.this).load(listBeans.get(0).getUserPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_userphoto).into(ivPerson);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Holds the last fetched profile list; only index 0 is read.
     */
    private List<PersonalDataVO.DBean.ListBean> listBeans;

    /**
     * The click handlers here are package-private so UserInformationActivity_ViewBinding can call
     * them from its debounced listeners.
     */
    @OnClick(R.id.tvNickname)
    void nickName() {
        updateNickNamePopup.showPopupWindow();
    }

    @OnClick(R.id.tvAge)
    void age() {
        updateAgePopup.showPopupWindow();
    }

    @OnClick(R.id.layoutSex)
    void sex() {
        showPickerView();
    }

    /**
     * Handles StringEvents whose id is NICK_NAME or NICK_AGE by putting the text in the view and
     * saving it as that single field. Other ids fall through the switch, including the
     * UPDATE_USER_INFO that this class posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUser(StringEvent event) {
        switch (event.getId()) {
            case Constants.NICK_NAME:
                tvNickname.setText(event.getTextStr());
                savePerson(SharedPreferencesUtils.getUserId(), event.getTextStr(), "", "", "", "");
                break;
            case Constants.NICK_AGE:
                tvAge.setText(event.getTextStr());
                savePerson(SharedPreferencesUtils.getUserId(), "", "", event.getTextStr(), "", "");
                break;
        }
    }

    /**
     * 修改个人头像
     */
    @OnClick(R.id.ivPerson)
    void userImg() {
        // Opens the gallery for images only, with exactly one pick, compression on, and no
        // cropping or camera button. The selection arrives in MyResultCallback.onResult, which
        // prefers the compressed file when there is one.
        PictureSelector.create(UserInformationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(true)// 是否使用自定义相机
                .setLanguage(LanguageConfig.CHINESE)// 设置语言
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback());
    }

    /**
     * Receives the gallery selection and uploads each chosen file; onCancel does nothing, so the
     * avatar stays as it was.
     */
    public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private String imgId;

        public MyResultCallback() {
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // maxSelectNum(1) limits the list to one pick, but every entry that arrives is
            // uploaded.
            for (LocalMedia media : result) {
                // The picker's file: the compressed copy, else the Android 10 copy, else the path itself.
                savePosts(media.getFileName(), media.isCompressed() ? media.getCompressPath()
                        : SdkVersionUtils.checkedAndroid_Q() ? media.getAndroidQToPath() : media.getPath());
            }
        }

        @Override
        public void onCancel() {

        }
    }

    //上传图片
    private void savePosts(final String fileName, String filePath) {
        // This loading view is dismissed when the upload fails or when savePerson answers.
        loading_view.show();
        // The upload body maps the picker's file name to its file, giving one part per entry.
        Map<String, File> files = new HashMap<>();
        File file = new File(filePath);
        files.put(fileName, file);
        // On success, the returned photo URL is shown at once and then saved to the profile along
        // with the stored user name. The loading view stays up until savePerson answers.
        HttpClient.savePostImg(SharedPreferencesUtils.getUserId(), files, new HttpCallback<PostimgVO>() {
            @Override
            public void onSuccess(PostimgVO postimgVO) {
                Glide.with(UserInformationActivity.this).load(postimgVO.getPhotoPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPerson);
                savePerson(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getUserName(), "", "", "", postimgVO.getPhotoPic());
            }

            @Override
            public void onFail(Exception e) {
                // On failure the error is logged, the loading view is dismissed and a toast is
                // shown; no save follows, so the profile is unchanged.
                Log.e("savePosts", e.toString());
                loading_view.dismiss();
                ToastUtil.showShort(UserInformationActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Sends one profile update. Callers fill only the field they change and pass empty strings for
     * the rest; the avatar save also passes the stored user name.
     */
    private void savePerson(String CustomerId, String CreateUserName, String Sex, String Age, String Education, String UserPhoto) {
        HttpClient.SavePersonal(CustomerId, CreateUserName, Sex, Age, Education, UserPhoto, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                loading_view.dismiss();
                // Posted sticky, so subscribers that register after this post still receive the
                // latest update.
                EventBus.getDefault().postSticky(new StringEvent(Constants.UPDATE_USER_INFO, ""));
            }

            // The screen shows the new value before the save; reloading shows what is saved.
            @Override
            public void onFail(Exception e) {
                loading_view.dismiss();
                ToastUtil.showShort(UserInformationActivity.this, e.getMessage());
                getUserInformation();
            }
        });
    }

    @OnClick(R.id.layoutWork)
    void work() {
        showPickerView2();
    }

    /**
     * EventBus routes by parameter type, not by id, so this method receives every StringEvent, as
     * UpdateUser and LoginOut do; its body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUserInfo(StringEvent event) {
    }

    @OnClick(R.id.layoutWeChat)
    void bindWeChat() {
        // Starts authorization only while the row shows the unbound text set by
        // getUserInformation, so tapping a bound account does nothing. The request asks for the
        // user-info scope, and nothing in this class handles the response.
        if (tvWeChat.getText().toString().equals("未绑定")) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
        }
    }


    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.btnSaveUser)
    void outLogin() {
        // Clears the login flag first, then posts a sticky USER_LOGIN_OUT event so screens that
        // subscribe later still see the logout, then closes this screen.
        SharedPreferencesUtils.setIsLogin(false);
        ToastUtil.showShort(getApplicationContext(), "您已退出登录");
        EventBus.getDefault().postSticky(new StringEvent(Constants.USER_LOGIN_OUT, ""));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(StringEvent event) {
    }

    /*账号不可更改提示*/
    @OnClick(R.id.layoutAccountNumber)
    void accountNumber() {
        ToastUtil.showShort(getApplicationContext(), "账号不可更改");
    }

    @OnClick(R.id.layoutSetPwd)
    void GoSetPwd() {
        startActivity(new Intent(this, PwdActivity.class));
    }

}
