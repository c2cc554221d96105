/*
 * Tests the wrong-question set and the tagged set. Questions get into them either by answering or
 * tagging in chapter practice, or by inserting rows straight into the stub database with wrong().
 * The set's tree is then expanded with openGroup, and a row is opened with openRow into an
 * ExaminationActivity for review. Results are compared through the tree's "title|count" text,
 * toasts, and the current user's question ids read by ids(). Activities started by taps are taken
 * from the starting activity's shadow and built by hand, and pause().resume() on the set's
 * controller brings updated counts into the tree.
 */
package net.velridex.accounting;

import static net.velridex.accounting.ChapterPracticeTest.choose;
import static net.velridex.accounting.ChapterPracticeTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.stubserver.Db;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The wrong-question set (WrongQuestionSetActivity) and the tagged set (LableQuestionSetActivity). */
public class QuestionSetTest extends AppTest {

    @Test
    public void aWrongAnswerInPracticeIsReviewedAndRemovedFromTheWrongSet() {
        login(0);
        QuestionBankActivity bank = bank();
        ExaminationActivity practice = openChapter(bank);
        // Picking index 0 instead of the right option makes the answer wrong, so moving on records
        // it in exam_wrongs.
        choose(practice, 0);                                   // acc-c1-q1: D is right
        tap(practice.findViewById(R.id.tvNext));
        waitFor("wrong answer", () -> ids("exam_wrongs").contains("acc-c1-q1"));
        tap(practice.findViewById(R.id.layoutBack));

        tap(bank.findViewById(R.id.layoutWrongTest));
        // The set was started from bank, so its intent is read from bank's shadow, and the
        // controller is kept for the pause and resume later.
        ActivityController<WrongQuestionSetActivity> setController = Robolectric.buildActivity(
                WrongQuestionSetActivity.class, shadowOf(bank).getNextStartedActivity()).setup();
        WrongQuestionSetActivity set = setController.get();
        RecyclerView tree = set.rvWrong;
        // Position 0 holds the group headers; once the group is expanded, position 1 is the
        // chapter row, read as "chapter|count".
        assertEquals("第一章 会计概述|1道题", openGroup(tree, "章节练习"));
        ExaminationActivity review = openRow(set, tree, 1);
        assertEquals(title("acc-c1-q1"), shownQuestion(review));
        // The "/1" total shows the review holds only the single wrong question.
        assertEquals("/1", review.tvNum.getText().toString());
        // Index 3 is the right option; opening the analysis then shows the right answer on the
        // current page.
        choose(review, 3);
        tap(review.tvAnalysis);
        assertEquals("D", ((TextView) review.vf.getCurrentView().findViewById(R.id.tvRightAnswer)).getText().toString());

        tap(review.layoutDel);                                 // 移除
        waitFor("removed", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ids("exam_wrongs").isEmpty());
        // Removing the same question again gives the not-in-set toast rather than a second
        // success.
        tap(review.layoutDel);
        waitFor("already gone", () -> "该题不在错题集中".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming the set screen refreshes the tree, so the chapter's count falls to
        // 0.
        setController.pause().resume();
        assertEquals("第一章 会计概述|0道题", openGroup(tree, "章节练习"));
        // A chapter row with no questions toasts instead of opening a review.
        tap(tree.getChildAt(1).findViewById(R.id.lyChapterItemVideo));
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTaggedQuestionIsReviewedAndUntaggedInTheTaggedSet() {
        login(0);
        QuestionBankActivity bank = bank();
        ExaminationActivity practice = openChapter(bank);
        tap(practice.ivMark);                                  // acc-c1-q1
        waitForReplies();                                      // its reply sets the mark's label of the question shown
        tap(practice.findViewById(R.id.tvNext));
        tap(practice.ivMark);                                  // acc-c1-q2
        // The wait is on the table because each tag is a separate service call.
        waitFor("two tags", () -> ids("exam_tags").size() == 2);
        tap(practice.findViewById(R.id.layoutBack));

        tap(bank.findViewById(R.id.layoutTagTest));
        ActivityController<LableQuestionSetActivity> setController = Robolectric.buildActivity(
                LableQuestionSetActivity.class, shadowOf(bank).getNextStartedActivity()).setup();
        LableQuestionSetActivity set = setController.get();
        assertEquals("标记集", set.tvTitle.getText().toString());
        // Both tagged questions belong to chapter 1, so its row counts 2.
        assertEquals("第一章 会计概述|2道题", openGroup(set.rvLable, "章节练习"));
        ExaminationActivity review = openRow(set, set.rvLable, 1);
        assertEquals("/2", review.tvNum.getText().toString());
        // The review opens on acc-c1-q1, which is tagged, so its label reads as tagged.
        assertEquals("已标注", review.tvMarkText.getText().toString());
        tap(review.ivMark);                                    // untags acc-c1-q1
        // Comparing the whole list checks both that q1 was removed and that q2 remained.
        waitFor("untagged", () -> ids("exam_tags").equals(List.of("acc-c1-q2")));
        assertEquals("未标注", review.tvMarkText.getText().toString());
        tap(review.findViewById(R.id.layoutBack));

        setController.pause().resume();
        assertEquals("第一章 会计概述|1道题", openGroup(set.rvLable, "章节练习"));
        // Clearing goes through a confirmation popup, and tvOk removes all of the user's tags.
        tap(set.ivDel);
        click(latestPopup(), R.id.tvOk);
        waitFor("cleared", () -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ids("exam_tags").isEmpty());
    }

    @Test
    public void aRightRedoOfAPaperQuestionTakesItOutAWrongRedoKeepsIt() {
        login(0);
        // Both paper questions are inserted directly under set acc-real1, so no paper has to be
        // answered first.
        wrong("acc-real1-q1", "acc-real1");
        wrong("acc-real1-q2", "acc-real1");
        WrongQuestionSetActivity set = wrongSet();
        assertEquals("初级会计实务历年真题精选（一）|2道题", openGroup(set.rvWrong, "历年真题"));
        // Position 2 is the paper row that appears under the expanded papers group.
        ExaminationActivity redo = openRow(set, set.rvWrong, 2);
        choose(redo, 1);                                       // acc-real1-q1: B is right
        // A right answer followed by tvNext removes the question and toasts the removal.
        tap(redo.findViewById(R.id.tvNext));
        waitFor("right redo", () -> "回答正确，已移出错题集".equals(ShadowToast.getTextOfLatestToast()));
        choose(redo, 0);                                       // acc-real1-q2: A and D are right, A alone is wrong
        // A wrong answer followed by tvUp keeps the question, so only acc-real1-q2 remains.
        tap(redo.findViewById(R.id.tvUp));
        waitFor("wrong redo", () -> "回答错误，仍在错题集中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("acc-real1-q2"), ids("exam_wrongs"));
    }

    @Test
    public void removingOneQuestionKeepsTheOthersClearingEmptiesTheWholeSet() {
        login(0);
        wrong("acc-c1-q1", "acc-c1");
        wrong("acc-c1-q2", "acc-c1");
        // The law question is not counted in the accounting chapter's row, but it stays in
        // exam_wrongs after the single removal below.
        wrong("law-c1-q1", "law-c1");
        WrongQuestionSetActivity set = wrongSet();
        assertEquals("第一章 会计概述|2道题", openGroup(set.rvWrong, "章节练习"));
        ExaminationActivity review = openRow(set, set.rvWrong, 1);
        tap(review.layoutDel);
        waitFor("removed", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("acc-c1-q2", "law-c1-q1"), ids("exam_wrongs"));
        tap(review.findViewById(R.id.layoutBack));

        tap(set.ivDel);
        // Cancelling the popup leaves both remaining rows in place.
        click(latestPopup(), R.id.tvCancel);
        assertEquals(2, ids("exam_wrongs").size());
        tap(set.ivDel);
        click(latestPopup(), R.id.tvOk);
        waitFor("cleared", () -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ids("exam_wrongs").isEmpty());
    }

    // ---- helpers

    private QuestionBankActivity bank() {
        // The courseId extra selects the course whose three chapters are awaited below.
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class,
                new Intent().putExtra("courseId", ChapterPracticeTest.COURSE)).setup().get();
        waitForReplies();
        waitFor("chapters", () -> bank.rvChapter.getAdapter() != null && bank.rvChapter.getAdapter().getItemCount() == 3);
        // getChildAt in the callers needs laid-out rows, so the list is laid out before returning.
        layout(bank.rvChapter);
        return bank;
    }

    private WrongQuestionSetActivity wrongSet() {
        return Robolectric.buildActivity(WrongQuestionSetActivity.class,
                new Intent().putExtra("courseId", ChapterPracticeTest.COURSE)).setup().get();
    }

    /** A question in the user's wrong-question set, as a handed-in paper leaves it. */
    private void wrong(String questionId, String setId) {
        // The fields mirror a row left by a handed-in paper: owner, question, set and timestamp.
        JsonObject row = new JsonObject();
        row.addProperty("CustomerId", USER);
        row.addProperty("QuestionId", questionId);
        row.addProperty("SetId", setId);
        row.addProperty("Date", Db.now());
        // Every db access in this class happens under the db monitor.
        synchronized (server.db) {
            server.db.insert("exam_wrongs", row);
        }
    }

    private ExaminationActivity openChapter(QuestionBankActivity bank) {
        // Child 0 is chapter 1, whose first question is acc-c1-q1.
        tap(bank.rvChapter.getChildAt(0).findViewById(R.id.layoutChapter));
        return exam(shadowOf(bank).getNextStartedActivity());
    }

    private static ExaminationActivity exam(Intent intent) {
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // The wait covers both the adapter and a current page, because callers read the current
        // page's views straight away.
        waitFor("questions", () -> exam.vf.getAdapter() != null && exam.vf.getCurrentView() != null);
        return exam;
    }

    /** Expands the group of that title; returns the text of the first row under it. */
    private static String openGroup(RecyclerView tree, String title) {
        // The tree first shows its 3 group headers; the wait ensures the course's data has loaded
        // before they are scanned.
        waitForReplies();
        waitFor("tree", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 3);
        layout(tree);
        // Only attached children are scanned; tapping a header expands it, and after relayout its
        // first row sits at i + 1.
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (((TextView) tree.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
                tap(tree.getChildAt(i));
                layout(tree);
                return rowText(tree, i + 1);
            }
        }
        // Reaching here means no visible header carried that title.
        throw new AssertionError("no group " + title);
    }

    private static ExaminationActivity openRow(Activity set, RecyclerView tree, int row) {
        tap(tree.getChildAt(row).findViewById(R.id.lyChapterItemVideo));
        return exam(shadowOf(set).getNextStartedActivity());
    }

    private static String rowText(RecyclerView tree, int row) {
        View view = tree.getChildAt(row);
        TextView count = view.findViewById(R.id.Nums);
        String title = ((TextView) view.findViewById(R.id.title)).getText().toString();
        // Rows without a Nums view, such as headers, return the bare title, while chapter rows
        // return "title|count".
        return count == null ? title : title + "|" + count.getText();
    }

    private String title(String questionId) {
        // The title is read from exam_questions so the check does not depend on a hard-coded
        // question text.
        return Db.str(server.db.find("exam_questions", "QuestionId", questionId), "Title");
    }

    private static String shownQuestion(ExaminationActivity exam) {
        return ((TextView) exam.vf.getCurrentView().findViewById(R.id.tvQuestionName)).getText().toString();
    }

    private List<String> ids(String table) {
        synchronized (server.db) {
            List<String> ids = new ArrayList<>();
            // Only the current USER's rows are collected, in the order where() returns them;
            // callers pass exam_wrongs or exam_tags.
            for (JsonObject row : server.db.where(table, r -> Db.str(r, "CustomerId").equals(USER))) {
                ids.add(Db.str(row, "QuestionId"));
            }
            return ids;
        }
    }
}
