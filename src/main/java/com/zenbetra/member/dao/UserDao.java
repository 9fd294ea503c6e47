/*
 * Maps User objects to the seven-column USER table for greenDAO. bindValues copies the getters
 * into a prepared statement in column order. readEntity builds a new User, or refills an existing
 * one, from a cursor row. updateKeyAfterInsert and getKey keep the Long _id in step with the
 * entity, and isEntityUpdateable lets the base class run updates on it. The schema, Properties,
 * bind positions and cursor offsets all use the same column order.
 */
package com.zenbetra.member.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property and maps to _id; the other six map to TEXT
         * columns in the order they are declared here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property PhoneNumber = new Property(2, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Headimgurl = new Property(4, String.class, "headimgurl", false, "HEADIMGURL");
        public final static Property IsChooseInterest = new Property(5, String.class, "isChooseInterest", false, "IS_CHOOSE_INTEREST");
        public final static Property WeixinId = new Property(6, String.class, "weixinId", false, "WEIXIN_ID");
    };

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns except _id are nullable TEXT with no uniqueness, so two rows can share a
        // USER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PHONE_NUMBER\" TEXT," + // 2: phoneNumber
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"HEADIMGURL\" TEXT," + // 4: headimgurl
                "\"IS_CHOOSE_INTEREST\" TEXT," + // 5: isChooseInterest
                "\"WEIXIN_ID\" TEXT);"); // 6: weixinId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first matters because this statement serves many users in turn; a null field
        // below is then bound as NULL instead of keeping the previous user's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so SQLite assigns the rowid itself on insert; a
            // set id inserts or updates at that exact key.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Positions are ordinal plus one: userId with ordinal 1 binds at 2, and so on up to
            // weixinId with ordinal 6 at 7.
            stmt.bindString(2, userId);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(5, headimgurl);
        }
 
        String isChooseInterest = entity.getIsChooseInterest();
        if (isChooseInterest != null) {
            stmt.bindString(6, isChooseInterest);
        }
 
        String weixinId = entity.getWeixinId();
        if (weixinId != null) {
            stmt.bindString(7, weixinId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id at offset + 0; a NULL gives a null key instead of a default number
        // from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, so offset + 1 through offset + 6 fill
        // userId through weixinId.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headimgurl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isChooseInterest
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // weixinId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing instance; each setter runs, so a NULL column clears the value the
        // User held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadimgurl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsChooseInterest(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeixinId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // For example, inserting a User with a null id into a table whose largest _id is 2 stores
        // 3 into the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
