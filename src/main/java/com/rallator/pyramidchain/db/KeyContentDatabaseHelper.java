/*
 * Lazily builds one process-wide helper over the "contenttoo.db" key table and exposes thin
 * wrappers around KeyDaoBeanDao for batch and single insert, update, delete and query. The first
 * getMyDatabaseHelper call opens the database for writing through DaoMaster, starts one session
 * and keeps its DAO. Every later call returns that same instance and DAO. The constructor takes
 * PyramidChainApplication.getInstance() as its context, so the application object must exist
 * before the first call.
 */
package com.rallator.pyramidchain.db;

import com.rallator.pyramidchain.dao.DaoMaster;
import com.rallator.pyramidchain.dao.DaoSession;
import com.rallator.pyramidchain.dao.KeyDaoBeanDao;
import com.rallator.pyramidchain.PyramidChainApplication;

import java.util.List;

public class KeyContentDatabaseHelper {
      /**
       * Volatile so the double-checked lock below publishes a fully built helper to other threads.
       */
      private static volatile KeyContentDatabaseHelper myDatabaseHelper;
      public KeyDaoBeanDao contentBeanDao;
      private KeyContentDatabaseHelper() {
          DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(PyramidChainApplication.getInstance(),"contenttoo.db");//创建数据库
          DaoMaster daoMaster=new DaoMaster(devOpenHelper.getWritableDatabase());
          //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
          DaoSession daoSession=daoMaster.newSession();
          contentBeanDao=daoSession.getKeyDaoBeanDao();
      }
    public static KeyContentDatabaseHelper getMyDatabaseHelper() {
          // The outer check skips the lock once the helper exists; the inner check stops two
          // threads that both saw null from each building one.
          if (myDatabaseHelper == null) {
              synchronized (KeyContentDatabaseHelper.class) {
                  if (myDatabaseHelper == null) {
                      myDatabaseHelper = new KeyContentDatabaseHelper();
                  }
              }
          }
          return myDatabaseHelper;
      }
     /*
     * 批量增加条目
     */

    public void insertAll(List<KeyDaoBean> list){
        // insertInTx writes the whole list inside one transaction.
        contentBeanDao.insertInTx(list);
    }
    public void update(KeyDaoBean contentBeantoo) {
        contentBeanDao.update(contentBeantoo);
    }
    public void insert(KeyDaoBean keyDaoBean) {
        contentBeanDao.insert(keyDaoBean);
    }
     public void update(Boolean checkstate) {
     }
     /*
     删除全部数据
     */
     public void deleteAll(){
         contentBeanDao.deleteAll();
     }
    /*
    删除单个数据
    */
    public void delete(KeyDaoBean contentBeantoo) {
        contentBeanDao.delete(contentBeantoo);
    }

    /*
     * 查询所有
     */
    public List<KeyDaoBean> queryAll() {
        // An unfiltered query builder lists every stored row.
        return contentBeanDao.queryBuilder().list();
    }
    /*
     * 根据内容查询
     */
    public List<KeyDaoBean> queryListByMessage(String name) {
        // Matches rows whose Useridnumber column equals the argument exactly; list() gives an
        // empty list when nothing matches.
        List<KeyDaoBean> contentBeantooList = contentBeanDao.queryBuilder()
                .where(KeyDaoBeanDao.Properties.Useridnumber.eq(name))
                .build()
                .list();
        return contentBeantooList;
    }
}
