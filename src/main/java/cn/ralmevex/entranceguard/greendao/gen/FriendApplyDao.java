/*
 * Maps FriendApply objects to the FRIEND_APPLY table, with applyId stored as the "_id" key.
 * Properties assigns each field an ordinal that gives its column position and cursor offset, and
 * ordinal plus one is its bind index. bindValues fills insert and update statements, and
 * readEntity builds or refreshes an entity from a cursor row. Every field is an object type, so
 * each is bound only when non-null and read back as null from a NULL column. After an insert, the
 * assigned row id is copied into applyId.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.FriendApply;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND_APPLY".
*/
public class FriendApplyDao extends AbstractDao<FriendApply, Long> {

    /**
     * Has to match the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_APPLY";

    /**
     * Properties of entity FriendApply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to "_id", an INTEGER PRIMARY KEY and therefore the row id; inserting with a
         * null applyId lets SQLite assign it.
         */
        public final static Property ApplyId = new Property(0, Long.class, "applyId", true, "_id");
        /**
         * The four fields after the key are Strings stored in TEXT columns that accept NULL.
         */
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public FriendApplyDao(DaoConfig config) {
        super(config);
    }
    
    public FriendApplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns creating an already existing table into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Properties ordinals, since readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_APPLY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: applyId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"COMMENT\" TEXT," + // 2: comment
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_APPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendApply entity) {
        // The statement may still hold another entity's values; clearing them makes any field
        // skipped below go in as NULL.
        stmt.clearBindings();
 
        Long applyId = entity.getApplyId();
        if (applyId != null) {
            // Parameter indexes start at 1, so the key at ordinal 0 binds at 1. A null applyId
            // leaves _id to be filled by SQLite.
            stmt.bindLong(1, applyId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendApply entity) {
        // Identical binding for Android's SQLiteStatement; keep both overloads in step, with the
        // same indexes and null checks.
        stmt.clearBindings();
 
        Long applyId = entity.getApplyId();
        if (applyId != null) {
            stmt.bindLong(1, applyId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, so the key is found without building a FriendApply.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendApply readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 0, avatar is column 3; with
        // offset 4 in a joined query, it is column 7.
        FriendApply entity = new FriendApply( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // applyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendApply entity, int offset) {
        // Fills an existing FriendApply in place, column for column as in the constructor call
        // above.
        entity.setApplyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendApply entity, long rowId) {
        // rowId is the _id of the row just inserted, so the entity now carries its key.
        entity.setApplyId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendApply entity) {
        if(entity != null) {
            return entity.getApplyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendApply entity) {
        // No null check here, unlike getKey, so the entity passed in must not be null.
        return entity.getApplyId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true tells greenDAO that FriendApply fields may be set, which the key write-back and the
        // in-place readEntity require.
        return true;
    }
    

}
