/*
 * Builds one persistence session over a greenDAO Database. The constructor copies each entity's
 * DaoConfig out of the shared map, gives the copy an identity scope of the requested type, wraps
 * it in that entity's DAO and registers the DAO under the entity class. The base
 * AbstractDaoSession uses those registrations to route entity-level calls such as insert or load
 * to the right DAO, while the getters hand out the same DAO instances for typed queries. The
 * configs are kept so that clear can empty every identity scope later, and all configs and DAOs
 * are fixed once construction ends.
 */
package cn.ralmevex.entranceguard.greendao.gen;

import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.base.entity.Contact;
import cn.ralmevex.entranceguard.base.entity.Discount;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.base.entity.FriendApply;
import cn.ralmevex.entranceguard.base.entity.FriendEntity;
import cn.ralmevex.entranceguard.base.entity.Guard;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.base.entity.Notice;
import cn.ralmevex.entranceguard.base.entity.NoticeEntity;
import cn.ralmevex.entranceguard.base.entity.RepairEntity;
import cn.ralmevex.entranceguard.base.entity.RepairHistory;
import cn.ralmevex.entranceguard.base.entity.Visitor;
import cn.ralmevex.entranceguard.base.entity.VisitorApply;
import cn.ralmevex.entranceguard.base.entity.VisitorEntity;
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.base.entity.WalletTransaction;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map. Each copy carries this
     * session's own identity scope, which clear empties.
     */
    private final DaoConfig accessDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig discountDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig friendApplyDaoConfig;
    private final DaoConfig friendEntityDaoConfig;
    private final DaoConfig guardDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig noticeEntityDaoConfig;
    private final DaoConfig repairEntityDaoConfig;
    private final DaoConfig repairHistoryDaoConfig;
    private final DaoConfig visitorDaoConfig;
    private final DaoConfig visitorApplyDaoConfig;
    private final DaoConfig visitorEntityDaoConfig;
    private final DaoConfig visitorMixDaoConfig;
    private final DaoConfig walletTransactionDaoConfig;

    /**
     * One DAO per entity type, built once from the matching config and registered under its entity
     * class. The getters return these same instances.
     */
    private final AccessDao accessDao;
    private final CardDao cardDao;
    private final ContactDao contactDao;
    private final DiscountDao discountDao;
    private final FriendDao friendDao;
    private final FriendApplyDao friendApplyDao;
    private final FriendEntityDao friendEntityDao;
    private final GuardDao guardDao;
    private final MessageDao messageDao;
    private final NoticeDao noticeDao;
    private final NoticeEntityDao noticeEntityDao;
    private final RepairEntityDao repairEntityDao;
    private final RepairHistoryDao repairHistoryDao;
    private final VisitorDao visitorDao;
    private final VisitorApplyDao visitorApplyDao;
    private final VisitorEntityDao visitorEntityDao;
    private final VisitorMixDao visitorMixDao;
    private final WalletTransactionDao walletTransactionDao;

    /**
     * The map must hold a config for each of the 18 DAO classes below. A missing key makes get
     * return null, and the following clone call then throws NullPointerException. The type
     * argument applies to every DAO alike and decides whether loaded entities are cached by key
     * (for example Session) or not (None).
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope changes it. This leaves the map's copy
        // untouched, so other sessions built from the same map keep scopes of their own.
        accessDaoConfig = daoConfigMap.get(AccessDao.class).clone();
        accessDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        discountDaoConfig = daoConfigMap.get(DiscountDao.class).clone();
        discountDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        friendApplyDaoConfig = daoConfigMap.get(FriendApplyDao.class).clone();
        friendApplyDaoConfig.initIdentityScope(type);

        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).clone();
        friendEntityDaoConfig.initIdentityScope(type);

        guardDaoConfig = daoConfigMap.get(GuardDao.class).clone();
        guardDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        noticeEntityDaoConfig = daoConfigMap.get(NoticeEntityDao.class).clone();
        noticeEntityDaoConfig.initIdentityScope(type);

        repairEntityDaoConfig = daoConfigMap.get(RepairEntityDao.class).clone();
        repairEntityDaoConfig.initIdentityScope(type);

        repairHistoryDaoConfig = daoConfigMap.get(RepairHistoryDao.class).clone();
        repairHistoryDaoConfig.initIdentityScope(type);

        visitorDaoConfig = daoConfigMap.get(VisitorDao.class).clone();
        visitorDaoConfig.initIdentityScope(type);

        visitorApplyDaoConfig = daoConfigMap.get(VisitorApplyDao.class).clone();
        visitorApplyDaoConfig.initIdentityScope(type);

        visitorEntityDaoConfig = daoConfigMap.get(VisitorEntityDao.class).clone();
        visitorEntityDaoConfig.initIdentityScope(type);

        visitorMixDaoConfig = daoConfigMap.get(VisitorMixDao.class).clone();
        visitorMixDaoConfig.initIdentityScope(type);

        walletTransactionDaoConfig = daoConfigMap.get(WalletTransactionDao.class).clone();
        walletTransactionDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its config
        // in its constructor. Passing this links each DAO back to this session.
        accessDao = new AccessDao(accessDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        discountDao = new DiscountDao(discountDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        friendApplyDao = new FriendApplyDao(friendApplyDaoConfig, this);
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        guardDao = new GuardDao(guardDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        noticeEntityDao = new NoticeEntityDao(noticeEntityDaoConfig, this);
        repairEntityDao = new RepairEntityDao(repairEntityDaoConfig, this);
        repairHistoryDao = new RepairHistoryDao(repairHistoryDaoConfig, this);
        visitorDao = new VisitorDao(visitorDaoConfig, this);
        visitorApplyDao = new VisitorApplyDao(visitorApplyDaoConfig, this);
        visitorEntityDao = new VisitorEntityDao(visitorEntityDaoConfig, this);
        visitorMixDao = new VisitorMixDao(visitorMixDaoConfig, this);
        walletTransactionDao = new WalletTransactionDao(walletTransactionDaoConfig, this);

        // Registration maps each entity class to its DAO, so session-level calls given only an
        // entity or a class can find the DAO. An entity class that is not registered here has no
        // DAO in this session.
        registerDao(Access.class, accessDao);
        registerDao(Card.class, cardDao);
        registerDao(Contact.class, contactDao);
        registerDao(Discount.class, discountDao);
        registerDao(Friend.class, friendDao);
        registerDao(FriendApply.class, friendApplyDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(Guard.class, guardDao);
        registerDao(Message.class, messageDao);
        registerDao(Notice.class, noticeDao);
        registerDao(NoticeEntity.class, noticeEntityDao);
        registerDao(RepairEntity.class, repairEntityDao);
        registerDao(RepairHistory.class, repairHistoryDao);
        registerDao(Visitor.class, visitorDao);
        registerDao(VisitorApply.class, visitorApplyDao);
        registerDao(VisitorEntity.class, visitorEntityDao);
        registerDao(VisitorMix.class, visitorMixDao);
        registerDao(WalletTransaction.class, walletTransactionDao);
    }
    
    /**
     * Empties the identity scope of each config, so later loads build fresh objects from the
     * database instead of returning cached instances. Rows in the database are not touched.
     * Objects handed out earlier stay usable, but the cache no longer holds them.
     */
    public void clear() {
        accessDaoConfig.clearIdentityScope();
        cardDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        discountDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        friendApplyDaoConfig.clearIdentityScope();
        friendEntityDaoConfig.clearIdentityScope();
        guardDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        noticeDaoConfig.clearIdentityScope();
        noticeEntityDaoConfig.clearIdentityScope();
        repairEntityDaoConfig.clearIdentityScope();
        repairHistoryDaoConfig.clearIdentityScope();
        visitorDaoConfig.clearIdentityScope();
        visitorApplyDaoConfig.clearIdentityScope();
        visitorEntityDaoConfig.clearIdentityScope();
        visitorMixDaoConfig.clearIdentityScope();
        walletTransactionDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls on one session give
     * the same object.
     */
    public AccessDao getAccessDao() {
        return accessDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public DiscountDao getDiscountDao() {
        return discountDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FriendApplyDao getFriendApplyDao() {
        return friendApplyDao;
    }

    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    public GuardDao getGuardDao() {
        return guardDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public NoticeEntityDao getNoticeEntityDao() {
        return noticeEntityDao;
    }

    /**
     * This DAO stores each repair's history list as text inside the REPAIR_ENTITY row. The
     * separate REPAIR_HISTORY table is served by getRepairHistoryDao.
     */
    public RepairEntityDao getRepairEntityDao() {
        return repairEntityDao;
    }

    public RepairHistoryDao getRepairHistoryDao() {
        return repairHistoryDao;
    }

    public VisitorDao getVisitorDao() {
        return visitorDao;
    }

    public VisitorApplyDao getVisitorApplyDao() {
        return visitorApplyDao;
    }

    public VisitorEntityDao getVisitorEntityDao() {
        return visitorEntityDao;
    }

    public VisitorMixDao getVisitorMixDao() {
        return visitorMixDao;
    }

    public WalletTransactionDao getWalletTransactionDao() {
        return walletTransactionDao;
    }

}
