/*
 * Persists FocusInfo objects as two-column rows keyed by a text chatLinkId, using greenDAO's
 * AbstractDao. Binding writes chatLinkId at index 1 and code at index 2, and both readEntity
 * methods read them back from offset and offset + 1. Column order, Property ordinals, bind indexes
 * and cursor offsets therefore have to change together. Because the key is text, the SQLite row id
 * plays no part in identifying rows.
 */
package com.nortanex.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;
import app.net.FocusInfo;

public class FocusTableDao extends AbstractDao<FocusInfo, String> {

    public static final String TABLENAME = "FOCUS_TABLE";

    public FocusTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHAT_LINK_ID is declared TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose
        // chatLinkId is null, and two rows with the same chatLinkId cannot both be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"FOCUS_TABLE\" (" +
                "\"CHAT_LINK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: chatLinkId
                "\"CODE\" TEXT);"); // 1: code
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOCUS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FocusInfo entity) {
        // Clearing first makes a null field go in as SQL NULL instead of the value bound for an
        // earlier entity.
        stmt.clearBindings();

        String chatLinkId = entity.getChatLinkId();
        if (chatLinkId != null) {
            stmt.bindString(1, chatLinkId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FocusInfo entity) {
        stmt.clearBindings();

        String chatLinkId = entity.getChatLinkId();
        if (chatLinkId != null) {
            stmt.bindString(1, chatLinkId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FocusInfo readEntity(Cursor cursor, int offset) {
        FocusInfo entity = new FocusInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chatLinkId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // code
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FocusInfo entity, int offset) {
        entity.setChatLinkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The rowId that SQLite returns is ignored because it is not the key here. The entity's own
     * chatLinkId is returned unchanged, and nothing is written to the entity.
     */
    @Override
    public final String updateKeyAfterInsert(FocusInfo entity, long rowId) {
        return entity.getChatLinkId();
    }

    @Override
    public String getKey(FocusInfo entity) {
        if (entity != null) {
            return entity.getChatLinkId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity FocusInfo, for referencing column names.
     */
    public static class Properties {
        public final static Property ChatLinkId = new Property(0, String.class, "chatLinkId", true, "CHAT_LINK_ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
    }

}
