package com.fenrirex.tanma.config;

/**
 * 全局标志
 */
public class Constants {

    //群聊页面的消息监听是否已注册
    public static boolean GROUP_MESSAGE_LISTENER_REGISTERED = false;
}
