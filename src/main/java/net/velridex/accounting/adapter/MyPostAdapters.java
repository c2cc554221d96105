/*
 * Binds one entry in the current user's list of their own posts: time, topic title and content, an
 * optional 3-column image grid with full-screen preview, and a delete button. Posts flagged as
 * deleted by an administrator show a fixed notice instead. The delete button calls delUserPost,
 * which on success reloads MyPostActivity's list and posts a sticky StringEvent(200, "").
 */
package net.velridex.accounting.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.MyPostActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.GlideEngine;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.MyPostVos;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;

public class MyPostAdapters extends BaseQuickAdapter<MyPostVos.DBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyPostAdapters(int layoutResId, List<MyPostVos.DBean.ListBean> data, Context context) {
        super(R.layout.my_post_items, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostVos.DBean.ListBean listBean) {

        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(listBean.getCreatedDate());
        TextView tvContent = helper.getView(R.id.tvContent);
        RecyclerView rvPostItem = helper.getView(R.id.rvPostItem);
        ImageView ivDel = helper.getView(R.id.ivDel);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // A post removed by an administrator shows a fixed notice, no title, and hides its delete
        // button and images; any other post shows them again on a reused row.
        if (listBean.isIsDel()) {
            tvTitle.setText("");
            tvContent.setText("该内容因违反规范已被管理员删除");
            ivDel.setVisibility(View.GONE);
            rvPostItem.setVisibility(View.GONE);
        } else {
            tvTitle.setText(listBean.getTopicTitleName());
            tvContent.setText(listBean.getInvitationContent() + " ");
            ivDel.setVisibility(View.VISIBLE);
            rvPostItem.setVisibility(View.VISIBLE);
        }
        // Only posts with images get a grid adapter; the image list must not be null, since size()
        // is called on it.
        if (listBean.getInvitationURL().size() != 0) {
            // A fresh adapter and layout manager on each bind keep the grid tied to this post; the
            // listener below rebuilds the preview list from all image URLs and opens it at the
            // tapped index.
            MyPostImgAdapters myPostImgAdapter = new MyPostImgAdapters(R.layout.my_post_items, listBean.getInvitationURL(), getContext());
            GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 3);
            rvPostItem.setLayoutManager(layoutManage);
            rvPostItem.setAdapter(myPostImgAdapter);
            myPostImgAdapter.setOnItemClickListener(new OnItemClickListener() { //图片item点击监听
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < listBean.getInvitationURL().size(); i++) {
                        LocalMedia m = new LocalMedia();
                        m.setPath(listBean.getInvitationURL().get(i).getInvitationURL());
                        list.add(m);
                    }
                    // The cast requires the adapter's context to be an Activity.
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setRequestedOrientation(-1)//屏幕的方向
                            .isNotPreviewDownload(true)//预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, list);
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous post's
            // images.
            rvPostItem.setAdapter(null);
        }
        // The handler is attached even when the button is hidden for an administrator-deleted
        // post; it cannot be tapped while the button is GONE.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion uses the stored user ID and this post's InvitationID. The row is not
                // removed here; the list changes only through the reload that delUserPost starts.
                delUserPost( SharedPreferencesUtils.getUserId(), listBean.getInvitationID());


            }
        });
    }

    /**
     * On success the list is reloaded through the static MyPostActivity instance, so that activity
     * must exist when the reply arrives, and the square is told to reload; failures are ignored.
     */
    private void delUserPost(String CustomerID, String InvitationID) {
        HttpClient.delUserPost(CustomerID, InvitationID, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                MyPostActivity.myPostActivity.getPost();
                // A sticky event stays held by the default EventBus, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(new StringEvent(200, ""));
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
