/*
 * Robolectric tests that drive chapter practice from QuestionBankActivity into ExaminationActivity
 * against the stub server, and check both the screens and the rows the server stored. Each test
 * logs in and then calls openBank. openBank keeps the bank's ActivityController in bankController,
 * so a later pause().resume() makes the bank reload the chapter progress shown in its rows.
 * openChapter taps a chapter row and builds the ExaminationActivity from the intent the bank
 * started. choose and layout idle the main looper and force a 1080x1920 layout, so RecyclerView
 * rows exist before they are read or tapped. Server tables are read through rows, which keeps only
 * the logged-in USER's rows and reads them under the db lock.
 */
package net.velridex.accounting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.stubserver.Db;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.List;

/** Chapter practice: QuestionBankActivity → ExaminationActivity (章节练习) against the stub server. */
public class ChapterPracticeTest extends AppTest {

    /**
     * Course id passed to QuestionBankActivity as the "courseId" extra; DailyPracticeTest repeats
     * the same literal when it opens daily practice.
     */
    static final String COURSE = "4facd4bb-2c74-4576-b6fa-261216acb162";

    /**
     * Walks the first chapter end to end: answers are saved when moving on, tags and wrong answers
     * land in their own tables, the answer card colours each question by state, and the bank's
     * count reflects what was saved.
     */
    @Test
    public void answerTagAndUseTheCardInAChapter() {
        login(0);
        QuestionBankActivity bank = openBank();
        // A chapter row reads answered/total, so "0/4" means four questions and none answered yet.
        assertEquals("0/4", chapterRow(bank, 0, R.id.tvCount));
        ExaminationActivity exam = openChapter(bank, 0);
        assertEquals("第一章 会计概述", exam.tvTitle.getText().toString());
        // tvQuestionCount holds the 1-based index of the question on screen and tvNum the "/total"
        // part.
        assertEquals("1", exam.tvQuestionCount.getText().toString());
        assertEquals("/4", exam.tvNum.getText().toString());

        // Option indexes are 0-based, so index 3 is the fourth option, D.
        choose(exam, 3);                          // acc-c1-q1: D is right
        // Moving on is what sends the answer of the question just left.
        tap(exam.findViewById(R.id.tvNext));
        choose(exam, 0);                          // acc-c1-q2: B is right, A is wrong
        // Tags the second question; the save is asynchronous, hence the wait on exam_tags before
        // reading the mark label.
        tap(exam.ivMark);
        waitFor("tag", () -> rows("exam_tags").size() == 1);
        assertEquals("已标注", exam.tvMarkText.getText().toString());
        tap(exam.findViewById(R.id.tvNext));
        // The second tvNext sends acc-c1-q2, so both answers must be stored before IsRight is
        // checked.
        waitFor("two answers", () -> answers().size() == 2);
        assertTrue(answer("acc-c1-q1").get("IsRight").getAsBoolean());
        assertFalse(answer("acc-c1-q2").get("IsRight").getAsBoolean());
        // The wrong answer to acc-c1-q2 is also written to exam_wrongs, and it is that table's
        // only row for the user.
        assertEquals("acc-c1-q2", Db.str(rows("exam_wrongs").get(0), "QuestionId"));
        assertEquals("acc-c1-q2", Db.str(rows("exam_tags").get(0), "QuestionId"));

        // the card: 1 right, 2 wrong, 3 the current one, 4 not answered; a tap saves the answer on screen and
        // jumps to the question
        choose(exam, 0);
        // Before opening the card, an unsaved choice is made on the third question; the jump below
        // is what must save it.
        tap(exam.findViewById(R.id.tvCard));
        GridView card = card();
        // Cell colours by position: 0 is the right q1, 1 the wrong q2, 2 the current q3 (white), 3
        // the unanswered q4.
        assertEquals(color(R.color.cardRightText), cellColor(card, 0));
        assertEquals(color(R.color.cardWrongs), cellColor(card, 1));
        assertEquals(color(R.color.white), cellColor(card, 2));
        assertEquals(color(R.color.text_main), cellColor(card, 3));
        // Builds a fresh view for cell 1 and clicks it with position 1 and id 1, which is how the
        // GridView's item listener receives the tap.
        card.performItemClick(card.getAdapter().getView(1, null, card), 1, 1);
        // The predicate is already true, so waitFor returns at its first check.
        waitFor("jump", () -> true);
        assertFalse(latestPopup().isShowing());
        assertFalse("a closed card leaves EventBus", onBus(latestPopup()));
        // Cell 1 is the second question, so the counter reads "2" after the jump.
        assertEquals("2", exam.tvQuestionCount.getText().toString());
        // The choice made on q3 before opening the card was saved by the jump, even though tvNext
        // was never tapped on it.
        waitFor("third answer", () -> answer("acc-c1-q3") != null);
        // The analysis of q2 shows the right option B next to the A that was chosen.
        tap(exam.tvAnalysis);
        assertEquals("B", ((TextView) exam.vf.getCurrentView().findViewById(R.id.tvRightAnswer)).getText().toString());
        assertEquals("A", ((TextView) exam.vf.getCurrentView().findViewById(R.id.tvMyAnswer)).getText().toString());

        // back in the question bank the chapter counts what was answered
        tap(exam.findViewById(R.id.layoutBack));
        // layoutBack finishes the exam screen; the bank stays alive underneath.
        assertTrue(exam.isFinishing());
        // Pausing and resuming the bank makes it fetch progress again; the wait relayouts the list
        // until the first row reads "3/4" (q1, q2 and q3 stored).
        bankController.pause().resume();
        waitFor("progress", () -> {
            layout(bank.rvChapter);
            return chapterRow(bank, 0, R.id.tvCount).equals("3/4");
        });
    }

    /**
     * A chapter is locked until every question of the chapter before it has an answer; a tap on a
     * locked row must start nothing.
     */
    @Test
    public void aChapterOpensOnceEveryQuestionOfTheOneBeforeIsAnswered() {
        login(0);
        QuestionBankActivity bank = openBank();
        // Row 1 is the second chapter, and its lock icon is visible at the start.
        assertEquals(View.VISIBLE, bank.rvChapter.getChildAt(1).findViewById(R.id.ivLock).getVisibility());
        tap(bank.rvChapter.getChildAt(1).findViewById(R.id.layoutChapter));
        // getNextStartedActivity returns null, so the locked row started no screen.
        assertNull(shadowOf(bank).getNextStartedActivity());

        ExaminationActivity exam = openChapter(bank, 0);
        // Chooses the first option on each of the four questions and taps tvNext each time; the
        // fourth tap is on the last question.
        for (int i = 0; i < 4; i++) {
            choose(exam, 0);
            tap(exam.findViewById(R.id.tvNext));
        }
        // tvNext on the last question shows this toast, yet the wait below still expects four
        // answers, so that tap also saves the last one.
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        waitFor("four answers", () -> answers().size() == 4);
        tap(exam.findViewById(R.id.layoutBack));

        bankController.pause().resume();
        waitFor("chapter 2 open", () -> {
            layout(bank.rvChapter);
            // Both conditions must hold together: the first chapter reads "4/4" and the second
            // row's lock is GONE.
            return chapterRow(bank, 0, R.id.tvCount).equals("4/4")
                    && bank.rvChapter.getChildAt(1).findViewById(R.id.ivLock).getVisibility() == View.GONE;
        });
        // With the lock gone, the second chapter's row starts ExaminationActivity with its own
        // title.
        assertEquals("第二章 会计基础", openChapter(bank, 1).tvTitle.getText().toString());
    }

    /**
     * A multiple-choice answer counts as right only when the ticked set is exactly A, B and D. The
     * order of ticking does not matter, and a later change is saved again.
     */
    @Test
    public void aMultipleChoiceIsRightOnlyForExactlyTheRightOptions() {
        login(0);
        ExaminationActivity exam = openChapter(openBank(), 0);
        // Two tvNext taps with nothing chosen reach the third question, acc-c1-q3.
        tap(exam.findViewById(R.id.tvNext));
        tap(exam.findViewById(R.id.tvNext));
        assertEquals("多选题", ((TextView) exam.vf.getCurrentView().findViewById(R.id.tvQuestionType)).getText().toString());
        // Ticks D, then A, then B; the stored UserAnswer still lists the options as A, B, D.
        choose(exam, 3);                          // acc-c1-q3: A, B and D are right, in any order
        choose(exam, 0);
        choose(exam, 1);
        tap(exam.findViewById(R.id.tvNext));
        waitFor("saved", () -> answer("acc-c1-q3") != null);
        // UserAnswer joins the chosen option ids with commas, in option order and not in tick
        // order.
        assertEquals("acc-c1-q3-A,acc-c1-q3-B,acc-c1-q3-D", Db.str(answer("acc-c1-q3"), "UserAnswer"));
        assertTrue(answer("acc-c1-q3").get("IsRight").getAsBoolean());
        // The card marks cell 2, q3, with the right-answer colour.
        tap(exam.findViewById(R.id.tvCard));
        assertEquals(color(R.color.cardRightText), cellColor(card(), 2));
        // ivClose shuts the card popup before the next card is opened.
        click(latestPopup(), R.id.ivClose);

        // tvUp goes back to q3, where B is still ticked from before.
        tap(exam.findViewById(R.id.tvUp));
        choose(exam, 1);                          // unticks B
        tap(exam.findViewById(R.id.tvNext));
        // The wait is on the changed UserAnswer, because the earlier row for acc-c1-q3 already
        // exists and is updated in place.
        waitFor("saved again", () -> Db.str(answer("acc-c1-q3"), "UserAnswer").equals("acc-c1-q3-A,acc-c1-q3-D"));
        // A and D without B is a subset of the right options, so IsRight turns false.
        assertFalse(answer("acc-c1-q3").get("IsRight").getAsBoolean());
        tap(exam.findViewById(R.id.tvCard));
        // The card now shows q3 in the wrong-answer colour.
        assertEquals(color(R.color.cardWrongs), cellColor(card(), 2));
    }

    /**
     * Saved answers are restored when a chapter is reopened, until the card's clear button deletes
     * them; after that the chapter starts again at question 1.
     */
    @Test
    public void answersComeBackWithTheChapterUntilTheCardIsCleared() {
        login(0);
        QuestionBankActivity bank = openBank();
        ExaminationActivity exam = openChapter(bank, 0);
        choose(exam, 3);                          // acc-c1-q1 right
        tap(exam.findViewById(R.id.tvNext));
        // Index 2 is option C, a wrong answer to q2.
        choose(exam, 2);                          // acc-c1-q2 wrong (C)
        tap(exam.findViewById(R.id.tvNext));
        waitFor("two answers", () -> answers().size() == 2);
        tap(exam.findViewById(R.id.layoutBack));

        // Back in the bank, two stored answers give "2/4".
        bankController.pause().resume();
        waitFor("progress", () -> {
            layout(bank.rvChapter);
            return chapterRow(bank, 0, R.id.tvCount).equals("2/4");
        });
        ExaminationActivity again = openChapter(bank, 0);
        assertEquals("2", again.tvQuestionCount.getText().toString());   // the last answered question
        // The reopened q2 shows its analysis from the stored answer: row 1 (B) marked right and
        // row 2 (C), the stored choice, marked wrong.
        tap(again.tvAnalysis);
        RecyclerView options = again.vf.getCurrentView().findViewById(R.id.rvOption);
        // The option list must be laid out before getChildAt can return its rows.
        layout(options);
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.ivRight1).getVisibility());
        assertEquals(View.VISIBLE, options.getChildAt(2).findViewById(R.id.ivError1).getVisibility());
        // Restored state on the card: cell 0 has the right colour, and cell 2, never answered, has
        // the plain text colour.
        tap(again.findViewById(R.id.tvCard));
        assertEquals(color(R.color.cardRightText), cellColor(card(), 0));
        assertEquals(color(R.color.text_main), cellColor(card(), 2));

        // layoutDel in the card popup deletes the user's answers for the chapter on the server.
        click(latestPopup(), R.id.layoutDel);
        // The wait is on the success toast, since the delete is asynchronous.
        waitFor("cleared", () -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(answers().isEmpty());
        tap(again.findViewById(R.id.layoutBack));
        bankController.pause().resume();
        // With the answers gone the first row drops back to "0/4".
        waitFor("no progress", () -> {
            layout(bank.rvChapter);
            return chapterRow(bank, 0, R.id.tvCount).equals("0/4");
        });
        // A reopened chapter without answers starts at question 1, and cell 1 is no longer
        // coloured as wrong.
        ExaminationActivity fresh = openChapter(bank, 0);
        assertEquals("1", fresh.tvQuestionCount.getText().toString());
        tap(fresh.findViewById(R.id.tvCard));
        assertEquals(color(R.color.text_main), cellColor(card(), 1));
    }

    /**
     * Covers the loading dialog and failures: a load with no rows and a failed load both close the
     * dialog, and a failed save shows a toast.
     */
    @Test
    public void anEmptyOrFailedLoadClosesTheLoadingViewAndAFailedSaveIsTold() {
        login(0);
        // Opens ExaminationActivity with the "标记章节" title and a ChapterId. No question has been
        // tagged, so the load comes back with nothing.
        Intent tagged = new Intent().putExtra("Title", "标记章节").putExtra("ChapterId", "acc-c1");
        Robolectric.buildActivity(ExaminationActivity.class, tagged).setup();
        // The latest dialog is the loading view, and it must be hidden even when no questions
        // arrive.
        waitFor("no tagged questions", () -> !ShadowDialog.getLatestDialog().isShowing());

        ExaminationActivity exam = openChapter(openBank(), 0);
        // Once the stub server is stopped, every request from here on fails.
        server.stop();
        choose(exam, 3);
        tap(exam.findViewById(R.id.tvNext));
        // Any toast counts, since the test checks only that the failed save is reported.
        waitFor("save failed", () -> ShadowToast.getTextOfLatestToast() != null);
        // Same tagged screen as before, but now the load itself fails, and the loading dialog must
        // still close.
        Robolectric.buildActivity(ExaminationActivity.class, tagged).setup();
        waitFor("load failed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers

    private ActivityController<QuestionBankActivity> bankController;

    /**
     * Builds and sets up the bank for COURSE and keeps its controller in bankController for later
     * pause().resume() calls. Waits until the chapter adapter has 3 items, then lays the list out
     * so rows 0..2 exist as children.
     */
    private QuestionBankActivity openBank() {
        bankController = Robolectric.buildActivity(QuestionBankActivity.class,
                new Intent().putExtra("courseId", COURSE)).setup();
        QuestionBankActivity bank = bankController.get();
        // Lets the replies to the bank's requests arrive before the adapter is checked.
        waitForReplies();
        waitFor("chapters", () -> bank.rvChapter.getAdapter() != null && bank.rvChapter.getAdapter().getItemCount() == 3);
        layout(bank.rvChapter);
        return bank;
    }

    /**
     * Reads a TextView inside a laid-out chapter row; the row must be a current child, or
     * getChildAt returns null.
     */
    private static String chapterRow(QuestionBankActivity bank, int row, int id) {
        return ((TextView) bank.rvChapter.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The tap makes the bank start ExaminationActivity. That intent is taken from the shadow and
     * built by hand, since Robolectric does not start the next activity on its own.
     */
    private ExaminationActivity openChapter(QuestionBankActivity bank, int row) {
        tap(bank.rvChapter.getChildAt(row).findViewById(R.id.layoutChapter));
        // getNextStartedActivity also removes the intent, so each chapter tap must be read exactly
        // once.
        Intent intent = shadowOf(bank).getNextStartedActivity();
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // Questions arrive asynchronously; the screen is usable once the ViewFlipper has an
        // adapter and a current view.
        waitFor("questions", () -> exam.vf.getAdapter() != null && exam.vf.getCurrentView() != null);
        return exam;
    }

    /** Taps option i of the question on screen (a radio button or a check box). */
    static void choose(ExaminationActivity exam, int i) {
        // Options live in a RecyclerView inside the current question view, so it is laid out
        // before row i is read.
        RecyclerView options = exam.vf.getCurrentView().findViewById(R.id.rvOption);
        layout(options);
        View row = options.getChildAt(i);
        RadioButton radio = row.findViewById(R.id.rbChoice);
        // A visible cardSing means a single-choice question answered through its radio button;
        // otherwise the row's check box is used.
        if (row.findViewById(R.id.cardSing).getVisibility() == View.VISIBLE) {
            // The radio is held pressed during the tap and released after it.
            radio.setPressed(true);
            tap(radio);
            radio.setPressed(false);
        } else {
            tap((CheckBox) row.findViewById(R.id.cbChoice));
        }
        // Runs the work the click posted to the main looper, so the choice is applied before the
        // caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs pending main-looper work, then measures and lays out the view at exactly 1080x1920.
     * Without an explicit layout, RecyclerViews in these tests have no child rows to read or tap.
     */
    static void layout(View view) {
        shadowOf(getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the answer card's grid from the newest popup and fails first if that popup is not
     * showing.
     */
    private static GridView card() {
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.gvCard);
    }

    /**
     * Builds a new cell view for position i from the adapter and reads its text colour, so the
     * result follows the adapter's data and not a recycled on-screen cell.
     */
    private static int cellColor(GridView card, int i) {
        return ((TextView) card.getAdapter().getView(i, null, card)).getCurrentTextColor();
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor returns, so the two can be
     * compared directly.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The user's rows of a server table (read under the server's lock). */
    private List<JsonObject> rows(String table) {
        // Holds the same monitor as the server's own access to db, so the read does not overlap a
        // write made while handling a request.
        synchronized (server.db) {
            // Keeps only rows whose CustomerId is the logged-in USER.
            return server.db.where(table, a -> Db.str(a, "CustomerId").equals(USER));
        }
    }

    private List<JsonObject> answers() {
        return rows("exam_answers");
    }

    /**
     * Returns the first of the user's answers for the question, or null when none is stored yet;
     * the waits use null to mean "not saved yet".
     */
    private JsonObject answer(String questionId) {
        for (JsonObject a : answers()) {
            if (Db.str(a, "QuestionId").equals(questionId)) return a;
        }
        return null;
    }
}
