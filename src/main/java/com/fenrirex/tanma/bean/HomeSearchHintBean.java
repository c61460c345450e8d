package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /search/getSearchWord: lists of hint words; the home search marquee shows the first.
 */
public class HomeSearchHintBean {
    private int code;
    private String msg;
    /**
     * The outer list can be null or empty, so check it before taking the first entry for the
     * marquee.
     */
    private List<List<String>> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<String>> getData() {
        return data;
    }
}
