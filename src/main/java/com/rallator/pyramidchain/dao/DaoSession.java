/*
 * Builds the session that serves the key table: the constructor clones the shared KeyDaoBeanDao
 * config, gives the copy its own identity scope of the given type, builds the DAO on it and
 * registers it for KeyDaoBean. The passed map must hold a KeyDaoBeanDao entry.
 */
package com.rallator.pyramidchain.dao;

import com.rallator.pyramidchain.db.KeyDaoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig keyDaoBeanDaoConfig;

    private final KeyDaoBeanDao keyDaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made from the same
        // map; a missing entry makes get return null and the clone call throw.
        keyDaoBeanDaoConfig = daoConfigMap.get(KeyDaoBeanDao.class).clone();
        keyDaoBeanDaoConfig.initIdentityScope(type);

        keyDaoBeanDao = new KeyDaoBeanDao(keyDaoBeanDaoConfig, this);

        registerDao(KeyDaoBean.class, keyDaoBeanDao);
    }
    
    /**
     * Empties only the cache of loaded entities; stored rows stay as they are.
     */
    public void clear() {
        keyDaoBeanDaoConfig.clearIdentityScope();
    }

    public KeyDaoBeanDao getKeyDaoBeanDao() {
        return keyDaoBeanDao;
    }

}
