/*
 * Maps Discount objects to the DISCOUNT table, keyed by discountId in the "_id" column. Each entry
 * in Properties has an ordinal that is its column position in CREATE TABLE and its cursor offset
 * in readEntity, and ordinal plus one is its bind index. bindValues writes an entity into a reused
 * insert or update statement, skipping null text fields so they are stored as NULL, and always
 * binding the two int fields. readEntity rebuilds or refreshes a Discount from a cursor row
 * starting at a given offset. updateKeyAfterInsert copies the assigned row id back into
 * discountId.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Discount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISCOUNT".
*/
public class DiscountDao extends AbstractDao<Discount, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DISCOUNT";

    /**
     * Properties of entity Discount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is INTEGER PRIMARY KEY and so is SQLite's row id; saving a Discount whose
         * discountId is null makes the database choose one.
         */
        public final static Property DiscountId = new Property(0, Long.class, "discountId", true, "_id");
        public final static Property DiscountName = new Property(1, String.class, "discountName", false, "DISCOUNT_NAME");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
        /**
         * The discount and type fields are primitive ints, so their columns are NOT NULL and are
         * bound and read without a null check.
         */
        public final static Property Discount = new Property(3, int.class, "discount", false, "DISCOUNT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        /**
         * startTime and endTime are plain TEXT columns that may be NULL.
         */
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "END_TIME");
    }


    public DiscountDao(DaoConfig config) {
        super(config);
    }
    
    public DiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing DISCOUNT table is left alone instead of causing an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads columns
        // by position.
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: discountId
                "\"DISCOUNT_NAME\" TEXT," + // 1: discountName
                "\"COMMENT\" TEXT," + // 2: comment
                "\"DISCOUNT\" INTEGER NOT NULL ," + // 3: discount
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"START_TIME\" TEXT," + // 5: startTime
                "\"END_TIME\" TEXT);"); // 6: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Discount entity) {
        // Clears values left from the last use of this statement, so a null field that is not
        // bound below is stored as NULL.
        stmt.clearBindings();
 
        Long discountId = entity.getDiscountId();
        if (discountId != null) {
            // Index 1 is ordinal 0, because statement parameters count from 1.
            stmt.bindLong(1, discountId);
        }
 
        String discountName = entity.getDiscountName();
        if (discountName != null) {
            stmt.bindString(2, discountName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
        // Indexes 4 and 5 are always bound; an int value of 0 is stored as 0, not NULL.
        stmt.bindLong(4, entity.getDiscount());
        stmt.bindLong(5, entity.getType());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Discount entity) {
        // Same binding for Android's SQLiteStatement; both overloads must keep the same indexes or
        // the two write paths would store different columns.
        stmt.clearBindings();
 
        Long discountId = entity.getDiscountId();
        if (discountId != null) {
            stmt.bindLong(1, discountId);
        }
 
        String discountName = entity.getDiscountName();
        if (discountName != null) {
            stmt.bindString(2, discountName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
        stmt.bindLong(4, entity.getDiscount());
        stmt.bindLong(5, entity.getType());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read, so the key can be checked without loading the rest of
        // the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Discount readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 0, discount is column 3 and endTime is
        // column 6; with offset 10 in a joined query, they are columns 13 and 16.
        Discount entity = new Discount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // discountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // discountName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment
            cursor.getInt(offset + 3), // discount
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Discount entity, int offset) {
        // Updates an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setDiscountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiscountName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiscount(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Discount entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, rowId is the stored key, which the entity now holds
        // for later updates and deletes.
        entity.setDiscountId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Discount entity) {
        if(entity != null) {
            return entity.getDiscountId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Discount entity) {
        // entity is used without a null check, so callers must pass a non-null Discount.
        return entity.getDiscountId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO write into Discount objects, as the key write-back and the in-place
        // readEntity do.
        return true;
    }
    

}
