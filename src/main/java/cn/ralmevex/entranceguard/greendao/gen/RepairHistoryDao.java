/*
 * Maps RepairHistory objects to rows of the REPAIR_HISTORY table for greenDAO. step is the
 * primitive long key stored in _id, createTime is stored as INTEGER milliseconds, and comment is
 * stored as TEXT. bindValues writes the three columns in the order createTable declares them, and
 * readKey and the two readEntity methods read them back at the same offsets, so these must stay
 * aligned.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.RepairHistory;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPAIR_HISTORY".
*/
public class RepairHistoryDao extends AbstractDao<RepairHistory, Long> {

    public static final String TABLENAME = "REPAIR_HISTORY";

    /**
     * Properties of entity RepairHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the column position; step, at ordinal 0, is the key.
         */
        public final static Property Step = new Property(0, long.class, "step", true, "_id");
        public final static Property CreateTime = new Property(1, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
    }


    public RepairHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public RepairHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id declared INTEGER PRIMARY KEY is SQLite's row-id alias. CREATE_TIME holds the value
        // of Date.getTime() in milliseconds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: step
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"COMMENT\" TEXT);"); // 2: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings makes skipped null fields bind as NULL rather than as the previous entity's
     * values. For example, a Date 1500 ms after the epoch is bound as 1500.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairHistory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStep());
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime.getTime());
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
    }

    /**
     * Twin of the method above for Android's SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairHistory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStep());
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime.getTime());
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * A NULL CREATE_TIME or COMMENT becomes null, and a stored 1500 becomes new Date(1500). step
     * is read directly from its NOT NULL column.
     */
    @Override
    public RepairHistory readEntity(Cursor cursor, int offset) {
        RepairHistory entity = new RepairHistory( //
            cursor.getLong(offset + 0), // step
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // comment
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RepairHistory entity, int offset) {
        entity.setStep(cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The inserted row id equals _id, so it becomes the entity's step.
     */
    @Override
    protected final Long updateKeyAfterInsert(RepairHistory entity, long rowId) {
        entity.setStep(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; otherwise it returns step, which may be 0.
     */
    @Override
    public Long getKey(RepairHistory entity) {
        if(entity != null) {
            return entity.getStep();
        } else {
            return null;
        }
    }

    /**
     * Every call throws, because a primitive key never marks a value as absent.
     */
    @Override
    public boolean hasKey(RepairHistory entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
