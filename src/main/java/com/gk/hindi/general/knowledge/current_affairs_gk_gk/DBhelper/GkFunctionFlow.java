/*
 * Keeps favourite questions with their answers in one local SQLite table. addDetail writes a row
 * and closes its connection. getAllDetails leaves the readable database open for the cursor that
 * the caller holds.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk.DBhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite questions, each with its right answer, kept on the device.
 */
public class GkFunctionFlow extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "gk_favorite.db";
    /**
     * Raising this makes onUpgrade drop the table, so every saved favourite is lost.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_FAVORITE = "favorite";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANSWER = "answer";

    public GkFunctionFlow(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the column name that cursor adapters need. AUTOINCREMENT makes it grow with each
        // insert, and getAllDetails sorts on it.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUESTION + " TEXT, " + KEY_ANSWER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
        onCreate(db);
    }

    public void addDetail(String question, String answer) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUESTION, question);
        values.put(KEY_ANSWER, answer);
        SQLiteDatabase db = getWritableDatabase();
        // Duplicate pairs are not checked, so saving the same question twice adds a second row.
        db.insert(TABLE_FAVORITE, null, values);
        db.close();
    }

    /** Every favourite, oldest first, with the columns _id, question and answer. */
    public Cursor getAllDetails() {
        return getReadableDatabase().query(TABLE_FAVORITE, null, null, null, null, null, "_id");
    }
}
