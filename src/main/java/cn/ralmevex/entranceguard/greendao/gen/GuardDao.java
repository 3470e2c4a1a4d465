/*
 * Stores Guard objects in the GUARD table, which holds a single Long key column "_id". The base
 * AbstractDao binds that key into its statements through bindValues, reads it back through readKey
 * and readEntity, and after an insert calls updateKeyAfterInsert so the object carries the row id
 * SQLite assigned.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Guard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GUARD".
*/
public class GuardDao extends AbstractDao<Guard, Long> {

    public static final String TABLENAME = "GUARD";

    /**
     * Properties of entity Guard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property: ordinal 0, primary key, column "_id", so it binds at index 1 and is
         * read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public GuardDao(DaoConfig config) {
        super(config);
    }
    
    public GuardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is SQLite's row id, so inserting a Guard with a null id lets
        // the database choose the value.
        db.execSQL("CREATE TABLE " + constraint + "\"GUARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Guard entity) {
        // The statement is reused; clearing it first means a null id below is sent as NULL instead
        // of a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Guard entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL key yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Guard readEntity(Cursor cursor, int offset) {
        Guard entity = new Guard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Guard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Guard entity, long rowId) {
        // rowId is the id of the row just inserted; storing it keeps the object tied to that row
        // for later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Guard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Guard entity) {
        // entity must be non-null here, unlike in getKey; a null id means the object is not yet
        // stored.
        return entity.getId() != null;
    }

    /**
     * Tells the base class that Guard objects may be modified, which setId in readEntity and
     * updateKeyAfterInsert relies on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
