/*
 * Lets the user pick a place on an AMap map, or shows one passed-in point on its own. With no
 * incoming coordinates it requests a location fix, centres the camera on it, and fills the list
 * with the located address followed by nearby POI results. Dragging the map after that
 * reverse-geocodes the new centre and replaces the list. The isSearchData flag is shared by the
 * camera, click and result handlers; it stops the one camera move the code starts itself from
 * searching again. A pick from the separate search screen reruns the nearby search through
 * onActivityResult, and the send button returns the chosen list entry to the caller.
 */
package com.fenrirex.tanma.map;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.LocationAddressAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DataConversionUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the address list's item-click listener. The list data, map, markers and search objects
 * are all kept in fields and shared between the callbacks below rather than passed around.
 */
public class MapActivity extends BaseActivity implements LocationAddressAdapter.OnLocationItemClickListener {
    /**
     * Pairs the startActivityForResult call for the search module with the check in
     * onActivityResult.
     */
    private static final int SEARCHREQUESTCODE = 1001;  //跳转搜索界面requestCode
    /**
     * Field read by the performance-tracing library; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * False means the next camera-finish event comes from a move this code started (a list tap, a
     * fix or a search pick) and must not trigger a reverse geocode. The finish handler then sets
     * it back to true, so the user's next drag searches again.
     */
    private boolean isSearchData = false;   //用于中心点移动后是否重新进行地址搜索
    private MapView mMapView;   //地图
    private ImageView mLocation, mLocationLog; //定位的图标，定位记录的图标
    private LinearLayout llMapSearchTitle, llSearch;   //地图搜索模块
    private TextView tvMapCancel,tvTitleBack;    //取消搜索地点，返回
    private Button btMapLocationSend;    //发送位置信息
    private AMap mAMap;  //地图
    /**
     * Used by every moveMapCamera call. After a drag search it takes the user's current zoom, so
     * later programmatic moves keep that zoom instead of going back to 15.
     */
    private float zoom = 15;    //定位时缩放大小
    private UiSettings mUiSettings;      //地图设置
    private RecyclerView mRvLocationList;   //地址列表
    private AMapLocationClient locationClient = null;   //定位
    private AMapLocationClientOption mAMapLocationClientOption = null;  //定位参数
    private AMapLocationListener mAMapLocationListener; //定位回调
    /**
     * Null until the first successful fix. The camera handler ignores drags while it is null, and
     * the locate button reuses it instead of requesting a new fix.
     */
    private AMapLocation mLocationData; //当前位置信息
    /**
     * Same list object the adapter was built with. The reverse-geocode and POI handlers both
     * rebuild it in place, and index 0 holds mPoiItem whenever one is set.
     */
    private List<PoiItem> mLocationDataListBean;    //位置列表数据
    private LocationAddressAdapter mLocationAddressAdapter; //位置列表数据适配器
    private ObjectAnimator mTransAnimator;  //属性动画
    private OnPoiSearchListener mOnPoiSearchListener;   //poi搜索回调
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener; //逆地址搜索回调
    private Marker mMarker, mSelectByListMarker, mLocationGpsMarker; //列表选地址、定位地址的标注
    private MyLocationStyle mMyLocationStyle;   //定位蓝点样式
    /**
     * Paging state for doSearchQuery. searchAllPageNum comes from the latest successful POI result
     * and starts at 0.
     */
    private int searchNowPageNum, searchAllPageNum; //周边搜索的当前页数和总页数
    private String reservationLocation, mLng, mLat; //传入的地址及经纬度，经纬度有值时在地图上展示该地点并隐藏其他控件
    private View.OnClickListener mOnClickListener;  //点击事件
    /**
     * Built from the location fix, the reverse-geocode result or the search screen's pick. The
     * result handlers insert it at index 0 when they rebuild the list.
     */
    private PoiItem mPoiItem;   //当前选定的地址，放入列表首位
    private PoiSearch.Query mQuery; //poi搜索条件
    private PoiSearch mPoiSearch;   //poi搜索
    private RelativeLayout mapTitle;    //地图标题


    /**
     * The position indexes mLocationDataListBean, the list the adapter shows. The flag is cleared
     * first so the camera move this causes does not reverse-geocode and replace the list under the
     * user's choice. A position outside the list throws, and the exception is caught and printed.
     */
    @Override
    public void onClickItem(int position) {
        try {
            // 地址选项点击事件，移动地图中心
            isSearchData = false;
            if (mLocationDataListBean !=null){
                moveMapCamera(mLocationDataListBean.get(position).getLatLonPoint().getLatitude(),mLocationDataListBean.get(position).getLatLonPoint().getLongitude());
                //刷新列表选定点标注
                refreshSelectByListMark(mLocationDataListBean.get(position).getLatLonPoint().getLatitude(),mLocationDataListBean.get(position).getLatLonPoint().getLongitude() );
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到地图页面
     */
    public static void redirectTo(Context context, String reservationLocation, String lng, String lat) {
        // onCreate reads these extras back under the same keys. A non-empty lng and lat that both
        // parse to non-zero values switch the screen to display-only mode.
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("reservationLocation", reservationLocation);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
    }

    /**
     * 刷新列表选择的地址标注
     */
    private void refreshSelectByListMark(double latitude, double longitude) {
        // Created once on the first list tap and reused after that; later calls only move it.
        if (mSelectByListMarker == null) {
            //第一次点击位置信息列表，新建标记
            mSelectByListMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.location_target_ic)))
                    .draggable(true));
        }
        mSelectByListMarker.setPosition(new LatLng(latitude, longitude));
        // The camera handler hides this marker when a drag search starts, so the next list tap has
        // to make it visible again.
        if (!mSelectByListMarker.isVisible()) {
            //若不可见，则设置可见，用于map被拖拽后小定点隐藏再显现
            mSelectByListMarker.setVisible(true);
        }
        mAMap.runOnDrawFrame();
    }

    /**
     * Left empty; view lookup, listeners and map setup are all done directly in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as the search screen closing without setting a result, is ignored.
        // resultCode itself is not checked.
        if (data !=null){
            if (SEARCHREQUESTCODE ==requestCode){
                try {
                    // The extra must be a Parcelable PoiItem. Anything that fails here is caught
                    // below, and the map and list stay as they were.
                    mPoiItem = data.getParcelableExtra("searchInfo");
                    if (mPoiItem != null) {
                        // The pick becomes mPoiItem, so the refresh result puts it first in the
                        // list. Clearing the flag keeps the camera move from replacing that list
                        // with a reverse geocode.
                        isSearchData = false;
                        // The city comes from the last location fix; with no fix yet the search
                        // area is left empty (whole country) and the bound around the point applies.
                        doSearchQuery(true, "", mLocationData != null ? mLocationData.getCity() : "", mPoiItem.getLatLonPoint());
                        moveMapCamera(mPoiItem.getLatLonPoint().getLatitude(),mPoiItem.getLatLonPoint().getLongitude());// 移动地图中心
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        setContentView(R.layout.map_layout);  //设置布局
        mMapView = findViewById(R.id.map);   //地图视图
        mLocation = findViewById(R.id.ivLocation);  //定位图标
        mLocationLog = findViewById(R.id.ivLocationLog); //地图记录图标
        mRvLocationList = findViewById(R.id.rvLocationList);    //列表
        tvMapCancel = findViewById(R.id.tvMapCancel);   //取消搜索地点
        llSearch = findViewById(R.id.llSearch); //搜索地点模块
        btMapLocationSend = findViewById(R.id.btMapLocationSend);   //发送位置信息
        llMapSearchTitle = findViewById(R.id.llMapSearchTitle); //地图搜索模块
        mapTitle = findViewById(R.id.mapTitle);   //搜索标题
        tvTitleBack = findViewById(R.id.tvTitleBack);
        reservationLocation = getIntent().getStringExtra("reservationLocation");
        mLng = getIntent().getStringExtra("lng");
        mLat = getIntent().getStringExtra("lat");
        // The map view has to receive onCreate before getMap can return the map. mAMap is fetched
        // only once, here.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用
        if (mAMap == null) {
            if (mMapView != null) {
                mAMap = mMapView.getMap();
            }
        }
        // Called after the views and mAMap are found. initListener and mapConfig come next because
        // they attach listeners to those views and to the map.
        super.onCreate(savedInstanceState);
        initListener();
        mapConfig();
        //回显
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            mapTitle.setVisibility(View.GONE);
            startLocation();// 开启定位
        } else {
            double latitude = AppUtil.convertToDouble(mLat, 0d);
            double longitude = AppUtil.convertToDouble(mLng, 0d);
            // Display-only mode hides the search bar, the list and the locate button. Only the
            // title and a flag marker at the given point remain.
            if (0 != latitude && 0 != longitude) {
                llMapSearchTitle.setVisibility(View.GONE);
                mRvLocationList.setVisibility(View.GONE);
                mLocationLog.setVisibility(View.GONE);
                mapTitle.setVisibility(View.VISIBLE);
                moveMapCamera(latitude, longitude);// 移动地图中心
                refreshLocationMark(latitude, longitude);//刷新定位标注
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result and plays the back-transition animation. The cancel and
        // back buttons also go through here.
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * 地图设置
     */
    private void mapConfig() {
        // Either guard returns before the adapter is attached, so the list is not set up when the
        // map or its UI settings are unavailable.
        if (mAMap == null) {
            return;
        }
        mUiSettings = mAMap.getUiSettings();
        if (mUiSettings == null) {
            return;
        }
        mUiSettings.setZoomControlsEnabled(false);// 缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);// 我的定位按钮
        mUiSettings.setScaleControlsEnabled(true);// 比例尺控件
        mUiSettings.setRotateGesturesEnabled(false);//地图旋转
        //默认定位见蓝点隐藏
        mAMap.setMyLocationEnabled(false);
        // Bounces the centre icon 80 pixels up and back over 800 ms. startTransAnimator plays it
        // when a drag triggers a new search.
        mTransAnimator = ObjectAnimator.ofFloat(mLocation, "translationY", 0f, -80f, 0f);
        mTransAnimator.setDuration(800);
        if (mLocationDataListBean == null) {
            mLocationDataListBean = new ArrayList<PoiItem>();
        }
        // The adapter below receives this same object. Later handlers change it in place and then
        // pass it to setList.
        mLocationDataListBean.clear();

        // The activity is passed in as the adapter's click listener, which routes row taps to
        // onClickItem.
        mLocationAddressAdapter = new LocationAddressAdapter(this, mLocationDataListBean, this, "");
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.setAdapter(mLocationAddressAdapter);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client is built once, and the option and listener are attached only at that time.
        // initListener runs in onCreate before any startLocation call, so mAMapLocationListener is
        // already set here.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(UIUtils.getContext());
            //设置定位参数
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // One option object is reused, and every setting is written again on each call.
        if (mAMapLocationClientOption == null) {
            mAMapLocationClientOption = new AMapLocationClientOption();
        }
        mAMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mAMapLocationClientOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mAMapLocationClientOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mAMapLocationClientOption.setInterval(2000);// 可选，设置定位间隔。默认为2秒
        mAMapLocationClientOption.setNeedAddress(true);// 可选，设置是否返回逆地址信息。默认是true
        // Continuous mode with a 2000 ms interval is requested, but the listener calls
        // stopLocation on its first callback. Each startLocation therefore handles at most one
        // result.
        mAMapLocationClientOption.setOnceLocation(false);// 可选，设置是否单次定位。默认是false
        mAMapLocationClientOption.setOnceLocationLatest(false);// 可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mAMapLocationClientOption.setSensorEnable(false);// 可选，设置是否使用传感器。默认是false
        mAMapLocationClientOption.setWifiScan(true); // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差,返回地址信息会缺失
        mAMapLocationClientOption.setMockEnable(true);  // 可选，设置是否允许模拟位置,默认为false，不允许模拟位置
        mAMapLocationClientOption.setLocationCacheEnable(false); // 可选，设置是否开启缓存，默认不开启
        return mAMapLocationClientOption;
    }

    @Override
    protected BasePresenter selectPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle event (destroy, pause, save state, resume) so it can
        // release and restore its own state.
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 逆地址，经纬度获取地址信息
     */
    private void getAddressInfoByLatLong(double latitude, double longitude) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);// 纬度，经度
        // Looks up the address and nearby POIs within 3000 m of the point. Extensions "all" asks
        // for the surrounding POIs that the callback puts into the list.
        int radius = 3000;// 范围米
        String type = GeocodeSearch.AMAP;
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, type);
        query.setExtensions("all");
        //异步逆地址编码,通过编码获得地址信息
        geocoderSearch.getFromLocationAsyn(query);
        // Debug logging of the query point and listener only.
        Log.i("TESTLOCATION","逆地址搜索坐标："+latitude);
        Log.i("TESTLOCATION","逆地址搜索坐标："+longitude);
        Log.i("TESTLOCATION","逆地址搜索监听："+mOnGeocodeSearchListener);
        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

    @Override
    protected void initListener() {
        // Rebuilds the list as the converted address first, then the returned POIs; for example, 3
        // POIs give 4 rows with the address at index 0. The list then scrolls back to the top.
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.i("TESTLOCATION","逆地址搜索code："+i);
                if (i == AMapException.CODE_AMAP_SUCCESS)  {  //搜索成功为1000
                    Log.i("TESTLOCATION","逆地址搜索结果："+regeocodeResult);
                    if (regeocodeResult !=null){
                        Log.i("TESTLOCATION","111111");
                        Log.i("TESTLOCATION","逆地址搜索："+regeocodeResult.getRegeocodeAddress().getPois().size());
                        mPoiItem = DataConversionUtils.changeToPoiItem(regeocodeResult);
                        if (mLocationDataListBean == null) {
                            mLocationDataListBean = new ArrayList<PoiItem>();
                        }
                        mLocationDataListBean.clear();
                        Log.i("TESTLOCATION","逆地址搜索："+regeocodeResult.getRegeocodeAddress().getPois().size());
                        mLocationDataListBean.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                        if (mPoiItem !=null){
                            mLocationDataListBean.add(0,mPoiItem);
                        }
                        if (mLocationAddressAdapter !=null && mRvLocationList !=null){
                            mLocationAddressAdapter.setList(mLocationDataListBean);
                            mRvLocationList.smoothScrollToPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        };
        // 地图拖动监听
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (mLocationData != null && cameraPosition != null) { //未进行初始化（获取位置信息）完毕，不能执行以下逻辑
                    if (isSearchData) { //允许搜索模式为true时，地图拖动或缩放后重新搜索
                        // Keeps the user's zoom so later moveMapCamera calls reuse it.
                        zoom = cameraPosition.zoom;
                        if (mSelectByListMarker != null) {
                            // Hidden because the list selection no longer matches the new map
                            // centre.
                            mSelectByListMarker.setVisible(false);
                        }
                        getAddressInfoByLatLong(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        startTransAnimator();
                    }
                }
                // Re-arms searching after a programmatic move. For example, a list tap sets false,
                // the animated move finishes here without a search, the flag turns true, and the
                // next user drag searches.
                if (!isSearchData) { //允许搜索为false，再次进入允许搜索模式，等待一次允许改变搜索
                    isSearchData = true;
                }
            }
        });
        //地图单击事件回调函数
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {//地图点击事件重置允许搜索模式为true
                // A tap on the map also re-arms searching, even if no camera-finish event has come
                // since a programmatic move.
                isSearchData = true;
            }
        });

        mOnPoiSearchListener = new OnPoiSearchListener();
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    try {
                        // Stops on the first callback whatever its result. A failure shows a
                        // toast, and the locate button has to be pressed to try again.
                        stopLocation();// 停止定位
                        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // Stored so that the camera handler and the locate button can use it
                            // from now on.
                            mLocationData = amapLocation;
                            Log.i("TESTLOCATION",mLocationData.toString());
                            doWhenLocationSuccess();
                        } else {
                            showToastWithErrorInfo(amapLocation.getErrorCode());
                            Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                switch (v.getId()) {
                    // Reuses the stored fix without locating again, recentring and rerunning the
                    // nearby search. A new fix is requested only when none has succeeded yet.
                    case R.id.ivLocationLog:
                        //点击定位按钮，返回当前位置信息
                        if (mSelectByListMarker != null) {
                            mSelectByListMarker.setVisible(false);
                        }
                        if (mLocationData == null) {
                            startLocation();///没有数据重新开启定位，否则直接处理数据
                        } else {
                            doWhenLocationSuccess();
                        }

                        break;
                    case R.id.tvMapCancel:
                        onBackPressed();
                        break;
                    case R.id.tvTitleBack:
                        onBackPressed();
                        break;
                    // The chosen place comes back through onActivityResult under
                    // SEARCHREQUESTCODE.
                    case R.id.llSearch:
                        //点击搜索模块
                        startActivityForResult(new Intent(MapActivity.this, MapSearchActivity.class),SEARCHREQUESTCODE);
                        break;
                    case R.id.btMapLocationSend:
                        //点击发送位置信息
                        if (mLocationDataListBean !=null && mLocationDataListBean.size() >0){
                          if (mLocationAddressAdapter !=null){
                              int selectPosition = mLocationAddressAdapter.getSelectPosition();
                              if (selectPosition >=0 ){
                                  if (selectPosition >= mLocationDataListBean.size()){
                                      selectPosition = mLocationDataListBean.size() - 1;
                                  }
                              }else {
                                  selectPosition = 0;
                              }
                              PoiItem poiItem = mLocationDataListBean.get(selectPosition);
                              Intent intent = new Intent();
                              intent.putExtra("locationInfo",poiItem);
                              setResult(RESULT_OK,intent);
                              finish();
                          }
                        }
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        };

        //设置事件监听
        mLocation.setOnClickListener(mOnClickListener);
        // mLocation and mapTitle also share this listener, but their ids have no case in the
        // switch, so their clicks only pass through the tracing hooks.
        mLocationLog.setOnClickListener(mOnClickListener);
        mapTitle.setOnClickListener(mOnClickListener);
        llSearch.setOnClickListener(mOnClickListener);
        tvMapCancel.setOnClickListener(mOnClickListener);
        tvTitleBack.setOnClickListener(mOnClickListener);
        btMapLocationSend.setOnClickListener(mOnClickListener);

    }

    /**
     * 移动图标的动画
     */
    private void startTransAnimator() {
        if (mTransAnimator != null) {
            // A bounce that is still running is not restarted, so quick repeated drags do not jerk
            // the icon.
            if (!mTransAnimator.isRunning()) {
                mTransAnimator.start();
            }
        }
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // The stored option is applied again before each start. Because the listener stops the
        // client after one result, calling this again requests a new fix.
        initLocation();
        if (mAMapLocationClientOption == null) {
            return;
        }
        locationClient.setLocationOption(mAMapLocationClientOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 移动地图中心，参数缩放级别
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (mAMap !=null){
            // Uses the zoom field: 15 at first, or the last zoom set by a drag search.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }

    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mMapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();;
    }

    /**
     * 定位成功后，将当前地点放入首位，进行周边poi搜索
     */
    private void doWhenLocationSuccess(){
        if (mLocationData ==null){
            return;
        }
        // The flag is cleared before the camera moves so that move is not treated as a user drag.
        // mPoiItem comes from the fix so the refresh result lists the current address first. The
        // nearby search covers page 0 within 10 km of the fix, restricted to the fix's city.
        isSearchData = false;
        mPoiItem = DataConversionUtils.changeToPoiItem(mLocationData);
        doSearchQuery(true,"",mLocationData.getCity(),new LatLonPoint(mLocationData.getLatitude(),mLocationData.getLongitude()));
        moveMapCamera(mLocationData.getLatitude(), mLocationData.getLongitude());// 移动地图中心
        refreshLocationMark(mLocationData.getLatitude(),mLocationData.getLongitude());//刷新定位标注
    }
    /**
     * 刷新定位标注
     */
    private void refreshLocationMark(double latitude, double longitude) {
        // Created once and then only moved. It marks the fix in picker mode and the given point in
        // display-only mode.
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                    .setFlat(true)
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.location_flag_ic)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
        mAMap.runOnDrawFrame();
    }


    /**
     * 查询poi，根据关键字放回地址
     */
    protected void doSearchQuery(boolean isReflsh, String searchKey,String city,LatLonPoint latLonPoint) {
        // An empty keyword and empty type ask for any nearby POI, 30 per page. A refresh restarts
        // at page 0, and any other call moves to the next page. With searchAllPageNum at 2, pages
        // 0, 1 and 2 run, and the step to 3 returns without searching.
        mQuery = new PoiSearch.Query(searchKey, "",city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
        if (isReflsh) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum++;
        }
        if (searchNowPageNum > searchAllPageNum) {
            return;
        }
        mQuery.setPageNum(searchNowPageNum);// 设置查询页码
        mPoiSearch = new PoiSearch(this, mQuery);
        // One listener object serves every search, so each new call overwrites the refresh flag
        // seen by whichever result comes back.
        mOnPoiSearchListener.IsReflsh(isReflsh);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (latLonPoint != null) {
            // 设置周边搜索的中心点以及区域
            mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000, true));
        }
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 显示定位异常相关信息
     */
    private void showToastWithErrorInfo(int errorCode) {
        // Codes with no case below show the generic label followed by the raw code number.
        String errText = "定位错误码：" + errorCode;
        switch (errorCode) {
            case 19:
                errText = "建议手机插上sim卡，打开WIFI开关";
                break;
            case 18:
                errText = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 4:
                errText = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                errText = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 12:
                errText = "请在设备的设置中开启app的定位权限。";
                break;
        }
        Toast.makeText(getApplicationContext(), errText, Toast.LENGTH_LONG).show();

    }

    /**
     * poi回调
     */
    class OnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        /**
         * Set by doSearchQuery before each search. It decides whether a result replaces the list
         * or is appended to it.
         */
        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh) {
            this.isReflsh = isReflsh;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int resultCode) {
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult != null && poiResult.getQuery() != null) {
                    // The page count is stored from any successful result, before the query match
                    // is checked.
                    searchAllPageNum = poiResult.getPageCount();// 总页数
                    // Compared with the current mQuery, so results from a search that a newer one
                    // has replaced are dropped.
                    if (poiResult.getQuery().equals(mQuery)) {
                        // A refresh clears the list and puts mPoiItem back at index 0; for
                        // example, 30 results give 31 rows. A later page is appended after the
                        // existing rows.
                        if (isReflsh) {
                            if (mLocationDataListBean != null){
                                mLocationDataListBean.clear();
                                if (mPoiItem !=null){
                                    mLocationDataListBean.add(0,mPoiItem);
                                }
                            }
                        }
                        mLocationDataListBean.addAll(poiResult.getPois());
                        if (mLocationAddressAdapter !=null){
                            mLocationAddressAdapter.setList(mLocationDataListBean);
                            mRvLocationList.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    }

    /**
     * Reports the key press to the tracing library, then handles it normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The tracing calls wrap each lifecycle step and do not change its behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Tells the tracing library the activity became visible before normal start handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Tells the tracing library the activity stopped being visible.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
