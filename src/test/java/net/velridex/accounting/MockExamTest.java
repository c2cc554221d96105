/*
 * Robolectric tests walk the question-bank exam flows of SimulationActivity and RealTestActivity:
 * unlocking a paper with points, answering in ExaminationActivity, handing in, reading
 * TestReportActivity, going back into review, and clearing the answer card before and after
 * hand-in. Screens are chained with start(), which takes the next started Intent, checks its class
 * and builds the activity, so calls must follow the order in which screens start. Answers reach
 * server.db's exam_answers table when the user leaves a question or hands in, so waitForAnswers
 * counts stored rows before the hand-in steps that score them. Here row lays the list out at a
 * fixed 1080x1920 size and does not scroll.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.velridex.accounting.examination.ExaminationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mock exams (SimulationActivity) and past papers (RealTestActivity): unlock, timed test, hand in, report, review. */
public class MockExamTest extends AppTest {

    /**
     * Passed as the courseId extra whenever a list screen or QuestionBankActivity is built
     * directly.
     */
    static final String ACC = "4facd4bb-2c74-4576-b6fa-261216acb162";

    @Test
    public void unlockTakeHandInAndReviewAMockExam() {
        // The argument is the starting point balance: an unlock costs 15, so 20 leaves the 5
        // checked below.
        login(20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.findViewById(R.id.layoutQuestionBank) != null);
        tap(main.findViewById(R.id.layoutQuestionBank));
        QuestionBankActivity bank = start(QuestionBankActivity.class);
        tap(bank.findViewById(R.id.layoutTest));
        SimulationActivity list = start(SimulationActivity.class);
        RecyclerView rows = list.rvSimulation;
        // Two exams load; the second is locked and shows the points-unlock label.
        waitFor("exams", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("积分解锁", commit(rows, 1).getText().toString());
        tap(commit(rows, 1));
        waitFor("unlock popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        // Once confirmed, the unlock popup must be off EventBus.
        assertFalse("a closed unlock popup leaves EventBus", onBus(latestPopup()));
        // After the unlock the list reloads and the second row's button turns into start.
        waitFor("list reloaded", () -> "开始测试".equals(commit(rows, 1).getText().toString()));
        assertEquals("解锁成功，消耗15积分", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.db.points(USER));

        tap(commit(rows, 1));
        ExaminationActivity exam = start(ExaminationActivity.class);
        // The counter's total part reads /3 only once all three questions are loaded.
        waitFor("questions", () -> "/3".equals(exam.tvNum.getText().toString()));
        assertEquals(View.VISIBLE, exam.layoutTime.getVisibility());
        // Marking the first question must store a tag for it in exam_tags.
        tap(exam.ivMark);
        waitFor("tagged", () -> !server.db.where("exam_tags",
                t -> "acc-sim2-q1".equals(t.get("QuestionId").getAsString())).isEmpty());
        choose(exam, 0);                 // 单选 A: right (2)
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 0);
        choose(exam, 2);                 // 多选 A,C of A,C,D: wrong
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 1);                 // 判断 B: right (1), saved on leaving it
        // Going back leaves the third question, which saves its answer and brings the stored count
        // to three.
        tap(exam.findViewById(R.id.tvUp));
        waitForAnswers(3);
        tap(exam.tvHand);
        waitFor("hand-in popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        TestReportActivity report = start(TestReportActivity.class);
        waitFor("score", () -> report.tvScore.getText().length() > 0);
        // Scoring: single choice right gives 2, multiple choice wrong gives 0, true/false right
        // gives 1, so 2 + 0 + 1 = 3.
        assertEquals("3分", report.tvScore.getText().toString());
        assertEquals("做题时长：0分0秒", report.tvTime.getText().toString());
        assertEquals("初级会计实务模拟测试（二）", report.tvReportName.getText().toString());

        // tvBack returns to the same exam in review mode: analysis shown, hand-in hidden, and the
        // exam screen kept open.
        tap(report.findViewById(R.id.tvBack));
        waitFor("review", () -> exam.tvAnalysis.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, exam.tvHand.getVisibility());
        assertFalse(exam.isFinishing());
    }

    @Test
    public void unlockTakeAndHandInAPastPaper() {
        // 15 points cover the unlock exactly, leaving 0.
        login(15);
        RealTestActivity list = openList(RealTestActivity.class, R.id.layoutRealTest);
        RecyclerView rows = list.rvRealTest;
        waitFor("papers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        tap(commit(rows, 1));
        waitFor("unlock popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        waitFor("list reloaded", () -> "开始测试".equals(commit(rows, 1).getText().toString()));
        assertEquals(0, server.db.points(USER));

        tap(commit(rows, 1));
        ExaminationActivity exam = start(ExaminationActivity.class);
        waitFor("questions", () -> "/3".equals(exam.tvNum.getText().toString()));
        choose(exam, 2);                 // 单选 C: right
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 2);
        choose(exam, 0);
        choose(exam, 1);                 // 多选 C,A,B = A,B,C: right
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 1);                 // 判断 B: right, saved on handing in
        // The last answer is saved by the hand-in tap itself, so the count of three is awaited
        // after it.
        tap(exam.tvHand);
        waitForAnswers(3);
        waitFor("hand-in popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        TestReportActivity report = start(TestReportActivity.class);
        waitFor("score", () -> report.tvScore.getText().length() > 0);
        // All three right: 2 + 2 + 1 = 5.
        assertEquals("5分", report.tvScore.getText().toString());
        // tvOut, unlike tvBack, closes the exam screen as well.
        tap(report.findViewById(R.id.tvOut));
        waitFor("exam closed", exam::isFinishing);
    }

    @Test
    public void closedListsAndReportsLetGoOfEventBus() {
        login(0);
        // Both list screens take the same courseId Intent; the report screen needs a Title extra,
        // empty here.
        Intent list = new Intent().putExtra("courseId", ACC);
        assertFalse(heldAfterClosing(SimulationActivity.class, list));
        assertFalse(heldAfterClosing(RealTestActivity.class, list));
        assertFalse(heldAfterClosing(TestReportActivity.class, new Intent().putExtra("Title", "")));
    }

    @Test
    public void tooFewPointsKeepTheExamLocked() {
        // 10 points are below the 15-point unlock cost.
        login(10);
        SimulationActivity list = openList(SimulationActivity.class, R.id.layoutTest);
        RecyclerView rows = list.rvSimulation;
        waitFor("exams", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        tap(commit(rows, 1));
        waitFor("unlock popup", () -> latestPopup() != null && latestPopup().isShowing());
        assertEquals("解锁需要花费15积分，当前累计10积分",
                ((TextView) latestPopup().getContentView().findViewById(R.id.tvContent)).getText().toString());
        // Confirming without enough points brings a refusal toast; the row stays locked and no
        // points are taken.
        click(latestPopup(), R.id.tvOk);
        waitFor("refused", () -> "积分不足，解锁需要15积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("积分解锁", commit(rows, 1).getText().toString());
        assertEquals(10, server.db.points(USER));
        tap(commit(rows, 1));
        // A locked row starts no activity when tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aHandedInPaperOpensForReviewAndClearingItsCardOpensItAgain() {
        login(0);
        SimulationActivity list = openList(SimulationActivity.class, R.id.layoutTest);
        RecyclerView rows = list.rvSimulation;
        waitFor("exams", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Row 0 needs no unlock even with 0 points.
        tap(commit(rows, 0));
        ExaminationActivity exam = start(ExaminationActivity.class);
        waitFor("questions", () -> "/3".equals(exam.tvNum.getText().toString()));
        choose(exam, 0);                 // 单选 A of D: wrong
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 3);
        choose(exam, 1);
        choose(exam, 2);                 // 多选 D,B,C = B,C,D: right (2)
        tap(exam.findViewById(R.id.tvNext));
        // The third question is left unanswered, so only two answers are stored; the score is 0 +
        // 2 = 2.
        waitForAnswers(2);
        tap(exam.tvHand);
        waitFor("hand-in popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        TestReportActivity report = start(TestReportActivity.class);
        waitFor("score", () -> "2分".equals(report.tvScore.getText().toString()));
        tap(report.findViewById(R.id.tvOut));

        tap(commit(rows, 0));
        ExaminationActivity again = start(ExaminationActivity.class);
        waitFor("questions", () -> "/3".equals(again.tvNum.getText().toString()));
        // A handed-in paper reopens for review: end time shown, hand-in hidden.
        assertEquals(View.VISIBLE, again.tvTimeEnd.getVisibility());
        assertEquals(View.GONE, again.tvHand.getVisibility());
        tap(again.findViewById(R.id.tvNext));
        tap(again.findViewById(R.id.tvNext));
        // The card is opened from the third question after stepping forward twice.
        tap(again.findViewById(R.id.tvCard));
        waitFor("answer card", () -> latestPopup() != null && latestPopup().isShowing());
        GridView card = latestPopup().getContentView().findViewById(R.id.gvCard);
        // The card colours each cell by result: question 2, right, in the right colour and
        // question 1, wrong, in the wrong colour.
        assertEquals(again.getResources().getColor(R.color.cardRightText), cell(card, 1).getCurrentTextColor());
        assertEquals(again.getResources().getColor(R.color.cardWrongs), cell(card, 0).getCurrentTextColor());
        // Clearing the card must drop the popup from EventBus and confirm with a toast.
        click(latestPopup(), R.id.layoutDel);
        assertFalse("a closed card leaves EventBus", onBus(latestPopup()));
        waitFor("cleared", () -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(commit(rows, 0));
        ExaminationActivity third = start(ExaminationActivity.class);
        waitFor("questions", () -> "/3".equals(third.tvNum.getText().toString()));
        // After the clear, the paper opens to be taken again, with hand-in shown.
        assertEquals(View.VISIBLE, third.tvHand.getVisibility());
        assertEquals(2, third.saveUserAnswers.get(1).getIsRight());
    }

    @Test
    public void clearingTheCardBeforeHandInDropsTheAnswers() {
        login(0);
        RealTestActivity list = openList(RealTestActivity.class, R.id.layoutRealTest);
        RecyclerView rows = list.rvRealTest;
        waitFor("papers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        tap(commit(rows, 0));
        ExaminationActivity exam = start(ExaminationActivity.class);
        waitFor("questions", () -> "/3".equals(exam.tvNum.getText().toString()));
        choose(exam, 1);                 // 单选 B: right
        tap(exam.findViewById(R.id.tvNext));
        // One answer is stored before the card is cleared.
        waitForAnswers(1);
        tap(exam.findViewById(R.id.tvCard));
        waitFor("answer card", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.layoutDel);
        assertFalse("a closed card leaves EventBus", onBus(latestPopup()));
        waitFor("cleared", () -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(exam.tvHand);
        // The gvCard check tells the hand-in popup apart from the answer card popup that was shown
        // before it.
        waitFor("hand-in popup", () -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.gvCard) == null);
        click(latestPopup(), R.id.tvOk);
        TestReportActivity report = start(TestReportActivity.class);
        waitFor("score", () -> report.tvScore.getText().length() > 0);
        // The cleared answer is not scored, so the report reads 0.
        assertEquals("0分", report.tvScore.getText().toString());
    }

    /** Waits until the server holds n answers on the user's cards (each is sent when leaving its question). */
    private void waitForAnswers(int n) {
        // The count must match exactly; a higher count keeps waiting.
        waitFor(n + " answers stored", () -> server.db.table("exam_answers").size() == n);
    }

    /** Opens the question bank and from it a list screen. */
    private <T extends Activity> T openList(Class<T> type, int link) {
        // The bank is built directly with the ACC course id instead of being reached from
        // MainActivity.
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class,
                new Intent().putExtra("courseId", ACC)).setup().get();
        tap(bank.findViewById(link));
        return start(type);
    }

    /** The start/unlock button of an exam row. */
    private static TextView commit(RecyclerView rows, int i) {
        return row(rows, i).findViewById(R.id.tvSimulationCommit);
    }

    private static TextView cell(GridView card, int i) {
        // A new view is asked from the adapter with no view to reuse, so its colour reflects the
        // adapter's data at this moment.
        return card.getAdapter().getView(i, null, card).findViewById(R.id.tvCardItem);
    }

    /** Taps the option at index i of the question shown (a radio button reacts only to a press, as by touch). */
    static void choose(ExaminationActivity exam, int i) {
        RecyclerView options = exam.vf.getCurrentView().findViewById(R.id.rvOption);
        View option = row(options, i);
        View single = option.findViewById(R.id.rbChoice);
        // A single-choice option shows its radio button; otherwise the checkbox is used.
        View box = single.isShown() ? single : option.findViewById(R.id.cbChoice);
        // The pressed state surrounds the tap so that the radio button's press-only handling
        // reacts.
        box.setPressed(true);
        tap(box);
        box.setPressed(false);
    }

    static View row(RecyclerView rv, int i) {
        // A fixed exact 1080x1920 measure and layout make the layout manager place rows without a
        // window; a position outside that area gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The activity started last, built and shown. */
    static <T extends Activity> T start(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call takes one pending start, so a second call for the same start fails here.
        assertTrue("nothing started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
