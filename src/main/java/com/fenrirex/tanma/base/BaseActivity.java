package com.fenrirex.tanma.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrirex.tanma.dao.DaoUtils;

/**
 * Base of the screens. A subclass sets its layout and binds its views, then calls super.onCreate,
 * which creates the presenter (selectPresenter may return null) and runs initView, initData and
 * initListener in that order. visitTimeRecord adds the whole seconds since onCreate to the
 * page's stored visit time.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BasePresenter mPresenter;
    private long mStartTime;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start of the span that visitTimeRecord measures.
        mStartTime = System.currentTimeMillis();
        mPresenter = selectPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter stops reaching this screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void visitTimeRecord(String pageName) {
        long endTime = System.currentTimeMillis();
        if (mStartTime != 0 && !TextUtils.isEmpty(pageName)) {
            // Integer division drops part seconds: 2500 ms is stored as "2".
            DaoUtils.setVisitTimeSpentList(pageName, String.valueOf((endTime - mStartTime) / 1000));
        }
    }

    protected abstract BasePresenter selectPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
