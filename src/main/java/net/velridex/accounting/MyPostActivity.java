/*
 * Lists the current user's community posts. onCreate stores this instance in a static field and
 * then calls getPost. getPost fetches the posts asynchronously and sets a fresh adapter on each
 * success, and because it is public, holders of the static reference can call it to reload the
 * list.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.MyPostAdapters;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.MyPostVos;

/**
 *  社区：我的帖子
 */
public class MyPostActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvPost)
    public RecyclerView rvPost;
    private MyPostAdapters myPostAdapters;
    private List<MyPostVos.DBean.ListBean> listBeans;
    /**
     * Set to each new instance in onCreate, so it points at the most recently created screen.
     */
    public static MyPostActivity myPostActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);
        tvTitle.setText("我的帖子");
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        rvPost.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        myPostActivity = this;
        getPost();
    }

    public void getPost(){
        HttpClient.GetMyPost(SharedPreferencesUtils.getUserId(), new HttpCallback<MyPostVos>() {
            @Override
            public void onSuccess(MyPostVos entity) {
                listBeans = entity.getD().getList();
                // Each reload replaces the adapter instead of updating the old list, and a failed
                // request leaves the current list unchanged.
                myPostAdapters = new MyPostAdapters(R.layout.my_post_items,listBeans,getApplicationContext());
                rvPost.setAdapter(myPostAdapters);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @OnClick(R.id.layoutBack)
    public void back(){
        finish();
    }
}
