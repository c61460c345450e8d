/*
 * Static helpers for the app's screens: posting local notifications that reopen MainActivity with
 * a JSON payload, building JSON strings for push and card messages, and reading the signed-in
 * user's fields from MySharedPreferences. They also hash text with MD5, sign request URLs, and
 * store chat timestamps once per key through the greenDAO session. The rest converts units, times,
 * strings and phone numbers, and throttles clicks. Several static fields are shared by every
 * caller: the loading dialog, the picture-selector style, the notification counter, the date
 * format and the two click timestamps. Most helpers take their Context from UIUtils or
 * SampleApplicationLike rather than a parameter.
 */
package com.fenrirex.tanma.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.ui.LoadDialog;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.message.UTrack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Single loading dialog shared by showLoading and dismissLoading; it is created on first use
     * and kept after dismissal so later calls reuse it.
     */
    public static volatile LoadDialog mLoadDialog;

    /**
     * Minimum gap in milliseconds between calls that isDoubleClick lets through.
     */
    private static final int SPACE_TIME = 500;
    private static final int NODATA_SPACE_TIME = 2000;
    /**
     * Time of the last call to each click throttle; every call updates it, whether or not that
     * click was let through.
     */
    private static long lastClickTime;
    private static long noDataLastClickTime;

    /**
     * Created lazily by getFriendlyTime and reused on later calls.
     */
    private static SimpleDateFormat simpleDateFormat;


    /**
     * Filled in by getWhiteStyle; callers read this field after calling it.
     */
    public static PictureParameterStyle mPictureParameterStyle;

    /**
     * Incremented before each notification, so each one gets a new notification id and
     * PendingIntent request code.
     */
    public static int notificationId=0;

    /**
     * Matches exactly 11 digits: a two-digit group from the listed 13x to 19x families, followed
     * by eight more digits, e.g. "13812345678".
     */
    private static final Pattern CHINA_PATTERN = Pattern
            .compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])" +
                    "|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    /**
     * Returns without posting unless all six arguments are non-empty, so the payload built below
     * always holds its four keys.
     */
    public static void createNotification(String pushType,String sceneId,String name,String avatar,String title, String content) {
        if (
                TextUtils.isEmpty(title) ||
                TextUtils.isEmpty(content) ||
                TextUtils.isEmpty(pushType) ||
                TextUtils.isEmpty(sceneId) ||
                TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(avatar)
        ) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) UIUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(UIUtils.getContext(), MainActivity.class);
        // MainActivity reads this JSON from the "pushJson" extra; it is attached only when the
        // builder returned text.
        String pushJson=createGroupPushJson(pushType,sceneId,name,avatar);
        if(!TextUtils.isEmpty(pushJson)){
            intent.putExtra("pushJson",pushJson);
        }
        // The counter changes before it is used, so each PendingIntent has its own request code;
        // with FLAG_UPDATE_CURRENT, a reused code would overwrite the extras of an earlier
        // notification still on screen.
        notificationId += 1;

        // 复用已在栈顶的 MainActivity，并关闭其上的页面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(UIUtils.getContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // "01" is the notification channel id; on Android 8.0 and later a channel with this id
        // must already exist for the notification to appear.
        Notification notification = new NotificationCompat.Builder(UIUtils.getContext(), "01")
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent) //设置通知栏点击意图
                .setNumber(10) //设置通知集合的数量
                .setTicker(title + ":" + content) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setDefaults(Notification.DEFAULT_ALL)//属性是使用默认的灯光，声音，震动，且需要权限
                .setSmallIcon(R.mipmap.icon)//设置通知小ICON
                .build();

        // AUTO_CANCEL removes the notification when tapped; INSISTENT repeats its sound until it
        // is cancelled or opened.
        notification.flags|=Notification.FLAG_AUTO_CANCEL|Notification.FLAG_INSISTENT;

        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }

    }

    /**
     * Returns "" when any field is empty; otherwise returns a JSON object with pushType, name,
     * avatar and sceneId, serialized through the instrumentation helper.
     */
    public static String createGroupPushJson(String pushType,String sceneId,String name,String avatar){
        if(
                TextUtils.isEmpty(pushType)||
                        TextUtils.isEmpty(sceneId)||
                        TextUtils.isEmpty(name)||
                        TextUtils.isEmpty(avatar)
        ){
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("pushType", pushType);
            json.put("name", name);
            json.put("avatar", avatar);
            json.put("sceneId", sceneId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The object is serialized once to check for empty output and again for the return value;
        // both calls give the same text.
        String content = !(json instanceof JSONObject) ? json.toString() :
                NBSJSONObjectInstrumentation.toString(json);

        if(!TextUtils.isEmpty(content)){
            return !(json instanceof JSONObject) ? json.toString() :
                    NBSJSONObjectInstrumentation.toString(json);
        }else{
            return "";
        }
    }


    /**
     * Unlike the group variant, sceneId is not checked; org.json's put with a null value removes
     * the key, so a null sceneId leaves it out of the output.
     */
    public static String createChatPushJson(String pushType,String senderUserId,String name,String avatar,String sceneId){
        if(
                TextUtils.isEmpty(pushType)||
                        TextUtils.isEmpty(senderUserId)||
                        TextUtils.isEmpty(name)||
                        TextUtils.isEmpty(avatar)
        ){
            return "";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("pushType", pushType);
            json.put("senderUserId", senderUserId);
            json.put("name", name);
            json.put("avatar", avatar);
            json.put("sceneId", sceneId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String content = !(json instanceof JSONObject) ? json.toString() :
                NBSJSONObjectInstrumentation.toString(json);

        if(!TextUtils.isEmpty(content)){
            return !(json instanceof JSONObject) ? json.toString() :
                    NBSJSONObjectInstrumentation.toString(json);
        }else{
            return "";
        }
    }

    /**
     * True only for a non-empty string in which every character is a digit, so "-1", "1.5" and ""
     * all return false; Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean checkIsNumeric(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        for (int i = 0; i < str.length(); i++){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    /**
     * Builds JSON text with single-quoted values, which org.json's parser accepts; a quote inside
     * either argument breaks parsing, and the method then returns "".
     */
    public static String createQuestionJson(String questionId,String isAnonym){
        String sb = "{" +
                "'questionId':'" + questionId + "','isAnonym':'" + isAnonym + "'" +
                "}";
        final JSONObject jObj;
        try {
            jObj = new JSONObject(sb);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jObj != null ? !(jObj instanceof JSONObject) ? jObj.toString() :
                NBSJSONObjectInstrumentation.toString(jObj) : "";
    }

    /**
     * visitTime must be the body of an object, such as "'a':'1'"; the method wraps it in braces
     * and returns "" if that text does not parse.
     */
    public static String createVisitTimeJson(String visitTime){
        String sb = "{" + visitTime +"}";
        final JSONObject jObj;
        try {
            jObj = new JSONObject(sb);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jObj != null ? !(jObj instanceof JSONObject) ? jObj.toString() :
                NBSJSONObjectInstrumentation.toString(jObj) : "";
    }

    /**
     * Adds the sender avatar and nickname from stored preferences; a missing value becomes ""
     * through the getters, never null.
     */
    public static String createCollectQuestionJson(String collectQuestionId,String isAnonym){
        final JSONObject jObj = new JSONObject();
        try {
            jObj.put("senderAvatar", getUserAvatar());
            jObj.put("senderNickName", getUserNickName());
            jObj.put("collectQuestionId", String.valueOf(collectQuestionId));
            jObj.put("isAnonym", String.valueOf(isAnonym));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jObj != null ? !(jObj instanceof JSONObject) ? jObj.toString() :
                NBSJSONObjectInstrumentation.toString(jObj) : "";
    }

    /**
     * Returns defaultValue for null or empty text and for anything Double.parseDouble rejects,
     * e.g. "12a".
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same sender fields as the question card, plus the reservation id converted with
     * String.valueOf.
     */
    public static String createReservationJson(String reservationId){
        final JSONObject jObj = new JSONObject();
        try {
            jObj.put("senderAvatar", getUserAvatar());
            jObj.put("senderNickName", getUserNickName());
            jObj.put("reservationId", String.valueOf(reservationId));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jObj != null ? !(jObj instanceof JSONObject) ? jObj.toString() :
                NBSJSONObjectInstrumentation.toString(jObj) : "";
    }

    /**
     * Reads the platform's status_bar_height dimension; if the resource does not exist, the id is
     * 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context){
        Resources resources=context.getResources();
        int resourceId=resources.getIdentifier("status_bar_height","dimen", "android");
        int height=resources.getDimensionPixelSize(resourceId);

        return height;
    }

    /**
     * Falls back to "" if the package cannot be found.
     */
    public static String getVersionName(Context mContext){
        String versionName ="";
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName() ,0);
            versionName=pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * Picks the largest unit the size reaches. For example, 1536 bytes gives "1.5 KB" and 150 MB
     * gives "150 MB", because values above 100 drop the decimal. Exactly 1024 bytes prints "1024
     * B", since the KB branch needs more than 1024.
     */
    private static String byteToMB(long size) {
        String bestSize;

        if (size >= 1024 * 1024 * 1024) {
            float i = (float) size / (1024 * 1024 * 1024);
            bestSize = String.format("%.1f GB", i);
        } else if (size >= 1024 * 1024) {
            float i = (float) size / (1024 * 1024);
            bestSize = String.format(i > 100 ? "%.0f MB" : "%.1f MB", i);
        } else if (size > 1024) {
            float i = (float) size / 1024;
            bestSize = String.format(i > 100 ? "%.0f KB" : "%.1f KB", i);
        } else {
            bestSize = String.format("%d B", size);
        }

        return bestSize;
    }

    /**
     * Returns "" if READ_PHONE_STATE is not granted on Android 6.0 and later, and always returns
     * "" below Android 8.0, where the getImei branch is skipped.
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkResult = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                return imei;
            }
        }

        //8.0及以上版本使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A SecurityException from getImei is logged and the empty string is returned.
            if (tm != null) {
                try {
                    imei = tm.getImei();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }

        return imei;
    }


    //保存bitmap到本地
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        // Writes into a "tanma" folder under the external storage root; mkdir creates only that
        // last folder, and an existing file with the same name is overwritten.
        String path = getSDPath() + "/tanma/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);


        // Compressed as JPEG at quality 80 and flushed before closing, so the returned File holds
        // the complete image.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        return myCaptureFile;
    }

    /**
     * Returns null when external storage is not mounted, so callers that build paths from it must
     * allow for that.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        if (sdDir != null) {
            return sdDir.toString();
        } else {
            return null;
        }

    }

    /**
     * Keeps the first ten digits of the 13-digit millisecond clock, the same as dividing by 1000,
     * so the result is in whole seconds.
     */
    public static String getTenTime() {
        return String.valueOf(Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10)));
    }

    public static long getLongTenTime() {
        return Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
    }

    /**
     * sendTime is in seconds and is multiplied by 1000L as a long, so large values do not overflow
     * int arithmetic.
     */
    public static Date getFriendlyTime(int sendTime) {
        if (simpleDateFormat == null)
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long ct = sendTime * 1000L;
        // Formatting to whole seconds and parsing back gives a Date in the default time zone, with
        // no millisecond part.
        String currentTime = simpleDateFormat.format(ct);
        Date date = null;
        try {
            date = simpleDateFormat.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date;
    }

    /**
     * The application-level context is cast to FragmentActivity, so it must be an activity when
     * this runs or the cast throws ClassCastException.
     */
    public static void showLoading() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.fragmentShow((FragmentActivity) SampleApplicationLike.getContext());
    }

    /**
     * Returns the default display's height in pixels.
     */
    public static int getScreenHight() {
        WindowManager wm = (WindowManager) SampleApplicationLike.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }


    /**
     * Safe to call before showLoading; the dialog instance is not cleared, so the next showLoading
     * reuses it.
     */
    public static void dismissLoading() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }


    /**
     * Falls back to 1 if the package cannot be found.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 1;
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Runs only when the user is signed in and a push device token is stored. Any existing
     * "user_id" alias for this user is deleted first, and the new one is added in the delete
     * callback, so the add always follows the delete.
     */
    public static void setAlias() {

        if(!checkUserLoginState()){
            return ;
        }

        if (!TextUtils.isEmpty(MySharedPreferences.getUmengDeviceToken(UIUtils.getContext()))) {

            if (SampleApplicationLike.mPushAgent != null) {
                SampleApplicationLike.mPushAgent.deleteAlias(AppUtil.getUserId(), "user_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        // The add runs whatever the delete result was; both results are only
                        // logged.
                        SampleApplicationLike.mPushAgent.addAlias(AppUtil.getUserId(), "user_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                LogUtils.i("TESTUMENG", "注册Alias：" + b);
                                LogUtils.i("TESTUMENG", "注册Alias：" + s);
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * Needs a signed-in user, because the alias removed is keyed by the stored user id.
     */
    public static void deleteAlias() {

        if(!checkUserLoginState()){
            return ;
        }

        if (SampleApplicationLike.mPushAgent != null) {
            SampleApplicationLike.mPushAgent.deleteAlias(AppUtil.getUserId(), "user_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    LogUtils.i("TESTUMENG", "移除别名：" + b);
                    LogUtils.i("TESTUMENG", "移除别名：" + s);
                    LogUtils.i("TESTUMENG", "移除别名ID：" + AppUtil.getUserId());
                }
            });
        }

    }

    /**
     * Signed in means both the stored user id and the token are non-empty.
     */
    public static boolean checkUserLoginState() {
        String userId = (String)MySharedPreferences.getUserId(UIUtils.getContext());
        String token = MySharedPreferences.getUserToken(UIUtils.getContext());
        if (TextUtils.isEmpty(userId)|| TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * This getter and the ones below turn a null or empty stored value into "", so callers never
     * get null.
     */
    public static String getUserId() {
        String userId =(String) MySharedPreferences.getUserId(UIUtils.getContext());

        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return userId;
    }

    public static String getUserToken() {
        String token = MySharedPreferences.getUserToken(UIUtils.getContext());

        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return token;
    }

    public static String getUserNickName() {
        String nickName = MySharedPreferences.getUserNickName(UIUtils.getContext());

        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        return nickName;
    }

    public static String getUserGender() {
        String gender = MySharedPreferences.getUserGender(UIUtils.getContext());

        if (TextUtils.isEmpty(gender)) {
            return "";
        }
        return gender;
    }

    public static String getUserAvatar() {
        String avatar = MySharedPreferences.getUserAvatar(UIUtils.getContext());

        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    public static String getUserCountry() {
        String country = MySharedPreferences.getUserCountry(UIUtils.getContext());

        if (TextUtils.isEmpty(country)) {
            return "";
        }
        return country;
    }

    public static String getUserConuty() {
        String conuty = MySharedPreferences.getUserCounty(UIUtils.getContext());

        if (TextUtils.isEmpty(conuty)) {
            return "";
        }
        return conuty;
    }

    public static String getUserProvince() {
        String province = MySharedPreferences.getUserProvince(UIUtils.getContext());

        if (TextUtils.isEmpty(province)) {
            return "";
        }
        return province;
    }

    public static String getUserCity() {
        String city = MySharedPreferences.getUserCity(UIUtils.getContext());

        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city;
    }

    public static String getUserPhone() {
        String phone = MySharedPreferences.getUserPhone(UIUtils.getContext());

        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone;
    }

    public static String getUserIsMember() {
        String isMember = MySharedPreferences.getUserIsMember(UIUtils.getContext());

        if (TextUtils.isEmpty(isMember)) {
            return "";
        }
        return isMember;
    }

    public static String getUserMemberPastDue() {
        String isPastDue = MySharedPreferences.getUserMemberPastDue(UIUtils.getContext());

        if (TextUtils.isEmpty(isPastDue)) {
            return "";
        }
        return isPastDue;
    }

    public static String getUserIsWx() {
        String isWx = MySharedPreferences.getUserIsWx(UIUtils.getContext());

        if (TextUtils.isEmpty(isWx)) {
            return "";
        }
        return isWx;
    }

    public static String getUserSource() {
        String source = MySharedPreferences.getUserSource(UIUtils.getContext());

        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source;
    }

    /**
     * Only checks that the config_showNavigationBar resource exists, not its value. If it exists,
     * the navigation bar height in pixels is returned; otherwise the result is 0.
     */
    public static int getBottomNavigatorHeight(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            return rs.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Changes the one shared style object on every call, so all picture-selector screens that use
     * mPictureParameterStyle get these white-theme settings.
     */
    public static void getWhiteStyle() {
        if (mPictureParameterStyle == null) {
            mPictureParameterStyle = new PictureParameterStyle();
        }
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = UIUtils.getColor(R.color.white);
        mPictureParameterStyle.pictureTitleBarBackgroundColor = UIUtils.getColor(R.color.white);
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.orange_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.orange_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.back;

        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.black);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.black);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(UIUtils.getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(UIUtils.getContext(), R.color.dark_grey);

        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;

        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
    }

    /**
     * Like getVersionName, but returns "" when PackageInfo is null or lookup fails.
     */
    public static String getPackageVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                return pi.versionName;
            } else {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * getBytes uses the platform default charset, so non-ASCII input hashes differently from the
     * UTF-8 variants below; a null plainText throws.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros, which
        // the loop puts back so the result is always 32 characters.
        String md5code = new BigInteger(1, secretBytes).toString(16);// 16进制数字
        // 如果生成数字未满32位，需要前面补0
        int padding = 32 - md5code.length();
        for (int i = 0; i < padding; i++) {
            md5code = "0" + md5code;
        }
        return md5code;
    }
    private static final String slat = "SALT_PLACEHOLDER";

    // md5加盐签名
    public static String encrypt(String str){
        // Appends the slat constant before hashing the UTF-8 bytes with MD5; returns "" if an
        // exception is thrown.
        try {
            String passWord = str;
            //加点盐；
            passWord = passWord + slat;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(passWord.getBytes("UTF8"));
            byte[] encryption = md5.digest();
            // OR-ing a sign-extended byte with this mask gives 0xffffffXX, so toHexString always
            // returns eight characters and substring(6) keeps exactly two, e.g. byte 0x0a becomes
            // "ffffff0a" and then "0a".
            int ab = 0xffffff00;
            String strPass = "";
            for (int i = 0; i < encryption.length; i++) {
                strPass = strPass + Integer.toHexString((ab | encryption[i]))
                        .substring(6);
            }
            return strPass;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unsalted MD5 of the UTF-8 bytes as 32 lowercase hex characters, using the same two-digit
     * trick as encrypt.
     */
    public static String transform(String str) {


        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF8"));
            byte[] encryption = md5.digest();
            int ab = 0xffffff00;
            String strPass = "";
            for (int i = 0; i < encryption.length; i++) {
                strPass = strPass + Integer.toHexString((ab | encryption[i]))
                        .substring(6);
            }
            return strPass;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a five-character string from the ten digits and repeats while fewer than two
     * characters are digits; every character in the pool is a digit, so the first pass always ends
     * the loop.
     */
    public static String getRandom() {
        int i;
        int count;
        boolean hasStr = true;
        String returnStr = "";
        String str = "1234567890";

        while (hasStr) {
            count = 0;
            returnStr = "";
            for (i = 0; i < 5; i++) {
                char ch = str.charAt(
                        (int) Math.floor(Math.random() * str.length()));
                if ('0' <= ch && ch <= '9') {
                    count++;
                }
                returnStr += ch;
            }
            if (count < 2) {
                hasStr = true;
            } else {
                hasStr = false;
            }
        }

        return returnStr;
    }

    /**
     * Skips silently unless the user is signed in and all three arguments are non-empty.
     */
    public static void addChatGroupMessageTime(String chatGroupId,String messageUniquenessId,String ctime){
        if(!checkUserLoginState()){
            return;
        }

        if(TextUtils.isEmpty(chatGroupId)){
            return;
        }

        if(TextUtils.isEmpty(ctime)){
            return;
        }

        if(TextUtils.isEmpty(messageUniquenessId)){
            return;
        }

        // Looks up a record for this group, user and message key; any match means the time is
        // already stored, so duplicates are never inserted.
        List<ChatRecord> list=SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().
                where(ChatRecordDao.Properties.ChatGroupId.eq(chatGroupId)).
                where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).
                where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        // A null result from the query stores nothing.
        if(list!=null){
            if(list.size()!=0){
                return;
            }

            ChatRecord chatRecord=new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setCtime(ctime);
            chatRecord.setChatGroupId(chatGroupId);
            chatRecord.setMessageUniquenessId(messageUniquenessId);

            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }

    }

    /**
     * Keeps one record per user with no chat group; once it exists, later calls return without
     * updating its ctime.
     */
    public static void addChatMessageTime(String ctime){
        if(!checkUserLoginState()){
            return;
        }

        if(TextUtils.isEmpty(ctime)){
            return;
        }

        List<ChatRecord> list=SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().
                where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).
                where(ChatRecordDao.Properties.ChatGroupId.isNull()).list();
        if(list!=null){
            if(list.size()!=0){
                return;
            }

            ChatRecord chatRecord=new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setCtime(ctime);

            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }
    }

    /**
     * Keeps the first five UTF-16 chars and adds "...", e.g. "abcdefg" becomes "abcde..."; strings
     * of five or fewer are returned unchanged.
     */
    public static String cutOutString(String contents){
        if(TextUtils.isEmpty(contents)){
            return "";
        }

        if(contents.length()<=5){
            return contents;
        }

        return contents.substring(0,5)+"...";
    }

    /**
     * Empty URLs give "" rather than a signature.
     */
    public static String createHttpSign(String strUrl){
        if(TextUtils.isEmpty(strUrl)){
            return "";
        }

        // The plaintext is "random=" followed by the current ten-digit seconds value, the user id,
        // the URL and "&key=" with the key constant; the time is read here, so the signature
        // changes every second.
        String plaintext = "random="+String.valueOf(AppUtil.getTenTime())+AppUtil.getUserId()+strUrl+"&key="+
                "SIGN_KEY_PLACEHOLDER";

        // Unsalted MD5 hex, turned into 32 uppercase characters on return.
        String checkMd5= AppUtil.transform(plaintext);

        return checkMd5.toUpperCase();
    }

    /**
     * Cancels every notification this app has posted; any exception is swallowed.
     */
    public static void clearAllNotification() {

        try {
            NotificationManagerCompat.from(UIUtils.getContext()).cancelAll();
        } catch (Exception e) {}


    }

    /**
     * time is a Unix time in seconds as text. The result is true when it lies at most 120 s in the
     * past, or in the future, where the difference is negative; non-numeric text throws
     * NumberFormatException. Example: now 1000 and time 900 give 100, so true.
     */
    public static boolean isTimeExceedIsTwoMinutes(String time) {

        long exceededTime = Long.parseLong(time);
        long currentTime = System.currentTimeMillis() / 1000;


        if (((currentTime - exceededTime) <= 120)) {
            return true;
        }

        return false;
    }


    /**
     * Spaces become "+", following URLEncoder's form encoding; null, empty or failing input
     * returns "".
     */
    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            // Rebuilds the string from its default-charset bytes before encoding, which leaves it
            // unchanged when the default charset is UTF-8.
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }


    /**
     * Null or empty input returns ""; "+" decodes to a space.
     */
    public static String toURLDecoder(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }


        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            // Only UnsupportedEncodingException is caught, so a malformed escape such as a lone
            // "%" throws IllegalArgumentException to the caller.
            str = URLDecoder.decode(str, "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Same test as the two-minute check with a window of 604800 seconds, which is 7 × 86400.
     */
    public static boolean isTimeExceedIsSevenDay(String time) {

        long exceededTime = Long.parseLong(time);
        long currentTime = System.currentTimeMillis() / 1000;


        if (((currentTime - exceededTime) <= 604800)) {
            return true;
        }

        return false;
    }

    /**
     * Same test with a window of 300 seconds.
     */
    public static boolean isTimeExceedIsFiveMinute(String time) {

        long exceededTime = Long.parseLong(time);
        long currentTime = System.currentTimeMillis() / 1000;


        if (((currentTime - exceededTime) <= 300)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the text before the first occurrence of charcode, e.g. ("abc_def", "_") gives "abc";
     * returns "" when it is absent or when either argument is null.
     */
    public static String subString(String str,String charcode){
        String result="";
        try {
            if(str.contains(charcode)){
                result = str.substring(0,str.indexOf(charcode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true when more than 500 ms have passed since the previous call, meaning the click
     * may proceed. The timestamp updates on every call, so a steady run of taps under 500 ms apart
     * keeps returning false.
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime > SPACE_TIME)
            isClick = true;
        else
            isClick = false;
        lastClickTime = currentTime;
        return isClick;
    }

    /**
     * Same throttle with its own timestamp and a 2000 ms gap, so it does not interfere with
     * isDoubleClick.
     */
    public synchronized static boolean isHomeNoDataDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - noDataLastClickTime > NODATA_SPACE_TIME)
            isClick = true;
        else
            isClick = false;
        noDataLastClickTime = currentTime;
        return isClick;
    }

    /**
     * Formats seconds as HH:MM:SS, e.g. 3725 gives 1 hour, 2 minutes, 5 seconds, or "01:02:05";
     * hours above 99 print more than two digits.
     */
    public static String timeConversion(int time){
        int hours = 0;
        int minutes;
        if(time>=3600){
            hours = time/3600;//转换小时
            minutes = time%3600/60;//转换分钟
        }else{
            minutes = time/60;
        }
        int afterMinute = time%60;//剩余秒数
        return (hours < 10 ? "0" + hours : hours) + ":" +(minutes < 10 ? "0" + minutes : minutes) + ":" +(afterMinute < 10 ? "0" + afterMinute : afterMinute);
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Throws NullPointerException for null input; spaces, a leading "+86" or any other extra
        // character fail the match.
        return CHINA_PATTERN.matcher(str).matches();
    }

    /**
     * Trailing zeros are stripped only when a dot appears after the first character, so "1.500"
     * becomes "1.5", "2.00" becomes "2", while "100" and ".50" are returned unchanged.
     */
    public static String subZeroAndDot(String s){
        if(TextUtils.isEmpty(s)){
            return "";
        }
        if(s.indexOf(".") > 0){
            // The anchored pattern removes every trailing zero, and the next line then drops a dot
            // left at the end.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Maps a card scene type to its preview label; matching is case-sensitive, and null, empty or
     * unknown types fall back to the generic card label.
     */
    public static String getEndCard(String mSceneType){

        if(TextUtils.isEmpty(mSceneType)){
            return "[卡片消息]";
        }

        switch (mSceneType){
            case "ShareCard":
                return "[新的问题]";
            case "Remark":
                return "[新的点评]";
            case "Disclosure":
                return "[新的报料]";
            case "Reply":
                return "[新的回复]";
            case "CollectQuestion":
                return "[新的征集]";
            case "Reservation":
                return "[新的预约卡]";
            case "idea":
                return "[新的分享卡片]";
            default:
                return "[卡片消息]";
        }

    }
}
