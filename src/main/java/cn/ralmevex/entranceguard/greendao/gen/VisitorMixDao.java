/*
 * Maps VisitorMix objects to rows of the VISITOR_MIX SQLite table for greenDAO's AbstractDao,
 * keyed by a Long id. Properties fixes each field's ordinal and column. That ordinal is also the
 * cursor offset used by readEntity, and the ordinal plus one is the parameter index used by
 * bindValues, so all three must change together with the column list in createTable. On insert the
 * base class binds the entity through bindValues and then passes the new row id to
 * updateKeyAfterInsert. On load it reads rows back through readKey and readEntity. createTable and
 * dropTable are static and act on whatever Database they are given, with or without a DAO
 * instance.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.VisitorMix;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISITOR_MIX".
*/
public class VisitorMixDao extends AbstractDao<VisitorMix, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "VISITOR_MIX";

    /**
     * Properties of entity VisitorMix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * only Id is the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ApplyId and LimitNum are Integer and are read with getInt, while AccessId is a Long like
         * Id.
         */
        public final static Property ApplyId = new Property(1, Integer.class, "applyId", false, "APPLY_ID");
        public final static Property AccessId = new Property(2, Long.class, "accessId", false, "ACCESS_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property MemberName = new Property(7, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property LimitNum = new Property(8, Integer.class, "limitNum", false, "LIMIT_NUM");
        public final static Property StartTime = new Property(9, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, String.class, "endTime", false, "END_TIME");
        /**
         * Code has the last ordinal, 11, so a new column would take ordinal 12, cursor offset 12
         * and bind index 13.
         */
        public final static Property Code = new Property(11, String.class, "code", false, "CODE");
    }


    /**
     * Builds the DAO without a session; the two-argument form also ties it to a DaoSession.
     */
    public VisitorMixDao(DaoConfig config) {
        super(config);
    }
    
    public VisitorMixDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "VISITOR_MIX"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a new id that is never reused when a row is
        // inserted with a null id; no column carries NOT NULL, so every field may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISITOR_MIX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPLY_ID\" INTEGER," + // 1: applyId
                "\"ACCESS_ID\" INTEGER," + // 2: accessId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"COMMENT\" TEXT," + // 5: comment
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"MEMBER_NAME\" TEXT," + // 7: memberName
                "\"LIMIT_NUM\" INTEGER," + // 8: limitNum
                "\"START_TIME\" TEXT," + // 9: startTime
                "\"END_TIME\" TEXT," + // 10: endTime
                "\"CODE\" TEXT);"); // 11: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITOR_MIX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitorMix entity) {
        // The statement is reused across entities, so it is cleared first; a parameter skipped
        // below for a null field then binds as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, so ordinal 0 binds at 1; when no id is set, _id stays
            // NULL and SQLite assigns one.
            stmt.bindLong(1, id);
        }
 
        Integer applyId = entity.getApplyId();
        if (applyId != null) {
            // The Integer is widened to long here, and SQLite stores it as INTEGER either way.
            stmt.bindLong(2, applyId);
        }
 
        Long accessId = entity.getAccessId();
        if (accessId != null) {
            stmt.bindLong(3, accessId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(8, memberName);
        }
 
        Integer limitNum = entity.getLimitNum();
        if (limitNum != null) {
            stmt.bindLong(9, limitNum);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
 
        String code = entity.getCode();
        if (code != null) {
            // Index 12 is ordinal 11 plus one, the last of the twelve columns.
            stmt.bindString(12, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitorMix entity) {
        // Does the same binding as the DatabaseStatement overload, but for the framework
        // SQLiteStatement; both overloads must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer applyId = entity.getApplyId();
        if (applyId != null) {
            stmt.bindLong(2, applyId);
        }
 
        Long accessId = entity.getAccessId();
        if (accessId != null) {
            stmt.bindLong(3, accessId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(8, memberName);
        }
 
        Integer limitNum = entity.getLimitNum();
        if (limitNum != null) {
            stmt.bindLong(9, limitNum);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(12, code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns start in the cursor row: 0 for a plain
        // query, and higher when the row also carries another entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitorMix readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals, so with offset 12, applyId is read from column
        // 13; a NULL column becomes a null field rather than 0 or an empty string.
        VisitorMix entity = new VisitorMix( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // applyId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // accessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // memberName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // limitNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // startTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // code
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitorMix entity, int offset) {
        // Overwrites every field of an existing entity, including its id, using the same offsets
        // as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAccessId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMemberName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLimitNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitorMix entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id because _id is an INTEGER
        // PRIMARY KEY; storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitorMix entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitorMix entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert filled
        // it in.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
