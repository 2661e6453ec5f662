/*
 * Wraps the user table behind a singleton that is created lazily. On first creation it builds
 * DbHelper, registers it with DbManager, and makes sure a placeholder row under CUR_ACCOUNT
 * exists. Each method opens the database through DbManager, runs one statement, then calls
 * closeDatabase, so every open is paired with a close inside the same call. The two listing
 * methods skip the placeholder and any empty account. Inserts and updates stamp the time column
 * with TimeUtil.unixTime().
 */
package com.solnevik.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
    /**
     * 当前用户的account
     * 当前账号仅是用来保存用户的password
     */
    public static final String CUR_ACCOUNT="cur";
    /**
     * Set on the first getInstance call; the Context from that call is the one kept, and later
     * Contexts are ignored.
     */
    private static UserDao sInstance;

    /**
     * DbManager must be initialized before findUserAccount runs, because that method calls
     * DbManager.getInstance().
     */
    private UserDao(Context context){
        DbHelper helper=new DbHelper(context);
        DbManager.initializeInstance(helper);
        // The placeholder row is stored with an empty password.
        if(!findUserAccount(CUR_ACCOUNT)){
            //如果不存在则添加
            add(CUR_ACCOUNT,"");
        }
    }

    public static UserDao getInstance(Context context){
        if (sInstance==null){
            sInstance=new UserDao(context);
        }
        return  sInstance;
    }

    /**
     * Nothing stops duplicate accounts, so adding an existing one inserts a second row. insert
     * returns -1 on failure, which turns into false.
     */
    public boolean add(String userAccount,String password){
        SQLiteDatabase db= DbManager.getInstance().openDatabase();
        ContentValues values=new ContentValues();
        values.put("user_account",userAccount);
        values.put("password",password);
        values.put("time",TimeUtil.unixTime());
        long rowid=db.insert(DbHelper.TABLE_NAME_USER,null,values);
        values.clear();
        DbManager.getInstance().closeDatabase();
        return rowid!=-1;
    }

    /**
     * Removes every row for the account and returns true if at least one was deleted.
     */
    public boolean delete(String userAccount){
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        int rownumber=db.delete(DbHelper.TABLE_NAME_USER,"user_account=?",new String[]{userAccount});
        DbManager.getInstance().closeDatabase();
        return rownumber!=0;
    }

    /**
     * Returns false when no row matches; it never inserts, so the account must already exist
     * through add.
     */
    public boolean updateTime(String userAccount){
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        ContentValues values=new ContentValues();
        values.put("time",TimeUtil.unixTime());
        int rownumber=db.update(DbHelper.TABLE_NAME_USER,values,"user_account=?",new String[]{userAccount});
        values.clear();
        DbManager.getInstance().closeDatabase();
        return rownumber!=0;
    }

    /**
     * Changes both password and time for every matching row; like updateTime, it returns false and
     * adds nothing when the account is missing.
     */
    public boolean update(String userAccount,String password){
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        ContentValues values=new ContentValues();
        values.put("password",password);
        values.put("time",TimeUtil.unixTime());
        int rownumber=db.update(DbHelper.TABLE_NAME_USER,values,"user_account=?",new String[]{userAccount});
        values.clear();
        DbManager.getInstance().closeDatabase();
        return rownumber!=0;
    }

    /**
     * Reports existence by whether the cursor can move to a first row; the password column it
     * selects is never read.
     */
    public boolean findUserAccount(String userAccount){
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        Cursor cursor=db.query(DbHelper.TABLE_NAME_USER,new String[]{"password"},"user_account=?",new String[]{userAccount},null,null,null);
        if (cursor.moveToNext()){
            cursor.close();
            DbManager.getInstance().closeDatabase();
            return true;
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return false;
    }

    /**
     * Returns "" when the account is absent, which cannot be told apart from a stored empty
     * password such as the placeholder's. With duplicate rows, it reads only the first row the
     * query returns.
     */
    public String findPassword(String userAccount){
        String password="";
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        Cursor cursor=db.query(DbHelper.TABLE_NAME_USER,new String[]{"password"},"user_account=?",new String[]{userAccount},null,null,null);
        if (cursor.moveToNext()){
            password=cursor.getString(0);
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return password;
    }

    /**
     * Returns -1 when the account is absent; otherwise it returns the unix time of the last add or
     * update.
     */
    public int findTime(String userAccount){
        int time=-1;
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        Cursor cursor=db.query(DbHelper.TABLE_NAME_USER,new String[]{"time"},"user_account=?",new String[]{userAccount},null,null,null);
        if (cursor.moveToNext()){
            time=cursor.getInt(0);
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return time;
    }

    /**
     * No ORDER BY is given, so the row order is whatever SQLite returns.
     */
    public List<UserInfo> findAll(){
        List<UserInfo> userInfos=new ArrayList<>();
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        Cursor cursor=db.query(DbHelper.TABLE_NAME_USER,new String[]{"user_account","password"},null,null,null,null,null);
        while (cursor.moveToNext()){
            if (!cursor.getString(0).equals(CUR_ACCOUNT) && !cursor.getString(0).equals("")){
                UserInfo userInfo=new UserInfo();
                userInfo.setUserAccount(cursor.getString(0));
                userInfo.setPassword(cursor.getString(1));
                userInfos.add(userInfo);
            }
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return userInfos;
    }

    /**
     * Sorts by time descending, so the most recently added or updated account comes first; rows
     * with equal times have no set order.
     */
    public List<UserInfo> findAllByTimeOrder(){
        List<UserInfo> userInfos=new ArrayList<>();
        SQLiteDatabase db=DbManager.getInstance().openDatabase();
        Cursor cursor=db.query(DbHelper.TABLE_NAME_USER,new String[]{"user_account","password"},null,null,null,null,"time desc");
        while (cursor.moveToNext()){
            if (!cursor.getString(0).equals(CUR_ACCOUNT) && !cursor.getString(0).equals("")){
                UserInfo userInfo=new UserInfo();
                userInfo.setUserAccount(cursor.getString(0));
                userInfo.setPassword(cursor.getString(1));
                userInfos.add(userInfo);
            }
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return userInfos;
    }

}
