/*
 * Runs the screen where a user writes a remark about a shared link, attaches one image and
 * publishes it to a chosen group. The "link" extra gets a scheme if it has none and is fetched
 * with Jsoup on a worker thread, which sets the title, a default preview image and a list of
 * candidate images from the page; an 8-second timer closes the screen if no title has appeared by
 * then. Draft values (remark text, chosen group, image path, uploaded image URL) go through
 * AskDaoUtils under fixed keys on each change and are read back in initView. The attached image,
 * either a gallery photo or a downloaded candidate image, is uploaded to /user/putImages and the
 * remark is posted to /remark/addRemark. On success the draft keys are cleared, a
 * HomeShareCardEvent is posted, and a TIM group message plus local conversation and chat records
 * are written before the screen closes.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.RemarkLinkImageAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.eventbus.HomeShareCardEvent;
import com.fenrirex.tanma.bean.eventbus.RemarkReleaseGroupEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * @ClassName CommentActivity
 * @Description  点评链接页面
 */
public class CommentActivity extends BaseActivity implements RemarkLinkImageAdapter.onAddPicClickListener {
    /**
     * Filled by CommentActivity$$ViewBinder, which writes them directly from the same package, so
     * they cannot be private.
     */
    ImageView ivCloseRemarkPage;
    Button btIssueRemark;
    EditText etLinkCommentContent;
    LinearLayout llOpenLinkToWebView;
    TextView tvLinkGroupTitle;
    RelativeLayout rlSelectShareGroup;

    ImageView ivLinkImageUrl;
    TextView tvLinkTitle;
    TextView tvSelectGroupName;

    LinearLayout llLinkLoading;
    ImageView ivRemarkImageUrl;
    ImageView ivRemarkImageDel;
    ImageView ivRemarkLinkImageUrl;
    ImageView ivRemarkLinkImageDel;
    TextView tvTitleText;
    private String mLink;
    private String myLinkUrl = "";
    private com.fenrirex.tanma.ui.LoadDialog mLoadDialog;
    private RequestOptions mOptions;
    /**
     * Set from data.remark_id in the addRemark response and read afterwards by sendHomeCard and
     * sendRemarkCard.
     */
    private int remarkId;
    /**
     * The chosen group fields are filled from three places: the result of the group list screen, a
     * RemarkReleaseGroupEvent, or the saved draft. A non-empty selectGroupId is required to
     * publish.
     */
    private String selectGroupId;
    private String selectGroupName;
    /**
     * The background of the confirm button in the link-image popup, recolored to show whether an
     * image is selected.
     */
    private GradientDrawable btPostDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it. The ban
        // check can call finish, but the rest of onCreate still runs.
        setContentView(R.layout.activity_comment_link);
        ButterKnife.bind(this);
        checkUserIsBanned();
        mLink = getIntent().getStringExtra("link");
        // Needed for the three @Subscribe methods below; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    private void checkUserIsBanned() {
        /*账号被停用时关闭页面*/
        int statusCode = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        // Only status 1 closes the screen; any other value keeps it open.
        if (1 == statusCode) {
            finish();
        }
    }


    /**
     * Receives every String posted on the bus, including the "RemarkCommentSuccess" string this
     * screen posts itself. Only "LogOutEvent" closes the screen; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("LogOutEvent".equals(event)) {
                finish();
            }
        }
    }

    /**
     * Starts this screen with the link under the "link" extra, which is the key onCreate reads.
     */
    public static void redirectTo(Context context, String link) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    /**
     * No presenter is used; all network and storage work is done in this class.
     */
    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Whitespace-only input trims to "", so the publish checks treat it as missing. It returns ""
     * when the field has already been unbound.
     */
    private String getRemarkContent() {
        if (etLinkCommentContent != null) {
            return etLinkCommentContent.getText().toString().trim();
        } else {
            return "";
        }
    }


    /**
     * Records the visit time through the base class, then closes with the reverse transition. It
     * is also called directly by the close button, the empty-link check and the timer.
     */
    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        // The draft must be restored before the views are filled: remarkContent and
        // selectGroupName are read below, and getImageUrl needs ivRemarkImageUrl already bound.
        getAskDaoContent();
        getAskDaoGroupMessage();
        getImageUrl();
        getUpLoadeImage();
        // A restored group name replaces the placeholder and is shown in the darker text color.
        if (selectGroupName != null && !selectGroupName.equals("")) {
            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
        }
        // Hidden until analysisLink has a title and an image to show.
        ivLinkImageUrl.setVisibility(View.GONE);
        tvLinkTitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(remarkContent)) {
            etLinkCommentContent.setText(remarkContent);
        } else {
            etLinkCommentContent.setText(remarkContent);
        }
        // The watcher is added after the restored text is set, so restoring the draft does not
        // write it straight back to storage.
        etLinkCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the whole current text, so the draft survives the screen being
                // closed.
                putRemarkContentToAskDao(editable.toString());

            }
        });

    }

    /**
     * One shared record reused by every put method. Each call sets the operation and the key
     * before daoOperation; fields a method does not set keep their earlier values.
     */
    private AskRecordBean askRecordBean = new AskRecordBean();

    public void putRemarkContentToAskDao(String remarkContent) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkContent");
        askRecordBean.setDaoStringValue(remarkContent);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    /**
     * The restored draft text; it starts as "" until getAskDaoContent runs.
     */
    private String remarkContent = "";

    public void getAskDaoContent() {
        remarkContent = AskDaoUtils.getDaoData("remarkContent").getDaoStringValue();
    }

    @Override
    protected void initData() {
        // Both objects are created lazily; getImageUrl may already have built mOptions for the
        // restored photo.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (mOptions == null) {
            // Glide options applied to every image this screen loads: a center crop with 2dp
            // rounded corners.
            mOptions = new RequestOptions().bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }
        // With no link the screen closes at once, and no fetch or timer is started.
        if (TextUtils.isEmpty(mLink)) {
            onBackPressed();
            ToastUtils.showLongToast("链接数据为空");
            return;
        }

        if (mLink.contains("http://") || mLink.contains("https://") || mLink.contains("Http://") || mLink.contains("Https://")) {
            analysisLink(mLink);

        } else {
            myLinkUrl = "https://" + mLink;
            analysisLink(myLinkUrl);
        }
    }

    /**
     * Kept in a field so onDestroy can cancel it; otherwise onFinish could call onBackPressed
     * after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;


    //链接 8 秒内未解析出标题则退出该页面

    private void countDown() {
        // Runs for 8000 ms with 1000 ms ticks, and onTick does nothing. The title is set only when
        // the fetch succeeds, so a fetch that outlasts the timer leaves the title empty and the
        // screen closes, even though Jsoup's own timeout is longer.
        mCountDownTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A null view means the bindings are already cleared; that is treated the same as
                // a missing title.
                if (tvLinkTitle == null || TextUtils.isEmpty(tvLinkTitle.getText())) {
                    ToastUtils.showLongToast("链接解析失败，请检查后重新输入");
                    onBackPressed();
                }
            }
        };
        // Started on the calling thread; CountDownTimer posts its callbacks through that thread's
        // Looper.
        mCountDownTimer.start();

    }



    private void analysisLink(String myLinkUrl) {
        // The network fetch must stay off the main thread. document, linkImageUrl and imageList
        // are shared fields written here and read later on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 50000 ms value is Jsoup's connect and read timeout, well beyond the
                    // 8-second timer.
                    document = Jsoup.connect(myLinkUrl).timeout(50000).get();
                    Log.i("TESTHTMLLink", document.toString());
                    // Runs on the worker thread before the UI update, so linkImageUrl and
                    // imageList are ready by the time the runnable below reads them.
                    checkLinkName(myLinkUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A page with no title gets a fixed placeholder text, so the timer and
                            // the publish check both see a non-empty title.
                            tvLinkTitle.setText(TextUtils.isEmpty(document.title()) ? "精彩链接&等你查看....." : document.title());
                            // Glide.with fails for a destroyed activity, so the image load stops
                            // here; the title has already been set above.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(CommentActivity.this).load(linkImageUrl).apply(mOptions)
                                    .error(R.mipmap.group_list_head_normal)
                                    .placeholder(R.mipmap.group_list_head_normal)
                                    .fallback(R.mipmap.group_list_head_normal)
                                    .into(ivLinkImageUrl);
                            // The loading row is swapped for the preview only after a successful
                            // fetch.
                            llLinkLoading.setVisibility(View.GONE);
                            ivLinkImageUrl.setVisibility(View.VISIBLE);
                            tvLinkTitle.setVisibility(View.VISIBLE);

                        }
                    });
                } catch (IOException e) {
                    // A network failure is only logged; the loading row stays visible until the
                    // timer closes the screen.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // Jsoup reports a malformed URL as IllegalArgumentException; the screen is
                    // finished from the worker thread and a toast asks for a valid link.
                    e.printStackTrace();
                    finish();
                    ToastUtils.showLongToastSafe("请输入合法链接");

                }

            }
        }).start();
        // Started right after the thread, so the 8 seconds count from the start of the fetch.
        countDown();

    }

    private String linkImageUrl;
    private Document document;
    private Elements result;
    private String reg;
    private Pattern pattern;
    private Matcher matcher;
    /**
     * The candidate images shown in the link-image popup, filled by jsoupImage. A failed fetch
     * leaves it empty, so the popup shows its empty layout.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    public void jsoupImage(String myLinkUrl, String baidu) {
        switch (baidu) {
            case "baidu":
            case "xinlang":
            case "douban":
                // The "baidu", "xinlang" and "douban" labels share this branch; it is the only
                // branch that also accepts the upper-case "JPEG" extension.
                result = document.select("img");
                Log.i("Elements", result.toString() + "hhhh");
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        String Url = result.get(i).attr("src");
                        if (Url.contains("png") || Url.contains("jpg") || Url.contains("bmp") || Url.contains("jpeg") ||
                                Url.contains("JPEG")) {
                            if (Url.contains("http")) {
                                imageList.add(Url);
                            }

                        }
                        LogUtils.i("baidu", result.get(i).attr("src"));

                    }

                }
                break;
            case "weixin":
                // This case reads the content attribute of meta tags instead of img src, with the
                // same extension and "http" tests.
                result = document.select("meta");

                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        LogUtils.i("linkUrl", result.get(i).attr("content"));
                        String Url = result.get(i).attr("content");
                        if (Url.contains("png") || Url.contains("jpg") || Url.contains("bmp") || Url.contains("jpeg")
                        ) {
                            if (Url.contains("http")) {
                                imageList.add(Url);

                            }

                        }
                    }
                }
                break;
            case "zhihu":
                result = document.select("img");
                Log.i("Elements", result.toString() + "hhhh");
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        String Url = result.get(i).attr("src");
                        if (Url.contains("png") || Url.contains("jpg") || Url.contains("bmp") || Url.contains("jpeg")) {

                            if (Url.contains("http")) {
                                imageList.add(Url);

                            }
                        }
                        LogUtils.i("zhihu", result.get(i).attr("src"));

                    }

                }
                break;
            case "xhs":
                // This case adds the whole style attribute of each span, not just a URL inside it,
                // as soon as the text contains an extension and "http".
                result = document.select("span");
                Log.i("Elements", result.toString() + "hhhh");
                if (!result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        String Url = result.get(i).attr("style");
                        LogUtils.i("xiaohongshuUrl", result.get(i).attr("style"));

                        if (Url.contains("png") || Url.contains("jpg") || Url.contains("bmp") || Url.contains("jpeg")) {

                            if (Url.contains("http")) {
                                imageList.add(Url);

                            }
                        }

                    }

                }
                break;
            case "weibo":

                // The script tags are flattened into one string and searched with a regex instead
                // of being read as tags.
                result = document.select("script");
                LogUtils.i("tengxunUrl", result.toString());
                String s = result.toString();
                // A match needs http or https, a dotted host made of word characters, an optional
                // path of word characters and ./?%&=, and it must end in .jpg or .png. Every match
                // is added, and text after the extension is not part of the match.
                reg = "http[s]?:\\/\\/([\\w]+\\.)+[\\w]+([\\w./?%&=]*)?(\\.jpg|\\.png)"; // 匹配的模式
                pattern = Pattern.compile(reg);
                matcher = pattern.matcher(s);
                while (matcher.find()) {
                    LogUtils.i("hhhhhh", matcher.group());
                    imageList.add(matcher.group());
                }

                break;
            case "tengxun":
                result = document.select("script");
                LogUtils.i("tengxunUrl", result.toString());
                String a = result.toString();
                // Script data often escapes slashes as "\/"; turning them back into "/" lets the
                // URL regex match.
                String b = a.replace("\\/", "/");
                // Unlike the other regex case, this pattern accepts any URL, so the filter below
                // keeps only matches without ".js" that contain "img".
                reg = "http[s]?:\\/\\/([\\w]+\\.)+[\\w]+([\\w./?%&=]*)"; // 匹配的模式
                pattern = Pattern.compile(reg);
                matcher = pattern.matcher(b);
                for (int i = 0; i < result.size(); i++) {
                    while (matcher.find()) {
                        LogUtils.i("hhhhhh", matcher.group());
                        if (!matcher.group().contains(".js")) {
                            if (matcher.group().contains("img")) {

                                imageList.add(matcher.group());

                            }
                        }

                    }
                }

                break;

        }
        // The dedup goes through a HashSet, so the list order afterwards is hash order and no
        // longer page order, and mPicPosition indexes into that new order.
        imageList = (ArrayList<String>) removeDuplicate(imageList);
        for (int i = 0; i < imageList.size(); i++) {
            LogUtils.i("sssss", imageList.get(i).toString());
        }
    }

    /**
     * 删除ArrayList中重复元素
     *
     * @param list 需要去重的列表，去重后原地返回
     */
    public List removeDuplicate(ArrayList<String> list) {
        // The same list object is cleared and refilled, so the ArrayList cast at the call site
        // holds.
        HashSet<String> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Each branch sets a default preview URL for linkImageUrl, and the first substring that
     * matches wins. Most branches also scrape candidates through jsoupImage with a matching case
     * label. Because the checks run in order, a link containing the substring of an earlier branch
     * never reaches a later one.
     */
    private void checkLinkName(String myLinkUrl) {
        // An empty link gets the default here and then falls into the final else, which sets the
        // same default.
        if (TextUtils.isEmpty(myLinkUrl)) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961014144351.png";
        }
        if (myLinkUrl.contains(".baidu.com")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961010687273.png";
            jsoupImage(myLinkUrl, "baidu");
        } else if (myLinkUrl.contains("zhihu.com")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961013739006.png";
            jsoupImage(myLinkUrl, "zhihu");
        } else if (myLinkUrl.contains("news.qq.com")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961012432589.png";
            jsoupImage(myLinkUrl, "tengxun");

        } else if (myLinkUrl.contains("weibo.com") || myLinkUrl.contains("weibo")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/1596101213542.png";
            jsoupImage(myLinkUrl, "weibo");

        } else if (myLinkUrl.contains("weixin.qq.com") || myLinkUrl.contains("weixin")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961013019710.png";
            jsoupImage(myLinkUrl, "weixin");

        } else if (myLinkUrl.contains("xhslink.com") || myLinkUrl.contains("xiaohongshu.com")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961013297936.png";
            jsoupImage(myLinkUrl, "xhs");
        } else if (myLinkUrl.contains("mafengwo.cn") || myLinkUrl.contains("imfw.cn")) {
            // This branch sets a preview image but does not scrape, so imageList stays empty for
            // these links.
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961011653251.png";
        } else if (myLinkUrl.contains("sina.cn")) {
            linkImageUrl = "https://img.remark-cdn.example/avatar/1596101213542.png";
            jsoupImage(myLinkUrl, "xinlang");
        } else if (myLinkUrl.contains("douban")) {
            // Here jsoupImage runs before linkImageUrl is set, unlike the other branches; the
            // value assigned is the same default as the final else.
            jsoupImage(myLinkUrl, "douban");
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961014144351.png";
        } else {
            linkImageUrl = "https://img.remark-cdn.example/avatar/15961014144351.png";

        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling onBackPressed on a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The same "other" marker is also written in onPause.
        MySharedPreferences.setGroupBeforeClassName(this, "other");
        // Unregisters the subscriber registered in onCreate; the bus keeps a reference to it until
        // then.
        EventBus.getDefault().unregister(this);
        AskDaoUtils.daoOperation(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent event) {
        if (event == null) {
            return;
        }
        // Any SwitchFragmentEvent whose event is "switchFragment" closes this screen.
        if ("switchFragment".equals(event.getEvent())) {
            finish();
        }
    }


    /**
     * Both dialog helpers do nothing until initData has created mLoadDialog.
     */
    private void showDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MySharedPreferences.setGroupBeforeClassName(this, "other");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 is the one used when opening the group list. resultCode is not checked,
        // so any result that returns data updates the selection.
        if (requestCode == 7 && data != null) {
            selectGroupId = data.getStringExtra("myLinkSelectGroupId");
            selectGroupName = data.getStringExtra("myLinkSelectGroupName");
            selectGroupImageUrl = data.getStringExtra("myLinkSelectGroupImageUrl");
            selectGroupDesc = data.getStringExtra("myLinkSelectGroupDesc");


            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
            // The choice is stored at once, so initView restores it on the next visit.
            putGroupMessageToAskDao(selectGroupId, selectGroupName, selectGroupImageUrl, selectGroupDesc);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These two group values are not shown on screen; they end up on the local conversation
     * created after a successful send.
     */
    private String selectGroupImageUrl;
    private String selectGroupDesc;
    /**
     * One map reused by every group save; all four keys are overwritten on each call.
     */
    private Map<String, String> groupMap = new HashMap<>();

    /**
     * Sets the same selection as onActivityResult, but from a bus event instead of a screen
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void releaseGroupEvent(RemarkReleaseGroupEvent event) {
        if (event != null) {
            selectGroupId = event.getGroupId();
            selectGroupName = event.getGroupName();
            selectGroupImageUrl = event.getGroupImageUrl();
            selectGroupDesc = event.getGroupDetail();
            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
            putGroupMessageToAskDao(selectGroupId, selectGroupName, selectGroupImageUrl, selectGroupDesc);
        }


    }

    /**
     * Saves the group choice as a map under "remarkGroupData". Passing four empty strings, as a
     * successful submit does, clears the saved choice.
     */
    public void putGroupMessageToAskDao(String selectGroupId, String selectGroupName, String selectGroupImageUrl, String selectGroupDesc) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkGroupData");
        groupMap.put("remarkSelectGroupId", selectGroupId);
        groupMap.put("remarkSelectGroupName", selectGroupName);
        groupMap.put("remarkSelectGroupImageUrl", selectGroupImageUrl);
        groupMap.put("remarkSelectGroupDesc", selectGroupDesc);
        askRecordBean.setGroupDataMap(groupMap);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getAskDaoGroupMessage() {
        // A draft with no saved map leaves all four group fields unchanged.
        if (AskDaoUtils.getDaoData("remarkGroupData").getGroupDataMap() == null) {
            return;
        }
        // Each value is read through a separate getDaoData call on the same key.
        selectGroupId = AskDaoUtils.getDaoData("remarkGroupData").getGroupDataMap().get("remarkSelectGroupId");
        selectGroupName = AskDaoUtils.getDaoData("remarkGroupData").getGroupDataMap().get("remarkSelectGroupName");
        selectGroupImageUrl = AskDaoUtils.getDaoData("remarkGroupData").getGroupDataMap().get("remarkSelectGroupImageUrl");
        selectGroupDesc = AskDaoUtils.getDaoData("remarkGroupData").getGroupDataMap().get("remarkSelectGroupDesc");

    }

    /**
     * Called only with "" after a successful submit, to clear the stored link.
     */
    public void putLinkToDao(String link) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkLink");
        askRecordBean.setDaoStringValue(link);
        AskDaoUtils.daoOperation(askRecordBean);

    }


    /**
     * Stores the local path of the picked photo; "" clears it.
     */
    public void putRemarkImageUrl(String url) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkImageUrl");
        askRecordBean.setDaoStringValue(url);
        AskDaoUtils.daoOperation(askRecordBean);

    }


    /**
     * The local path of the picked photo. The separate mUploadRemarkUrl holds the server URL
     * returned by the upload; publishing needs the server URL.
     */
    private String mSelectImageUrl;

    public void getImageUrl() {
        mSelectImageUrl = AskDaoUtils.getDaoData("remarkImageUrl").getDaoStringValue();
        // With no saved path the photo slot keeps its layout image and the delete icon stays
        // hidden.
        if (mSelectImageUrl != null && !mSelectImageUrl.equals("")) {

            // initView calls this before initData, so the rounded-corner options may not exist
            // yet.
            if (mOptions == null) {
                mOptions = new RequestOptions()
                        .bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
            }

            // The saved path is loaded from local storage; if the file is gone, Glide shows the
            // error image.
            Glide.with(this).load(Uri.fromFile(new File(mSelectImageUrl))).apply(mOptions)
                    .error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal)
                    .into(ivRemarkImageUrl);
            ivRemarkImageDel.setVisibility(View.VISIBLE);

        } else {
            return;
        }
    }


    /**
     * Stores the server URL of the uploaded photo under its own key, separate from the local path.
     */
    public void putUpLoadImage(String str) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkUpLoadImageStr");
        askRecordBean.setDaoStringValue(str);
        AskDaoUtils.daoOperation(askRecordBean);

    }

    private String mUploadRemarkUrl;

    /**
     * A restored non-empty value here satisfies the image check when publishing, even if no photo
     * is picked in this session.
     */
    public void getUpLoadeImage() {
        mUploadRemarkUrl = AskDaoUtils.getDaoData("remarkUpLoadImageStr").getDaoStringValue();

    }

    /**
     * The last check state reported by the adapter. It is copied into mIsCheck only when the
     * popup's confirm button is pressed.
     */
    private boolean clickCheck;


    public void onViewClicked(View view) {
        // Each of the eight views bound with a click listener reaches this switch, and each is
        // told apart by its id.
        switch (view.getId()) {
            case R.id.ivCloseRemarkPage:
                onBackPressed();
                break;
            case R.id.btIssueRemark:
                // The checks run in this order and the first one that fails shows its toast and
                // stops: title, remark text, link, preview image, group, uploaded image.
                if (TextUtils.isEmpty(tvLinkTitle.getText().toString())) {
                    ToastUtils.showLongToast("链接标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(getRemarkContent())) {
                    ToastUtils.showLongToast("请输入点评内容");
                    return;
                }
                if (TextUtils.isEmpty(mLink) && TextUtils.isEmpty(myLinkUrl)) {
                    ToastUtils.showLongToast("链接不能为空");
                    return;
                }
                // Every branch of checkLinkName assigns linkImageUrl, so this check fails only
                // when the fetch never got that far.
                if (TextUtils.isEmpty(linkImageUrl)) {
                    ToastUtils.showLongToast("未检测到链接图片");
                    return;
                }
                if (TextUtils.isEmpty(selectGroupId)) {
                    ToastUtils.showLongToast("请选择社群");
                    return;
                }

                // Either kind of image satisfies this check, because the gallery photo and the
                // downloaded link image both store their server URL in mUploadRemarkUrl.
                if (TextUtils.isEmpty(mUploadRemarkUrl)) {
                    ToastUtils.showLongToast("请上传点评图片");
                    return;
                }


                try {
                    submitRemark(mUploadRemarkUrl, TextUtils.isEmpty(myLinkUrl) ? mLink : myLinkUrl, tvLinkTitle.getText().toString(), linkImageUrl,
                            getRemarkContent(), selectGroupId);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                break;
            case R.id.llOpenLinkToWebView:
                //在浏览器页面打开链接
                if (TextUtils.isEmpty(tvLinkTitle.getText().toString())) {
                    return;
                }
                // Opening the browser is allowed only after a title has been parsed, and it uses
                // the same link as the fetch.
                TanMaWebView.redirectTo(UIUtils.getContext(),
                        TextUtils.isEmpty(myLinkUrl) ? mLink : myLinkUrl, "", getLocalClassName());

                break;
            case R.id.rlSelectShareGroup:
                //跳转到群聊列表页面
                Intent intent = new Intent(this, GroupShareShowListActivity.class);
                intent.putExtra("type", "linkShare");
                // The result comes back in onActivityResult under request code 7.
                startActivityForResult(intent, 7);
                break;

            case R.id.ivRemarkImageUrl:
                // With no photo, a new pick is allowed only if no link image is confirmed, because
                // one remark carries a single image.
                if (TextUtils.isEmpty(mSelectImageUrl)) {
                    if (mIsCheck) {
                        ToastUtils.showLongToast("提示：由于只支持上传单图，请先取消原来的勾选再进行新的选择");
                        return;
                    }
                    selectorGroupPicture();
                } else {
                    // The preview uses the list from this session's pick; after a draft restore
                    // the list is null and the tap does nothing.
                    if (mPictureList != null && mPictureList.size() > 0) {
                        LocalMedia media = mPictureList.get(0);
                        String path;
                        // The compressed file is used when the picker made one, otherwise the
                        // original; onResult chooses its path the same way.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getOriginalPath();
                        }
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity
                                .setContext(this)
                                // 从第几张图片开始，索引从0开始
                                .setIndex(0)
                                // 不显示下载按钮
                                .setShowDownButton(false)
                                // 需要预览的图片
                                .setImage(path)
                                // 开启预览
                                .start();
                    }
                }
                break;
            case R.id.ivRemarkImageDel:
                // Both the local path and the server URL are cleared and stored as "", so
                // publishing needs a new image.
                mSelectImageUrl = "";
                mUploadRemarkUrl = "";
                ivRemarkImageUrl.setImageResource(R.mipmap.disclosure_normal_ic);
                ivRemarkImageDel.setVisibility(View.GONE);
                putRemarkImageUrl(mSelectImageUrl);
                putUpLoadImage(mUploadRemarkUrl);
                break;
            case R.id.ivRemarkLinkImageUrl:
                // The popup opens only while no photo exists. A photo is present when both its
                // local path and its server URL are non-empty.
                if (TextUtils.isEmpty(mSelectImageUrl) || TextUtils.isEmpty(mUploadRemarkUrl)) {
                    // With no confirmed link image the picker popup opens; otherwise the confirmed
                    // image is previewed.
                    if (imageLinkUrl == null || imageLinkUrl.equals("")) {
                        chooseLinkeImage();
                    } else {
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity
                                .setContext(this)
                                // 从第几张图片开始，索引从0开始
                                .setIndex(0)
                                // 不显示下载按钮
                                .setShowDownButton(false)
                                // 需要预览的图片
                                .setImage(imageLinkUrl)
                                // 开启预览
                                .start();

                    }
                } else {
                    ToastUtils.showLongToast("提示：由于只支持上传单图，请先取消原来的勾选再进行新的选择");

                }


                break;
            case R.id.ivRemarkLinkImageDel:
                // Clearing mIsCheck allows the gallery picker to be used again. The uploaded URL
                // stored by setFile is cleared too, so publishing then requires a new upload.
                mIsCheck = false;
                imageLinkUrl = "";
                mUploadRemarkUrl = "";
                ivRemarkLinkImageUrl.setImageResource(R.mipmap.link_pic_icon);
                ivRemarkLinkImageDel.setVisibility(View.GONE);

                break;
        }

    }


    /**
     * The confirmed candidate image URL; "" means none is chosen. It is set only by the popup's
     * confirm button.
     */
    private String imageLinkUrl = "";
    private TranslateAnimation animation;
    private RemarkLinkImageAdapter mImageAdapter;
    private View popView;
    private int mPicPosition;
    private TextView tvConfirm;
    private RecyclerView mRecyclerView;
    private RelativeLayout noneLayout;
    /**
     * True after a selected candidate is confirmed in the popup. It blocks the gallery picker
     * until the link-image delete clears it.
     */
    private boolean mIsCheck;

    public void chooseLinkeImage() {

        // The popup view is inflated again on every open, so tvConfirm, mRecyclerView and
        // noneLayout point at the newest popup.
        popView = LayoutInflater.from(CommentActivity.this).inflate(R.layout.dialog_choose_link_pic, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        mRecyclerView = (RecyclerView) popView.findViewById(R.id.rv_link_image);
        noneLayout = (RelativeLayout) popView.findViewById(R.id.none_layout);

        // Must come after tvConfirm is assigned; the button starts in the unselected color until
        // the adapter reports a check.
        controlBtColor(false);
        // The empty layout is shown when scraping found no candidates.
        if (imageList != null && !imageList.isEmpty()) {
            noneLayout.setVisibility(View.GONE);

        } else {
            noneLayout.setVisibility(View.VISIBLE);

        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCheck is the adapter's last report, so confirming without a current check
                // shows a toast and leaves the popup open.
                mIsCheck = clickCheck;
                if (!mIsCheck) {
                    ToastUtils.showLongToast("请选择图片");
                    imageLinkUrl = "";
                    return;

                }
                // mPicPosition comes from onAddPicClick and indexes the deduplicated imageList.
                Glide.with(CommentActivity.this).load(imageList.get(mPicPosition)).apply(mOptions)
                        .error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal)
                        .into(ivRemarkLinkImageUrl);
                // Starts the background download and upload of the chosen image; the server URL
                // reaches mUploadRemarkUrl only when that upload succeeds.
                setFile(imageList.get(mPicPosition));
                imageLinkUrl = imageList.get(mPicPosition);
                ivRemarkLinkImageDel.setVisibility(View.VISIBLE);

                popupWindow.dismiss();

            }
        });
        //弹出窗口消失时屏幕恢复原来状态
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //背景透明度恢复到1f
                darkenBackground(1f);

            }
        });
        // Giving the popup a background lets outside touches and the back key dismiss it along
        // with setOutsideTouchable and setFocusable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Slides the popup view from one parent height below into place over 200 ms with an
        // accelerating curve.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // The window is dimmed to 0.5 while the popup shows; the dismiss listener sets it back to
        // 1.
        darkenBackground(0.5f);
        //显示在底部居中
        popupWindow.showAtLocation(ivRemarkLinkImageUrl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popView.startAnimation(animation);

        mImageAdapter = new RemarkLinkImageAdapter(imageList,CommentActivity.this,CommentActivity.this);
        // Candidates are laid out three to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mImageAdapter);

    }

    /**
     * Recolors the popup's confirm button: orange when an image is checked, orange5 otherwise. It
     * needs tvConfirm's background to be a GradientDrawable, or the cast fails.
     */
    private void controlBtColor(boolean isCheck) {
        //tv_confirm   根据是否选中图片来改变按钮颜色
        btPostDrawable = (GradientDrawable) tvConfirm.getBackground();
        btPostDrawable.setColor(getResources().getColor(
                isCheck ? R.color.orange : R.color.orange5));
    }

    private File cache;

    public void setFile(String imageUrl) {
        // Downloads go to an "Image" folder in external storage, created here on first use.
        cache = new File(Environment.getExternalStorageDirectory(), "Image");

        if (!cache.exists()) {
            cache.mkdirs();
        }
        //开启子线程去连接网络，请求数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The whole download runs on a new thread. Any failure, including a non-200
                // response, is only logged, so no upload happens and mUploadRemarkUrl is
                // unchanged.
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(imageUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    // Only the connect step has a 5000 ms limit; the read has no limit set here.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == 200) {//连接成功返回的响应码为200
                        is = conn.getInputStream();//获取返回数据
                        //把返回的输入流数据转换为Bitmap位图
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
                        // Every download writes the same pic.jpg, so a new pick replaces the
                        // previous file.
                        File file = new File(cache, "pic.jpg");
                        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
                        // The bitmap is decoded and encoded again as JPEG at quality 80 before
                        // uploading.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();//把数据刷新到本地
                        fos.close();

                        // Uploaded as "linkPic", so pushSelectPicture sets mUploadRemarkUrl but
                        // stores neither value in the draft.
                        pushSelectPicture(file, "linkPic");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The stream and the connection are released only when both were opened.
                        if (is != null && conn != null) {
                            is.close();
                            conn.disconnect();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Sets the alpha of the whole activity window with FLAG_DIM_BEHIND; 0.5 dims it while the
     * popup shows and 1 restores it.
     */
    private void darkenBackground(Float alpha) {
        //绑定窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 背景的透明度
        lp.alpha = alpha;
        //背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //重新绑定属性到窗口
        getWindow().setAttributes(lp);

    }

    /**
     * The result of the last gallery pick, used only to preview the photo in this session.
     */
    private List<LocalMedia> mPictureList;

    private void selectorGroupPicture() {

        // Single selection with compression at quality 80. The result callback below receives at
        // most one item in practice, although it loops over the list.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片
                .loadImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                .theme(R.style.PictureSelectStyle)//选择器风格样式
                .isWeChatStyle(false)// 是否启用微信风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 没有选择图片，是否可以点击确定
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .isOriginalImageControl(true)
                .compress(true)// 是否压缩
                .compressQuality(80)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isGif(false)// 是否显示gif图片
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mPictureList = result;
                        for (LocalMedia media : result) {
                            LogUtils.i("TESTPI", media.getCompressPath());
                            LogUtils.i("TESTPI", "" + media.getOriginalPath());
                            // The compressed path wins when present; a missing compressed path
                            // falls back to the original file.
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                mSelectImageUrl = media.getCompressPath();
                            } else {
                                mSelectImageUrl = media.getOriginalPath();

                            }

                            // An item with neither path stops the callback, so nothing is shown or
                            // uploaded.
                            if (TextUtils.isEmpty(mSelectImageUrl)) {
                                return;
                            }
                            // Checked so a callback that arrives after unbinding does not touch
                            // views that are already gone.
                            if (ivRemarkImageUrl != null) {
                                ivRemarkImageDel.setVisibility(View.VISIBLE);
                                Glide.with(CommentActivity.this).load(Uri.fromFile(new File(mSelectImageUrl)))
                                        .apply(mOptions).error(R.mipmap.group_list_head_normal)
                                        .placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal)
                                        .into(ivRemarkImageUrl);
                                File file = new File(mSelectImageUrl);
                                // Uploaded as "photo", so a successful upload stores both the
                                // local path and the server URL in the draft.
                                pushSelectPicture(file, "photo");
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one image as a multipart form with the parts fileImage and put_type "remark". The
     * loading dialog stays up until one of the callback paths dismisses it. The type argument
     * decides whether a success is stored in the draft ("photo") or only kept in memory.
     */
    private void pushSelectPicture(File file, String type) {
        if (file == null) {
            return;
        }
        showDialog();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), fileBody)
                .addFormDataPart("put_type", "remark")
                .build();
        TMNetWork.doPost("CommentActivity", "/user/putImages", requestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The HTTP callbacks arrive off the main thread, so dialog and toast work goes
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("请求超时，请稍后再试");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read before the status is checked and
                // then parsed from the string.
                String str = response.body().string();
                LogUtils.i("TESTPI", str);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String code = jsonObject.getString("code");
                        // The upload status code is compared as a string. "200" is success and
                        // "80002" means the content was rejected; any other code is a failure.
                        if ("200".equals(code)) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String imageUrl = dataObject.getString("imageurl");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Set on the UI thread, where the publish checks read it.
                                    mUploadRemarkUrl = imageUrl;

                                    // The photo's local path is stored only once its upload has
                                    // succeeded, so a restored draft never shows a photo without
                                    // its server URL.
                                    if (type.equals("photo")) {
                                        putUpLoadImage(mUploadRemarkUrl);
                                        putRemarkImageUrl(mSelectImageUrl);
                                    }

                                    dismissDialog();
                                }
                            });
                            LogUtils.i("TESTLOGINPICTURE", imageUrl);

                        } else if ("80002".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On rejection only the stored local path of a photo is
                                    // cleared; the image on screen and the delete icon stay as
                                    // they are.
                                    if (type.equals("photo")) {
                                        mSelectImageUrl = "";
                                        putRemarkImageUrl(mSelectImageUrl);

                                    }

                                    dismissDialog();
                                    ToastUtils.showLongToast("图片含有违规内容，请重新上传");
                                }
                            });
                        } else {
                            // Thrown on purpose so any unknown code falls into the same catch path
                            // as malformed JSON.
                            throw new JSONException("upload failed: " + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.i("TESTLOGINPICTURE", e.getMessage());
                        // For a photo, the stored path is cleared here too, and the dialog is
                        // dismissed without a toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("photo")) {
                                    mSelectImageUrl = "";
                                    putRemarkImageUrl(mSelectImageUrl);

                                }
                                dismissDialog();

                            }
                        });
                    }

                } else {
                    // A non-2xx HTTP status is handled like the JSON failure: a photo's stored
                    // path is cleared and the dialog is dismissed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type.equals("photo")) {
                                mSelectImageUrl = "";
                                putRemarkImageUrl(mSelectImageUrl);

                            }
                            dismissDialog();

                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the remark as a form to /remark/addRemark. It shows the loading dialog, and every
     * response path dismisses it on the UI thread. Only code 200 goes on to the card and message
     * steps; the parameters are captured by the callbacks that use them later.
     */
    private void submitRemark(String mUploadRemarkUrl, String mLink, String mLinkTitle, String linkImageUrl, String remarkContent
            , String selectGroupId) throws UnsupportedEncodingException {
        showDialog();
        FormBody body = new FormBody.Builder()
                .add("url", mLink)
                .add("title", mLinkTitle)
                .add("img_url", linkImageUrl)
                .add("remark", remarkContent)
                .add("remark_img_url", mUploadRemarkUrl)
                .add("group_id", selectGroupId)
                .add("user_id", AppUtil.getUserId())
                .build();
        TMNetWork.doPost("CommentActivity", "/remark/addRemark", body, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("发送失败，请稍后重试");

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTADDLINK", str);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // Here the code is read as an int, while the upload response compares it
                        // as a string.
                        int code = jsonObject.getInt("code");

                        if (200 == code) {
                            // The draft keys are cleared as soon as the server accepts, before the
                            // IM message is sent, so a failure after this point still starts the
                            // next visit empty.
                            putRemarkContentToAskDao("");
                            putGroupMessageToAskDao("", "", "", "");
                            putLinkToDao("");
                            putRemarkImageUrl("");
                            putUpLoadImage("");
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // Assigned on the network thread before the UI runnable below reads
                            // it.
                            remarkId = jsonObject1.getInt("remark_id");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("点评发送成功");
                                    // Posts the home card first. It reads getRemarkContent from
                                    // the edit text, which still holds the text, since only the
                                    // stored draft was cleared.
                                    sendHomeCard();
                                    // Sends the group message, which finishes the screen whether
                                    // it succeeds or fails.
                                    sendRemarkCard(String.valueOf(remarkId), mLink, mLinkTitle, linkImageUrl, remarkContent);
                                }
                            });

                        } else if (80001 == code) {
                            // This branch handles code 80001; its toast says the text was rejected
                            // for prohibited content.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("文字内容含有违法违规内容，请重新编辑");
                                }
                            });
                        } else {
                            // Any other code is shown with the number appended to the toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("点评发送失败，请稍后重试 " + code);

                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("发送失败，请稍后重试");
                            }
                        });
                    }


                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("发送失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    private void sendHomeCard() {
        HomeShareCardEvent homeShareCardEvent = new HomeShareCardEvent();
        homeShareCardEvent.setEvent("remarkCard");
        // remarkId holds the value set from the server response just before this call.
        homeShareCardEvent.setRemarkId(remarkId);
        homeShareCardEvent.setCardType("点评");
        homeShareCardEvent.setContent(getRemarkContent());
        homeShareCardEvent.setGroupId(selectGroupId);
        homeShareCardEvent.setGroupName(selectGroupName);
        // The card image is the server URL of the uploaded image, not the local path.
        homeShareCardEvent.setSharePic(mUploadRemarkUrl);
        EventBus.getDefault().post(homeShareCardEvent);
    }

    //创建或更新本地群聊会话
    private void createGroupConversation() {

        // Looks up the local group conversation (type "2") for the chosen group. If there is none,
        // one is inserted with unread count 1; otherwise the first match's stored count is parsed
        // and increased by one, so "3" becomes "4". A null list changes nothing, and a count that
        // is not a number makes parseInt throw.
        List<Conversation> list1 = DaoUtils.findConversation("2", selectGroupId);
        if (list1 != null && list1.size() == 0) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(selectGroupId);
            conversation.setUserId(AppUtil.getUserId());
            conversation.setConversationTime(AppUtil.getTenTime());
            conversation.setConversationType("2");
            conversation.setConversationMessageIsRead("0");
            conversation.setConversationUnreadNum(String.valueOf(1));
            conversation.setConversationMessage("[点评链接]");
            conversation.setConversationOid(AppUtil.getUserId());
            conversation.setConversationImg(selectGroupImageUrl);
            conversation.setConversationNickName(selectGroupName);
            conversation.setConversationTitle(selectGroupDesc);
            conversation.setConversationMessageNickName(AppUtil.getUserNickName());
            // A new conversation takes the group's name, image and description from the selection
            // fields.
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);

        } else {
            if (list1 != null) {
                int i = Integer.parseInt(list1.get(0).getConversationUnreadNum());
                int j = i + 1;
                list1.get(0).setConversationUnreadNum(String.valueOf(j));
                list1.get(0).setConversationMessage("[点评链接]");
                list1.get(0).setConversationNickName(selectGroupName);
                list1.get(0).setConversationMessageNickName(AppUtil.getUserNickName());
                list1.get(0).setConversationTime(AppUtil.getTenTime());
                SampleApplicationLike.getSession().getConversationDao().update(list1.get(0));
            }
        }

    }

    /**
     * Builds and sends a TIM group message for the remark. Its three text elements are, in order,
     * the remark id, the marker "Remark" and a JSON card. If any element cannot be added, the
     * method returns without sending.
     */
    private void sendRemarkCard(String remarkId, String mLink, String mLinkTitle, String linkImageUrl, String remarkContent) {
        TIMConversation mTIMConversation;
        // selectGroupId is used as the IM group id.
        mTIMConversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,    //会话类型：群组
                selectGroupId); //会话对方用户帐号或者群组id

        String data = "";

        try {
            // The look and agree counts start as "0" on every new card.
            JSONObject cardContent = new JSONObject();
            cardContent.put("senderAvatar", AppUtil.getUserAvatar());
            cardContent.put("senderNickName", AppUtil.getUserNickName());
            cardContent.put("remarkTitle", remarkContent);
            cardContent.put("remarkLinkImg", linkImageUrl);
            cardContent.put("remarkLinkTitle", mLinkTitle);
            cardContent.put("remarkLookNum", "0");
            cardContent.put("remarkAgreeNum", "0");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(cardContent);
            // The object is wrapped in a one-item array and serialized through the instrumented
            // JSONArray toString.
            String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
            // These two substrings drop the first and the last character, stripping the array's
            // brackets: "[{...}]" becomes "{...}", the object's own text.
            jsonString = jsonString.substring(1, jsonString.length());
            jsonString = jsonString.substring(0, jsonString.length() - 1);
            data = jsonString;
        } catch (JSONException e) {
            e.printStackTrace();
            dismissDialog();
            finish();
        }

        //2.创建消息
        TIMMessage msg = new TIMMessage();
        // The group id is set as the message sender here.
        msg.setSender(selectGroupId);
        //添加文本内容
        TIMTextElem elem1 = new TIMTextElem();
        elem1.setText(remarkId);
        //进行扩展
        TIMTextElem elem2 = new TIMTextElem();
        elem2.setText("Remark");
        //添加要发送的内容
        TIMTextElem elem3 = new TIMTextElem();
        elem3.setText(data);
        //将elem添加到消息
        if (msg.addElement(elem1) != 0) {
            // A non-zero return from addElement means the element was refused; the method then
            // returns without dismissing the dialog or closing the screen.
            return;
        }
        if (msg.addElement(elem2) != 0) {
            return;

        }
        if (msg.addElement(elem3) != 0) {
            return;
        }
        //关闭离线推送
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Offline push is turned off for this message.
        settings.setEnabled(false);
        msg.setOfflinePushSettings(settings);
        //3.发送消息
        mTIMConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            // A failed send only dismisses the dialog and closes the screen. The remark already
            // exists on the server, and no local records are written.
            @Override
            public void onError(int code, String desc) {
                dismissDialog();

                finish();
                //发送消息失败
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The local conversation is updated first, using the same group fields as the
                // message.
                createGroupConversation();
                String messageUniquenessId = "";
                if (timMessage != null) {
                    // The server sequence number of the sent message becomes its local uniqueness
                    // id; a null message gives "".
                    messageUniquenessId = String.valueOf(timMessage.getSeq());
                } else {
                    messageUniquenessId = "";
                }

                dismissDialog();
                ToastUtils.showLongToast("发布成功");
                // The query matches group, user and uniqueness id together, so a record already
                // written for the same message is not inserted twice.
                List<ChatRecord> recordDaoList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                        .where(ChatRecordDao.Properties.ChatGroupId.eq(selectGroupId))
                        .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId))
                        .list();
                if (recordDaoList != null && recordDaoList.size() == 0) {
                    ChatRecord chatRecord = new ChatRecord();
                    chatRecord.setUserId(AppUtil.getUserId());
                    chatRecord.setChatGroupId(selectGroupId);
                    chatRecord.setFromId(AppUtil.getUserId());
                    chatRecord.setChatType("Remark");
                    chatRecord.setMessage(remarkId);
                    chatRecord.setNickname(AppUtil.getUserNickName());
                    chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
                    chatRecord.setCtime(AppUtil.getTenTime());
                    chatRecord.setMessageId("");
                    chatRecord.setQuestionTitle("");
                    // The link fields come from the parameters captured when submitRemark was
                    // called.
                    chatRecord.setMessageUniquenessId(messageUniquenessId);
                    chatRecord.setLinkUrl(mLink);
                    chatRecord.setLinkImgUrl(linkImageUrl);
                    chatRecord.setLinkTitle(mLinkTitle);
                    chatRecord.setLinkRemarkContent(remarkContent);
                    chatRecord.setLinkRemarkLooksNum("0");
                    chatRecord.setLinkAgreeNum("0");
                    SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
                }
                {
                    // Posted after the local writes, and then the screen closes. This class's own
                    // String subscriber ignores the value.
                    EventBus.getDefault().post("RemarkCommentSuccess");
                    finish();
                }

            }
        });


    }

    /**
     * Called by RemarkLinkImageAdapter when a candidate is checked or unchecked. It only records
     * the position and the state, and mIsCheck changes only when the popup's confirm button is
     * pressed.
     */
    @Override
    public void onAddPicClick(int position, boolean isCheck) {
        mPicPosition = position;
        clickCheck = isCheck;
        if (clickCheck) {
            controlBtColor(true);

        } else {
            controlBtColor(false);
        }

    }
}
