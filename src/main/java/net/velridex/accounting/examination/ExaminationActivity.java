/*
 * Loads one question set from a web service and shows it one question per page, where the "Title"
 * intent extra picks both the service method and which controls are visible. Each loader runs on
 * an OkHttp background thread: it parses the response into questionVOList (questions) and
 * optionVOS (a flat list of options for all questions), then sends a Handler message so the main
 * thread can build the pager. initQuestionView then attaches options to questions, seeds
 * saveUserAnswers through setDataList and installs an adapter whose getView calls createView.
 * createView leaves the current page's position, question id and type in fields that addQuestion,
 * the option adapter and the click handlers read later, so they always act on the page built most
 * recently. Answers are posted back from addQuestion when the user moves between pages, jumps from
 * an answer card or hands in the paper, and EventBus events from popups drive jumps, the review
 * state and closing.
 */
package net.velridex.accounting.examination;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.popup.AnswerCardPopup;
import net.velridex.accounting.popup.HandPopup;
import net.velridex.accounting.popup.TestAnswerCardPopup;
import net.velridex.accounting.popup.TestCardPopup;
import net.velridex.accounting.popup.TestHandPopup;
import net.velridex.accounting.utils.HtmlUtil;
import net.velridex.accounting.utils.ListViewHolder;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.OptionVO;
import net.velridex.accounting.vo.QuestionVO;
import net.velridex.accounting.vo.SaveUserAnswer;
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

/**
 * One screen serves every practice, exam, wrong-question, tagged-question and history mode, and
 * the mode string in Title is compared again in onCreate, createView, mark, card, addQuestion and
 * hand. A new mode therefore needs a branch in each of these methods, or it silently falls through
 * to their default or empty paths.
 */
public class ExaminationActivity extends AppCompatActivity {

    @BindView(R.id.chronometer)
    public  Chronometer chronometer;
    @BindView(R.id.tvHand)
    public TextView tvHand;
    @BindView(R.id.vf)
    public AdapterViewFlipper vf;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvTimes)
    public  Chronometer tvTimes;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvAnalysis)
    public TextView tvAnalysis;
    @BindView(R.id.tvTimeEnd)
    public TextView tvTimeEnd;
    @BindView(R.id.layoutTime)
    public LinearLayout layoutTime;
    @BindView(R.id.ivMark)
    public ImageView ivMark;
    @BindView(R.id.tvMarkText)
    public TextView tvMarkText;
    @BindView(R.id.layoutMark)
    public LinearLayout layoutMark;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    @BindView(R.id.layoutDel)
    public LinearLayout layoutDel;
    /**
     * Page view inflated by the latest createView call. The flipper adapter's getView returns this
     * field, so createView must run before getView returns.
     */
    private  View root;
    /**
     * Both cards belong to the page built most recently, so the Analysis toggle shows or hides the
     * cards of that page only.
     */
    private  CardView cardAnswer,cardAnalysis;
    /**
     * Page count returned by the flipper adapter. The handler copies it from questionVOList.size()
     * before initQuestionView installs the adapter, so it stays 0 until data arrives.
     */
    private  int num;
    private String QuestionType;
    /**
     * Set to the same page index as answerPosition in createView. The answer-card popups and the
     * daily-practice scoring in addQuestion use this copy.
     */
    private  int posIndex;
    /**
     * Index into saveUserAnswers for the page on screen. The option adapter's listeners write the
     * user's choices at this index, and up/next use it to detect the first and last page.
     */
    private  int answerPosition;
    /**
     * 1-based page to open first, read from the intent with a default of 1. Both 0 and 1 open the
     * first page, and for example 5 opens index 4.
     */
    private  int HaveNum;
    /**
     * One SaveUserAnswer per question, kept in the same order as questionVOList. Entries are
     * replaced in place with set(), which is why initQuestionView appends placeholders first. The
     * whole list is handed to the answer-card popups.
     */
    public List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    /**
     * Comma-split answer ids for a multiple-choice page. Each one is reassigned only when its
     * source string is non-null; otherwise it keeps the value from the last page built.
     */
    private ArrayList UserAnswerArr;
    private ArrayList AnswerArr;
    private  Loading_View loading_view;
    private  String ChapterId;
    private  String Title;
    private  String QuestionId;
    private  String ExaminationName,courseId;
    private  String ExamId,LevelTestId;
    private  String recordId;
    /**
     * Read from the server in the two exam modes. A value of 1 puts the screen in its handed-in
     * state: the countdown is not started, analysis is shown instead of the hand-in button, the
     * answer card opens TestAnswerCardPopup, and hand() refuses with a toast.
     */
    private  int recLevels;
    private OptionListAdapter optionListAdapter;
    /**
     * Tagging flag of the question on the latest built page. createView uses it to choose the mark
     * icon in non-tagging modes.
     */
    private  boolean isTag;
    /**
     * Record id used by the three "...IOS" tagging calls. Only GetCapterTaggingList assigns it.
     */
    private String taggingRecordId="";
    /**
     * Questions in server order. Page index, saveUserAnswers index and adapter position all refer
     * to the same position in this list.
     */
    private List<QuestionVO>questionVOList = new ArrayList<>();
    private List<OptionVO> optionVOS = new ArrayList<>();
    /**
     * Lettered copies (at most four) of the current page's options. They are rebuilt on every
     * createView and handed to that page's OptionListAdapter.
     */
    private List<OptionVO> optionVOS2 = new ArrayList<>();
    /**
     * Seconds spent per save, appended by addQuestion in the exam and daily modes. A question
     * saved twice contributes two entries, and hand() sums them all for the total time.
     */
    private List<Integer> Time = new ArrayList<>();
    /**
     * Daily-practice wrong flags keyed by question id: 1 for wrong or unanswered, 0 for right.
     * Because the key is the question id, answering the same question again overwrites its flag
     * instead of counting it twice, and hand() sums the values for the wrong count.
     */
    private Map<String, Integer> QuestionCount = new HashMap<>();
    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * OkHttp callbacks are handled on the main thread, where views may be touched. what 200 comes
     * only from ChapterQuestion and always starts the countdown. what 300 comes from every other
     * loader and skips starting the countdown when recLevels is 1.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==200){
                num = questionVOList.size();
                tvNum.setText("/"+questionVOList.size());
                initQuestionView();
                 // Places the chronometer base 80 minutes ahead: 1000*60*80 = 4,800,000 ms.
                 // Elapsed time starts negative and counts up toward zero, which the tick listener
                 // in onCreate shows as a countdown.
                 chronometer.setBase(SystemClock.elapsedRealtime() + 1000*60*80);//80分钟倒计时
                 chronometer.setFormat("%s");
                 chronometer.start();
            }else if (msg.what==300){
                num = questionVOList.size();
                tvNum.setText("/"+questionVOList.size());
                initQuestionView();
                chronometer.setBase(SystemClock.elapsedRealtime() + 1000*60*80);//80分钟倒计时
                chronometer.setFormat("%s");
                // recLevels was set by the same background callback before it sent this message,
                // so by now it holds the server's value for this paper.
                if (recLevels!=1){
                    chronometer.start();
                }
            }
            //更新界面操作
        }
    };
    private int index=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        loading_view = new Loading_View(ExaminationActivity.this);
        // Binding must come before the first use of any @BindView field, such as tvComment on the
        // next lines.
        ButterKnife.bind(this);
        // Registered for the two @Subscribe methods at the end of the class and unregistered in
        // onDestroy. Every StringEvent reaches both methods, which tell events apart by id.
        EventBus.getDefault().register(this );
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true,false);
        tvComment.setVisibility(View.GONE);
        ChapterId = getIntent().getStringExtra("ChapterId");
        Title = getIntent().getStringExtra("Title");
        ExaminationName = getIntent().getStringExtra("ExaminationName");
        ExamId = getIntent().getStringExtra("ExamId");
        LevelTestId = getIntent().getStringExtra("LevelTestId");
        recordId = getIntent().getStringExtra("recordId");
        courseId = getIntent().getStringExtra("courseId");
        // Title is switched on directly, so it must be present in the intent. A switch on a null
        // String throws NullPointerException.
        HaveNum = getIntent().getIntExtra("HaveNum",1);
        tvTitle.setText(ExaminationName);
        //根据模式不同加载不同的数据
        switch (Title){
            // Each case starts exactly one asynchronous loader and sets visibility. The page
            // itself is built later, when the loader's Handler message arrives.
            case "模拟测试":GetLevelTest();
                layoutTime.setVisibility(View.VISIBLE);
                tvHand.setVisibility(View.VISIBLE);
                tvAnalysis.setVisibility(View.GONE);
                break;
            case "历年真题":layoutTime.setVisibility(View.VISIBLE);
                GetStageTest();
                tvHand.setVisibility(View.VISIBLE);
                tvAnalysis.setVisibility(View.GONE);
                break;
            case "每日一练":ivMark.setVisibility(View.GONE);
                tvTitle.setText("每日一练");
                tvHand.setVisibility(View.VISIBLE);
                tvAnalysis.setVisibility(View.GONE);
                getDay();
                break;
            // Chapter practice is the only mode loaded through ChapterQuestion, and that loader
            // builds a request body only for this title.
            case "章节练习":ChapterQuestion("章节练习");
                break;
            case "错题章节":layoutDel.setVisibility(View.VISIBLE);
                layoutMark.setVisibility(View.GONE);
                GetCapterErrorQuestion();
                break;
            case "错题真题":layoutDel.setVisibility(View.VISIBLE);
                layoutMark.setVisibility(View.GONE);
                SeeCalendarYear();
                break;
            case "错题模拟":layoutDel.setVisibility(View.VISIBLE);
                layoutMark.setVisibility(View.GONE);
                SeekLevelTestDetal();
                break;
            // The three tagged-question modes leave the mark control visible. createView shows
            // every question in them as already marked.
            case "标记真题":GetLevelTestTaggingList();
                break;
            case "标记模拟":GetSimulationTaggingList();
                break;
            case "标记章节":GetCapterTaggingList();
                break;
            // Both history modes hide the mark control and replace the title text. Their loaders
            // read options nested inside each question rather than from a separate list.
            case "每日一练今天":GetBrushQuestionWritingRecord();
                tvTitle.setText("今日做题记录");
                layoutMark.setVisibility(View.GONE);
                break;
            case "每日一练全部":GettotalQuestionWritingRecord();
                tvTitle.setText("");
                layoutMark.setVisibility(View.GONE);
                break;

        }
        // Runs on every tick of the 80-minute countdown. It rewrites the shown text and stops the
        // chronometer once the countdown reaches zero.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // While the base is in the future, the chronometer's text starts with a minus
                // sign. Dropping the first character shows the remaining time, so "-79:59" becomes
                // "79:59".
                chronometer.setText(chronometer.getText().toString().substring(1));
                // Elapsed time since the base stays negative until the 80 minutes have passed. It
                // reaches zero or more only when the countdown is over.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 0){
                    chronometer.stop();
                }

            }
        });


    }

    /**
     * Turns the loader output into pages, in this order: attach options to their questions, seed
     * saveUserAnswers, convert any stored answers, install the flipper adapter, then jump to the
     * start page. The nested loop compares every question with every option, so Q questions and O
     * options take Q*O id comparisons. Options keep the order they had in optionList.
     */
    private void initQuestionView(){
        //组装数据放入适配器
        //题目的选项
        for (int i = 0;i<questionVOList.size();i++){
            for(int j = 0;j<optionVOS.size();j++ ){
                if (questionVOList.get(i).getQuestionId().equals(optionVOS.get(j).getQuestionID())){
                    if (questionVOList.get(i).getOptionVOS() == null){
                        // This local list lives only inside the if block. The add on the following
                        // line therefore reads from the field optionVOS, not from this new empty
                        // list.
                        List<OptionVO> optionVOS = new ArrayList<>();
                        questionVOList.get(i).setOptionVOS(optionVOS);
                    }
                    questionVOList.get(i).getOptionVOS().add(optionVOS.get(j));
                }
            }

        }
        //初始化所有答案数据
        for (int i = 0; i<questionVOList.size(); i++){
            // Appends one placeholder per question so that setDataList and the option listeners
            // can use set(i). set on an index that does not yet exist throws
            // IndexOutOfBoundsException.
            saveUserAnswers.add(new SaveUserAnswer());
        }
        //将选项列表的数据合并
        setDataList();
        //设置适配器
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Returns num rather than questionVOList.size(). The two are equal because the
                // handler sets num from the list size just before this adapter is created.
                return num;
            }

            @Override
            public Object getItem(int position) {


                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every call builds a new page through createView, which also repoints the shared
                // current-page fields (answerPosition, QuestionId, QuestionType,
                // optionListAdapter) at this position.
                index = position;
                createView(position);
                return root;
            }
        };
        vf.setAdapter(baseAdapter);

        // Converts the 1-based HaveNum to a child index, and also sends 0 to the first page.
        if (HaveNum==0){
            vf.setDisplayedChild(0);
        }else {
            vf.setDisplayedChild(HaveNum-1);
        }
    }
    //将选项列表的数据合并
    private void setDataList(){
        // With no questions, no page is ever built, and createView is the method that normally
        // dismisses the loading view. It is therefore dismissed here.
        if (questionVOList.size()==0){
            loading_view.dismiss();
            return;
        }else {
            for(int i = 0;i<questionVOList.size();i++){
                List<OptionVO> options = questionVOList.get(i).getOptionVOS();
                List<OptionVO> namedOptions = new ArrayList<>();
                if (options!=null&&options.size()>0){
                    for (int j = 0; j<options.size();j++){
                        // Only the first four options get letters A to D; any fifth or later
                        // option is left out of namedOptions. createView applies the same limit,
                        // so stored answers and shown options match.
                        if (j>3){
                            break;
                        }
                        OptionVO optionVO = new OptionVO();
                        if (j==0){
                            optionVO.setOptionName("A");
                        }else if (j==1){
                            optionVO.setOptionName("B");
                        }else if (j==2){
                            optionVO.setOptionName("C");
                        }else{
                            optionVO.setOptionName("D");
                        }
                        optionVO.setAnswerContent(options.get(j).getAnswerContent());
                        optionVO.setAnswerID(options.get(j).getAnswerID());
                        optionVO.setQuestionID(options.get(j).getQuestionID());
                        namedOptions.add(optionVO);
                    }
                }
                //此处做数据合并
                List<String> userAnswerIds = new ArrayList<>();
                List<String> userAnswerNames = new ArrayList<>();
                if (questionVOList.get(i).getNewUserAnswer()!=null&&!questionVOList.get(i).getNewUserAnswer().equals("")){
                    // Turns a stored comma list of answer ids into letters, in option order. For
                    // example, NewUserAnswer "a2,a4" with options A=a1, B=a2, C=a3, D=a4 gives ids
                    // [a2, a4] and letters [B, D].
                    userAnswerIds = new ArrayList<String>(Arrays.asList(questionVOList.get(i).getNewUserAnswer().split(",")));
                    for (int j = 0;j<namedOptions.size();j++){
                        for (int k = 0;k<userAnswerIds.size();k++){
                            if (namedOptions.get(j).getAnswerID().equals(userAnswerIds.get(k))){
                                userAnswerNames.add(namedOptions.get(j).getOptionName());
                            }
                        }
                    }
                }
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                saveUserAnswer.setQuestionId(questionVOList.get(i).getQuestionId());
                saveUserAnswer.setUserAnswerId(userAnswerIds);
                saveUserAnswer.setUserAnswer(userAnswerNames);

                // Correctness code: 2 means unanswered (empty string), 1 means the stored answer
                // string equals the right-answer string exactly, and 0 means anything else.
                // Because it is a plain string comparison, "a4,a2" against "a2,a4" gives 0.
                if (questionVOList.get(i).getNewUserAnswer().equals("")){
                    saveUserAnswer.setIsRight(2);
                }else {
                    if(questionVOList.get(i).getNewRightAnswer().equals(questionVOList.get(i).getNewUserAnswer())){
                        saveUserAnswer.setIsRight(1);
                    }else {
                        saveUserAnswer.setIsRight(0);
                    }
                }
                // Replaces the placeholder at the same index, so saveUserAnswers keeps question
                // order.
                saveUserAnswers.set(i,saveUserAnswer);
            }


        }
    }
    /**
     * Builds the page for position pos and makes it the current page. It sets the shared fields,
     * resets the per-question timer, chooses the mark icon, letters the options, works out the
     * right and user answer letters, and creates this page's OptionListAdapter. Single-choice and
     * true/false questions compare a whole answer id; every other type splits comma lists.
     */
    public  void  createView(int pos) {
        tvQuestionCount.setText(pos + 1 + "");
        posIndex = pos;
        QuestionVO questionVO = questionVOList.get(pos);
        answerPosition = pos;
        // A fresh layout is inflated on every call, so nothing is carried over from the previous
        // page's views.
        root = LayoutInflater.from(this).inflate(R.layout.layout_examination_item, null);
        loading_view.dismiss();
        // In the handed-in state no per-question time is tracked. Otherwise tvTimes restarts from
        // zero for each page built, and addQuestion later reads its text as the time spent on this
        // question.
        if (recLevels==1){
            tvAnalysis.setVisibility(View.VISIBLE);
            tvHand.setVisibility(View.GONE);
            tvTimeEnd.setVisibility(View.VISIBLE);
        }else {
            // A base of now makes the chronometer count up from 00:00.
            tvTimes.setBase(SystemClock.elapsedRealtime());//计时器清零
            tvTimes.start();
        }
        QuestionType = questionVO.getQuestionType();
        isTag = questionVO.isTagging();
        TextView tvQuestionType = root.findViewById(R.id.tvQuestionType);
        QuestionId = questionVO.getQuestionId();
        tvQuestionType.setText(questionVO.getQuestionType());
        TextView tvQuestionName = root.findViewById(R.id.tvQuestionName);
        tvQuestionName.setText(HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(questionVO.getTitle()))));
        RecyclerView rvOption = root.findViewById(R.id.rvOption);
        rvOption.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cardAnswer = root.findViewById(R.id.cardAnswer);
        cardAnalysis = root.findViewById(R.id.cardAnalysis);
        TextView tvRightAnswer = root.findViewById(R.id.tvRightAnswer);
        TextView tvMyAnswer = root.findViewById(R.id.tvMyAnswer);
        TextView tvAnalysisContent = root.findViewById(R.id.tvAnalysisContent);
        tvAnalysisContent.setText(HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(questionVO.getAnalysis()))));
        // In the three tagged-question modes every question came from a tagged list, so the marked
        // icon is shown without checking isTag.
        if (Title.equals("标记章节")||Title.equals("标记真题")||Title.equals("标记模拟")){
            ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
            tvMarkText.setText("已标注");
        }else {
            if (isTag){
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else {
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
                tvMarkText.setText("未标注");
            }
        }
        //选项的赋值
        List<OptionVO> options = questionVO.getOptionVOS();
        // A new list is made each time because the previous page's adapter still holds the old
        // one.
        optionVOS2 = new ArrayList<>();
        String RightAnswer = questionVO.getNewRightAnswer();
        String UserAnswer = questionVO.getNewUserAnswer();
        String RightText="";
        String UserText="";
        String MoreUsers="";
        String MoreRights="";
        // Same A to D lettering and four-option limit as setDataList, but QuestionID is taken from
        // the current question rather than from each option.
        if (options.size()!=0){
            for(int i = 0;i<options.size();i++){
                if (i>3){
                    break;
                }
                OptionVO optionVO = new OptionVO();
                if (i==0){
                    optionVO.setOptionName("A");
                }else if (i==1){
                    optionVO.setOptionName("B");
                }else if (i==2){
                    optionVO.setOptionName("C");
                }else if(i==3){
                    optionVO.setOptionName("D");
                }
                optionVO.setAnswerContent(options.get(i).getAnswerContent());
                optionVO.setAnswerID(options.get(i).getAnswerID());
                optionVO.setQuestionID(QuestionId);
                optionVOS2.add(optionVO);
            }
        }


        // For single-choice and true/false questions, the answer strings are single ids. The
        // option whose id equals one of them gives RightText or UserText, and a missing match
        // leaves "".
        if (QuestionType.equals("单选题")||QuestionType.equals("判断题")){
            for(int i = 0;i<optionVOS2.size();i++){
                if (optionVOS2.get(i).getAnswerID().equals(RightAnswer)){
                    RightText = optionVOS2.get(i).getOptionName();
                }
                if (optionVOS2.get(i).getAnswerID().equals(UserAnswer)){
                    UserText = optionVOS2.get(i).getOptionName();
                }
            }
            tvRightAnswer.setText(RightText);
        }else {
            if (questionVO.getNewRightAnswer()!=null){
                // Multiple-choice answers are comma lists of ids. Letters are collected by walking
                // the options in A to D order, so MoreRights comes out sorted; for example, a
                // right answer "a1,a3" gives "A,C".
                AnswerArr = new ArrayList<String>(Arrays.asList(RightAnswer.split(",")));
            }
            if (questionVO.getNewUserAnswer()!=null){
                UserAnswerArr = new ArrayList<String>(Arrays.asList(questionVO.getNewUserAnswer().split(",")));
            }
            List<String> rightNames = new ArrayList<>();
            List<String> userNames = new ArrayList<>();
            //多选题的正确答案
            for (int i = 0; i< optionVOS2.size(); i++){
                if (AnswerArr!=null&&AnswerArr.size()!=0){
                    for (int j = 0;j<AnswerArr.size();j++){
                        if (optionVOS2.get(i).getAnswerID().equals(AnswerArr.get(j))){
                            if (rightNames.size()==0){
                                rightNames.add(optionVOS2.get(i).getOptionName());
                            }else {
                                for (int k = 0;k<rightNames.size();k++){
                                    if(!rightNames.get(k).equals(optionVOS2.get(i).getOptionName())){
                                        rightNames.add(optionVOS2.get(i).getOptionName());
                                    }
                                }
                            }
                            // MoreRights is built as a comma-joined string of letters. The
                            // checkbox listener compares its own sorted, comma-joined selection
                            // against this exact form.
                            if (MoreRights.equals("")){
                                MoreRights =optionVOS2.get(i).getOptionName();
                            }else {
                                MoreRights +=","+optionVOS2.get(i).getOptionName();
                            }

                        }
                    }

                }


            }
            for (int i = 0; i< optionVOS2.size(); i++){
                for (int j = 0;j<UserAnswerArr.size();j++){
                    if (optionVOS2.get(i).getAnswerID().equals(UserAnswerArr.get(j))){
                        if (userNames.size()==0){
                            userNames.add(optionVOS2.get(i).getOptionName());
                        }else {
                            for (int k = 0;k<userNames.size();k++){
                                if(!userNames.get(k).equals(optionVOS2.get(i).getOptionName())){
                                    userNames.add(optionVOS2.get(i).getOptionName());
                                }
                            }
                        }
                        if (MoreUsers.equals("")){
                            MoreUsers =optionVOS2.get(i).getOptionName();
                        }else {
                            MoreUsers +=","+optionVOS2.get(i).getOptionName();
                        }

                    }
                }
            }
            // Commas become spaces for display, so "A,C" is shown as "A C".
            tvRightAnswer.setText(MoreRights.replace(",", " "));
        }
        // The stored letter list prints as "[B, D]". Removing the brackets and commas leaves "B
        // D".
        tvMyAnswer.setText(saveUserAnswers.get(pos).getUserAnswer().toString().replace("[","").replace("]","").replace(",",""));
        // The adapter is kept in optionListAdapter, so the Analysis toggle and the report event
        // act on the latest built page.
        rvOption.setAdapter(optionListAdapter=new OptionListAdapter(optionVOS2,getApplicationContext(),RightText,UserText,MoreRights,MoreUsers,QuestionType));
    }
    //章节
    //加载失败：关闭加载框并提示
    private void loadFailed(final IOException e){
        // OkHttp calls onFailure on a background thread, so the dialog and the toast are handed to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    /**
     * Chapter-practice loader. Unlike the other loaders, it takes each question's saved answer and
     * tagging flag straight from questionList, so earlier answers reappear, and it signals with
     * what 200, which always starts the countdown.
     */
    private void ChapterQuestion(String Title){
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        // Only the chapter-practice title fills requestBody and Method. Any other title leaves the
        // body null and the method name empty.
        switch (Title){
            case "章节练习": requestBody =
                    RequestBody.create(JSON, PostBodyUtil.getChapterQuestion(SharedPreferencesUtils.getUserId(),"",ChapterId)) ;//章节id
                Method = "GetCapterQuestionList";
                break;
        }
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's thread pool. Both callbacks run off the main thread
        // and must not touch views directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully into a string on the background thread before it is
                // parsed.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    recordId = data.getString("recordId");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setFacilityValue(jsonArray.getJSONObject(i).getString("FacilityValue"));
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setTagging(jsonArray.getJSONObject(i).getBoolean("IsTagging"));
                        // Stored answers are comma lists of answer ids. setDataList later converts
                        // them to option letters.
                        questionVO.setNewUserAnswer(jsonArray.getJSONObject(i).getString("NewUserAnswer"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The message is sent even after a JSONException, so any questions parsed before
                // the error are still shown, and an empty list reaches setDataList's empty case.
                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 200;
                handler.sendMessage(msg);
            }
        });


    }

    //每日1练
    private  void getDay(){
        // Daily-practice loader. This response uses different keys (QuestionID, Topic,
        // AnalyticDesc, AnswersIds) and has no recordId or recLevels, and every question starts
        // unanswered.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.getCourseId(SharedPreferencesUtils.getAppDataId()));
        Method = "GetDailyPractice";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        // Note the key "QuestionID" here, while most other loaders read
                        // "QuestionId".
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionID"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Topic"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("AnalyticDesc"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("AnswersIds"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                // what 300 starts the countdown unless recLevels is 1. This loader never sets
                // recLevels, so it keeps its default of 0.
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }

    //模拟测试
    private void GetLevelTest(){
        // Mock-exam loader. Besides the questions and options, it reads recordId and recLevels and
        // a separate "list" of the user's saved state, which is matched to each question by
        // QuestionId.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetLevelTest(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),SharedPreferencesUtils.getAppDataId(),ExamId));
        Method = "GetLevelTest";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    recordId = data.getString("recordId");
                    // Read before the handler message is sent, so the handler and createView
                    // already see the handed-in state.
                    recLevels = data.getInt("recLevels");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    JSONArray userlist = data.getJSONArray("list");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        // Each question starts unanswered, then takes the tagging flag and saved
                        // answer from any user-list entry with the same QuestionId. If several
                        // entries match, the last one wins.
                        for (int k = 0;k<userlist.length();k++){
                            if (jsonArray.getJSONObject(i).getString("QuestionId").equals(userlist.getJSONObject(k).getString("QuestionId"))){
                                questionVO.setTagging(userlist.getJSONObject(k).getBoolean("IsTagging"));
                                questionVO.setNewUserAnswer(userlist.getJSONObject(k).getString("NewUserAnswer"));
                            }
                        }
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int k = 0;k<optionArrs.length();k++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(k).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(k).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(k).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }

    //历年真题
    private void GetStageTest(){
        // Past-paper loader, parsed like GetLevelTest but requested with LevelTestId instead of
        // ExamId.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        // Same body builder as the mock exam. Only the test id argument and the service method
        // name differ.
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetLevelTest(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),SharedPreferencesUtils.getAppDataId(),LevelTestId));
        Method = "GetStageTest";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    recLevels = data.getInt("recLevels");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    JSONArray userlist = data.getJSONArray("list");
                    recordId = data.getString("recordId");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        for (int k = 0;k<userlist.length();k++){
                            if (jsonArray.getJSONObject(i).getString("QuestionId").equals(userlist.getJSONObject(k).getString("QuestionId"))){
                                questionVO.setNewUserAnswer(userlist.getJSONObject(k).getString("NewUserAnswer"));
                                questionVO.setTagging(userlist.getJSONObject(k).getBoolean("IsTagging"));
                            }
                        }
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int k = 0;k<optionArrs.length();k++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(k).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(k).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(k).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }

    //错题章节
    private void GetCapterErrorQuestion(){
        // Wrong-question loader for a chapter. It has no recordId and no user state, so every
        // question starts unanswered.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetCapterErrorQuestion(SharedPreferencesUtils.getUserId(),ChapterId));
        Method = "GetCapterErrorQuestion";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        // The right answer here comes from the key "RightAnswer", not
                        // "NewRightAnswer" as in the other question lists.
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("RightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }

    //标记章节
    private void GetCapterTaggingList(){
        // Tagged-question loader for a chapter. It sends the same body as the chapter
        // wrong-question call but to a different method.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetCapterErrorQuestion(SharedPreferencesUtils.getUserId(),ChapterId));
        Method = "GetCapterTaggingList";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    // The only assignment of taggingRecordId. The "...IOS" tagging calls in mark()
                    // send this value.
                    taggingRecordId = data.getString("recordId");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setTagging(jsonArray.getJSONObject(i).getBoolean("IsTagging"));
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }

    //错题真题
    private void SeeCalendarYear(){
        // Wrong-question loader for past papers. It uses the recordId passed in through the intent
        // to pick the sitting.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        // Body holds the user id, the real name and recordId. SeekLevelTestDetal sends the same
        // body to the mock-exam method.
        requestBody = RequestBody.create(JSON, PostBodyUtil.SeeCalendarYear(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),recordId));
        Method = "GetLevelTestErrorQuestion";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }
    //标记真题
    private void GetLevelTestTaggingList(){
        // Tagged-question loader for past papers, keyed by user id and the intent's recordId.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetLevelTestTaggingList(SharedPreferencesUtils.getUserId(),recordId));
        Method = "GetLevelTestTaggingList";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);

            }
        });
    }
    //错题模拟
    private void SeekLevelTestDetal(){
        // Wrong-question loader for mock exams. It differs from SeeCalendarYear only in the
        // service method name.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.SeeCalendarYear(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),recordId));
        Method = "GetSimulationErrorQuestion";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }
    //标记模拟
    private void GetSimulationTaggingList(){
        // Tagged-question loader for mock exams. It sends the same body as GetLevelTestTaggingList
        // to a different method.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.GetLevelTestTaggingList(SharedPreferencesUtils.getUserId(),recordId));
        Method = "GetSimulationTaggingList";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("questionList");
                    JSONArray optionArrs = data.getJSONArray("optionList");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Title"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("Analysis"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("NewRightAnswer"));
                        questionVOList.add(questionVO);
                    }
                    for(int j = 0;j<optionArrs.length();j++){
                        OptionVO optionVO = new OptionVO();
                        optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                        optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                        optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                        optionVOS.add(optionVO);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });

    }

    //今日做题记录
    private void GetBrushQuestionWritingRecord(){
        // Loader for today's practice history. Each entry in "list" carries its own "optionList",
        // so options are collected question by question into the shared flat list.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.getUSERIDS(SharedPreferencesUtils.getUserId()));
        Method = "GetBrushQuestionWritingRecord";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Topic"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("AnalyticDesc"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("AnswersIds"));
                        questionVOList.add(questionVO);
                        // The nested options still carry QuestionID, so initQuestionView matches
                        // them to questions by id, as it does for the flat lists.
                        JSONArray optionArrs = jsonArray.getJSONObject(i).getJSONArray("optionList");
                        for(int j = 0;j<optionArrs.length();j++){
                            OptionVO optionVO = new OptionVO();
                            optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                            optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                            optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                            optionVOS.add(optionVO);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }
    //全部做题记录
    private void GettotalQuestionWritingRecord(){
        // Loader for the full practice history. It has the same structure as today's history; only
        // the service method differs.
        loading_view.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = null;
        String Method = "";
        requestBody = RequestBody.create(JSON, PostBodyUtil.getUSERIDS(SharedPreferencesUtils.getUserId()));
        Method = "GettotalQuestionWritingRecord";
        Request request = new Request.Builder()
                .url("http://exam.example/ws_InsterApp.asmx/"+Method)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("d");
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0;i< jsonArray.length();i++){
                        QuestionVO questionVO = new QuestionVO();
                        questionVO.setQuestionId(jsonArray.getJSONObject(i).getString("QuestionId"));
                        questionVO.setQuestionType(jsonArray.getJSONObject(i).getString("QuestionType"));
                        questionVO.setTitle(jsonArray.getJSONObject(i).getString("Topic"));
                        questionVO.setScore(jsonArray.getJSONObject(i).getDouble("Score"));
                        questionVO.setNewUserAnswer("");
                        questionVO.setAnalysis(jsonArray.getJSONObject(i).getString("AnalyticDesc"));
                        questionVO.setNewRightAnswer(jsonArray.getJSONObject(i).getString("AnswersIds"));
                        questionVOList.add(questionVO);
                        JSONArray optionArrs = jsonArray.getJSONObject(i).getJSONArray("optionList");
                        for(int j = 0;j<optionArrs.length();j++){
                            OptionVO optionVO = new OptionVO();
                            optionVO.setAnswerID(optionArrs.getJSONObject(j).getString("AnswerID"));
                            optionVO.setAnswerContent(optionArrs.getJSONObject(j).getString("AnswerContent"));
                            optionVO.setQuestionID(optionArrs.getJSONObject(j).getString("QuestionID"));
                            optionVOS.add(optionVO);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                Message msg = Message.obtain();
                msg.setData(bundle);
                msg.what = 300;
                handler.sendMessage(msg);
            }
        });
    }


    public void getUserAnswer(OptionVO OptionVO){
        for(int i = 0;i<saveUserAnswers.size();i++){
            if (QuestionType.equals("单选题")){
                Log.e("fdsfsdfdsfs","用户选项单选："+(saveUserAnswers.get(answerPosition).getUserAnswer()));
            }
        }

    }


    /**
     * Lists the lettered options of one page. It shows radio buttons for single-choice and
     * true/false questions and checkboxes for the rest, and writes selections into saveUserAnswers
     * at the outer answerPosition. Its isAnalysis field picks the marking state: "" shows no
     * marking, a question type marks right and wrong options, and "关闭" restores the plain colours.
     */
    class OptionListAdapter extends RecyclerView.Adapter<ListViewHolder> {
        private Context context;
        private List<OptionVO> optionVOList;
        private String isAnalysis="";
        private String RightOption;
        private String UserOption;
        private String MoreRights;
        private String MoreUsers;
        private String QuestionType;

        /**
         * Reassigned on every bind, so they point at the row bound most recently. They are only
         * meaningful inside the onBindViewHolder call that set them.
         */
        private ImageView ivRight1,ivError1;
        private ImageView ivRight2,ivError2;
        /**
         * RightOption and UserOption are single letters for single-choice questions. MoreRights
         * and MoreUsers are comma-joined letters for other types, as built by createView.
         */
        private OptionListAdapter(List<OptionVO> list,Context c,String RightOption,String UserOption,String MoreRights,String MoreUsers,String QuestionType) {
            optionVOList = list;
            this.context = c;
            this.RightOption = RightOption;//单选的正确答案
            this.QuestionType = QuestionType;//题型
            this.UserOption = UserOption;//单选个人选项
            this.MoreRights = MoreRights;//多选题的正确答案
            this.MoreUsers = MoreUsers;//多选个人选项
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ListViewHolder.createViewHolder(context, parent, R.layout.option_item);
        }

        @Override
        public void onBindViewHolder(ListViewHolder holder, int position) {
            CardView cardSing = (CardView) holder.getView(R.id.cardSing);
            ivRight1 = (ImageView)holder.getView(R.id.ivRight1);
            ivError1= (ImageView)holder.getView(R.id.ivError1);
            RadioButton rbChoice= (RadioButton)holder.getView(R.id.rbChoice);
            TextView tvOptionName1= (TextView)holder.getView(R.id.tvOptionName1);
            CardView cardMore = (CardView) holder.getView(R.id.cardMore);
            ivRight2 = (ImageView)holder.getView(R.id.ivRight2);
            ivError2= (ImageView)holder.getView(R.id.ivError2);
            CheckBox cbChoice= (CheckBox)holder.getView(R.id.cbChoice);
            TextView tvOptionName2= (TextView)holder.getView(R.id.tvOptionName2);

            String optionContent = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(optionVOList.get(position).getAnswerContent())));
            tvOptionName1.setText(optionVOList.get(position).getOptionName()+".");
            tvOptionName2.setText(optionVOList.get(position).getOptionName()+".");
            // Only one of the two cards is visible per row. Single-choice and true/false use
            // cardSing with a radio button, and every other type uses cardMore with a checkbox.
            if (QuestionType.equals("单选题")||QuestionType.equals("判断题")){
                cardSing.setVisibility(View.VISIBLE);
                cardMore.setVisibility(View.GONE);
                rbChoice.setText(optionContent);
                // The checked state and highlight come from saveUserAnswers rather than from the
                // view, so rows show the stored choice again after notifyDataSetChanged.
                if (saveUserAnswers.get(answerPosition).getUserAnswer().size()>0&&saveUserAnswers.get(answerPosition).getUserAnswer().contains(optionVOList.get(position).getOptionName())){
                    rbChoice.setChecked(true);
                    cardSing.setCardBackgroundColor(getResources().getColor(R.color.grayFE4));
                }else {
                    rbChoice.setChecked(false);
                    cardSing.setCardBackgroundColor(getResources().getColor(R.color.white));
                }
            }else{
                cardSing.setVisibility(View.GONE);
                cardMore.setVisibility(View.VISIBLE);
                cbChoice.setText(optionContent);
                cardMore.setCardBackgroundColor(getResources().getColor(R.color.white));
                if (saveUserAnswers.get(answerPosition).getUserAnswer().size()>0&&saveUserAnswers.get(answerPosition).getUserAnswer().contains(optionVOList.get(position).getOptionName())){
                    cbChoice.setChecked(true);
                    cardMore.setCardBackgroundColor(getResources().getColor(R.color.grayFE4));
                }

            }
            // The listener is attached after the checked state is set above, so that setChecked
            // call does not fire this listener for the current bind.
            rbChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reacts only to a real touch. Checked-state changes made while rebinding do
                    // not record an answer.
                    if (buttonView.isPressed()){
                        if (isChecked){
                            SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                            saveUserAnswer.setId(answerPosition);
                            saveUserAnswer.setQuestionId(optionVOList.get(position).getQuestionID());
                            //获取ID
                            saveUserAnswer.getUserAnswer().add(optionVOList.get(position).getOptionName());
                            saveUserAnswer.getUserAnswerId().add(optionVOList.get(position).getAnswerID());
                            if (optionVOList.get(position).getOptionName().equals("")){
                                saveUserAnswer.setIsRight(2);
                            }else {
                                if (optionVOList.get(position).getOptionName().equals(RightOption)){
                                    saveUserAnswer.setIsRight(1);
                                }else {
                                    saveUserAnswer.setIsRight(0);
                                }
                            }
                            // A single-choice selection replaces the whole entry, so only the
                            // newest letter and answer id are kept. isRight is 1 only when the
                            // chosen letter equals RightOption.
                            saveUserAnswers.set(answerPosition,saveUserAnswer);
                            getUserAnswer(new OptionVO(optionVOList.get(position).getAnswerID(),optionVOList.get(position).getAnswerContent(),answerPosition+"",optionVOList.get(position).getQuestionID(),optionVOList.get(position).getOptionName(),optionVOList.get(position).getUserName(),optionVOList.get(position).getRightName()));
                            // Rebinds every row so the previously chosen radio button is shown
                            // unchecked.
                            notifyDataSetChanged();
                        }

                    }

                }
            });
           // Unlike the radio listener, this one has no isPressed check. Checking adds the letter
           // and id to the lists already stored for this page, and unchecking removes them.
           cbChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   if (isChecked){
                       SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                       saveUserAnswer.setId(answerPosition);
                       saveUserAnswer.setQuestionId(optionVOList.get(position).getQuestionID());
                       // The new entry shares the same list objects as the old entry. The adds on
                       // the next lines therefore extend the existing selection rather than
                       // starting a new one.
                       saveUserAnswer.setUserAnswer(saveUserAnswers.get(answerPosition).getUserAnswer());
                       saveUserAnswer.setUserAnswerId(saveUserAnswers.get(answerPosition).getUserAnswerId());
                       saveUserAnswer.getUserAnswer().add(optionVOList.get(position).getOptionName());
                       saveUserAnswer.getUserAnswerId().add(optionVOList.get(position).getAnswerID());
                       saveUserAnswers.set(answerPosition,saveUserAnswer);

                   }else {
                       //用户选中取消多选
                       saveUserAnswers.get(answerPosition).getUserAnswer().remove(optionVOList.get(position).getOptionName());
                       saveUserAnswers.get(answerPosition).getUserAnswerId().remove(optionVOList.get(position).getAnswerID());
                   }
                   // Correctness is recomputed after every change from a sorted copy of the chosen
                   // letters. For example, checking C and then A gives [C, A], which sorts to
                   // "A,C", equals MoreRights "A,C", and sets isRight to 1; adding B makes "A,B,C"
                   // and sets isRight to 0.
                   List<String> chosen = new ArrayList<>(saveUserAnswers.get(answerPosition).getUserAnswer());
                   // A null comparator sorts by natural String order. Single letters A to D
                   // therefore come out in the same order as MoreRights.
                   chosen.sort(null);
                   saveUserAnswers.get(answerPosition).setIsRight(String.join(",", chosen).equals(MoreRights) ? 1 : 0);
                   // The refresh is posted to run on a later turn of the main loop instead of
                   // being called from inside the check-change callback.
                   new Handler().post(new Runnable() {
                       @Override
                       public void run() {
                           notifyDataSetChanged();
                       }
                   });

               }
           });
           // Marking applies only once setIsAnalysis has passed in a question type. A type that
           // matches none of these strings gets no right or wrong marking.
           if (isAnalysis.equals("单选题")||isAnalysis.equals("判断题")){
               //显示正确答案
               if (RightOption.equals(optionVOList.get(position).getOptionName())){
                   ivRight1.setVisibility(View.VISIBLE);
                   cardSing.setCardBackgroundColor(getResources().getColor(R.color.cardRight));
                   rbChoice.setTextColor(getResources().getColor(R.color.cardRightText));
                   tvOptionName1.setTextColor(getResources().getColor(R.color.cardRightText));
               }else {
                   //显示错误答案
                   if (UserOption.equals(optionVOList.get(position).getOptionName())){
                       ivError1.setVisibility(View.VISIBLE);
                       cardSing.setCardBackgroundColor(getResources().getColor(R.color.cardWrong));
                       rbChoice.setTextColor(getResources().getColor(R.color.orangeF228));
                       tvOptionName1.setTextColor(getResources().getColor(R.color.orangeF228));
                   }
               }
           }else if (isAnalysis.equals("多选题")){
              // A substring test on the comma-joined letters. Each letter is one character, so
              // "A,C" contains "A" and "C" but not "B".
              if (MoreRights.contains(optionVOList.get(position).getOptionName())){
                  ivRight2.setVisibility(View.VISIBLE);
                  cardMore.setCardBackgroundColor(getResources().getColor(R.color.cardRight));
                  cbChoice.setTextColor(getResources().getColor(R.color.cardRightText));
                  tvOptionName2.setTextColor(getResources().getColor(R.color.cardRightText));
              }else {
                  if (MoreUsers.contains(optionVOList.get(position).getOptionName())){
                      ivError2.setVisibility(View.VISIBLE);
                      cardMore.setCardBackgroundColor(getResources().getColor(R.color.cardWrong));
                      cbChoice.setTextColor(getResources().getColor(R.color.orangeF228));
                      tvOptionName2.setTextColor(getResources().getColor(R.color.orangeF228));
                  }
              }
           }else if (isAnalysis.equals("关闭")){
               // Resets colours and hides all four right/wrong icons, so a row leaves the analysis
               // state even if a previous bind showed an icon.
               if (QuestionType.equals("单选题")||QuestionType.equals("判断题")) {
                   cardSing.setCardBackgroundColor(getResources().getColor(R.color.white));
                   tvOptionName1.setTextColor(getResources().getColor(R.color.grayF464));
                   rbChoice.setTextColor(getResources().getColor(R.color.grayF464));
                   ivRight1.setVisibility(View.GONE);
                   ivError1.setVisibility(View.GONE);
                   ivRight2.setVisibility(View.GONE);
                   ivError2.setVisibility(View.GONE);
               }else {
                   cardMore.setCardBackgroundColor(getResources().getColor(R.color.white));
                   tvOptionName2.setTextColor(getResources().getColor(R.color.grayF464));
                   cbChoice.setTextColor(getResources().getColor(R.color.grayF464));
                   ivRight1.setVisibility(View.GONE);
                   ivError1.setVisibility(View.GONE);
                   ivRight2.setVisibility(View.GONE);
                   ivError2.setVisibility(View.GONE);
               }
           }
        }


        @Override
        public int getItemCount() {
            return optionVOList.size();
        }

        /**
         * Returning the position gives every row its own view type. Holders are then reused only
         * for the same row, never handed from one row to another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }



        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Stores the marking state and rebinds every row so the new state shows at once.
         */
        public void setIsAnalysis(String isAnalysis) {
            this.isAnalysis = isAnalysis;
            notifyDataSetChanged();
        }

    }



    //标注/取消标注当前试题
    @OnClick(R.id.ivMark)
    void mark(){
        // The label currently shown decides the direction: "未标注" tags and "已标注" untags. Icon and
        // label change at once, and the success callbacks set the label again. Exam and chapter
        // modes send a boolean, while the tagged-question modes send "1" or "0" with
        // taggingRecordId.
        switch (Title){
            case "模拟测试":if (tvMarkText.getText().toString().trim().equals("未标注")){
                Savesimulation(true);
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                Savesimulation(false);
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }
                 break;
            case "历年真题":if (tvMarkText.getText().toString().trim().equals("未标注")){
                SaveleveltestQuestionTagging(true);
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                SaveleveltestQuestionTagging(false);
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }
                 break;
            case "章节练习":if (tvMarkText.getText().toString().trim().equals("未标注")){
                saveTag(true);
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                saveTag(false);
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }
                 break;
            // Uses the string-flag call together with taggingRecordId instead of recordId or
            // LevelTestId.
            case "标记真题":if (tvMarkText.getText().toString().trim().equals("未标注")){
                SaveleveltestQuestionTaggingIOS("1");
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                SaveleveltestQuestionTaggingIOS("0");
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }
                 break;
            case "标记模拟":if (tvMarkText.getText().toString().trim().equals("未标注")){
                SavesimulationIOS("1");
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                SavesimulationIOS("0");
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }


                 break;
            case "标记章节":if (tvMarkText.getText().toString().trim().equals("未标注")){
                SaveTaggingQuestionIOS("1");
                ivMark.setImageDrawable( getResources().getDrawable(R.drawable.ic_marked));
                tvMarkText.setText("已标注");
            }else if (tvMarkText.getText().toString().trim().equals("已标注")){
                SaveTaggingQuestionIOS("0");
                tvMarkText.setText("未标注");
                ivMark.setImageDrawable( getResources().getDrawable(R.mipmap.ic_mark));
            }

                 break;
        }
    }
    /**
     * Tags or untags the current question for chapter practice, sending QuestionId and recordId
     * from the latest page and loader.
     */
    private void saveTag(boolean isTag){

        // QuestionId is the id of the page built most recently, so the call acts on the page
        // createView last prepared.
        HttpClient.SaveQuestionTag(SharedPreferencesUtils.getUserId(), isTag, QuestionId, recordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }

    /**
     * Chapter tagged-list variant that sends "1" or "0" and taggingRecordId. Failures are not
     * reported to the user.
     */
    private void SaveTaggingQuestionIOS(String isTag){

        HttpClient.SaveTaggingQuestionIOS(SharedPreferencesUtils.getUserId(), isTag, QuestionId, taggingRecordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag.equals("1")){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    /**
     * Tagging for mock-exam questions, keyed by ExamId from the intent.
     */
    private void Savesimulation(boolean isTag){
        HttpClient.Savesimulation(SharedPreferencesUtils.getUserId(), isTag, QuestionId, ExamId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    /**
     * Tagging for past-paper questions, keyed by LevelTestId from the intent.
     */
    private void SaveleveltestQuestionTagging(boolean isTag){

        HttpClient.SaveleveltestQuestionTagging(SharedPreferencesUtils.getUserId(), isTag, QuestionId, LevelTestId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }

    /**
     * Opens an answer-card popup for the current mode, passing the question count, recordId,
     * current page and the live saveUserAnswers list. Exam modes pick the answer variant in the
     * handed-in state, daily practice uses TestCardPopup, and every other mode uses
     * AnswerCardPopup.
     */
    @OnClick(R.id.layoutTime)
    void card(){
        switch (Title){
            // With recLevels 1, TestAnswerCardPopup also receives the mode name; otherwise
            // TestCardPopup gets the same data without it.
            case "模拟测试": if (recLevels==1){
                new TestAnswerCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers,"模拟测试").showPopupWindow();
            }else {
                new TestCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers).showPopupWindow();
            }break;
            case "历年真题":if (recLevels==1){
                new TestAnswerCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers,"历年真题").showPopupWindow();
            }else {
                new TestCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers).showPopupWindow();
            }break;
            case "每日一练": new TestCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers).showPopupWindow();
                break;
            default: new AnswerCardPopup(getApplicationContext(),questionVOList.size(),recordId,posIndex,saveUserAnswers).showPopupWindow();
                 break;
        }

    }
    /**
     * Toggles the analysis of the latest built page. The current visibility of cardAnalysis
     * decides the direction, and the adapter's marking follows it.
     */
    @OnClick(R.id.tvAnalysis)
    void Analysis(){
       // Hiding passes "关闭" so the option rows go back to plain colours; showing passes the
       // question type so right and wrong options are marked.
       if (cardAnalysis.getVisibility()==View.VISIBLE){
           cardAnalysis.setVisibility(View.GONE);
           cardAnswer.setVisibility(View.GONE);
           optionListAdapter.setIsAnalysis("关闭");
       }else {
           cardAnswer.setVisibility(View.VISIBLE);
           cardAnalysis.setVisibility(View.VISIBLE);
           optionListAdapter.setIsAnalysis(QuestionType);
       }

    }
    /**
     * Saves the answer for the current page, if any option is chosen, through the call that
     * matches the mode. It is called before every page change, before jumps from the answer card
     * and before handing in.
     */
    private  void addQuestion(){
        int useTime = 0;
        // Reads the first two colon-separated fields of the per-question timer as minutes and
        // seconds, so "02:05" gives 2*60 + 5 = 125 seconds.
        String []timeParts = tvTimes.getText().toString().split(":");
        int minutes = Integer.parseInt(timeParts[0]);
        int seconds = Integer.parseInt(timeParts[1]);
        useTime = minutes * 60 + seconds;
        String choiceId = "";
        // Joins the chosen answer ids of every entry whose questionId equals the current
        // QuestionId; for example, ids [a2, a4] become "a2,a4".
        for (int j = 0;j<saveUserAnswers.size();j++){
            if (saveUserAnswers.get(j).getQuestionId().equals(QuestionId)){
                for (int k = 0;k<saveUserAnswers.get(j).getUserAnswerId().size();k++){
                    if (choiceId.equals("")){
                        choiceId = saveUserAnswers.get(j).getUserAnswerId().get(k);
                    }else {
                        choiceId +=","+saveUserAnswers.get(j).getUserAnswerId().get(k);
                    }
                }
            }
        }
        // Nothing is sent when no option is chosen, so skipped pages add no time and no
        // wrong-count entry.
        if (!choiceId.equals("")){
            switch (Title){
                case "模拟测试": Time.add(useTime);
                    SaveLevelTestQuestion(QuestionId,recordId,choiceId,useTime);
                    break;
                case "历年真题":Time.add(useTime);
                    SaveStageTestQuestion(QuestionId,recordId,choiceId,useTime);
                    break;
                // Reads the correctness code of the current page: 0 (wrong) or 2 (unanswered)
                // counts as 1 wrong, and 1 (right) counts as 0.
                case "每日一练": int recordIScorrect = saveUserAnswers.get(posIndex).getIsRight();
                    QuestionCount.put(QuestionId, recordIScorrect==0||recordIScorrect==2 ? 1 : 0);
                    Time.add(useTime);
                    SavedailyPractice(QuestionId,choiceId,useTime+"");
                    break;
                case "章节练习":saveChapterQuestion( QuestionId,recordId,choiceId);
                    break;
                // The wrong-question saves pass recordId as their last-but-one argument. Their
                // method bodies read the user id, name and recordId again themselves.
                case "错题真题":SaveErrorStageTestQuestion( SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),QuestionId,choiceId,recordId,useTime+"");
                    break;
                case "错题模拟":SaveErrorLevelTestQuestion( SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getRealName(),QuestionId,choiceId,recordId,useTime+"");
                    break;

            }
        }
    }
    /**
     * Saves a chapter-practice answer with no time value. Success is silent, and a failure shows
     * the exception message.
     */
    private void saveChapterQuestion(String sQuestionId,String recordId,String UserAnswerId){
        HttpClient.SaveCapterLearing(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(), sQuestionId, recordId, UserAnswerId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    //保存错题模拟试题
    private void SaveErrorLevelTestQuestion(String customerId,String realName,String sQuestionId,String UserAnswerId,String levelTestQuestionIds,String UseTime){
        // The customerId and realName parameters are not used here; user id and name are read from
        // SharedPreferencesUtils, and the server's message is shown on success.
        HttpClient.SaveErrorLevelTestQuestion(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(),sQuestionId, recordId, UserAnswerId, levelTestQuestionIds, UseTime, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),messageVO.getD().getMsg());
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }

    //保存错题真题试题
    private void SaveErrorStageTestQuestion(String customerId,String realName,String sQuestionId,String UserAnswerId,String levelTestQuestionIds,String UseTime){
        HttpClient.SaveErrorStageTestQuestion(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(),sQuestionId, recordId, UserAnswerId, levelTestQuestionIds, UseTime, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),messageVO.getD().getMsg());
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    //保存模拟试题
    private void SaveLevelTestQuestion(String QuestionId,String recordId,String UserAnswerId,int UseTime){
        // Saves one mock-exam answer together with the seconds spent. Success is silent.
        HttpClient.SaveLevelTestQuestion(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(), QuestionId, recordId, UserAnswerId, UseTime, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    //保存历年真题
    private void SaveStageTestQuestion(String QuestionId,String recordId,String UserAnswerId,int UseTime){

        HttpClient.SaveStageTestQuestion(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getRealName(), QuestionId, recordId, UserAnswerId, UseTime, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    //保存每日一练
    private void SavedailyPractice(String QuestionID,String UserAnswerId,String UseTime){

        HttpClient.SavedailyPractice(SharedPreferencesUtils.getUserId(), QuestionID, UserAnswerId, UseTime, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {

            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    //标记历年真题
    private void SaveleveltestQuestionTaggingIOS(String isTag){
        // Past-paper tagged-list variant sending "1" or "0" and taggingRecordId. Failures are not
        // reported to the user.
        HttpClient.SaveleveltestQuestionTaggingIOS(SharedPreferencesUtils.getUserId(), isTag, QuestionId, taggingRecordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag.equals("1")){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

  //标记模拟考试
    private void SavesimulationIOS(String isTag){
        // Mock-exam tagged-list variant with the same arguments and behaviour as the past-paper
        // one above.
        HttpClient.SavesimulationIOS(SharedPreferencesUtils.getUserId(), isTag, QuestionId, taggingRecordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),"操作成功！");
                if (isTag.equals("1")){
                    tvMarkText.setText("已标注");
                }else {
                    tvMarkText.setText("未标注");
                }

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    /**
     * Hands in the paper. In exam modes it refuses when recLevels is 1; otherwise it first saves
     * the current page, then sums all recorded seconds for the result popup. Daily practice also
     * sums the wrong flags; other modes do nothing here.
     */
    @OnClick(R.id.tvHand)
    void hand(){
        switch (Title){
            // addQuestion runs before the sum so that the current page's time is included in
            // totalTime.
            case "模拟测试":if (recLevels==1){
                ToastUtil.showShort(getApplicationContext(),"已交过卷，不可重复交卷");
            }else {
                addQuestion();
                int totalTime = 0;
                for (int j = 0;j<Time.size();j++){
                    totalTime+= Time.get(j);
                }
                new TestHandPopup(getApplicationContext(),"模拟测试",recordId,totalTime,ExaminationName).showPopupWindow();
            }
                 break;
            case "历年真题":if (recLevels==1){
                ToastUtil.showShort(getApplicationContext(),"已交过卷，不可重复交卷");
            }else {
                addQuestion();
                int totalTime = 0;
                for (int j = 0;j<Time.size();j++){
                    totalTime+= Time.get(j);
                }
                new TestHandPopup(getApplicationContext(),"历年真题",recordId,totalTime,ExaminationName).showPopupWindow();
            }
                break;
            // Daily practice always saves and shows the summary. It has no handed-in check because
            // its loader never sets recLevels.
            case "每日一练":
                 addQuestion();
                 int totalTime = 0;
                 for (int j = 0;j<Time.size();j++){
                     totalTime+= Time.get(j);
                 }
                 // For example, three answered questions with flags 0, 1 and 0 give a wrong count
                 // of 1. Questions never saved are not in the map and add nothing.
                 int wrongCount = 0;
                 for (int c : QuestionCount.values()){
                     wrongCount+= c;
                 }
                 new HandPopup(getApplicationContext(),totalTime,wrongCount).showPopupWindow();
                break;

        }

    }
    @OnClick(R.id.lbBack)
    void back(){
        finish();
    }
    /**
     * Saves the current answer before moving back. On the first page it only shows a toast and
     * saves nothing.
     */
    @OnClick(R.id.tvUp)
    void up(){
        if (answerPosition==0){
            ToastUtil.showShort(getApplicationContext(),"已经是第一题了");
        }else {
            addQuestion();
            vf.showPrevious();
        }
    }
    /**
     * Always saves the current answer. On the last page it then shows a toast instead of moving
     * on.
     */
    @OnClick(R.id.tvNext)
    void next(){
        if (answerPosition+1==questionVOList.size()){
            addQuestion();
            ToastUtil.showShort(getApplicationContext(),"已经是最后一题了");
        }else {
            addQuestion();
            vf.showNext();
        }
    }
    /**
     * Sends the current QuestionId to the GetDelTranslateList call and shows the server's message
     * or the failure text.
     */
    @OnClick(R.id.layoutDel)
    void del(){
        HttpClient.GetDelTranslateList(SharedPreferencesUtils.getUserId(), QuestionId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(getApplicationContext(),messageVO.getD().getMsg());
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(getApplicationContext(),e.getMessage());
            }
        });
    }
    /**
     * Answer-card navigation. Id 10013 saves the current answer, then shows the page whose index
     * is the event text, which must parse as an int or parseInt throws NumberFormatException. Id
     * 10014 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  goAnswerPosition (StringEvent stringEvent){
        if (stringEvent.getId()==10013){
            addQuestion();
            vf.setDisplayedChild(Integer.parseInt(stringEvent.getTextStr()));
        }else if (stringEvent.getId()==10014){
            finish();
        }
    }
    /**
     * Result events. Id 200 stops the countdown, switches the latest page's option list to
     * analysis marking, shows the analysis button, hides hand-in and returns to the first page. Id
     * 201 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  ExaminationReport (StringEvent stringEvent){
        if (stringEvent.getId()==200){
            chronometer.stop();
            optionListAdapter.setIsAnalysis(QuestionType);
            tvAnalysis.setVisibility(View.VISIBLE);
            vf.setDisplayedChild(0);
            tvHand.setVisibility(View.GONE);
        }else if (stringEvent.getId()==201){
            finish();
        }
    }
    /**
     * Unregistering here pairs with the register call in onCreate, so that a destroyed activity no
     * longer receives StringEvent posts.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    float mPosX;
    float mPosY;
    float mCurPosX;
    float mCurPosY;
    float startY;
}
