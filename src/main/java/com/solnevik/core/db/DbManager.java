/*
 * Shares one writable database among callers by counting opens. The first openDatabase opens it,
 * each closeDatabase lowers the count, and the close that brings the count back to zero shuts it.
 * initializeInstance must be called first, and only the first helper passed in is kept.
 */
package com.solnevik.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库连接计数：第一次 open 时打开，最后一次 close 时关闭
 */
public class DbManager {
    private static DbManager sInstance;
    private static SQLiteOpenHelper sHelper;
    private int mOpenCounter;
    private SQLiteDatabase mDatabase;

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DbManager();
            sHelper = helper;
        }
    }

    public static synchronized DbManager getInstance() {
        return sInstance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        if (mOpenCounter == 1) {
            mDatabase = sHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        // For example, two opens followed by one close leave the count at 1, so the database stays
        // open.
        mOpenCounter--;
        if (mOpenCounter == 0) {
            mDatabase.close();
        }
    }
}
