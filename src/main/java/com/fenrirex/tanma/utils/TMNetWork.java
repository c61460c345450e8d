/*
 * Sends GET and POST requests asynchronously through two shared OkHttp clients that are built once
 * in the static block. One client has 20-second connect, write and read timeouts, and the other
 * has 100-second timeouts. Each public method checks its inputs and stamps the same user, token,
 * version, device, page, random and sign headers. It then resolves the base host from a system
 * property with a built-in default and enqueues the call. Results go to the caller's
 * OkHttpResultCallBack on an OkHttp worker thread, and a null callback is tolerated.
 */
package com.fenrirex.tanma.utils;

import android.text.TextUtils;

import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TMNetWork {
    /**
     * Used by doGet, doBackStageGet and by every doPost except the /user/putImages upload.
     */
    private static final OkHttpClient tmOkHttpClient;
    /**
     * Used only for posts to /user/putImages.
     */
    private static final OkHttpClient tmDelayedOkHttpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写操作超时时间
                .readTimeout(20, TimeUnit.SECONDS);//设置读取数据超时时间
        // builder is always an OkHttpClient.Builder, so the client always comes from
        // NBSOkHttp3Instrumentation.builderInit rather than builder.build().
        tmOkHttpClient = !(builder instanceof OkHttpClient.Builder)?builder.build():NBSOkHttp3Instrumentation.builderInit(builder);
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(100, TimeUnit.SECONDS)//设置写操作超时时间
                .readTimeout(100, TimeUnit.SECONDS);//设置读取数据超时时间
        // Built the same way with 100-second timeouts; both final clients exist before any request
        // method can run.
        tmDelayedOkHttpClient = !(builder1 instanceof OkHttpClient.Builder)?builder1.build():NBSOkHttp3Instrumentation.builderInit(builder1);
    }

    /**
     * An empty or null url returns without enqueuing anything, so the callback is never called in
     * that case; header is sent as the PAGE request header.
     */
    public static void doGet(String header, String url, final OkHttpResultCallBack okHttpResultCallBack) {
        if (TextUtils.isEmpty(url))
            return;
        String randomRex = AppUtil.getRandom();
        // A fixed fallback keeps random and sign from being built on an empty value; the same
        // randomRex feeds both headers.
        if (TextUtils.isEmpty(randomRex))
            randomRex = "12345";
        // The random header joins AppUtil.getTenTime(), the user id and randomRex, and sign is
        // AppUtil.createHttpSign(randomRex). url is appended to the host as is, so with the
        // default host it needs a leading slash, as in "/buriedPoint/addBuriedPoint".
        Request request = new Request.Builder()
                .addHeader("userid", AppUtil.getUserId())
                .addHeader("usertoken", AppUtil.getUserToken())
                .addHeader("VERSIONS", AppUtil.getPackageVersion(UIUtils.getContext()))
                .addHeader("DEVICE", "Android")
                .addHeader("PAGE",header)
                .addHeader("random", AppUtil.getTenTime() + AppUtil.getUserId() + randomRex)
                .addHeader("sign", AppUtil.createHttpSign(randomRex))
                .url(System.getProperty("tanma.api.host", "https://api.service-host.example") + url)
                .get()
                .build();
        LogUtils.i("TESTNET","url:https://api.service-host.example"+url);
        LogUtils.i("TESTNET","random："+AppUtil.getTenTime() + AppUtil.getUserId() + randomRex);
        LogUtils.i("TESTNET","sign："+AppUtil.createHttpSign(randomRex));
        LogUtils.i("key","https://api.service-host.example" + url);
        // enqueue returns at once, and the Callback runs later on an OkHttp worker thread, so a
        // caller that touches views must switch threads itself.
        tmOkHttpClient.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The Response is handed over unread, so the caller's callback must
                        // consume or close its body.
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onResponse(call, response);
                    }
                }
        );
    }

    /**
     * Works like doGet except the host comes from the tanma.admin.host property with the admin
     * default and nothing is logged; it still uses the 20-second client.
     */
    public static void doBackStageGet(String header, String url, final OkHttpResultCallBack okHttpResultCallBack) {
        if (TextUtils.isEmpty(url))
            return;
        String randomRex = AppUtil.getRandom();
        if (TextUtils.isEmpty(randomRex))
            randomRex = "12345";
        Request request = new Request.Builder()
                .addHeader("userid", AppUtil.getUserId())
                .addHeader("usertoken", AppUtil.getUserToken())
                .addHeader("VERSIONS", AppUtil.getPackageVersion(UIUtils.getContext()))
                .addHeader("DEVICE", "Android")
                .addHeader("PAGE",header)
                .addHeader("random", AppUtil.getTenTime() + AppUtil.getUserId() + randomRex)
                .addHeader("sign", AppUtil.createHttpSign(randomRex))
                .url(System.getProperty("tanma.admin.host", "https://admin.service-host.example") + url)
                .get()
                .build();
        tmOkHttpClient.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onResponse(call, response);
                    }
                }
        );
    }

    /**
     * A null requestBody, like an empty url, returns silently with no callback; otherwise the
     * headers match doGet and the body is sent as a POST.
     */
    public static void doPost(String header, String url, RequestBody requestBody, final OkHttpResultCallBack okHttpResultCallBack) {
        if (TextUtils.isEmpty(url) || requestBody == null)
            return;
        String randomRex = AppUtil.getRandom();
        if (TextUtils.isEmpty(randomRex))
            randomRex = "12345";
        Request request = new Request.Builder()
                .addHeader("userid", AppUtil.getUserId())
                .addHeader("usertoken", AppUtil.getUserToken())
                .addHeader("VERSIONS", AppUtil.getPackageVersion(UIUtils.getContext()))
                .addHeader("DEVICE", "Android")
                .addHeader("PAGE",header)
                .addHeader("random", AppUtil.getTenTime() + AppUtil.getUserId() + randomRex)
                .addHeader("sign", AppUtil.createHttpSign(randomRex))
                .url(System.getProperty("tanma.api.host", "https://api.service-host.example") + url)
                .post(requestBody)
                .build();
        LogUtils.i("TESTNET","https://api.service-host.example"+requestBody.toString());
        // call is assigned on both branches below. The match is exact, so "/user/putImages" takes
        // the 100-second client while "/user/putImages?id=1" takes the 20-second one.
        Call call = null;
        // image uploads use the client with the longer timeouts
        if(url.equals("/user/putImages")){
            call = tmDelayedOkHttpClient.newCall(request);
        }else {
            call = tmOkHttpClient.newCall(request);
        }
        call.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (okHttpResultCallBack != null)
                            okHttpResultCallBack.onResponse(call, response);
                    }
                }
        );
    }

}
