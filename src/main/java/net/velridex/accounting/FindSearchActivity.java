/*
 * Runs a keyword search from the soft keyboard's search action. The editor listener catches
 * IME_ACTION_SEARCH and calls search, which sends the trimmed text to HttpClient.search. On
 * success it either shows the empty-state views with the keyword in the message, or shows the list
 * through a fresh FindSearchAdapter. A failed request leaves the screen as it was.
 */
package net.velridex.accounting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.FindSearchAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.FindSearchVO;

public class FindSearchActivity extends AppCompatActivity {

    @BindView(R.id.rvSearList)
    public RecyclerView rvSearList;//搜索列表
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.ivNo)
    public ImageView ivNo;
    @BindView(R.id.tvNoMessage)
    public TextView tvNoMessage;
    @BindView(R.id.layoutNo)
    public LinearLayout layoutNo;//无数据


    private FindSearchAdapter findSearchAdapter;
    private List<FindSearchVO.DBean.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // The layout manager has to be set before results arrive, because a RecyclerView without
        // one lays out no rows.
        rvSearList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action consumes it; every other action
                // returns false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    //搜索
                    search();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 搜索
     */
    private void search() {
        // The text is trimmed here and again in the empty-state message, so a keyword typed with
        // spaces, such as " 税法 ", shows as 【税法】.
        HttpClient.search(editText.getText().toString().trim(), new HttpCallback<FindSearchVO>() {
            @Override
            public void onSuccess(FindSearchVO data) {
                listBeans = data.getD().getList();
                // Zero results hide the list and show both empty-state views, and the message
                // quotes the searched keyword.
                if (listBeans.size() == 0) {
                    rvSearList.setVisibility(View.GONE);
                    ivNo.setVisibility(View.VISIBLE);
                    layoutNo.setVisibility(View.VISIBLE);
                    tvNoMessage.setText("没有找到与【" + editText.getText().toString().trim() + "】相关的内容，换个");
                } else {
                    ivNo.setVisibility(View.GONE);
                    layoutNo.setVisibility(View.GONE);
                    rvSearList.setVisibility(View.VISIBLE);
                    // A new adapter is built for each search instead of updating the old one, so
                    // the list shows only the latest results.
                    findSearchAdapter = new FindSearchAdapter(R.layout.realtest_item, listBeans, FindSearchActivity.this);
                    rvSearList.setAdapter(findSearchAdapter);

                }


            }

            @Override
            public void onFail(Exception e) {

            }
        });

    }

    @OnClick(R.id.layoutBack)
    void back() {
        this.finish();
    }
}
