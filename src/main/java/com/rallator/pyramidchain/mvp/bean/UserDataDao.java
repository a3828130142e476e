/*
 * Stores user profile rows in the SQLite table userInfo through StorageBaseHelper and reads them
 * back into UserInfo objects. AddUserInfo first looks the phone number up with getSelectInfo and
 * inserts only when nothing matches. The Update methods then fill in further columns; all but
 * UpdateGoverInfo have no where clause, so they change every row. deleteAll empties the table and
 * resets its id counter. Each method gets its own database handle from the helper instead of
 * keeping one open, and the read methods share the field info, which holds the last row read.
 */
package com.rallator.pyramidchain.mvp.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class UserDataDao {
    /**
     * Opened at version 1; every method asks it for a new database handle.
     */
    private StorageBaseHelper sql;
    private Context context;
    /**
     * Each read method overwrites this, and with several rows it ends on the last one; a later
     * lookup that finds nothing returns null but leaves the old object here.
     */
    private UserInfo info = null;

    public UserDataDao(Context context){
        this.context=context;
        sql = new StorageBaseHelper(this.context,1);
    }
    /**
     * Returns the row id from insert, or 0 when a row with the same phone number already exists;
     * insert's -1 on failure is passed through. Example: adding the same phone twice gives the new
     * row id first, then 0.
     */
    public long AddUserInfo(UserInfo userInfo) {
        SQLiteDatabase da = null;
        long i=0;
        // The lookup runs before this method opens its own handle; getSelectInfo closes its handle
        // itself when it finds a row.
        UserInfo userinfo = getSelectInfo(userInfo.getUserPhone());
        da = sql.getReadableDatabase();
        //该手机号尚无记录时才插入新用户信息
        if(userinfo == null) {
            Log.i("hhhh", "tttttttttt");
            // Only these columns are written here. The cpm and gover columns are left for the
            // Update methods to fill.
            ContentValues cv = new ContentValues();
            cv.put("tabName", userInfo.getTabName());
            cv.put("token", userInfo.getToken());
            cv.put("aeskey", userInfo.getAseKey());
            cv.put("userId", userInfo.getUserId());
            cv.put("userName", userInfo.getUserName());
            cv.put("userPhone", userInfo.getUserPhone());
            cv.put("headImg", userInfo.getHeadImg());
            cv.put("chainId", userInfo.getChainId());
            cv.put("card", userInfo.getCard());
            cv.put("encryptType", userInfo.getEncryptType());
            cv.put("checkId", userInfo.getCheckId());

            Log.i("hhhh", "qqqqqqqqqqqqq info.getCard() " + userInfo.getCard());

            i = da.insert("userInfo", null, cv);
        }
        da.close();
        return i;
    }

    /**
     * 根据用户手机号，获取当前用户信息
     * @param userPhone
     * @return
     */
    public UserInfo getSelectInfo(String userPhone){
        SQLiteDatabase da = null;
        da = sql.getWritableDatabase();
        if(userPhone != null) {
            // The phone is bound as a parameter rather than joined into the SQL text.
            Cursor ca = da.rawQuery("select * from userInfo where userPhone= ?", new String[]{userPhone});
            if (ca != null && ca.getCount() > 0) {
                while (ca.moveToNext()) {
                    info = new UserInfo();
                    info.setToken(ca.getString(2));
                    info.setAseKey(ca.getString(3));
                    info.setUserId(ca.getString(4));
                    info.setUserName(ca.getString(5));
                    info.setUserPhone(ca.getString(6));
                    info.setHeadImg(ca.getString(7));
                }
                Log.i("hhhh","vvvvvvvvvvvvvv");
                ca.close();
                da.close();
                return info;
            }
            if (ca != null) ca.close();
        }
        return null;
    }

    /**
     * 查询所有数据
     * @return
     */
    public UserInfo selectAll() {
        SQLiteDatabase da = null;
        da = sql.getWritableDatabase();
        Cursor ca = da.rawQuery("select * from userInfo",null);
        if (ca != null && ca.getCount() > 0) {
            while (ca.moveToNext()) {
                info = new UserInfo();
                info.setId(ca.getInt(0));
                info.setTabName(ca.getString(1));
                info.setToken(ca.getString(2));
                info.setAseKey(ca.getString(3));
                info.setUserId(ca.getString(4));
                info.setUserName(ca.getString(5));
                info.setUserPhone(ca.getString(6));
                info.setHeadImg(ca.getString(7));
                info.setPasWord(ca.getString(8));
                info.setChainId(ca.getString(9));
                info.setSceneType(ca.getString(10));
                info.setAccountNo(ca.getString(11));
                info.setLegalImg(ca.getString(12));
                info.setRoleId(ca.getString(13));
                info.setOperates(ca.getString(14));
                info.setCpmId(ca.getString(15));
                info.setCpmName(ca.getString(16));
                info.setCpmImg(ca.getString(17));
                info.setCard(ca.getString(18));
                info.setEncryptType(ca.getString(19));
                info.setCheckId(ca.getString(20));
                info.setGoverEntId(ca.getString(21));
                info.setGoverEntName(ca.getString(22));
                info.setGoverEntLevel(ca.getString(23));
                info.setEntExistStatus(ca.getString(24));
                info.setRegionCode(ca.getString(25));
            }
            ca.close();
            da.close();
            return info;
        }
        if (ca != null) ca.close();
        return null;
    }
    /**
     * Like selectAll, but skips tabName and columns 8 and 10 to 14. The first fields and chainId
     * are read by position; the company, card and government fields are read by column name, so
     * they stay correct if positions change.
     */
    public UserInfo getSelectCommon(){
        SQLiteDatabase da = null;
        da = sql.getWritableDatabase();
        Cursor ca = da.rawQuery("select * from userInfo",null);
        if (ca != null && ca.getCount() > 0) {
            while (ca.moveToNext()) {
                info = new UserInfo();

                info.setId(ca.getInt(0));
                info.setToken(ca.getString(2));
                info.setAseKey(ca.getString(3));
                info.setUserId(ca.getString(4));
                info.setUserName(ca.getString(5));
                info.setUserPhone(ca.getString(6));
                info.setHeadImg(ca.getString(7));
                info.setChainId(ca.getString(9));
                // getColumnIndex returns -1 for a column that does not exist, and getString(-1)
                // then fails, so each of these names must be present in the table.
                info.setCpmId(ca.getString(ca.getColumnIndex("cpmId")));
                info.setCpmName(ca.getString(ca.getColumnIndex("cpmName")));
                info.setCpmImg(ca.getString(ca.getColumnIndex("cpmImg")));
                info.setCard(ca.getString(ca.getColumnIndex("card")));
                info.setEncryptType(ca.getString(ca.getColumnIndex("encryptType")));
                info.setCheckId(ca.getString(ca.getColumnIndex("checkId")));
                info.setGoverEntId(ca.getString(ca.getColumnIndex("goverEntId")));
                info.setGoverEntName(ca.getString(ca.getColumnIndex("goverEntName")));
                info.setGoverEntLevel(ca.getString(ca.getColumnIndex("goverEntLevel")));
                info.setEntExistStatus(ca.getString(ca.getColumnIndex("entExistStatus")));
                info.setRegionCode(ca.getString(ca.getColumnIndex("regionCode")));

            }
            ca.close();
            da.close();
            return info;
        }
        if (ca != null) ca.close();
        return null;
    }

    /**
     * 修改头像
     */
    public void UpdateHeadImg(String enterType,String headImg) {
        SQLiteDatabase da = null;
        if(enterType == null)
            return;
        da = sql.getReadableDatabase();
        switch(enterType){
            case "1":
                da.execSQL("update userInfo set cpmImg= ?;", new Object[]{headImg});
                break;
            case "0":
                da.execSQL("update userInfo set headImg= ?;", new Object[]{headImg});
                break;
        }
        da.close();
    }
    /**
     * 修改数据
     */
    public void UpdateUserInfo( String enterType,String entType, String userId, String userName, String headImg) {
        SQLiteDatabase da = null;
        da = sql.getReadableDatabase();
        // The two type arguments are not stored: userInfo has no such columns.
        da.execSQL("update userInfo set userId= ?,userName= ?,headImg= ?;", new Object[]{userId, userName, headImg});
        da.close();
    }

    /**
     * 修改数据
     */
    public void UpdateEtpRegInfo( String cpmId, String cpmName, String cpmImg) {
        SQLiteDatabase da = null;
        da = sql.getReadableDatabase();
        da.execSQL("update userInfo set cpmId= ?,cpmName= ?,cpmImg= ?;", new Object[]{cpmId, cpmName, cpmImg});
        da.close();
    }

    /**
     * 修改数据
     */
    public void UpdateEtpInfo(String enterType,String entType, String cpmId, String cpmName, String cpmImg) {
        SQLiteDatabase da = null;
        da = sql.getReadableDatabase();
        // The two type arguments are not stored: userInfo has no such columns.
        da.execSQL("update userInfo set cpmId= ?,cpmName= ?,cpmImg= ?;", new Object[]{cpmId, cpmName, cpmImg});
        da.close();
    }

    /**
     * 修改数据
     */
    public void UpdateGoverInfo( String userId, String goverEntId, String goverEntName,String goverEntLevel,String entExistStatus,String regionCode ) {
        SQLiteDatabase da = null;
        da = sql.getReadableDatabase();
        da.execSQL("update userInfo set goverEntId= ?,goverEntName= ?,goverEntLevel= ?,entExistStatus= ?,regionCode= ? where userId= ?;", new Object[]{goverEntId, goverEntName,goverEntLevel,entExistStatus,regionCode,userId});
        da.close();
    }
    /**
     * 删除所有数据,并置初始id为0
     */
    public void deleteAll() {
        SQLiteDatabase da = null;
        da = sql.getReadableDatabase();
        da.execSQL("delete from userInfo");
        // sqlite_sequence is SQLite's AUTOINCREMENT counter table, so setting its userInfo entry
        // to 0 makes the next insert get id 1 again.
        da.execSQL("update sqlite_sequence set seq=0 where name='userInfo'");
        da.close();
    }
}
