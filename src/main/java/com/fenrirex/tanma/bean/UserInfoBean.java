package com.fenrirex.tanma.bean;

/**
 * 用户信息; MembersActivity only keeps a field of this type (its getUserInfo is empty).
 */
public class UserInfoBean {
}
