/*
 * Maps Card objects to rows of the CARD table for greenDAO. Properties fixes each field's ordinal
 * and column, createTable and dropTable manage the schema, bindValues writes an entity into an
 * insert or update statement, and readEntity turns a cursor row back into an entity. A property's
 * ordinal is also its column position in CREATE TABLE and its cursor offset in readEntity, and
 * ordinal plus one is its statement parameter index, so these must change together. After an
 * insert, the database row id is written back as cardId and serves as the key for later loads,
 * updates and deletes.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Card;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARD".
*/
public class CardDao extends AbstractDao<Card, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to "_id", which is declared INTEGER PRIMARY KEY and so is SQLite's row id;
         * a card saved with a null cardId is given one by the database.
         */
        public final static Property CardId = new Property(0, Long.class, "cardId", true, "_id");
        public final static Property CardNo = new Property(1, String.class, "cardNo", false, "CARD_NO");
        /**
         * Primitive int, so the column is NOT NULL and is bound and read without a null check.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cardId
                "\"CARD_NO\" TEXT," + // 1: cardNo
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // The statement is reused, so old values are cleared first; a nullable field skipped below
        // is then stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long cardId = entity.getCardId();
        if (cardId != null) {
            // Parameters are 1-based, so ordinal 0 binds at index 1. A null id leaves _id unbound,
            // and SQLite then picks the row id.
            stmt.bindLong(1, cardId);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
        stmt.bindLong(3, entity.getType());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        // Same binding for Android's SQLiteStatement; both overloads must bind identical indexes
        // so that either insert path stores the same columns.
        stmt.clearBindings();
 
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
        stmt.bindLong(3, entity.getType());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the key is available without building the
        // whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // The offset is where this table's columns start in the cursor. With offset 0, cardNo is
        // column 1; with offset 5 in a joined query, it is column 6.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cardId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardNo
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Refreshes an existing Card in place, using the same column order as the constructor
        // above.
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Card entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId equals the stored key, so the in-memory card
        // now carries the key of the row just written.
        entity.setCardId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Card entity) {
        if(entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        // Unlike getKey, this has no null check, so entity must be non-null here.
        return entity.getCardId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entity fields may be written, as updateKeyAfterInsert
        // and the in-place readEntity do.
        return true;
    }
    

}
