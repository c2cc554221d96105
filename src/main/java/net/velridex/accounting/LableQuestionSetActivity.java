/*
 * Shows the user's marked questions as a two-level tree under three headings: chapter practice,
 * past exams and mock tests. getChapterTranslateList requests the counts for the stored user id
 * and app data id, and takes the three lists from the first listCount entry. getEntity turns them
 * into FirstNode2 headings with SecondNode2 children, which NodeTreeAdapter2 displays. The request
 * runs in onCreate and again in every onResume, so the data reloads whenever the activity returns
 * to the foreground.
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

public class LableQuestionSetActivity extends AppCompatActivity {

    /**
     * One adapter instance is kept for the activity's life, and each load replaces its data with
     * setNewData.
     */
    private NodeTreeAdapter2 nodeTreeAdapter2 = new NodeTreeAdapter2();
    private List<String> stringList = new ArrayList<>();

    @BindView(R.id.ivDel)
    public ImageView ivDel;
    @BindView(R.id.rvLable)
    public RecyclerView rvLable;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private String courseId;


    private List<TagSetVO.DBean.ListCountBean.CapterlistBean> capterlistBeans;
    private List<TagSetVO.DBean.ListCountBean.RealExamlistBean> realExamlistBeans;
    private List<TagSetVO.DBean.ListCountBean.SimuExamlistBean> simuExamlistBeans;
    private EliminatePopup eliminatePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable_question_set);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // ivDel is made visible here; tapping it opens the EliminatePopup in del.
        ivDel.setVisibility(View.VISIBLE);
        courseId = getIntent().getStringExtra("courseId");
        rvLable.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("标记集");
        stringList.add("章节");
        stringList.add("模拟");
        stringList.add("真题");
        getChapterTranslateList();
    }

    /*
    获取章节练习、历史真题、模拟列表
     */
    private void getChapterTranslateList() {
        HttpClient.getChapterTranslateList(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getAppDataId(), new HttpCallback<TagSetVO>() {
            @Override
            public void onSuccess(TagSetVO tagSetVO) {
                // All three lists come from element 0 of listCount, so an empty listCount throws
                // before the adapter is set.
                capterlistBeans = tagSetVO.getD().getListCount().get(0).getCapterlist();
                realExamlistBeans = tagSetVO.getD().getListCount().get(0).getRealExamlist();
                simuExamlistBeans = tagSetVO.getD().getListCount().get(0).getSimuExamlist();
                nodeTreeAdapter2.setNewData(getEntity(capterlistBeans, realExamlistBeans, simuExamlistBeans));
                // setAdapter runs on every success, including repeats from onResume, and
                // reattaches the same adapter each time.
                rvLable.setAdapter(nodeTreeAdapter2);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private List<BaseNode> getEntity(List<TagSetVO.DBean.ListCountBean.CapterlistBean> capterlistBeans, List<TagSetVO.DBean.ListCountBean.RealExamlistBean> realExamlistBeans, List<TagSetVO.DBean.ListCountBean.SimuExamlistBean> simuExamlistBeans) {
        List<BaseNode> list = new ArrayList<>();
        // The loop index picks the heading: 0 is chapter practice, 1 is past exams and 2 is mock
        // tests, so the headings appear in that order.
        for (int i = 0; i < 3; i++) {
            List<BaseNode> chapterNodeList = new ArrayList<>();
            List<BaseNode> realExamNodeList = new ArrayList<>();
            List<BaseNode> simuExamNodeList = new ArrayList<>();
            if (i == 0) {
                // The child list is handed to the heading while still empty and is filled by the
                // loop below.
                FirstNode2 firstNode=new FirstNode2(chapterNodeList, "章节练习");
                list.add(firstNode);
                // A null list from the response would throw a NullPointerException at size().
                for (int j = 0; j< capterlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(capterlistBeans.get(j).getName());
                    setvo.setSumId(capterlistBeans.get(j).getSumId());
                    setvo.setSumNum(capterlistBeans.get(j).getSumNum());
                    setvo.setNameTitle("标记章节");
                    // Each child also receives its sibling list, which is the same list it is then
                    // added to.
                    SecondNode2 seNode = new SecondNode2(chapterNodeList, setvo);
                    chapterNodeList.add(seNode);
                }
            } else if (i == 1) {
                FirstNode2 firstNode=new FirstNode2(realExamNodeList, "历年真题");
                list.add(firstNode);
                for (int j = 0; j< realExamlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(realExamlistBeans.get(j).getName());
                    setvo.setSumId(realExamlistBeans.get(j).getSumId());
                    setvo.setSumNum(realExamlistBeans.get(j).getSumNum());
                    setvo.setNameTitle("标记真题");
                    SecondNode2 seNode = new SecondNode2(realExamNodeList, setvo);
                    realExamNodeList.add(seNode);
                }
            } else {
                FirstNode2 firstNode=new FirstNode2(simuExamNodeList, "模拟测试");
                // i is always 2 in this branch, so the mock-test heading gets setExpanded(false).
                firstNode.setExpanded(i == 0);
                for (int j = 0; j< simuExamlistBeans.size(); j++) {
                    Setvo setvo = new Setvo();
                    setvo.setName(simuExamlistBeans.get(j).getName());
                    setvo.setSumId(simuExamlistBeans.get(j).getSumId());
                    setvo.setSumNum(simuExamlistBeans.get(j).getSumNum());
                    setvo.setNameTitle("标记模拟");
                    SecondNode2 seNode = new SecondNode2(simuExamNodeList, setvo);
                    simuExamNodeList.add(seNode);
                }
                // Unlike the other two headings, this one is added after its children, but the
                // list order still follows i.
                list.add(firstNode);
            }

        }
        return list;
    }

    @OnClick(R.id.ivDel)
    void del() {
        // The popup gets the application context and the label "标记", and a new instance is created
        // on every tap.
        eliminatePopup = new EliminatePopup(getApplicationContext(),"标记");
        eliminatePopup.showPopupWindow();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first launch also reaches this, so when the screen opens, onCreate and onResume each
        // send the request once.
        getChapterTranslateList();
    }
}
