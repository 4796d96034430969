/*
 * Persists SelfUserInfo objects in one SQLite table through greenDAO's AbstractDao, keyed by the
 * nullable Long id column. createTable and dropTable build the schema statements. bindValues
 * copies an entity's 34 values into a prepared statement, and the two readEntity methods copy a
 * cursor row back, either into a new object or over an existing one. Strings and boxed Longs are
 * written only when non-null, primitives are written every time, booleans go in as 1 or 0, and the
 * roles list is stored as one TEXT value produced by this DAO's ListConverter. After an insert the
 * SQLite row id becomes the entity id, and each attached entity receives the session given to the
 * constructor.
 */
package com.nortanex.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import app.net.DaoSession;
import app.net.ListConverter;
import app.net.SelfUserInfo;

/**
 * 登录用户表 DAO .
 */

public class CurrUserTableDao extends AbstractDao<SelfUserInfo, Long> {

    /**
     * Every mapping in this class depends on one column order: the position in createTable, the
     * Properties ordinal, the cursor offset in both readEntity methods, and the bind index,
     * which is the position plus one. Adding or moving a column means changing all four together.
     * Otherwise values land in the wrong fields without any error.
     */
    public static final String TABLENAME = "CURR_USER_TABLE";
    /**
     * One converter per DAO instance, used by both bindValues methods and both readEntity methods,
     * so the roles text that is written and the list that is read back go through the same
     * conversion pair.
     */
    public final ListConverter listConverter;
    /**
     * Holds the DaoSession passed to the constructor, not the DaoConfig parameter that shares its
     * name; attachEntity hands it to every entity it attaches.
     */
    public DaoSession config;

    /**
     * Both arguments go to AbstractDao first, so the base class is set up before the converter and
     * session fields are assigned.
     */
    public CurrUserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.listConverter = new ListConverter();
        this.config = daoSession;
    }

    /**
     * Static, so it can run before any DAO instance exists. With ifNotExists true the statement
     * begins CREATE TABLE IF NOT EXISTS and leaves an existing table untouched; with false it
     * fails if the table is already there. Primitive entity fields get NOT NULL columns, while the
     * Strings, the Long id and imNo, and the roles text may hold NULL. Because _id is declared
     * INTEGER PRIMARY KEY, it is the SQLite row id, so an insert with a NULL id gets a fresh id.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURR_USER_TABLE\" (" +
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"AVATARBIG\" TEXT," + // 1: avatarbig
                "\"CREATETIME\" TEXT," + // 2: createtime
                "\"DOMAIN\" TEXT," + // 3: domain
                "\"FDVALIDTYPE\" INTEGER NOT NULL ," + // 4: fdvalidtype
                "\"_id\" INTEGER PRIMARY KEY ," + // 5: id
                "\"IM_NO\" INTEGER," + // 6: imNo
                "\"APPLY_LOCKS\" INTEGER NOT NULL ," + // 7: applyLocks
                "\"CACHE_LOCKS\" INTEGER NOT NULL ," + // 8: cacheLocks
                "\"REALNAMEFLAG\" INTEGER NOT NULL ," + // 9: realnameflag
                "\"TOUCH_ID\" INTEGER NOT NULL ," + // 10: touchId
                "\"ISUNION\" INTEGER NOT NULL ," + // 11: isunion
                "\"INV_FLAG\" INTEGER NOT NULL ," + // 12: invFlag
                "\"INVITECODE\" TEXT," + // 13: invitecode
                "\"IPID\" INTEGER NOT NULL ," + // 14: ipid
                "\"LEVEL\" INTEGER NOT NULL ," + // 15: level
                "\"LOGINNAME\" TEXT," + // 16: loginname
                "\"MG\" INTEGER NOT NULL ," + // 17: mg
                "\"MSGREMINDFLAG\" INTEGER NOT NULL ," + // 18: msgremindflag
                "\"AUDIO_LOUDSPEAKERS\" INTEGER NOT NULL ," + // 19: audioLoudspeakers
                "\"NICK\" TEXT," + // 20: nick
                "\"PHONE\" TEXT," + // 21: phone
                "\"REGHREF\" TEXT," + // 22: reghref
                "\"REGISTERTYPE\" INTEGER NOT NULL ," + // 23: registertype
                "\"REMARK\" TEXT," + // 24: remark
                "\"SEARCHFLAG\" INTEGER NOT NULL ," + // 25: searchflag
                "\"VIP\" INTEGER NOT NULL ," + // 26: vip
                "\"SEX\" INTEGER NOT NULL ," + // 27: sex
                "\"SIGN\" TEXT," + // 28: sign
                "\"STATUS\" INTEGER NOT NULL ," + // 29: status
                "\"THIRDSTATUS\" INTEGER NOT NULL ," + // 30: thirdstatus
                "\"UPDATETIME\" TEXT," + // 31: updatetime
                "\"XX\" INTEGER NOT NULL ," + // 32: xx
                "\"ROLES\" TEXT);"); // 33: roles
    }

    /**
     * With ifExists false, dropping an absent table raises an SQL error; with true it does
     * nothing. A drop removes every stored row along with the schema.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURR_USER_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a native Android SQLiteStatement. The DatabaseStatement overload below binds the same
     * values in the same order, so a column change has to be made in both. Bind indexes start at
     * 1, so the value at column position p goes to index p + 1; for example, touchId at position
     * 10 is bound at 11.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SelfUserInfo entity) {
        // A prepared statement can be reused for many entities, so old bindings are cleared first.
        // A field skipped because it is null then goes in as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }

        String avatarbig = entity.getAvatarbig();
        if (avatarbig != null) {
            stmt.bindString(2, avatarbig);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(3, createtime);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(4, domain);
        }
        // Primitive int fields are bound every time, which matches their NOT NULL columns; the int
        // widens to long with no loss.
        stmt.bindLong(5, entity.getFdvalidtype());

        // A null id leaves index 6 unbound, so the INTEGER PRIMARY KEY column gets NULL and SQLite
        // assigns a new row id. A non-null id targets that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }

        Long imNo = entity.getImNo();
        if (imNo != null) {
            stmt.bindLong(7, imNo);
        }
        stmt.bindLong(8, entity.getApplyLocks());
        stmt.bindLong(9, entity.getCacheLocks());
        stmt.bindLong(10, entity.getRealnameflag());
        stmt.bindLong(11, entity.getTouchId());
        stmt.bindLong(12, entity.getIsunion());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(13, entity.isInvFlag() ? 1L : 0L);

        String invitecode = entity.getInvitecode();
        if (invitecode != null) {
            stmt.bindString(14, invitecode);
        }
        // ipid is a long and is bound at full width, and readEntity reads it back with getLong.
        // Reading it with getInt would cut off values outside the int range.
        stmt.bindLong(15, entity.getIpid());
        stmt.bindLong(16, entity.getLevel());

        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(17, loginname);
        }
        stmt.bindLong(18, entity.isMg() ? 1L : 0L);
        stmt.bindLong(19, entity.getMsgremindflag());
        stmt.bindLong(20, entity.isAudioLoudspeakers() ? 1L : 0L);

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(21, nick);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }

        String reghref = entity.getReghref();
        if (reghref != null) {
            stmt.bindString(23, reghref);
        }
        stmt.bindLong(24, entity.getRegistertype());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
        stmt.bindLong(26, entity.getSearchflag());
        stmt.bindLong(27, entity.getVip());
        stmt.bindLong(28, entity.getSex());

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(29, sign);
        }
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getThirdstatus());

        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(32, updatetime);
        }
        stmt.bindLong(33, entity.getXx());

        // listConverter serialises the whole list to a single string. A null list stores NULL and
        // reads back as a null list, while an empty list passes through the converter like any
        // other list.
        List<String> roles = entity.getRoles();
        if (roles != null) {
            stmt.bindString(34, listConverter.convertToDatabaseValue(roles));
        }
    }

    /**
     * Performs the same binding as the SQLiteStatement overload, but through greenDAO's Database
     * wrapper. The two must match index by index, or rows written by one path would read back
     * differently from rows written by the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SelfUserInfo entity) {
        stmt.clearBindings();

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }

        String avatarbig = entity.getAvatarbig();
        if (avatarbig != null) {
            stmt.bindString(2, avatarbig);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(3, createtime);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(4, domain);
        }
        stmt.bindLong(5, entity.getFdvalidtype());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }

        Long imNo = entity.getImNo();
        if (imNo != null) {
            stmt.bindLong(7, imNo);
        }
        stmt.bindLong(8, entity.getApplyLocks());
        stmt.bindLong(9, entity.getCacheLocks());
        stmt.bindLong(10, entity.getRealnameflag());
        stmt.bindLong(11, entity.getTouchId());
        stmt.bindLong(12, entity.getIsunion());
        stmt.bindLong(13, entity.isInvFlag() ? 1L : 0L);

        String invitecode = entity.getInvitecode();
        if (invitecode != null) {
            stmt.bindString(14, invitecode);
        }
        stmt.bindLong(15, entity.getIpid());
        stmt.bindLong(16, entity.getLevel());

        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(17, loginname);
        }
        stmt.bindLong(18, entity.isMg() ? 1L : 0L);
        stmt.bindLong(19, entity.getMsgremindflag());
        stmt.bindLong(20, entity.isAudioLoudspeakers() ? 1L : 0L);

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(21, nick);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }

        String reghref = entity.getReghref();
        if (reghref != null) {
            stmt.bindString(23, reghref);
        }
        stmt.bindLong(24, entity.getRegistertype());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
        stmt.bindLong(26, entity.getSearchflag());
        stmt.bindLong(27, entity.getVip());
        stmt.bindLong(28, entity.getSex());

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(29, sign);
        }
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getThirdstatus());

        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(32, updatetime);
        }
        stmt.bindLong(33, entity.getXx());

        List<String> roles = entity.getRoles();
        if (roles != null) {
            stmt.bindString(34, listConverter.convertToDatabaseValue(roles));
        }
    }

    /**
     * Returns null for a null entity and also for an entity whose id is still null, which is the
     * case until an insert assigns one.
     */
    @Override
    public Long getKey(SelfUserInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Builds a new SelfUserInfo from the row starting at column offset. With offset 0 the id comes
     * from column 5; with offset 10 it comes from column 15. Nullable columns are checked with
     * isNull first so that SQL NULL becomes a Java null, while NOT NULL columns are read directly.
     * The arguments follow the constructor's parameter order, which must match the column order.
     */
    @Override
    public SelfUserInfo readEntity(Cursor cursor, int offset) {
        SelfUserInfo entity = new SelfUserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatarbig
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createtime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // domain
                cursor.getInt(offset + 4), // fdvalidtype
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // imNo
                cursor.getInt(offset + 7), // applyLocks
                cursor.getInt(offset + 8), // cacheLocks
                cursor.getInt(offset + 9), // realnameflag
                cursor.getInt(offset + 10), // touchId
                cursor.getInt(offset + 11), // isunion
                cursor.getShort(offset + 12) != 0, // invFlag
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // invitecode
                cursor.getLong(offset + 14), // ipid
                cursor.getInt(offset + 15), // level
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // loginname
                cursor.getShort(offset + 17) != 0, // mg
                cursor.getInt(offset + 18), // msgremindflag
                cursor.getShort(offset + 19) != 0, // audioLoudspeakers
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // nick
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // phone
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // reghref
                cursor.getInt(offset + 23), // registertype
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // remark
                cursor.getInt(offset + 25), // searchflag
                cursor.getInt(offset + 26), // vip
                cursor.getInt(offset + 27), // sex
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sign
                cursor.getInt(offset + 29), // status
                cursor.getInt(offset + 30), // thirdstatus
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // updatetime
                cursor.getInt(offset + 32), // xx
                cursor.isNull(offset + 33) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 33)) // roles
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place instead of creating a new object. A
     * NULL column sets the field to null, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, SelfUserInfo entity, int offset) {
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatarbig(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatetime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDomain(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFdvalidtype(cursor.getInt(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setImNo(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setApplyLocks(cursor.getInt(offset + 7));
        entity.setCacheLocks(cursor.getInt(offset + 8));
        entity.setRealnameflag(cursor.getInt(offset + 9));
        entity.setTouchId(cursor.getInt(offset + 10));
        entity.setIsunion(cursor.getInt(offset + 11));
        entity.setInvFlag(cursor.getShort(offset + 12) != 0);
        entity.setInvitecode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIpid(cursor.getLong(offset + 14));
        entity.setLevel(cursor.getInt(offset + 15));
        entity.setLoginname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMg(cursor.getShort(offset + 17) != 0);
        entity.setMsgremindflag(cursor.getInt(offset + 18));
        entity.setAudioLoudspeakers(cursor.getShort(offset + 19) != 0);
        entity.setNick(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReghref(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRegistertype(cursor.getInt(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSearchflag(cursor.getInt(offset + 25));
        entity.setVip(cursor.getInt(offset + 26));
        entity.setSex(cursor.getInt(offset + 27));
        entity.setSign(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.getInt(offset + 29));
        entity.setThirdstatus(cursor.getInt(offset + 30));
        entity.setUpdatetime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setXx(cursor.getInt(offset + 32));
        // A NULL roles column sets the list to null rather than keeping the old list. Any other
        // value is parsed back into a list by the same converter used when binding.
        entity.setRoles(cursor.isNull(offset + 33) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 33)));
    }

    /**
     * Receives the SQLite row id after an insert. Because _id is the row id alias, that value is
     * the primary key, so it is stored in the entity and returned as the key. For example, an
     * insert with a null id into an empty table typically yields rowId 1, and getId then returns
     * 1.
     */
    @Override
    public final Long updateKeyAfterInsert(SelfUserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads only the key, at position 5 past offset, so it must change together with the Id
     * property's ordinal.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }

    /**
     * Returning true tells greenDAO that existing entities can be refreshed through the in-place
     * readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Calls the base class first so its bookkeeping runs, then gives the entity the session held
     * in config.
     */
    @Override
    public final void attachEntity(SelfUserInfo entity) {
        super.attachEntity(entity);
        entity.setDaoSession(config);
    }

    /**
     * Properties of entity SelfUserInfo, for referencing column names.
     */
    public static class Properties {

        /**
         * Each ordinal is a column position in createTable and a cursor offset in readEntity, and
         * equals the bind index minus one. The last argument is the SQL column name used in
         * generated queries.
         */
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property Avatarbig = new Property(1, String.class, "avatarbig", false, "AVATARBIG");
        public final static Property Createtime = new Property(2, String.class, "createtime", false, "CREATETIME");
        public final static Property Domain = new Property(3, String.class, "domain", false, "DOMAIN");
        public final static Property Fdvalidtype = new Property(4, int.class, "fdvalidtype", false, "FDVALIDTYPE");
        /**
         * This is the only property flagged as primary key. Its column name _id differs in form
         * from the other upper-case names, so queries should refer to this constant rather than
         * spell out the name.
         */
        public final static Property Id = new Property(5, Long.class, "id", true, "_id");
        public final static Property ImNo = new Property(6, Long.class, "imNo", false, "IM_NO");
        public final static Property ApplyLocks = new Property(7, int.class, "applyLocks", false, "APPLY_LOCKS");
        public final static Property CacheLocks = new Property(8, int.class, "cacheLocks", false, "CACHE_LOCKS");
        public final static Property Realnameflag = new Property(9, int.class, "realnameflag", false, "REALNAMEFLAG");
        public final static Property TouchId = new Property(10, int.class, "touchId", false, "TOUCH_ID");
        public final static Property Isunion = new Property(11, int.class, "isunion", false, "ISUNION");
        /**
         * Declared boolean.class even though the column is INTEGER, which matches the 1/0 encoding
         * used in bindValues.
         */
        public final static Property InvFlag = new Property(12, boolean.class, "invFlag", false, "INV_FLAG");
        public final static Property Invitecode = new Property(13, String.class, "invitecode", false, "INVITECODE");
        public final static Property Ipid = new Property(14, long.class, "ipid", false, "IPID");
        public final static Property Level = new Property(15, int.class, "level", false, "LEVEL");
        public final static Property Loginname = new Property(16, String.class, "loginname", false, "LOGINNAME");
        public final static Property Mg = new Property(17, boolean.class, "mg", false, "MG");
        public final static Property Msgremindflag = new Property(18, int.class, "msgremindflag", false, "MSGREMINDFLAG");
        public final static Property AudioLoudspeakers = new Property(19, boolean.class, "audioLoudspeakers", false, "AUDIO_LOUDSPEAKERS");
        public final static Property Nick = new Property(20, String.class, "nick", false, "NICK");
        public final static Property Phone = new Property(21, String.class, "phone", false, "PHONE");
        public final static Property Reghref = new Property(22, String.class, "reghref", false, "REGHREF");
        public final static Property Registertype = new Property(23, int.class, "registertype", false, "REGISTERTYPE");
        public final static Property Remark = new Property(24, String.class, "remark", false, "REMARK");
        public final static Property Searchflag = new Property(25, int.class, "searchflag", false, "SEARCHFLAG");
        public final static Property Vip = new Property(26, int.class, "vip", false, "VIP");
        public final static Property Sex = new Property(27, int.class, "sex", false, "SEX");
        public final static Property Sign = new Property(28, String.class, "sign", false, "SIGN");
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        public final static Property Thirdstatus = new Property(30, int.class, "thirdstatus", false, "THIRDSTATUS");
        public final static Property Updatetime = new Property(31, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Xx = new Property(32, int.class, "xx", false, "XX");
        /**
         * Declared String.class, the type of the stored column text, while the entity holds a List
         * of strings converted by listConverter.
         */
        public final static Property Roles = new Property(33, String.class, "roles", false, "ROLES");
    }

}
