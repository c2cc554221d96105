/*
 * Shares a bitmap to WeChat through the open SDK. Each call creates and registers an API handle,
 * wraps the full bitmap as the image, attaches a small JPEG thumbnail and sends one request. No
 * state is kept between calls.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享图片
 */
public class WxShareUtils {
    private static final int THUMB_SIZE = 150;

    /**
     * code：0 分享给好友，1 分享到朋友圈。未安装微信时 sendReq 不会发出分享
     */
    public static void share(Bitmap bitmap, int code, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WECHATID, true);
        api.registerApp(Constants.WECHATID);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is always 150 by 150, so a non-square image is stretched to fit; it is
        // then compressed as JPEG at quality 80.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, output);
        message.thumbData = output.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Any code other than 0, not only 1, selects the timeline scene.
        req.scene = code == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
