/*
 * Maps WalletTransaction objects to the WALLET_TRANSACTION table for greenDAO, whose only column
 * is the Long id stored as _id. Inserts bind the id through bindValues and copy the row id back
 * through updateKeyAfterInsert, and loads read it through readKey and readEntity at the given
 * cursor offset.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.WalletTransaction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_TRANSACTION".
*/
public class WalletTransactionDao extends AbstractDao<WalletTransaction, Long> {

    public static final String TABLENAME = "WALLET_TRANSACTION";

    /**
     * Properties of entity WalletTransaction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property, with ordinal 0, primary key and column _id; that ordinal is both the
         * cursor offset and the bind index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public WalletTransactionDao(DaoConfig config) {
        super(config);
    }
    
    public WalletTransactionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so a null id gets the next row
        // id, and SQLite may reuse the id of a deleted largest row.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_TRANSACTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_TRANSACTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletTransaction entity) {
        // Clearing first stops a null id from inheriting the last bound value, so SQLite assigns a
        // fresh one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletTransaction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletTransaction readEntity(Cursor cursor, int offset) {
        WalletTransaction entity = new WalletTransaction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletTransaction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WalletTransaction entity, long rowId) {
        // rowId equals _id here because _id is the integer primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletTransaction entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletTransaction entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
