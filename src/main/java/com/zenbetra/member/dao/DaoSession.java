/*
 * Builds one database session that owns twenty greenDAO DAOs, each over its own table, all sharing
 * the one SQLiteDatabase handed to the constructor. The constructor runs three passes in a fixed
 * order. It copies each DAO's configuration from the shared map and gives the copy an identity
 * scope of the requested type, then builds each DAO from its copy and this session, then registers
 * each DAO under its entity class. After that the fields never change: clear() empties the
 * per-entity caches held in the copies, and the getters hand out the DAOs.
 */
package com.zenbetra.member.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations; each copy holds the identity scope its DAO
     * caches entities in, and each is paired with the DAO of the same name.
     */
    private final DaoConfig searchDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig sportDaoConfig;
    private final DaoConfig venueClassifyDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig venueTypeDaoConfig;
    private final DaoConfig areaBusinessDaoConfig;
    private final DaoConfig venueAreaDaoConfig;
    private final DaoConfig vTypeDaoConfig;
    private final DaoConfig venueClassDaoConfig;
    private final DaoConfig venueDaoConfig;
    private final DaoConfig interestDaoConfig;
    private final DaoConfig healthBankDaoConfig;
    private final DaoConfig supportProjectDaoConfig;
    private final DaoConfig dataCodeDaoConfig;
    private final DaoConfig cacheDataDaoConfig;
    private final DaoConfig msgDaoConfig;
    private final DaoConfig startInfoDaoConfig;
    private final DaoConfig avdDaoConfig;
    private final DaoConfig hotCalDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned by the getters; each is
     * bound to this session and to the config copy of the same name.
     */
    private final SearchDao searchDao;
    private final UserDao userDao;
    private final SportDao sportDao;
    private final VenueClassifyDao venueClassifyDao;
    private final AreaDao areaDao;
    private final VenueTypeDao venueTypeDao;
    private final AreaBusinessDao areaBusinessDao;
    private final VenueAreaDao venueAreaDao;
    private final VTypeDao vTypeDao;
    private final VenueClassDao venueClassDao;
    private final VenueDao venueDao;
    private final InterestDao interestDao;
    private final HealthBankDao healthBankDao;
    private final SupportProjectDao supportProjectDao;
    private final DataCodeDao dataCodeDao;
    private final CacheDataDao cacheDataDao;
    private final MsgDao msgDao;
    private final StartInfoDao startInfoDao;
    private final AvdDao avdDao;
    private final HotCalDao hotCalDao;

    /**
     * Every one of the twenty DAO classes must be a key in daoConfigMap; a missing entry makes get
     * return null and the clone call throw NullPointerException, which aborts the constructor.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database handle that every DAO and session-level operation of
        // this object runs against.
        super(db);

        // Cloning leaves the map's entry untouched, so initIdentityScope sets up a cache for this
        // session only; a second session built from the same map gets a separate cache, and with a
        // caching scope type an entity loaded in one session is not the same object as the one
        // loaded in the other.
        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        sportDaoConfig = daoConfigMap.get(SportDao.class).clone();
        sportDaoConfig.initIdentityScope(type);

        venueClassifyDaoConfig = daoConfigMap.get(VenueClassifyDao.class).clone();
        venueClassifyDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        venueTypeDaoConfig = daoConfigMap.get(VenueTypeDao.class).clone();
        venueTypeDaoConfig.initIdentityScope(type);

        areaBusinessDaoConfig = daoConfigMap.get(AreaBusinessDao.class).clone();
        areaBusinessDaoConfig.initIdentityScope(type);

        venueAreaDaoConfig = daoConfigMap.get(VenueAreaDao.class).clone();
        venueAreaDaoConfig.initIdentityScope(type);

        vTypeDaoConfig = daoConfigMap.get(VTypeDao.class).clone();
        vTypeDaoConfig.initIdentityScope(type);

        venueClassDaoConfig = daoConfigMap.get(VenueClassDao.class).clone();
        venueClassDaoConfig.initIdentityScope(type);

        venueDaoConfig = daoConfigMap.get(VenueDao.class).clone();
        venueDaoConfig.initIdentityScope(type);

        interestDaoConfig = daoConfigMap.get(InterestDao.class).clone();
        interestDaoConfig.initIdentityScope(type);

        healthBankDaoConfig = daoConfigMap.get(HealthBankDao.class).clone();
        healthBankDaoConfig.initIdentityScope(type);

        supportProjectDaoConfig = daoConfigMap.get(SupportProjectDao.class).clone();
        supportProjectDaoConfig.initIdentityScope(type);

        dataCodeDaoConfig = daoConfigMap.get(DataCodeDao.class).clone();
        dataCodeDaoConfig.initIdentityScope(type);

        cacheDataDaoConfig = daoConfigMap.get(CacheDataDao.class).clone();
        cacheDataDaoConfig.initIdentityScope(type);

        msgDaoConfig = daoConfigMap.get(MsgDao.class).clone();
        msgDaoConfig.initIdentityScope(type);

        startInfoDaoConfig = daoConfigMap.get(StartInfoDao.class).clone();
        startInfoDaoConfig.initIdentityScope(type);

        avdDaoConfig = daoConfigMap.get(AvdDao.class).clone();
        avdDaoConfig.initIdentityScope(type);

        hotCalDaoConfig = daoConfigMap.get(HotCalDao.class).clone();
        hotCalDaoConfig.initIdentityScope(type);

        // Each DAO is built only after every config has its identity scope, since the DAO takes
        // the config as it stands at this point; passing this lets a DAO reach back to the
        // session.
        searchDao = new SearchDao(searchDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        sportDao = new SportDao(sportDaoConfig, this);
        venueClassifyDao = new VenueClassifyDao(venueClassifyDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        venueTypeDao = new VenueTypeDao(venueTypeDaoConfig, this);
        areaBusinessDao = new AreaBusinessDao(areaBusinessDaoConfig, this);
        venueAreaDao = new VenueAreaDao(venueAreaDaoConfig, this);
        vTypeDao = new VTypeDao(vTypeDaoConfig, this);
        venueClassDao = new VenueClassDao(venueClassDaoConfig, this);
        venueDao = new VenueDao(venueDaoConfig, this);
        interestDao = new InterestDao(interestDaoConfig, this);
        healthBankDao = new HealthBankDao(healthBankDaoConfig, this);
        supportProjectDao = new SupportProjectDao(supportProjectDaoConfig, this);
        dataCodeDao = new DataCodeDao(dataCodeDaoConfig, this);
        cacheDataDao = new CacheDataDao(cacheDataDaoConfig, this);
        msgDao = new MsgDao(msgDaoConfig, this);
        startInfoDao = new StartInfoDao(startInfoDaoConfig, this);
        avdDao = new AvdDao(avdDaoConfig, this);
        hotCalDao = new HotCalDao(hotCalDaoConfig, this);

        // Registration maps each entity class to its DAO so the session's generic calls, such as
        // insert(entity) or load(Class, key), find the right table from the object's class; those
        // calls fail for an entity class left out here.
        registerDao(Search.class, searchDao);
        registerDao(User.class, userDao);
        registerDao(Sport.class, sportDao);
        registerDao(VenueClassify.class, venueClassifyDao);
        registerDao(Area.class, areaDao);
        registerDao(VenueType.class, venueTypeDao);
        registerDao(AreaBusiness.class, areaBusinessDao);
        registerDao(VenueArea.class, venueAreaDao);
        registerDao(VType.class, vTypeDao);
        registerDao(VenueClass.class, venueClassDao);
        registerDao(Venue.class, venueDao);
        registerDao(Interest.class, interestDao);
        registerDao(HealthBank.class, healthBankDao);
        registerDao(SupportProject.class, supportProjectDao);
        registerDao(DataCode.class, dataCodeDao);
        registerDao(CacheData.class, cacheDataDao);
        registerDao(Msg.class, msgDao);
        registerDao(StartInfo.class, startInfoDao);
        registerDao(Avd.class, avdDao);
        registerDao(HotCal.class, hotCalDao);
    }
    
    /**
     * Empties every per-entity cache so the next load builds objects from the database again
     * instead of returning ones already in memory; rows and DAOs are untouched. If rows change
     * outside these DAOs, such as by raw SQL on the same database, cached objects keep their old
     * field values until this runs.
     */
    public void clear() {
        searchDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        sportDaoConfig.getIdentityScope().clear();
        venueClassifyDaoConfig.getIdentityScope().clear();
        areaDaoConfig.getIdentityScope().clear();
        venueTypeDaoConfig.getIdentityScope().clear();
        areaBusinessDaoConfig.getIdentityScope().clear();
        venueAreaDaoConfig.getIdentityScope().clear();
        vTypeDaoConfig.getIdentityScope().clear();
        venueClassDaoConfig.getIdentityScope().clear();
        venueDaoConfig.getIdentityScope().clear();
        interestDaoConfig.getIdentityScope().clear();
        healthBankDaoConfig.getIdentityScope().clear();
        supportProjectDaoConfig.getIdentityScope().clear();
        dataCodeDaoConfig.getIdentityScope().clear();
        cacheDataDaoConfig.getIdentityScope().clear();
        msgDaoConfig.getIdentityScope().clear();
        startInfoDaoConfig.getIdentityScope().clear();
        avdDaoConfig.getIdentityScope().clear();
        hotCalDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the same instance on every call, so code holding a DAO from here shares
     * this session's caches with every other caller.
     */
    public SearchDao getSearchDao() {
        return searchDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SportDao getSportDao() {
        return sportDao;
    }

    public VenueClassifyDao getVenueClassifyDao() {
        return venueClassifyDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public VenueTypeDao getVenueTypeDao() {
        return venueTypeDao;
    }

    public AreaBusinessDao getAreaBusinessDao() {
        return areaBusinessDao;
    }

    public VenueAreaDao getVenueAreaDao() {
        return venueAreaDao;
    }

    public VTypeDao getVTypeDao() {
        return vTypeDao;
    }

    public VenueClassDao getVenueClassDao() {
        return venueClassDao;
    }

    public VenueDao getVenueDao() {
        return venueDao;
    }

    public InterestDao getInterestDao() {
        return interestDao;
    }

    public HealthBankDao getHealthBankDao() {
        return healthBankDao;
    }

    public SupportProjectDao getSupportProjectDao() {
        return supportProjectDao;
    }

    public DataCodeDao getDataCodeDao() {
        return dataCodeDao;
    }

    public CacheDataDao getCacheDataDao() {
        return cacheDataDao;
    }

    public MsgDao getMsgDao() {
        return msgDao;
    }

    public StartInfoDao getStartInfoDao() {
        return startInfoDao;
    }

    public AvdDao getAvdDao() {
        return avdDao;
    }

    /**
     * hotCalDao is the last of the twenty; adding a table means adding a config field, a DAO
     * field, a clone with its scope, a construction, a registration, a clear line and a getter
     * here in the same pattern.
     */
    public HotCalDao getHotCalDao() {
        return hotCalDao;
    }

}
