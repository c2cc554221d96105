// Part of the stand-in web service (see StubServer): the question bank. Chapters, mock exams, past papers and their
// questions come from seed/exam.json; records, answers, tags, the wrong-question set and unlocks are kept per user.
package net.velridex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class ExamApi {

    /** Points a locked mock exam or past paper costs (UnlockPopup shows and sends 15). */
    private static final int UNLOCK_POINTS = 15;
    /** Questions in a day's practice (ExaminationReportActivity shows a total of 10). */
    private static final int DAILY_SIZE = 10;

    private final Db db;

    private ExamApi(Db db) {
        this.db = db;
    }

    static void register(StubServer server) {
        ExamApi api = new ExamApi(server.db);
        // chapter practice
        server.on("GetCapterPracticeList", api::chapterList);
        server.on("GetCapterQuestionList", api::chapterQuestions);
        server.on("SaveCapterLearing", api::saveChapterAnswer);
        server.on("SaveTaggingQuestion", api::tag);
        server.on("SaveTaggingQuestionIOS", api::tag);
        server.on("EmptyAnswerCard", api::emptyCard);
        // mock exams (模拟测试: GetLevelTest …) and past papers (历年真题: GetStageTest …)
        server.on("GetTestQuestion", body -> api.paperList(body, "simulation"));
        server.on("GetAllQuestions", body -> api.paperList(body, "real"));
        server.on("GetForRecord", body -> api.unlock(body, "simulation"));
        server.on("GetCalendarYear", body -> api.unlock(body, "real"));
        server.on("GetLevelTest", api::paper);
        server.on("GetStageTest", api::paper);
        server.on("SaveLevelTestQuestion", api::savePaperAnswer);
        server.on("SaveStageTestQuestion", api::savePaperAnswer);
        server.on("Savesimulation", api::tag);
        server.on("SavesimulationIOS", api::tag);
        server.on("SaveleveltestQuestionTagging", api::tag);
        server.on("SaveleveltestQuestionTaggingIOS", api::tag);
        server.on("EmptyAnswer", api::emptyCard);
        server.on("EmptySimulationAnswer", api::emptyCard);
        server.on("SubmitLevelTest", api::submit);
        server.on("SubmitStageTset", api::submit);
        // daily practice and answer records
        server.on("GetDailyPractice", api::daily);
        server.on("SavedailyPractice", api::saveDailyAnswer);
        server.on("GetBrushQuestionWritingRecord", body -> api.answerRecords(body, true));
        server.on("GettotalQuestionWritingRecord", body -> api.answerRecords(body, false));
        // wrong-question set and tagged set
        server.on("GetWrongTopicQuestion", body -> api.setTree(body, "exam_wrongs"));
        server.on("GetCapterTranslateList", body -> api.setTree(body, "exam_tags"));
        server.on("GetCapterErrorQuestion", api::chapterWrongs);
        server.on("GetLevelTestErrorQuestion", body -> api.setQuestions(body, "exam_wrongs"));
        server.on("GetSimulationErrorQuestion", body -> api.setQuestions(body, "exam_wrongs"));
        server.on("GetCapterTaggingList", api::chapterTags);
        server.on("GetLevelTestTaggingList", body -> api.setQuestions(body, "exam_tags"));
        server.on("GetSimulationTaggingList", body -> api.setQuestions(body, "exam_tags"));
        server.on("SaveErrorLevelTestQuestion", api::redoWrong);
        server.on("SaveErrorStageTestQuestion", api::redoWrong);
        server.on("GetDelWrongTopic", api::deleteWrong);
        server.on("GetDelWrongTopicQuestion", body -> api.clear(body, "exam_wrongs"));
        server.on("GetDelTranslateList", body -> api.clear(body, "exam_tags"));
    }

    // ---- chapter practice

    /** Body {CustomerId, CourseId}: the subject's chapters with the user's progress; the first is open, each next one
     *  opens for good once every question of the one before it is answered. */
    private Object chapterList(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonArray list = new JsonArray();
        boolean previousDone = true;
        for (JsonObject chapter : chapters(Db.str(body, "CourseId"))) {
            String id = Db.str(chapter, "CapterId");
            int total = questionsOf(id).size();
            JsonObject record = record(user, id, false);
            int done = record == null ? 0 : answersOf(Db.str(record, "RecordId")).size();
            if (previousDone && !unlocked(user, id)) {
                db.insert("exam_unlocks", row("CustomerId", user, "SetId", id));
            }
            JsonObject item = new JsonObject();
            item.addProperty("CapterId", id);
            item.addProperty("CapterName", Db.str(chapter, "CapterName"));
            item.addProperty("HaveDoneNum", done);
            item.addProperty("QuestionNum", total);
            item.addProperty("UnlocklistType", unlocked(user, id) ? "1" : "0");
            list.add(item);
            previousDone = done >= total;
        }
        JsonObject d = message(1, "");
        d.add("list", list);
        return d;
    }

    /** Body {CustomerId, RealName, CapterId}: the chapter's questions with the user's answers and tags. */
    private Object chapterQuestions(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        String chapterId = Db.str(body, "CapterId");
        JsonObject record = record(user, chapterId, true);
        List<JsonObject> questions = questionsOf(chapterId);
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject item = question(q);
            JsonObject answer = answer(Db.str(record, "RecordId"), Db.str(q, "QuestionId"));
            item.addProperty("FacilityValue", Db.str(q, "FacilityValue"));
            item.addProperty("IsTagging", marked("exam_tags", user, Db.str(q, "QuestionId")));
            item.addProperty("NewUserAnswer", Db.str(answer, "UserAnswer"));
            list.add(item);
        }
        JsonObject d = questionReply(list, questions);
        d.addProperty("recordId", Db.str(record, "RecordId"));
        return d;
    }

    /** Body {CustomerId, RealName, QuestionId, RecordId, UserAnswer}: stores the answer; a wrong one joins the
     *  wrong-question set. */
    private Object saveChapterAnswer(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonObject record = ownRecord(body);
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (record == null || q == null) return message(0, "没有该答题记录");
        boolean right = saveAnswer(user, q, Db.str(record, "RecordId"), Db.str(body, "UserAnswer"), 0);
        if (!right) mark("exam_wrongs", user, q, true);
        return message(1, right ? "回答正确" : "回答错误");
    }

    /** Tag or untag a question, by user and question (the tagged lists send no record id). Body {CustomerId,
     *  IsTagging (true/false or "1"/"0"), QuestionId, RecordId or ExamId}. */
    private Object tag(JsonObject body) {
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (q == null) return message(0, "没有该试题");
        String on = Db.str(body, "IsTagging");
        boolean tagging = on.equals("true") || on.equals("1");
        mark("exam_tags", Db.str(body, "CustomerId"), q, tagging);
        return message(1, tagging ? "标记成功" : "已取消标记");
    }

    /** Body {CustomerId, RecordId}: clears the answers of a record (and a paper's hand-in, so it can be taken again);
     *  no record id (每日一练) clears the user's daily answers of today. */
    private Object emptyCard(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        if (Db.str(body, "RecordId").isEmpty()) {
            String today = Db.today();
            db.table("exam_answers").removeIf(a -> Db.str(a, "Kind").equals("daily")
                    && Db.str(a, "CustomerId").equals(user) && Db.str(a, "Day").equals(today));
            return message(1, "清空成功");
        }
        JsonObject record = ownRecord(body);
        if (record == null) return message(0, "没有该答题记录");
        String recordId = Db.str(record, "RecordId");
        db.table("exam_answers").removeIf(a -> Db.str(a, "RecordId").equals(recordId));
        record.addProperty("Submitted", false);
        record.addProperty("Score", 0);
        record.addProperty("UseTime", 0);
        return message(1, "清空成功");
    }

    // ---- mock exams and past papers

    /** Body {CustomerId, CourseId}: the subject's papers of one kind, locked or not for this user; DQB is the user's
     *  points (UnlockPopup shows it as 当前累计积分). */
    private Object paperList(JsonObject body, String kind) {
        String user = Db.str(body, "CustomerId");
        String course = Db.str(body, "CourseId");
        JsonArray list = new JsonArray();
        for (JsonObject paper : db.where("exam_papers", p -> Db.str(p, "Kind").equals(kind)
                && Db.str(p, "CourseId").equals(course))) {
            JsonObject item = new JsonObject();
            item.addProperty("ExamId", Db.str(paper, "ExamId"));
            item.addProperty("ExamName", Db.str(paper, "ExamName"));
            item.addProperty("Isunlock", unlocked(user, Db.str(paper, "ExamId")) ? "1" : "0");
            item.addProperty("DQB", db.points(user));
            list.add(item);
        }
        JsonObject d = message(1, "");
        d.add("list", list);
        return d;
    }

    /** Body {CustomerId, ExamName, Integral}: unlocks the paper of that name for 15 points; refused when short. */
    private Object unlock(JsonObject body, String kind) {
        String user = Db.str(body, "CustomerId");
        String name = Db.str(body, "ExamName");
        List<JsonObject> papers = db.where("exam_papers", p -> Db.str(p, "Kind").equals(kind)
                && Db.str(p, "ExamName").equals(name));
        if (papers.isEmpty()) return message(0, "没有该试卷");
        String examId = Db.str(papers.get(0), "ExamId");
        if (unlocked(user, examId)) return message(1, "已解锁");
        if (!db.addPoints(user, -UNLOCK_POINTS, "解锁" + name)) {
            return message(0, "积分不足，解锁需要" + UNLOCK_POINTS + "积分");
        }
        db.insert("exam_unlocks", row("CustomerId", user, "SetId", examId));
        return message(1, "解锁成功，消耗" + UNLOCK_POINTS + "积分");
    }

    /** Body {CustomerId, RealName, CourseId, ExamId}: the paper's questions, the user's record (recLevels 1 = handed
     *  in) and, in list, the user's answers and tags. */
    private Object paper(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        String examId = Db.str(body, "ExamId");
        if (db.find("exam_papers", "ExamId", examId) == null) return message(0, "没有该试卷");
        JsonObject record = record(user, examId, true);
        List<JsonObject> questions = questionsOf(examId);
        JsonArray list = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject q : questions) {
            list.add(question(q));
            JsonObject item = new JsonObject();
            item.addProperty("QuestionId", Db.str(q, "QuestionId"));
            item.addProperty("IsTagging", marked("exam_tags", user, Db.str(q, "QuestionId")));
            item.addProperty("NewUserAnswer", Db.str(answer(Db.str(record, "RecordId"), Db.str(q, "QuestionId")), "UserAnswer"));
            mine.add(item);
        }
        JsonObject d = questionReply(list, questions);
        d.addProperty("recordId", Db.str(record, "RecordId"));
        d.addProperty("recLevels", record.get("Submitted").getAsBoolean() ? 1 : 0);
        d.add("list", mine);
        return d;
    }

    /** Body {CustomerId, RealName, QuestionId, RecordId, UserAnswer, UseTime}: stores an answer of a paper not yet
     *  handed in. */
    private Object savePaperAnswer(JsonObject body) {
        JsonObject record = ownRecord(body);
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (record == null || q == null) return message(0, "没有该答题记录");
        if (record.get("Submitted").getAsBoolean()) return message(0, "已交卷，不能再作答");
        saveAnswer(Db.str(body, "CustomerId"), q, Db.str(record, "RecordId"), Db.str(body, "UserAnswer"),
                Db.num(body, "UseTime"));
        return message(1, "保存成功");
    }

    /** Body {CustomerId, RealName, RecordId, UseTime (seconds)}: hands the paper in once; the score is the sum of the
     *  scores of the questions answered right, wrong answers join the wrong-question set. */
    private Object submit(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonObject record = ownRecord(body);
        if (record == null) return message(0, "没有该答题记录");
        if (!record.get("Submitted").getAsBoolean()) {
            int score = 0;
            for (JsonObject a : answersOf(Db.str(record, "RecordId"))) {
                JsonObject q = db.find("exam_questions", "QuestionId", Db.str(a, "QuestionId"));
                if (a.get("IsRight").getAsBoolean()) {
                    score += Db.num(q, "Score");
                } else {
                    mark("exam_wrongs", user, q, true);
                }
            }
            record.addProperty("Submitted", true);
            record.addProperty("Score", score);
            record.addProperty("UseTime", Db.num(body, "UseTime"));
            record.addProperty("SubmitDate", Db.now());
        }
        int seconds = Db.num(record, "UseTime");
        JsonObject result = new JsonObject();
        result.addProperty("Score", String.valueOf(Db.num(record, "Score")));
        result.addProperty("UseTime", seconds / 60 + "分" + seconds % 60 + "秒");
        JsonObject d = message(1, "交卷成功");
        d.add("Result", result);
        return d;
    }

    // ---- daily practice and answer records

    /** Body {CourseId}: the day's questions, taken in turn from the subject's chapter questions. */
    private Object daily(JsonObject body) {
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject chapter : chapters(Db.str(body, "CourseId"))) {
            pool.addAll(questionsOf(Db.str(chapter, "CapterId")));
        }
        List<JsonObject> questions = new ArrayList<>();
        int start = pool.isEmpty() ? 0 : (int) (LocalDate.now().toEpochDay() % pool.size());
        for (int i = 0; i < Math.min(DAILY_SIZE, pool.size()); i++) {
            questions.add(pool.get((start + i) % pool.size()));
        }
        JsonArray list = new JsonArray();
        questions.forEach(q -> list.add(dailyQuestion(q)));
        return questionReply(list, questions);
    }

    /** Body {CustomerId, QuestionId, UserAnswer, UseTime}: stores today's answer; a wrong one joins the wrong set. */
    private Object saveDailyAnswer(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (q == null) return message(0, "没有该试题");
        boolean right = saveAnswer(user, q, "", Db.str(body, "UserAnswer"), Db.num(body, "UseTime"));
        if (!right) mark("exam_wrongs", user, q, true);
        return message(1, right ? "回答正确" : "回答错误");
    }

    /** Body {CustomerId}: the questions the user answered (today, or ever) on any question-bank screen, latest first,
     *  each with its options. */
    private Object answerRecords(JsonObject body, boolean todayOnly) {
        String user = Db.str(body, "CustomerId");
        String today = Db.today();
        Set<String> ids = new LinkedHashSet<>();
        List<JsonObject> log = db.where("exam_log", a -> Db.str(a, "CustomerId").equals(user)
                && (!todayOnly || Db.str(a, "Day").equals(today)));
        for (int i = log.size() - 1; i >= 0; i--) {
            ids.add(Db.str(log.get(i), "QuestionId"));
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject q = db.find("exam_questions", "QuestionId", id);
            JsonObject item = dailyQuestion(q);
            item.remove("QuestionID");
            item.addProperty("QuestionId", id);
            item.add("optionList", options(List.of(q)));
            list.add(item);
        }
        JsonObject d = message(1, "");
        d.add("list", list);
        return d;
    }

    // ---- wrong-question set and tagged set

    /** Body {CustomerId, CourseId}: the user's wrong (or tagged) questions counted per chapter, past paper and mock
     *  exam of the subject, in the one listCount entry the screens read. */
    private Object setTree(JsonObject body, String table) {
        String user = Db.str(body, "CustomerId");
        String course = Db.str(body, "CourseId");
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : chapters(course)) {
            chapters.add(setEntry(user, table, Db.str(chapter, "CapterId"), Db.str(chapter, "CapterName")));
        }
        JsonArray real = new JsonArray();
        JsonArray simulation = new JsonArray();
        for (JsonObject paper : db.where("exam_papers", p -> Db.str(p, "CourseId").equals(course))) {
            JsonObject entry = setEntry(user, table, Db.str(paper, "ExamId"), Db.str(paper, "ExamName"));
            (Db.str(paper, "Kind").equals("real") ? real : simulation).add(entry);
        }
        JsonObject count = new JsonObject();
        count.addProperty("SumRealExam", sum(real));
        count.addProperty("SumSimulateExam", sum(simulation));
        count.addProperty("SumWrongTopic", sum(chapters) + sum(real) + sum(simulation));
        count.add("RealExamlist", real);
        count.add("SimuExamlist", simulation);
        count.add("Capterlist", chapters);
        JsonArray listCount = new JsonArray();
        listCount.add(count);
        JsonObject d = message(1, "");
        d.add("listCount", listCount);
        return d;
    }

    /** Body {CustomerId, CapterId}: the user's wrong questions of a chapter (right answer under RightAnswer). */
    private Object chapterWrongs(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        List<JsonObject> questions = markedOf("exam_wrongs", user, Db.str(body, "CapterId"));
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject item = question(q);
            item.add("RightAnswer", item.remove("NewRightAnswer"));
            list.add(item);
        }
        return questionReply(list, questions);
    }

    /** Body {CustomerId, CapterId}: the user's tagged questions of a chapter, with the user's chapter record id. */
    private Object chapterTags(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        String chapterId = Db.str(body, "CapterId");
        List<JsonObject> questions = markedOf("exam_tags", user, chapterId);
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject item = question(q);
            item.addProperty("IsTagging", true);
            list.add(item);
        }
        JsonObject d = questionReply(list, questions);
        d.addProperty("recordId", Db.str(record(user, chapterId, true), "RecordId"));
        return d;
    }

    /** Body {CustomerId, RealName?, RecordId = the paper's id (SumId of the tree)}: the user's wrong or tagged
     *  questions of a paper. */
    private Object setQuestions(JsonObject body, String table) {
        List<JsonObject> questions = markedOf(table, Db.str(body, "CustomerId"), Db.str(body, "RecordId"));
        JsonArray list = new JsonArray();
        questions.forEach(q -> list.add(question(q)));
        return questionReply(list, questions);
    }

    /** Body {CustomerId, RealName, QuestionId, RecordId, UserAnswer, LevelTestQuestionIds, UseTime}: a redo in the
     *  wrong-question set; answered right, the question leaves the set. */
    private Object redoWrong(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (q == null) return message(0, "没有该试题");
        boolean right = saveAnswer(user, q, null, Db.str(body, "UserAnswer"), Db.num(body, "UseTime"));
        mark("exam_wrongs", user, q, !right);
        return message(1, right ? "回答正确，已移出错题集" : "回答错误，仍在错题集中");
    }

    /** Body {CustomerId, QuestionId}: removes one question from the user's wrong-question set. */
    private Object deleteWrong(JsonObject body) {
        String user = Db.str(body, "CustomerId");
        JsonObject q = db.find("exam_questions", "QuestionId", Db.str(body, "QuestionId"));
        if (q == null || !marked("exam_wrongs", user, Db.str(q, "QuestionId"))) return message(0, "该题不在错题集中");
        mark("exam_wrongs", user, q, false);
        return message(1, "删除成功");
    }

    /** Body {CustomerId}: empties the user's wrong-question set or tagged set. */
    private Object clear(JsonObject body, String table) {
        String user = Db.str(body, "CustomerId");
        db.table(table).removeIf(r -> Db.str(r, "CustomerId").equals(user));
        return message(1, "清除成功");
    }

    // ---- helpers

    private List<JsonObject> chapters(String course) {
        return db.where("exam_chapters", c -> Db.str(c, "CourseId").equals(course));
    }

    private List<JsonObject> questionsOf(String setId) {
        return db.where("exam_questions", q -> Db.str(q, "SetId").equals(setId));
    }

    private boolean unlocked(String user, String setId) {
        JsonObject paper = db.find("exam_papers", "ExamId", setId);
        if (paper != null && paper.get("Free").getAsBoolean()) return true;
        return !db.where("exam_unlocks", u -> Db.str(u, "CustomerId").equals(user)
                && Db.str(u, "SetId").equals(setId)).isEmpty();
    }

    /** The user's record of a chapter or paper (one each), created on first use when asked. */
    private JsonObject record(String user, String setId, boolean create) {
        List<JsonObject> found = db.where("exam_records", r -> Db.str(r, "CustomerId").equals(user)
                && Db.str(r, "SetId").equals(setId));
        if (!found.isEmpty() || !create) return found.isEmpty() ? null : found.get(0);
        JsonObject record = row("RecordId", Db.newId(), "CustomerId", user, "SetId", setId);
        record.addProperty("Submitted", false);
        record.addProperty("Score", 0);
        record.addProperty("UseTime", 0);
        return db.insert("exam_records", record);
    }

    /** The record named by the body's RecordId, if it is the body's user's. */
    private JsonObject ownRecord(JsonObject body) {
        JsonObject record = db.find("exam_records", "RecordId", Db.str(body, "RecordId"));
        return record != null && Db.str(record, "CustomerId").equals(Db.str(body, "CustomerId")) ? record : null;
    }

    private List<JsonObject> answersOf(String recordId) {
        return db.where("exam_answers", a -> Db.str(a, "RecordId").equals(recordId));
    }

    private JsonObject answer(String recordId, String questionId) {
        for (JsonObject a : answersOf(recordId)) {
            if (Db.str(a, "QuestionId").equals(questionId)) return a;
        }
        return null;
    }

    /**
     * Judges and stores an answer (comma-joined option ids, kept in option order): in the record's card (recordId),
     * as today's daily answer ("") or nowhere (null, a redo), and always in the answer log. Right means exactly the
     * seed's correct options.
     */
    private boolean saveAnswer(String user, JsonObject q, String recordId, String userAnswer, int useTime) {
        Set<String> chosen = new LinkedHashSet<>(Arrays.asList(userAnswer.split(",")));
        List<String> picked = new ArrayList<>();
        List<String> right = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("Options")) {
            JsonObject o = e.getAsJsonObject();
            if (chosen.contains(Db.str(o, "AnswerID"))) picked.add(Db.str(o, "AnswerID"));
            if (o.get("Right").getAsBoolean()) right.add(Db.str(o, "AnswerID"));
        }
        boolean isRight = picked.equals(right);
        String answer = String.join(",", picked);
        String questionId = Db.str(q, "QuestionId");
        String today = Db.today();
        if (recordId != null) {
            db.table("exam_answers").removeIf(a -> Db.str(a, "QuestionId").equals(questionId)
                    && Db.str(a, "RecordId").equals(recordId) && Db.str(a, "CustomerId").equals(user)
                    && (!recordId.isEmpty() || Db.str(a, "Day").equals(today)));
            JsonObject row = row("CustomerId", user, "RecordId", recordId, "QuestionId", questionId,
                    "UserAnswer", answer, "Kind", recordId.isEmpty() ? "daily" : "record", "Day", today);
            row.addProperty("IsRight", isRight);
            row.addProperty("UseTime", useTime);
            db.insert("exam_answers", row);
        }
        JsonObject log = row("CustomerId", user, "QuestionId", questionId, "UserAnswer", answer,
                "Date", Db.now(), "Day", today);
        log.addProperty("IsRight", isRight);
        db.insert("exam_log", log);
        return isRight;
    }

    /** Puts a question into, or takes it out of, the user's wrong set or tagged set (tables exam_wrongs/exam_tags). */
    private void mark(String table, String user, JsonObject q, boolean on) {
        String questionId = Db.str(q, "QuestionId");
        db.table(table).removeIf(r -> Db.str(r, "CustomerId").equals(user) && Db.str(r, "QuestionId").equals(questionId));
        if (on) db.insert(table, row("CustomerId", user, "QuestionId", questionId, "SetId", Db.str(q, "SetId"),
                "Date", Db.now()));
    }

    private boolean marked(String table, String user, String questionId) {
        return !db.where(table, r -> Db.str(r, "CustomerId").equals(user)
                && Db.str(r, "QuestionId").equals(questionId)).isEmpty();
    }

    /** The questions of a chapter or paper that are in the user's wrong set or tagged set, in seed order. */
    private List<JsonObject> markedOf(String table, String user, String setId) {
        Predicate<JsonObject> in = q -> marked(table, user, Db.str(q, "QuestionId"));
        List<JsonObject> questions = new ArrayList<>(questionsOf(setId));
        questions.removeIf(in.negate());
        return questions;
    }

    private JsonObject setEntry(String user, String table, String setId, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("SumNum", markedOf(table, user, setId).size());
        entry.addProperty("SumId", setId);
        entry.addProperty("Name", name);
        return entry;
    }

    private static int sum(JsonArray entries) {
        int n = 0;
        for (JsonElement e : entries) n += e.getAsJsonObject().get("SumNum").getAsInt();
        return n;
    }

    /** A question as the exam screen reads it (QuestionId, QuestionType, Title, Score, Analysis, NewRightAnswer). */
    private static JsonObject question(JsonObject q) {
        JsonObject item = new JsonObject();
        item.addProperty("QuestionId", Db.str(q, "QuestionId"));
        item.addProperty("QuestionType", Db.str(q, "QuestionType"));
        item.addProperty("Title", Db.str(q, "Title"));
        item.add("Score", q.get("Score"));
        item.addProperty("Analysis", Db.str(q, "Analysis"));
        item.addProperty("NewRightAnswer", rightAnswer(q));
        return item;
    }

    /** A question as daily practice and the answer records spell it (QuestionID, Topic, AnalyticDesc, AnswersIds). */
    private static JsonObject dailyQuestion(JsonObject q) {
        JsonObject item = new JsonObject();
        item.addProperty("QuestionID", Db.str(q, "QuestionId"));
        item.addProperty("QuestionType", Db.str(q, "QuestionType"));
        item.addProperty("Topic", Db.str(q, "Title"));
        item.add("Score", q.get("Score"));
        item.addProperty("AnalyticDesc", Db.str(q, "Analysis"));
        item.addProperty("AnswersIds", rightAnswer(q));
        return item;
    }

    /** The correct option ids, comma-joined in option order. */
    private static String rightAnswer(JsonObject q) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("Options")) {
            if (e.getAsJsonObject().get("Right").getAsBoolean()) ids.add(Db.str(e.getAsJsonObject(), "AnswerID"));
        }
        return String.join(",", ids);
    }

    /** The options of the questions, flat: {AnswerID, AnswerContent, QuestionID}. */
    private static JsonArray options(List<JsonObject> questions) {
        JsonArray options = new JsonArray();
        for (JsonObject q : questions) {
            for (JsonElement e : q.getAsJsonArray("Options")) {
                JsonObject o = new JsonObject();
                o.addProperty("AnswerID", Db.str(e.getAsJsonObject(), "AnswerID"));
                o.addProperty("AnswerContent", Db.str(e.getAsJsonObject(), "AnswerContent"));
                o.addProperty("QuestionID", Db.str(q, "QuestionId"));
                options.add(o);
            }
        }
        return options;
    }

    private static JsonObject questionReply(JsonArray list, List<JsonObject> questions) {
        JsonObject d = message(1, "");
        d.add("questionList", list);
        d.add("optionList", options(questions));
        return d;
    }

    private static JsonObject message(int code, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("Code", code);
        d.addProperty("Msg", msg);
        return d;
    }

    private static JsonObject row(String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) row.addProperty(keyValues[i], keyValues[i + 1]);
        return row;
    }
}
