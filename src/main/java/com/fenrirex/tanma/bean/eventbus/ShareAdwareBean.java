package com.fenrirex.tanma.bean.eventbus;

/**
 * 分享广告
 */
public class ShareAdwareBean {
}
