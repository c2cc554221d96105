/*
 * Shows picked images as square cells in a RecyclerView grid. While fewer than selectMax are
 * picked, it also shows one trailing cell that reports taps through onAddPicClickListener. The
 * count and the view type both come from list size and selectMax, so the add cell is always the
 * position right after the last image. The list is held by reference through setList and getData,
 * and neither calls a notify method, so callers must notify after changing it.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖已选图片的网格，未选满时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type for a picture cell; TYPE_ADD marks the single add cell.
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures, 9 unless changed with setSelectMax.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add button while under the cap. With selectMax 9, four pictures
        // give 5 cells, while nine give 9 and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the index equal to the list size. When the list is full that index is
        // past the end, so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Square cell: the height follows the column width.
        ImageView imageView = new ImageView(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passes the width spec as the height spec too, so the parent's height spec is
                // ignored.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Each cell is the ImageView itself, which ViewHolder casts back from itemView.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled between the two kinds, so each branch sets its own scale type and
        // click listener instead of relying on earlier state.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so a listener must be passed to the constructor
                    // whenever an add cell can appear.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            LocalMedia media = list.get(position);
            String path;
            // Chooses the path to show. A cropped, uncompressed image shows the crop, and any
            // compressed image shows the compressed file even if it was also cropped. Anything
            // else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clears a listener left over from when this holder last showed the add cell.
            holder.ivImage.setOnClickListener(null);
            Glide.with(context).load(path).into(holder.ivImage);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView;
        }
    }
}
