/*
 * Stores and queries DownLoadInfo records in an encrypted greenDAO database named db_downloadinfo,
 * reached through one process-wide instance that keeps the application context. Each public method
 * first calls getDownloadInfoDao, which opens the writable encrypted database and wraps it in a
 * new DaoMaster and session, then runs one insert, delete, update or query. Lookups filter by
 * Cname, Cid or Vid with an exact equality match and return every matching row. getInstance must
 * be called before any other method, and only the first call's context is kept.
 */
package com.lanretor.video;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lanretor.video.greendao.DaoMaster;
import com.lanretor.video.greendao.DaoSession;
import com.lanretor.video.greendao.DownLoadInfoDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbAVUtils {

    /**
     * The lint suppression covers a static field that indirectly holds a Context; the constructor
     * keeps only the application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DbAVUtils mInstance;
    private DaoMaster.DevOpenHelper openHelper;
    private Context mContext;

    private final static String DB_NAME = "db_downloadinfo";

    private DbAVUtils(Context context) {

        mContext = context.getApplicationContext();
        openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures racing threads create only one. Later calls ignore their
     * context argument.
     */
    public static DbAVUtils getInstance(Context context) {

        if (mInstance == null) {
            synchronized (DbAVUtils.class) {
                if (mInstance == null) {
                    mInstance = new DbAVUtils(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * 获取可读数据库
     */
    private Database getReadableDatabase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return openHelper.getEncryptedReadableDb("DB_PASSWORD_PLACEHOLDER");//解密
    }


    private Database getWritableDataBase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return openHelper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
    }


    /**
     * Every call builds a new DaoMaster and session over the writable database, so no DAO or
     * session is shared between public method calls.
     */
    private DownLoadInfoDao getDownloadInfoDao() {
        DaoMaster daoMaster = new DaoMaster(getWritableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        DownLoadInfoDao downLoadInfoDao = daoSession.getDownLoadInfoDao();
        return downLoadInfoDao;
    }

    /**
     * insert single
     */
    public void insert(DownLoadInfo downLoadInfo) {

        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();

        // greenDAO insert is a plain INSERT, so a row whose primary key already exists makes it
        // throw.
        downLoadInfoDao.insert(downLoadInfo);
    }

    /**
     * delete single
     */
    public void delete(DownLoadInfo downLoadInfo) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        // delete and update locate the row through the entity's primary key, so the object must
        // come from the database or carry a stored key.
        downLoadInfoDao.delete(downLoadInfo);
    }

    /**
     * update.
     */
    public void update(DownLoadInfo downLoadInfo) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        downLoadInfoDao.update(downLoadInfo);
    }

    /**
     * 获取所有数据
     */
    public List<DownLoadInfo> getAllDownloadInfo() {
        // loadAll returns every stored row; an empty table yields an empty list.
        return getDownloadInfoDao().loadAll();
    }

    /**
     * 有相同的话 返回所有信息
     */
    public List<DownLoadInfo> getVideoDownloadInfoFromCname(String cname) {

        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        QueryBuilder<DownLoadInfo> builder = downLoadInfoDao.queryBuilder();
        // Example: cname "A" matches only rows whose Cname is exactly "A"; with no match the
        // result is an empty list.
        return builder.where(DownLoadInfoDao.Properties.Cname.eq(cname))
                .list();
    }

    /**
     * 同属一个课程，返回所有信息
     */
    public List<DownLoadInfo> getVideoDownloadInfoFromCid(String cid) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        QueryBuilder<DownLoadInfo> builder = downLoadInfoDao.queryBuilder();
        return builder.where(DownLoadInfoDao.Properties.Cid.eq(cid))
                .list();
    }

    /**
     * 同一视频，返回所有信息
     */
    public List<DownLoadInfo> getVideoDownloadInfoFromVid(String vid) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        QueryBuilder<DownLoadInfo> builder = downLoadInfoDao.queryBuilder();
        return builder.where(DownLoadInfoDao.Properties.Vid.eq(vid))
                .list();
    }
}
