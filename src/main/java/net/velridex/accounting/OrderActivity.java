/*
 * Shows the stored user's orders in a vertical list. onCreate binds views, styles the status bar
 * and starts getOrderList(). That method posts the user id as JSON and parses the reply into
 * listBeans on OkHttp's background thread. The callback then sends message 200 to handler, which
 * builds an OrderAdapter over listBeans on the main thread and attaches it to the RecyclerView. No
 * adapter exists until that message arrives.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.adapter.OrderAdapter;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.OrderVO;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {

    @BindView(R.id.rvOrder)
    public RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    private OrderAdapter orderAdapter;
    /**
     * Filled on the network thread and only handed to the adapter after the 200 message is sent,
     * so parsing has finished before the main thread reads it.
     */
    private List<OrderVO.DBean.ListBean> listBeans=new ArrayList<>();

    /**
     * Built by the default constructor during activity creation, so it is tied to the main looper
     * and handleMessage may touch views.
     */
    private final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // 200 is sent whether or not parsing succeeded, so the adapter is built even over
                // an empty or partly filled list.
                case 200:
                    orderAdapter=new OrderAdapter(R.layout.order_item,listBeans,getApplicationContext());
                    recyclerView.setAdapter(orderAdapter);

                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                        }
                    });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        tvTitle.setText("订单");

        //注册透明状态栏
        StatusBarUtil.transparencyBar(OrderActivity.this);
        StatusBarUtil.setLightStatusBar(OrderActivity.this,true,false);

        // The layout manager is set before any adapter exists, so the list is ready when the
        // handler attaches one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        getOrderList();
    }

    private void getOrderList() {
        OkHttpClient client=new OkHttpClient();
        MediaType JSON=MediaType.parse("application/json;charset=utf-8");
        // The body is whatever PostBodyUtil.getUSERID builds from the stored user id, sent with a
        // JSON content type.
        RequestBody requestBody = RequestBody.create(JSON, PostBodyUtil.getUSERID(SharedPreferencesUtils.getUserId()));
        Request request=new Request.Builder().url("http://edu.example/ws_InsterApp.asmx/GetMyOrder").post(requestBody).build();

        // enqueue runs the call asynchronously; both callbacks arrive on an OkHttp worker thread,
        // so views must not be touched inside them.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String result=response.body().string();

                try {
                    // Expects {"d":{"list":[...]}} with POId, PONo, CreatedDate, TotalAmount and
                    // ProductName in each entry. A missing key throws, which ends the loop but
                    // keeps the entries already added. For example, if the third of five entries
                    // lacks PONo, two orders are shown.
                    JSONObject jsonObject=new JSONObject(result);
                    JSONObject object=jsonObject.getJSONObject("d");
                    JSONArray jsonArray=object.getJSONArray("list");

                    for(int i=0;i<jsonArray.length();i++){
                        OrderVO.DBean.ListBean listBean=new OrderVO.DBean.ListBean();
                        listBean.setPOId(jsonArray.getJSONObject(i).getString("POId"));
                        listBean.setPONo(jsonArray.getJSONObject(i).getString("PONo"));
                        listBean.setCreatedDate(jsonArray.getJSONObject(i).getString("CreatedDate"));
                        // Android's getDouble also accepts a numeric string and parses it.
                        listBean.setTotalAmount(jsonArray.getJSONObject(i).getDouble("TotalAmount"));
                        listBean.setProductName(jsonArray.getJSONObject(i).getString("ProductName"));

                        listBeans.add(listBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The bundle is empty; the handler reads only what.
                Bundle bundle=new Bundle();
                // Takes a message from the global pool instead of allocating a new one.
                Message message=Message.obtain();
                message.setData(bundle);
                message.what=200;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Closes this screen when the back image is tapped.
     */
    @OnClick(R.id.imgBack)
    void back(){
        finish();
    }
}
