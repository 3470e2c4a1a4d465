/*
 * Ties the DAOs into one schema. createAllTables and dropAllTables call each DAO's static
 * createTable or dropTable, and the constructor registers each DAO class so that DaoSession can
 * build its DAOs from daoConfigMap. OpenHelper and DevOpenHelper open the database at
 * SCHEMA_VERSION and create the tables on first open; DevOpenHelper handles a version change by
 * dropping every table and creating it again. A new entity DAO has to be added to all three lists,
 * or its table is never created or dropped, or its config is missing from daoConfigMap when
 * DaoSession looks it up.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is given both to the master and to the open helpers. Raising it sends an existing
     * database through onUpgrade, which in DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are left as they are and only missing
        // ones are created.
        AccessDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        DiscountDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        FriendApplyDao.createTable(db, ifNotExists);
        FriendEntityDao.createTable(db, ifNotExists);
        GuardDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        NoticeEntityDao.createTable(db, ifNotExists);
        RepairEntityDao.createTable(db, ifNotExists);
        RepairHistoryDao.createTable(db, ifNotExists);
        VisitorDao.createTable(db, ifNotExists);
        VisitorApplyDao.createTable(db, ifNotExists);
        VisitorEntityDao.createTable(db, ifNotExists);
        VisitorMixDao.createTable(db, ifNotExists);
        WalletTransactionDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw at that step, and the tables
        // after it in this list are not dropped.
        AccessDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        DiscountDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        FriendApplyDao.dropTable(db, ifExists);
        FriendEntityDao.dropTable(db, ifExists);
        GuardDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        NoticeEntityDao.dropTable(db, ifExists);
        RepairEntityDao.dropTable(db, ifExists);
        RepairHistoryDao.dropTable(db, ifExists);
        VisitorDao.dropTable(db, ifExists);
        VisitorApplyDao.dropTable(db, ifExists);
        VisitorEntityDao.dropTable(db, ifExists);
        VisitorMixDao.dropTable(db, ifExists);
        WalletTransactionDao.dropTable(db, ifExists);
    }

    /**
     * Registers every DAO class, so that each has its config in daoConfigMap for DaoSession.
     */
    public DaoMaster(Database db) {
        // The base class keeps db and the version; that same db is handed to every session made
        // below.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccessDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(DiscountDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(FriendApplyDao.class);
        registerDaoClass(FriendEntityDao.class);
        registerDaoClass(GuardDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(NoticeEntityDao.class);
        registerDaoClass(RepairEntityDao.class);
        registerDaoClass(RepairHistoryDao.class);
        registerDaoClass(VisitorDao.class);
        registerDaoClass(VisitorApplyDao.class);
        registerDaoClass(VisitorEntityDao.class);
        registerDaoClass(VisitorMixDao.class);
        registerDaoClass(WalletTransactionDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope means that within one session, loading the same key returns the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to get a fresh object on
        // every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform compares SCHEMA_VERSION with the version stored in the database file to
            // decide whether onCreate or onUpgrade runs.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because the database is new here, so a table that already exists would
            // be an error.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them anew, so cached rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true is used so that a table absent from the old schema does not abort the drop
            // sequence.
            dropAllTables(db, true);
            // Recreates the tables through OpenHelper.onCreate; they start empty.
            onCreate(db);
        }
    }

}
