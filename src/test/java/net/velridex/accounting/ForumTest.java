/*
 * Robolectric tests of the forum screens against the stub server: the find tab's square and video
 * feeds, posting, post and video details, search, messages, the user's posts and favourites.
 * openFind builds a MainActivity, switches to the find tab and drains the intents started at
 * launch. After that, nextStarted returns only intents started by the test's own taps. page picks
 * a child fragment of FindFragment by type. call POSTs JSON to a named web-service method to act
 * as another client, and addUser and myPost insert rows straight into server.db. Failure cases
 * make the server throw through server.on, or stop it, and then check toasts, dialogs and EventBus
 * registration.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jzvd.Jzvd;

import net.velridex.accounting.adapter.MyPostAdapter;
import net.velridex.accounting.adapter.MyPostAdapters;
import net.velridex.accounting.adapter.NoticeMessageAdapter;
import net.velridex.accounting.fragment.FindFragment;
import net.velridex.accounting.fragment.SquareFragment;
import net.velridex.accounting.fragment.VideoFragment;
import net.velridex.accounting.utils.Loading_View;
import net.velridex.accounting.vo.MyPostVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ForumTest extends AppTest {

    /**
     * Reads the next intent started on the application and removes it from the queue; it returns
     * null when nothing is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads a TextView from a laid-out row of a list; the row must be a current child.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The 发现 tab of a fresh MainActivity. */
    private FindFragment openFind() {
        // Each call builds a new MainActivity and selects rbShopMall, which puts FindFragment
        // under the "findFragment" tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.rbShopMall);
        waitFor("find tab", () -> main.getSupportFragmentManager().findFragmentByTag("findFragment") != null);
        // Drains every queued intent, so a later nextStarted returns only what the test's taps
        // started, and a null result means no tap started anything.
        while (nextStarted() != null) {
            // the permission request MainActivity makes at start
        }
        return (FindFragment) main.getSupportFragmentManager().findFragmentByTag("findFragment");
    }

    /**
     * The unchecked cast follows the isInstance check on the same object.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FindFragment find, Class<T> type) {
        // Returns the first child fragment of the requested type and fails the test when there is
        // none.
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Calls the web service as another client would (another user's doings). */
    private static JsonObject call(String method, String json) throws IOException {
        // The method name is appended to the service path, and the JSON is sent as an
        // application/json POST.
        Request request = new Request.Builder().url("http://learn.example/ws_InsterApp.asmx/" + method)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply's body is JSON with the result under "d", and only that member is
            // returned; the try-with-resources closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("d");
        }
    }

    /**
     * Adds a second account directly to the users table, so calls made with that id have a
     * nickname to show.
     */
    private void addUser(String id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("CustomerId", id);
        user.addProperty("Tel", "13900000009");
        user.addProperty("Pwd", "123456");
        user.addProperty("NickName", name);
        user.addProperty("UserPhoto", "");
        user.addProperty("Points", 0);
        server.db.insert("users", user);
    }

    /**
     * Encodes a 4x4 RGB image as PNG bytes; the test later compares the uploaded file with exactly
     * these bytes.
     */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A picked image as PictureSelector hands it back on Android Q and later (a small image is not compressed). */
    private static LocalMedia picked(File file) {
        // Path, real path and the Android Q path all point at the same file, so whichever one the
        // app reads finds it.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        return media;
    }

    /**
     * Checks that the intent targets PostDetailsActivity, then builds it and waits until
     * tvPostTime is filled, which marks the post as loaded.
     */
    private static PostDetailsActivity openPost(Intent intent) {
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());
        PostDetailsActivity post = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        waitFor("post", () -> post.tvPostTime.getText().length() > 0);
        return post;
    }

    /**
     * Publishes a post with a topic and a picked image, then finds it at the top of the square
     * with the same text, topic and uploaded bytes.
     */
    @Test
    public void publishAPostWithAnImageAndSeeItInTheSquare() throws Exception {
        login(0);
        FindFragment find = openFind();
        // The find tab shows four topics, and the square starts with three posts.
        waitFor("topics", () -> find.rvConversation.getChildCount() == 4);
        SquareFragment square = page(find, SquareFragment.class);
        waitFor("feed", () -> square.rvPost.getChildCount() == 3);

        // ivPost starts SendPostActivity, which is built here from the started intent.
        tap(find.getView().findViewById(R.id.ivPost));
        SendPostActivity send = Robolectric.buildActivity(SendPostActivity.class, nextStarted()).setup().get();
        waitFor("topic chips", () -> send.rvConversation.getChildCount() == 4);
        // Tapping the third topic chip writes "#备考经验#" into the editor, and the appended text
        // follows it.
        tap(send.rvConversation.getChildAt(2));
        send.edtContext.append("三轮复习法分享");
        assertEquals("#备考经验#三轮复习法分享", send.edtContext.getText().toString());

        // The first cell of the image grid starts the picture selector; only the start is checked.
        tap(send.mRecyclerView.getChildAt(0));
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity",
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        byte[] bytes = png();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(file.toPath(), bytes);
        List<LocalMedia> result = new ArrayList<>();
        result.add(picked(file));
        // The selector screen never runs; its result is handed straight to the static listener
        // that PictureSelectionConfig holds.
        PictureSelectionConfig.listener.onResult(result);
        // The grid grows from one cell to two once the picked image is added.
        waitFor("picked image", () -> send.mRecyclerView.getChildCount() == 2);

        tap(send.tvComment);
        // tvComment publishes the post, and the editor finishes once the save succeeds.
        waitFor("published", send::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        waitFor("feed reloaded", () -> square.rvPost.getChildCount() == 4);
        // The reloaded feed has four rows, and the new post is row 0.
        MyPostVO.DBean.ListBean mine = ((MyPostAdapter) square.rvPost.getAdapter()).getData().get(0);
        assertEquals("#备考经验#三轮复习法分享", mine.getInvitationContent());
        assertEquals("备考经验", mine.getTopicTitleName());
        assertEquals(1, mine.getInvitationURL().size());
        String url = mine.getInvitationURL().get(0).getInvitationURL();
        // The part of the URL after the last '/' names the file the stub server stored, and its
        // bytes must equal the PNG.
        assertArrayEquals(bytes, server.db.file(url.substring(url.lastIndexOf('/') + 1)));
        // The feed row's inner image list shows the one uploaded image.
        assertEquals(1, ((RecyclerView) square.rvPost.getChildAt(0).findViewById(R.id.rvPost)).getAdapter().getItemCount());
    }

    /**
     * Text of only spaces counts as empty: a toast refuses it, the editor stays open and the posts
     * table keeps its three seeded rows.
     */
    @Test
    public void anEmptyPostIsRefused() {
        login(0);
        SendPostActivity send = Robolectric.buildActivity(SendPostActivity.class).setup().get();
        send.edtContext.setText("   ");
        tap(send.tvComment);
        waitFor("refusal", () -> "未填写发帖内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertEquals(3, server.db.table("posts").size());
    }

    /**
     * Likes, collects, comments on and replies to a post from its detail screen, then checks that
     * the square shows the like and the collection.
     */
    @Test
    public void likeCollectCommentAndReplyOnAPost() {
        login(0);
        FindFragment find = openFind();
        SquareFragment square = page(find, SquareFragment.class);
        waitFor("feed", () -> square.rvPost.getChildCount() == 3);
        tap(square.rvPost.getChildAt(0).findViewById(R.id.layout));
        // Row 0 of the square opens the detail screen of the first seeded post.
        PostDetailsActivity post = openPost(nextStarted());
        assertEquals("#经济法基础#劳动合同的试用期最长不得超过六个月，大家记住了吗？", post.tvCommentContent.getText().toString());
        waitFor("pinned", () -> square.rvTopping.getChildCount() == 2);
        // Tapping the first pinned row starts a screen with WritingsID "w-top-2"; the intent is
        // read but never built.
        tap(square.rvTopping.getChildAt(0).findViewById(R.id.layoutTop));
        assertEquals("w-top-2", nextStarted().getStringExtra("WritingsID"));

        // The like count changes at once on tap, before any reply arrives, so it is checked
        // without a wait.
        tap(post.findViewById(R.id.layoutFabulous));
        assertEquals("1", post.tvFabulousCount.getText().toString());
        tap(post.findViewById(R.id.layoutCollection));
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // tvComment opens a popup with an edit field; tvCommit sends its text as a comment.
        tap(post.tvComment);
        ((EditText) latestPopup().getContentView().findViewById(R.id.edtContext)).setText("记住了，谢谢");
        click(latestPopup(), R.id.tvCommit);
        waitFor("comment shown", () -> post.rvComment.getChildCount() == 1);
        assertEquals("记住了，谢谢", text(post.rvComment, 0, R.id.tvCommentContent));
        // tvPostCount follows the number of comments, one here.
        assertEquals("1", post.tvPostCount.getText().toString());

        // Tapping a comment's text opens the same popup, and its commit stores a reply to that
        // comment.
        tap(post.rvComment.getChildAt(0).findViewById(R.id.tvCommentContent));
        ((EditText) latestPopup().getContentView().findViewById(R.id.edtContext)).setText("不客气");
        click(latestPopup(), R.id.tvCommit);
        // Replies show in a nested list inside the comment row, so the wait first needs the
        // comment row to exist.
        waitFor("reply shown", () -> {
            RecyclerView replies = post.rvComment.getChildCount() == 1
                    ? post.rvComment.getChildAt(0).findViewById(R.id.rvComment) : null;
            return replies != null && replies.getChildCount() == 1;
        });
        RecyclerView replies = post.rvComment.getChildAt(0).findViewById(R.id.rvComment);
        assertEquals("不客气", text(replies, 0, R.id.tvComment));

        // The square reloads after these actions, and its row 0 shows the like count and the
        // collected label.
        waitFor("feed reloaded", () -> "1".equals(text(square.rvPost, 0, R.id.tvFabulousCount))
                && "已收藏".equals(text(square.rvPost, 0, R.id.tvCollection)));
    }

    /**
     * A like adds to likes from other users and is counted once per user; a second tap takes it
     * back.
     */
    @Test
    public void aLikeAddsToOthersLikesAndCountsOnce() throws Exception {
        login(0);
        addUser("user-2", "小李");
        // user-2 likes p-3 first, so the post opens with one like.
        call("SaveLikes", "{\"InvitationID\":\"p-3\",\"CustomerId\":\"user-2\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("InvitationID", "p-3").putExtra("ReplyCommId", "seed-author-1");
        PostDetailsActivity first = openPost(open);
        assertEquals("1", first.tvFabulousCount.getText().toString());
        // The count goes from 1 to 2 at once on tap.
        tap(first.findViewById(R.id.layoutFabulous));
        assertEquals("2", first.tvFabulousCount.getText().toString());
        // Two rows in likes, user-2's and this user's, mean the like was stored.
        waitFor("liked", () -> server.db.table("likes").size() == 2);

        // Opened again, the post shows my like, and a tap takes it back.
        PostDetailsActivity again = openPost(open);
        assertEquals("2", again.tvFabulousCount.getText().toString());
        assertEquals("已点赞", again.tvZan.getText().toString());
        tap(again.findViewById(R.id.layoutFabulous));
        assertEquals("1", again.tvFabulousCount.getText().toString());
        // Tapping a liked post removes this user's row, leaving only user-2's like.
        waitFor("unliked", () -> server.db.table("likes").size() == 1);
        // A third fresh open reads the count from the server, which is back to 1.
        assertEquals("1", openPost(open).tvFabulousCount.getText().toString());
    }

    /**
     * Opens a video from the video feed, then likes, collects and comments on it, and checks that
     * the feed reflects this. Ends by posting a comment event after the screen is destroyed.
     */
    @Test
    public void videoFeedOpensAVideoToLikeCollectAndComment() {
        login(0);
        FindFragment find = openFind();
        VideoFragment videos = page(find, VideoFragment.class);
        waitFor("video feed", () -> videos.rvVideoPost.getAdapter() != null && videos.rvVideoPost.getChildCount() > 0);
        // The feed holds two videos, and row 0 is v-2, the one titled "诉讼时效口诀".
        assertEquals(2, videos.rvVideoPost.getAdapter().getItemCount());
        assertEquals("诉讼时效口诀", text(videos.rvVideoPost, 0, R.id.tvVideoPostText));
        tap(videos.rvVideoPost.getChildAt(0));
        Intent intent = nextStarted();
        assertEquals("v-2", intent.getStringExtra("ShortVideoId"));
        // The controller is kept so that the screen can be destroyed at the end.
        ActivityController<PostVideoDetailsActivity> screen = Robolectric.buildActivity(PostVideoDetailsActivity.class, intent).setup();
        PostVideoDetailsActivity video = screen.get();
        waitFor("video", () -> video.tvCommentContent.getText().toString().equals("诉讼时效口诀"));

        tap(video.findViewById(R.id.layoutFabulous));
        assertEquals("1", video.tvFabulousCount.getText().toString());
        tap(video.findViewById(R.id.layoutCollection));
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(video.tvComment);
        ((EditText) latestPopup().getContentView().findViewById(R.id.edtContext)).setText("口诀好记");
        click(latestPopup(), R.id.tvCommit);
        waitFor("comment shown", () -> video.rvVideoComment.getChildCount() == 1);
        assertEquals("口诀好记", text(video.rvVideoComment, 0, R.id.tvCommentContent));
        // The feed's row 0 picks up the like and the collection after it reloads.
        waitFor("feed reloaded", () -> "1".equals(text(videos.rvVideoPost, 0, R.id.tvFabulousCount))
                && "已收藏".equals(text(videos.rvVideoPost, 0, R.id.tvCollection)));

        // Once the screen is gone, a comment sent elsewhere (CommentPopup's event 1000) no longer reaches it.
        screen.destroy();
        // Event 1000 is posted after destroy. No assertion follows: the test passes if posting and
        // the pending replies finish without an exception.
        EventBus.getDefault().post(new StringEvent(1000, ""));
        waitForReplies();
    }

    /**
     * Only one video view plays at a time. When the second feed row scrolls in, the first row's
     * player stays current, and the favourites list behaves the same way.
     */
    @Test
    public void onlyTheFirstVideoRowStartsPlaying() throws Exception {
        login(0);
        // Collects v-1 and v-2 through the service first, so the favourites screen has two videos.
        for (String v : new String[]{"v-1", "v-2"}) call("GetCollection", "{\"CustomerId\":\"" + USER + "\",\"ShortVideoID\":\"" + v + "\"}");
        FindFragment find = openFind();
        VideoFragment videos = page(find, VideoFragment.class);
        RecyclerView feed = videos.rvVideoPost;
        waitFor("video feed", () -> feed.getChildCount() > 0);
        // Scrolls by row 0's bottom minus half the list height, which leaves row 0's bottom at the
        // middle and brings row 1 into view below it.
        feed.scrollBy(0, feed.getChildAt(0).getBottom() - feed.getHeight() / 2);   // the second row comes in under the first
        waitFor("second row", () -> feed.getChildCount() == 2);
        // Jzvd.CURRENT_JZVD is the player of row 0, so row 1 did not take over.
        assertSame(feed.getChildAt(0).findViewById(R.id.jsFineVideo), Jzvd.CURRENT_JZVD);
        tap(find.getView().findViewById(R.id.layoutCollection));
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, nextStarted()).setup().get();
        waitFor("favourite videos", () -> favourites.rvVideo.getChildCount() == 2);
        // In the favourites list the player of the first video row is the current one as well.
        assertSame(favourites.rvVideo.getChildAt(0).findViewById(R.id.jsFineVideo), Jzvd.CURRENT_JZVD);
    }

    /**
     * Covers a failing feed, a re-shown video page, a view rebuilt by detach and attach, and a
     * destroyed activity, checking the loading dialog, scroll listeners and EventBus registration
     * along the way.
     */
    @Test
    public void aFailedFeedANewViewAndRepliesAfterTheScreenLeaveThePagesSound() throws Exception {
        login(0);
        // Every GetUserPost request now throws, so the square's feed load fails.
        server.on("GetUserPost", body -> {
            throw new IllegalStateException("feed down");
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.rbShopMall);
        FragmentManager fm = main.getSupportFragmentManager();
        waitFor("find tab", () -> fm.findFragmentByTag("findFragment") != null);
        FindFragment find = (FindFragment) fm.findFragmentByTag("findFragment");
        SquareFragment square = page(find, SquareFragment.class);
        VideoFragment videos = page(find, VideoFragment.class);
        waitForReplies();
        // The latest dialog must be the Loading_View, and it must be hidden even though the feed
        // failed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof Loading_View);
        assertFalse(loading.isShowing());

        // Showing the video page and a reload (a post deleted) keep one scroll listener: autoplay runs once.
        find.viewPager.setCurrentItem(1);
        // Event 200 makes the feed reload, the case of a deleted post.
        EventBus.getDefault().post(new StringEvent(200, ""));
        waitForReplies();
        // Reads RecyclerView's private mScrollListeners list by reflection; exactly one listener
        // means autoplay is not attached twice.
        Field scroll = RecyclerView.class.getDeclaredField("mScrollListeners");
        scroll.setAccessible(true);
        assertEquals(1, ((List<?>) scroll.get(videos.rvVideoPost)).size());
        // A pager marks its current page visible before that page's view exists.
        new VideoFragment().setUserVisibleHint(true);

        // Detaching and attaching FindFragment rebuilds its view, so its pages go through view
        // creation again.
        fm.beginTransaction().detach(find).commitNow();
        fm.beginTransaction().attach(find).commitNow();
        controller.destroy();
        waitForReplies();
        // After destroy, neither the square page nor the video page is still registered on
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(square));
        assertFalse(EventBus.getDefault().isRegistered(videos));
    }

    /**
     * Searches with the IME search action, gets one hit and opens it as a post.
     */
    @Test
    public void searchFindsAPostAndOpensIt() {
        login(0);
        FindFragment find = openFind();
        tap(find.editText);
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class, nextStarted()).setup().get();
        search.editText.setText("试用期");
        // The editor action with IME_ACTION_SEARCH is what starts the search.
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("hits", () -> search.rvSearList.getChildCount() == 1);
        assertEquals("#经济法基础#劳动合同的试用期最长不得超过六个月，大家记住了吗？", text(search.rvSearList, 0, R.id.tvSearch));
        tap(search.rvSearList.getChildAt(0));
        // The result row starts the screen from the search activity, so the intent is read from
        // that activity's shadow.
        PostDetailsActivity post = openPost(shadowOf(search).getNextStartedActivity());
        assertEquals("#经济法基础#劳动合同的试用期最长不得超过六个月，大家记住了吗？", post.tvCommentContent.getText().toString());
    }

    /**
     * With no login, a search that matches nothing hides the list and shows the no-result message.
     */
    @Test
    public void aSearchWithoutHitsSaysSo() {
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class).setup().get();
        search.editText.setText(" 期末 ");
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no hits", () -> search.layoutNo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.rvSearList.getVisibility());
        // The spaces around the query are gone from the message, so the term is trimmed before it
        // is shown.
        assertEquals("没有找到与【期末】相关的内容，换个", search.tvNoMessage.getText().toString());
    }

    /**
     * Another user's like and comment on this user's post show up as notices. The comment can be
     * answered from the interaction list, and a row reused for a like opens no reply popup.
     */
    @Test
    public void othersLikesAndCommentsOnMyPostAreMessagesIAnswer() throws Exception {
        login(0);
        addUser("user-2", "小李");
        // Creates a post for USER through the service and keeps the InvitationID it returns.
        String id = call("Savenvitation", "{\"CustomerId\":\"" + USER + "\",\"InvitationContent\":\"求一份复习计划\","
                + "\"InvitationURL\":\"\",\"ReplyCommId\":\"\",\"TopicTitleName\":\"\"}").get("InvitationID").getAsString();
        call("SaveLikes", "{\"InvitationID\":\"" + id + "\",\"CustomerId\":\"user-2\"}");
        call("SaveCommentPost", "{\"InvitationID\":\"" + id + "\",\"CustomerId\":\"user-2\",\"Content\":\"我这有一份\"}");

        FindFragment find = openFind();
        tap(find.getView().findViewById(R.id.ivMessage));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        // The notice list has four rows; row 0 is the comment notice and row 1 the like notice.
        waitFor("notices", () -> messages.recyclerView.getChildCount() == 4);
        assertEquals("小李评论了你的帖子", text(messages.recyclerView, 0, R.id.tvMessageName));
        assertEquals("小李赞了你的帖子", text(messages.recyclerView, 1, R.id.tvMessageName));

        tap(messages.radioInteraction);
        // The interaction tab lists two rows: the like, then the comment, whose tvLookState reads
        // "回复".
        waitFor("interactions", () -> messages.rvNotice.getChildCount() == 2);
        assertEquals("赞了你的帖子", text(messages.rvNotice, 0, R.id.tvSate));
        assertEquals("我这有一份", text(messages.rvNotice, 1, R.id.tvSate));
        assertEquals("回复", text(messages.rvNotice, 1, R.id.tvLookState));
        NoticeMessageAdapter notices = (NoticeMessageAdapter) messages.rvNotice.getAdapter();
        // Binds one new holder to row 1, the comment, and then to row 0, the like, as RecyclerView
        // does when it reuses a row.
        BaseViewHolder reused = notices.createViewHolder(messages.rvNotice, 0);
        notices.onBindViewHolder(reused, 1);
        notices.onBindViewHolder(reused, 0);
        PopupWindow before = latestPopup();
        tap(reused.getView(R.id.tvLookState));
        // The reused holder's tap must leave the latest popup unchanged.
        assertSame("a row reused for a like opens no reply", before, latestPopup());
        // The live comment row opens the reply popup, and its commit stores a comment.
        tap(messages.rvNotice.getChildAt(1).findViewById(R.id.tvLookState));
        ((EditText) latestPopup().getContentView().findViewById(R.id.edtContext)).setText("太感谢了");
        click(latestPopup(), R.id.tvCommit);
        waitFor("answered", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored reply is found by its text in the CommentConte column; it belongs to the same
        // post and is addressed to user-2.
        JsonObject answer = server.db.find("comments", "CommentConte", "太感谢了");
        assertEquals(id, answer.get("InvitationID").getAsString());
        assertEquals("user-2", answer.get("ToCustomerID").getAsString());
    }

    /**
     * Deletes a post from MyPostActivity, reached from the mine tab. The post leaves the server
     * and the square reloads without it.
     */
    @Test
    public void deleteAPostFromMyPosts() throws Exception {
        login(0);
        // Adds this user's post through the service, with an empty TopicTitleName, so the square
        // has four posts.
        call("Savenvitation", "{\"CustomerId\":\"" + USER + "\",\"InvitationContent\":\"#每日打卡#第二章完成\","
                + "\"InvitationURL\":\"\",\"ReplyCommId\":\"\",\"TopicTitleName\":\"\"}");
        SquareFragment square = page(openFind(), SquareFragment.class);
        waitFor("feed", () -> square.rvPost.getAdapter() != null && square.rvPost.getAdapter().getItemCount() == 4);
        MainActivity main = (MainActivity) square.getActivity();
        tap(main.rbMine);
        waitFor("mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        tap(main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView().findViewById(R.id.layoutPost));
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class, nextStarted()).setup().get();
        waitFor("my posts", () -> mine.rvPost.getChildCount() == 1);
        // tvTitle shows "每日打卡" although TopicTitleName was empty, so the title is taken from the
        // #...# part of the content.
        assertEquals("每日打卡", text(mine.rvPost, 0, R.id.tvTitle));
        tap(mine.rvPost.getChildAt(0).findViewById(R.id.ivDel));
        waitFor("deleted", () -> mine.rvPost.getAdapter().getItemCount() == 0);
        // The posts table is back to its three seeded rows.
        assertEquals(3, server.db.table("posts").size());
        waitFor("square reloaded", () -> square.rvPost.getAdapter().getItemCount() == 3);
    }

    /**
     * Rebinds one holder to different rows of MyPostAdapters. Each bind must show only its own
     * post's delete button, images and title, with nothing left from the row bound before.
     */
    @Test
    public void aReusedMyPostRowShowsItsOwnPost() {
        login(0);
        // Three posts made 3, 2 and 1 minutes ago. The asserts expect newest first: row 0 is the
        // removed one, row 1 has an image and row 2 has none.
        myPost(3, "每日打卡", false);
        myPost(2, "备考经验", false, "content-post-1.png");
        myPost(1, "经济法基础", true);
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        waitFor("my posts", () -> mine.rvPost.getAdapter() != null && mine.rvPost.getAdapter().getItemCount() == 3);
        MyPostAdapters posts = (MyPostAdapters) mine.rvPost.getAdapter();
        BaseViewHolder row = posts.createViewHolder(mine.rvPost, 0);
        posts.onBindViewHolder(row, 0);
        posts.onBindViewHolder(row, 1);
        // Row 1 belongs to this user and has an image, so both its delete button and its image
        // list are visible.
        assertEquals(View.VISIBLE, row.getView(R.id.ivDel).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.rvPostItem).getVisibility());
        posts.onBindViewHolder(row, 2);
        // Row 2 has no images, so the image list must have no adapter rather than row 1's.
        assertNull("no images of the post before", ((RecyclerView) row.getView(R.id.rvPostItem)).getAdapter());
        posts.onBindViewHolder(row, 0);
        // Row 0, the removed post, shows an empty title after other rows were bound to the same
        // holder.
        assertEquals("", ((TextView) row.getView(R.id.tvTitle)).getText().toString());
    }

    /** One of the user's posts, made minutesAgo, removed by an administrator or not. */
    private void myPost(int minutesAgo, String topic, boolean removed, String... images) {
        JsonObject p = new JsonObject();
        p.addProperty("InvitationID", "mine-" + minutesAgo);
        p.addProperty("CustomerID", USER);
        p.addProperty("TopicTitleName", topic);
        p.addProperty("InvitationContent", "#" + topic + "#");
        p.addProperty("IsDel", removed);
        // The 60_000L literal makes the product a long: 3 minutes gives 180000 ms before now.
        p.addProperty("CreatedMs", System.currentTimeMillis() - minutesAgo * 60_000L);
        JsonArray urls = new JsonArray();
        for (String image : images) urls.add(image);
        p.add("InvitationURL", urls);
        server.db.insert("posts", p);
    }

    /**
     * Collects a post from the square and finds it in favourites, then removes it from there. A
     * liked favourite video opens liked, and the like can be taken back.
     */
    @Test
    public void favouritesListAPostAndUncollectingRemovesIt() throws Exception {
        login(0);
        // A collected video is added first, so favourites also has one video row.
        call("GetCollection", "{\"CustomerId\":\"" + USER + "\",\"ShortVideoID\":\"v-1\"}");
        FindFragment find = openFind();
        SquareFragment square = page(find, SquareFragment.class);
        waitFor("feed", () -> square.rvPost.getChildCount() == 3);
        // Collects the third post of the square; its row shows "已收藏" right after the success
        // toast.
        tap(square.rvPost.getChildAt(2).findViewById(R.id.layoutCollection));
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(square.rvPost, 2, R.id.tvCollection));
        tap(find.getView().findViewById(R.id.layoutCollection));
        // The intent is kept so that CollectionActivity can be built again from it after each
        // change.
        Intent open = nextStarted();
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        waitFor("favourites", () -> favourites.rvCollectRecords.getChildCount() == 1);
        assertEquals(1, favourites.rvVideo.getAdapter().getItemCount());
        assertEquals("#备考经验#每天做三十道题，坚持一个月，正确率明显提高了。",
                ((TextView) favourites.rvCollectRecords.getChildAt(0).findViewById(R.id.tvPostText)).getText().toString());

        // The post opened from favourites already shows as collected, and a tap uncollects it.
        tap(favourites.rvCollectRecords.getChildAt(0).findViewById(R.id.layout));
        PostDetailsActivity post = openPost(shadowOf(favourites).getNextStartedActivity());
        assertEquals("已收藏", post.tvCollection.getText().toString());
        tap(post.findViewById(R.id.layoutCollection));
        waitFor("uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // A rebuilt favourites screen lists no posts once its video adapter is set.
        CollectionActivity again = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        waitFor("favourites again", () -> again.rvVideo.getAdapter() != null);
        assertEquals(0, again.rvCollectRecords.getAdapter().getItemCount());

        // A favourite video I liked opens liked, with its like count, and a tap takes the like back.
        call("SaveLikes", "{\"ShortVideoID\":\"v-1\",\"CustomerId\":\"" + USER + "\"}");
        CollectionActivity third = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        waitFor("favourite video", () -> third.rvVideo.getChildCount() == 1);
        tap(third.rvVideo.getChildAt(0));
        PostVideoDetailsActivity video = Robolectric.buildActivity(PostVideoDetailsActivity.class,
                shadowOf(third).getNextStartedActivity()).setup().get();
        waitFor("video", () -> video.tvPostTime.length() > 0);
        // With this user's like stored, the video opens with a count of 1 and the liked label.
        assertEquals("1", video.tvFabulousCount.getText().toString());
        assertEquals("已点赞", video.tvZan.getText().toString());
        tap(video.findViewById(R.id.layoutFabulous));
        assertEquals("0", video.tvFabulousCount.getText().toString());
        // A tap drops the count to 0 and removes the only row in likes.
        waitFor("unliked", () -> server.db.table("likes").isEmpty());
    }

    /**
     * With the server stopped, every like and collect tap on the post screen and the video screen
     * shows exactly one toast.
     */
    @Test
    public void aFailedLikeOrCollectIsTold() {
        login(0);
        PostDetailsActivity post = openPost(new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("InvitationID", "p-1").putExtra("ReplyCommId", "seed-author-1"));
        // The video screen is built from extras alone, including FabulousCount and Count, and is
        // waited on until tvPostTime is filled.
        PostVideoDetailsActivity video = Robolectric.buildActivity(PostVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostVideoDetailsActivity.class).putExtra("ShortVideoId", "v-1")
                        .putExtra("ReplyCommId", "seed-author-1").putExtra("FabulousCount", "0").putExtra("Count", "1")).setup().get();
        waitFor("video", () -> video.tvPostTime.length() > 0);
        server.stop();
        // Clears the toast record so that the count starts from zero after the server stops.
        ShadowToast.reset();
        int told = 0;
        for (android.app.Activity screen : new android.app.Activity[]{post, video}) {
            // Like, like, collect, collect on each screen: 8 taps, each of which must raise the
            // toast count by exactly one.
            for (int id : new int[]{R.id.layoutFabulous, R.id.layoutFabulous, R.id.layoutCollection, R.id.layoutCollection}) {
                tap(screen.findViewById(id));
                // now is a final copy of the running count for the lambda, and it is the exact
                // total expected after this tap.
                int now = ++told;
                waitFor("failure " + now + " told", () -> ShadowToast.shownToastCount() == now);
            }
        }
    }

    /**
     * A publish that fails on the server, or fails outright, closes the loading dialog and shows a
     * toast. The editor stays open, and destroying it unregisters it from EventBus.
     */
    @Test
    public void aFailedPublishIsToldAndTheClosedEditorLeavesEventBus() {
        login(0);
        ActivityController<SendPostActivity> screen = Robolectric.buildActivity(SendPostActivity.class).setup();
        SendPostActivity send = screen.get();
        send.edtContext.setText("复习");
        // Savenvitation now throws, so the stub server answers with status 500, and the toast
        // carries that code.
        server.on("Savenvitation", body -> {
            throw new IllegalStateException("down");
        });
        tap(send.tvComment);
        waitFor("save failed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("request failed, response code is 500", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request fails without a response; exactly one toast
        // follows, and the editor does not finish.
        server.stop();
        ShadowToast.reset();
        tap(send.tvComment);
        waitFor("upload failed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(send.isFinishing());

        screen.destroy();
        // The destroyed editor is no longer registered on EventBus.
        assertFalse(EventBus.getDefault().isRegistered(send));
    }

    /**
     * Without a login, the post, message and favourites shortcuts each show "请先登录", and none
     * starts a screen.
     */
    @Test
    public void loggedOutTheForumShortcutsAskToLogIn() {
        FindFragment find = openFind();
        for (int id : new int[]{R.id.ivPost, R.id.ivMessage, R.id.layoutCollection}) {
            tap(find.getView().findViewById(id));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        // openFind drained the launch intents, so null here means none of the three taps started
        // anything.
        assertNull(nextStarted());
    }

    /**
     * Without a login, both replying to a comment and commenting on the post start
     * LoginOtherActivity.
     */
    @Test
    public void loggedOutACommentOnAPostLeadsToLogin() {
        PostDetailsActivity post = openPost(new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("InvitationID", "p-1").putExtra("ReplyCommId", "seed-author-1"));
        // The first seeded post has one comment, whose text is tapped to reply.
        waitFor("comments", () -> post.rvComment.getChildCount() == 1);
        tap(post.rvComment.getChildAt(0).findViewById(R.id.tvCommentContent));
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        tap(post.tvComment);
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }
}
