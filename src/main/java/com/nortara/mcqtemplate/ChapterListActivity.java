/*
 * Reads every chapter index row in id order, shows each row's name column as one list line, and
 * starts MCQActivity when a line is tapped. The tapped row's id is passed as decimal text under
 * TAG_CHAPTER_TABLE_ID. The helper and cursor opened in onCreate stay open while the screen exists
 * and are closed in onDestroy.
 */
package com.nortara.mcqtemplate;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the chapters of chap_index; a tap starts a test round of that chapter.
 */
public class ChapterListActivity extends ActionBarActivity {

    /**
     * Extra key read by the question screen; its value is the chapter row id as text, for example
     * "2".
     */
    public final static String TAG_CHAPTER_TABLE_ID = "tag_chapter_table_id";
    private DBHelper db;
    private Cursor chapters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        db = new DBHelper(getApplicationContext());
        // A null selection returns every chapter row, and ordering by KEY_INDEX_ID keeps the list
        // in id order. The cursor stays open because the adapter reads rows from it while the list
        // is shown.
        chapters = db.getWritableDatabase().query(DBHelper.TABLE_NAME_INDEX, DBHelper.ALL_KEYS_INDEX, null, null, null, null, DBHelper.KEY_INDEX_ID);
        ListView chapterList = (ListView) findViewById(R.id.chapter_list);
        chapterList.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, chapters,
                new String[]{DBHelper.KEY_INDEX_NAME}, new int[]{android.R.id.text1}, 0));
        // The adapter hands each row's _id on as the item id.
        chapterList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChapterListActivity.this, MCQActivity.class);
                intent.putExtra(TAG_CHAPTER_TABLE_ID, String.valueOf(id));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each visit to the list opens its own cursor and database.
        chapters.close();
        db.close();
        super.onDestroy();
    }
}
