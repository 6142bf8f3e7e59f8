/*
 * Checks that the package's launch intent resolves to MenuActivity and that clicking the menu's
 * start button starts ChapterListActivity.
 */
package com.nortara.mcqtemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherOpensMenuWhoseButtonLeadsToChapterList() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so this fails if the launcher intent filter is placed on
        // another activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        // Building with the launch intent starts the menu the way the launcher would.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        menu.findViewById(R.id.menu_start_test).performClick();
        assertEquals(ChapterListActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
