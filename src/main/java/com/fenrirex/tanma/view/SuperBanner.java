/*
 * Wraps a ViewPager whose adapter makes one ImageView per page and loads the data item into it
 * with Glide. For endless sliding the adapter repeats the data LOOPS times and start() places the
 * pager in the middle copy; realPosition folds any page back to a data index for the dots, the
 * page listener and clicks. Auto turning is a Runnable on a main-thread Handler that reposts
 * itself every INTERVAL. start() must run first (mStarted), and touch, attach and detach pause or
 * resume the loop.
 */
package com.fenrirex.tanma.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenrirex.tanma.R;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.callback.OnPageChangeAdapterListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.UIUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel on a ViewPager. Configure with the chained setters, then start(). Images are the
 * data items (URLs or anything Glide loads); image type 1 crops them (with the round radius in px),
 * type 2 fits them whole. By default it turns every 3 s and slides without end; closeAutoBanner and
 * closeInfiniteSlide switch that off. The indicator row gets one dot per image, the current one
 * selected.
 */
public class SuperBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Delay in ms between two automatic page turns, also applied after each touch ends.
     */
    private static final long INTERVAL = 3000;
    /**
     * Copies of the data in endless mode: 5 images give 1000 pages, and start() opens on page 500,
     * which is image 0, so the user can swipe far either way.
     */
    private static final int LOOPS = 200;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mData = new ArrayList<>();
    private int mRoundRadius;
    private int mImageType = 1;
    private LinearLayout mIndicatorLayout;
    private int mIndicatorRes;
    private int mIndicatorWidth, mIndicatorHeight, mIndicatorMargin;
    private OnPageChangeAdapterListener mOnPageChangeListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoBanner = true;
    private boolean mInfinite = true;
    /**
     * False until start() has set the adapter; startTurning schedules nothing before then, even on
     * attach.
     */
    private boolean mStarted;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            // With no adapter or at most one page the runnable returns without reposting, so the
            // turning loop ends there.
            if (adapter == null || adapter.getCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Past the last page it jumps to page 0 without animation, and otherwise slides: with
            // 3 images and no endless mode, page 2 goes to 0, while 0 and 1 slide to the next
            // page.
            mViewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, next < adapter.getCount());
            // Each run schedules the next, and stopTurning removes it.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public SuperBanner(Context context) {
        this(context, null);
    }

    public SuperBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions run over all copies; the dots and the listener receive the data
                // index, for example page 503 with 5 images is index 3.
                int real = realPosition(position);
                selectIndicator(real);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageChange(real);
                }
            }
        });
    }

    public SuperBanner setDataOrigin(List<?> data) {
        // The items are added to the banner's own list, so later changes to the caller's list only
        // show after setDataOrigin and start() run again.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        return this;
    }

    public SuperBanner setRoundRadius(int radius) {
        mRoundRadius = radius;
        return this;
    }

    /** Duration of one page turn, in ms. */
    public SuperBanner setViewPagerScroller(final int duration) {
        // Replaces ViewPager's private mScroller through reflection; if the field cannot be found
        // or set, the trace is printed and the default turn speed stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    // The duration ViewPager asks for is ignored, and every scroll takes the fixed
                    // duration instead.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /** Gap between pages, in dp. */
    public SuperBanner setItemPadding(int paddingDp) {
        mViewPager.setPageMargin(UIUtils.dp2px(paddingDp));
        return this;
    }

    public SuperBanner setImageType(int imageType) {
        mImageType = imageType;
        return this;
    }

    /** Dots in layout, each with background res, size w x h dp and margin dp. */
    public SuperBanner setIndicatorLayoutParam(LinearLayout layout, int res, int width, int height, int margin) {
        mIndicatorLayout = layout;
        mIndicatorRes = res;
        mIndicatorWidth = width;
        mIndicatorHeight = height;
        mIndicatorMargin = margin;
        return this;
    }

    public SuperBanner setOnPageChangeListener(OnPageChangeAdapterListener listener) {
        mOnPageChangeListener = listener;
        return this;
    }

    public SuperBanner closeAutoBanner(boolean close) {
        // The flag is stored inverted: closeAutoBanner(true) turns auto turning off.
        mAutoBanner = !close;
        return this;
    }

    public SuperBanner closeInfiniteSlide(boolean close) {
        mInfinite = !close;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Fills the pager and the dots from the data and starts turning. */
    public void start() {
        // Clears any pending turn before the adapter is replaced.
        stopTurning();
        mViewPager.setAdapter(new BannerAdapter());
        initIndicator();
        int first = 0;
        if (loops() > 1) {
            // The data size times half of LOOPS is a multiple of the data size, so the opening
            // page is always data index 0.
            first = mData.size() * (loops() / 2);
        }
        mViewPager.setCurrentItem(first, false);
        // Marks dot 0 to match that opening page.
        selectIndicator(0);
        mStarted = true;
        startTurning();
    }

    private int loops() {
        // Endless mode needs at least two items; with one item the count stays 1 and the banner
        // does not slide.
        return mInfinite && mData.size() > 1 ? LOOPS : 1;
    }

    private int realPosition(int position) {
        // An empty list returns 0 instead of dividing by zero.
        return mData.isEmpty() ? 0 : position % mData.size();
    }

    private void startTurning() {
        mHandler.removeCallbacks(mTurn);
        // Runs only after start(), with auto turning on and at least two items; the remove above
        // keeps at most one turn queued.
        if (mStarted && mAutoBanner && mData.size() > 1) {
            mHandler.postDelayed(mTurn, INTERVAL);
        }
    }

    private void stopTurning() {
        mHandler.removeCallbacks(mTurn);
    }

    private void initIndicator() {
        if (mIndicatorLayout == null) {
            return;
        }
        // Old dots are removed first, so calling start() again does not double them.
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dp2px(mIndicatorWidth), UIUtils.dp2px(mIndicatorHeight));
            // Margins go only between dots, none before the first.
            if (i > 0) {
                lp.leftMargin = UIUtils.dp2px(mIndicatorMargin);
            }
            dot.setBackgroundResource(mIndicatorRes);
            mIndicatorLayout.addView(dot, lp);
        }
    }

    private void selectIndicator(int real) {
        if (mIndicatorLayout == null) {
            return;
        }
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // Exactly the dot at real is selected and every other dot is cleared; if real is past
            // the dot count, none is selected.
            mIndicatorLayout.getChildAt(i).setSelected(i == real);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down pauses turning, and lifting or cancelling restarts it with a full INTERVAL
        // delay, so a page never turns while it is being dragged.
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning when the view is attached again, for example when it scrolls back into a
        // list; this is skipped before start().
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler does not keep turning a detached pager.
        stopTurning();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The total page count is the data size times loops(), so 0 items give 0 pages and 1
            // item gives 1 page.
            return mData.size() * loops();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The data index is captured, so clicks report the image and not the pager position.
            final int real = realPosition(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(mImageType == 2 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            // Type 2 fits the whole image; any other type center-crops it, with rounded corners
            // when a radius above 0 is set.
            RequestOptions options = mImageType == 2 ? RequestOptions.fitCenterTransform()
                    : (mRoundRadius > 0 ? RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(mRoundRadius))
                    : RequestOptions.centerCropTransform());
            Glide.with(container.getContext()).load(mData.get(real)).apply(options)
                    .placeholder(R.mipmap.place_holder_bg).error(R.mipmap.place_holder_bg).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(real);
                    }
                }
            });
            // The page adds its own view and returns it as its key; isViewFromObject then matches
            // the key by identity.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
