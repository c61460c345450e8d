/*
 * Bottom-anchored dialog fragment that lets the user pick a group category loaded from the server.
 * onCreateView inflates and binds the layout and styles the window. onViewCreated then starts the
 * slide-in, wires outside-touch and back-key dismissal, and requests the category list, whose
 * result is posted to the main thread to fill the RecyclerView. The cancel button, item pick, back
 * key and outside touch all call dismissShareDialog, where isClick lets only the first request
 * start the slide-out, after which dismiss() runs. A picked item goes to the caller's
 * OnSelectClickListener before the dialog closes.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.SelectGroupListAdapter;
import com.fenrirex.tanma.bean.GroupListBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectGroupClassifyDialog extends DialogFragment implements SelectGroupListAdapter.OnClickSelectGroupItemClickListener {
    public NBSTraceUnit _nbs_trace;
    TextView tvSelectCancel;
    RecyclerView rvSelectGroup;
    LinearLayout llSelectGroupLoad;

    private View mSelectGroupClassifyView;
    private View mDecorView;
    private Animation mIntoSlide;//进入界面动画
    private Animation mOutSlide;//退出界面动画
    /**
     * True from the first dismissShareDialog call until the slide-out animation ends; while true,
     * further dismiss requests are ignored.
     */
    private boolean isClick;//是否在执行dialog消失动画
    public OnSelectClickListener mOnSelectClickListener;//点击监听器
    /**
     * Layout animation applied to the list rows when the list is first filled.
     */
    private final int resId = R.anim.layout_animation_fall_down;//载入layout动画
    private SelectGroupListAdapter mSelectGroupListAdapter;//小组列表的适配器
    private GroupListBean mGroupListBean;//获取到的小组分类数据


    public SelectGroupClassifyDialog() {
        isClick = false;
    }

    /**
     * Returns this so the call can be chained after newInstance(). The listener is held only in a
     * plain field and is not written to the saved state.
     */
    public SelectGroupClassifyDialog setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        mOnSelectClickListener = onSelectClickListener;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog",container);
        // Inflated without attaching to container; this same view is later animated in and out, so
        // it is kept in a field.
        mSelectGroupClassifyView = inflater.inflate(R.layout.select_group_classify_dialog, container, false);
        ButterKnife.bind(this, mSelectGroupClassifyView);
        // Must come after inflation and reads getDialog(), which a DialogFragment has already
        // created by onCreateView when it is shown as a dialog.
        initDialogView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog");
        return mSelectGroupClassifyView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIntAnimation();
        // Relies on mDecorView, which initDialogView set earlier in onCreateView.
        touchOutShowDialog();
        getFocus();
        // The request is fired last. Its callback hands view updates to the main thread, and the
        // response may arrive after the dialog has closed.
        getGroupClassInfo();
    }

    /**
     * 获取分组数据
     */
    private void getGroupClassInfo() {
        TMNetWork.doGet("SelectGroupClassifyDialog", "/group/getGroupType", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged; the loading view and the empty list are left
                // unchanged.
                LogUtils.i("TESTGROUP",e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check so it can be logged for any status;
                // reading it consumes the response stream.
                String jsonData = response.body().string();
                LogUtils.i("TESTGROUP",jsonData);
                if (response.isSuccessful()){
                    Gson gson = new Gson();
                    // gson is a freshly built Gson, so the instanceof test is true and parsing
                    // goes through NBSGsonInstrumentation.fromJson.
                    mGroupListBean = (!(gson instanceof Gson)
                            ? gson.fromJson(jsonData, GroupListBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, jsonData, GroupListBean.class));
                    // Something is posted only when the payload parses, its code equals 200, and
                    // both data and group_type_data are present. Otherwise the dialog keeps its
                    // loading state.
                    if (mGroupListBean != null && mGroupListBean.getCode() == 200 && mGroupListBean.getData() != null && mGroupListBean.getData().getGroup_type_data() != null) {
                        // View updates must run on the main thread, so the list is handed to the
                        // main-thread handler.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                initGroupList(mGroupListBean.getData().getGroup_type_data());
                            }
                        });
                    }
                }
            }
        });
    }

    private void initGroupList(List<GroupListBean.DataBean.GroupTypeDataBean> group_type_data) {
        // The loading view is hidden before the activity check, so it disappears even when the
        // list cannot be built.
        llSelectGroupLoad.setVisibility(View.GONE);
        // getActivity() is null once the fragment is detached, for example when the response
        // arrives after dismissal; the list is then left unbuilt.
        if (getActivity() == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), resId);
        rvSelectGroup.setLayoutAnimation(animation);
        rvSelectGroup.setLayoutManager(linearLayoutManager);
        // The adapter is built only on the first call. Later calls reset the layout manager and
        // animation but keep the existing rows.
        if (mSelectGroupListAdapter == null) {
            GroupListBean.DataBean.GroupTypeDataBean groupTypeDataBean = new GroupListBean.DataBean.GroupTypeDataBean();
            groupTypeDataBean.setName("其他");
            groupTypeDataBean.setId(0);
            // Appends a local '其他' entry with id 0 to the server list itself. For example, 3
            // server categories show as 4 rows, the last being this fallback.
            group_type_data.add(groupTypeDataBean);
            mSelectGroupListAdapter = new SelectGroupListAdapter(group_type_data, this, getActivity());
            rvSelectGroup.setAdapter(mSelectGroupListAdapter);
        }
    }

    /**
     * 设置退出下移动画
     */
    private void initOutAnimation() {
        // When no view was inflated, nothing is animated and dismiss() is not reached.
        if (mSelectGroupClassifyView == null) {
            return;
        }
        if (mOutSlide != null) {
            mOutSlide.cancel();
        }
        // Moves the view from its own position down by 1.0 of its own height, leaving it fully
        // below its resting place.
        mOutSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mOutSlide.setDuration(300);
        mOutSlide.setFillEnabled(true);
        // Fill-after holds the view at the end position so it does not jump back into sight before
        // dismiss() runs.
        mOutSlide.setFillAfter(true);
        mSelectGroupClassifyView.startAnimation(mOutSlide);
        mOutSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {// 动画结束的时候  移除Window
                isClick = false;
                // isClick is reset first so a later showing of the same instance can be dismissed
                // again; dismiss() then removes the window after the 300 ms slide.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 获取焦点
     */
    private void getFocus() {
        // Without a root view there is nothing to receive keys, so dismissal is requested instead.
        if (getView() == null) {
            dismissShareDialog();
            return;
        }
        // The root must be focusable in touch mode and hold focus to receive the back key through
        // its OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of BACK while the dialog is showing is handled. Returning true
                // stops the default back handling so the slide-out can play first; other keys
                // return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            dismissShareDialog();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 隐藏dialog
     */
    public void dismissShareDialog() {
        // A second call during the 300 ms slide-out, such as tapping cancel twice, returns here,
        // so the animation is not restarted and dismiss() runs once.
        if (isClick) {
            return;
        }
        isClick = true;
        initOutAnimation();
    }

    /**
     * 点击空白区域dialog消失
     */
    private void touchOutShowDialog() {
        if (mDecorView == null) {
            return;
        }
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP triggers dismissal, but returning true consumes every touch
                // reaching this listener, including DOWN and MOVE.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismissShareDialog();
                }
                return true;
            }
        });
    }

    public static SelectGroupClassifyDialog newInstance() {
        return new SelectGroupClassifyDialog();
    }


    /**
     * 设置进入上移动画
     */
    private void initIntAnimation() {
        // 动画效果   从下往上进入
        if (mIntoSlide != null) {
            mIntoSlide.cancel();
        }
        // Starts one own-height below (Y factor 1) and slides up to its resting position (0) over
        // 300 ms.
        mIntoSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        mIntoSlide.setDuration(300);
        mIntoSlide.setFillAfter(true);
        mIntoSlide.setFillEnabled(true);
        // mSelectGroupClassifyView is set in onCreateView, which runs before onViewCreated calls
        // this.
        mSelectGroupClassifyView.startAnimation(mIntoSlide);
    }

    /**
     * 初始化dialog显示配置
     */
    private void initDialogView() {
        // The decor view is made transparent and padding-free, so only the inflated layout shows,
        // stretched to full width along the bottom.
        mDecorView = getDialog().getWindow().getDecorView();
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        //设置dialogfragment的宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        mDecorView.setPadding(0, 0, 0, 0);
    }

    /**
     * 取消按钮点击事件
     */
    public void onViewClicked() {
        dismissShareDialog();
    }

    @Override
    public void itemClick(String name, String id) {
        // The listener is optional; the dialog closes on an item pick whether or not one is set.
        if (mOnSelectClickListener != null){
            mOnSelectClickListener.clickItem(name, id);
        }
        dismissShareDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here puts its NBS calls around the super call, begin before and
        // end after, so the recorded span covers the framework's own work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.SelectGroupClassifyDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives the name and id that the adapter reports for the tapped row, both as strings.
     */
    public interface OnSelectClickListener{
        void clickItem(String title, String id);
    }

}
