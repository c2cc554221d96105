/*
 * Shows the user's notices on one tab and their likes and comments on a second tab. onCreate binds
 * the views, sets up both lists and loads the notices. After that, the radio group listener
 * fetches the chosen tab's data from the server again on every switch, showing one RecyclerView
 * and hiding the other. Both loads share layoutNodata, so the empty-state panel reflects whichever
 * response arrived last.
 */
package net.velridex.accounting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.adapter.NoticeAdapter;
import net.velridex.accounting.adapter.NoticeMessageAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.InteractionVo;
import net.velridex.accounting.vo.NoticeVO;

/****
 *  消息
 */
public class MessageActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tvTitle)
    public TextView  tvTitle;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.radioMessage)
    public RadioButton radioMessage;
    @BindView(R.id.radioInteraction)
    public RadioButton radioInteraction;
    @BindView(R.id.layoutNodata)
    public RelativeLayout   layoutNodata;
    @BindView(R.id.rvMessage)
    public RecyclerView     recyclerView;
    @BindView(R.id.rvNotice)
    public RecyclerView     rvNotice;



    /**
     * Holds the notice list from the latest response and is replaced on every notice load.
     */
    private List<NoticeVO.DBean.MessageSystemListBean> messageSystemListBeans;
    private NoticeAdapter                              noticeAdapter;
    private NoticeMessageAdapter                       noticeMessageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // Each list needs its own layout manager before an adapter is set, otherwise RecyclerView
        // lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvNotice.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("消息");
        radioGroup.setOnCheckedChangeListener(this);
        initView();
        initData();
    }

    private void initView(){
        Drawable messageDrawable = getResources().getDrawable(R.drawable.icon_message_selector);
        // setCompoundDrawables draws with the drawable's own bounds, so the 60 by 60 pixel box
        // must be set first or the icon has zero size.
        messageDrawable.setBounds(0, 0, 60, 60);
        radioMessage.setCompoundDrawables(null,messageDrawable, null, null);
        // A transparent button drawable hides the radio circle, so only the top icon and the text
        // remain.
        radioMessage.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        Drawable interaction = getResources().getDrawable(R.drawable.icon_interaction_selector);
        interaction.setBounds(0, 0, 60, 60);
        radioInteraction.setCompoundDrawables(null,interaction, null, null);
        radioInteraction.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //通知消息
    private void initData(){
        // The request runs asynchronously, and each success builds a fresh adapter from the
        // response instead of updating the old one.
        HttpClient.getNoticeList(SharedPreferencesUtils.getUserId(), new HttpCallback<NoticeVO>() {
            @Override
            public void onSuccess(NoticeVO entity) {
                messageSystemListBeans = entity.getD().getMessageSystemList();
                // An empty list shows the no-data panel but still sets the adapter, so the list
                // behind the panel is simply empty.
                if(messageSystemListBeans.size() == 0){
                    layoutNodata.setVisibility(View.VISIBLE);
                }else{
                    layoutNodata.setVisibility(View.GONE);
                }
                noticeAdapter = new NoticeAdapter(R.layout.notice_item,messageSystemListBeans,MessageActivity.this);
                recyclerView.setAdapter(noticeAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * The back control in the title bar closes the screen.
     */
    @OnClick(R.id.layoutBack)
    void back(){
         finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
          // Each switch starts a new request, and checked ids not listed here are ignored.
          switch (checkedId){
              case R.id.radioInteraction:
                  GetMessageAlertdetails();
                  rvNotice.setVisibility(View.VISIBLE);
                  recyclerView.setVisibility(View.GONE);
                  break;
              case R.id.radioMessage:
                  // The notice list was already loaded in onCreate, and checking this tab requests
                  // it again.
                  initData();
                  recyclerView.setVisibility(View.VISIBLE);
                  rvNotice.setVisibility(View.GONE);
                  break;
          }
    }

    /**  消息互动*/
    private void GetMessageAlertdetails(){
        HttpClient.GetMessageAlertdetails(SharedPreferencesUtils.getUserId(), new HttpCallback<InteractionVo>() {
            @Override
            public void onSuccess(InteractionVo entity) {
                // Likes and comments are merged into one list of comment beans so that a single
                // adapter can show both. Likes come first and comments after them, each group in
                // server order. For example, 2 likes and 3 comments give 5 rows, and the first 2
                // come from likes.
                List<InteractionVo.DBean.CommentListsBean> allComments = new ArrayList<>();
                List<InteractionVo.DBean.FabulousListsBean> fabulousLists = entity.getD().getFabulousLists();
                List<InteractionVo.DBean.CommentListsBean> commentLists = entity.getD().getCommentLists();
                // The panel shows only when both lists are empty, and one non-empty list is enough
                // to hide it.
                if(fabulousLists.size() == 0 && commentLists.size() == 0){
                    layoutNodata.setVisibility(View.VISIBLE);
                }else{
                    layoutNodata.setVisibility(View.GONE);
                }
                if(fabulousLists.size()>0){
                    for(int i = 0;i<fabulousLists.size();i++){
                        InteractionVo.DBean.CommentListsBean commentListsBean = new InteractionVo.DBean.CommentListsBean();
                        commentListsBean.setCreateUserName(fabulousLists.get(i).getCreateUserName());
                        commentListsBean.setUserPhoto(fabulousLists.get(i).getUserPhoto());
                        commentListsBean.setInvitationID(fabulousLists.get(i).getInvitationID());
                        commentListsBean.setContent(fabulousLists.get(i).getContent());
                        commentListsBean.setFabulouDate(fabulousLists.get(i).getFabulouDate());
                        commentListsBean.setInvitationContent(fabulousLists.get(i).getInvitationContent());
                        // Like rows get empty comment and reply ids, while comment rows below keep
                        // their own.
                        commentListsBean.setCommentId("");
                        commentListsBean.setReplyCommId("");
                        allComments.add(commentListsBean);
                    }
                }
                if(commentLists.size()>0){
                    for(int i = 0;i<commentLists.size();i++){
                        InteractionVo.DBean.CommentListsBean commentListsBean = new InteractionVo.DBean.CommentListsBean();
                        commentListsBean.setCreateUserName(commentLists.get(i).getCreateUserName());
                        commentListsBean.setUserPhoto(commentLists.get(i).getUserPhoto());
                        commentListsBean.setInvitationID(commentLists.get(i).getInvitationID());
                        commentListsBean.setContent(commentLists.get(i).getContent());
                        // A comment's date is copied into the same fabulouDate field that like
                        // rows use.
                        commentListsBean.setFabulouDate(commentLists.get(i).getFabulouDate());
                        commentListsBean.setInvitationContent(commentLists.get(i).getInvitationContent());
                        commentListsBean.setCommentId(commentLists.get(i).getCommentId());
                        commentListsBean.setReplyCommId(commentLists.get(i).getReplyCommId());
                        allComments.add(commentListsBean);
                    }
                }
                // This adapter is built with the application context, while the notice adapter
                // receives this activity.
                noticeMessageAdapter = new NoticeMessageAdapter(R.layout.noticemessage_item,allComments,getApplicationContext());
                rvNotice.setAdapter(noticeMessageAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
