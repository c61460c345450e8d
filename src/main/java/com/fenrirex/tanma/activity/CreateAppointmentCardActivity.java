/*
 * Screen for creating an appointment card: title, description, phone, address, two prices and a
 * group are collected and posted to the server. Each edit is written through putMessageToAskDao to
 * a key-value draft store, and initView reads those keys back through setDaoData, so an unfinished
 * form comes back on the next visit; a confirmed post clears them. Group and location arrive from
 * other screens through onActivityResult, and a known location also shows a preview map whose
 * lifecycle this activity forwards. Publishing validates every field in onViewClicked before
 * createAppointmentCard sends the form.
 */
package com.fenrirex.tanma.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.eventbus.ShortcutAppointmentCardEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建预约卡
 */
public class CreateAppointmentCardActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields are assigned by the generated view binder during ButterKnife.bind in
     * onCreate and nulled again on unbind, so they must stay non-private.
     */
    TextView titleNumText;
    EditText titleEditText;
    View titleLine;
    EditText describeEditText;
    TextView contentNumText;
    RelativeLayout rlSelectShareGroup;
    EditText edAppointmentCardPhone;
    /**
     * Declared as a TextView, not an EditText: the address is never typed but set from the
     * location picker or the draft, and tapping it opens the picker.
     */
    TextView edAppointmentCardLocal;
    TextView tvTitleBack;
    TextView tvTitleText;
    Button btPostQuestion;
    TextView tvPaymoney;//预约卡价格

    EditText etPayMoney;//预约卡价格填写框

    TextView tvMoney;//线下咨询价格
    TextView tvLinkGroupTitle;
    TextView tvSelectGroupName;
    EditText etDeductionMoney;//线下咨询价格填写款

    ScrollView myScrollview;
    /**
     * Created on the first address tap and reused for later requests.
     */
    private RxPermissions mRxPermissions;
    /**
     * Request code for the map picker; onActivityResult matches it to read the chosen PoiItem.
     */
    private static final int GET_LOCATION = 1000;
    /**
     * Group the card is posted to; starts from the launching intent's groupId extra and is
     * replaced when a group comes back under request 7. Publishing is refused while it is empty.
     */
    private String selectGroupId;
    private GradientDrawable btPostDrawable;
    private String selectGroupName;
    /**
     * Last PoiItem returned by the location picker; setLocationStyle reads its coordinates when
     * drawing the map.
     */
    private PoiItem mPoiItem;
    /**
     * 暂时未用
     */
    private String selectGroupImageUrl;
    private String selectGroupDesc;

    /**
     * One bean shared by every draft write; putMessageToAskDao overwrites its type, key and value
     * before each call.
     */
    private AskRecordBean askRecordBean = new AskRecordBean();
    /**
     * Added on the first refreshLocationMark and afterwards only moved.
     */
    private Marker mLocationGpsMarker;
    /**
     * Taken from simpleMap once and kept; mapConfig, moveMapCamera and refreshLocationMark all go
     * through it.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Looked up by id only when a location is shown and otherwise stays null, which is why each
     * lifecycle forward below checks it.
     */
    private MapView simpleMap;

    @Override
    protected BasePresenter selectPresenter() {
        // Returns null, so the base class gets no presenter; the network call is made directly
        // from createAppointmentCard.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Kept for MapView.onCreate, which is called later from setLocationStyle or setDaoData,
        // not here.
        mSavedInstanceState = savedInstanceState;
        // The layout is set and views bound before super.onCreate, so anything the base class runs
        // during its onCreate already sees bound fields.
        setContentView(R.layout.activity_create_appointement_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    private void mapConfig() {
        // Turns the map into a static preview with no zoom buttons, locate button, scale bar,
        // rotation or my-location layer; quietly does nothing while the map or its settings are
        // not available.
        if (null == mAMap) {
            return;
        }
        mUiSettings = mAMap.getUiSettings();
        if (null == mUiSettings) {
            return;
        }
        //设置是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);

        //设置是否显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);

        //设置是否显示比例尺
        mUiSettings.setScaleControlsEnabled(false);

        //设置是否允许绕中心点旋转地图
        mUiSettings.setRotateGesturesEnabled(false);

        mAMap.setMyLocationEnabled(false);
    }

    /**
     * Adds the marker only the first time and later just moves it, so repeated calls never stack
     * markers; both callers invoke it right after assigning mAMap from the map view.
     */
    private void refreshLocationMark(double latitude, double longitude) {
        if (mLocationGpsMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.setFlat(true)
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.location_ic)))
                    .draggable(true);
            mLocationGpsMarker = mAMap.addMarker(options);
        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
        // Asks the map to redraw so the moved marker shows at once.
        mAMap.runOnDrawFrame();
    }

    //在activity中添加MapView的生命周期
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // simpleMap is non-null only after a location has been shown, so the map's lifecycle is
        // forwarded only from then on; the same check guards resume, pause and save below.
        if (null != simpleMap) {
            simpleMap.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        // The begin and end instrumentation calls bracket both super.onResume and the map's
        // onResume, so both fall inside the measured span.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (null != simpleMap) {
            simpleMap.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != simpleMap) {
            simpleMap.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        if (null != simpleMap) {
            // Map state goes into the bundle before the superclass saves its own state.
            simpleMap.onSaveInstanceState(bundle);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void initView() {
        // Group id and name come from the extras set in redirectTo; either is null if the activity
        // was started without them.
        selectGroupId = getIntent().getStringExtra("groupId");
        selectGroupName = getIntent().getStringExtra("groupName");
        tvSelectGroupName.setText(selectGroupName);
        tvTitleText.setText("创建预约卡");
        btPostQuestion.setText("发布");
        // Each hint gets its own size in dp through setEditTextHintSize, independent of the size
        // of typed text.
        setEditTextHintSize(titleEditText, "输入预约卡名称", 16);
        setEditTextHintSize(describeEditText, "输入详细介绍", 14);
        setEditTextHintSize(edAppointmentCardPhone, " 输入手机号", 16);
        setEditTextHintSize(etDeductionMoney, "线下咨询价格", 12);
        setEditTextHintSize(etPayMoney, "预约价格", 12);
        edAppointmentCardLocal.setTextColor(getColor(R.color.black2));
        edAppointmentCardLocal.setTextSize(16);
        edAppointmentCardLocal.setText("请选择地址");
        // With null, setLocationStyle only shows the grey placeholder; setDaoData below may
        // replace it with a stored address.
        setLocationStyle(null);
        // Watchers are attached before the draft is restored, so the setText calls in setDaoData
        // fire them: counters and button colour reflect the restored values, and each value is
        // written back to the draft unchanged.
        saveDraft();
        setDaoData();
        // Lets the description box scroll its own text inside the ScrollView: while a finger is
        // down the parent may not intercept, and on ACTION_UP interception is allowed again.
        // Returning false keeps the EditText's normal touch handling.
        describeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Disallow the touch request for parent scroll on touch of child view
                myScrollview.requestDisallowInterceptTouchEvent(true);
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    myScrollview.requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });

    }

    /**
     * Shows a picked address and, when the map view is found, centres the preview on it. A null
     * item, empty title, or a latitude or longitude not greater than zero (NaN included) counts as
     * no address and shows the grey placeholder. Otherwise title and coordinates go to the draft
     * store before the label is updated. The map part reads mPoiItem, which onActivityResult sets
     * to this same item before calling here.
     */
    private void setLocationStyle(PoiItem poiItem) {
        if (null == edAppointmentCardLocal) return;
        if (null == poiItem
                || TextUtils.isEmpty(poiItem.getTitle())
                || !(poiItem.getLatLonPoint().getLatitude() > 0)
                || !(poiItem.getLatLonPoint().getLongitude() > 0)) {
            edAppointmentCardLocal.setTextColor(getColor(R.color.gray));
            edAppointmentCardLocal.setTextSize(16);
            edAppointmentCardLocal.setText("请选择地址");
        } else {
            putMessageToAskDao("appointmentAddress", poiItem.getTitle());
            putMessageToAskDao("latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            putMessageToAskDao("longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
            edAppointmentCardLocal.setTextColor(getColor(R.color.black2));
            edAppointmentCardLocal.setTextSize(16);
            edAppointmentCardLocal.setText(poiItem.getTitle());
            simpleMap = (MapView) findViewById(R.id.simpleMap);
            if (null != simpleMap) {
                simpleMap.onCreate(mSavedInstanceState);
                //设置SimpleMap属性---------------------------------------
                if (null == mAMap) {
                    mAMap = simpleMap.getMap();
                }
                mapConfig();
                moveMapCamera(mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude());
                refreshLocationMark(mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude());
                //---------------------------------------地图控制
                simpleMap.setVisibility(View.VISIBLE);
                // Set only inside this branch, so the coordinates used by the publish check and
                // the request body come from here only when the map view exists.
                mLatitude = String.valueOf(mPoiItem.getLatLonPoint().getLatitude());
                mLongitude = String.valueOf(mPoiItem.getLatLonPoint().getLongitude());
            }
        }
    }

    /**
     * Camera zoom level used by moveMapCamera for the preview.
     */
    private float zoom = 18f;

    /**
     * Animates the camera rather than jumping; does nothing until the map has been obtained.
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), zoom));
        }
    }

    /**
     * 数据填充（） 若有草稿
     */
    public void setDaoData() {
        titleEditText.setText(getDaoDraft("appointmentTitle"));//预约卡title
        describeEditText.setText(getDaoDraft("appointmentDescribe"));//预约卡详细介绍
        edAppointmentCardPhone.setText(getDaoDraft("appointmentPhone"));//手机号
        if (null == getDaoDraft("appointmentAddress")
                || TextUtils.isEmpty(getDaoDraft("appointmentAddress"))) {
            edAppointmentCardLocal.setText("请选择地址");
            edAppointmentCardLocal.setTextColor(getColor(R.color.gray));
        } else {
            edAppointmentCardLocal.setText(getDaoDraft("appointmentAddress"));//地址
            edAppointmentCardLocal.setTextColor(getColor(R.color.black2));
        }
        edAppointmentCardLocal.setTextSize(16);
        etPayMoney.setText(getDaoDraft("appointmentMoney"));//预约卡金额
        etDeductionMoney.setText(getDaoDraft("deductionMoney"));//线下咨询价格
        mLatitude = getDaoDraft("latitude");
        mLongitude = getDaoDraft("longitude");
        simpleMap = (MapView) findViewById(R.id.simpleMap);
        if (!TextUtils.isEmpty(mLatitude)
                && !TextUtils.isEmpty(mLongitude)) {
            if (null != simpleMap) {
                simpleMap.onCreate(mSavedInstanceState);
                //设置SimpleMap属性---------------------------------------
                if (null == mAMap) {
                    mAMap = simpleMap.getMap();
                }
                mapConfig();
                moveMapCamera(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                refreshLocationMark(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                //---------------------------------------地图控制
                simpleMap.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The getters return trimmed text, so whitespace-only input counts as empty in every check
     * that uses them.
     */
    public String getEditTitle() {
        return TextUtils.isEmpty(titleEditText.getText().toString().trim()) ? "" : titleEditText.getText().toString().trim();
    }

    public String getEditDetail() {
        return describeEditText.getText().toString().trim();
    }

    public String getEditPhone() {
        return edAppointmentCardPhone.getText().toString().trim();
    }

    /**
     * Reads the label text, which shows a placeholder whenever no address is set and is therefore
     * never empty; the address test on publish relies on the coordinates instead.
     */
    public String getEditLocal() {
        return edAppointmentCardLocal.getText().toString().trim();
    }

    public String getEditPayMoney() {
        return etPayMoney.getText().toString().trim();
    }

    public String getEditDeductionMoney() {
        return etDeductionMoney.getText().toString().trim();
    }

    /**
     * Recolours the button's own GradientDrawable, so the layout must give it that kind of
     * background or the cast fails. Only the look changes; publishing validates again on click.
     */
    private void controlBtColor(boolean isRed) {
        btPostDrawable = (GradientDrawable) btPostQuestion.getBackground();
        btPostDrawable.setColor(getResources().getColor(isRed == true ? R.color.orange : R.color.orange5));
    }

    /**
     * Coordinates as strings, from the draft or from setLocationStyle; they go into the request,
     * and the publish check treats empty, "0" and "0.0" as missing.
     */
    private String mLatitude;
    private String mLongitude;

    /**
     * 创建预约卡
     */
    public void createAppointmentCard() throws UnsupportedEncodingException {
        // FormBody.Builder.add rejects null names or values, so mLongitude, mLatitude and
        // selectGroupId must be non-null here; the publish checks make them non-empty first.
        FormBody requestBody = new FormBody.Builder()
                .add("title", getEditTitle())
                .add("detail", getEditDetail())
                .add("phone", getEditPhone())
                .add("address", getEditLocal())
                .add("lng", mLongitude)
                .add("lat", mLatitude)
                .add("money", getEditPayMoney())//线上预约卡的金额
                .add("deduction_money", getEditDeductionMoney())//线下咨询的抵扣金额
                .add("group_id", selectGroupId)
                .add("user_id", AppUtil.getUserId())
                .build();
        // Logs each submitted value under one tag before the request is sent.
        LogUtils.i("ssssss", "title" + getEditTitle());
        LogUtils.i("ssssss", "detail" + getEditDetail());
        LogUtils.i("ssssss", "phone" + getEditPhone());
        LogUtils.i("ssssss", "address" + getEditLocal());
        LogUtils.i("ssssss", "lng" + mLongitude);
        LogUtils.i("ssssss", "lat" + mLatitude);
        LogUtils.i("ssssss", "money" + getEditPayMoney());
        LogUtils.i("ssssss", "deduction_money" + getEditDeductionMoney());
        LogUtils.i("ssssss", "user_id" + AppUtil.getUserId());
        LogUtils.i("ssssss", "group_id" + selectGroupId);
        TMNetWork.doPost(CreateAppointmentCardActivity.class.getSimpleName(), "/reservation/addReservation", requestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("创建预约卡失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed once whatever the
                // outcome.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject newObj = jsonObject.getJSONObject("data");
                            int reservationId = newObj.getInt("reservation_id");
                            String finalReservationId = String.valueOf(reservationId);
                            // The draft is cleared only on a confirmed success; every failure
                            // keeps it for another try.
                            clearAskDao();
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    sendShortcutEvent(finalReservationId);
                                    // onBackPressed here also posts the createSuccessOut event and
                                    // finishes the activity.
                                    onBackPressed();
                                }
                            });
                            // Returning skips the failure toast below; a non-200 code, a
                            // JSONException or an unsuccessful response all fall through to it.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("创建预约卡失败");
                    }
                });
            }
        });
    }

    /**
     * The extra keys set here must match the ones initView reads.
     */
    public static void redirectTo(Context context, String groupId, String groupName) {
        Intent mIntent = new Intent(context, CreateAppointmentCardActivity.class);
        mIntent.putExtra("groupId", groupId);
        mIntent.putExtra("groupName", groupName);
        context.startActivity(mIntent);
    }

    /**
     * Wraps the hint in one AbsoluteSizeSpan in dp over its whole length, so the hint keeps its
     * own size; for example a four-character hint at size 12 gets one span over indexes 0 to 4 at
     * 12dp.
     */
    private static void setEditTextHintSize(EditText editText, String content, int content_size) {
        SpannableString ss = new SpannableString(content);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(content_size, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7) {
            if (data != null) {
                selectGroupId = data.getStringExtra("myLinkSelectGroupId");
                selectGroupName = data.getStringExtra("myLinkSelectGroupName");
                selectGroupImageUrl = data.getStringExtra("myLinkSelectGroupImageUrl");
                selectGroupDesc = data.getStringExtra("myLinkSelectGroupDesc");
                tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
                tvSelectGroupName.setText(selectGroupName);
                putMessageToAskDao("appointmentGroupName", selectGroupName);
                putMessageToAskDao("appointmentGroupId", selectGroupId);
            }
        } else if (requestCode == GET_LOCATION) {
            if (data != null) {
                try {
                    mPoiItem = data.getParcelableExtra("locationInfo");
                    if (null != mPoiItem) {
                        //粗略位置
                        LogUtils.i("TESTLOCATION", "粗略位置：" + mPoiItem.getTitle());
                        //详细位置
                        LogUtils.i("TESTLOCATION", "详细位置：" + mPoiItem.getSnippet());
                        //纬度
                        LogUtils.i("TESTLOCATION", "纬度：" + mPoiItem.getLatLonPoint().getLatitude());
                        //经度
                        LogUtils.i("TESTLOCATION", "经度：" + mPoiItem.getLatLonPoint().getLongitude());
                        setLocationStyle(mPoiItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // super is called after handling so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听输入，保存草稿并控制发布按钮颜色
     */
    public void saveDraft() {
        //预约卡标题
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(getEditDetail()) && !TextUtils.isEmpty(getEditPhone())
                        && !TextUtils.isEmpty(getEditLocal()) && !TextUtils.isEmpty(getEditPayMoney())
                        && !TextUtils.isEmpty(getEditDeductionMoney()) && !TextUtils.isEmpty(editable.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
                // The counter shows raw length, spaces included; typing 12 characters shows 12/30,
                // and this watcher does not check the limit itself.
                String length = String.valueOf(editable.toString().length());
                titleNumText.setText(length + "/30");
                putMessageToAskDao("appointmentTitle", editable.toString());
            }
        });
        //预约卡详情
        describeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String length = String.valueOf(editable.toString().length());
                putMessageToAskDao("appointmentDescribe", editable.toString());
                // Compares the length as a string, so the counter turns red exactly at 500
                // characters and grey below it; 499 characters show 499/500 in grey.
                if (length.equals("500")) {
                    contentNumText.setTextColor(getColor(R.color.red));
                } else {
                    contentNumText.setTextColor(getColor(R.color.gray));
                }
                contentNumText.setText(length + "/500");
                if (!TextUtils.isEmpty(getEditTitle()) && !TextUtils.isEmpty(getEditPhone())
                        && !TextUtils.isEmpty(getEditLocal()) && !TextUtils.isEmpty(getEditPayMoney())
                        && !TextUtils.isEmpty(getEditDeductionMoney()) && !TextUtils.isEmpty(editable.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });
        //预约卡电话
        edAppointmentCardPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                putMessageToAskDao("appointmentPhone", editable.toString());
                if (!TextUtils.isEmpty(getEditTitle()) && !TextUtils.isEmpty(getEditDetail())
                        && !TextUtils.isEmpty(getEditLocal()) && !TextUtils.isEmpty(getEditPayMoney())
                        && !TextUtils.isEmpty(getEditDeductionMoney()) && !TextUtils.isEmpty(editable.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });

        etDeductionMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                putMessageToAskDao("deductionMoney", editable.toString());
                if (!TextUtils.isEmpty(getEditTitle()) && !TextUtils.isEmpty(getEditDetail())
                        && !TextUtils.isEmpty(getEditPhone()) && !TextUtils.isEmpty(getEditPayMoney())
                        && !TextUtils.isEmpty(getEditLocal()) && !TextUtils.isEmpty(editable.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });
        etPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                putMessageToAskDao("appointmentMoney", editable.toString());

                if (!TextUtils.isEmpty(getEditTitle()) && !TextUtils.isEmpty(getEditDetail())
                        && !TextUtils.isEmpty(getEditPhone()) && !TextUtils.isEmpty(getEditLocal())
                        && !TextUtils.isEmpty(getEditDeductionMoney()) && !TextUtils.isEmpty(editable.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });
    }

    /**
     * Reads one key from the draft store; setDaoData treats a null or empty value as unset.
     */
    public String getDaoDraft(String dao_key) {
        return AskDaoUtils.getDaoData(dao_key).getDaoStringValue();
    }

    /**
     * Overwrites every draft key, the group keys included, with an empty string instead of
     * removing it; since empty counts as unset, the next visit starts blank.
     */
    public void clearAskDao() {
        putMessageToAskDao("appointmentTitle", "");
        putMessageToAskDao("appointmentDescribe", "");
        putMessageToAskDao("appointmentPhone", "");
        putMessageToAskDao("appointmentAddress", "");
        putMessageToAskDao("appointmentMoney", "");
        putMessageToAskDao("deductionMoney", "");
        putMessageToAskDao("appointmentGroupName", "");
        putMessageToAskDao("appointmentGroupId", "");
        putMessageToAskDao("latitude", "");
        putMessageToAskDao("longitude", "");
    }

    /**
     * Each call reuses the shared askRecordBean, overwriting its operation, key and value, and
     * hands it to AskDaoUtils.daoOperation as a set of a string value.
     */
    public void putMessageToAskDao(String key, String value) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(key);
        askRecordBean.setDaoStringValue(value);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bundle from onCreate, handed to MapView.onCreate when the map is first shown.
     */
    private Bundle mSavedInstanceState;

    /**
     * Click entry point wired by the view binder. rlSelectShareGroup opens the user's own groups
     * for request 7.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.rlSelectShareGroup://我的圈子
                // Request code 7 is the one onActivityResult reads the picked group from.
                startActivityForResult(new Intent(this, UserOwnerGroupListActivity.class), 7);
                break;
            case R.id.ed_appointment_card_local: //定位位置
                checkLocationPermission();
                break;
            case R.id.btPostQuestion://发布
                // Continues only when AppUtil.isDoubleClick() returns true; otherwise the click is
                // dropped without a message.
                if (!AppUtil.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getEditTitle())) {
                    ToastUtils.showLongToast("请先输入预约卡名称");
                    return;
                }
                if (TextUtils.isEmpty(getEditDetail())) {
                    ToastUtils.showLongToast("请先输入详细介绍");
                    return;
                }
                if (TextUtils.isEmpty(getEditPhone())) {
                    ToastUtils.showLongToast("请先输入联系电话");
                    return;
                }
                // The format check comes after the empty check, so an empty phone gets the more
                // specific message.
                if (!AppUtil.isChinaPhoneLegal(getEditPhone())) {
                    ToastUtils.showLongToast("手机号格式不对");
                    return;
                }
                // The label is never empty because of its placeholder, so this test in practice
                // rests on the coordinates: empty, "0" or "0.0" in either counts as no address.
                if (TextUtils.isEmpty(getEditLocal())
                        || TextUtils.isEmpty(mLatitude)
                        || "0".equals(mLatitude)
                        || "0.0".equals(mLatitude)
                        || TextUtils.isEmpty(mLongitude)
                        || "0".equals(mLongitude)
                        || "0.0".equals(mLongitude)) {
                    ToastUtils.showLongToast("请先输入地址");
                    return;
                }
                if (TextUtils.isEmpty(selectGroupId)) {
                    ToastUtils.showLongToast("请选择社群");
                    return;
                }
                // Money checks run in order: empty, too long or above 10000, not above zero, then
                // the offline price must exceed the card price. Integer.valueOf expects plain
                // integer text. For example, card 50 with offline 200 passes, while card 200 with
                // offline 200 gets the must-be-greater toast.
                if (TextUtils.isEmpty(getEditPayMoney())) {
                    ToastUtils.showLongToast("输入金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(getEditDeductionMoney())) {
                    ToastUtils.showLongToast("输入金额不能为空");
                    return;
                }
                //大于5位数  则提示
                if (getEditPayMoney().length() > 5 || (int) Integer.valueOf(getEditPayMoney()) > 10000) {
                    ToastUtils.showLongToast("预约卡价格不能大于一万元");
                    return;
                }
                //大于5位数  则提示
                if (getEditDeductionMoney().length() > 5 || (int) Integer.valueOf(getEditDeductionMoney()) > 10000) {
                    ToastUtils.showLongToast("抵扣价格不能大于一万元");
                    return;
                }
                if ((int) Integer.valueOf(getEditPayMoney()) <= 0 || (int) Integer.valueOf(getEditDeductionMoney()) <= 0) {
                    ToastUtils.showLongToast("输入金额不能为0");
                    return;
                }
                if (!TextUtils.isEmpty(getEditPayMoney()) && !TextUtils.isEmpty(getEditDeductionMoney())) {
                    //线下咨询价格须大于预约卡价格
                    if ((int) Integer.valueOf(getEditDeductionMoney()) <= (int) Integer.valueOf(getEditPayMoney())) {
                        ToastUtils.showLongToast("线下咨询价格要大于预约卡价格");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(getEditPayMoney()) && !TextUtils.isEmpty(getEditDeductionMoney())) {
                    //金额不能超过一万
                    if ((int) Integer.valueOf(getEditDeductionMoney()) > 10000 || (int) Integer.valueOf(getEditPayMoney()) > 10000) {
                        ToastUtils.showLongToast("不能超过最大金额一万");
                        return;
                    }
                }
                // The result arrives in the callbacks given inside createAppointmentCard; this
                // click handler returns straight after the call.
                try {
                    createAppointmentCard();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop both report this screen to the app state monitor by class name before the
        // superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    /**
     * 发布成功
     *
     * @param reservationId
     */
    private void sendShortcutEvent(String reservationId) {
        ShortcutAppointmentCardEvent mShortcutAppointmentCardEvent = new ShortcutAppointmentCardEvent();
        mShortcutAppointmentCardEvent.setReservationId(reservationId);
        EventBus.getDefault().post(mShortcutAppointmentCardEvent);
    }

    /**
     * requestEach emits one Permission per requested permission, here only coarse location. The
     * map picker opens with GET_LOCATION only when it is granted; a denial, with or without
     * never-ask-again, does nothing further.
     */
    private void checkLocationPermission() {
        if (null == mRxPermissions) {
            mRxPermissions = new RxPermissions(CreateAppointmentCardActivity.this);
        }
        mRxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent mIntent2 = new Intent(CreateAppointmentCardActivity.this, com.fenrirex.tanma.map.MapActivity.class);
                            startActivityForResult(mIntent2, GET_LOCATION);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("createSuccessOut");
        this.finish();
    }
}
