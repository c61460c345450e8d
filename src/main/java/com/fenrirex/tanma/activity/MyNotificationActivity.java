/*
 * Hosts the notification list screen: it shows a titled page and places one NotificationFragment
 * into its container, with the back control closing the page.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.fragment.NotificationFragment;

/**
 * 通知消息页：承载NotificationFragment
 */
public class MyNotificationActivity extends BaseActivity {

    TextView tvTitleBack;
    TextView tvTitleText;

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, MyNotificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_notification);
        // initView and initListener dereference these fields, so they are bound before
        // super.onCreate.
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleText = findViewById(R.id.tv_title_text);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("通知");
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so adding only when the container is empty prevents a second stacked copy;
        // commitNow applies the transaction at once instead of queueing it.
        if (getSupportFragmentManager().findFragmentById(R.id.flMyNotification) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flMyNotification, new NotificationFragment()).commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
