/*
 * Opens the SDK's SQLite database, named from the app id, and creates its two tables, user and
 * AnalysisEvent, when the database is first made. The constructor passes only a file name to
 * SQLiteOpenHelper, so the database lives in the app's default database directory. Building the
 * name also creates the directory at JUNHAI_PATH under external storage as a side effect. UserDao
 * builds this helper and hands it to DbManager.
 */
package com.solnevik.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.utils.LogUtil;

import java.io.File;

class DbHelper extends SQLiteOpenHelper {
    /**
     * 数据库版本
     */
    private static final int DB_VERSION = 2;
    /**
     * 数据库名称
     */
    public static final String DB_NAME = "zk_user_" + SdkInfo.getInstance().getAppId() + ".db";

    public static final String JUNHAI_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "solnevik" + File.separator + SdkInfo.getInstance()
            .getAppId();
    public static final String DB_SDCARD_PATH = JUNHAI_PATH + File.separator + DB_NAME;

    /**
     * 用户信息表名
     */
    public static final String TABLE_NAME_USER = "user";

    public static final String TABLE_NAME_ANALYSIS_EVENT = "AnalysisEvent";

    /**
     * getMyDatabaseName runs as the argument to super, so the directory exists before the helper
     * is built. It then runs a second time for the log line.
     */
    DbHelper(Context context) {
        super(context, getMyDatabaseName(), null, DB_VERSION);
        LogUtil.e("TAG", getMyDatabaseName());
    }

    /**
     * Ignores the result of mkdirs and returns DB_NAME either way, so a directory that cannot be
     * created does not stop the helper.
     */
    private static String getMyDatabaseName() {
        File file = new File(JUNHAI_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DB_NAME;
    }

    public void onCreate(SQLiteDatabase db) {
        LogUtil.d("DbHelper  onCreate");

        // The user table has no unique constraint on user_account, so the same account can appear
        // in more than one row. time stores the unix time as an int.
        String sql = "create table if not exists user(id INTEGER PRIMARY KEY AUTOINCREMENT,user_account varchar(32) not null , password varchar(32) not null,time int not null);";
        db.execSQL(sql);
        sql = "create table if not exists AnalysisEvent (id INTEGER PRIMARY KEY AUTOINCREMENT,createTime int not null , event varchar(64) not null, userName varchar(64) not null , isUploader bit(1) not null);";
        db.execSQL(sql);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("DbHelper  onUpgrade");
    }
}
