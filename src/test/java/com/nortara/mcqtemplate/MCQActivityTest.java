/*
 * Drives MCQActivity rounds under Robolectric using the same intent the chapter list sends, then
 * advances the paused main looper so that timed and animated steps run. Scoring, round length,
 * saved history and navigation are checked through the activity's own fields. Option states are
 * checked through the drawable resource each button's background was made from.
 */
package com.nortara.mcqtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MCQActivityTest {
    /**
     * Option button ids in display order. Index n-1 holds option n, which matches the 1-based
     * currentRightOption.
     */
    private static final int[] OPTIONS = {R.id.opt_1, R.id.opt_2, R.id.opt_3, R.id.opt_4};

    /**
     * Starts a round as the chapter list does, and waits past the 200 ms start and the animations.
     */
    private MCQActivity start(String chapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCQActivity.class);
        if (chapter != null) {
            intent.putExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID, chapter);
        }
        MCQActivity activity = Robolectric.buildActivity(MCQActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task due within two seconds of fake time; the clock jumps and no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void next(MCQActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.nextButton.performClick();
            idle();
        }
    }

    private static int background(View view) {
        // Reads back the drawable resource the background was inflated from, for example
        // R.drawable.right_button.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void roundStartsWithChapterLabelCountQuestionAndOptions() {
        MCQActivity activity = start("2");
        assertEquals("પ્રકરણ: 2", activity.chapterView.getText().toString());
        // A round holds 25 questions when the chapter has at least that many rows; the
        // short-chapter test covers fewer.
        assertEquals("Q: 1/25", activity.questionCountView.getText().toString());
        assertTrue(activity.question.getText().toString().matches("Q\\. તત્વ .* નો પરમાણ્વીય ક્રમાંક કેટલો છે\\?"));
        assertTrue(activity.option4.getText().toString().startsWith("D. "));
    }

    @Test
    public void missingExtraOrChapterWithoutTableFallsBackToChapterOne() {
        for (String chapter : Arrays.asList(null, "9")) {
            MCQActivity activity = start(chapter);
            assertEquals("પ્રકરણ: 1", activity.chapterView.getText().toString());
            assertTrue(activity.question.getText().toString().contains("સંજ્ઞા"));
        }
    }

    @Test
    public void onlyTheFirstTapOnAQuestionScores() {
        MCQActivity activity = start("1");
        View right = activity.findViewById(OPTIONS[activity.currentRightOption - 1]);
        right.performClick();
        // Only the first tap on a question counts, so one right answer scores 10, not 20.
        right.performClick();
        assertEquals("Score: 10", activity.scoreView.getText().toString());
        assertEquals(R.drawable.right_button, background(right));

        next(activity, 1);
        View rightAfterWrong = activity.findViewById(OPTIONS[activity.currentRightOption - 1]);
        // currentRightOption % 4 is the index of the next option round the four, which is always a
        // wrong one. Right option 4 gives index 0, which is option 1. Right option 2 gives index
        // 2, which is option 3.
        View wrong = activity.findViewById(OPTIONS[activity.currentRightOption % 4]);
        assertEquals(R.drawable.default_button, background(rightAfterWrong));
        wrong.performClick();
        assertEquals(R.drawable.wrong_button, background(wrong));
        // A wrong tap also marks the right option with right_button. The later tap on the right
        // option is ignored, so the score stays 10.
        assertEquals(R.drawable.right_button, background(rightAfterWrong));
        rightAfterWrong.performClick();
        assertEquals("Score: 10", activity.scoreView.getText().toString());
    }

    @Test
    public void finishShowsResultAndAppendsEachRoundToTheHistory() {
        TinyDB history = new TinyDB(RuntimeEnvironment.getApplication());
        for (int round = 1; round <= 2; round++) {
            MCQActivity activity = start("2");
            // Only the first question is answered and the other 24 are skipped, so each round ends
            // with one right answer out of 25.
            activity.findViewById(OPTIONS[activity.currentRightOption - 1]).performClick();
            next(activity, 24);
            assertEquals("Q: 25/25", activity.questionCountView.getText().toString());
            // On the last question the next button shows the finish string; the press after that
            // ends the round.
            assertEquals(activity.getString(R.string.finish), activity.nextButton.getText().toString());
            assertEquals(View.GONE, activity.lvResultView.getVisibility());
            next(activity, 1);
            assertEquals(View.VISIBLE, activity.lvResultView.getVisibility());
            assertEquals("10", activity.tvResultScore.getText().toString());
            assertEquals("250", activity.tvResultScoreTotal.getText().toString());
            // Each finished round adds one entry to every history list, and the preferences keep
            // their values across both rounds in this test.
            assertEquals(round, history.getList(MCQActivity.PREF_HISTORY_TIME).size());
            assertEquals(round, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        assertEquals(Arrays.asList(2, 2), history.getListInt(MCQActivity.PREF_HISTORY_LESSION_NO));
        assertEquals(Arrays.asList(25, 25), history.getListInt(MCQActivity.PREF_HISTORY_TOTAL_QUE));
        assertEquals(Arrays.asList(1, 1), history.getListInt(MCQActivity.PREF_HISTORY_RIGHT_ANSWER));
    }

    @Test
    public void aChapterWithFewerRowsThanARoundGivesAShorterRound() {
        new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("chap2", "_id > ?", new String[]{"3"});
        MCQActivity activity = start("2");
        assertEquals("Q: 1/3", activity.questionCountView.getText().toString());
        next(activity, 2);
        assertEquals(activity.getString(R.string.finish), activity.nextButton.getText().toString());
        next(activity, 1);
        assertEquals(View.VISIBLE, activity.lvResultView.getVisibility());
        assertEquals("30", activity.tvResultScoreTotal.getText().toString());
    }

    @Test
    public void resultButtonsRestartGoHomeAndOpenNextChapter() {
        MCQActivity activity = start("2");
        // Twenty-four presses reach the last question, and the 25th press finishes the round and
        // shows the result buttons.
        next(activity, 25);
        activity.restartTest.performClick();
        // getNextStartedActivity takes the intent out of the queue, so each button's intent is
        // read in the order the buttons were clicked.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCQActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("2", restart.getStringExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID));
        activity.gotoHome.performClick();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.btnResultNextChapter.performClick();
        Intent nextChapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCQActivity.class.getName(), nextChapter.getComponent().getClassName());
        // The next chapter is the current id plus one, sent as text: "2" gives "3".
        assertEquals("3", nextChapter.getStringExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAtOnceOnFirstAndLastQuestionAndAsksBetween() {
        MCQActivity first = start("1");
        first.onBackPressed();
        assertTrue(first.isFinishing());

        MCQActivity last = start("1");
        next(last, 24);
        last.onBackPressed();
        assertTrue(last.isFinishing());

        MCQActivity third = start("1");
        next(third, 2);
        third.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(third.getString(R.string.mcq_activity_leave_alert), shadowOf(dialog).getMessage().toString());
        // The negative button keeps the round going; idle lets the dialog close before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(third.isFinishing());
        third.onBackPressed();
        // A second back press raises a fresh dialog, and its positive button confirms leaving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(third.isFinishing());
    }
}
