/*
 * Keeps VisitorApply objects in the VISITOR_APPLY table, whose single column is the Long key
 * "_id". The base AbstractDao calls bindValues to write that key into its statements, readKey and
 * readEntity to read it from cursor rows, and updateKeyAfterInsert so that an inserted object
 * receives the row id SQLite assigned.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.VisitorApply;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISITOR_APPLY".
*/
public class VisitorApplyDao extends AbstractDao<VisitorApply, Long> {

    public static final String TABLENAME = "VISITOR_APPLY";

    /**
     * Properties of entity VisitorApply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property: id at ordinal 0, flagged as primary key and stored in "_id", so it
         * binds at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public VisitorApplyDao(DaoConfig config) {
        super(config);
    }
    
    public VisitorApplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, letting setup run again over an
        // existing table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY, "_id" is SQLite's row id and is filled in when an insert binds
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISITOR_APPLY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITOR_APPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitorApply entity) {
        // Clearing first ensures a null id is sent as NULL rather than a value left on this reused
        // statement by an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitorApply entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL key gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitorApply readEntity(Cursor cursor, int offset) {
        VisitorApply entity = new VisitorApply( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitorApply entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitorApply entity, long rowId) {
        // Stores the inserted row's id in the object so later updates and deletes find the same
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitorApply entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitorApply entity) {
        // entity must be non-null here, unlike getKey; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    /**
     * Tells the base class that VisitorApply objects may be modified, which setId in readEntity
     * and updateKeyAfterInsert relies on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
