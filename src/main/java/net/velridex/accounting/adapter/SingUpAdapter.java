/*
 * Binds sign-in rows for a RecyclerView. Each SingUpVO shows its date as text and an image chosen
 * from the WeekStr given at construction. When WeekStr is "星期N" with N from 1 to 7, the first N
 * adapter positions get the local signed drawable, and every later position loads the item's own
 * sign icon through Glide. Any other WeekStr leaves every row on the Glide icon. WeekStr has no
 * setter here, so the cut-off stays the same for every bind.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.SingUpVO;

/**
 * 类说明： 签到
 */

public class SingUpAdapter extends BaseQuickAdapter<SingUpVO, BaseViewHolder> {

    /**
     * Context handed to Glide for loading sign icons; the drawables are read through the adapter's
     * own getContext() instead.
     */
    private Context context;
    /**
     * Weekday label that sets how many leading rows are drawn as signed. convert compares it by
     * exact string match, so "星期3" marks rows 0 to 2, and a label outside "星期1" to "星期7" marks
     * none.
     */
    private String WeekStr;


    /**
     * The layoutResId argument is ignored: the base class always gets R.layout.singup_item. A null
     * WeekStr is accepted here, but it makes the switch in convert throw NullPointerException.
     */
    public SingUpAdapter(int layoutResId, @Nullable List<SingUpVO> data, Context context, String WeekStr) {
        super(R.layout.singup_item, data);
        this.context = context;
        this.WeekStr = WeekStr;
    }

    /**
     * Runs for each bound row. The image choice depends only on the row's adapter position and
     * WeekStr; from singUpVO, only the date and the icon are read.
     */
    @Override
    protected void convert(BaseViewHolder helper, SingUpVO singUpVO) {
        ImageView imgSign = helper.getView(R.id.imgSign);
        TextView tvSingInDate = helper.getView(R.id.tvSingInDate);


        // The concatenation turns the date into a String, so setText always takes the text
        // overload even if the getter returns a number.
        tvSingInDate.setText("" + singUpVO.getSingDate());

        //图片的显示
        switch (WeekStr) {
            // Seventh day: positions 0 through 6 all get the signed drawable. For example,
            // position 4 matches the fifth branch and shows ic_singuped, while position 7 and
            // beyond fall to the Glide load.
            case "星期7":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 2) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 3) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 4) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 5) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 6) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    // Positions past the signed range show the item's own icon from getIconSign,
                    // loaded asynchronously into the same ImageView.
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // Sixth day: positions 0 to 5 are signed, and position 6 onward uses the Glide icon.
            case "星期6":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 2) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 3) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 4) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 5) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // Fifth day: positions 0 to 4 are signed.
            case "星期5":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 2) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 3) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 4) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // Fourth day: positions 0 to 3 are signed; for example, position 3 shows ic_singuped
            // and position 4 loads its icon.
            case "星期4":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 2) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 3) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // Third day: positions 0 to 2 are signed.
            case "星期3":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 2) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // Second day: positions 0 and 1 are signed.
            case "星期2":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else if (helper.getAdapterPosition() == 1) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }
                break;
            // First day: only position 0 is signed, and every other row loads its icon.
            case "星期1":
                if (helper.getAdapterPosition() == 0) {
                    imgSign.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_singuped));
                } else {
                    Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                }

                break;
            // Any other label, such as "星期8" or one with extra spaces, leaves every row on its
            // Glide icon.
            default:
                Glide.with(context).load(singUpVO.getIconSign()).into(imgSign);
                break;
        }

    }
}
