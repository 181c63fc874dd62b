/*
 * Keeps a second, separate list of DownLoadInfo records in its own encrypted greenDAO database
 * file, db_downloadinfo_play, so its rows never mix with those of DbAVUtils. Access goes through a
 * lazily created shared instance holding the application context. Every public call gets a fresh
 * DAO from getDownloadInfoDao and performs a single insert, delete, update, full load, or equality
 * query on Cname or Cid. Call getInstance first; the context from the first call is the one used.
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

public class DbPlayUtils {

    /**
     * The suppression is for a static field that reaches a Context; only the application context
     * is stored.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DbPlayUtils mInstance;
    private DaoMaster.DevOpenHelper openHelper;
    private Context mContext;

    private final static String DB_NAME = "db_downloadinfo_play";

    private DbPlayUtils(Context context) {

        mContext = context.getApplicationContext();
        openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    /**
     * Volatile field plus the lock make concurrent first calls create a single instance; the
     * context argument matters only on the first call.
     */
    public static DbPlayUtils getInstance(Context context) {

        if (mInstance == null) {
            synchronized (DbPlayUtils.class) {
                if (mInstance == null) {
                    mInstance = new DbPlayUtils(context);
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
     * A new DaoMaster and session are made on each call over the writable encrypted database, so
     * each operation runs in its own session.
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

        // Inserting an entity whose primary key already exists in this database throws.
        downLoadInfoDao.insert(downLoadInfo);
    }

    /**
     * delete single
     */
    public void delete(DownLoadInfo downLoadInfo) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        // delete and update find the row by the entity's primary key.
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
        // An empty table gives an empty list.
        return getDownloadInfoDao().loadAll();
    }

    /**
     * 有相同播放视频，返回所有信息
     */
    public List<DownLoadInfo> getVideoDownloadInfoFromCname(String cname) {

        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        QueryBuilder<DownLoadInfo> builder = downLoadInfoDao.queryBuilder();
        return builder.where(DownLoadInfoDao.Properties.Cname.eq(cname))
                .list();
    }

    /**
     * 同属一个课程，返回所有信息
     */
    public List<DownLoadInfo> getVideoDownloadInfoFromCid(String cid) {
        DownLoadInfoDao downLoadInfoDao = getDownloadInfoDao();
        QueryBuilder<DownLoadInfo> builder = downLoadInfoDao.queryBuilder();
        // Returns every row whose Cid equals cid exactly, or an empty list.
        return builder.where(DownLoadInfoDao.Properties.Cid.eq(cid))
                .list();
    }
}
