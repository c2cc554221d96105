/*
 * Robolectric tests of daily practice, which is ExaminationActivity titled "每日一练", and of the
 * answer records that DayPracticeActivity opens. They drive the screens against the stub server
 * and read its exam_log and exam_answers tables. choose and start come from MockExamTest; start is
 * used here to get the screen that a tap has just launched. answer chooses and moves on n times,
 * then waits for exactly n new exam_log rows. yesterday rewrites the Day of every exam_log row so
 * that later records split answers between today and earlier days.
 */
package net.velridex.accounting;

import static net.velridex.accounting.MockExamTest.choose;
import static net.velridex.accounting.MockExamTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.xx.roundprogressbar.RoundProgressBar;

import net.velridex.accounting.examination.ExaminationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Daily practice (每日一练 in ExaminationActivity) and the answer records (DayPracticeActivity). */
public class DailyPracticeTest extends AppTest {

    /**
     * Runs the whole daily flow: ten answers, hand-in and report, then today's record reached from
     * the question bank.
     */
    @Test
    public void dailyPracticeThenTodaysCountInTheRecords() {
        login(0);
        // Daily practice starts from the home screen's ivMY.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home tab", () -> main.findViewById(R.id.ivMY) != null);
        tap(main.findViewById(R.id.ivMY));
        ExaminationActivity exam = start(ExaminationActivity.class);
        waitFor("questions", () -> "/10".equals(exam.tvNum.getText().toString()));
        assertEquals("每日一练", exam.tvTitle.getText().toString());
        answer(exam, 10);                                // 下一题 on the last one saves it, as 交卷 does again
        // Nine tvUp taps from question 10 reach question 1; the existing comment notes that each
        // step back saves again.
        for (int i = 0; i < 9; i++) tap(exam.findViewById(R.id.tvUp));   // and going back saves each again
        tap(exam.tvHand);
        // tvHand shows a confirmation popup, and its tvOk hands the practice in and opens the
        // report.
        waitFor("hand-in popup", () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup(), R.id.tvOk);
        ExaminationReportActivity report = start(ExaminationReportActivity.class);
        assertEquals("10", report.QuestionCount.getText().toString());
        // The time reads "0秒", since no time passes on Robolectric's clock during the run.
        assertEquals("0秒", report.Time.getText().toString());
        waitForReplies();
        // Counts wrong rows over the whole exam_answers table, without filtering by user, and
        // expects the report's WrongCount to match.
        long wrong = server.db.where("exam_answers", a -> !a.get("IsRight").getAsBoolean()).size();
        assertEquals(String.valueOf(wrong), report.WrongCount.getText().toString());
        // The ring shows the percentage right: for example, 3 wrong gives (10 - 3) * 10 = 70, with
        // zero tolerance.
        assertEquals("正确率", (10 - wrong) * 10f, progress(report.roundProgressBar), 0);
        // heldAfterClosing, from AppTest, must return false for the report opened with the daily
        // title.
        assertFalse(heldAfterClosing(ExaminationReportActivity.class, new Intent().putExtra("Title", "每日一练")));
        tap(report.findViewById(R.id.tvOut));
        // tvOut on the report also finishes the practice screen underneath it.
        waitFor("practice closed", exam::isFinishing);

        tap(main.findViewById(R.id.layoutQuestionBank));
        QuestionBankActivity bank = start(QuestionBankActivity.class);
        // layoutDayTest opens DayPracticeActivity, whose tvDay opens today's record in
        // ExaminationActivity with all ten questions.
        tap(bank.findViewById(R.id.layoutDayTest));
        DayPracticeActivity records = start(DayPracticeActivity.class);
        tap(records.findViewById(R.id.tvDay));
        ExaminationActivity today = start(ExaminationActivity.class);
        waitFor("today's record", () -> "/10".equals(today.tvNum.getText().toString()));
        assertEquals("今日做题记录", today.tvTitle.getText().toString());
    }

    /**
     * After the answers are moved back a day, today's record is empty and the "all" record still
     * has them.
     */
    @Test
    public void aDayWithNoAnswersHasAnEmptyRecordWhileAllKeepsTheEarlierDays() {
        login(0);
        answer(dailyPractice(), 3);
        yesterday();
        // "/0" means today's record has no questions at all.
        assertEquals("/0", records(R.id.tvDay).tvNum.getText().toString());
        assertEquals("/3", records(R.id.tvAll).tvNum.getText().toString());
    }

    /**
     * Questions answered again on a new day count once in each record, while exam_log keeps every
     * submission.
     */
    @Test
    public void recordsCountEachQuestionOnceAcrossDays() {
        login(0);
        answer(dailyPractice(), 2);
        yesterday();
        ExaminationActivity again = dailyPractice();
        answer(again, 3);                // the first two again, and one more
        // Today holds the two repeated questions and the new one, 3 in all; the "all" record also
        // holds 3, not 5.
        assertEquals("/3", records(R.id.tvDay).tvNum.getText().toString());
        assertEquals("/3", records(R.id.tvAll).tvNum.getText().toString());
        // The log keeps 2 + 3 = 5 rows, because records collapse repeats but storage does not.
        assertEquals(5, server.db.table("exam_log").size());
    }

    /**
     * Reads RoundProgressBar's private currentProgress field by reflection; a missing field fails
     * the test with an AssertionError.
     */
    private static float progress(RoundProgressBar ring) {
        try {
            Field current = RoundProgressBar.class.getDeclaredField("currentProgress");
            current.setAccessible(true);
            return current.getFloat(ring);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens 每日一练 as the home tab does. */
    private ExaminationActivity dailyPractice() {
        // Built with the same Title and courseId extras as the home tab's launch, so the screen
        // loads the ten daily questions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("Title", "每日一练")
                .putExtra("courseId", "4facd4bb-2c74-4576-b6fa-261216acb162");
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        waitFor("questions", () -> "/10".equals(exam.tvNum.getText().toString()));
        return exam;
    }

    /** Answers the first n questions with their first option, each sent when going on to the next one. */
    private void answer(ExaminationActivity exam, int n) {
        // The count is taken first so that only rows added by this call are awaited; earlier
        // answers stay in the table.
        int before = server.db.table("exam_log").size();
        for (int i = 0; i < n; i++) {
            choose(exam, 0);
            tap(exam.findViewById(R.id.tvNext));
        }
        // Waits for exactly n new rows, one per tvNext, since each tap sends the question being
        // left.
        waitFor(n + " answers stored", () -> server.db.table("exam_log").size() == before + n);
    }

    /** Makes the answers given so far a day older. */
    private void yesterday() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form of the day before today.
        String day = java.time.LocalDate.now().minusDays(1).toString();
        // Rewrites the Day of every exam_log row, including rows from earlier calls.
        for (JsonObject a : server.db.table("exam_log")) a.addProperty("Day", day);
    }

    /** Opens today's (tvDay) or all (tvAll) answer records from DayPracticeActivity and waits for them. */
    private ExaminationActivity records(int which) {
        // A new DayPracticeActivity on each call, so each record is opened from a fresh screen.
        DayPracticeActivity records = Robolectric.buildActivity(DayPracticeActivity.class).setup().get();
        tap(records.findViewById(which));
        ExaminationActivity list = start(ExaminationActivity.class);
        // The records are loaded once tvNum starts with "/", as "/0" does for an empty day.
        waitFor("records", () -> list.tvNum.getText().toString().startsWith("/"));
        return list;
    }
}
