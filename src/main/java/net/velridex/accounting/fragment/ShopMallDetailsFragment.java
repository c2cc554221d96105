/*
 * Shows one product's details. ProductId is read from the host activity's intent and posted with
 * the stored app-data id as JSON through OkHttp. The OkHttp callback thread parses the name,
 * remark, HTML details and two price strings into fields, then sends message 200 to a Handler. The
 * Handler fills the text views and loads the HTML into the web view. The fields are the only state
 * passed between the two threads; the message itself carries no data.
 */
package net.velridex.accounting.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.LollipopFixedWebView;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopMallDetailsFragment extends Fragment {

    private Unbinder unbinder;
    private String ProductId;
    @BindView(R.id.wbDetails)
    public LollipopFixedWebView webView;
    @BindView(R.id.tvShopName)
    public TextView tvShopName;
    @BindView(R.id.tvShopDetails)
    public TextView tvShopDetails;
    private String PhoneProductDetails;
    private String ProductName;
    private String Remark;
    private String Price;
    private String Prices;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPrices)
    public TextView tvPrices;

    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * fragment, where view updates are allowed.
     */
    private final Handler htmlhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the update once onDestroy has unbound the views.
            if (tvShopName == null) return;

            if (msg.what == 200) {
                tvShopName.setText(ProductName);
                tvShopDetails.setText(Remark);

                // Images are stretched to the page width with their aspect ratio kept, and text in
                // the wrapping div is set to 15px.
                String linkCss = "<style type=\"text/css\"> img {width:100%;height:auto;}div{font-size:15px;}</style>";
                String html = "<html><header>"
                        + linkCss + "</header><div>"
                        + PhoneProductDetails + "</div></body></html>";
                webView.loadDataWithBaseURL("",html,"text/html","utf-8",null);

                // tvPrice shows the value read from VideoName with a yuan sign, while tvPrices
                // shows UnitAmount. If parsing failed, these fields keep their earlier values, so
                // on a first load they print as null.
                tvPrice.setText("￥" + Prices);
                tvPrices.setText(""+Price);

                // setFlags replaces every paint flag with strike-through alone, marking UnitAmount
                // as the crossed-out price.
                tvPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shopmalldetails_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The id comes from the hosting activity's launch intent, so each host of this fragment
        // must supply the ProductId extra.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        getShopDetails();
        return v;
    }

    private void getShopDetails() {
        // A new client is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, PostBodyUtil.getShopDetails(ProductId, SharedPreferencesUtils.getAppDataId()));
        Request request = new Request.Builder().url("http://api.example/ws_InsterApp.asmx/GetAPPProductDetails").post(body).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp background thread, which is why views are only
        // touched through htmlhandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string reads and consumes the entire body; it can be read only once.
                String result = response.body().string();
                try {
                    JSONObject reply = new JSONObject(result);
                    // getJSONObject and getString throw if d, ProductFirst or a key is missing.
                    // The catch then leaves that field and every later one unchanged.
                    JSONObject Content = reply.getJSONObject("d").getJSONObject("ProductFirst");
                    ProductName = Content.getString("ProductName");
                    Remark = Content.getString("Remark");
                    PhoneProductDetails = Content.getString("PhoneProductDetails");
                    Price = Content.getString("UnitAmount");
                    Prices = Content.getString("VideoName");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Hand the parsed details to the main thread
                Bundle data = new Bundle();
                Message msg = Message.obtain();
                msg.setData(data);
                msg.what = 200;
                // The message is sent even after a parse failure, so the handler shows whatever
                // the fields hold.
                htmlhandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
