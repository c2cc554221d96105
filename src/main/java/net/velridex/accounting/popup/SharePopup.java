/*
 * Builds a bottom share menu in a PopupWindow, shown over a gray overlay layout that the caller
 * supplies. Tapping the wechat or moments row asks the server for a share image URL for the
 * current user and stores it in ImgUrl. Glide then loads that URL as a Bitmap and passes it to
 * WxShareUtils with code 0 or 1. Showing the popup makes the overlay visible and fades it in.
 * Every dismissal, including an outside tap, hides the overlay and fades it out.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.AlphaAnimationUtils;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.WxShareUtils;
import net.velridex.accounting.vo.ShareVO;

public class SharePopup {

    private FrameLayout grayLayout;
    private PopupWindow popupWindow;
    private View contentView;
    public Context mContext;
    private static final int THUMB_SIZE = 150;
    /**
     * Created and registered in the constructor; no method shown here reads it afterwards.
     */
    IWXAPI wxapi;
    /**
     * Assigned only in getShare's success callback and read by shareImage; stays null until the
     * first successful response.
     */
    private String ImgUrl;

    public SharePopup(Context context, FrameLayout layout, View.OnClickListener itemsOnClick) {
        this.mContext = context;
        this.grayLayout = layout;
        // The SDK handle is created and the app is registered under the same ID before any share
        // can be triggered.
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Inflated with a null parent, so the root's layout params are ignored; the PopupWindow
        // constructor below sets full width and wrap-content height instead.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.news_detail_share_layout, null);
        LinearLayout wechat = contentView.findViewById(R.id.wechat);
        LinearLayout moments = contentView.findViewById(R.id.moments);
        LinearLayout sina = contentView.findViewById(R.id.sina);
        LinearLayout qq = contentView.findViewById(R.id.qq);
        TextView cancel = contentView.findViewById(R.id.cancel);

        // Only the sina and qq rows stay on the caller's listener, because cancel gets its own
        // listener just below.
        sina.setOnClickListener(itemsOnClick);
        qq.setOnClickListener(itemsOnClick);
        cancel.setOnClickListener(itemsOnClick);

        //设置按钮监听
        cancel.setOnClickListener(new View.OnClickListener() {

            // Replaces the caller's listener set on cancel above, since a view holds one click
            // listener. The dismiss listener then restores the overlay.
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 is carried unchanged through getShare and shareImage into
                // WxShareUtils.share.
                getShare(0);
            }
        });

        moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 takes the same path as the wechat row; only the value handed to
                // WxShareUtils.share differs.
                getShare(1);
            }
        });

        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);

        // A non-null background, together with setOutsideTouchable below, lets a touch outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置popWindow的显示和消失动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Runs on every dismissal, whether from cancel, an outside touch or back, so the
                // overlay never stays visible without the menu.
                grayLayout.setVisibility(View.GONE);
                AlphaAnimationUtils.setHideAnimation(grayLayout, 300);
            }
        });

    }


    /**
     * The load is asynchronous: the share starts only in onResourceReady, after getShare has set
     * ImgUrl. If the load fails, nothing is shared and the menu stays as it is.
     */
    public void shareImage(int code) {
        Glide.with(mContext)
                .asBitmap()
                .load(ImgUrl)
                .into(new SimpleTarget<Bitmap>() {  //分享图片加载
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WxShareUtils.share(resource, code, mContext);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }


    /**
     * Anchored to the bottom with no x or y offset. The overlay fades in over 300 ms, the same
     * duration the dismiss listener uses to fade it out.
     */
    public void ShowPopWindow() {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        grayLayout.setVisibility(View.VISIBLE);
        AlphaAnimationUtils.setShowAnimation(grayLayout, 300);
    }

    public boolean isShow(){
        // Lets the host check whether the menu is open, for example before handling a back press
        // itself.
        return  popupWindow.isShowing();
    }

    /*
      获取分享图片
     */
    private void getShare(int code) {
        // On success the URL is stored and the poster shared. On failure ImgUrl keeps its
        // previous value.
        HttpClient.getShare(SharedPreferencesUtils.getUserId(),new HttpCallback<ShareVO>() {
            @Override
            public void onSuccess(ShareVO shareVO) {
                // The URL is stored before shareImage runs, because shareImage reads the field
                // rather than taking the URL as a parameter.
                ImgUrl = shareVO.getD().getUrl();
                shareImage(code);
            }

            @Override
            public void onFail(Exception e) {

            }
        });

    }

}
