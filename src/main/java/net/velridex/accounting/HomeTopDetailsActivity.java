/*
 * Shows a pinned article with its comments. onCreate starts two independent requests, using the
 * stored user id or an empty string when not logged in. initData posts raw JSON through OkHttp and
 * passes the parsed title, content, date and uploader id to the main-thread handler through a
 * message with what 200. getComment loads the comment list into the RecyclerView. The activity
 * stays registered with EventBus from onCreate to onDestroy, so a StringEvent with id 1000 reloads
 * the comments. Tapping the comment button opens a CommentPopup only for logged-in users.
 */
package net.velridex.accounting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velridex.accounting.adapter.HomeCommentAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.CommentPopup;
import net.velridex.accounting.utils.LollipopFixedWebView;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.HomeTopDetailsVO;
import net.velridex.accounting.vo.StringEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
首页置顶详情界面
 */
public class HomeTopDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tvTitlesx)
    public TextView tvTitlesx;
    @BindView(R.id.webView)
    public LollipopFixedWebView webView;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.rvPostComment)
    public RecyclerView rvPostComment;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    private String WritingsID;
    private String WritingsTitle;
    private String WritingsContent;
    private String PublicDate;
    private HomeCommentAdapter homeCommentAdapter;
    private List<HomeTopDetailsVO.DBean.ListBean> list;
    private CommentPopup commentPopup;
    private String UPLoadId;
    private LinearLayout layoutBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_top_details);
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy; CommentData receives events
        // only while registered.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        WritingsID = getIntent().getStringExtra("WritingsID");
        tvComment.setVisibility(View.VISIBLE);
        // layoutBack is looked up by hand instead of bound, so its click listener is attached
        // here.
        layoutBack = findViewById(R.id.layoutBack);
        // 调用返回的监听事件
        layoutBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When not logged in an empty user id is sent, so both requests still run.
        if (SharedPreferencesUtils.getIsLogin()) {
            initData(SharedPreferencesUtils.getUserId());
            getComment(SharedPreferencesUtils.getUserId());
        } else {
            initData("");
            getComment("");
        }
    }

    /*
    获取详情数据
     */
    private void initData(String UserId) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // PostBodyUtil builds the request body string from the user id and WritingsID, and it is
        // sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(JSON, PostBodyUtil.getPostDetailss(UserId, WritingsID));
        final Request request = new Request.Builder()
                .url("http://api.example/ws_InsterApp.asmx/GetToppingDetails")
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp background thread, so this callback only stores
        // fields and leaves view updates to the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("d");
                    // Only the first element of d.WritingsList is read; an empty array throws
                    // JSONException, which the catch below swallows.
                    JSONArray array = data.getJSONArray("WritingsList");
                    WritingsTitle = array.getJSONObject(0).getString("WritingsTitle");
                    WritingsContent = array.getJSONObject(0).getString("WritingsContent");
                    PublicDate = array.getJSONObject(0).getString("PublicDate");
                    UPLoadId = array.getJSONObject(0).getString("UploadUserID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The message is sent even after a JSONException, so the handler then shows
                // whatever the four fields already hold, which is null on first load.
                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 200;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * This handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views; messages other than 200 are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                tvTitlesx.setText(WritingsTitle);
                if (PublicDate != null && !PublicDate.equals("")) {
                    // Strips the wrapper around the raw value, so "/Date(1500)/" becomes "1500";
                    // the number is shown as is, not formatted.
                    String Time = PublicDate.replace("/Date(", "").replace(")/", "");
                    tvTime.setText(Time);
                }
                // The CSS scales every image to the WebView width with proportional height and
                // sets the text to 18px.
                String style = "<style type=\"text/css\"> img {width:100%;height:auto;}div{font-size:18px;}" +
                        "</style>";
                String html = "<html><header>" + style + "</header><div>" + WritingsContent + "</div></body></html>";
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
            }
        }
    };
    /*
    获取评论
     */

    private void getComment(String UserId) {
        HttpClient.getHomeTopDetails(UserId, WritingsID, new HttpCallback<HomeTopDetailsVO>() {
            @Override
            public void onSuccess(HomeTopDetailsVO homeTopDetailsVO) {
                // Each successful load builds a fresh adapter and layout manager, replacing the
                // previous list instead of appending to it.
                list = homeTopDetailsVO.getD().getList();
                homeCommentAdapter = new HomeCommentAdapter(R.layout.homecomment_item, list, HomeTopDetailsActivity.this);
                rvPostComment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                rvPostComment.setAdapter(homeCommentAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private static String stampToDate(String s) {
        String res;
        String newstr = s;
        // A 10-digit value is taken as seconds and padded with three zeros to milliseconds, so
        // "1500000000" becomes "1500000000000"; other lengths are used as milliseconds.
        // Non-numeric input makes the Long constructor throw NumberFormatException.
        if (newstr.length() == 10) {
            newstr = s + "000";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        long millis = new Long(newstr);
        Date date = new Date(millis);
        res = simpleDateFormat.format(date);
        return res;
    }

    @OnClick(R.id.tvComment)
    void saveComment() {
        if (SharedPreferencesUtils.getIsLogin()) {
            // UPLoadId comes from the details response, so it is still null if the popup is opened
            // before initData has answered.
            commentPopup = new CommentPopup(getApplicationContext(), "", "", SharedPreferencesUtils.getUserId(), WritingsID, "", UPLoadId);
            commentPopup.showPopupWindow();
        } else {
            startActivity(new Intent(this, LoginOtherActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentData(StringEvent stringEvent) {
        // Only events with id 1000 trigger a reload, and the same login check as in onCreate picks
        // the user id.
        if (stringEvent.getId() == 1000) {
            if (SharedPreferencesUtils.getIsLogin()) {
                getComment(SharedPreferencesUtils.getUserId());
            } else {
                getComment("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvSort)
    void sort() {
        // Shows a fixed toast; the comment order is not changed.
        ToastUtil.showShort(getApplicationContext(), "已是最新排序");
    }

    //显示软键盘
    public void showInput(EditText et) {
        // Focus is requested first because showSoftInput acts on the focused view.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

}
