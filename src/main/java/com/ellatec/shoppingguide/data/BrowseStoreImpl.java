/*
 * Stores footprint records in SQLite through a private SQLiteOpenHelper, one row per goods id.
 * Each method gets the database from the helper, runs one statement and closes the helper in
 * finally, so no connection stays open between calls. Instances are cheap to make, since the
 * constructor only builds the helper from the application context. The column order in getAll must
 * match the order of the Foot_Goods_Local constructor's parameters.
 */
package com.ellatec.shoppingguide.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellatec.shoppingguide.ShoppingGuideApplication;
import com.ellatec.shoppingguide.data.browse.BrowseStore;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * BrowseStore kept in the SQLite database "browse.db", table foot_goods (id is the key). The
 * database is closed after each call.
 */
public class BrowseStoreImpl implements BrowseStore {

    private static final String TABLE = "foot_goods";

    private final DbHelper helper;

    public BrowseStoreImpl() {
        // Uses the context kept by ShoppingGuideApplication, so adapters can create the store
        // without passing one.
        helper = new DbHelper(ShoppingGuideApplication.getContext());
    }

    @Override
    public void add(Foot_Goods_Local goods) {
        ContentValues values = new ContentValues();
        values.put("id", goods.getId());
        values.put("pic", goods.getPic());
        values.put("title", goods.getTitle());
        values.put("coupon_value", goods.getCoupon_value());
        values.put("price", goods.getPrice());
        values.put("sell_num", goods.getSell_num());
        values.put("browsing_time", goods.getBrowsing_time());
        values.put("overdue", goods.getOverdue());
        values.put("is_video", goods.getIs_video());
        values.put("url", goods.getUrl());
        try {
            // replace is SQLite's INSERT OR REPLACE: as id is the primary key, an existing row
            // with the same id gives way to the new one.
            helper.getWritableDatabase().replace(TABLE, null, values);
        } finally {
            helper.close();
        }
    }

    @Override
    public List<Foot_Goods_Local> getAll() {
        List<Foot_Goods_Local> list = new ArrayList<>();
        // The columns are listed explicitly so the indexes 0-9 read below are fixed; sorting on
        // browsing_time gives newest first.
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"id", "pic", "title", "coupon_value", "price", "sell_num", "browsing_time", "overdue", "is_video", "url"},
                null, null, null, null, "browsing_time DESC");
        try {
            while (cursor.moveToNext()) {
                // Index order matches the constructor's parameter order: id, pic, title,
                // coupon_value, price, sell_num, browsing_time, overdue, is_video, url.
                list.add(new Foot_Goods_Local(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getDouble(3), cursor.getDouble(4), cursor.getString(5), cursor.getLong(6),
                        cursor.getInt(7), cursor.getInt(8), cursor.getString(9)));
            }
        } finally {
            // The cursor is closed before the helper that owns its database.
            cursor.close();
            helper.close();
        }
        return list;
    }

    @Override
    public void setOverdue(String id, int overdue) {
        ContentValues values = new ContentValues();
        values.put("overdue", overdue);
        try {
            // An id that is not stored updates no rows.
            helper.getWritableDatabase().update(TABLE, values, "id = ?", new String[]{id});
        } finally {
            helper.close();
        }
    }

    @Override
    public void delete(String id) {
        try {
            helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
        } finally {
            helper.close();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // Schema version 1. onUpgrade is empty, so raising the version keeps the existing
            // table unchanged.
            super(context, "browse.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The column names here must match the keys written in add and read in getAll.
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, pic TEXT, title TEXT, coupon_value REAL,"
                    + " price REAL, sell_num TEXT, browsing_time INTEGER, overdue INTEGER, is_video INTEGER, url TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
