/*
 * Shows a swipeable set of three guide images with a row of dots and a sliding indicator dot. On
 * the last page an entry text appears; tapping it marks the guide as seen and opens the login
 * screen. initView builds one ImageView per image for the pager and one normal dot per image in
 * llPoint. The page listener moves ivPoint by a fraction of mPointDis while the user drags, and
 * shows tvGuideInto only on the final page. mPointDis is measured once after layout from the left
 * edges of the first two dots, and GuideAdapter hands out the prebuilt image views.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity  {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.vpGuide)
    ViewPager vpGuide;
    @BindView(R.id.llPoint)
    LinearLayout llPoint;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    /**
     * Pixel spacing between neighbouring dots. It stays 0 until the first layout pass, so
     * scrolling before then leaves the indicator at margin 0.
     */
    private int mPointDis;
    @BindView(R.id.tvGuideInto)
    TextView tvGuideInto;

    //展示的图片
    private int[] mImageGuide = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
    /**
     * Filled in initView with one view per entry of mImageGuide, in the same order. The adapter
     * indexes it by page position.
     */
    private ArrayList<ImageView> mMyGuideImage;


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // Views are bound before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // The same index picks both the image and the dot, so dot i belongs to page i.
        for (int i = 0; i < mImageGuide.length; i++) {
            // 往list集合添加图片
            if (mMyGuideImage == null){
                mMyGuideImage = new ArrayList<>();
            }
            ImageView iv = new ImageView(this);
            iv.setImageResource(mImageGuide[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mMyGuideImage.add(iv);

            // 往线性布局添加圆点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.guide_point_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i > 0) {
                // Only dots after the first get a 30 px left margin, so the gap lies between dots
                // and not before the first one.
                layoutParams.leftMargin = 30;// 设置圆点间隔
            }
            point.setLayoutParams(layoutParams);// 设置圆点参数
            llPoint.addView(point);// 往线性布局添加圆点
        }
        //设置适配器
        vpGuide.setAdapter(new GuideAdapter());
        //设置滑动监听
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * position：当前页面的位置
             * positionOffset:当前页面的偏移百分比
             * positionOffsetPixels:当前偏移的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 红点实际需要移动的距离等于每次移动的百分比乘以红点间的距离
                int leftMargin = (int) (position * mPointDis + positionOffset * mPointDis + 0.5f);
                // leftMargin is page index times spacing plus the drag fraction, with 0.5 added so
                // the int cast rounds to nearest. With mPointDis 50, half-way from page 0 gives 0
                // + 25 + 0.5, which becomes 25. The cast needs ivPoint to sit inside a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivPoint.getLayoutParams();
                layoutParams1.leftMargin = leftMargin;
                ivPoint.setLayoutParams(layoutParams1);
            }

            /**
             * position：当前页面的位置
             */
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // 按钮
                if (position == mImageGuide.length - 1) {
                    // Only the last index (2 with three images) shows the entry text, and every
                    // other page hides it with GONE. ViewPager does not report the initial page
                    // here, so page 0 keeps the visibility set in the layout.
                    tvGuideInto.setVisibility(View.VISIBLE);
                } else {
                    tvGuideInto.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            /**
             * state：以下三个值分别代表不同状态
             * SCROLL_STATE_DRAGGING = 1;
             * SCROLL_STATE_IDLE = 0;闲置的状态
             * SCROLL_STATE_SETTLING = 2;
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //该方法在回调的 时候，已经绘制结束
        ivPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // layout方法执行结束的回调
                // 当视图树被绘制结束之后，每次移动的距离值则可以很方便的拿到啦
                // 容器：LinearLayout 内部有多个ImageView
                // 论点：两个ImageView 之间的距离 = 第二个ImageView.getLeft - 第一个ImageView.getLeft
                mPointDis = llPoint.getChildAt(1).getLeft() - llPoint.getChildAt(0).getLeft();
                // The spacing is the left of dot 1 minus the left of dot 0. For example, 20 px
                // wide dots with a 30 px margin give 50. This needs at least two dots. The
                // listener removes itself so the value is measured only once.
                ivPoint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.tvGuideInto)
    public void onViewClicked() {
        // Stores "1" as the guide-seen flag before leaving the screen.
        MySharedPreferences.setLookGuide("1", UIUtils.getContext());
        LoginActivity.redirectTo(GuideActivity.this, 1);
        // finish removes the guide from the back stack, so pressing back from the login screen
        // does not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before the base class handles it. The
        // lifecycle overrides below wrap their super calls in the same way.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Serves the prebuilt image views instead of creating new ones. instantiateItem returns the
     * view itself as the page key, which is why isViewFromObject can compare by identity.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMyGuideImage.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same stored view is added again whenever its page is recreated. This relies on
            // destroyItem having removed it first, because a view cannot be added to a second
            // parent.
            ImageView imageView = mMyGuideImage.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
