// Part of the stand-in web service (see StubServer): news and articles, the forum (posts, short videos, comments,
// likes, collections, notices), radio, live lessons and bought courses, lecture videos.
package net.velridex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers content requests (news, the forum, radio, live lessons, bought courses and lecture
 * videos) that register binds by name on the server. Each handler reads fields from the request
 * body and returns a Gson object with Code 1 or 0 and a Msg. Rows live in the shared Db tables.
 * register first calls settleSeedTimes, which turns seed MinutesAgo and lesson offsets into
 * absolute CreatedMs, StartMs and EndMs, and the later sorting and status checks read those
 * fields. Likes, collections, comments, replies, bookings, unlocks and views are stored as
 * inserted rows and then counted or filtered by customer and target ids. The radio handler keeps a
 * per-user, per-subject cursor row between calls.
 */
final class ContentApi {

    /** What unlocking a subject's lecture videos costs (FindVideoPopup: 解锁需要花费300积分). */
    private static final int VIDEO_UNLOCK_POINTS = 300;
    /** Radio clips shown at once; 换一换 asks again and gets the next set. */
    private static final int RADIO_SET = 3;
    private static final String POST = "InvitationID", VIDEO = "ShortVideoID", ARTICLE = "WritingsID";

    private final Db db;

    private ContentApi(Db db) {
        this.db = db;
    }

    static void register(StubServer server) {
        ContentApi api = new ContentApi(server.db);
        api.settleSeedTimes();
        // news & articles
        server.on("GetHomeInformation", api::homeInformation);
        server.on("GetMoreHomeInformation", api::moreHomeInformation);
        server.on("GetTopping", api::topping);
        server.on("GetToppingDetails", api::toppingDetails);
        // forum
        server.on("GetSelectedTopics", api::selectedTopics);
        server.on("GetUserPost", api::userPost);
        server.on("GetVideoPost", api::videoPost);
        server.on("GetComment", api::comment);
        server.on("GetVideoComment", api::videoComment);
        server.on("SaveLikes", api::saveLikes);
        server.on("DeleteLikes", api::deleteLikes);
        server.on("GetCollection", api::collect);
        server.on("DeleteCollection", api::deleteCollection);
        server.on("SaveCommentPost", api::saveComment);
        server.on("Savenvitation", api::savePost);
        server.on("GetSearch", api::search);
        server.on("GetNotice", api::notice);
        server.on("GetMessageAlertdetails", api::messageAlertDetails);
        server.on("GetMyPost", api::myPost);
        server.on("DeleteMyPost", api::deleteMyPost);
        server.on("GetMyCollection", api::myCollection);
        // radio
        server.on("GetradioStation", api::radioStation);
        server.on("GetradioStationSpecial", api::radioStationSpecial);
        server.on("GetradioStationDetails", api::radioStationDetails);
        // live lessons and courses
        server.on("GetLatelyCourse", api::latelyCourse);
        server.on("SaveSignUpLately", api::signUpLately);
        server.on("GetLatelyCourseList", api::latelyCourseList);
        server.on("GetMyAppointment", api::myAppointment);
        server.on("GetMyCourse", api::myCourse);
        server.on("GetLearningDetails", api::learningDetails);
        // lecture videos
        server.on("GetCapterVideoList", api::capterVideoList);
        server.on("GetVideoInfo", api::videoInfo);
        server.on("GetExchangeVideo", api::exchangeVideo);
    }

    /**
     * Seed rows carry times relative to the server's start: MinutesAgo (created that long ago) and, for live lessons,
     * StartOffsetMinutes/DurationMinutes from the current whole hour, so there is always a past, a live and a coming one.
     */
    private void settleSeedTimes() {
        long now = System.currentTimeMillis();
        for (String table : new String[]{"writings", "posts", "shortVideos", "comments", "replies", "notices",
                "radioAlbums", "radioClips"}) {
            for (JsonObject row : db.table(table)) {
                row.addProperty("CreatedMs", now - Db.num(row, "MinutesAgo") * 60_000L);
            }
        }
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        for (JsonObject lesson : db.table("lessons")) {
            long start = hour.getTimeInMillis() + Db.num(lesson, "StartOffsetMinutes") * 60_000L;
            lesson.addProperty("StartMs", start);
            lesson.addProperty("EndMs", start + Db.num(lesson, "DurationMinutes") * 60_000L);
        }
    }

    // ---- news & articles ----

    private Object homeInformation(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject w : news()) {
            if (list.size() == 4) break;
            JsonObject o = new JsonObject();
            o.addProperty("WritingsID", Db.str(w, "WritingsID"));
            o.addProperty("WritingsTitle", Db.str(w, "WritingsTitle"));
            o.addProperty("TypeName", Db.str(w, "TypeName"));
            list.add(o);
        }
        return listReply(list);
    }

    private Object moreHomeInformation(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject w : news()) list.add(article(w));
        return listReply(list);
    }

    /** News articles (not the pinned ones of the square), newest first. */
    private List<JsonObject> news() {
        return newestFirst(db.where("writings", w -> !bool(w, "Pinned")));
    }

    private Object topping(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject w : newestFirst(db.where("writings", w -> bool(w, "Pinned")))) {
            JsonObject o = new JsonObject();
            o.addProperty("WritingsID", Db.str(w, "WritingsID"));
            o.addProperty("WritingsTitle", Db.str(w, "WritingsTitle"));
            // the list shows the text as plain text; the details screen renders the HTML
            o.addProperty("WritingsContent", Db.str(w, "WritingsContent").replaceAll("<[^>]*>", ""));
            list.add(o);
        }
        return listReply(list);
    }

    private Object toppingDetails(JsonObject body) {
        JsonObject w = db.find("writings", "WritingsID", Db.str(body, "WritingsID"));
        JsonObject d = w == null ? msg(0, "文章不存在") : msg(1, "");
        JsonArray writings = new JsonArray();
        if (w != null) writings.add(article(w));
        d.add("WritingsList", writings);
        d.add("list", comments(ARTICLE, Db.str(body, "WritingsID"), true));
        return d;
    }

    private JsonObject article(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("WritingsID", Db.str(w, "WritingsID"));
        o.addProperty("WritingsTitle", Db.str(w, "WritingsTitle"));
        o.addProperty("WritingsContent", Db.str(w, "WritingsContent"));
        o.addProperty("TypeName", Db.str(w, "TypeName"));
        o.addProperty("PublicDate", date(ms(w)));
        o.addProperty("WritingsURL", url(Db.str(w, "WritingsURL")));
        o.addProperty("UploadUserID", Db.str(w, "UploadUserID"));
        return o;
    }

    // ---- forum: lists and details ----

    private Object selectedTopics(JsonObject body) {
        List<JsonObject> topics = new ArrayList<>(db.table("topics"));
        topics.sort(Comparator.comparingInt(t -> Db.num(t, "OrderNo")));
        JsonArray list = new JsonArray();
        for (JsonObject t : topics) {
            JsonObject o = new JsonObject();
            o.addProperty("TopicTitleId", Db.str(t, "TopicTitleId"));
            o.addProperty("TopicTitleName", Db.str(t, "TopicTitleName"));
            list.add(o);
        }
        return listReply(list);
    }

    /** The square: everyone's posts, newest first, with this user's like and collect state. */
    private Object userPost(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonArray list = new JsonArray();
        for (JsonObject p : newestFirst(db.where("posts", p -> !bool(p, "IsDel")))) {
            JsonObject o = post(p, me, false);
            o.add("Comment", comments(POST, Db.str(p, POST), false));
            list.add(o);
        }
        return listReply(list);
    }

    private Object videoPost(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonArray list = new JsonArray();
        for (JsonObject v : newestFirst(db.table("shortVideos"))) {
            JsonObject o = video(v, me);
            o.add("Comment", comments(VIDEO, Db.str(v, VIDEO), false));
            list.add(o);
        }
        return listReply(list);
    }

    /** A post with its comments (newest first), each with its replies (in the order given). */
    private Object comment(JsonObject body) {
        String id = Db.str(body, POST);
        JsonObject p = db.find("posts", POST, id);
        JsonObject d = p == null ? msg(0, "帖子不存在") : msg(1, "");
        JsonArray posts = new JsonArray();
        if (p != null) posts.add(post(p, Db.str(body, "CustomerId"), false));
        d.add("InvitationList", posts);
        d.add("list", comments(POST, id, false));
        return d;
    }

    private Object videoComment(JsonObject body) {
        String id = Db.str(body, VIDEO);
        JsonObject v = db.find("shortVideos", VIDEO, id);
        JsonObject d = v == null ? msg(0, "视频不存在") : msg(1, "");
        JsonArray videos = new JsonArray();
        if (v != null) videos.add(video(v, Db.str(body, "CustomerId")));
        d.add("ShortVideoList", videos);
        d.add("list", comments(VIDEO, id, false));
        return d;
    }

    /**
     * A post as the feed (which adds its comments), the details, the search and the favourites read it. Image URLs go out as objects
     * {InvitationURL, OrderNo}, or as plain strings for the favourites (CollectionVO).
     */
    private JsonObject post(JsonObject p, String me, boolean plainUrls) {
        String id = Db.str(p, POST);
        String author = Db.str(p, "CustomerID");
        JsonObject o = new JsonObject();
        o.addProperty(POST, id);
        o.addProperty("InvitationContent", Db.str(p, "InvitationContent"));
        o.addProperty("TopicTitleName", Db.str(p, "TopicTitleName"));
        o.addProperty("CustomerID", author);
        o.addProperty("CreateUserName", userName(author));
        o.addProperty("UserPhoto", userPhoto(author));
        o.addProperty("CreatedDate", date(ms(p)));
        o.addProperty("IsDel", bool(p, "IsDel"));
        o.addProperty("Count", db.where("comments", c -> is(c, POST, id)).size());
        int likes = likes(POST, id).size();
        o.addProperty("FabulousCount", likes);
        o.addProperty("InvitationCount", likes);
        o.addProperty("isLikes", liked(me, POST, id) ? 1 : 0);
        o.addProperty("isshow", collection(me, POST, id) != null ? 1 : 0);
        o.add("InvitationURL", imageUrls(p, plainUrls));
        return o;
    }

    private JsonArray imageUrls(JsonObject p, boolean plain) {
        JsonArray urls = new JsonArray();
        JsonArray stored = p.has("InvitationURL") ? p.getAsJsonArray("InvitationURL") : new JsonArray();
        for (int i = 0; i < stored.size(); i++) {
            String u = url(stored.get(i).getAsString());
            if (plain) {
                urls.add(u);
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("InvitationURL", u);
                o.addProperty("OrderNo", i + 1);
                urls.add(o);
            }
        }
        return urls;
    }

    private JsonObject video(JsonObject v, String me) {
        String id = Db.str(v, VIDEO);
        String author = Db.str(v, "UserID");
        JsonObject o = new JsonObject();
        o.addProperty(VIDEO, id);
        o.addProperty("ShortVideoTitle", Db.str(v, "ShortVideoTitle"));
        o.addProperty("ShortVideoName", Db.str(v, "ShortVideoName"));
        o.addProperty("ShortVideoURL", url(Db.str(v, "ShortVideoURL")));
        o.addProperty("ShortVideoPictureURL", url(Db.str(v, "ShortVideoPictureURL")));
        o.addProperty("UserID", author);
        o.addProperty("UploadUserName", userName(author));
        o.addProperty("HeadPictureURL", userPhoto(author));
        o.addProperty("CreatedDate", date(ms(v)));
        o.addProperty("IsDel", false);
        o.addProperty("Count", db.where("comments", c -> is(c, VIDEO, id)).size());
        o.addProperty("ShortVideoCount", db.where("shortVideos", x -> is(x, "UserID", author)).size());
        o.addProperty("FabulousCount", likes(VIDEO, id).size());
        o.addProperty("isLikes", liked(me, VIDEO, id) ? 1 : 0);
        o.addProperty("isshow", collection(me, VIDEO, id) != null ? 1 : 0);
        return o;
    }

    /**
     * The comments of a post, video or article, newest first, each with its replies oldest first under "Count".
     * Article comments give their time as an age ("5分钟"), which the article screen follows with "前".
     */
    private JsonArray comments(String threadType, String threadId, boolean age) {
        JsonArray list = new JsonArray();
        for (JsonObject c : newestFirst(db.where("comments", c -> is(c, threadType, threadId)))) {
            String commentId = Db.str(c, "CommentId");
            String author = Db.str(c, "CustomerID");
            JsonObject o = new JsonObject();
            o.addProperty("CommentId", commentId);
            o.addProperty("CommentConte", Db.str(c, "CommentConte"));
            o.addProperty(POST, threadId);
            if (threadType.equals(VIDEO)) o.addProperty(VIDEO, threadId);
            o.addProperty("CommentCeratedDate", age ? age(ms(c)) : date(ms(c)));
            o.addProperty("CustomerID", author);
            o.addProperty("CreateUserName", userName(author));
            o.addProperty("UserPhoto", userPhoto(author));
            JsonArray replies = new JsonArray();
            List<JsonObject> rows = db.where("replies", r -> is(r, "CommentId", commentId));
            rows.sort(Comparator.comparingLong(ContentApi::ms));
            for (JsonObject r : rows) {
                String from = Db.str(r, "CustomerID");
                String to = Db.str(r, "ToCustomerID");
                JsonObject ro = new JsonObject();
                ro.addProperty("ReplyItemID", Db.str(r, "ReplyItemID"));
                ro.addProperty("ReplyConte", Db.str(r, "ReplyConte"));
                ro.addProperty("RepleCreatedDate", date(ms(r)));
                ro.addProperty("CustomerID", from);
                ro.addProperty("replyName", userName(from));
                ro.addProperty("replyPhoto", userPhoto(from));
                ro.addProperty("commentName", userName(to));
                ro.addProperty("commentPhoto", userPhoto(to));
                replies.add(ro);
            }
            o.add("Count", replies);
            list.add(o);
        }
        return list;
    }

    // ---- forum: likes, collections, comments, posts ----

    /** Which thing a like or collection request names: the first of the ids that is filled in. */
    private static String[] target(JsonObject body, String... types) {
        for (String type : types) {
            if (!Db.str(body, type).isEmpty()) return new String[]{type, Db.str(body, type)};
        }
        return null;
    }

    private Object saveLikes(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String[] t = target(body, POST, VIDEO, ARTICLE, "CommentId", "ReplyID");
        if (db.user(me) == null) return msg(0, "请先登录");
        if (t == null || !exists(t[0], t[1])) return msg(0, "内容不存在");
        if (liked(me, t[0], t[1])) return msg(0, "已点赞");
        JsonObject like = new JsonObject();
        like.addProperty("FabulousId", Db.newId());
        like.addProperty("CustomerId", me);
        like.addProperty("TargetType", t[0]);
        like.addProperty("TargetId", t[1]);
        like.addProperty("CreatedMs", System.currentTimeMillis());
        db.insert("likes", like);
        return msg(1, "点赞成功");
    }

    private Object deleteLikes(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String[] t = target(body, POST, VIDEO, ARTICLE, "CommentId", "ReplyID");
        if (t == null || !liked(me, t[0], t[1])) return msg(0, "未点赞");
        db.table("likes").removeIf(l -> is(l, "CustomerId", me) && is(l, "TargetType", t[0]) && is(l, "TargetId", t[1]));
        return msg(1, "已取消点赞");
    }

    private Object collect(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String[] t = target(body, POST, VIDEO, ARTICLE);
        if (db.user(me) == null) return msg(0, "请先登录");
        if (t == null || !exists(t[0], t[1])) return msg(0, "内容不存在");
        if (collection(me, t[0], t[1]) != null) return msg(0, "已收藏");
        JsonObject c = new JsonObject();
        c.addProperty("CollectionId", Db.newId());
        c.addProperty("CustomerId", me);
        c.addProperty("TargetType", t[0]);
        c.addProperty("TargetId", t[1]);
        c.addProperty("CreatedMs", System.currentTimeMillis());
        db.insert("collections", c);
        return msg(1, "收藏成功");
    }

    /** Removes a collection named by its CollectionId, or else by the thing collected. */
    private Object deleteCollection(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonObject c = db.find("collections", "CollectionId", Db.str(body, "CollectionId"));
        if (c == null) {
            String[] t = target(body, POST, VIDEO, ARTICLE);
            if (t != null) c = collection(me, t[0], t[1]);
        }
        if (c == null || !is(c, "CustomerId", me)) return msg(0, "未收藏");
        db.table("collections").remove(c);
        return msg(1, "已取消收藏");
    }

    /**
     * A comment on a post, video or article, or (with CommentId) a reply to one of its comments. ReplyItemID names
     * whom it answers: a reply's id, or a user's id; the comment's or the thing's author otherwise. A comment or reply
     * in a post's thread is a notice to that person (GetNotice, GetMessageAlertdetails).
     */
    private Object saveComment(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String text = Db.str(body, "Content").trim();
        if (db.user(me) == null) return msg(0, "请先登录");
        if (text.isEmpty()) return msg(0, "评论内容不能为空");
        String commentId = Db.str(body, "CommentId");
        if (!commentId.isEmpty()) {
            JsonObject parent = db.find("comments", "CommentId", commentId);
            if (parent == null) return msg(0, "评论不存在");
            JsonObject r = new JsonObject();
            r.addProperty("ReplyItemID", Db.newId());
            r.addProperty("CommentId", commentId);
            r.addProperty("CustomerID", me);
            r.addProperty("ToCustomerID", addressee(Db.str(body, "ReplyItemID"), Db.str(parent, "CustomerID")));
            r.addProperty("ReplyConte", text);
            r.addProperty("CreatedMs", System.currentTimeMillis());
            db.insert("replies", r);
            return msg(1, "回复成功");
        }
        String[] t = target(body, POST, VIDEO, ARTICLE);
        if (t == null || !exists(t[0], t[1])) return msg(0, "内容不存在");
        JsonObject c = new JsonObject();
        c.addProperty("CommentId", Db.newId());
        c.addProperty(t[0], t[1]);
        c.addProperty("CustomerID", me);
        c.addProperty("ToCustomerID", addressee(Db.str(body, "ReplyItemID"), owner(t[0], t[1])));
        c.addProperty("CommentConte", text);
        c.addProperty("CreatedMs", System.currentTimeMillis());
        db.insert("comments", c);
        return msg(1, "评论成功");
    }

    /** Whom a comment answers: the author of the reply named, or the user named, or else the given author. */
    private String addressee(String replyItemId, String fallback) {
        JsonObject reply = db.find("replies", "ReplyItemID", replyItemId);
        if (reply != null) return Db.str(reply, "CustomerID");
        return db.user(replyItemId) != null ? replyItemId : fallback;
    }

    private String owner(String type, String id) {
        switch (type) {
            case POST: return Db.str(db.find("posts", POST, id), "CustomerID");
            case VIDEO: return Db.str(db.find("shortVideos", VIDEO, id), "UserID");
            default: return Db.str(db.find("writings", ARTICLE, id), "UploadUserID");
        }
    }

    /** Publishes a post: text (its topic is TopicTitleName, or else the first #topic# in the text) and image URLs. */
    private Object savePost(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String text = Db.str(body, "InvitationContent");
        JsonArray urls = new JsonArray();
        for (String u : Db.str(body, "InvitationURL").split(",")) {
            if (!u.trim().isEmpty()) urls.add(u.trim());
        }
        if (db.user(me) == null) return msg(0, "请先登录");
        if (text.trim().isEmpty() && urls.size() == 0) return msg(0, "发帖内容不能为空");
        String topic = Db.str(body, "TopicTitleName");
        int open = text.indexOf('#'), close = text.indexOf('#', open + 1);
        if (topic.isEmpty() && open >= 0 && close > open + 1) topic = text.substring(open + 1, close).trim();
        JsonObject p = new JsonObject();
        p.addProperty(POST, Db.newId());
        p.addProperty("CustomerID", me);
        p.addProperty("InvitationContent", text);
        p.addProperty("TopicTitleName", topic);
        p.add("InvitationURL", urls);
        p.addProperty("IsDel", false);
        p.addProperty("CreatedMs", System.currentTimeMillis());
        db.insert("posts", p);
        JsonObject d = msg(1, "发布成功");
        d.addProperty(POST, Db.str(p, POST));
        return d;
    }

    private Object search(JsonObject body) {
        String q = Db.str(body, "Content").trim().toLowerCase();
        JsonArray list = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject p : newestFirst(db.where("posts", p -> !bool(p, "IsDel")
                    && (Db.str(p, "InvitationContent").toLowerCase().contains(q)
                    || Db.str(p, "TopicTitleName").toLowerCase().contains(q))))) {
                list.add(post(p, "", false));
            }
        }
        JsonObject d = listReply(list);
        d.addProperty("count", list.size());
        return d;
    }

    /** The user's own posts, newest first; a post an administrator removed keeps IsDel true. */
    private Object myPost(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonArray list = new JsonArray();
        for (JsonObject p : newestFirst(db.where("posts", p -> is(p, "CustomerID", me)))) list.add(post(p, me, false));
        return listReply(list);
    }

    /** Deletes one of the user's own posts, with its comments, replies, likes and collections. */
    private Object deleteMyPost(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String id = Db.str(body, POST);
        JsonObject p = db.find("posts", POST, id);
        if (p == null) return msg(0, "帖子不存在");
        if (!is(p, "CustomerID", me)) return msg(0, "只能删除自己的帖子");
        db.table("posts").remove(p);
        for (JsonObject c : db.where("comments", c -> is(c, POST, id))) {
            db.table("replies").removeIf(r -> is(r, "CommentId", Db.str(c, "CommentId")));
            db.table("comments").remove(c);
        }
        db.table("likes").removeIf(l -> is(l, "TargetType", POST) && is(l, "TargetId", id));
        db.table("collections").removeIf(c -> is(c, "TargetType", POST) && is(c, "TargetId", id));
        return msg(1, "删除成功");
    }

    /** The user's collected posts, videos and articles, latest collected first. */
    private Object myCollection(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonArray posts = new JsonArray(), videos = new JsonArray(), articles = new JsonArray();
        for (JsonObject c : newestFirst(db.where("collections", c -> is(c, "CustomerId", me)))) {
            String id = Db.str(c, "TargetId");
            if (is(c, "TargetType", POST) && db.find("posts", POST, id) != null) {
                posts.add(post(db.find("posts", POST, id), me, true));
            } else if (is(c, "TargetType", VIDEO) && db.find("shortVideos", VIDEO, id) != null) {
                videos.add(video(db.find("shortVideos", VIDEO, id), me));
            } else if (is(c, "TargetType", ARTICLE) && db.find("writings", ARTICLE, id) != null) {
                articles.add(article(db.find("writings", ARTICLE, id)));
            }
        }
        JsonObject d = msg(1, "");
        d.add("InvitationList", posts);
        d.add("ShortVideoList", videos);
        d.add("WritingsList", articles);
        return d;
    }

    // ---- forum: notices ----

    /** System notices and the user's interaction notices, newest first. */
    private Object notice(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : db.table("notices")) {
            JsonObject o = new JsonObject();
            o.addProperty("MessageSystemId", Db.str(n, "MessageSystemId"));
            o.addProperty("MessageSystemName", Db.str(n, "MessageSystemName"));
            o.addProperty("MessageSystemType", Db.str(n, "MessageSystemType"));
            o.addProperty("MessageSystemRemark", Db.str(n, "MessageSystemRemark"));
            o.addProperty("CreatedMs", ms(n));
            rows.add(o);
        }
        for (JsonObject i : interactions(me)) {
            JsonObject o = new JsonObject();
            o.addProperty("MessageSystemId", Db.str(i, "Id"));
            String name = userName(Db.str(i, "From"));
            o.addProperty("MessageSystemName", (name.isEmpty() ? "学员" : name) + Db.str(i, "What"));
            o.addProperty("MessageSystemType", "互动");
            o.addProperty("MessageSystemRemark", html(Db.str(i, "Content")));
            o.addProperty("CreatedMs", ms(i));
            rows.add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : newestFirst(rows)) {
            o.addProperty("CreatedDate", date(ms(o)));
            o.remove("CreatedMs");
            list.add(o);
        }
        JsonObject d = msg(1, "");
        d.add("MessageSystemList", list);
        return d;
    }

    /** Likes of the user's posts (FabulousLists) and comments and replies to the user in posts' threads (CommentLists). */
    private Object messageAlertDetails(JsonObject body) {
        JsonArray fabulous = new JsonArray(), comments = new JsonArray();
        for (JsonObject i : interactions(Db.str(body, "CustomerId"))) {
            String from = Db.str(i, "From");
            JsonObject post = db.find("posts", POST, Db.str(i, POST));
            JsonObject o = new JsonObject();
            o.addProperty(POST, Db.str(i, POST));
            o.addProperty("content", Db.str(i, "Content"));
            o.addProperty("FabulouDate", date(ms(i)));
            o.addProperty("InvitationContent", Db.str(post, "InvitationContent"));
            o.addProperty("CreateUserName", userName(from));
            o.addProperty("UserPhoto", userPhoto(from));
            if (is(i, "Kind", "like")) {
                o.addProperty("FabulousId", Db.str(i, "Id"));
                fabulous.add(o);
            } else {
                o.addProperty("CustomerID", from);
                o.addProperty("CommentId", Db.str(i, "CommentId"));
                o.addProperty("ReplyCommId", from);
                comments.add(o);
            }
        }
        JsonObject d = msg(1, "");
        d.add("FabulousLists", fabulous);
        d.add("CommentLists", comments);
        d.add("ReplyIdLists", new JsonArray());
        return d;
    }

    /** What others did to the user in posts' threads, newest first: likes of their posts, comments and replies to them. */
    private List<JsonObject> interactions(String me) {
        List<JsonObject> out = new ArrayList<>();
        if (me.isEmpty()) return out;
        for (JsonObject l : db.where("likes", l -> is(l, "TargetType", POST) && !is(l, "CustomerId", me)
                && is(db.find("posts", POST, Db.str(l, "TargetId")), "CustomerID", me))) {
            out.add(interaction("like", Db.str(l, "FabulousId"), Db.str(l, "CustomerId"), Db.str(l, "TargetId"), "",
                    "赞了你的帖子", "赞了你的帖子", ms(l)));
        }
        for (JsonObject c : db.where("comments", c -> !Db.str(c, POST).isEmpty() && is(c, "ToCustomerID", me)
                && !is(c, "CustomerID", me))) {
            out.add(interaction("comment", Db.str(c, "CommentId"), Db.str(c, "CustomerID"), Db.str(c, POST),
                    Db.str(c, "CommentId"), Db.str(c, "CommentConte"), "评论了你的帖子", ms(c)));
        }
        for (JsonObject r : db.where("replies", r -> is(r, "ToCustomerID", me) && !is(r, "CustomerID", me))) {
            JsonObject parent = db.find("comments", "CommentId", Db.str(r, "CommentId"));
            if (parent == null || Db.str(parent, POST).isEmpty()) continue;
            out.add(interaction("reply", Db.str(r, "ReplyItemID"), Db.str(r, "CustomerID"), Db.str(parent, POST),
                    Db.str(r, "CommentId"), Db.str(r, "ReplyConte"), "回复了你", ms(r)));
        }
        return newestFirst(out);
    }

    private static JsonObject interaction(String kind, String id, String from, String postId, String commentId,
                                          String content, String what, long ms) {
        JsonObject o = new JsonObject();
        o.addProperty("Kind", kind);
        o.addProperty("Id", id);
        o.addProperty("From", from);
        o.addProperty(POST, postId);
        o.addProperty("CommentId", commentId);
        o.addProperty("Content", content);
        o.addProperty("What", what);
        o.addProperty("CreatedMs", ms);
        return o;
    }

    // ---- radio ----

    /**
     * One set of the subject's clips; each call by the same user for the same subject gives the next set, so that
     * 换一换 (which asks again with the same body) shows other clips.
     */
    private Object radioStation(JsonObject body) {
        String courseId = Db.str(body, "CourseId");
        List<JsonObject> clips = db.where("radioClips", c -> is(c, "CourseId", courseId));
        clips.sort(Comparator.comparingInt(c -> Db.num(c, "OrderNo")));
        String key = Db.str(body, "CustomerId") + "|" + courseId;
        JsonObject cursor = db.find("radioCursor", "Key", key);
        if (cursor == null) {
            cursor = new JsonObject();
            cursor.addProperty("Key", key);
            cursor.addProperty("Next", 0);
            db.insert("radioCursor", cursor);
        }
        int sets = Math.max(1, (clips.size() + RADIO_SET - 1) / RADIO_SET);
        int set = Db.num(cursor, "Next") % sets;
        cursor.addProperty("Next", set + 1);
        JsonArray list = new JsonArray();
        for (JsonObject c : clips.subList(Math.min(clips.size(), set * RADIO_SET), Math.min(clips.size(), (set + 1) * RADIO_SET))) {
            list.add(clip(c));
        }
        JsonObject banner = new JsonObject();
        JsonObject b = db.find("radioBanners", "CourseId", courseId);
        banner.addProperty("BannerTypeName", Db.str(b, "BannerTypeName"));
        banner.addProperty("PictureURL", url(Db.str(b, "PictureURL")));
        JsonObject d = listReply(list);
        d.add("Banner", banner);
        return d;
    }

    private Object radioStationSpecial(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject a : newestFirst(db.where("radioAlbums", a -> is(a, "CourseId", Db.str(body, "CourseId"))))) {
            list.add(album(a));
        }
        return listReply(list);
    }

    private Object radioStationDetails(JsonObject body) {
        String id = Db.str(body, "RadioTopicsId");
        JsonObject a = db.find("radioAlbums", "RadioTopicsId", id);
        List<JsonObject> clips = db.where("radioClips", c -> is(c, "RadioTopicsId", id));
        clips.sort(Comparator.comparingInt(c -> Db.num(c, "OrderNo")));
        JsonArray list = new JsonArray();
        for (JsonObject c : clips) list.add(clip(c));
        JsonObject d = a == null ? msg(0, "专题不存在") : msg(1, "");
        if (a != null) d.add("RadioTopicsFirst", album(a));
        d.add("RadioAudioList", list);
        d.addProperty("count", list.size());
        return d;
    }

    private JsonObject clip(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("RadioAudioId", Db.str(c, "RadioAudioId"));
        o.addProperty("RadioAudioName", Db.str(c, "RadioAudioName"));
        o.addProperty("RadioAudioURL", url(Db.str(c, "RadioAudioURL")));
        o.addProperty("RadioTopicsURL", url(Db.str(c, "RadioTopicsURL")));
        o.addProperty("CreatedDateTime", netDate(ms(c)));
        o.addProperty("UserTime", Db.num(c, "UserTime"));
        o.addProperty("duration", String.format("%02d:%02d", Db.num(c, "UserTime") / 60, Db.num(c, "UserTime") % 60));
        return o;
    }

    private JsonObject album(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("RadioTopicsId", Db.str(a, "RadioTopicsId"));
        o.addProperty("RadioTopicsName", Db.str(a, "RadioTopicsName"));
        o.addProperty("RadioTopicsURL", url(Db.str(a, "RadioTopicsURL")));
        o.addProperty("CreatedDateTime", netDate(ms(a)));
        return o;
    }

    // ---- live lessons ----

    /** The subject's lessons not yet over (live now, then coming), with the user's booking. status: 1 coming, 3 live. */
    private Object latelyCourse(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject l : lessons(l -> is(l, "CourseId", Db.str(body, "CourseId")) && end(l) > now)) {
            JsonObject o = lesson(l);
            o.addProperty("status", start(l) > now ? 1 : 3);
            o.addProperty("Count", db.where("bookings", b -> is(b, "ProductID", Db.str(l, "ProductID"))).size());
            o.addProperty("Appointments", booking(me, Db.str(l, "ProductID")) != null ? 1 : 0);
            list.add(o);
        }
        return listReply(list);
    }

    /** Books a lesson; booking it again, or a lesson that is over, is refused. */
    private Object signUpLately(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonObject l = db.find("lessons", "ProductID", Db.str(body, "ProductId"));
        if (db.user(me) == null) return msg(0, "请先登录");
        if (l == null) return msg(0, "课程不存在");
        if (end(l) <= System.currentTimeMillis()) return msg(0, "直播已结束，无法预约");
        if (booking(me, Db.str(l, "ProductID")) != null) return msg(0, "您已预约过该课程");
        JsonObject b = new JsonObject();
        b.addProperty("SignUpId", Db.newId());
        b.addProperty("ProductID", Db.str(l, "ProductID"));
        b.addProperty("CustomerId", me);
        b.addProperty("DateCreate", Db.now());
        db.insert("bookings", b);
        return msg(1, "预约成功");
    }

    /**
     * All lessons (ListAll, by start), the user's booked ones not yet over (ListLive), coming (ListNoStart, soonest
     * first) and past (ListBack, latest first), each as per-date groups. status: 1 bookable, 3 booked by the user, 2 over.
     */
    private Object latelyCourseList(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        long now = System.currentTimeMillis();
        List<JsonObject> past = lessons(l -> end(l) <= now);
        past.sort(Comparator.comparingLong(ContentApi::start).reversed());
        JsonObject d = msg(1, "");
        d.add("ListAll", byDate(lessons(l -> true), me, now));
        d.add("ListLive", byDate(lessons(l -> end(l) > now && booking(me, Db.str(l, "ProductID")) != null), me, now));
        d.add("ListNoStart", byDate(lessons(l -> start(l) > now), me, now));
        d.add("ListBack", byDate(past, me, now));
        return d;
    }

    private JsonArray byDate(List<JsonObject> lessons, String me, long now) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject l : lessons) {
            JsonObject o = lesson(l);
            o.addProperty("status", end(l) <= now ? 2 : booking(me, Db.str(l, "ProductID")) != null ? 3 : 1);
            groups.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd").format(new Date(start(l))), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", g.getKey());
            o.add("ListAlls", g.getValue());
            out.add(o);
        }
        return out;
    }

    /** The user's booked lessons of the subject (listLives), by start; status is a label. */
    private Object myAppointment(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String courseId = Db.str(body, "CourseId");
        long now = System.currentTimeMillis();
        JsonArray lives = new JsonArray();
        for (JsonObject l : lessons(l -> (courseId.isEmpty() || is(l, "CourseId", courseId))
                && booking(me, Db.str(l, "ProductID")) != null)) {
            JsonObject b = booking(me, Db.str(l, "ProductID"));
            JsonObject o = lesson(l);
            o.addProperty("status", start(l) > now ? "未开始" : end(l) > now ? "直播中" : "已结束");
            o.addProperty("Picture", url(Db.str(l, "HeadPictureUrl")));
            o.addProperty("LiveUrl", url(Db.str(l, "LiveUrl")));
            o.addProperty("RoomID", Db.str(l, "RoomID"));
            o.addProperty("SignUpState", 1);
            JsonArray count = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("SignUpId", Db.str(b, "SignUpId"));
            c.addProperty("ProductID", Db.str(b, "ProductID"));
            c.addProperty("DateCreate", Db.str(b, "DateCreate"));
            c.addProperty("CustomerId", me);
            count.add(c);
            o.add("count", count);
            lives.add(o);
        }
        JsonObject d = listReply(new JsonArray());
        d.add("listLives", lives);
        return d;
    }

    private List<JsonObject> lessons(Predicate<JsonObject> test) {
        List<JsonObject> rows = db.where("lessons", test);
        rows.sort(Comparator.comparingLong(ContentApi::start));
        return rows;
    }

    private JsonObject lesson(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("ProductID", Db.str(l, "ProductID"));
        o.addProperty("Name", Db.str(l, "Name"));
        o.addProperty("LecturerName", Db.str(l, "LecturerName"));
        o.addProperty("HeadPictureUrl", url(Db.str(l, "HeadPictureUrl")));
        o.addProperty("StartDate", netDate(start(l)));
        o.addProperty("EndDate", netDate(end(l)));
        o.addProperty("PlaybackAddress", url(Db.str(l, "PlaybackAddress")));
        return o;
    }

    private JsonObject booking(String me, String lessonId) {
        for (JsonObject b : db.table("bookings")) {
            if (is(b, "CustomerId", me) && is(b, "ProductID", lessonId)) return b;
        }
        return null;
    }

    private static long start(JsonObject lesson) {
        return lesson.get("StartMs").getAsLong();
    }

    private static long end(JsonObject lesson) {
        return lesson.get("EndMs").getAsLong();
    }

    // ---- bought courses ----

    /**
     * Bought courses: the products of the user's paid orders. ForRecordList (courses had otherwise, which the screen
     * appends) stays empty: nothing here hands out a course but a paid order.
     */
    private Object myCourse(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject order : db.where("orders", o -> is(o, "CustomerId", me) && bool(o, "Paid"))) {
            String id = Db.str(order, "ProductId");
            if (seen.contains(id)) continue;
            seen.add(id);
            JsonObject p = db.find("products", "ProductId", id);
            JsonObject o = new JsonObject();
            o.addProperty("ProductId", id);
            o.addProperty("ProductName", p != null ? Db.str(p, "ProductName") : Db.str(order, "ProductName"));
            list.add(o);
        }
        JsonObject d = listReply(list);
        d.add("ForRecordList", new JsonArray());
        return d;
    }

    /** A course's videos, in order. */
    private Object learningDetails(JsonObject body) {
        List<JsonObject> videos = db.where("courseVideos", v -> is(v, "ProductId", Db.str(body, "ProductId")));
        videos.sort(Comparator.comparingInt(v -> Db.num(v, "OrderNo")));
        JsonArray list = new JsonArray();
        for (JsonObject v : videos) {
            JsonObject o = new JsonObject();
            o.addProperty("VideoTitle", Db.str(v, "VideoTitle"));
            o.addProperty("VideoFile", url(Db.str(v, "VideoFile")));
            list.add(o);
        }
        // The screen starts the first video at once.
        if (!videos.isEmpty()) viewed(Db.str(body, "CustomerId"), Db.str(body, "ProductId"));
        return listReply(list);
    }

    // ---- lecture videos ----

    /** The subject's chapters and their videos; isshow 1 once the user has unlocked the subject's videos. */
    private Object capterVideoList(JsonObject body) {
        String courseId = Db.str(body, "CourseId");
        List<JsonObject> chapters = db.where("lectureChapters", c -> is(c, "CourseId", courseId));
        chapters.sort(Comparator.comparingInt(c -> Db.num(c, "OrderNo")));
        JsonArray capters = new JsonArray(), videos = new JsonArray();
        for (JsonObject c : chapters) {
            JsonObject o = new JsonObject();
            o.addProperty("CapterId", Db.str(c, "CapterId"));
            o.addProperty("CapterName", Db.str(c, "CapterName"));
            capters.add(o);
            List<JsonObject> rows = db.where("lectureVideos", v -> is(v, "CapterId", Db.str(c, "CapterId")));
            rows.sort(Comparator.comparingInt(v -> Db.num(v, "OrderNo")));
            for (JsonObject v : rows) {
                JsonObject vo = new JsonObject();
                vo.addProperty("CapterId", Db.str(v, "CapterId"));
                vo.addProperty("VideoId", Db.str(v, "VideoId"));
                vo.addProperty("VideoTitle", Db.str(v, "VideoTitle"));
                videos.add(vo);
            }
        }
        JsonObject d = videos.size() == 0 ? msg(0, "暂无视频") : msg(1, "");
        d.addProperty("isshow", unlocked(Db.str(body, "CustomerId"), courseId) ? 1 : 0);
        d.add("CapterInfo", capters);
        d.add("VideoList", videos);
        return d;
    }

    /** One lecture video; while its subject is locked for the user, isshow is 0 and no address is given. */
    private Object videoInfo(JsonObject body) {
        JsonObject v = db.find("lectureVideos", "VideoId", Db.str(body, "VideoId"));
        if (v == null) return msg(0, "视频不存在");
        boolean open = unlocked(Db.str(body, "CustomerId"), Db.str(v, "CourseId"));
        JsonObject info = new JsonObject();
        info.addProperty("VideoId", Db.str(v, "VideoId"));
        info.addProperty("CapterId", Db.str(v, "CapterId"));
        info.addProperty("VideoTitle", Db.str(v, "VideoTitle"));
        info.addProperty("VideoUrl", open ? url(Db.str(v, "VideoUrl")) : "");
        if (open) viewed(Db.str(body, "CustomerId"), Db.str(v, "VideoId"));
        JsonObject d = msg(1, "");
        d.addProperty("isshow", open ? 1 : 0);
        d.add("VideoInfo", info);
        return d;
    }

    /** Unlocks the subject's lecture videos for 300 points. */
    private Object exchangeVideo(JsonObject body) {
        String me = Db.str(body, "CustomerId");
        String courseId = Db.str(body, "CourseId");
        if (db.user(me) == null) return msg(0, "请先登录");
        if (db.where("lectureChapters", c -> is(c, "CourseId", courseId)).isEmpty()) return msg(0, "该科目暂无精讲视频");
        if (unlocked(me, courseId)) return msg(0, "已解锁，无需重复兑换");
        if (!db.addPoints(me, -VIDEO_UNLOCK_POINTS, "解锁精讲视频")) {
            return msg(0, "积分不足，当前" + db.points(me) + "积分，解锁需要" + VIDEO_UNLOCK_POINTS + "积分");
        }
        JsonObject u = new JsonObject();
        u.addProperty("CustomerId", me);
        u.addProperty("CourseId", courseId);
        u.addProperty("Date", Db.now());
        db.insert("videoUnlocks", u);
        return msg(1, "兑换成功");
    }

    /** A video handed out to play: the daily task 每日听课送积分 (AccountApi) counts these rows of the day. */
    private void viewed(String me, String what) {
        if (db.user(me) == null) return;
        JsonObject v = new JsonObject();
        v.addProperty("CustomerId", me);
        v.addProperty("VideoId", what);
        v.addProperty("Date", Db.now());
        db.insert("lectureViews", v);
    }

    private boolean unlocked(String me, String courseId) {
        return !db.where("videoUnlocks", u -> is(u, "CustomerId", me) && is(u, "CourseId", courseId)).isEmpty();
    }

    // ---- shared ----

    private List<JsonObject> likes(String type, String id) {
        return db.where("likes", l -> is(l, "TargetType", type) && is(l, "TargetId", id));
    }

    private boolean liked(String me, String type, String id) {
        return !me.isEmpty() && likes(type, id).stream().anyMatch(l -> is(l, "CustomerId", me));
    }

    private JsonObject collection(String me, String type, String id) {
        for (JsonObject c : db.table("collections")) {
            if (!me.isEmpty() && is(c, "CustomerId", me) && is(c, "TargetType", type) && is(c, "TargetId", id)) return c;
        }
        return null;
    }

    private boolean exists(String type, String id) {
        switch (type) {
            case POST: return db.find("posts", POST, id) != null;
            case VIDEO: return db.find("shortVideos", VIDEO, id) != null;
            case ARTICLE: return db.find("writings", ARTICLE, id) != null;
            case "CommentId": return db.find("comments", "CommentId", id) != null;
            default: return db.find("replies", "ReplyItemID", id) != null;
        }
    }

    /** A user's shown name: an app user's nickname, or a seed author's name; "" when there is none. */
    private String userName(String id) {
        JsonObject u = db.user(id);
        return u != null ? Db.str(u, "NickName") : Db.str(db.find("authors", "CustomerId", id), "CreateUserName");
    }

    private String userPhoto(String id) {
        JsonObject u = db.user(id);
        return url(Db.str(u != null ? u : db.find("authors", "CustomerId", id), "UserPhoto"));
    }

    private static JsonObject msg(int code, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("Code", code);
        d.addProperty("Msg", msg);
        return d;
    }

    private static JsonObject listReply(JsonArray list) {
        JsonObject d = msg(1, "");
        d.add("list", list);
        return d;
    }

    private static boolean is(JsonObject row, String field, String value) {
        return row != null && Db.str(row, field).equals(value);
    }

    private static boolean bool(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static long ms(JsonObject row) {
        JsonElement e = row.get("CreatedMs");
        return e == null ? 0 : e.getAsLong();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(ContentApi::ms).reversed());
        return rows;
    }

    /** A stored file name as the URL the app fetches; full URLs (uploads) stay as they are. */
    private static String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : StubServer.fileUrl(name);
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** The service's date form "/Date(ms)/", which the lesson and radio screens unwrap and format. */
    private static String netDate(long ms) {
        return "/Date(" + ms + ")/";
    }

    private static String age(long ms) {
        long minutes = Math.max(1, (System.currentTimeMillis() - ms) / 60_000);
        return minutes < 60 ? minutes + "分钟" : minutes < 1440 ? minutes / 60 + "小时" : minutes / 1440 + "天";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
