/*
 * Checks that the user stored through the mvp UserDataDao is changed by the update calls of both
 * the mvp and the pyramid.base.storage UserDataDao. One user is added first, then each DAO's
 * UpdateUserInfo sets name and id and UpdateEtpInfo sets the company name. Results are read back
 * through the mvp DAO's getSelectCommon each time.
 */
package com.rallator.pyramidchain.db;

import static org.junit.Assert.assertEquals;

import com.rallator.pyramidchain.mvp.bean.UserDataDao;
import com.rallator.pyramidchain.mvp.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user (userInfo table) and the update calls that fill its person and company parts. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoStoreTest {

    @Test
    public void theUpdateCallsOfBothVersionsChangeTheStoredUser() {
        UserDataDao dao = new UserDataDao(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserPhone("13800138000");
        user.setUserName("张三");
        dao.AddUserInfo(user);

        // Only the user id, name and company name are asserted below; the other arguments are
        // passed but not checked.
        dao.UpdateUserInfo("0", "1", "u2", "李四", "head.png");
        dao.UpdateEtpInfo("1", "1", "c1", "示例公司", "ent.png");
        UserInfo stored = dao.getSelectCommon();
        assertEquals("李四", stored.getUserName());
        assertEquals("u2", stored.getUserId());
        assertEquals("示例公司", stored.getCpmName());

        // A separate instance of the older class, whose writes must reach the row the newer DAO
        // reads, as the two assertions through dao below check.
        com.rallator.pyramidchain.pyramid.base.storage.UserDataDao older =
                new com.rallator.pyramidchain.pyramid.base.storage.UserDataDao(RuntimeEnvironment.getApplication());
        older.UpdateUserInfo("0", "1", "u3", "王五", "head.png");
        older.UpdateEtpInfo("1", "1", "c2", "另一公司", "ent.png");
        assertEquals("王五", dao.getSelectCommon().getUserName());
        assertEquals("另一公司", dao.getSelectCommon().getCpmName());
    }
}
