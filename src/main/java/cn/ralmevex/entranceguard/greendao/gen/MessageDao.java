/*
 * Maps Message objects to the MESSAGE table through greenDAO's AbstractDao, keyed by a Long
 * topicId stored in "_id". The base class fills insert and update statements with bindValues,
 * rebuilds objects from cursor rows with readEntity, and after an insert stores the new row id in
 * topicId via updateKeyAfterInsert. The six columns share one order: Property ordinal, CREATE
 * TABLE position, bind index minus one and cursor position after offset. Five fields are nullable
 * objects, while status is a primitive int backed by a NOT NULL column, so it is handled without
 * null checks.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * topicId is the primary key and maps to "_id" rather than a TOPIC_ID column.
         */
        public final static Property TopicId = new Property(0, Long.class, "topicId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property MemberName = new Property(3, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        /**
         * int.class, not Integer, so status can never be null; this matches the NOT NULL column
         * and the unchecked bind and read below.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is SQLite's row id, filled in when inserted as NULL; STATUS
        // is NOT NULL, so every row carries a status.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: topicId
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"MEMBER_NAME\" TEXT," + // 3: memberName
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing first keeps a null field from carrying over the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        // A null topicId leaves index 1 as NULL, letting SQLite assign the row id on insert.
        Long topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(1, topicId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(4, memberName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        // status is always bound: a primitive has no null case, and the int widens to the long
        // that bindLong takes.
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; column indices must
     * stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(1, topicId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(4, memberName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL key comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Reads offset + 0 to offset + 5 in ordinal order, e.g. createTime from offset + 4; status
        // at offset + 5 skips isNull because the column is NOT NULL.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memberName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setTopicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; keeping it in topicId lets the object be
        // updated or deleted later.
        entity.setTopicId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null here, unlike in getKey; a null topicId marks an object not yet
     * stored.
     */
    @Override
    public boolean hasKey(Message entity) {
        return entity.getTopicId() != null;
    }

    /**
     * Tells the base class that Message objects may be modified, which the setters in readEntity
     * and updateKeyAfterInsert need.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
