/*
 * Shows a user's wrong-answer questions for one course as a two-level expandable list. onCreate
 * binds the views, reads the courseId extra and starts a fetch. onResume fetches again, so the
 * list is rebuilt each time the screen comes back to the foreground; on first launch this means
 * two requests. A successful response fills the three bean-list fields from the first ListCount
 * entry. getEntity then turns those lists into three FirstNode2 groups holding SecondNode2
 * children, which are handed to the shared NodeTreeAdapter2.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.adapter.tree2.NodeTreeAdapter2;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.EliminatePopup;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.Setvo;
import net.velridex.accounting.vo.TagSetVO;
import net.velridex.accounting.vo.node.tree2.FirstNode2;
import net.velridex.accounting.vo.node.tree2.SecondNode2;

public class WrongQuestionSetActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvWrong)
    public RecyclerView rvWrong;
    @BindView(R.id.ivDel)
    public ImageView ivDel;
    /**
     * Read once in onCreate from the launching Intent and passed unchanged to every fetch; it is
     * null if the extra was not supplied.
     */
    private String courseId;

    //章节错题
    private List<TagSetVO.DBean.ListCountBean.CapterlistBean> capterlistBeans;
    //真题错题
    private List<TagSetVO.DBean.ListCountBean.RealExamlistBean> realExamlistBeans;
    //模拟测试错题
    private List<TagSetVO.DBean.ListCountBean.SimuExamlistBean> simuExamlistBeans;

    private List<String> stringLst = new ArrayList<>();
    private EliminatePopup eliminatePopup;
    /**
     * One adapter instance is reused across refreshes; each successful fetch swaps its data with
     * setNewData instead of building a new adapter.
     */
    private NodeTreeAdapter2 nodeTreeAdapter2 = new NodeTreeAdapter2();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_set);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);

        courseId = getIntent().getStringExtra("courseId");
        rvWrong.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ivDel.setVisibility(View.VISIBLE);
        tvTitle.setText("错题集");

        stringLst.add("章节");
        stringLst.add("模拟");
        stringLst.add("真题");
        // Initial fetch. Android calls onResume right after onCreate, which fetches a second time.
        getWrongTopicQuestion();
    }


    /**
     * Requests the summary for the stored user id and courseId and handles the result
     * asynchronously in the callback. On failure the callback does nothing, so the list already on
     * screen stays as it is.
     */
    private void getWrongTopicQuestion(){
        HttpClient.getWrongTopicQuestion(SharedPreferencesUtils.getUserId(), courseId,new HttpCallback<TagSetVO>() {
            @Override
            public void onSuccess(TagSetVO tagSetVO) {
                // Requires the response to hold at least one ListCount entry, because get(0)
                // throws on an empty list; any entries after the first are not read.
                capterlistBeans = tagSetVO.getD().getListCount().get(0).getCapterlist();
                realExamlistBeans = tagSetVO.getD().getListCount().get(0).getRealExamlist();
                simuExamlistBeans = tagSetVO.getD().getListCount().get(0).getSimuExamlist();

                // The same adapter is attached again on every success; since it is the same
                // instance, this only refreshes what is shown.
                nodeTreeAdapter2.setNewData(getEntity(capterlistBeans,realExamlistBeans,simuExamlistBeans));
                rvWrong.setAdapter(nodeTreeAdapter2);
            }
            @Override
            public void onFail(Exception e) {

            }
        });
    }



    /**
     * Always returns exactly three groups in a fixed order: chapters, real exams, then simulated
     * exams. Each group wraps its own child list, and that same list is also given to each
     * SecondNode2 built for it. For example, two chapter beans, no real-exam beans and one
     * simulated bean give groups with 2, 0 and 1 children.
     */
    private List<BaseNode> getEntity(List<TagSetVO.DBean.ListCountBean.CapterlistBean> capterlistBeans, List<TagSetVO.DBean.ListCountBean.RealExamlistBean> realExamlistBeans, List<TagSetVO.DBean.ListCountBean.SimuExamlistBean> simuExamlistBeans) {
        List<BaseNode> list = new ArrayList<>();
        // All three node lists are created on each pass, but only the one matching i is filled and
        // used.
        for (int i = 0; i < 3; i++) {
            List<BaseNode> chapterNodeList = new ArrayList<>();
            List<BaseNode> realExamNodeList = new ArrayList<>();
            List<BaseNode> simuExamNodeList = new ArrayList<>();
            if(i == 0){
                FirstNode2 entity = new FirstNode2(chapterNodeList,"章节练习");
                list.add(entity);
                // An empty bean list gives a group with no children; a null list would throw at
                // size().
                for (int j = 0; j < capterlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(capterlistBeans.get(j).getName());
                    setvo.setSumId(capterlistBeans.get(j).getSumId());
                    setvo.setSumNum(capterlistBeans.get(j).getSumNum());
                    // Each section stamps its own nameTitle constant on its Setvo; this is the
                    // only value that differs between the three loops.
                    setvo.setNameTitle("错题章节");
                    SecondNode2 seNode = new SecondNode2(chapterNodeList, setvo);
                    chapterNodeList.add(seNode);
                }
            }else if(i == 1){
                FirstNode2 entity = new FirstNode2(realExamNodeList,"历年真题");
                list.add(entity);
                for (int j = 0; j < realExamlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(realExamlistBeans.get(j).getName());
                    setvo.setSumId(realExamlistBeans.get(j).getSumId());
                    setvo.setSumNum(realExamlistBeans.get(j).getSumNum());
                    setvo.setNameTitle("错题真题");
                    SecondNode2 seNode = new SecondNode2(realExamNodeList, setvo);
                    realExamNodeList.add(seNode);
                }
            }else{
                FirstNode2 entity = new FirstNode2(simuExamNodeList,"模拟测试");
                entity.setExpanded(i == 0);
                for (int j = 0; j < simuExamlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(simuExamlistBeans.get(j).getName());
                    setvo.setSumId(simuExamlistBeans.get(j).getSumId());
                    setvo.setSumNum(simuExamlistBeans.get(j).getSumNum());
                    setvo.setNameTitle("错题模拟");
                    SecondNode2 seNode = new SecondNode2(simuExamNodeList, setvo);
                    simuExamNodeList.add(seNode);
                }
                // Unlike the other two branches, this group is appended after its children are
                // filled; the order of the returned list is the same either way.
                list.add(entity);
            }

        }
        return list;
    }





    /**
     * Builds a new EliminatePopup with the application context on every tap, replacing the one
     * held in the field, and shows it.
     */
    @OnClick(R.id.ivDel)
    void del() {
        eliminatePopup = new EliminatePopup(getApplicationContext(),"错题");
        eliminatePopup.showPopupWindow();
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }

    /**
     * Refetches on each return to the screen, so the list reflects the server's current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWrongTopicQuestion();
    }
}
