/*
 * Persists VisitorEntity objects in the VISITOR_ENTITY table, which holds only the Long key column
 * "_id". The base AbstractDao calls bindValues to write that key into its statements, readKey and
 * readEntity to read it back from cursor rows, and updateKeyAfterInsert to give an inserted object
 * the row id SQLite assigned.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.VisitorEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISITOR_ENTITY".
*/
public class VisitorEntityDao extends AbstractDao<VisitorEntity, Long> {

    public static final String TABLENAME = "VISITOR_ENTITY";

    /**
     * Properties of entity VisitorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key, stored in "_id", bound at index 1
         * and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public VisitorEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets setup run again over a table that is already present without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared INTEGER PRIMARY KEY, "_id" is SQLite's row id and is assigned automatically
        // when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISITOR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITOR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitorEntity entity) {
        // Clearing earlier bindings makes a null id reach SQLite as NULL, so the row id is chosen
        // on insert rather than reused from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitorEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; a NULL key gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitorEntity readEntity(Cursor cursor, int offset) {
        VisitorEntity entity = new VisitorEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitorEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitorEntity entity, long rowId) {
        // Writes the inserted row's id back into the object so that it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitorEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitorEntity entity) {
        // Unlike getKey this calls entity.getId() without a null check, so entity must be
        // non-null; a null id means no row yet.
        return entity.getId() != null;
    }

    /**
     * Tells the base class that VisitorEntity objects may be modified, which setId in readEntity
     * and updateKeyAfterInsert requires.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
