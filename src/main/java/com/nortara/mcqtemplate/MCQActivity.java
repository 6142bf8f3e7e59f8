/*
 * Runs one round of multiple-choice questions for a single chapter. onCreate resolves the chapter
 * table from the launch intent and opens the asset database. It draws a random set of row ids and
 * keeps a cursor over those rows that the rest of the class reads from. A delayed first call to
 * changeQuestion shows row one, and each press of next moves the cursor and calls changeQuestion
 * again, while option taps score against currentRightOption. When questionCount reaches
 * noOfQuestions, the next button ends the round: it appends the result to four parallel TinyDB
 * history lists, shows the result panel and loads an interstitial ad.
 */
package com.nortara.mcqtemplate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/**
 * The fields below hold one round's state, which onCreate, the click listeners and changeQuestion
 * share. Restart and next chapter start a fresh instance to reset it.
 */
public class MCQActivity extends ActionBarActivity {

    public final static String PREF_HISTORY_TIME = "pref_history_time";
    public final static String PREF_HISTORY_LESSION_NO = "pref_history_lesson_no";
    public final static String PREF_HISTORY_TOTAL_QUE = "pref_history_total_que";
    public final static String PREF_HISTORY_RIGHT_ANSWER = "pref_history_right_answer";
    public static final String CHAPTER_VIEW_PREFIX = "પ્રકરણ: ";
    /**
     * Each right answer adds this many points, so 18 right out of 25 displays as 180 out of 250.
     */
    static final int SCORE_MULTIPLIER = 10;
    static final String PREFIX_SCORE = "Score: ";
    static final String PREFIX_QUE = "Q: ";
    /**
     * noOfQuestions is overwritten from resources in onCreate, and lowered to the chapter's row
     * count when that is smaller; 25 only holds before that.
     */
    int currentRightOption = 0, noOfQuestions = 25;
    /**
     * Set by the first option tap on a question and cleared by changeQuestion, so each question
     * can add to rightCount at most once.
     */
    boolean isOneOptionAlreadySelected = false;
    /**
     * Cursor over the chosen question rows. The next button and changeQuestion read its current
     * row, and onDestroy closes it.
     */
    Cursor c;
    DBHelper db;
    int rightCount = 0;
    /**
     * Number of the question on screen. It stays 0 until the delayed first changeQuestion call
     * runs, then counts from 1 up to noOfQuestions.
     */
    int questionCount = 0;
    /**
     * Activity UI components
     */
    Button nextButton;
    GujaratiButton option1, option2, option3, option4, restartTest, gotoHome, btnResultGoHome, btnResultNextChapter;
    GujaratiFontBold question, questionCountView, scoreView, chapterView;
    LinearLayout lvResultView;
    TextView tvResultGreetings, tvResultScore, tvResultScoreTotal, tvScoreUpAnim;
    /**
     * Plays at most three streams at once on the music stream. The ids of the loaded sounds go
     * into rightSound and wrongSound.
     */
    SoundPool sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    int rightSound, wrongSound;
    private InterstitialAd interstitial;
    //==Tracker var==//
    Tracker tracker;
    /**
     * Handles the leave dialog from onBackPressed. Both buttons log which choice was made with the
     * current question number, and only the positive button closes the activity.
     */
    final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //=============================================================================  Tracker: event Yes //=============================================================================
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Decision")
                            .setLabel("Back")
                            .setAction("Yes")
                            .setValue(questionCount)
                            .build());
                    //=============================================================================  Tracker: event Yes //=============================================================================
                    finish();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    //=============================================================================  Tracker: event No //=============================================================================
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Decision")
                            .setLabel("Back")
                            .setAction("No")
                            .setValue(questionCount)
                            .build());
                    //=============================================================================  Tracker: event No //=============================================================================
                    break;
            }
        }
    };
    /**
     * onClick Listener : What to do when one option is selected
     */
    private OnClickListener oneOptionSelected = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i("MCQACTIVITY", "OnCLICK RUNNED");
            boolean isRightAnswerSelected = false;
            // Only the first tap on a question is scored. A later tap leaves isRightAnswerSelected
            // false and so goes through the wrong-answer branch below.
            if (isOneOptionAlreadySelected == false) {
                // Maps the tapped button to option 1 to 4 and compares it with the answer read
                // from the cursor in changeQuestion.
                switch (v.getId()) {
                    case R.id.opt_1: {
                        if (currentRightOption == 1) {
                            isRightAnswerSelected = true;
                            rightCount++;
                        }
                        break;
                    }
                    case R.id.opt_2: {
                        if (currentRightOption == 2) {
                            isRightAnswerSelected = true;
                            rightCount++;
                        }
                        break;
                    }
                    case R.id.opt_3: {
                        if (currentRightOption == 3) {
                            isRightAnswerSelected = true;
                            rightCount++;
                        }
                        break;
                    }
                    case R.id.opt_4: {
                        if (currentRightOption == 4) {
                            isRightAnswerSelected = true;
                            rightCount++;
                        }
                        break;
                    }
                }
                isOneOptionAlreadySelected = true;
            }
            // A right tap turns green with a pulse. Otherwise the tapped button shakes red and the
            // correct button, found through getOptionViewById, pulses green after a 500 ms delay.
            if (isRightAnswerSelected) {
                animateScoreUp();
                v.setBackgroundResource(R.drawable.right_button);
                YoYo.with(Techniques.Pulse).duration(400).playOn(v);
                sp.play(rightSound, 1, 1, 0, 0, 1);
            } else {
                v.setBackgroundResource(R.drawable.wrong_button);
                YoYo.with(Techniques.Shake).duration(500).playOn(v);
                getOptionViewById(currentRightOption).setBackgroundResource(R.drawable.right_button);
                YoYo.with(Techniques.Pulse).duration(400).delay(500).playOn(getOptionViewById(currentRightOption));
                sp.play(wrongSound, 1, 1, 0, 0, 1);
            }
            // Refreshes the score text on every tap, including taps that did not change
            // rightCount.
            updateScore();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq);
        //====================================FIND UI view by Id==============================================
        // Obtain the shared Tracker instance.
        MyApplication application = (MyApplication) getApplication();
        tracker = application.getTracker(MyApplication.TrackerName.APP_TRACKER);
        // Sets the per-round question limit from resources before any view or query uses it.
        noOfQuestions = getResources().getInteger(R.integer.max_question_per_round);
        lvResultView = (LinearLayout) findViewById(R.id.result_view);
        tvResultGreetings = (TextView) findViewById(R.id.score_greetings);
        tvResultScore = (TextView) findViewById(R.id.score_score);
        tvResultScoreTotal = (TextView) findViewById(R.id.score_total);
        btnResultGoHome = (GujaratiButton) findViewById(R.id.score_go_home);
        btnResultNextChapter = (GujaratiButton) findViewById(R.id.score_next_chapter);
        gotoHome = (GujaratiButton) findViewById(R.id.score_go_home);
        restartTest = (GujaratiButton) findViewById(R.id.score_restart_test);
        // SoundPool loads the sound files asynchronously. The returned ids are used later in
        // sp.play.
        rightSound = sp.load(this, R.raw.right, 1); // in 2nd param u have to pass your desire ringtone
        wrongSound = sp.load(this, R.raw.wrong, 1); // in 2nd param u have to pass your desire ringtone
        //====================================FIND UI view by Id End==============================================
        //====================================Open DB, and get CHAP no.==========================================
        db = new DBHelper(getApplicationContext());
        // One handle serves both the count query and the question query. onDestroy closes it
        // through db.
        SQLiteDatabase dbHandle = db.getWritableDatabase();
        Intent iGet = getIntent();
        String chapterID = iGet.getStringExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID);
        // A launch without the chapter extra falls back to chapter 1.
        if (chapterID == null)
            chapterID = "1";
        //=============================================================================  Tracker: Chapter Test Begin//=============================================================================
        tracker.send(new HitBuilders.EventBuilder().setCategory("Activity")
                .setLabel("MCQ")
                .setAction("open")
                .setValue(Integer.valueOf(chapterID))
                .build());
        //=============================================================================  Tracker: Chapter Test Begin//=============================================================================
        //===========================Open DB, and get CHAP no. END===============================================
        //=========================================Get no of queston in CHAP and CHOOSE questions Randomly==========================================
        Cursor mCount;
        //-----------------------giving default "1"------------------------------------------------
        try {
            // The chapter's table name is built as "chap" plus the id. If this query throws, for
            // example when no such table exists, the catch block resets the chapter to 1 and
            // queries chap1 again.
            mCount = dbHandle.rawQuery("SELECT count(*) FROM chap" + chapterID, null);
        } catch (Exception e) {
            e.printStackTrace();
            chapterID = "1";
            mCount = dbHandle.rawQuery("SELECT count(*) FROM chap" + chapterID, null);
        }
        //---------------------End : giving default "1"------------------------------------------------
        mCount.moveToFirst();
        // The count query returns one row with one column. That row count also caps how many
        // questions the round can have.
        int count = mCount.getInt(0);
        mCount.close();
        // Example: a limit of 25 and a chapter of 12 rows gives a round of 12 questions, and the
        // question counter and score total follow this value.
        noOfQuestions = Math.min(noOfQuestions, count);
        // Makes the ids 0 to count-1 and puts them in random order. Taking a prefix of that order
        // then chooses a random set of questions without repeats.
        int[] questionArray = shuffleArray(getIndexArray(count));
        // Keeps the first noOfQuestions shuffled indexes. With count 0 this array is empty and
        // generatePlaceholders cannot build a list.
        int[] reducedQuestionArray = Arrays.copyOfRange(questionArray, 0, noOfQuestions);
        String placeholders = generatePlaceholders(reducedQuestionArray);
        // The placeholders are 1-based _id values, so this draws from ids 1 to count and needs the
        // chapter's ids to run contiguously from 1. The IN clause chooses which rows come back,
        // not the order they come back in.
        String query = "SELECT * FROM chap" + chapterID + " WHERE _id IN (" + placeholders + ")";
        c = dbHandle.rawQuery(query, null);
        //=========================================Get no of queston in CHAP and CHOOSE questions Randomly==========================================
        question = (GujaratiFontBold) findViewById(R.id.question);
        option1 = (GujaratiButton) findViewById(R.id.opt_1);
        option2 = (GujaratiButton) findViewById(R.id.opt_2);
        option3 = (GujaratiButton) findViewById(R.id.opt_3);
        option4 = (GujaratiButton) findViewById(R.id.opt_4);
        nextButton = (Button) findViewById(R.id.next_button);
        tvScoreUpAnim = (TextView) findViewById(R.id.score_up_animation);
        questionCountView = (GujaratiFontBold) findViewById(R.id.question_count);
        scoreView = (GujaratiFontBold) findViewById(R.id.score);
        chapterView = (GujaratiFontBold) findViewById(R.id.chapter_no);
        chapterView.setText(CHAPTER_VIEW_PREFIX + chapterID);
        // Points the cursor at the first chosen row, which the delayed first changeQuestion call
        // displays.
        c.moveToFirst();
        // The parsed chapter number is written into the history list when the round ends.
        Integer finalChapterID = Integer.parseInt(chapterID);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // questionCount equals noOfQuestions only after the last question is shown, so
                // this press ends the round instead of advancing.
                if (questionCount == noOfQuestions) {
                    //=============================================================================  Tracker: score //=============================================================================
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Test")
                            .setLabel(PREFIX_SCORE + (rightCount * SCORE_MULTIPLIER + "/" + noOfQuestions * SCORE_MULTIPLIER))
                            .setAction("Complate")
                            .setValue(questionCount)
                            .build());
                    //=============================================================================  Tracker: score //=============================================================================
                    TinyDB td = new TinyDB(MCQActivity.this);
                    ArrayList<String> tmp_time;
                    ArrayList<Integer> tmp_chapter_no;
                    ArrayList<Integer> tmp_total_question;
                    ArrayList<Integer> tmp_right_answer;
                    // The four history lists are index-aligned, with entry i of each describing
                    // round i. Only the time list is checked for emptiness, and the three number
                    // lists are read from storage together with it.
                    if (td.getList(PREF_HISTORY_TIME).isEmpty()) {
                        tmp_time = new ArrayList<String>();
                        tmp_chapter_no = new ArrayList<Integer>();
                        tmp_total_question = new ArrayList<Integer>();
                        tmp_right_answer = new ArrayList<Integer>();
                    } else {
                        tmp_time = td.getList(PREF_HISTORY_TIME);
                        tmp_chapter_no = td.getListInt(PREF_HISTORY_LESSION_NO);
                        tmp_total_question = td.getListInt(PREF_HISTORY_TOTAL_QUE);
                        tmp_right_answer = td.getListInt(PREF_HISTORY_RIGHT_ANSWER);
                    }
                    // Stores the finish time as a formatted string, with a 12-hour clock, then the
                    // day, the abbreviated month name and the year.
                    tmp_time.add(new SimpleDateFormat("hh:mm a | dd MMM, yyyy").format(new Date()));
                    tmp_chapter_no.add(finalChapterID);
                    tmp_total_question.add(noOfQuestions);
                    tmp_right_answer.add(rightCount);
                    td.putList(PREF_HISTORY_TIME, tmp_time);
                    td.putListInt(PREF_HISTORY_LESSION_NO, tmp_chapter_no);
                    td.putListInt(PREF_HISTORY_TOTAL_QUE, tmp_total_question);
                    td.putListInt(PREF_HISTORY_RIGHT_ANSWER, tmp_right_answer);
                    // Shows the score and the maximum as points. Example: 7 right out of 10 shows
                    // 70 out of 100.
                    tvResultScoreTotal.setText("" + noOfQuestions * SCORE_MULTIPLIER);
                    tvResultScore.setText("" + rightCount * SCORE_MULTIPLIER);
                    lvResultView.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceInUp).duration(600).playOn(lvResultView);
                    //Display second pop up
                    interstitial = new InterstitialAd(MCQActivity.this);
                    interstitial.setAdUnitId(getString(R.string.adview_id_fullscreen_in_mcq));
                    AdRequest adRequestFull = new AdRequest.Builder().addTestDevice("3DA06DCEE71469A8680E72B692F6811B").build();
                    interstitial.loadAd(adRequestFull);
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            displayAdMobAd();
                        }

                    });
                } else {
                    // The cursor must advance before changeQuestion reads the answer and option
                    // columns from the new row.
                    c.moveToNext();
                    changeQuestion();
                }

            }
        });
        // btnResultGoHome and gotoHome are found by the same view id. The gotoHome listener set
        // further down replaces this empty one on that button.
        btnResultGoHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        option1.setOnClickListener(oneOptionSelected);
        option2.setOnClickListener(oneOptionSelected);
        option3.setOnClickListener(oneOptionSelected);
        option4.setOnClickListener(oneOptionSelected);
        // The first question is shown 200 ms after onCreate rather than at once. Until then
        // questionCount is 0.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                // Skipped when the activity, and with it the cursor, is destroyed within the 200 ms.
                if (!c.isClosed())
                    changeQuestion();
            }
        }, 200);
        // ==========For Next Chapter function Begin=================================
        final String finalChapterID1 = chapterID;
        // Starts the chapter after this one. It reuses this activity's intent with the chapter
        // extra raised by one.
        btnResultNextChapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("Button")
                        .setLabel("Next Chapter")
                        .setAction("click")
                        .setValue(Long.parseLong(finalChapterID1))
                        .build());
                // Reads the chapter from the intent extra as the activity was started, not from
                // chapterID after its fallback to 1.
                Intent intentNext = getIntent();
                String curChapter = intentNext.getStringExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID);
                int curChapterInt = Integer.valueOf(curChapter);
                // Example: an extra of "3" is replaced by "4" on the same intent, which is then
                // relaunched after finish.
                intentNext.putExtra(ChapterListActivity.TAG_CHAPTER_TABLE_ID, String.valueOf(curChapterInt + 1));
                finish();
                startActivity(intentNext);
            }
        });
        // ==========For Next Chapter Function End=================================
        // ==========For Go Home function Begin=================================
        gotoHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("Button")
                        .setLabel("Main Menu")
                        .setAction("click")
                        .setValue(Long.parseLong(finalChapterID1))
                        .build());
                // Closes this activity before opening the menu screen, so back from the menu does
                // not return to the finished round.
                finish();
                Intent intent = new Intent(MCQActivity.this, MenuActivity.class);
                startActivity(intent);
            }
        });
        // ==========For Go Home Function End=================================
        // ==========For Re-Test Chapters function Begin=================================
        restartTest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.send(new HitBuilders.EventBuilder().setCategory("Button")
                        .setLabel("Restart Test")
                        .setAction("click")
                        .setValue(Long.parseLong(finalChapterID1))
                        .build());
                // Relaunches the same intent with the same chapter. The new instance then draws a
                // fresh random set of questions and starts with zero counts.
                Intent intentRestart = getIntent();
                finish();
                startActivity(intentRestart);
            }
        });
        // ==========For Re-Test Chapters Function End=================================
        // Banner ad; the interstitial is loaded once the user presses next on the last question
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("3DA06DCEE71469A8680E72B692F6811B").build();
        adView.loadAd(adRequest);
    }

    /**
     * Runs from onAdLoaded. The isLoaded check guards the show call.
     */
    private void displayAdMobAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Closes the cursor before the helper that owns its database, then frees the loaded sounds.
     */
    @Override
    protected void onDestroy() {
        // Each round, restart and next chapter opens its own cursor, database and sounds.
        c.close();
        db.close();
        sp.release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Together with the call in onStart, this lets Google Analytics record how long the
        // activity was visible.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onBackPressed() {
        //=============================================================================  Tracker: event back //=============================================================================
        tracker.send(new HitBuilders.EventBuilder().setCategory("Button")
                .setLabel("Back")
                .setAction("click")
                .setValue(questionCount)
                .build());
        //=============================================================================  Tracker: event back //=============================================================================
        if (questionCount < 2 || questionCount >= noOfQuestions) {
            // The back key exits without asking before the second question and after the last one.
            // Example: with 25 questions it asks only on questions 2 to 24.
            super.onBackPressed();
        } else {
            // Mid-round exits go through dialogClickListener, which finishes the activity only
            // when the positive button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(MCQActivity.this);
            builder.setMessage(getResources().getString(R.string.mcq_activity_leave_alert)).setPositiveButton(getResources().getString(R.string.yes_string), dialogClickListener)
                    .setNegativeButton(getResources().getString(R.string.no_string), dialogClickListener).show();
        }
    }

    /**
     * ANIMATION FUNCTION: animate score increment when question is answered correctly
     */
    private void animateScoreUp() {
        tvScoreUpAnim.setVisibility(View.VISIBLE);
        // The set shares one interpolator, which is why the fade and the slide below use the same
        // decelerating timing.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator(1.0f));
        animationSet.setFillEnabled(true);
        //Fade Out
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(700);
        fadeOut.setFillAfter(false);
        animationSet.addAnimation(fadeOut);
        // Moves the score label 60 pixels up over 700 ms while it fades from opaque to clear.
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -60);
        ta.setDuration(700);
        ta.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Hides the label again once both animations end, so it stays invisible until the
                // next right answer.
                tvScoreUpAnim.setVisibility(View.GONE);
            }
        });
        animationSet.addAnimation(ta);
        tvScoreUpAnim.startAnimation(animationSet);
    }

    /**
     * Select the right element from Button Options
     */
    private GujaratiButton getOptionViewById(int id) {
        // Turns option number 1 to 4 into its button.
        switch (id) {
            case 1: {
                return option1;
            }
            case 2: {
                return option2;
            }
            case 3: {
                return option3;
            }
            case 4: {
                return option4;
            }
            // Any number outside 1 to 4 maps to option 1, so a bad answer value marks the first
            // button as correct.
            default:
                return option1;
        }
    }

    /**
     * Handles Changing of Questions in the Activity
     */
    private void changeQuestion() {
        // Called once per displayed question: first from the delayed runnable, then from each next
        // press that does not end the round.
        questionCount++;
        resetOptionBackground();
        // The answer column holds the right option as 1 to 4. oneOptionSelected and
        // getOptionViewById rely on that range.
        currentRightOption = c.getInt(c.getColumnIndex(DBHelper.KEY_ANSWER));
        animateOptionInOut();
        // Clears the selection lock so the first tap on the new question is scored.
        isOneOptionAlreadySelected = false;
        // When this is the last question, the next button is restyled as a finish button. The next
        // press then takes the end-of-round branch.
        if (questionCount == noOfQuestions) {
            changeNextToFinish();
        }
    }

    private void changeNextToFinish() {
        nextButton.setText(getString(R.string.finish));
        nextButton.setBackgroundResource(R.drawable.right_button_flat);
        YoYo.with(Techniques.Pulse).duration(400).playOn(nextButton);
    }

    private void updateScore() {
        // Example: rightCount 4 shows "Score: 40".
        scoreView.setText(PREFIX_SCORE + rightCount * SCORE_MULTIPLIER);
    }

    //ANIMATION STUFF
    private void animateOptionInOut() {
        // Both sets of animations start in the same call. The in-animations wait on delays chosen
        // to fall after the 200 ms out-animations.
        animateOptionOut();
        animateOptionIn();
    }

    //ANIMATION STUFF
    private void animateOptionIn() {
        int durationIn = 300;
        int durationOut = 200;
        // The first option starts after 150 ms and each following one 50 ms later, so the four
        // buttons flip in at 150, 200, 250 and 300 ms.
        int delay = 100;
        int delayAddition = 50;

        // Example: the third of 25 questions reads "Q: 3/25".
        questionCountView.setText(PREFIX_QUE + questionCount + "/" + noOfQuestions);
        // The new question text is set once the old one has slid out
        YoYo.with(Techniques.SlideOutRight).duration(durationOut).withListener(new AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // The cursor is closed when the activity is destroyed while the question slides out.
                if (c.isClosed())
                    return;
                String tmpQString = "Q. " + c.getString(c.getColumnIndex(DBHelper.KEY_QUESTION));

                question.setText(Html.fromHtml(tmpQString));
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        }).playOn(question);
        // Starts sliding the question back in once the 200 ms slide-out is done, the same moment
        // its new text is set in onAnimationEnd.
        YoYo.with(Techniques.SlideInLeft).duration(durationIn).delay(durationOut).playOn(question);
        //===================================================================================

        YoYo.with(Techniques.FlipInX).duration(durationIn).delay(delay += delayAddition).playOn(option1);
        YoYo.with(Techniques.FlipInX).duration(durationIn).delay(delay += delayAddition).playOn(option2);
        YoYo.with(Techniques.FlipInX).duration(durationIn).delay(delay += delayAddition).playOn(option3);
        YoYo.with(Techniques.FlipInX).duration(durationIn).delay(delay += delayAddition).playOn(option4);
        Log.d("MCQActivity", "Q id is: " + c.getString(c.getColumnIndex(DBHelper.KEY_ID)));
        // Each option gets a letter prefix, and the stored text is rendered as HTML below.
        String ans1 = "A. " + c.getString(c.getColumnIndex(DBHelper.KEY_OPT_1));
        String ans2 = "B. " + c.getString(c.getColumnIndex(DBHelper.KEY_OPT_2));
        String ans3 = "C. " + c.getString(c.getColumnIndex(DBHelper.KEY_OPT_3));
        String ans4 = "D. " + c.getString(c.getColumnIndex(DBHelper.KEY_OPT_4));
        Log.d("MCQAct_ANS_1: ", ans1);
        Log.d("MCQAct_ANS_2: ", ans2);
        Log.d("MCQAct_ANS_3: ", ans3);
        Log.d("MCQAct_ANS_4: ", ans4);
        // The option texts change right away, while the buttons are still flipping out, whereas
        // the question text waits for its slide-out to finish.
        option1.setText(Html.fromHtml(ans1));
        option2.setText(Html.fromHtml(ans2));
        option3.setText(Html.fromHtml(ans3));
        option4.setText(Html.fromHtml(ans4));

    }

    //ANIMATION STUFF
    private void animateOptionOut() {
        int durationOut = 200;
        // The same 200 ms slide-out is started again by animateOptionIn, and only that second one
        // has the listener that swaps the question text.
        YoYo.with(Techniques.SlideOutRight).duration(durationOut).playOn(question);
        YoYo.with(Techniques.FlipOutX).duration(durationOut).playOn(option1);
        YoYo.with(Techniques.FlipOutX).duration(durationOut).playOn(option2);
        YoYo.with(Techniques.FlipOutX).duration(durationOut).playOn(option3);
        YoYo.with(Techniques.FlipOutX).duration(durationOut).playOn(option4);
    }

    private void resetOptionBackground() {
        option1.setBackgroundResource(R.drawable.default_button);
        option2.setBackgroundResource(R.drawable.default_button);
        option3.setBackgroundResource(R.drawable.default_button);
        option4.setBackgroundResource(R.drawable.default_button);
    }

    /**
     * Turns 0-based indexes into a comma-separated list of 1-based ids. Example: [3, 0, 7] becomes
     * "4,1,8". An empty array makes the substring call throw.
     */
    private String generatePlaceholders(int[] questionArray) {
        String placeholders = "";
        for (int i : questionArray)
            placeholders += String.valueOf(i + 1) + ",";
        // Removes the comma left after the last id.
        placeholders = placeholders.substring(0, placeholders.length() - 1);
        return placeholders;
    }

    /**
     * Shuffles in place by swapping each position, from last to first, with a random position at
     * or below it (Fisher–Yates). The returned array is the same array that was passed in.
     */
    public int[] shuffleArray(int[] array) { //shuffling the questions
        Random rnd = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            // The random index ranges from 0 to i inclusive, so an element may also stay where it
            // is.
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
        return array;
    }

    public int[] getIndexArray(int n) { //array holding 0 .. n-1
        int[] a = new int[n];
        for (int i = 0; i < n; i++) {
            a[i] = i;
        }
        return a;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mcq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adds no actions of its own for the menu inflated in onCreateOptionsMenu, so every item
        // goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
