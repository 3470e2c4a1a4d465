/*
 * Maps Contact objects to the CONTACT table, keyed by topicId stored in the "_id" column.
 * Properties gives each field an ordinal that matches its CREATE TABLE position and its cursor
 * offset, and ordinal plus one gives its bind index. bindValues fills insert and update
 * statements, and readEntity builds or refreshes a Contact from a cursor row. The id and the four
 * text fields may be NULL and are skipped when null, while type and current are NOT NULL ints that
 * are always written. After an insert, updateKeyAfterInsert copies the new row id into topicId.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Contact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT".
*/
public class ContactDao extends AbstractDao<Contact, Long> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key column; as INTEGER PRIMARY KEY it aliases the SQLite row id, so inserting with a
         * null topicId lets the database assign one.
         */
        public final static Property TopicId = new Property(0, Long.class, "topicId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property MemberName = new Property(3, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        /**
         * type and current are int primitives, so their columns are NOT NULL. They are bound
         * without a check at indexes 6 and 7 and read with getInt at offsets 5 and 6.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Current = new Property(6, int.class, "current", false, "CURRENT");
    }


    public ContactDao(DaoConfig config) {
        super(config);
    }
    
    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes this a no-op on an existing table; false makes it fail there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Double quotes turn each name into an identifier even where it matches an SQL keyword, as
        // CURRENT can.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: topicId
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"MEMBER_NAME\" TEXT," + // 3: memberName
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CURRENT\" INTEGER NOT NULL );"); // 6: current
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true keeps a missing table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Old bindings are cleared so that a null field left unbound below becomes NULL and does
        // not carry the previous entity's value.
        stmt.clearBindings();
 
        Long topicId = entity.getTopicId();
        if (topicId != null) {
            // A null topicId leaves parameter 1 unbound, so SQLite assigns the row id on insert.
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
        // The ints widen to long for bindLong; a value of 0 is stored as 0, never NULL.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCurrent());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Twin of the overload above for Android's SQLiteStatement; the indexes in both must stay
        // the same.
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
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCurrent());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0, which is cheaper than building a whole Contact.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 0, content is column 2 and current is
        // column 6; with offset 7 in a joined query, content is column 9.
        Contact entity = new Contact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memberName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6) // current
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Overwrites an existing instance field by field in the same order as the constructor call
        // above.
        entity.setTopicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setCurrent(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // rowId is the _id value just inserted, so the entity now holds its own key.
        entity.setTopicId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Contact entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contact entity) {
        // The entity is dereferenced directly, so the caller must pass a non-null Contact.
        return entity.getTopicId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to write into Contact objects, which updateKeyAfterInsert and the
        // in-place readEntity rely on.
        return true;
    }
    

}
