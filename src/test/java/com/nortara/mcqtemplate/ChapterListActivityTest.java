/*
 * Robolectric test of the chapter list against the bundled database. It checks the two chapter
 * names in order, then checks that tapping the second line starts MCQActivity with that row's id
 * as the text extra "2".
 */
package com.nortara.mcqtemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {

    @Test
    public void showsBundledChaptersAndStartsRoundOfTappedOne() {
        ChapterListActivity activity = Robolectric.buildActivity(ChapterListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.chapter_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("તત્વોની સંજ્ઞા", ((TextView) adapter.getView(0, null, list)).getText().toString());
        assertEquals("પરમાણ્વીય ક્રમાંક", ((TextView) adapter.getView(1, null, list)).getText().toString());
        // The adapter's item id is passed as a real tap would pass it, so the extra carries the
        // database _id, not the position 1.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCQActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID));
    }
}
