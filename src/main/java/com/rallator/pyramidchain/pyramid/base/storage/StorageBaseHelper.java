/*
 * Opens the local SQLite database that holds one userInfo table of login, user, company and
 * government fields. On first use onCreate builds the full table. On upgrade onUpgrade walks each
 * version step from oldVersion up to newVersion and runs the ALTER statements for any step that
 * has a case.
 */
package com.rallator.pyramidchain.pyramid.base.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class StorageBaseHelper extends SQLiteOpenHelper {
    //定义数据库版本
    private static final int VERSION = 1;
    //定义存储数据库名称
    private static final String storeName = "ZJLStoData";

    public StorageBaseHelper(Context context, int version) {
        // Both the file name and the schema version handed to SQLiteOpenHelper come from the class
        // constants above.
        super(context, storeName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the cursor positions that UserDataDao reads by index: _id is
        // 0, tabName 1, token 2, aeskey 3, and so on up to regionCode at 25.
        String StorageData = "create table userInfo(_id integer primary key autoincrement,tabName varchar(20)," +
                "token varchar(300)," +
                "aeskey varchar(200)," +
                "userId varchar(200)," +
                "userName varchar(100)," +
                "userPhone varchar(50)," +
                "headImg varchar(200)," +
                "pasWord varchar(100)," +
                "chainId varchar(200)," +
                "sceneType varchar(20)," +
                "accountNo varchar(100)," +
                "legalImg varchar(200)," +
                "roleId varchar(200)," +
                "operates varchar(100)," +
                "cpmId varchar(100)," +
                "cpmName varchar(200)," +
                "cpmImg varchar(200)," +
                "card varchar(200)," +
                "encryptType varchar(20)," +
                "checkId varchar(200)," +
                "goverEntId varchar(20)," +
                "goverEntName varchar(20)," +
                "goverEntLevel varchar(20)," +
                "entExistStatus varchar(20)," +
                "regionCode varchar(20))";
        //执行建表语句
        db.execSQL(StorageData);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies the change for step i. For example, an upgrade from 3 to 5 runs case 3
        // and then case 4, and a step with no case does nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            Log.i("hhhhh", "LLLLLLLLLL  " + oldVersion);
            Log.i("hhhhh", "EEEEEEEEEEEEE   " + newVersion + "    " + i);
            switch (i) {
                case 3:
                    // The statements run in array order with one execSQL call each, because
                    // execSQL takes a single statement.
                    String[] updata3 = {
                            "alter table userInfo add column cpmId varchar(100)",
                            "alter table userInfo add column cpmName varchar(200)",
                            "alter table userInfo add column cpmImg varchar(200)",
                    };
                    for (int h = 0; h < updata3.length; h++) {
                        Log.i("hhhhh", "YYYYYYYYYYY   " + updata3[h]);
                        db.execSQL(updata3[h]);
                        Log.i("hhhhh", "TTTTTTTTTTTT WWWWWWWWWWWW  " + h);
                    }
                    break;
                // Step 4 adds only the card column.
                case 4:
                    Log.i("hhhhh", "YYYYYYYYYYY 注册身份   " + i);
                    String updata4 = "alter table userInfo add column card varchar(200)";
                    db.execSQL(updata4);
                    break;
                // Step 5 adds only the encryptType column.
                case 5:
                    Log.i("hhhhh", "YYYYYYYYYYY 加密方式   " + i);
                    String updata5 = "alter table userInfo add column encryptType varchar(20)";
                    db.execSQL(updata5);
                    break;
            }
        }
    }
}
