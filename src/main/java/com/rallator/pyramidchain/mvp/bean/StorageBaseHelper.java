/*
 * Keeps a local SQLite database holding one userInfo table. onCreate builds the table with all its
 * columns, and onUpgrade adds columns step by step to an older stored schema. SQLiteOpenHelper
 * picks which callback runs by comparing VERSION with the version saved in the database file.
 */
package com.rallator.pyramidchain.mvp.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class StorageBaseHelper extends SQLiteOpenHelper {
    private static final String storeName = "ZJLStoData";
    private static final int VERSION = 1;

    public StorageBaseHelper(Context context, int version) {
        super(context, storeName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The full column list here already includes cpmId, cpmName, cpmImg, card and encryptType,
        // so a fresh install never needs the upgrade steps that add them.
        sqLiteDatabase.execSQL("create table userInfo(_id integer primary key autoincrement,tabName varchar(20),token varchar(300),aeskey varchar(200),userId varchar(200),userName varchar(100),userPhone varchar(50),headImg varchar(200),pasWord varchar(100),chainId varchar(200),sceneType varchar(20),accountNo varchar(100),legalImg varchar(200),roleId varchar(200),operates varchar(100),cpmId varchar(100),cpmName varchar(200),cpmImg varchar(200),card varchar(200),encryptType varchar(20),checkId varchar(200),goverEntId varchar(20),goverEntName varchar(20),goverEntLevel varchar(20),entExistStatus varchar(20),regionCode varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies the change for moving from version i to i+1, so going from 3 to 6 runs
        // cases 3, 4 and 5 in that order; versions with no case just pass through.
        for (int i = oldVersion; i < newVersion; i++) {
            Log.i("hhhhh", "LLLLLLLLLL  " + oldVersion);
            Log.i("hhhhh", "EEEEEEEEEEEEE   " + newVersion + "    " + i);
            switch (i) {
                case 3:
                    // SQLite's ALTER TABLE adds one column per statement, so the three columns go
                    // in as three separate calls.
                    String[] sqlA = new String[]{"alter table userInfo add column cpmId varchar(100)", "alter table userInfo add column cpmName varchar(200)", "alter table userInfo add column cpmImg varchar(200)"};
                    for (int j = 0; j < sqlA.length; j++) {
                        Log.i("hhhhh", "YYYYYYYYYYY   " + sqlA[j]);
                        db.execSQL(sqlA[j]);
                        Log.i("hhhhh", "TTTTTTTTTTTT WWWWWWWWWWWW  " + j);
                    }
                    break;
                case 4:
                    Log.i("hhhhh", "YYYYYYYYYYY 注册身份   " + i);
                    db.execSQL("alter table userInfo add column card varchar(200)");
                    break;
                case 5:
                    Log.i("hhhhh", "YYYYYYYYYYY 加密方式   " + i);
                    db.execSQL("alter table userInfo add column encryptType varchar(20)");
                    break;
                default:
                    break;
            }
        }
    }
}
