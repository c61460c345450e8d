package com.fenrirex.tanma.bean;

/**
 * 本地生成的一条客服聊天消息
 */
public class CustomerMessageListBean extends CustomerChatBean.DataBean.MessageDataBean {

}
