/*
 * Lets the user write a post, attach up to nine images and publish it. onCreate binds the views,
 * registers with EventBus, sets up a two-column topic grid and a four-column image grid, and then
 * requests the topics. Tapping a topic hands its title to the editor with a "#" rule. Image picks
 * replace the adapter's list, either through MyResultCallback or through onActivityResult.
 * Publishing is two chained requests: savePosts uploads the adapter's images, and only if that
 * succeeds does it call savePost with the returned picture URL, which posts a sticky StringEvent
 * and closes the screen.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.accounting.adapter.GridImageAdapter;
import net.velridex.accounting.adapter.PostSelectAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.FullyGridLayoutManager;
import net.velridex.accounting.utils.GlideEngine;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.TEditText;
import net.velridex.accounting.utils.TObject;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.PostimgVO;
import net.velridex.accounting.vo.SelectedTopicVo;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPostActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    @BindView(R.id.edtContext)
    public TEditText edtContext;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rvConversation)
    public RecyclerView rvConversation;
    int  num=300;
    private GridImageAdapter mAdapter;
    /**
     * Comma-joined paths of the latest picker result, written by MyResultCallback.
     */
    private String IMG;
    private Loading_View loading_view;
    /**
     * Topics from the server, set in getSelect's success callback and indexed by the grid's click
     * position, so this is null until that request returns.
     */
    private List<SelectedTopicVo.DBean.ListBean> selectedTopicVos;
    private PostSelectAdapter postSelectAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_post);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // Paired with the unregister in onDestroy. EventBus.register rejects a class that has no
        // @Subscribe method, and RefreshPost supplies one.
        EventBus.getDefault().register(this);
        loading_view=new Loading_View(this);
        // Two columns for the topic list; its adapter is attached later, by getSelect.
        GridLayoutManager layoutManage = new GridLayoutManager(getApplicationContext(), 2);
        rvConversation.setLayoutManager(layoutManage);
        tvComment.setVisibility(View.VISIBLE);
        tvTitle.setText("发帖");
        tvComment.setText("发布");
        tvComment.setTextSize(16);
        tvComment.setTextColor(getResources().getColor(R.color.orangeF228));
        edtContext.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            /**
             * 编辑框的内容改变以后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses full-width parentheses and a fixed limit of 300: after typing
                // 12 characters it shows （12/300）.
                tvNum.setText("（" + s.length() + "/300）");

            }

        });
        // The decoration gets the same span count of 4 as the manager, so its 8dp gaps line up
        // with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 8);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        mAdapter = new GridImageAdapter(getApplicationContext(), onAddPicClickListener);
        // Nine matches maxSelectNum in the picker, so the adapter and the picker apply the same
        // cap.
        mAdapter.setSelectMax(9);

        mRecyclerView.setAdapter(mAdapter);
        // Topics load asynchronously, and the topic grid has no adapter until they arrive.
        getSelect();
    }

    /**
     * Opens the gallery in multi-select image mode, with compression on and cropping, camera, GIFs
     * and original-image control off.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            //设置图片选择最大数
            int maxSelectNum = 9;

            // selectionData seeds the picker with the images already in the adapter, so the result
            // is the whole new selection rather than an addition to it.
            PictureSelector.create(SendPostActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .isWeChatStyle(true)//开启微信图片选择风格
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .setLanguage(LanguageConfig.CHINESE)// 设置语言
                    .isPageStrategy(true)// 是否开启分页策略
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在选择模式为多选时有效
                    .isMaxSelectEnabledMask(false)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)// 如果图片有旋转角度，则交换宽高，解决安卓10以下获取不正确宽高问题
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度，则交换宽高，解决安卓10以下获取不正确宽高问题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(false)//是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(mAdapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * Loads the topics once. On success it builds the adapter and its click handler; on failure
     * nothing happens and the grid stays empty.
     */
    private void getSelect() {
        HttpClient.getSelect(new HttpCallback<SelectedTopicVo>() {
            @Override
            public void onSuccess(SelectedTopicVo selectedTopicVo) {
                selectedTopicVos = selectedTopicVo.getD().getList();
                postSelectAdapter = new PostSelectAdapter(R.layout.postselect_item, selectedTopicVos, getApplicationContext());
                rvConversation.setAdapter(postSelectAdapter);
                postSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped topic becomes a TObject with rule "#" and the topic's title,
                        // which is passed to edtContext. The position indexes selectedTopicVos,
                        // the same list the adapter displays.
                        TObject tObject=new TObject();
                        tObject.setObjectRule("#");
                        tObject.setObjectText(selectedTopicVos.get(position).getTopicTitleName());
                        edtContext.setObject(tObject);
                    }
                });

            }

            @Override
            public void onFail(Exception exception) {

            }
        });
    }

    /**
     * Receives the picker result. It holds the adapter through a WeakReference, so once the
     * adapter has been collected only IMG is updated. A new instance is made for each picker
     * launch, so imgId starts empty every time.
     */
    public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private String imgId="";
        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            for (LocalMedia media : result) {
                Log.i("", "是否压缩:" + media.isCompressed());
                Log.i("", "压缩:" + media.getCompressPath());
                Log.i("", "原图:" + media.getPath());
                Log.i("", "是否裁剪:" + media.isCut());
                Log.i("", "裁剪:" + media.getCutPath());
                Log.i("", "是否开启原图:" + media.isOriginal());
                Log.i("", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("", "Size: " + media.getSize());
                // Builds a comma-separated list of paths: a.jpg followed by b.jpg gives
                // "a.jpg,b.jpg". IMG is overwritten on each pass and ends up holding the full
                // list.
                if (imgId.equals("")){
                    imgId=media.getPath();
                }else{
                    imgId=imgId+","+media.getPath();
                }
                IMG=imgId;
            }
            if (mAdapterWeakReference.get() != null) {
                // The result replaces the adapter's list instead of appending to it, because the
                // picker was seeded with the old selection.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }
    /**
     * Handles a picker result that arrives as an activity result with CHOOSE_REQUEST. Like
     * MyResultCallback it replaces the adapter's list, but it leaves IMG unchanged. Other request
     * codes and results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia  media : selectList) {
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * Shows the loader and uploads the images. Only after the upload succeeds is the text checked
     * and savePost called. The loader is dismissed on every failure and on empty text; after a
     * successful post, savePost dismisses it.
     */
    @OnClick(R.id.tvComment)
    void savePosts() {
        loading_view.show();
        // The map is keyed by file name, so two images with the same name collapse into one entry
        // and only the later one is uploaded. With no images the map is empty and the upload
        // request is still sent.
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            LocalMedia localMedia = mAdapter.getData().get(i);
            // The picker's file: the compressed copy, else the Android 10 copy, else the path itself.
            files.put(localMedia.getFileName(), new File(localMedia.isCompressed() ? localMedia.getCompressPath()
                    : SdkVersionUtils.checkedAndroid_Q() ? localMedia.getAndroidQToPath() : localMedia.getPath()));
        }
        HttpClient.savePostImg(SharedPreferencesUtils.getUserId(), files, new HttpCallback<PostimgVO>() {
            @Override
            public void onSuccess(PostimgVO postimgVO) {
                // A null picture URL is sent as an empty string. Text that is blank after trimming
                // stops the post here, but savePost receives the untrimmed text.
                String InvitationURL=postimgVO.getPhotoPic();
                if (InvitationURL==null){
                    InvitationURL="";
                }
                if (edtContext.getText().toString().trim().equals("")){
                    ToastUtil.showShort(getApplicationContext(),"未填写发帖内容");
                    loading_view.dismiss();
                }else{
                    savePost(SharedPreferencesUtils.getUserId(),edtContext.getText().toString(),InvitationURL,"","");
                }
            }

            @Override
            public void onFail(Exception exception) {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), exception.getMessage());
            }
        });
    }
    /**
     * Creates the post with ReplyCommId and TopicTitleName both sent as empty strings.
     */
    private void savePost(String CustomerID,String InvitationContent,String InvitationURL,String ReplyCommId,String TopicTitleName) {
        HttpClient.savePost(CustomerID,InvitationContent,InvitationURL,ReplyCommId,TopicTitleName, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(),"发布成功！");
                // Because the event is sticky, a screen that registers after this one has finished
                // still receives StringEvent(200, "").
                EventBus.getDefault().postSticky(new StringEvent(200,""));
                finish();
            }

            @Override
            public void onFail(Exception exception) {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), exception.getMessage());
            }
        });
    }
    /**
     * Receives StringEvent on the main thread, including the one savePost posts, and does nothing
     * with it. Having this method is what lets the register call in onCreate succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPost(StringEvent stringEvent) {
    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here means the bus no longer holds a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
