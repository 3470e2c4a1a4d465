/*
 * Tests greenDAO queries, ordering and replacement on the app's own DaoSession. Each test inserts
 * entities, clears the identity scope and compares what is read back. They cover descending order
 * on string time columns, filtering by type, replacement by primary key, lookups by either of two
 * nullable ids, and list fields kept across a round trip.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.Contact;
import cn.ralmevex.entranceguard.base.entity.DeviceGroup;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.base.entity.RepairEntity;
import cn.ralmevex.entranceguard.base.entity.RepairHistory;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local cache as the screens query it, on the session BaseApplication opens (schema from DaoMaster). Rows are
 * read back after the session's identity scope is cleared, so each comes from its columns (and converters).
 */
@RunWith(RobolectricTestRunner.class)
public class DaoQueriesTest {

    private DaoSession session;

    @Before
    public void openSession() {
        session = BaseApplication.getInstance().getDaoSession();
    }

    private static Access access(long id, String startTime) {
        DeviceGroup group = new DeviceGroup();
        group.setGroupName("一号楼");
        return new Access(id, 1, 3, startTime, "2030-01-01 00:00:00", "张三", "阳光小区", "c" + id,
                Arrays.asList("k" + id, "k2"), Collections.singletonList(group));
    }

    @Test
    public void listsComeBackNewestFirst() {
        // The rows are inserted out of order as 1, 3, 2. The times use the "yyyy-MM-dd HH:mm:ss"
        // form, so ordering the strings descending gives March (2), February (1) and then January
        // (3).
        session.getAccessDao().insertOrReplaceInTx(access(1, "2023-02-01 08:00:00"), access(3, "2023-01-01 08:00:00"),
                access(2, "2023-03-01 08:00:00"));
        // Without clearing, the load could return the cached objects instead of rows rebuilt from
        // the columns.
        session.clear();
        assertEquals(Arrays.asList(access(2, "2023-03-01 08:00:00"), access(1, "2023-02-01 08:00:00"),
                access(3, "2023-01-01 08:00:00")), session.getAccessDao().queryBuilder().orderDesc(AccessDao.Properties.StartTime).list());
    }

    @Test
    public void contactsOfOneTypeNewestFirst() {
        session.getContactDao().insertOrReplaceInTx(
                new Contact(1L, "报修", "", "张三", "2023-01-01", 1, 0),
                new Contact(2L, "投诉", "", "张三", "2023-03-01", 2, 0),
                new Contact(3L, "报修", "", "张三", "2023-02-01", 1, 0));
        session.clear();
        // Filtering on type 1 leaves topics 1 and 3. Descending createTime puts 3 (2023-02-01)
        // before 1 (2023-01-01).
        assertEquals(Arrays.asList(3L, 1L), session.getContactDao().queryBuilder()
                .where(ContactDao.Properties.Type.eq(1)).orderDesc(ContactDao.Properties.CreateTime).list()
                .stream().map(Contact::getTopicId).collect(Collectors.toList()));
    }

    @Test
    public void insertOrReplaceKeepsOneRowPerKeyAndDeleteByKeyRemovesThatRow() {
        MessageDao messages = session.getMessageDao();
        messages.insertOrReplace(new Message(7L, "停水", "", "物业", "2023-01-01", 0));
        // The second write for key 7 replaces the first row instead of adding one, so the count is
        // 2 and not 3.
        messages.insertOrReplaceInTx(new Message(7L, "恢复供水", "", "物业", "2023-01-02", 1),
                new Message(8L, "停电", "", "物业", "2023-01-03", 0));
        session.clear();
        assertEquals("恢复供水", messages.load(7L).getTitle());
        assertEquals(2, messages.count());

        // what NoticeFetch, WalletFetch and ImFetch delete once the server has deleted it
        messages.deleteByKey(7L);
        session.clear();
        assertEquals(Collections.singletonList(8L), messages.loadAll().stream().map(Message::getTopicId)
                .collect(Collectors.toList()));
    }

    @Test
    public void visitsAreFoundByApplyIdOrAccessId() {
        VisitorMixDao dao = session.getVisitorMixDao();
        // the server's mixed list: visit requests carry an applyId, visitor passes an accessId
        dao.insertOrReplaceInTx(
                new VisitorMix(null, 5, null, "访客甲", "13900000001", "来访", "2023-01-01", "张三", null, null, null, null),
                new VisitorMix(null, null, 5L, "访客乙", "13900000002", "", "2023-01-02", "张三", 2, "s", "e", "code"));
        session.clear();
        // unique() expects at most one matching row. The visit request is found by its applyId,
        // while the pass has none.
        assertEquals("访客甲", dao.queryBuilder().where(VisitorMixDao.Properties.ApplyId.eq(5)).unique().getUserName());
        VisitorMix pass = dao.queryBuilder().where(VisitorMixDao.Properties.AccessId.eq(5L)).unique();
        assertEquals("访客乙", pass.getUserName());
        dao.delete(pass);
        // Deleting the pass entity removes its row, leaving only the visit request.
        assertNull(dao.queryBuilder().where(VisitorMixDao.Properties.AccessId.eq(5L)).unique());
        assertEquals(1, dao.count());
    }

    @Test
    public void repairListsSurviveTheRoundTrip() {
        RepairEntity repair = new RepairEntity(2, 11, "阳光物业", 99L, Arrays.asList("a.jpg", "b.jpg"), "水管漏水", "报修",
                Arrays.asList(new RepairHistory(1L, new Date(1672567200000L), "已受理"),
                        new RepairHistory(2L, new Date(1672653600000L), "维修中")), 1);
        session.getRepairEntityDao().insert(repair);
        session.clear();
        // Loading by 99L finds the row, so the fourth constructor argument is the key. Both lists
        // must survive storage for the loaded entity to equal the inserted one.
        assertEquals(repair, session.getRepairEntityDao().load(99L));
    }
}
