/*
 * Maps RepairEntity objects to rows of the REPAIR_ENTITY table and back for greenDAO. createTable
 * and dropTable manage the table. bindValues writes an entity into nine statement parameters in
 * column order, and readKey and the two readEntity methods read a cursor row at a given offset in
 * that same order. Properties ordinals, SQL columns, bind indices and cursor offsets must
 * therefore stay aligned. The image list and the history list are turned into TEXT by the two
 * converter fields on write and parsed back on read, and the primary key is the primitive
 * requestId stored in _id.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ralmevex.entranceguard.base.entity.RepairEntity;
import cn.ralmevex.entranceguard.base.entity.RepairHistory;
import cn.ralmevex.entranceguard.base.entity.greenDao.ListRepairHistoryConvert;
import cn.ralmevex.entranceguard.base.entity.greenDao.StringListConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPAIR_ENTITY".
*/
public class RepairEntityDao extends AbstractDao<RepairEntity, Long> {

    public static final String TABLENAME = "REPAIR_ENTITY";

    /**
     * Properties of entity RepairEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position. requestId, at ordinal 3, is the only property
         * flagged as primary key, and it maps to _id.
         */
        public final static Property CurrentStep = new Property(0, int.class, "currentStep", false, "CURRENT_STEP");
        public final static Property PropertyId = new Property(1, int.class, "propertyId", false, "PROPERTY_ID");
        public final static Property PropertyName = new Property(2, String.class, "propertyName", false, "PROPERTY_NAME");
        public final static Property RequestId = new Property(3, long.class, "requestId", true, "_id");
        public final static Property ImgList = new Property(4, String.class, "imgList", false, "IMG_LIST");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property History = new Property(7, String.class, "history", false, "HISTORY");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }

    /**
     * Both bindValues methods and both readEntity methods use these converters. history is saved
     * as one serialized TEXT value, not as rows of the REPAIR_HISTORY table.
     */
    private final StringListConvert imgListConverter = new StringListConvert();
    private final ListRepairHistoryConvert historyConverter = new ListRepairHistoryConvert();

    public RepairEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor to tie the DAO to its session.
     */
    public RepairEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every start; with false, a second create fails. Because _id is declared
        // INTEGER PRIMARY KEY, SQLite uses it as the row id.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_ENTITY\" (" + //
                "\"CURRENT_STEP\" INTEGER NOT NULL ," + // 0: currentStep
                "\"PROPERTY_ID\" INTEGER NOT NULL ," + // 1: propertyId
                "\"PROPERTY_NAME\" TEXT," + // 2: propertyName
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 3: requestId
                "\"IMG_LIST\" TEXT," + // 4: imgList
                "\"DETAIL\" TEXT," + // 5: detail
                "\"TITLE\" TEXT," + // 6: title
                "\"HISTORY\" TEXT," + // 7: history
                "\"TYPE\" INTEGER NOT NULL );"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices follow createTable's column order and are 1-based, so requestId goes to index
     * 4. clearBindings must come first because null properties are skipped: without it, a reused
     * statement would keep the previous entity's value in that slot instead of NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCurrentStep());
        stmt.bindLong(2, entity.getPropertyId());
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            stmt.bindString(3, propertyName);
        }
        // requestId is a primitive and is always bound. A new entity whose requestId is 0 is
        // therefore inserted with key 0, not with a generated one.
        stmt.bindLong(4, entity.getRequestId());
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            // An empty list is still non-null, so it goes through the converter; only a null list
            // is stored as NULL.
            stmt.bindString(5, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        List<RepairHistory> history = entity.getHistory();
        if (history != null) {
            stmt.bindString(8, historyConverter.convertToDatabaseValue(history));
        }
        stmt.bindLong(9, entity.getType());
    }

    /**
     * Same binding for Android's SQLiteStatement. Both versions must change together or the two
     * write paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCurrentStep());
        stmt.bindLong(2, entity.getPropertyId());
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            stmt.bindString(3, propertyName);
        }
        stmt.bindLong(4, entity.getRequestId());
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(5, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        List<RepairHistory> history = entity.getHistory();
        if (history != null) {
            stmt.bindString(8, historyConverter.convertToDatabaseValue(history));
        }
        stmt.bindLong(9, entity.getType());
    }

    /**
     * The key is column 3 counted from offset; for example, offset 5 in a joined row reads column
     * 8.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 3);
    }    

    @Override
    public RepairEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns come back as null when the column is NULL, and the converters run
        // only on non-NULL text. NOT NULL INTEGER columns are read directly.
        RepairEntity entity = new RepairEntity( //
            cursor.getInt(offset + 0), // currentStep
            cursor.getInt(offset + 1), // propertyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // propertyName
            cursor.getLong(offset + 3), // requestId
            cursor.isNull(offset + 4) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // imgList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : historyConverter.convertToEntityProperty(cursor.getString(offset + 7)), // history
            cursor.getInt(offset + 8) // type
        );
        return entity;
    }
     
    /**
     * Refills an existing instance through its setters, using the same column layout as the
     * constructor-based version above.
     */
    @Override
    public void readEntity(Cursor cursor, RepairEntity entity, int offset) {
        entity.setCurrentStep(cursor.getInt(offset + 0));
        entity.setPropertyId(cursor.getInt(offset + 1));
        entity.setPropertyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestId(cursor.getLong(offset + 3));
        entity.setImgList(cursor.isNull(offset + 4) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHistory(cursor.isNull(offset + 7) ? null : historyConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setType(cursor.getInt(offset + 8));
     }
    
    /**
     * Since _id is SQLite's row-id alias, the row id returned by the insert is the key, and it is
     * written back into requestId.
     */
    @Override
    protected final Long updateKeyAfterInsert(RepairEntity entity, long rowId) {
        entity.setRequestId(rowId);
        return rowId;
    }
    
    /**
     * Returns null only when the entity itself is null. Otherwise it returns the primitive key,
     * which can be 0.
     */
    @Override
    public Long getKey(RepairEntity entity) {
        if(entity != null) {
            return entity.getRequestId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws. With a primitive long key, every entity carries some key value, so there
     * is no way to tell an absent key apart.
     */
    @Override
    public boolean hasKey(RepairEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
