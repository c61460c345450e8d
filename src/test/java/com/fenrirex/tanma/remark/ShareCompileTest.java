/*
 * Exercises the share editor, the "my shares" list and the share details under Robolectric. An
 * ApiServer is started and stopped around each test, and user 5 is signed in. Draft pictures are
 * saved under shareImageList through AskDaoUtils before the editor is built, so the editor opens
 * with them. A group is picked by answering the Intent the editor started. The failure tests
 * reroute one server path to a handler that throws, then check the toast, the loading dialog, the
 * picture grid or a page that is asked for again, reading the server's store tables directly.
 */
package com.fenrirex.tanma.remark;

import static com.fenrirex.tanma.remark.RemarkOnLinkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.MyShareActivity;
import com.fenrirex.tanma.activity.ShareCompileActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AskDaoUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A share with pictures and a group, then "my shares" and the share's details. */
@RunWith(RobolectricTestRunner.class)
public class ShareCompileTest {

    private ApiServer api;
    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        com.fenrirex.tanma.account.Ui.resetHost();
        api = ApiServer.start();
        MySharedPreferences.setUserId("5", ctx);
        MySharedPreferences.setUserToken("token5", ctx);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void shareIsPostedWithItsPicturesAndShownInMySharesAndDetails() throws Exception {
        // two pictures uploaded in an earlier visit (kept as a draft)
        AskRecordBean draft = new AskRecordBean();
        draft.setOperationType("set");
        draft.setDaoKey("shareImageList");
        // Two URLs as if they were already uploaded; the posted row joins them with a comma in
        // this order.
        draft.setImageList(Arrays.asList("http://img.example/a.jpg", "http://img.example/b.jpg"));
        AskDaoUtils.daoOperation(draft);

        ShareCompileActivity compile = Robolectric.buildActivity(ShareCompileActivity.class).setup().get();
        Intent picked = new Intent().putExtra("myLinkSelectGroupId", "g-share").putExtra("myLinkSelectGroupName", "分享群");
        compile.findViewById(R.id.rlSelectShareGroup).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Answering the picker Intent with RESULT_OK and group g-share acts as the user choosing
        // that group.
        shadowOf(compile).receiveResult(shadowOf(compile).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // harmless mistake: too short
        ((EditText) compile.findViewById(R.id.etShareContent)).setText("太短");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // "太短" has two characters, under the five the editor requires, so the toast appears and
        // remarks stays empty.
        compile.findViewById(R.id.btIssueRemark).performClick();
        assertEquals("输入内容至少5个字", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> remarks = api.store.table("remarks");
        assertTrue(remarks.isEmpty());

        ((EditText) compile.findViewById(R.id.etShareContent)).setText("今天的风景真不错");
        waitFor(() -> true);
        compile.findViewById(R.id.btIssueRemark).performClick();
        // remarks is the server's table list itself, so this same reference fills in once the post
        // lands.
        waitFor(() -> !remarks.isEmpty());
        // The row is stored with remark_type "2" and with both draft URLs joined by a comma.
        assertEquals("2", remarks.get(0).get("remark_type"));
        assertEquals("http://img.example/a.jpg,http://img.example/b.jpg", remarks.get(0).get("remark_img_url"));

        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyRemark);
        // A count above one means at least one share plus the footer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Measuring and laying out create the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first share asks to start ShareDetailsActivity; that Intent is then reused
        // to build the details screen.
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(ShareDetailsActivity.class.getName(), next.getComponent().getClassName());

        ShareDetailsActivity details = Robolectric.buildActivity(ShareDetailsActivity.class, next).setup().get();
        TextView content = details.findViewById(R.id.tv_share_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("今天的风景真不错", content.getText().toString());
        // "1/2" means the first of the two pictures is shown.
        assertEquals("1/2", ((TextView) details.findViewById(R.id.tv_image_position)).getText().toString());
    }

    /** The share editor with the given draft pictures. */
    private ShareCompileActivity openWithDraft(String... urls) {
        // Saves the URLs as the shareImageList draft before the editor is built, so the editor
        // opens with them in its grid.
        AskRecordBean draft = new AskRecordBean();
        draft.setOperationType("set");
        draft.setDaoKey("shareImageList");
        draft.setImageList(Arrays.asList(urls));
        AskDaoUtils.daoOperation(draft);
        return Robolectric.buildActivity(ShareCompileActivity.class).setup().get();
    }

    @Test
    public void pictureWhoseUploadFailedCanBeRemoved() throws Exception {
        // Every picture upload throws from here on.
        api.route("/user/putImages", r -> {
            throw new IllegalStateException("upload store down");
        });
        ShareCompileActivity compile = openWithDraft("http://img.example/a.jpg");
        cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout grid = compile.findViewById(R.id.snpl_moment_add_photos);
        // A real 40x30 PNG in the cache dir, for the picker's answer to point at.
        java.io.File photo = new java.io.File(ctx.getCacheDir(), "beach.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants the storage and camera permissions so that clicking the add cell reaches the
        // picker.
        shadowOf((android.app.Application) ctx).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        ((android.view.ViewGroup) grid).getChildAt(1).performClick();   // the "+" cell
        // The picker Intent is answered with the PNG's path under EXTRA_SELECTED_PHOTOS, as if the
        // user had chosen it.
        Intent picker = shadowOf(compile).getNextStartedActivity();
        shadowOf(compile).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new java.util.ArrayList<>(Arrays.asList(photo.getPath()))));
        waitFor(() -> "上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Two items: the draft URL and the new local picture, which stays shown after its upload
        // failed.
        assertEquals(2, grid.getItemCount());

        // the picture that never reached the server is removed again
        ((android.view.ViewGroup) ((android.view.ViewGroup) grid).getChildAt(1)).getChildAt(1).performClick();
        // One item again. Only the draft URL remains, both in the grid and in the saved draft.
        assertEquals(1, grid.getItemCount());
        assertEquals(Arrays.asList("http://img.example/a.jpg"), AskDaoUtils.getDaoData("shareImageList").getImageList());
    }

    @Test
    public void postRefusedByTheServerClosesTheLoadingDialog() throws Exception {
        // Every post request throws from here on.
        api.route("/remark/addRemark", r -> {
            throw new IllegalStateException("database down");
        });
        ShareCompileActivity compile = openWithDraft("http://img.example/a.jpg");
        compile.findViewById(R.id.rlSelectShareGroup).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(compile).receiveResult(shadowOf(compile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("myLinkSelectGroupId", "g-share").putExtra("myLinkSelectGroupName", "分享群"));
        ((EditText) compile.findViewById(R.id.etShareContent)).setText("今天的风景真不错");
        compile.findViewById(R.id.btIssueRemark).performClick();
        waitFor(() -> "发送失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After the failure toast, no fragment is left under the tag LoadDialog.
        assertEquals(null, compile.getSupportFragmentManager().findFragmentByTag("LoadDialog"));
    }

    @Test
    public void mySharesPageRefusedByTheServerIsAskedForAgain() throws Exception {
        // Twelve shares of user 5, with ctime 1001 to 1012, more than fit on one page.
        for (int i = 1; i <= 12; i++) {
            api.store.table("remarks").add(apistub.Store.map("remark_id", 900 + i, "user_id", "5", "remark", "第" + i + "次分享",
                    "remark_img_url", "http://img.example/a.jpg", "remark_type", "2", "group_id", "g-share", "ctime", 1000 + i,
                    "agree_num", 0, "looks", 1));
        }
        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvMyRemark);
        // Ten of the twelve shares plus the footer make up the first page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);   // ten shares and the footer
        // A height of 300 keeps the list shorter than its items, so a scroll can reach the end.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);

        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // From here the page request fails and records that it was asked for.
        api.route("/remark/getUserRemark", r -> {
            asked.set(true);
            throw new IllegalStateException("database down");
        });
        // Scrolling far down reaches the end of the list, which asks for the next page.
        list.scrollBy(0, 100000);
        waitFor(asked::get);
        Thread.sleep(300);   // the error answer arrives
        // Runs the main-thread work the failed answer left behind.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        apistub.RemarkApi.register(api);   // the server is back
        // Scrolling up a little and down again gives the list a fresh scroll to the end, which
        // asks for the page again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // 13 is all twelve shares plus the footer, so the retried page brought the last two.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
