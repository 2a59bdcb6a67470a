/*
 * Opens a greenDAO session over a writable database file the first time init runs, and hands that
 * session out. init must run before getDaoSession, which otherwise returns null.
 */
package com.mivonia.JTClient.db;

import android.content.Context;

import com.mivonia.JTClient.greenDao.DaoMaster;
import com.mivonia.JTClient.greenDao.DaoSession;

/**
 * 消息数据库（greenDAO）
 */
public class DaoManager {

    private static final String DB_NAME = "jt_message.db";

    private static final DaoManager instance = new DaoManager();

    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return instance;
    }

    /**
     * Synchronized and null-checked, so repeated or concurrent calls open the database only once;
     * the application context keeps the helper from holding an activity.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
