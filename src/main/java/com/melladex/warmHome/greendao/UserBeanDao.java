/*
 * Maps UserBean objects to rows of the USER_BEAN table for greenDAO. The Properties ordinals, the
 * column order in createTable, the 1-based bind slots in bindValues and the cursor offsets in
 * readEntity all follow one order: a column at ordinal n is bound at slot n+1 and read at offset +
 * n. Null object fields become SQL NULL and read back as null, while the three int flags are
 * always written and read. After an insert, the DAO gives the entity its new row id.
 */
package com.melladex.warmHome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melladex.warmHome.model.UserBean;

// Written by hand in the form greenDAO 3.2.2's generator gives a DAO.
/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid. A row inserted with a null
         * id gets the next rowid, and an insertOrReplace with an existing id replaces that row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Headimg = new Property(4, String.class, "headimg", false, "HEADIMG");
        public final static Property Realname = new Property(5, String.class, "realname", false, "REALNAME");
        public final static Property Id_card = new Property(6, String.class, "id_card", false, "ID_CARD");
        /**
         * The int properties map to NOT NULL columns, so an unset flag is stored as 0, never NULL.
         */
        public final static Property Is_house = new Property(7, int.class, "is_house", false, "IS_HOUSE");
        public final static Property Is_pwd = new Property(8, int.class, "is_pwd", false, "IS_PWD");
        public final static Property Is_auth = new Property(9, int.class, "is_auth", false, "IS_AUTH");
        public final static Property Wx_openid = new Property(10, String.class, "wx_openid", false, "WX_OPENID");
        public final static Property Ali_openid = new Property(11, String.class, "ali_openid", false, "ALI_OPENID");
    }


    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing. DaoMaster's onCreate passes false, since a new database has
        // no table yet.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT ," + // 1: token
                "\"USERNAME\" TEXT ," + // 2: username
                "\"NICKNAME\" TEXT ," + // 3: nickname
                "\"HEADIMG\" TEXT ," + // 4: headimg
                "\"REALNAME\" TEXT ," + // 5: realname
                "\"ID_CARD\" TEXT ," + // 6: id_card
                "\"IS_HOUSE\" INTEGER NOT NULL ," + // 7: is_house
                "\"IS_PWD\" INTEGER NOT NULL ," + // 8: is_pwd
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 9: is_auth
                "\"WX_OPENID\" TEXT ," + // 10: wx_openid
                "\"ALI_OPENID\" TEXT);"); // 11: ali_openid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets DevOpenHelper drop the table even when it was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The statement is reused, so clearing comes first: a slot skipped because a field is null
        // must be NULL, not the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(5, headimg);
        }

        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(6, realname);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(7, id_card);
        }
        // Primitive ints have no null case and their columns are NOT NULL, so these three are
        // bound every time.
        stmt.bindLong(8, entity.getIs_house());
        stmt.bindLong(9, entity.getIs_pwd());
        stmt.bindLong(10, entity.getIs_auth());

        // Example: wx_openid is property 10, so it goes to slot 11 and is read back from offset +
        // 10.
        String wx_openid = entity.getWx_openid();
        if (wx_openid != null) {
            stmt.bindString(11, wx_openid);
        }

        String ali_openid = entity.getAli_openid();
        if (ali_openid != null) {
            stmt.bindString(12, ali_openid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same bindings as the DatabaseStatement version above, for the raw SQLiteStatement path.
        // Any column change has to be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(5, headimg);
        }

        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(6, realname);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(7, id_card);
        }
        stmt.bindLong(8, entity.getIs_house());
        stmt.bindLong(9, entity.getIs_pwd());
        stmt.bindLong(10, entity.getIs_auth());

        String wx_openid = entity.getWx_openid();
        if (wx_openid != null) {
            stmt.bindString(11, wx_openid);
        }

        String ali_openid = entity.getAli_openid();
        if (ali_openid != null) {
            stmt.bindString(12, ali_openid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same reader works
        // when these columns follow others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the UserBean constructor's order, which has to match the column order.
        // NULL text reads as null, while the flags use getInt.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headimg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // realname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id_card
            cursor.getInt(offset + 7), // is_house
            cursor.getInt(offset + 8), // is_pwd
            cursor.getInt(offset + 9), // is_auth
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wx_openid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ali_openid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing entity in place, using the same column-to-field mapping as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadimg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRealname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId_card(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_house(cursor.getInt(offset + 7));
        entity.setIs_pwd(cursor.getInt(offset + 8));
        entity.setIs_auth(cursor.getInt(offset + 9));
        entity.setWx_openid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAli_openid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies SQLite's row id into the entity, so an entity inserted with a null id afterwards
        // carries its key and can be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because UserBean has setters, so greenDAO may write the new key and loaded values
        // into existing entity objects.
        return true;
    }
    
}
