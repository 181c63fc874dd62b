/*
 * Keeps a process-wide singleton over the greenDAO USER_INFO table in the db_userinfo database.
 * Callers get it through getInstance, read the stored user with getUserInfo or getIsLogin, and
 * write through insert, update and delete. Reads treat the first row returned by loadAll as the
 * current user.
 */
package com.garnonex.finance.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lanretor.video.UserInfo;
import com.lanretor.video.greendao.DaoMaster;
import com.lanretor.video.greendao.UserInfoDao;

import java.util.List;

/**
 * 登录用户的本地存储（greenDAO 表 USER_INFO，只存一个用户）
 */
public class DbUserInfoUtils {
    @SuppressLint("StaticFieldLeak")
    private static DbUserInfoUtils mInstance;
    private final Context mContext;
    private final UserInfoDao userInfoDao;

    private DbUserInfoUtils(Context context) {
        mContext = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "db_userinfo");
        userInfoDao = new DaoMaster(helper.getWritableDb()).newSession().getUserInfoDao();
    }

    /**
     * 以 application context 为准，换了 application（重新启动）时重新打开
     */
    public static synchronized DbUserInfoUtils getInstance(Context context) {
        // Comparing against the application context means any Activity context maps to the same
        // instance; a different application object rebuilds it.
        Context app = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != app) {
            mInstance = new DbUserInfoUtils(app);
        }
        return mInstance;
    }

    public UserInfo getUserInfo() {
        List<UserInfo> list = userInfoDao.loadAll();
        // An empty table means no user, so callers get null rather than an exception.
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean getIsLogin() {
        UserInfo userInfo = getUserInfo();
        // A missing stored user counts as logged out.
        return userInfo != null && userInfo.getIsLogin();
    }

    public void insert(UserInfo userInfo) {
        // Inserting while a row exists adds another row; getUserInfo still reads only the first
        // one loadAll returns.
        userInfoDao.insert(userInfo);
    }

    public void update(UserInfo userInfo) {
        userInfoDao.update(userInfo);
    }

    public void delete() {
        userInfoDao.deleteAll();
    }
}
