/*
 * Shows the customer-service page. The title and phone number come from string resources. The
 * online entry opens the customer-service chat, and the phone row opens the dialer with that same
 * resource number already filled in.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;

/**
 * 联系客服(设置页入口): 在线客服进入客服会话(CustomerServiceActivity, "CustomerService"),
 * 客服电话打开拨号界面。
 */
public class CallCustomerServiceActivity extends BaseActivity {

    TextView tvTitleBack;
    TextView tvTitleText;
    LinearLayout llOnlineCustomer;
    LinearLayout llCallPhone;
    TextView tvCustomerPhone;

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, CallCustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_call_customer_service);
        tvTitleBack = findViewById(R.id.tvTitleBack);
        tvTitleText = findViewById(R.id.tvTitleText);
        llOnlineCustomer = findViewById(R.id.llOnlineCustomer);
        llCallPhone = findViewById(R.id.llCallPhone);
        tvCustomerPhone = findViewById(R.id.tvCustomerPhone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is supplied because this page makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_call_customer_service));
        tvCustomerPhone.setText(getString(R.string.customer_service_phone));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // A single listener serves all three clickable views and hands each click to
        // onViewClicked, which branches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        tvTitleBack.setOnClickListener(listener);
        llOnlineCustomer.setOnClickListener(listener);
        llCallPhone.setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.llOnlineCustomer:
                // The chat is opened with the fixed key "CustomerService" and empty strings for
                // the other three arguments. The enter animation is applied right after the new
                // activity is started.
                CustomerServiceActivity.redirectTo(this, "CustomerService", "", "", "");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llCallPhone:
                // ACTION_DIAL only opens the dialer with "tel:" plus the number; the user still
                // has to place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.customer_service_phone))));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded under this activity's local class name before it finishes.
        // The toolbar back arrow and the system back key both pass through here.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }
}
