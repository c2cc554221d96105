/*
 * Shows the user's saved items in two lists, posts in rvCollectRecords and short videos in
 * rvVideo. Both lists are filled from one HttpClient.getCollect reply for the stored user id.
 * Tapping a video row opens PostVideoDetailsActivity with that video's id, its user id and its two
 * counts. The request runs only from onCreate, so the lists keep the first reply until the screen
 * is recreated.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

import net.velridex.accounting.adapter.CollectionAdapter;
import net.velridex.accounting.adapter.VideoAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.CollectionVO;

public class CollectionActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvCollectRecords)
    public RecyclerView rvCollectRecords;
    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;
    private List<CollectionVO.DBean.InvitationListBean> listBeans;
    private CollectionAdapter collectionAdapter;
    private VideoAdapter videoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        ButterKnife.bind(this);
        tvTitle.setText("我的收藏");
        rvCollectRecords.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvVideo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getCollectRecords();
    }
    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    /**
     * Both adapters are created inside the callback, so the two lists stay empty until a reply
     * with a non-null body arrives.
     */
    private void getCollectRecords(){
        HttpClient.getCollect(SharedPreferencesUtils.getUserId(), new HttpCallback<CollectionVO>() {
            @Override
            public void onSuccess(CollectionVO collectRecordVO) {
                // If the reply or its d part is null, neither list is touched and no click handler
                // is attached.
                if (collectRecordVO!=null &&collectRecordVO.getD()!=null){
                    listBeans = collectRecordVO.getD().getInvitationList();

                    // Held in a local variable that the click listener below captures. A tapped
                    // position therefore indexes the same list the video adapter was built with.
                    List<CollectionVO.DBean.ShortVideoListBean> shortVideoListBeans = collectRecordVO.getD().getShortVideoList();
                    videoAdapter = new VideoAdapter(R.layout.video_item,shortVideoListBeans,getApplicationContext());
                    rvVideo.setAdapter(videoAdapter);

                    collectionAdapter  = new CollectionAdapter(R.layout.mypost_item,listBeans,CollectionActivity.this);
                    rvCollectRecords.setAdapter(collectionAdapter);
                    // The listener is attached to the adapter created just above, so it is set up
                    // again for every reply that builds a new adapter.
                    videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getApplicationContext(),PostVideoDetailsActivity.class);
                            intent.putExtra("ShortVideoId",shortVideoListBeans.get(position).getShortVideoID());
                            // The "ReplyCommId" extra carries the video's user id, taken from the
                            // same list entry as the video id.
                            intent.putExtra("ReplyCommId",shortVideoListBeans.get(position).getUserID());
                            // Both counts are sent as Strings, as the detail screen reads them.
                            intent.putExtra("FabulousCount","" + shortVideoListBeans.get(position).getFabulousCount());
                            intent.putExtra("Count","" + shortVideoListBeans.get(position).getCount());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
