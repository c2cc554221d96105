/*
 * Shows one product, identified by its ProductId and ImageUrl extras, with a header image, two
 * tabs, a price and a video player. getShopDetails posts a JSON request with OkHttp and fills the
 * video and price fields on OkHttp's callback thread. It then sends message 200 to a Handler so
 * that tvPrice is set on the main thread. GoBuy uses those price fields to create an order, and
 * opens ConfirmOrderActivity when the server answers with code 1 and an order id. The player
 * pauses and resumes along with the activity.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.fragment.ShopMallDetailsFragment;
import net.velridex.accounting.fragment.ShopMallTeacherDetailsFragment;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.MyPagerAdapter;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.utils.application;
import net.velridex.accounting.vo.OrderMessageVO;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopMallDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tbShopDetails)
    public XTabLayout tbShopDetails;
    @BindView(R.id.vpShopDetails)
    public ViewPager vpShopDetails;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPayNum)
    public TextView tvPayNum;
    @BindView(R.id.jsFineVideo)
    public JzvdStd jzvdStd;
    SensorManager mSensorManager;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private String ProductId;
    private String VedioUrl;
    private String VideoName;
    private String Prices;
    private String Price;
    private ImageView ivShopDetails;
    private String ImageUrl;
    private String UnitAmount;
    private String DiscountAmount;
    private String TotalAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall_details);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        ButterKnife.bind(this);
        // The caller must supply ImageUrl, because it is compared with "" straight away; an empty
        // value skips loading the header image.
        ProductId = getIntent().getStringExtra("ProductId");
        ImageUrl = getIntent().getStringExtra("ImageUrl");
        ivShopDetails = findViewById(R.id.ivShopDetails);
        if (!ImageUrl.equals("")) {
            Glide.with(this).load(ImageUrl).into(ivShopDetails);
        }
        initFragment();
        getShopDetails();
    }

    /**
     * Fragments and titles are passed to MyPagerAdapter in matching order, so the introduction
     * comes first and the teacher second. setupWithViewPager then builds the tabs from the pager.
     */
    public void initFragment() {
        List<String> title = new ArrayList<>();
        title.add("介绍");
        title.add("教师");
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        ShopMallDetailsFragment shopMallDetailsFragment = new ShopMallDetailsFragment();
        ShopMallTeacherDetailsFragment shopMallTeacherDetailsFragment = new ShopMallTeacherDetailsFragment();
        fragmentList.add(shopMallDetailsFragment);
        fragmentList.add(shopMallTeacherDetailsFragment);
        vpShopDetails.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title));
        tbShopDetails.setupWithViewPager(vpShopDetails);
    }

    /**
     * The Handler is created during field initialisation on the main thread, so it uses the main
     * looper and handleMessage runs there; this is how the network callback gets tvPrice updated
     * on the UI thread. Only what = 200 is handled: with Price "68" the label becomes ￥68.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    tvPrice.setText("￥" + Price);
                    break;
                }
            }
        }
    };

    /**
     * Creates a new OkHttpClient for each call and posts the body built by
     * PostBodyUtil.getShopDetails from the product id and the app data id. Both callbacks run off
     * the main thread, which is why onFailure shows its toast through runOnUiThread.
     */
    private void getShopDetails() {

        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, PostBodyUtil.getShopDetails(ProductId, SharedPreferencesUtils.getAppDataId()));
        Request request = new Request.Builder()
                .url("http://shop.example/ws_InsterApp.asmx/GetAPPProductDetails")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.showShort(ShopMallDetailsActivity.this, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread. The code expects d.VideoFirst and
                // d.ProductFirst objects; a missing key throws JSONException, which is printed,
                // and the fields keep whatever values they held before.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("d");
                    JSONObject Content = jsonObject1.getJSONObject("VideoFirst");
                    JSONObject Content1 = jsonObject1.getJSONObject("ProductFirst");
                    VedioUrl = Content.getString("VedioUrl");
                    VideoName = Content.getString("VideoName");
                    // Price is the current price (ProductFirst.VideoName) and Prices the original
                    // one (ProductFirst.UnitAmount). Both are sent with the order.
                    Price = Content1.getString("VideoName");
                    Prices = Content1.getString("UnitAmount");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Message 200 is sent whether or not parsing succeeded, so tvPrice is set from the
                // current Price either way. The bundle is empty because the handler reads the
                // field directly.
                Bundle bundle = new Bundle();
                Message message = Message.obtain();
                message.setData(bundle);
                message.what = 200;//消息标识
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Plays url through the proxy URL from application.getProxy, looping, in normal rather than
     * full screen. Clicking the player's start button begins playback at once.
     */
    public void setVideoPlay(String url, String videoName) {
        String proxyUrl = application.getProxy(this).getProxyUrl(url);
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, videoName);
        jzDataSource.looping = true;
        jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        jzvdStd.startButton.performClick();
    }

    @OnClick(R.id.tvGoBuys)
    void GoBuy() {
        // Without the loaded price there is nothing to order (ConfirmOrderActivity parses it).
        if (Price == null) {
            ToastUtil.showShort(getApplicationContext(), "价格未加载");
            return;
        }
        // Only a logged-in user can order. The request passes Price twice and then Prices. On code
        // 1 with a non-empty POId it opens ConfirmOrderActivity, with Prices as Amount and Price
        // as DiscountAmount; any other code, or an empty POId, does nothing.
        if (SharedPreferencesUtils.getIsLogin()) {
            HttpClient.saveOrder(SharedPreferencesUtils.getUserId(), Price, Price, Prices, ProductId, new HttpCallback<OrderMessageVO>() {
                @Override
                public void onSuccess(OrderMessageVO orderMessageVO) {
                    if (orderMessageVO.getD().getCode() == 1) {
                        String POId = orderMessageVO.getD().getPOId();
                        if (!POId.equals("")) {
                            Intent intent = new Intent(ShopMallDetailsActivity.this, ConfirmOrderActivity.class);
                            intent.putExtra("POId", POId);
                            intent.putExtra("OrderName", orderMessageVO.getD().getProductName());
                            intent.putExtra("Amount", Prices);
                            intent.putExtra("DiscountAmount", Price);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    ToastUtil.showShort(ShopMallDetailsActivity.this, exception.getMessage());
                }
            });

        } else {
            ToastUtil.showShort(getApplicationContext(), "未登录");
        }


    }

    /**
     * Paired with goOnPlayOnPause, so the player pauses when the screen is left and resumes when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();

    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
