/*
 * Exercises remarking on a web link under Robolectric, with ApiServer standing in for the backend
 * and a loopback HttpServer serving the pages whose titles and images the comment screen fetches.
 * setUp starts both servers and stores user 5 with its token in MySharedPreferences before any
 * screen is built, and tearDown stops them. Screens are built directly or from the intent the
 * previous screen started, and picker screens are answered with receiveResult. Background results
 * are awaited with waitFor, which pumps the main looper, and outcomes are checked both on screen
 * and in the stub's store tables.
 */
package com.fenrirex.tanma.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AddLinkActivity;
import com.fenrirex.tanma.activity.CommentActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.MyRemarkActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A remark on a link, from the link screen to the remark's details and "my remarks". */
@RunWith(RobolectricTestRunner.class)
public class RemarkOnLinkTest {
    private ApiServer api;
    private HttpServer page;
    private final Context ctx = ApplicationProvider.getApplicationContext();
    /**
     * Set by host() so a test can read which activity redirectTo started from it.
     */
    private android.app.Activity host;

    /** The screen a redirect starts from. */
    private android.app.Activity host() {
        // A bare Activity is the starting point for redirectTo; the intent it starts is read off
        // its shadow and used to build the details screen.
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }

    @Before
    public void setUp() throws Exception {
        com.fenrirex.tanma.account.Ui.resetHost();
        api = ApiServer.start();
        MySharedPreferences.setUserId("5", ctx);
        MySharedPreferences.setUserToken("token5", ctx);
        // the page being remarked on, served on loopback
        page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            // The title 一篇好文 is what the comment screen must show and the published remark must
            // carry; the header's charset matches the UTF-8 bytes sent.
            byte[] b = "<html><head><title>一篇好文</title></head><body><p>正文</p></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The length sent is the byte count, not the character count, since each Chinese
            // character takes several UTF-8 bytes.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        page.start();
    }

    @After
    public void tearDown() {
        // Delay 0 closes the page server at once, before the stub backend is stopped.
        page.stop(0);
        api.stop();
    }

    /**
     * Polls at most 200 rounds of main-looper idle plus a 25 ms sleep, about five seconds, and
     * never fails by itself, so callers assert afterwards. The final idle runs work posted by a
     * result that arrived during the last round.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remarkOnALinkIsPublishedToTheServerAndListedAsMine() throws Exception {
        // /article is served by the "/" context, so the fetched title is 一篇好文.
        String link = "http://127.0.0.1:" + page.getAddress().getPort() + "/article";
        AddLinkActivity addLink = Robolectric.buildActivity(AddLinkActivity.class).setup().get();
        // harmless mistake: no link typed -> nothing opens
        ((EditText) addLink.findViewById(R.id.etAddRemark)).setText("");
        // An empty field must start nothing and show the 请输入链接地址 (enter the link address) toast.
        addLink.findViewById(R.id.btAddRemark).performClick();
        assertNull(shadowOf(addLink).getNextStartedActivity());
        assertEquals("请输入链接地址", ShadowToast.getTextOfLatestToast());

        ((EditText) addLink.findViewById(R.id.etAddRemark)).setText(link);
        shadowOf(Looper.getMainLooper()).idle();
        addLink.findViewById(R.id.btAddRemark).performClick();
        // The started intent is reused to build CommentActivity, so the link it carries is exactly
        // what AddLinkActivity passed.
        Intent next = shadowOf(addLink).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());

        // the remark picture was uploaded in an earlier visit (kept as a draft)
        uploadedPictureDraft("http://img.example/remark.jpg");

        // The draft is written before this screen is built, so it already exists when the screen
        // starts.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        TextView title = comment.findViewById(R.id.tvLinkTitle);
        // The title appears only after the screen has fetched the loopback page, hence the wait.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("一篇好文", title.getText().toString());

        // the group is picked on the group list screen
        comment.findViewById(R.id.rlSelectShareGroup).performClick();
        Intent groups = shadowOf(comment).getNextStartedActivity();
        assertEquals(GroupShareShowListActivity.class.getName(), groups.getComponent().getClassName());
        Intent picked = new Intent().putExtra("myLinkSelectGroupId", "g-remark").putExtra("myLinkSelectGroupName", "点评群");
        // receiveResult plays the group list's answer: RESULT_OK with the group id and name under
        // the extras the comment screen reads.
        shadowOf(comment).receiveResult(groups, Activity.RESULT_OK, picked);
        ((EditText) comment.findViewById(R.id.etLinkCommentContent)).setText("值得一看");
        shadowOf(Looper.getMainLooper()).idle();
        comment.findViewById(R.id.btIssueRemark).performClick();
        List<Map<String, Object>> remarks = api.store.table("remarks");
        // Publishing runs in the background; once the stub holds a remark, exactly one must exist,
        // carrying the typed text, the fetched title and the picked group id.
        waitFor(() -> !remarks.isEmpty());
        assertEquals(1, remarks.size());
        assertEquals("值得一看", remarks.get(0).get("remark"));
        assertEquals("一篇好文", remarks.get(0).get("title"));
        assertEquals("g-remark", remarks.get(0).get("group_id"));

        MyRemarkActivity mine = Robolectric.buildActivity(MyRemarkActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyRemark);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // More than one item means the remark is listed beside the footer.
        assertEquals(2, list.getAdapter().getItemCount());   // the remark and the footer
    }

    @Test
    public void leavingBeforeASlowPageArrivesDoesNotCrash() throws Exception {
        // The latch holds the /slow handler until the screen is destroyed, or for at most five
        // seconds, so the page's answer arrives after the activity is gone.
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        page.createContext("/slow", ex -> {
            try {
                left.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] b = "<html><head><title>迟到</title></head></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        org.robolectric.android.controller.ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class,
                new Intent(ctx, CommentActivity.class).putExtra("link", "http://127.0.0.1:" + page.getAddress().getPort() + "/slow")).setup();
        TextView title = c.get().findViewById(R.id.tvLinkTitle);
        c.pause().stop().destroy();
        // Releasing the latch only after destroy fixes the order: screen gone first, page answer
        // second.
        left.countDown();
        waitFor(() -> title.getText().length() > 0);   // the page arrives after the screen is gone
        // The destroyed screen's title view still receives 迟到, and the test passes only if that
        // happens without a crash.
        assertEquals("迟到", title.getText().toString());
    }

    @Test
    public void agreeingOnRemarkDetailsCountsOnceOnTheServer() throws Exception {
        // The remark is created straight through the stub's endpoint with OkHttp as user 9, not
        // the logged-in user 5, and its id comes from data.remark_id in the JSON reply.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(api.baseUrl() + "/remark/addRemark")
                .post(new okhttp3.FormBody.Builder().add("user_id", "9").add("remark", "说得好").add("url", "http://a.example")
                        .add("title", "标题").add("group_id", "").build()).build()).execute();
        String id = new org.json.JSONObject(r.body().string()).getJSONObject("data").getString("remark_id");

        // harmless mistake: no remark id -> nothing is asked of the server, nothing shown
        RemarkDetailsActivity none = Robolectric.buildActivity(RemarkDetailsActivity.class,
                new Intent(ctx, RemarkDetailsActivity.class)).setup().get();
        // A condition that never holds makes waitFor run all 200 rounds, giving any stray request
        // time to land before the content is checked to be still empty.
        waitFor(() -> false);
        assertEquals("", ((TextView) none.findViewById(R.id.tvRemarkDetailContent)).getText().toString());

        // The intent redirectTo starts from host, with this remark id, is what builds the details
        // screen below.
        RemarkDetailsActivity.redirectTo(host(), id, "", "HomeFragment");
        Intent intent = shadowOf(host).getNextStartedActivity();
        RemarkDetailsActivity details = Robolectric.buildActivity(RemarkDetailsActivity.class, intent).setup().get();
        TextView content = details.findViewById(R.id.tvRemarkDetailContent);
        waitFor(() -> "说得好".contentEquals(content.getText()));
        assertEquals("说得好", content.getText().toString());

        // One tap on the agree area must show 1 on screen and leave agree_num at 1 in the stub.
        details.findViewById(R.id.llRemarkDetailGood).performClick();
        TextView good = details.findViewById(R.id.tvRemarkDetailGood);
        waitFor(() -> "1".contentEquals(good.getText()));
        assertEquals("1", good.getText().toString());
        assertEquals(1L, ((Number) api.store.find("remarks", "remark_id", id).get("agree_num")).longValue());
    }

    @Test
    public void voteRefusedByTheServerClosesTheLoadingDialog() throws Exception {
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(api.baseUrl() + "/remark/addRemark")
                .post(new okhttp3.FormBody.Builder().add("user_id", "9").add("remark", "说得好").add("url", "http://a.example")
                        .add("title", "标题").add("group_id", "").build()).build()).execute();
        String id = new org.json.JSONObject(r.body().string()).getJSONObject("data").getString("remark_id");
        // A handler that throws makes the stub fail every agree request.
        api.route("/remark/remarkAgree", q -> {
            throw new IllegalStateException("database down");
        });
        RemarkDetailsActivity.redirectTo(host(), id, "", "HomeFragment");
        RemarkDetailsActivity details = Robolectric.buildActivity(RemarkDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView content = details.findViewById(R.id.tvRemarkDetailContent);
        waitFor(() -> "说得好".contentEquals(content.getText()));

        details.findViewById(R.id.llRemarkDetailGood).performClick();
        // The idle lets the loading dialog appear; the wait then needs the LoadDialog fragment
        // gone again, and the label must keep its 有用 text instead of a count.
        shadowOf(Looper.getMainLooper()).idle();   // the dialog is up
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("LoadDialog") == null);
        assertNull(details.getSupportFragmentManager().findFragmentByTag("LoadDialog"));
        assertEquals("有用", ((TextView) details.findViewById(R.id.tvRemarkDetailGood)).getText().toString());
    }

    /** The draft's picture URL that an earlier upload left, as setFile stores it. */
    private static void uploadedPictureDraft(String url) {
        AskRecordBean draft = new AskRecordBean();
        draft.setOperationType("set");
        draft.setDaoKey("remarkUpLoadImageStr");
        draft.setDaoStringValue(url);
        AskDaoUtils.daoOperation(draft);
    }

    /** Picks the remark's group, types its text and taps publish. */
    private static void pickGroupWriteAndPublish(CommentActivity comment) {
        // The group list's intent is answered at once with g-remark, text is typed and publish
        // tapped; callers wait for the outcome themselves.
        comment.findViewById(R.id.rlSelectShareGroup).performClick();
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("myLinkSelectGroupId", "g-remark").putExtra("myLinkSelectGroupName", "点评群"));
        ((EditText) comment.findViewById(R.id.etLinkCommentContent)).setText("值得一看");
        shadowOf(Looper.getMainLooper()).idle();
        comment.findViewById(R.id.btIssueRemark).performClick();
    }

    @Test
    public void aPublishAnswerTheAppCannotReadClosesTheDialogWithAMessage() throws Exception {
        uploadedPictureDraft("http://img.example/remark.jpg");
        // The publish route answers with an HTML error page instead of JSON; the screen must then
        // show 发送失败，请稍后重试 (sending failed, try later) and close its LoadDialog.
        api.route("/remark/addRemark", r -> "<html>502 Bad Gateway</html>");
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent(ctx, CommentActivity.class)
                .putExtra("link", "http://127.0.0.1:" + page.getAddress().getPort() + "/article")).setup().get();
        TextView title = comment.findViewById(R.id.tvLinkTitle);
        waitFor(() -> title.getText().length() > 0);
        pickGroupWriteAndPublish(comment);
        waitFor(() -> "发送失败，请稍后重试".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("发送失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(comment.getSupportFragmentManager().findFragmentByTag("LoadDialog"));
    }

    @Test
    public void aLinkImageDeletedBeforePublishingIsNotPublished() throws Exception {
        int port = page.getAddress().getPort();
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        // An 8 by 8 RGB image encoded as JPEG in memory gives /pic.jpg real image bytes, and the
        // buffer's size is sent as the length.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        page.createContext("/pic.jpg", ex -> {
            ex.sendResponseHeaders(200, jpg.size());
            ex.getResponseBody().write(jpg.toByteArray());
            ex.close();
        });
        // link images are collected only from known sites; a "douban" link's <img> tags count
        page.createContext("/douban", ex -> {
            // The page holds one img pointing back at the loopback /pic.jpg, so the popup must
            // list exactly one image.
            byte[] b = ("<html><head><title>豆瓣好文</title></head><body><img src=\"http://127.0.0.1:" + port + "/pic.jpg\"></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        uploadedPictureDraft("");
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent(ctx, CommentActivity.class)
                .putExtra("link", "http://127.0.0.1:" + port + "/douban")).setup().get();
        TextView title = comment.findViewById(R.id.tvLinkTitle);
        waitFor(() -> title.getText().length() > 0);

        // the page's image is picked in the link-image popup and confirmed: it is uploaded
        comment.findViewById(R.id.ivRemarkLinkImageUrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View pop = shadowOf((android.app.Application) ctx).getLatestPopupWindow().getContentView();
        RecyclerView images = pop.findViewById(R.id.rv_link_image);
        assertEquals(1, images.getAdapter().getItemCount());
        images.getChildAt(0).findViewById(R.id.iv_check_icon).performClick();
        pop.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !api.store.table("images").isEmpty() && comment.getSupportFragmentManager().findFragmentByTag("LoadDialog") == null);
        assertEquals(1, api.store.table("images").size());

        // then removed again before publishing
        comment.findViewById(R.id.ivRemarkLinkImageDel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickGroupWriteAndPublish(comment);
        // The wait also ends if a remark does get stored, so that outcome fails at once instead of
        // waiting out the full five seconds.
        waitFor(() -> !api.store.table("remarks").isEmpty() || "请上传点评图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请上传点评图片", ShadowToast.getTextOfLatestToast());
        assertTrue(api.store.table("remarks").isEmpty());
    }
}
