/*
 * Shows the posts the user has collected, reusing the mypost_item layout. Each row shows the
 * author's avatar and name, the creation time, the text, the counts, a three-column image grid and
 * a collect toggle. Tapping the text or the row body opens PostDetailsActivity with the post's
 * InvitationID. For a logged-in user the toggle flips the icon and label between the two states;
 * when logged out it only shows a toast.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.PostDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.utils.CollapsedTextView;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.CollectionVO;

public class CollectionAdapter extends BaseQuickAdapter<CollectionVO.DBean.InvitationListBean, BaseViewHolder> {

    private Context context;

    public CollectionAdapter(int layoutResId, List<CollectionVO.DBean.InvitationListBean> data, Context context) {
        super(R.layout.mypost_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionVO.DBean.InvitationListBean listBean) {
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvPostTime = helper.getView(R.id.tvPostTime);
        tvPostTime.setText(listBean.getCreatedDate());
        LinearLayout layoutCollection = helper.getView(R.id.layoutCollection);
        TextView tvCollection = helper.getView(R.id.tvCollection);
        ImageView ivCollection = helper.getView(R.id.ivCollection);

        // Every bind resets the row to the collected state, so a toggle made on a recycled row
        // does not carry over to the next post bound to it.
        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
        tvCollection.setText("已收藏");

        layoutCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getIsLogin()){
                    // The label text is the only record of the toggle state, so the two strings
                    // here must match the ones set elsewhere in this method.
                    if (tvCollection.getText().toString().equals("收藏")){
                        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
                        tvCollection.setText("已收藏");
                    }else if (tvCollection.getText().toString().equals("已收藏")){
                        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_collection));
                        tvCollection.setText("收藏");
                    }
                }else {
                    ToastUtil.showShort(getContext(), "未登录");
                }
            }
        });

        // Loads the avatar cropped to a circle. Glide shows the fallback drawable when the URL is
        // null and the error drawable when loading fails; both are the default user photo.
        Glide.with(getContext())
                .load(listBean.getUserPhoto())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .fallback(getContext().getDrawable(R.mipmap.ic_userphoto))
                        .error(getContext().getDrawable(R.mipmap.ic_userphoto)))
                .into(ivUser);

        TextView tvPostCount = helper.getView(R.id.tvPostCount);
        TextView tvFabulousCount = helper.getView(R.id.tvFabulousCount);
        // Counts are turned into text by concatenation so setText does not take them as resource
        // ids.
        tvPostCount.setText(listBean.getCount()+"");
        tvFabulousCount.setText(listBean.getFabulousCount()+"");

        CollapsedTextView tvPostText = helper.getView(R.id.tvPostText);
        // An empty content string hides the text view. Visibility is set in both branches because
        // rows are recycled.
        if (listBean.getInvitationContent().equals("")){
            tvPostText.setVisibility(View.GONE);
        }else {
            tvPostText.setVisibility(View.VISIBLE);
            tvPostText.setText(listBean.getInvitationContent());
        }

        tvPostText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                intent.putExtra("InvitationID",listBean.getInvitationID());
                context.startActivity(intent);
            }
        });

        TextView tvTime = helper.getView(R.id.tvTime);
        // tvTime and tvPostTime both show the post's creation date.
        tvTime.setText(listBean.getCreatedDate());
        TextView tvUserName = helper.getView(R.id.tvUserName);
        tvUserName.setText(listBean.getCreateUserName());

        ImageView ivDel = helper.getView(R.id.ivDel);
        RecyclerView rvPost = helper.getView(R.id.rvPost);
        // A new image adapter and a three-column grid layout manager are created on each bind from
        // this post's URL list, so the grid always matches the bound post.
        CollectionPostImgAdapter myPostImgAdapter = new CollectionPostImgAdapter(R.layout.mypostimg_item, listBean.getInvitationURL(), getContext());
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(),3);
        rvPost.setLayoutManager(layoutManage);
        rvPost.setAdapter(myPostImgAdapter);

        LinearLayout layout = helper.getView(R.id.layout);
        // The whole row body opens the same details screen as the text view, using the same
        // InvitationID extra.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                intent.putExtra("InvitationID",listBean.getInvitationID());
                context.startActivity(intent);
            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(getContext(), "点击删除");
            }
        });
    }
}
