/*
 * Holds a status code, message text and a list of user name strings, with getters only; the list
 * is null when the key is absent.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * /group/getGroupAddUserInform 的返回：新加入群的用户名
 */
public class GroupAddUserBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> user_name;

        public List<String> getUser_name() {
            return user_name;
        }
    }
}
