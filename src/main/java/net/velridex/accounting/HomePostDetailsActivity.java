/*
 * Shows a single post. onCreate reads the "InvitationID" extra, and getPostDetails requests that
 * post for the stored user id. The success callback stores the response lists and calls initView,
 * which fills the title, time and body text from the first invitation entry. A failed request
 * leaves the three text views unchanged.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.PostDetailsVO;

/*
帖子界面
 */
public class HomePostDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvPostDetailsText)
    public TextView tvPostDetailsText;
    private String InvitationID;
    private List<PostDetailsVO.DBean.ListBean> listBeans;
    private List<PostDetailsVO.DBean.InvitationListBean.InvitationURLBean> invitationURLBeans;
    private List<PostDetailsVO.DBean.InvitationListBean> invitationListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        ButterKnife.bind(this);
        // This may be null if the launching intent has no "InvitationID" extra; it is passed to
        // the request unchanged.
        InvitationID = getIntent().getStringExtra("InvitationID");
        getPostDetails();
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }
    /*
    获取帖子详情
     */
    private void getPostDetails() {
        HttpClient.getPostDetails(SharedPreferencesUtils.getUserId(), InvitationID, new HttpCallback<PostDetailsVO>() {
            @Override
            public void onSuccess(PostDetailsVO postDetailsVO) {
                listBeans = postDetailsVO.getD().getList();
                // Reads element 0 of the invitation list, so the response must contain at least
                // one entry, or get throws IndexOutOfBoundsException before initView runs.
                invitationURLBeans = postDetailsVO.getD().getInvitationList().get(0).getInvitationURL();
                invitationListBeans = postDetailsVO.getD().getInvitationList();
                // initView runs only after these fields are assigned, because it reads
                // invitationListBeans.
                initView();
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void initView() {
        tvTitle.setText(invitationListBeans.get(0).getTopicTitleName());
        tvTime.setText(invitationListBeans.get(0).getCreatedDate());
        tvPostDetailsText.setText(invitationListBeans.get(0).getInvitationContent());
    }
}
