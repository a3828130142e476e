package com.rallator.pyramidchain.mvp.bean;

/**
 * A row of the local userInfo table (see UserDataDao): the same row as the older storage package's
 * UserInfo, also read from the JSON that third-party signing returns, where list, message and
 * authRecordId are the fields used.
 */
public class UserInfo extends com.rallator.pyramidchain.pyramid.base.storage.UserInfo {
    public String list;
    public String message;
    public String authRecordId;
}
