/*
 * Launcher screen whose only wired control, menu_start_test, opens ChapterListActivity. The menu
 * does not finish itself, so backing out of the chapter list returns here.
 */
package com.nortara.mcqtemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home menu, the launcher: leads to the chapter list.
 */
public class MenuActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.menu_start_test).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, ChapterListActivity.class));
            }
        });
    }
}
