/*
 * Checks insert, lookup by ID number, update and delete on the SM2 key table through the shared
 * KeyContentDatabaseHelper. deleteAll runs first so leftover rows cannot change the counts. A
 * second row with another ID number shows that lookup filters by ID number and that delete removes
 * only the matching row.
 */
package com.rallator.pyramidchain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A user's SM2 key pair kept in the greenDAO table, looked up by the ID-card index key. */
@RunWith(RobolectricTestRunner.class)
public class KeyStorageTest {

    @Test
    public void storesAndFindsKeysPerUser() {
        KeyContentDatabaseHelper helper = KeyContentDatabaseHelper.getMyDatabaseHelper();
        helper.deleteAll();
        KeyDaoBean key = new KeyDaoBean();
        key.setUseridnumber("140101199001011234");
        key.setPubkeyxcontent("x1");
        key.setPubkeyycontent("y1");
        key.setPricontent("p1");
        helper.insert(key);
        KeyDaoBean other = new KeyDaoBean();
        other.setUseridnumber("other");
        other.setPricontent("p2");
        helper.insert(other);

        List<KeyDaoBean> found = helper.queryListByMessage("140101199001011234");
        // Exactly one row matches; the row stored under other is not returned.
        assertEquals(1, found.size());
        assertEquals("x1", found.get(0).getPubkeyxcontent());
        assertEquals("p1", found.get(0).getPricontent());

        found.get(0).setPricontent("p3");
        helper.update(found.get(0));
        // Reading again after update must return the changed private key, not the inserted one.
        assertEquals("p3", helper.queryListByMessage("140101199001011234").get(0).getPricontent());
        helper.delete(found.get(0));
        assertTrue(helper.queryListByMessage("140101199001011234").isEmpty());
        // After the delete, only the other row remains.
        assertEquals(1, helper.queryAll().size());
    }
}
