/*
 * Supplies the quiz database to the rest of the app. The SQLite file named below is shipped in the
 * app's assets and opened through SQLiteAssetHelper. The constants give the column names that the
 * chapter tables and the index table use, so callers can build queries and projections without
 * spelling out literal names.
 */
package com.nortara.mcqtemplate;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "db.sqlite";
    /**
     * Raising this number makes the forced upgrade in the constructor replace the installed copy
     * with the asset file.
     */
    private static final int DATABASE_VERSION = 13;
    // Table name & Varios key values
    public static final String TABLE_NAME_INDEX = "chap_index";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_OPT_1 = "opt_1", KEY_OPT_2 = "opt_2", KEY_OPT_3 = "opt_3", KEY_OPT_4 = "opt_4";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_ID = "_id";// KEY_ID to name ID Primary key.
    public static final String KEY_INDEX_NAME = "name";
    public static final String KEY_INDEX_TABLE_NAME = "table_name";
    /**
     * Has the same value as KEY_ID, so chapter tables and the index table share the primary key
     * column name.
     */
    public static final String KEY_INDEX_ID = "_id";
    /**
     * Lists the columns of a chapter question table in query order, with KEY_ANSWER holding the
     * right option as 1 to 4.
     */
    public static final String[] ALL_KEYS = new String[]{KEY_ID, KEY_QUESTION, KEY_OPT_1, KEY_OPT_2, KEY_OPT_3, KEY_OPT_4, KEY_ANSWER};
    public static final String[] ALL_KEYS_INDEX = new String[]{KEY_INDEX_ID, KEY_INDEX_NAME, KEY_INDEX_TABLE_NAME};


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade();//database is replaced from assets on version upgrade
    }
}
