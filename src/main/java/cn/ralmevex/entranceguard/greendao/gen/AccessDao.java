/*
 * Maps Access entities to rows of the ACCESS table and back. createTable and dropTable manage the
 * schema, and Properties gives each column's ordinal, Java type and column name for queries.
 * bindValues writes an entity's fields into an insert or update statement in column order. The two
 * readEntity methods rebuild an entity from a cursor row in that same order. The two list fields
 * pass through converters and are stored as text. accessId is the row's key, and
 * updateKeyAfterInsert writes it back once the database assigns it.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.DeviceGroup;
import cn.ralmevex.entranceguard.base.entity.greenDao.GroupListConverter;
import cn.ralmevex.entranceguard.base.entity.greenDao.StringListConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCESS".
*/
public class AccessDao extends AbstractDao<Access, Long> {

    /**
     * Same name that the CREATE and DROP statements below quote.
     */
    public static final String TABLENAME = "ACCESS";

    /**
     * Properties of entity Access.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, in the "_id" column; the other ordinals follow the field
         * order of Access.
         */
        public final static Property AccessId = new Property(0, Long.class, "accessId", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property LimitNum = new Property(2, Integer.class, "limitNum", false, "LIMIT_NUM");
        public final static Property StartTime = new Property(3, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        public final static Property MemberName = new Property(5, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property ParentName = new Property(6, String.class, "parentName", false, "PARENT_NAME");
        public final static Property Code = new Property(7, String.class, "code", false, "CODE");
        /**
         * The entity holds a List<String> here, but the column is text, so the property type is
         * String.class and queries compare against the stored text.
         */
        public final static Property VendorKey = new Property(8, String.class, "vendorKey", false, "VENDOR_KEY");
        public final static Property GroupList = new Property(9, String.class, "groupList", false, "GROUP_LIST");
    }


    /**
     * One converter per DAO instance. Neither converter ever receives null: binding skips null
     * lists, and reading checks isNull first.
     */
    private final StringListConvert vendorKeyConverter = new StringListConvert();
    private final GroupListConverter groupListConverter = new GroupListConverter();

    public AccessDao(DaoConfig config) {
        super(config);
    }
    
    public AccessDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the key the SQLite rowid, so inserting with a null key
        // gets a new id. TYPE is NOT NULL because the entity field is a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: accessId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"LIMIT_NUM\" INTEGER," + // 2: limitNum
                "\"START_TIME\" TEXT," + // 3: startTime
                "\"END_TIME\" TEXT," + // 4: endTime
                "\"MEMBER_NAME\" TEXT," + // 5: memberName
                "\"PARENT_NAME\" TEXT," + // 6: parentName
                "\"CODE\" TEXT," + // 7: code
                "\"VENDOR_KEY\" TEXT," + // 8: vendorKey
                "\"GROUP_LIST\" TEXT);"); // 9: groupList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Access entity) {
        // Null fields are skipped rather than bound, so the clear is needed. Without it, a reused
        // statement would keep the previous entity's value in that slot. A cleared slot binds as
        // NULL.
        stmt.clearBindings();
 
        Long accessId = entity.getAccessId();
        if (accessId != null) {
            // Bind positions are 1-based, so each one is the property ordinal plus one: accessId
            // (ordinal 0) goes to 1, and groupList (ordinal 9) goes to 10.
            stmt.bindLong(1, accessId);
        }
        // Always bound, since an int cannot be null; an unset type is stored as 0.
        stmt.bindLong(2, entity.getType());
 
        Integer limitNum = entity.getLimitNum();
        if (limitNum != null) {
            stmt.bindLong(3, limitNum);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(6, memberName);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(7, parentName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
 
        List<String> vendorKey = entity.getVendorKey();
        if (vendorKey != null) {
            // The list goes in as JSON text through Gson, so an empty list is stored as "[]" while
            // a null list leaves the column NULL.
            stmt.bindString(9, vendorKeyConverter.convertToDatabaseValue(vendorKey));
        }
 
        List<DeviceGroup> groupList = entity.getGroupList();
        if (groupList != null) {
            stmt.bindString(10, groupListConverter.convertToDatabaseValue(groupList));
        }
    }

    /**
     * Same binding for the platform SQLiteStatement. Both overloads must stay in step with each
     * other and with createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Access entity) {
        stmt.clearBindings();
 
        Long accessId = entity.getAccessId();
        if (accessId != null) {
            stmt.bindLong(1, accessId);
        }
        stmt.bindLong(2, entity.getType());
 
        Integer limitNum = entity.getLimitNum();
        if (limitNum != null) {
            stmt.bindLong(3, limitNum);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(6, memberName);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(7, parentName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
 
        List<String> vendorKey = entity.getVendorKey();
        if (vendorKey != null) {
            stmt.bindString(9, vendorKeyConverter.convertToDatabaseValue(vendorKey));
        }
 
        List<DeviceGroup> groupList = entity.getGroupList();
        if (groupList != null) {
            stmt.bindString(10, groupListConverter.convertToDatabaseValue(groupList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, because the cursor may hold other columns
        // before this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Access readEntity(Cursor cursor, int offset) {
        // The arguments go positionally into the all-args constructor of Access, so they must
        // follow its field order. If two fields of the same type are reordered, values land in the
        // wrong fields with no error.
        Access entity = new Access( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // accessId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // limitNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memberName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // code
            cursor.isNull(offset + 8) ? null : vendorKeyConverter.convertToEntityProperty(cursor.getString(offset + 8)), // vendorKey
            cursor.isNull(offset + 9) ? null : groupListConverter.convertToEntityProperty(cursor.getString(offset + 9)) // groupList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Access entity, int offset) {
        // Refills an existing entity in place, column by column, with the same null rules as the
        // constructor form.
        entity.setAccessId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setLimitNum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemberName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL column gives a null list, not an empty one; only stored "[]" gives an empty list.
        entity.setVendorKey(cursor.isNull(offset + 8) ? null : vendorKeyConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setGroupList(cursor.isNull(offset + 9) ? null : groupListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Access entity, long rowId) {
        // The rowid returned by the insert is the key, because "_id" is INTEGER PRIMARY KEY.
        entity.setAccessId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Access entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAccessId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Access entity) {
        // A null accessId means the entity has not been stored yet. The entity itself must not be
        // null here.
        return entity.getAccessId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls be used on this table.
        return true;
    }
    

}
