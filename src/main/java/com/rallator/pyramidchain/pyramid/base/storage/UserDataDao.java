/*
 * Reads and writes the rows of the userInfo table through StorageBaseHelper and maps them to
 * UserInfo objects. Each method opens a database handle for its own work instead of keeping one
 * open. The query methods share the info field and build a new UserInfo for each row as they
 * iterate, so the object they return is the one for the last row visited. Most update statements
 * have no WHERE clause and change every row, which suits a table that holds one signed-in record;
 * UpdateGoverInfo is limited by userId.
 */
package com.rallator.pyramidchain.pyramid.base.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 用户数据
 */

public class UserDataDao {
    private Context context;
    private StorageBaseHelper sql;
    /**
     * Holds the UserInfo last built by a query method. A query that finds no rows returns null but
     * leaves this field unchanged.
     */
    private UserInfo info = null;

    public UserDataDao(Context mContext) {
        this.context = mContext;
        // The helper is created once per DAO, and each method opens its own database handle.
        sql = new StorageBaseHelper(context, 1);
    }

    /**
     * 添加对象到数据库
     */
    public long AddUserInfo(UserInfo info) {
        long i = 0;
        // The lookup runs first because getSelectInfo closes the database it opens; the handle
        // used for the insert is fetched after it.
        UserInfo infoData = getSelectInfo(info.getUserPhone());
        SQLiteDatabase db = sql.getReadableDatabase();
        // Inserts only when no row has this phone number; otherwise nothing is written and 0 is
        // returned. A successful insert returns the new row id, and a failed one returns -1.
        if (infoData == null) {
            Log.i("hhhh", "tttttttttt");
            // Only these columns are written. The rest of the row stays NULL until an update
            // method fills it.
            ContentValues values = new ContentValues();
            values.put("tabName", info.getTabName());
            values.put("token", info.getToken());
            values.put("aeskey", info.getAseKey());
            values.put("userId", info.getUserId());
            values.put("userName", info.getUserName());
            values.put("userPhone", info.getUserPhone());
            values.put("headImg", info.getHeadImg());
            values.put("chainId", info.getChainId());
            values.put("card", info.getCard());
            values.put("encryptType", info.getEncryptType());
            values.put("checkId", info.getCheckId());
            Log.i("hhhh", "qqqqqqqqqqqqq info.getCard() " + info.getCard());
            i = db.insert("userInfo", null, values);
        }
        db.close();
        return i;
    }

    /**
     * 按照电话查询用户
     */
    public UserInfo getSelectInfo(String userPhone) {
//获取可写的数据库实例
        SQLiteDatabase db = sql.getWritableDatabase();
        // A null phone number returns null without opening a cursor.
        if (userPhone != null) {
            // The phone number is bound as a parameter, so the value needs no quoting.
            String sql = "select * from userInfo where userPhone= ?";
//将查询结果返回给cursor对象
            Cursor cursor = db.rawQuery(sql, new String[]{userPhone});
            if (cursor != null && cursor.getCount() > 0) {
                // If several rows share the phone number, each one overwrites info and the last
                // row is returned.
                while (cursor.moveToNext()) {
                    info = new UserInfo();
                    // Positions follow the CREATE TABLE order: 2 token, 3 aeskey, 4 userId, 5
                    // userName, 6 userPhone and 7 headImg. tabName and the later columns are not
                    // read here.
                    info.setToken(cursor.getString(2));
                    info.setAseKey(cursor.getString(3));
                    info.setUserId(cursor.getString(4));
                    info.setUserName(cursor.getString(5));
                    info.setUserPhone(cursor.getString(6));
                    info.setHeadImg(cursor.getString(7));
                }
                Log.i("hhhh", "vvvvvvvvvvvvvv");
//关闭cursor
                cursor.close();
//关闭数据库
                db.close();
                return info;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 查询所有数据
     */
    public UserInfo selectAll() {
//获取可写的数据库实例
        SQLiteDatabase db = sql.getWritableDatabase();
//查询所有
        String sql = "select * from userInfo";
//将查询结果返回给cursor对象
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                info = new UserInfo();
                // All 26 columns are read by position, from 0 to 25, so any change to the column
                // order in the table definition must be matched here.
                info.setId(cursor.getInt(0));
                info.setTabName(cursor.getString(1));
                info.setToken(cursor.getString(2));
                info.setAseKey(cursor.getString(3));
                info.setUserId(cursor.getString(4));
                info.setUserName(cursor.getString(5));
                info.setUserPhone(cursor.getString(6));
                info.setHeadImg(cursor.getString(7));
                info.setPasWord(cursor.getString(8));
                info.setChainId(cursor.getString(9));
                info.setSceneType(cursor.getString(10));
                info.setAccountNo(cursor.getString(11));
                info.setLegalImg(cursor.getString(12));
                info.setRoleId(cursor.getString(13));
                info.setOperates(cursor.getString(14));
                info.setCpmId(cursor.getString(15));
                info.setCpmName(cursor.getString(16));
                info.setCpmImg(cursor.getString(17));
                info.setCard(cursor.getString(18));
                info.setEncryptType(cursor.getString(19));
                info.setCheckId(cursor.getString(20));
                info.setGoverEntId(cursor.getString(21));
                info.setGoverEntName(cursor.getString(22));
                info.setGoverEntLevel(cursor.getString(23));
                info.setEntExistStatus(cursor.getString(24));
                info.setRegionCode(cursor.getString(25));
            }
//关闭cursor
            cursor.close();
//关闭数据库
            db.close();
            // With several rows, the returned object holds the values of the last row visited.
            return info;
        }else{
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * 查询用户
     */
    public UserInfo getSelectCommon() {
        //获取可写的数据库实例
        SQLiteDatabase db = sql.getWritableDatabase();
//查询所有
        String sql = "select * from userInfo";
//将查询结果返回给cursor对象
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                info = new UserInfo();
                // The reads are mixed: the first columns are read by position and the rest by name
                // through getColumnIndex, so the named reads do not depend on where the column
                // sits in the table.
                info.setId(cursor.getInt(0));
                info.setToken(cursor.getString(2));
                info.setAseKey(cursor.getString(3));
                info.setUserId(cursor.getString(4));
                info.setUserName(cursor.getString(5));
                info.setUserPhone(cursor.getString(6));
                info.setHeadImg(cursor.getString(7));
                info.setChainId(cursor.getString(9));
                info.setCpmId(cursor.getString(cursor.getColumnIndex("cpmId")));
                info.setCpmName(cursor.getString(cursor.getColumnIndex("cpmName")));
                info.setCpmImg(cursor.getString(cursor.getColumnIndex("cpmImg")));
                info.setCard(cursor.getString(cursor.getColumnIndex("card")));
                info.setEncryptType(cursor.getString(cursor.getColumnIndex("encryptType")));
                info.setCheckId(cursor.getString(cursor.getColumnIndex("checkId")));
                info.setGoverEntId(cursor.getString(cursor.getColumnIndex("goverEntId")));
                info.setGoverEntName(cursor.getString(cursor.getColumnIndex("goverEntName")));
                info.setGoverEntLevel(cursor.getString(cursor.getColumnIndex("goverEntLevel")));
                info.setEntExistStatus(cursor.getString(cursor.getColumnIndex("entExistStatus")));
                info.setRegionCode(cursor.getString(cursor.getColumnIndex("regionCode")));
            }
//关闭cursor
            cursor.close();
//关闭数据库
            db.close();
            return info;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * 修改头像
     */
    public void UpdateHeadImg(String ent_type, String head_img) {
        // A null type skips the database entirely.
        if (ent_type != null) {
//获取可写的数据库实例
            SQLiteDatabase db = sql.getReadableDatabase();
//执行更新语句
            switch (ent_type) {
                // "0" writes the personal headImg column and "1" the company cpmImg column. Any
                // other value opens and closes the database without changing anything. The update
                // has no WHERE clause, so every row gets the new image.
                case "0":
                    db.execSQL("update userInfo set headImg= ?;", new Object[]{head_img});
                    break;
                case "1":
                    db.execSQL("update userInfo set cpmImg= ?;", new Object[]{head_img});
                    break;
            }
//关闭数据库
            db.close();
        }
    }

    /**
     * 修改个人信息
     */
    public void UpdateUserInfo(String enter_type, String entType, String u_id, String u_name, String u_img) {
        //获取可写的数据库实例
        SQLiteDatabase db = sql.getReadableDatabase();
//执行更新语句
        // The two type arguments are not stored: userInfo has no such columns.
        db.execSQL("update userInfo set userId= ?,userName= ?,headImg= ?;", new Object[]{u_id, u_name, u_img});
//关闭数据库
        db.close();
    }

    /**
     * 修改企业注册
     */
    public void UpdateEtpRegInfo(String ent_id, String ent_name, String ent_img) {
        //获取可写的数据库实例
        SQLiteDatabase db = sql.getReadableDatabase();
//执行更新语句
        db.execSQL("update userInfo set cpmId= ?,cpmName= ?,cpmImg= ?;", new Object[]{ent_id, ent_name, ent_img});
//关闭数据库
        db.close();
    }

    /**
     * 修改企业信息
     */
    public void UpdateEtpInfo(String enter_type, String entType, String ent_id, String ent_name, String ent_img) {
        //获取可写的数据库实例
        SQLiteDatabase db = sql.getReadableDatabase();
//执行更新语句
        // The two type arguments are not stored: userInfo has no such columns.
        db.execSQL("update userInfo set cpmId= ?,cpmName= ?,cpmImg= ?;", new Object[]{ent_id, ent_name, ent_img});
//关闭数据库
        db.close();
    }

    /**
     * 修改政府端登录信息
     */
    public void UpdateGoverInfo(String user_id,String goverEntId, String goverEntName, String goverEntLevel, String entExistStatus, String regionCode) {
//获取可写的数据库实例
        SQLiteDatabase db = sql.getReadableDatabase();
//执行更新语句
        db.execSQL("update userInfo set goverEntId= ?,goverEntName= ?,goverEntLevel= ?,entExistStatus= ?,regionCode= ? where userId= ?;", new Object[]{goverEntId, goverEntName, goverEntLevel, entExistStatus, regionCode,user_id});
//关闭数据库
        db.close();
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
//获取可写的数据库实例
        SQLiteDatabase db = sql.getReadableDatabase();
//删除语句
        String sql = "delete from userInfo";
        // AUTOINCREMENT keeps the last used _id in sqlite_sequence. Setting it to 0 makes the next
        // insert start again at _id 1.
        String sql_sequence = "update sqlite_sequence set seq=0 where name='userInfo'";
//执行删除语句
        db.execSQL(sql);
        // This runs after the delete because the DELETE does not reset the counter. Without this
        // step, new rows would keep counting up from the old ids.
        db.execSQL(sql_sequence);
//关闭资源
        db.close();
    }
}
