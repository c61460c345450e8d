/*
 * Builds WeChat share requests for plain text, images, web pages and a mini program, and sends
 * them through one registered SDK handle. Callers get the shared instance from getInstance, which
 * re-registers the handle against the given context on every call, and then call one of the public
 * share methods. Each web-page share method wraps the URL in a page object and passes it to a
 * private builder. Each builder fills in the title, a default description for its kind of page, a
 * thumbnail decoded from a bundled icon, a time-based transaction id and the scene, then returns
 * the SDK's send result.
 */
package com.fenrirex.tanma.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//应用id  需要去微信平台申请
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;//微信api版本号
    /**
     * One process-wide instance, created lazily; every getInstance call overwrites its context and
     * api, so the most recent caller's context is the one that stays in use.
     */
    public static WeChatShareUtil weChatShareUtil;
    private IWXAPI api;
    private Context context;

    /**
     * Any earlier handle is unregistered before a new one is created, so at most one registration
     * from this class is active. Not synchronized, so concurrent first calls could each create an
     * instance.
     */
    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtil == null) {
            weChatShareUtil = new WeChatShareUtil();
        }
        if (weChatShareUtil.api != null)
            weChatShareUtil.api.unregisterApp();
        weChatShareUtil.context = context;

        weChatShareUtil.regToWx();
        return weChatShareUtil;
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * The text goes through the String overload of share, which passes it on as the description
     * with no title and no thumbnail argument.
     */
    public boolean shareText(String text, int scene) {
        //初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        return share(textObj, text, scene);
    }

    public boolean sharePic(Bitmap bmp, int scene) {
        //创建WXImageObject对象，传入要分享的图片bitmap
        WXImageObject imgObj = new WXImageObject(bmp);


        // Scales to a 60×60 thumbnail. createScaledBitmap can return the source itself when it is
        // already that size, so the source is recycled only when a distinct bitmap came back.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        if (thumb != bmp) {
            bmp.recycle();
        }


        // The thumb is recycled by bmpToByteArray inside share, so neither bitmap may be used by
        // the caller afterwards.
        return share(imgObj, thumb, scene);
    }

    public boolean shareReservationWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareReservationWeb(webpageObj, title, bmp, des, scene);
    }

    /**
     * The bmp argument is replaced by a bundled icon: scene 0 picks one icon and any other scene
     * picks the other. The same pattern appears in every web builder below.
     */
    public boolean shareReservationWeb(WXMediaMessage.IMediaObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        //创建WXMediaMessage对象,传入IMediaObject对象
        WXMediaMessage msg = new WXMediaMessage(webpageObj);


        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        // A null title leaves the message's title unset, while an empty title is still copied in;
        // the description falls back to a fixed string whenever des is null or empty.
        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击链接查看预约卡详情";
        }
        // decodeResource can return null, for example if decoding fails; the message is then sent
        // without thumbnail data.
        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        //创建SentMessageToWX.Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();


        // The transaction id is the current time in milliseconds, so two requests built within the
        // same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        //调用api接口发送数据到微信
        return api.sendReq(req);
    }

    /**
     * Uses the five-argument share, whose default description refers to viewing question details.
     */
    public boolean shareWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;

        return share(webpageObj, title, bmp, des, scene);
    }

    public boolean shareRemarkWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareRemarkWeb(webpageObj, title, bmp, des, scene);
    }

    public boolean shareFestivalWebUrl(String url, String title, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareFestivalWeb(webpageObj, title, des, scene);
    }

    public boolean shareCollectWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareCollectWeb(webpageObj, title, bmp, des, scene);
    }

    public boolean shareInviteWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareInviteWeb(webpageObj, title, bmp, des, scene);
    }

    /**
     * Same steps as the other web builders; only the fallback description differs, here an
     * invitation to register new users.
     */
    private boolean shareInviteWeb(WXWebpageObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        WXMediaMessage msg = new WXMediaMessage(webpageObj);


        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "邀请新用户注册即可得现金红包";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();


        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * Used only for image shares: the description is fixed, no title is set, and the supplied
     * thumbnail is encoded and then recycled.
     */
    private boolean share(WXMediaMessage.IMediaObject webpageObj, Bitmap thumb, int scene) {
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.description = "点击链接即可查看问题详情";
        if (thumb != null) {
            msg.thumbData = bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * Here the String parameter becomes the des argument, not the title, so for text shares the
     * text ends up as msg.description and the title stays unset.
     */
    private boolean share(WXMediaMessage.IMediaObject webpageObj, String title, int scene) {
        return share(webpageObj, null, null, title, scene);
    }


    /**
     * Common web builder. Fields are set in a fixed order: icon decode, title, description with
     * fallback, thumbnail bytes, then request.
     */
    private boolean share(WXMediaMessage.IMediaObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        //用IMediaObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObj);

        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击链接即可查看问题详情";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        //创建SentMessageToWX.Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();


        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        //调用api接口发送数据到微信
        return api.sendReq(req);
    }


    /**
     * Its fallback description refers to reviews (点评).
     */
    private boolean shareRemarkWeb(WXMediaMessage.IMediaObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);


        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击链接即可查看点评详情";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * Takes no bitmap parameter and always decodes the scene-dependent icon.
     */
    private boolean shareFestivalWeb(WXMediaMessage.IMediaObject webpageObj, String title, String des, int scene) {
        WXMediaMessage msg = new WXMediaMessage(webpageObj);


        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击链接即可查看活动详情";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();


        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * Its fallback description refers to a solicitation (征集).
     */
    private boolean shareCollectWeb(WXMediaMessage.IMediaObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        WXMediaMessage msg = new WXMediaMessage(webpageObj);


        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        if (title != null) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击链接查看征集详情";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();


        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * Always shares to the chat-session scene and discards sendReq's result, so callers cannot
     * tell whether the request was accepted. The page path carries id as the scene query value,
     * e.g. id "42" gives "pages/index/index?scene=42".
     */
    public void miniProgramShare(String id, String money, String letter) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本微信的网页地址
        miniProgramObj.webpageUrl = "www.share.example";
        //小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";

        //跳转小程序页面路径
        miniProgramObj.path = "pages/index/index?scene=" + id;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        // For example, money "9.9" and letter "abc" give the title "¥9.9 abc".
        msg.title = "¥" + money + " " + letter;
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), R.mipmap.test_wx2);
        //小程序预览图
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 400, 300, true);
        // The source is recycled right after scaling; the 400×300 thumb is recycled later by
        // bmpToByteArray.
        bmp.recycle();

        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();

//transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

//WXSceneSession:聊天界面；WXSceneTimeline:朋友圈；WXSceneFavorite:收藏
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // Uses the api from the most recent getInstance call; calling this before any getInstance
        // would throw a NullPointerException because api is null.
        api.sendReq(req);
    }

    /**
     * 判断已安装的微信版本是否支持分享到朋友圈
     */
    public boolean isSupportWX() {
        // Compares the support level reported by the installed WeChat with the fixed threshold;
        // like the share methods, it needs getInstance to have run first.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;

    }

    /**
     * @param bmp     传入一个Bitmap
     * @param recycle 为true的话代表传入的bitmap需要回收
     * @return PNG格式的字节数组
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean recycle) {
        // PNG is lossless, so the quality value 100 has no effect on the output. The bitmap may be
        // recycled right after compress because its pixels are already written to the stream.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does nothing, so the catch only guards against the
            // checked exception in the signature.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The title argument is passed along, but the disclosure builder does not read it.
     */
    public boolean shareDisclosureWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareDisclosureWeb(webpageObj, title, bmp, des, scene);
    }

    public boolean shareGroupChatWebUrl(String url, String title, Bitmap bmp, String des, int scene) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        return shareGroupChatExportWeb(webpageObj, title, bmp, des, scene);
    }

    /**
     * The title comes from des only for the timeline scene when des is non-empty; every other case
     * uses the fixed title 热群. For example, a timeline share with des "x" gets title "x", while a
     * session share gets 热群.
     */
    private boolean shareDisclosureWeb(WXWebpageObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        //创建WXMediaMessage对象,传入IMediaObject对象
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);

        //分享到朋友圈时用描述作为标题
        if (scene == SendMessageToWX.Req.WXSceneTimeline && !TextUtils.isEmpty(des)) {
            msg.title = des;
        } else {
            msg.title = "热群";
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击查看报料信息";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }

        //创建SentMessageToWX.Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();


        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        //调用api接口发送数据到微信
        return api.sendReq(req);
    }

    /**
     * Unlike the other web builders, an empty title here also falls back to the fixed title 热群, so
     * the title is always set.
     */
    private boolean shareGroupChatExportWeb(WXWebpageObject webpageObj, String title, Bitmap bmp, String des, int scene) {
        //创建WXMediaMessage对象,传入IMediaObject对象
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        bmp = NBSBitmapFactoryInstrumentation.decodeResource(UIUtils.getResources(), scene == 0 ? R.mipmap.icon : R.mipmap.share_wx_friend_app_ic);
        if (!TextUtils.isEmpty(title)) {
            msg.title = title;
        } else {
            msg.title = "热群";
        }
        if (!TextUtils.isEmpty(des)) {
            msg.description = des;
        } else {
            msg.description = "点击查看优质群内聊天记录";
        }

        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp, true);
        }
        //创建SentMessageToWX.Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        //调用api接口发送数据到微信
        return api.sendReq(req);
    }
}
