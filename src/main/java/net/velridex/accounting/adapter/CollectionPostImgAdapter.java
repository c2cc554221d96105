/*
 * Binds a list of image address strings to a recycler list, with each row loading its string
 * through Glide into a single image view.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;

public class CollectionPostImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CollectionPostImgAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(R.layout.mypostimg_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String listBean) {
        ImageView ivMyPost = helper.getView(R.id.ivMyPost);
        // Glide.with(context) ties the load to the context passed in at construction, and loading
        // into a view replaces any earlier request on that view, so a recycled row shows only the
        // newest image.
        Glide.with(context).load(listBean)
                .into(ivMyPost);
    }
}
