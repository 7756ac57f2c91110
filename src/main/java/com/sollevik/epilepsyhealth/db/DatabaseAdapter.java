/*
 * Stores search keywords with their pinyin in one SQLite table and answers prefix lookups on that
 * pinyin. inserInfo only appends and never checks for duplicates, so replacing the list needs
 * deleteAll first. queryInfo returns matches in insertion order.
 */
package com.sollevik.epilepsyhealth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollevik.epilepsyhealth.ui.widget.pinyin.PinYin;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索关键字表: 关键字和它的拼音, 用于输入拼音时的提示
 */
public class DatabaseAdapter {
    private static final String DB_NAME = "keyword.db";
    private static final String TABLE = "keyword";
    private static DatabaseAdapter instance;
    private final SQLiteOpenHelper helper;

    private DatabaseAdapter(Context context) {
        // Keeps the application context, because the singleton outlives any activity passed to
        // getIntance.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created. The version stays at 1 and
                // onUpgrade is empty, so a schema change needs both a version bump and upgrade
                // code.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, pinyin TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * synchronized so concurrent first calls build a single helper. Only the first context is
     * used; later ones are ignored.
     */
    public static synchronized DatabaseAdapter getIntance(Context context) {
        if (instance == null) {
            instance = new DatabaseAdapter(context);
        }
        return instance;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * 保存关键字及其拼音
     */
    public void inserInfo(List<String> keywords) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows go in one transaction. If an insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back every row. An empty list commits nothing.
        db.beginTransaction();
        try {
            for (String keyword : keywords) {
                ContentValues values = new ContentValues();
                values.put("name", keyword);
                values.put("pinyin", PinYin.getPinYin(keyword));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询拼音以pinyin开头的关键字
     */
    public List<String> queryInfo(String pinyin) {
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"},
                "pinyin LIKE ?", new String[]{pinyin + "%"}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed in finally even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
