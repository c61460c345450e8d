/*
 * Lets the user type a place name, shows matching points of interest as they type, and returns the
 * tapped PoiItem as the activity result. Each text change starts an asynchronous POI search,
 * bounded to a 10 km circle around mSearchLocationData when that is set. The shared listener
 * accepts only the response whose query equals the latest mQuery, copies its items into
 * mSearchMapListBean and refreshes the adapter through initSearchView. Tapping a row returns
 * RESULT_OK with the item under searchInfo, while the send button just closes the screen.
 */
package com.fenrirex.tanma.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.LocationAddressAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends AppCompatActivity implements LocationAddressAdapter.OnLocationItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private EditText etMapText;
    private TextView tvSend;
    private ImageView ivClear;

    private RecyclerView mRecyclerView;
    private LocationAddressAdapter mLocationAddressAdapter;

    /**
     * When non-null, its city and coordinates scope each search; when null, searches run with an
     * empty city and no radius bound.
     */
    public AMapLocation mSearchLocationData;

    //输入提示
    private List<PoiItem> mSearchMapListBean;
    private PoiSearch mPoiSearch;
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;
    /**
     * Most recent query. Search responses whose query does not equal it are ignored, so only
     * results for the newest text are shown.
     */
    private PoiSearch.Query mQuery;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the matching end call comes last, bracketing
        // the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_search_activity);
        etMapText = findViewById(R.id.etMapText);
        tvSend = findViewById(R.id.tvSend);
        ivClear = findViewById(R.id.ivClear);
        mRecyclerView = findViewById(R.id.rvSearchMapList);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the check. Content is laid out
        // behind the status bar with dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run after the findViewById calls, since it attaches listeners to those views.
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, MapSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Creates and attaches the adapter on the first call and afterwards only hands it the current
     * list and keyword. The layout manager is replaced on every call.
     */
    private void initSearchView(String keyword) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mLocationAddressAdapter == null) {
            mLocationAddressAdapter = new LocationAddressAdapter(this, mSearchMapListBean, this, keyword);
            mRecyclerView.setAdapter(mLocationAddressAdapter);
        } else {
            mLocationAddressAdapter.setSearchList(mSearchMapListBean, keyword);
        }
    }

    private void initListener() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Closes without setting a result, so the caller sees the default RESULT_CANCELED.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (etMapText != null) {
                    etMapText.setText("");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        etMapText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Empty text hides the clear icon, empties the result list and redraws it with
                    // an empty keyword instead of searching.
                    if (s.length() == 0) {
                        ivClear.setVisibility(View.GONE);
                        if (mSearchMapListBean != null) {
                            mSearchMapListBean.clear();
                        }
                        initSearchView("");
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                        // With a known location the search is limited to its city and centred on
                        // its latitude and longitude; otherwise it runs with an empty city and no
                        // centre.
                        if (mSearchLocationData != null) {
                            doSearchQuery(s.toString(), mSearchLocationData.getCity(), new LatLonPoint(mSearchLocationData.getLatitude(), mSearchLocationData.getLongitude()));
                        } else {
                            doSearchQuery(s.toString(), "", null);
                        }
                    }
                }
            }
        });
        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Accepts only a successful result for the current query. For example, typing "ca"
                // then "caf" quickly makes the "ca" response fail the equals check against mQuery,
                // so it is dropped.
                if (i == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(mQuery)) {
                    Log.i("TESTSEARCH", "TESTSEARCH:" + poiResult.getPois());
                    if (mSearchMapListBean == null) {
                        mSearchMapListBean = new ArrayList<>();
                    }
                    mSearchMapListBean.clear();
                    mSearchMapListBean.addAll(poiResult.getPois());
                    // The keyword comes from the field text, trimmed, rather than from the query.
                    initSearchView(etMapText == null ? "" : etMapText.getText().toString().trim());
                    // Scrolls back to the top so the first item of the new list is visible.
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };
    }

    @Override
    public void onClickItem(int pos) {
        if (mSearchMapListBean != null) {
            PoiItem poiItem = mSearchMapListBean.get(pos);
            if (poiItem != null) {
                Intent mIntent = new Intent();
                mIntent.putExtra("searchInfo", poiItem);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 开始搜索POI
     */
    protected void doSearchQuery(String keyword, String city, LatLonPoint p) {
        mQuery = new PoiSearch.Query(keyword, "", city);// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(0);// 设置查第一页
        // A new PoiSearch is built for every call. Earlier ones are not cancelled and still report
        // to the same listener, which relies on mQuery to ignore them.
        mPoiSearch = new PoiSearch(this, mQuery);
        //设置监听
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        //设置半径区域中心点
        if (p != null) {
            // 设置搜索区域为以p点为圆心，其周围10000米范围
            mPoiSearch.setBound(new PoiSearch.SearchBound(p, 10000, true));
        }
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

}
