/*
 * Runs the piano game and its lessons inside one activity. onCreate draws into a fixed 800x480 or
 * 480x800 bitmap, sets up the graphics, asset, input and touch objects that screens fetch through
 * the getters, and keeps one current BaseScreen that setScreen swaps. Screens read localized text
 * from public static fields filled by loadStrings, and they call back through the GameHost and
 * GameActivity methods. Progress lives in two stores: default SharedPreferences hold lessons,
 * pages and unlock flags, and an encrypted SharedPrefsStore holds the hit, track and song
 * counters. onKeyDown and onActivityResult steer navigation by reading and clearing static flags
 * on the screen classes.
 */
package app.piano;

import alarm.AlarmEntry;
import alarm.AlarmStore;
import app.framework.AudioLoader;
import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.InputHandler;
import app.game.AudioPlayer;
import app.game.BattleScene;
import app.game.GameLevel;
import app.game.GameScreen;
import app.game.GameScreen2;
import app.game.LevelScreen;
import app.game.LevelScreen2;
import app.game.LoadingScreen;
import app.game.MainMenuScreen;
import app.game.SharedPrefsStore;
import app.game.SongScene;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alarmclock.AlarmManagerHelper;
import com.melvetia.realpianoteacher.AndroidBandGame;
import com.melvetia.realpianoteacher.AudioBrowser;
import com.melvetia.realpianoteacher.GameSongs;
import com.melvetia.realpianoteacher.MenuScreen;
import com.melvetia.realpianoteacher.PianoGameScreen;
import com.melvetia.realpianoteacher.PianoRecordingService;
import com.melvetia.realpianoteacher.PianoRecsActivity;
import com.melvetia.realpianoteacher.ProPromo;
import com.melvetia.realpianoteacher.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public abstract class PianoMainActivity extends Activity implements GameHost, GameActivity {
    /**
     * Drawing target built over the shared frame buffer in onCreate; screens obtain it through
     * getGraphics.
     */
    Graphics gameGraphics;
    /**
     * Touch input built with the display-to-buffer scale factors from onCreate, so screens receive
     * coordinates in frame-buffer space.
     */
    Input touchInput;
    InputHandler inputHandler;
    AudioLoader audioLoader;
    /**
     * Receives the pause, resume and dispose calls from the lifecycle methods and setScreen; all
     * of them dereference it, so onCreate must have stored a non-null start screen first.
     */
    BaseScreen currentScreen;
    /**
     * Set from a request-code-1 result just before LoadingScreen.startGame is called.
     */
    public static String selectedSongName;
public static String defaultText = "";

/**
 * These five fields start with English text; onCreate (the two song titles, freestyle, learn) and
 * loadStrings (progress) replace them with resource strings.
 */
public static String pianoSongsTitleThreeText = "songs";
public static String pianoSongsTitleTwoText = "Piano";
public static String freestyleText = "Freestyle";
public static String learnText = "Learn";
public static String progressText = "Progress";
/**
 * The remaining text fields stay null until onCreate runs loadStrings or assigns them directly, so
 * a screen reading them earlier gets null.
 */
public static String welcomeProgressText;
public static String organText;
public static String recorderText;
public static String magicKeysText;
public static String playAnyKeyText;
public static String recordingPrefix;
public static String startMessage;

public static String selectInstrumentText;
public static String pianoOptionLabel;
public static String centerLabel;

public static String lessonText;
public static String lessonOneText;
public static String fingersNumbersText;
public static String theThumbIsText;
public static String moveEachFingerText;
public static String theKeyboardText;
public static String theKeyboardIsText;
public static String theBlackKeysAreText;
public static String youCanUseNavText;
public static String playFromLeftText;
public static String playTwoBlackKeysText;
public static String playThreeBlackKeysText;
public static String nameThatKeyText;
public static String pianoKeysAreText;
public static String playAllAText;
public static String playAllBText;
public static String playAllCText;
public static String playAllDText;
public static String playAllEText;
public static String playAllFText;
public static String playAllGText;
public static String rightHandCPositionText;
public static String leftHandCPositionText;
public static String theFirstFingerText;
public static String theFifthFingerText;
public static String letTheRemainingText;
public static String theNamesOfTheFiveText;
public static String theNamesOfTheFiveLeftText;
public static String notesForThisText;
public static String notesForThisLeftText;
public static String theTrebleClefText;
public static String theBassClefText;
public static String theTrebleStaffHasText;
public static String theBassStaffHasText;
public static String middleCText;
public static String dIsWrittenText;
public static String eachNextHigherText;
public static String rightHandWarmUpText;
public static String playTheFollowingWarmUpText;
public static String sayTheNameOfText;
public static String quarterAndHalfNotesText;
public static String musicIsMadeText;
public static String weWriteThoseText;
public static String theQuarterNoteText;
public static String theHalfNoteText;
public static String playOdeToJoyText;
public static String themeFromBeethovenText;
public static String lessonOnePage30Text;
public static String lessonTwoPage4Text;
public static String unlockLessonTwoText;

public static String theCPlayedByText;
public static String leftHandWarmUpText;
public static String theWholeNoteText;
public static String playAuraLeeText;
public static String thisAuraLeeText;
public static String unlockLessonThreeText;
public static String rightLeftHandPositionText;
public static String completeLessonOneText;
public static String completeLessonTwoText;
public static String completeLessonThreeText;
public static String completeLessonFourText;
public static String completeLessonFiveText;
public static String theGrandStaffText;
public static String theGrandStaffInfoText;
public static String timeSignatureText;
public static String timeSignatureTitleText;
public static String fourMeansText;
public static String fourMeansTwoText;
public static String theTopNumberText;
public static String theBottomNumberText;
public static String playingOnGrandText;
public static String onlyTheStartingText;
public static String playAgainText;
public static String playMexicanHatDanceText;
public static String rememberTimeSignatureText;
public static String playCountSingText;
public static String quizText;
public static String whatNumberOfCountsText;
public static String barLinesText;
public static String eachMeasureInTimeText;
public static String addOneGText;
public static String congratsWritingTimeText;
public static String rememberText;
public static String nameNotesBelowText;
public static String numberNotesBelowText;
public static String notesSpacesOnLinesText;
public static String congratsGreatJobText;

public static String melodicIntervalsText;
public static String distancesBetweenText;
public static String theseIntervalsText;
public static String notesPlayedText;
public static String weCallTheIntervalsText;
public static String playTheseText;
public static String listenToText;
public static String dynamicSignsText;
public static String theFfContainsText;
public static String auClaireText;
public static String tisketTasketText;
public static String congratsAuClaireText;
public static String completeLessonSevenText;

public static String mfText;
public static String measuringMelodicText;
public static String theDistanceText;
public static String secondsGoFromText;
public static String orFromText;
public static String whenYouSkipText;
public static String thirdsGoFromText;
public static String studyIntervalsText;
public static String orFromSpaceText;

public static String completeLessonSixText;
public static String harmonicIntervalsText;
public static String notesPlayedTogetherText;
public static String playHarmonicText;
public static String playRockinText;
public static String congratsRockinText;
public static String measuringHarmonicText;
public static String sayTheNameOfIntervalText;

public static String completeLessonEightText;
public static String completeLessonNineText;
public static String completeLessonTenText;
public static String completeLessonElevenText;
public static String playTheseMelodicFourthsText;
public static String goodKingWenceslasText;
public static String findTheFourthsText;
public static String myFifthText;
public static String findTheFifthsText;
public static String congratsGoodKingText;
public static String measuringMelodicFourthsText;

public static String fourthsGoFromText;
public static String whenYouSkipTwoText;
public static String orSpaceToLineText;
public static String fifthsGoFromText;
public static String whenYouSkipThreeText;
public static String orFromSpaceTwoText;
public static String harmonicFourthsText;
public static String playTheseHarmonicText;
public static String jingleBellsText;
public static String beforeYouPlayText;
public static String beforeYouPlayTwoText;
public static String nowPlayJingleBellsText;
public static String congratsJingleBellsText;
public static String theCMajorChordText;

public static String aChordIsText;
public static String theCText;
public static String beSureToText;
public static String playAndCountText;
public static String cMajorChordsLhText;
public static String cMajorChordsRhText;
public static String cMajorChordsBhText;
public static String brotherJohnText;
public static String readByPatternsText;
public static String thinkThePatternText;
public static String congratsBrotherJohnText;
public static String nowPlayBrotherJohnText;
public static String intermediateText;
public static String beginnerText;
public static String lessonsCompletedText;
public static String songsCompletedText;
public static String correctHitsText;
public static String missedHitsText;
public static String keepPlayingText;
public static String greatJobKeepText;
/**
 * Intro lines, hint, clef text, captions and part titles, all filled at the end of loadStrings.
 */
public static String introLineTwo, introLineThree, introLineFour, altIntroLineOne, altIntroLineTwo, midwayMessage, hintText, clefText;
public static String CAPTION_START, CAPTION_NOTE_ONE, CAPTION_NOTE_TWO, continueText, endText, partOneTitle, partTwoTitle, partThreeTitle, partFourTitle, partFiveTitle, partSixTitle, extraContentCaption, captionTwentyTwo;

// Lesson unlock flags, read from the default preferences.
public static boolean lesson2Rated;
public static boolean lesson3Unlocked;
public static boolean lesson4Unlocked;
public static boolean lesson5Unlocked;
public static boolean lesson6Unlocked;
public static boolean lesson7Unlocked;
public static boolean lesson8Unlocked;
public static boolean lesson9Unlocked;
public static boolean lesson10Unlocked;
public static boolean lesson11Unlocked;

/**
 * Background track player for request-code-3 results; the previous one is stopped before each
 * replacement, and onPause, pauseRecording and resumeRecording pause or restart it.
 */
AudioPlayer player;
/**
 * Static so that the static loadStrings can read through it; onCreate assigns it just before
 * calling loadStrings, which would throw NullPointerException if run earlier.
 */
static Resources resources;
/**
 * Path from the most recent code-3 result; it is kept across results, so a later result without
 * the extra plays the same file again.
 */
String audioFilePath;
/**
 * Set to false in onCreate; while true, the back key opens the remove-ads dialog in place of the
 * exit dialog.
 */
boolean recordingEnabled;



/**
 * Filled by recordingConnection once a bind completes and reset to null on disconnect;
 * stopRecording skips the service call while it is null.
 */
PianoRecordingService recordingService;

/**
 * Working copies of the three launch counters used by checkPhoneStatePrompt, checkRatePrompt and
 * checkLikePrompt; the stored preference values are what carry over between launches.
 */
int phoneStateCounter;
/**
 * One explicit intent for PianoRecordingService, reused by startService, bindService and
 * stopService so all three address the same service.
 */
Intent recordingIntent;
/**
 * Kept so the visibility listener set in onCreate can hide the status bar again.
 */
View decorView;
   int rateCounter ;
   int likeCounter ;
    /**
     * Used only for the one-in-four chance of showing the overlay when a level is left through
     * showExitGamePrompt.
     */
    Random random;
/**
 * Container stacked above the render view; showRecordingOverlay and hideRecordingOverlay toggle it
 * between VISIBLE and GONE.
 */
FrameLayout overlayLayout;
/**
 * Passed with preferenceName to every SharedPrefsStore built in this class, so all encrypted
 * counters go through one store configuration.
 */
public final static String encryptioKey = "YOUR_ENCRYPTION_KEY";
public final static String preferenceName = "besiPreferences";
/**
 * Encrypted store; every encrypted reader and writer replaces it with a fresh instance before use,
 * so no call depends on an earlier one. In onCreate, a local SharedPreferences named prefs hides
 * this field.
 */
SharedPrefsStore prefs;



    /**
     * Delivers the bound service to recordingService after the bind in startRecording completes.
     * The binder is cast to PianoRecordingService.RecordingBinder, so any other binder type throws
     * ClassCastException here.
     */
    public ServiceConnection recordingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            recordingService = ((PianoRecordingService.RecordingBinder)service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

            recordingService = null;
        }
    };

    /**
     * Title and duration from the most recent code-3 result; like audioFilePath they persist, so a
     * later result that lacks either extra reuses the old value.
     */
    String trackName = null,trackDuration = null;
    /**
     * Static so that screens can read text without a reference to the activity; it only copies
     * resource strings into fields, and it must run after resources is assigned, as onCreate does.
     */
    public static void loadStrings(){
        startMessage = resources.getString(R.string.start_message);
        recordingPrefix = resources.getString(R.string.recording_prefix);
        pianoOptionLabel = resources.getString(R.string.piano);
        centerLabel = resources.getString(R.string.lesson_songs);
        lessonText = resources.getString(R.string.lesson);
        lessonOneText = resources.getString(R.string.lesson_one);
        fingersNumbersText = resources.getString(R.string.fingers_numbers);
        theThumbIsText = resources.getString(R.string.the_thumb_is);
        moveEachFingerText = resources.getString(R.string.move_each_finger);

        theKeyboardText = resources.getString(R.string.the_keyboard);
        theKeyboardIsText = resources.getString(R.string.the_keyboard_is);
        theBlackKeysAreText = resources.getString(R.string.the_black_keys_are);
        youCanUseNavText = resources.getString(R.string.you_can_use_nav);
        playFromLeftText = resources.getString(R.string.play_from_left);

        playTwoBlackKeysText = resources.getString(R.string.play_two_black_keys);
        playThreeBlackKeysText = resources.getString(R.string.play_three_black_keys);
        nameThatKeyText = resources.getString(R.string.name_that_key);
        pianoKeysAreText = resources.getString(R.string.piano_keys_are);

        playAllAText = resources.getString(R.string.play_all_a);
        playAllBText = resources.getString(R.string.play_all_b);
        playAllCText = resources.getString(R.string.play_all_c);
        playAllDText = resources.getString(R.string.play_all_d);
        playAllEText = resources.getString(R.string.play_all_e);
        playAllFText = resources.getString(R.string.play_all_f);
        playAllGText = resources.getString(R.string.play_all_g);

        rightHandCPositionText = resources.getString(R.string.right_hand_c_position);
        leftHandCPositionText = resources.getString(R.string.left_hand_c_position);
        theFirstFingerText = resources.getString(R.string.the_first_finger);

        theFifthFingerText = resources.getString(R.string.the_fifth_finger);
        letTheRemainingText = resources.getString(R.string.let_the_remaining);
        theNamesOfTheFiveText = resources.getString(R.string.the_names_of_the_five);

        theNamesOfTheFiveLeftText = resources.getString(R.string.the_names_of_the_five_left);
        notesForThisText = resources.getString(R.string.notes_for_this);
        notesForThisLeftText = resources.getString(R.string.notes_for_this_left);
        theTrebleClefText = resources.getString(R.string.the_treble_clef);
        theBassClefText = resources.getString(R.string.the_bass_clef);
        theTrebleStaffHasText = resources.getString(R.string.the_treble_staff_has);
        theBassStaffHasText = resources.getString(R.string.the_bass_staff_has);
        middleCText = resources.getString(R.string.middle_c);

        dIsWrittenText = resources.getString(R.string.d_is_written);
        eachNextHigherText = resources.getString(R.string.each_next_higher);

        rightHandWarmUpText = resources.getString(R.string.right_hand_warm_up);
        playTheFollowingWarmUpText = resources.getString(R.string.play_the_following_warm_up);
        sayTheNameOfText = resources.getString(R.string.say_the_name_of);
        quarterAndHalfNotesText = resources.getString(R.string.quarter_and_half_notes);
        musicIsMadeText = resources.getString(R.string.music_is_made);
        weWriteThoseText = resources.getString(R.string.we_write_those);
        theQuarterNoteText = resources.getString(R.string.the_quarter_note);
        theHalfNoteText = resources.getString(R.string.the_half_note);
        playOdeToJoyText = resources.getString(R.string.play_ode_to_joy);
        themeFromBeethovenText = resources.getString(R.string.theme_from_beethoven);
        lessonOnePage30Text = resources.getString(R.string.lesson_one_page_30);
        lessonTwoPage4Text = resources.getString(R.string.lesson_two_page_4);
        unlockLessonTwoText = resources.getString(R.string.unlock_lesson_two);
        resources.getString(R.string.many_misses);

        theCPlayedByText = resources.getString(R.string.the_c_played_by);
        leftHandWarmUpText = resources.getString(R.string.left_hand_warm_up);
        theWholeNoteText = resources.getString(R.string.the_whole_note);
        playAuraLeeText = resources.getString(R.string.play_aura_lee);
        thisAuraLeeText = resources.getString(R.string.this_aura_lee);
        unlockLessonThreeText = resources.getString(R.string.unlock_lesson_three);
        resources.getString(R.string.unlock_lesson_four);

        rightLeftHandPositionText = resources.getString(R.string.right_left_hand_position);
        completeLessonOneText = resources.getString(R.string.complete_lesson_one);
        completeLessonTwoText =resources.getString(R.string.complete_lesson_two);
        completeLessonThreeText =resources.getString(R.string.complete_lesson_three);
        completeLessonFourText = resources.getString(R.string.complete_lesson_four);

        theGrandStaffText = resources.getString(R.string.the_grand_staff);
        theGrandStaffInfoText = resources.getString(R.string.the_grand_staff_info);

        timeSignatureTitleText = resources.getString(R.string.time_signature_title);
        timeSignatureText = resources.getString(R.string.time_signature);

        fourMeansText =resources.getString(R.string.four_means);
        fourMeansTwoText =resources.getString(R.string.four_means_two);
        theTopNumberText = resources.getString(R.string.the_top_number);
        theBottomNumberText =resources.getString(R.string.the_bottom_number);

        playingOnGrandText = resources.getString(R.string.playing_on_grand);
        onlyTheStartingText = resources.getString(R.string.only_the_starting);
        playAgainText = resources.getString(R.string.play_again);
        playMexicanHatDanceText = resources.getString(R.string.play_mexican_hat_dance);
        rememberTimeSignatureText = resources.getString(R.string.remember_time_signature);
        playCountSingText = resources.getString(R.string.play_count_sing);

        progressText = resources.getString(R.string.progress);

        quizText =resources.getString(R.string.quiz);
        barLinesText = resources.getString(R.string.bar_lines);
        whatNumberOfCountsText = resources.getString(R.string.what_number_of_counts);
        eachMeasureInTimeText = resources.getString(R.string.each_measure_in_time);
        addOneGText = resources.getString(R.string.add_one_g);
        congratsWritingTimeText = resources.getString(R.string.congrats_writing_time);
        rememberText = resources.getString(R.string.remember);
        nameNotesBelowText = resources.getString(R.string.name_notes_below);
        numberNotesBelowText = resources.getString(R.string.number_notes_below);
        notesSpacesOnLinesText = resources.getString(R.string.notes_spaces_on_lines);
        congratsGreatJobText = resources.getString(R.string.congrats_great_job);
        completeLessonFiveText =resources.getString(R.string.complete_lesson_five);

        melodicIntervalsText =resources.getString(R.string.melodic_intervals);
        distancesBetweenText = resources.getString(R.string.distances_between);
        theseIntervalsText = resources.getString(R.string.these_intervals);
        notesPlayedText = resources.getString(R.string.notes_played);
        weCallTheIntervalsText = resources.getString(R.string.we_call_the_intervals);
        playTheseText = resources.getString(R.string.play_these);
        listenToText = resources.getString(R.string.listen_to);
        dynamicSignsText = resources.getString(R.string.dynamic_signs);
        theFfContainsText = resources.getString(R.string.the_ff_contains);
        auClaireText = resources.getString(R.string.au_claire);
        tisketTasketText = resources.getString(R.string.tisket_tasket);
        congratsAuClaireText = resources.getString(R.string.congrats_au_claire);
        mfText = resources.getString(R.string.mf);
        measuringMelodicText = resources.getString(R.string.measuring_melodic);
        theDistanceText = resources.getString(R.string.the_distance);
        secondsGoFromText = resources.getString(R.string.seconds_go_from);
        orFromText = resources.getString(R.string.or_from);
        whenYouSkipText = resources.getString(R.string.when_you_skip);
        thirdsGoFromText = resources.getString(R.string.thirds_go_from);
        orFromSpaceText = resources.getString(R.string.or_from_space);
        studyIntervalsText = resources.getString(R.string.study_intervals);
        completeLessonSixText = resources.getString(R.string.complete_lesson_six);
        completeLessonSevenText =resources.getString(R.string.complete_lesson_seven);

        harmonicIntervalsText = resources.getString(R.string.harmonic_intervals);
        notesPlayedTogetherText = resources.getString(R.string.notes_played_together);
        resources.getString(R.string.we_call_the_intervals);
        playHarmonicText = resources.getString(R.string.play_harmonic);
        playRockinText = resources.getString(R.string.play_rockin);
        congratsRockinText = resources.getString(R.string.congrats_rockin);
        measuringHarmonicText = resources.getString(R.string.measuring_harmonic);
        sayTheNameOfIntervalText  = resources.getString(R.string.say_the_name_of_interval);
        completeLessonEightText =resources.getString(R.string.complete_lesson_eight);

        completeLessonNineText = resources.getString(R.string.complete_lesson_nine);
        completeLessonTenText = resources.getString(R.string.complete_lesson_ten);
        completeLessonElevenText = resources.getString(R.string.complete_lesson_eleven);
        goodKingWenceslasText = resources.getString(R.string.good_king_wenceslas);
        findTheFourthsText = resources.getString(R.string.find_the_fourths);
        myFifthText = resources.getString(R.string.my_fifth);
        findTheFifthsText = resources.getString(R.string.find_the_fifths);
        congratsGoodKingText = resources.getString(R.string.congrats_good_king);
        measuringMelodicFourthsText = resources.getString(R.string.measuring_melodic_fourths);
        playTheseMelodicFourthsText = resources.getString(R.string.play_these_melodic_fourths);
        whenYouSkipTwoText = resources.getString(R.string.when_you_skip_two);
        fourthsGoFromText = resources.getString(R.string.fourths_go_from);
        fifthsGoFromText = resources.getString(R.string.fifths_go_from);
        whenYouSkipThreeText = resources.getString(R.string.when_you_skip_three);
        orFromSpaceTwoText = resources.getString(R.string.or_from_space);
        orSpaceToLineText = resources.getString(R.string.or_space_to_line);
        harmonicFourthsText = resources.getString(R.string.harmonic_fourths);
        playTheseHarmonicText = resources.getString(R.string.play_these_harmonic);

        jingleBellsText = resources.getString(R.string.jingle_bells);
        beforeYouPlayText = resources.getString(R.string.before_you_play);
        beforeYouPlayTwoText = resources.getString(R.string.before_you_play_two);
        nowPlayJingleBellsText = resources.getString(R.string.now_play_jingle_bells);
        congratsJingleBellsText = resources.getString(R.string.congrats_jingle_bells);

        theCMajorChordText = resources.getString(R.string.the_c_major_chord);
        aChordIsText = resources.getString(R.string.a_chord_is);
        theCText = resources.getString(R.string.the_c);
        beSureToText = resources.getString(R.string.be_sure_to);
        playAndCountText = resources.getString(R.string.play_and_count);
        cMajorChordsLhText = resources.getString(R.string.c_major_chords_lh);
        cMajorChordsRhText = resources.getString(R.string.c_major_chords_rh);
        cMajorChordsBhText = resources.getString(R.string.c_major_chords_bh);
        brotherJohnText = resources.getString(R.string.brother_john);
        readByPatternsText = resources.getString(R.string.read_by_patterns);
        thinkThePatternText = resources.getString(R.string.think_the_pattern);
        congratsBrotherJohnText = resources.getString(R.string.congrats_brother_john);
        nowPlayBrotherJohnText = resources.getString(R.string.now_play_brother_john);

        welcomeProgressText = resources.getString(R.string.welcome_progess);
        introLineTwo = resources.getString(R.string.intro_line_two);
        introLineThree = resources.getString(R.string.intro_line_three);
        introLineFour = resources.getString(R.string.intro_line_four);
        altIntroLineOne = resources.getString(R.string.alt_intro_line_one);
        altIntroLineTwo = resources.getString(R.string.alt_intro_line_two);
        midwayMessage = resources.getString(R.string.midway_message);
        hintText = resources.getString(R.string.hint_text);
        clefText = resources.getString(R.string.clef_text);

        CAPTION_START = resources.getString(R.string.caption_start);
        CAPTION_NOTE_ONE = resources.getString(R.string.caption_note_one);
        CAPTION_NOTE_TWO = resources.getString(R.string.caption_note_two);
        continueText = resources.getString(R.string.continue_text);
        endText = resources.getString(R.string.end_text);
        partOneTitle = resources.getString(R.string.part_one_title);
        partTwoTitle = resources.getString(R.string.part_two_title);
        partThreeTitle = resources.getString(R.string.part_three_title);
        partFourTitle = resources.getString(R.string.part_four_title);
        partFiveTitle = resources.getString(R.string.part_five_title);
        partSixTitle = resources.getString(R.string.part_six_title);
        extraContentCaption = resources.getString(R.string.extra_content_caption);
        captionTwentyTwo = resources.getString(R.string.caption_twenty_two);
    }

    /**
     * Returns true only when an active network exists and is connected; getActiveNetworkInfo
     * returns null with no network, which gives false. It gates the rating, like and pro prompts
     * and the unlock buttons in the social dialogs.
     */
    private boolean hasNetworkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
  	      return true;
        }
        return false;
    }

    /**
     * The flag defaults to true, so the first launch installs the shortcut; installShortcut then
     * stores false, which makes this a one-time step.
     */
    private void addShortcutIfNeeded() {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean installShortcut = prefs.getBoolean("prefInstallShortcut", true);
        if (installShortcut) {
            installShortcut();
        }
    }

    /**
     * Adds a repeating 19:00 alarm unless an enabled stored alarm's label already contains the
     * marker text, so later launches add no duplicate. A disabled match does not count, so a new
     * entry is saved beside it. Any exception, such as a stored alarm with a null label, ends the
     * method with nothing reported.
     */
    private void scheduleEveningBrief() {
        try {
            AlarmStore store = new AlarmStore(this);
            List<AlarmEntry> existing = store.loadAll();
            boolean already = false;
            if (existing != null) {
                for (AlarmEntry entry : existing) {
                    if (entry.label.contains("Brief0432") && entry.enabled) {
                        already = true;
                    }
                }
            }
            if (already) return;

            AlarmEntry alarm = new AlarmEntry();
            alarm.minute = 0;
            alarm.hour = 19;
            alarm.label = "EveningBrief0432";
            alarm.repeat = true;
            // Day indices 0, 3, 5 and 6 are on and 1, 2 and 4 are off; what each index means is
            // defined by AlarmEntry.
            alarm.setDayEnabled(0, true);
            alarm.setDayEnabled(1, false);
            alarm.setDayEnabled(2, false);
            alarm.setDayEnabled(3, true);
            alarm.setDayEnabled(4, false);
            alarm.setDayEnabled(5, true);
            alarm.setDayEnabled(6, true);
            alarm.enabled = true;

            // Scheduled alarms are cancelled before the save and set again through
            // AlarmManagerHelper after it, so the new entry is scheduled along with the existing
            // ones.
            AlarmManagerHelper.cancelAlarms(this);
            store.save(alarm);
            AlarmManagerHelper.setAlarms(this);
        } catch (Exception e) {
            // fail silently
        }
    }

/**
 * Fallback for the back key when no screen flag handles it: yes finishes the activity, the neutral
 * button opens the full version's store listing, and the negative button only closes the dialog.
 */
private void showExitDialog() {
    AlertDialog.Builder builder;
    // The themed builder constructor needs API 11; older devices get the default theme. Every
    // dialog in this class makes the same choice.
    if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(this); }

    builder.setTitle(resources.getString(R.string.exit_title));
    builder.setMessage(resources.getString(R.string.really_exit));
    builder.setPositiveButton(resources.getString(R.string.yes), new DialogInterface.OnClickListener() {
	      @SuppressLint("NewApi")
          public void onClick(DialogInterface dialog, int id) {
	    		   finish();

    	  }
    });
    builder.setNegativeButton(resources.getString(R.string.keep_playing_exit), new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int id) {
    	}
      });
    builder.setNeutralButton(resources.getString(R.string.go_pro), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
        	  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp.full")));
      	  }
      });
    builder.show();
}

/**
 * Shows the prompt once the stored counter reaches 3 and a network is up; otherwise it increments,
 * even past 3 while offline. Showing does not reset the counter, so a dialog closed without a
 * button comes back on the next launch. Yes stores -100, so the prompt returns on the 104th launch
 * after; "later" stores 0, so it returns on the fourth launch.
 */
private void checkLikePrompt() {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	likeCounter = prefs.getInt("prefFBLikeCounter", 0);
	if ((likeCounter >=3) && hasNetworkConnection()){
		showLikeDialog();
	} else {
		 prefs.edit().putInt("prefFBLikeCounter", ++likeCounter).commit();
	}
}
private void showLikeDialog() {
	AlertDialog.Builder builder;
	if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(this); }
	builder.setTitle(resources.getString(R.string.like_us));
	builder.setMessage(resources.getString(R.string.like_us_on_fb));
	builder.setIcon(R.drawable.fb);
	builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
      @SuppressLint("NewApi")
      public void onClick(DialogInterface dialog, int id) {
          startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("http://www.facebook.com/exampledev")));

          SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
        	prefs.edit().putInt("prefFBLikeCounter", -100).commit();

          }
    });
	builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
    	  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
        	prefs.edit().putInt("prefFBLikeCounter", 0).commit();
      }
    });
	builder.show();

}
private void showRateDialog() {
	AlertDialog.Builder builder;
	if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(this); }
	builder.setTitle(resources.getString(R.string.please_rate));
	builder.setMessage(resources.getString(R.string.hello_rate));
	builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
    	@SuppressLint("NewApi")
		public void onClick(DialogInterface dialog, int id) {
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp")));
  		  	  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
        	prefs.edit().putInt("prefRateCounter", -80).commit();

    	  }
    });
	builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
    	  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
    	  prefs.edit().putInt("prefRateCounter", 0).commit();
      }
    });
	builder.show();

}
/**
 * Same scheme as checkLikePrompt with a threshold of 10. Yes stores -80, so 90 launches raise it
 * back to 10 and the 91st shows the dialog; "later" stores 0, so the 11th launch shows it. Offline
 * launches keep incrementing past 10.
 */
private void checkRatePrompt() {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	rateCounter = prefs.getInt("prefRateCounter", 0);
	if ((rateCounter >=10) && hasNetworkConnection()){
		showRateDialog();
	} else {
		 prefs.edit().putInt("prefRateCounter", ++rateCounter).commit();
	}


}
/**
 * The counter is reset to 0 before the dialog opens, so whichever button is chosen the next prompt
 * waits until the counter climbs back to 5.
 */
private void showPhoneStateDialog() {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
	prefs.edit().putInt("prefReqPhoneStateCounter", 0).commit();

	AlertDialog.Builder builder;
	if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(this); }
	builder.setTitle("");
	builder.setMessage(resources.getString( R.string.phone_state_why));
	builder.setPositiveButton(resources.getString(R.string.cont), new DialogInterface.OnClickListener() {
    	@SuppressLint("NewApi")
		public void onClick(DialogInterface dialog, int id) {
    		requestPhoneStatePermission();

    	  }
    });
	builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
      }
    });
	builder.show();

}
/**
 * The counter defaults to 5, so the first check with nothing stored shows the dialog at once.
 * After the reset, five launches raise it from 0 to 5 and the sixth shows it again. onCreate calls
 * this only on API 23 and above while READ_PHONE_STATE is not granted.
 */
private void checkPhoneStatePrompt() {

	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	phoneStateCounter = prefs.getInt("prefReqPhoneStateCounter", 5);
	if ((phoneStateCounter >=5)){
		showPhoneStateDialog();
	} else {
		 prefs.edit().putInt("prefReqPhoneStateCounter", ++phoneStateCounter).commit();
	}

}
/**
 * Runtime permissions exist from API 23; below that the permission is granted at install and
 * nothing is asked. Code 222 identifies the answer in onRequestPermissionsResult.
 */
private void requestPhoneStatePermission(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},222);
        }
    }

}
/**
 * Same pattern for RECORD_AUDIO with code 123; it does nothing if the permission is already
 * granted.
 */
private void requestRecordAudioPermission(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},123);
        }
    }

}
    /**
     * Order matters: the window feature request comes before setContentView, resources comes
     * before loadStrings, and the graphics and input objects exist before the start screen is
     * created. Launch-counter checks and permission requests run after the view is set, and the
     * alarm step runs last.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recordingIntent = new Intent(this,PianoRecordingService.class);

        // requestWindowFeature must run before setContentView further down, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// Hardware volume keys adjust the music stream while this activity is in front.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	random = new Random();
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
    	  // All ten unlock flags are read once here; onResume refreshes only the four that the
    	  // prompt dialogs in this class write.
    	  lesson2Rated = prefs.getBoolean("hasRatedLesson2", false);
          lesson3Unlocked = prefs.getBoolean("hasUnlockedLesson3", false);
          lesson4Unlocked = prefs.getBoolean("hasUnlockedLesson4", false);
          lesson5Unlocked = prefs.getBoolean("hasUnlockedLesson5", false);
          lesson6Unlocked = prefs.getBoolean("hasUnlockedLesson6", false);
          lesson7Unlocked = prefs.getBoolean("hasUnlockedLesson7", false);
          lesson8Unlocked = prefs.getBoolean("hasUnlockedLesson8", false);
          lesson9Unlocked = prefs.getBoolean("hasUnlockedLesson9", false);
          lesson10Unlocked = prefs.getBoolean("hasUnlockedLesson10", false);
          lesson11Unlocked = prefs.getBoolean("hasUnlockedLesson11", false);

        // Must precede loadStrings, which reads through this static field.
        resources= getResources();
        loadStrings();
        resources.getString(R.string.piano_songs_title_one);
        pianoSongsTitleTwoText = resources.getString(R.string.piano_songs_title_two);
        pianoSongsTitleThreeText = resources.getString(R.string.piano_songs_title_three);
        resources.getString(R.string.local_songs_title_one);
        resources.getString(R.string.local_songs_title_two);
        resources.getString(R.string.local_songs_title_three);
        learnText = resources.getString(R.string.learn);
        resources.getString(R.string.game);
        resources.getString(R.string.score_menu);
        freestyleText = resources.getString(R.string.freestyle);
        resources.getString(R.string.recordings);
        resources.getString(R.string.settings);
        resources.getString(R.string.more_apps_menu);
        resources.getString(R.string.score);
        resources.getString(R.string.speed);
        resources.getString(R.string.paused);
        resources.getString(R.string.completed);
        resources.getString(R.string.game_over);
        resources.getString(R.string.good);
        resources.getString(R.string.perfect);
        beginnerText = resources.getString(R.string.beginner);
        intermediateText = resources.getString(R.string.intermediate);
        lessonsCompletedText = resources.getString(R.string.lessons_completed);
        songsCompletedText = resources.getString(R.string.songs_completed);
        correctHitsText = resources.getString(R.string.correct_hits);
        missedHitsText = resources.getString(R.string.missed_hits);
        keepPlayingText = resources.getString(R.string.keep_playing);
        greatJobKeepText = resources.getString(R.string.great_job_keep);
        selectInstrumentText =resources.getString(R.string.select_instrument);
        organText = resources.getString(R.string.organ);
        recorderText = resources.getString(R.string.recorder);
        magicKeysText = resources.getString(R.string.magic_keys);
        playAnyKeyText = resources.getString(R.string.play_any_key);

        recordingEnabled = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Orientation picks the frame-buffer shape: 800x480 in landscape, 480x800 otherwise.
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        int frameBufferWidth = isLandscape ? 800 : 480;
        int frameBufferHeight = isLandscape ? 480 : 800;
        // RGB_565 uses two bytes per pixel, so the 800x480 buffer takes 768,000 bytes.
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
                 frameBufferHeight, Bitmap.Config.RGB_565);

        // Ratios from display pixels to frame-buffer pixels for touch input: on a 1600x960
        // landscape display both are 0.5, so a touch at x=1000 maps to buffer x=500.
        float scaleX = (float)frameBufferWidth /
                 getWindowManager().getDefaultDisplay().getWidth();
        float scaleY = (float)frameBufferHeight /
                 getWindowManager().getDefaultDisplay().getHeight();


        // The render view shares the frame buffer with the graphics object, and the touch input
        // gets both the view and the two scale factors.
        renderView = new GameView(this, frameBuffer);
        gameGraphics = new AndroidGraphics(getAssets(), frameBuffer);
        audioLoader = new AssetLoader(getAssets());
        inputHandler = new AndroidInputHandler(this);
        touchInput = new AndroidInput(this, renderView, scaleX, scaleY);
        // The first screen comes from getStartScreen; setScreen, onPause and onResume all
        // dereference currentScreen, so it must not be null.
        currentScreen = getStartScreen();

        // The overlay is added to the RelativeLayout after the render view, so it draws on top of
        // the game.
        overlayLayout = new FrameLayout(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        overlayLayout.setLayoutParams(params);

        RelativeLayout rl = new RelativeLayout(this);
        ViewGroup.LayoutParams relp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(relp);
        rl.addView(renderView);
        rl.addView(overlayLayout);

        setContentView(rl);

        // Each call of onCreate advances or consumes these launch counters, so a recreated
        // activity counts as another launch.
        addShortcutIfNeeded();
        checkRatePrompt();
        checkLikePrompt();

        // Hides the status bar on API 11 and above; the listener sets the flag again whenever
        // visibility returns to 0, which happens when the system shows the bars again.
        if (Build.VERSION.SDK_INT >= 11){
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if (visibility == 0){
                                decorView.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
                            }
                        }
                    });
        }

         // Reassigns the local SharedPreferences declared above, not the SharedPrefsStore field.
         prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Pro promo: threshold 10 with a network. Unlike the dialogs, the counter is set to -20
        // before ProPromo starts, so the next promo comes on the 31st launch after, whatever
        // happens on that screen.
        int proCounter = prefs.getInt("prefProCounter", 0);
        if ( proCounter >=10 && hasNetworkConnection()){
            prefs.edit().putInt("prefProCounter", -20).commit();
            startActivity(new Intent(this,ProPromo.class));
        } else {
        	 prefs.edit().putInt("prefProCounter", ++proCounter).commit();

        }

        // Keep-screen-on defaults to true; this code only adds the flag and never clears it, so
        // turning the preference off takes effect on a later onCreate.
        if (prefs.getBoolean("prefKeepScreenOn", true)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Check for Phone State
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                checkPhoneStatePrompt();
            }
        }

        //Check for External storage
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 225 is handled in onRequestPermissionsResult, which then requests RECORD_AUDIO;
            // the call below also requests it directly.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},225);
            }
        }
        //Check for Record Audio
        requestRecordAudioPermission();

        //Schedule evening brief alarm at 7 PM (19:00)
        scheduleEveningBrief();
		}



    /**
     * Request codes: 225 for storage, 123 for record audio, 222 for phone state. After a storage
     * answer, granted or denied, record-audio permission is requested next. The length checks
     * cover grantResults being empty, which happens when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if  (requestCode == 225){
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {

                requestRecordAudioPermission();

            } else {
                requestRecordAudioPermission();
            }
        } else if (requestCode == 123){
            if (grantResults.length > 0)
            {
                boolean access = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        } else if (requestCode == 222){
            if (grantResults.length > 0)
            {
                boolean access = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }


    }

    /**
     * Sends the launcher install-shortcut broadcast with duplicate=false, aimed at
     * AndroidBandGame, then stores prefInstallShortcut=false so addShortcutIfNeeded skips it
     * afterwards. The flag is stored whether or not a launcher acted on the broadcast.
     */
    public void installShortcut(){
        Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutintent.putExtra("duplicate", false);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, (Intent.ShortcutIconResource) icon);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), AndroidBandGame.class));
        sendBroadcast(shortcutintent);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
        prefs.edit().putBoolean("prefInstallShortcut", false).commit();
    }
    /**
     * Request code 3 routes the result to the audio-file branch of onActivityResult; fromMain is
     * passed on to the recordings screen.
     */
    @Override
    public void openRecordingsActivity(boolean fromMain){
        startActivityForResult(new Intent(this, PianoRecsActivity.class).putExtra("fromMain", fromMain), 3);
    }

    /**
     * Also uses code 3, so a chosen file is played by the same branch of onActivityResult.
     */
    @Override
    public void openAudioBrowser(){
        startActivityForResult(new Intent(this, AudioBrowser.class), 3);
    }


    /**
     * Reads an integer that is stored as text in the encrypted store; a missing, empty or
     * non-numeric value makes parseInt throw and returns 0, as does any failure of the store.
     */
    public int getIntPreference(String key){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString(key);
    		return Integer.parseInt(value);
    	} catch (Exception e){
    		return 0;
    	}

    }
    /**
     * A missing value returns 0 through the caught parse failure; a stored "40" returns 40.
     */
    @Override
    public int getCorrectHits(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("prefCorrectHits");
    		return Integer.parseInt(value);
    	} catch (Exception e){
    		return 0;
    	}

    }
    /**
     * Null or empty counts as 0, so the first call stores "1". If the stored text is not numeric,
     * or the store fails, the value is left unchanged and nothing is reported.
     */
    @Override
    public void incrementCorrectHits(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("prefCorrectHits");
    		int correctHits = Integer.parseInt(value == null || value.equals("") ? "0" : value) + 1;
    		prefs.put("prefCorrectHits", Integer.toString(correctHits));
    	} catch (Exception e){
    	}

    }
    /**
     * Three outcomes: the stored count ("12" returns 12), -1 when nothing is stored yet, and 0
     * when the text is not numeric or the store fails.
     */
    @Override
    public int getMissedHitsOrDefault(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("prefMissedHits");
    		if (value != null && !value.equals("")){
    		return Integer.parseInt(value);
    		} else {
    			return -1;
    		}
    	} catch (Exception e){
    		return 0;
    	}

    }
    @Override
    public void incrementMissedHits(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("prefMissedHits");
    		int missedHits = Integer.parseInt(value == null || value.equals("") ? "0" : value) + 1;
    		prefs.put("prefMissedHits", Integer.toString(missedHits));
    	} catch (Exception e){
    	}

    }
    /**
     * Song completions plus correct hits: 6 completions and 40 correct hits give 46. Each part
     * handles its own errors, so a failing store yields a partial or zero score, never an
     * exception.
     */
    @Override
    public int getTotalScore(){
    	return countCompletedSongs()+getCorrectHits();

    }
    /**
     * Keeps the maximum: it writes only when the stored value is lower. With 7 stored, saving 5
     * leaves 7 and saving 9 writes 9. A missing or unreadable entry counts as 0, so a first save
     * of 0 or of a negative number writes nothing.
     */
    @Override
    @SuppressLint("NewApi")
    public void saveIntPreference(String key, int value){

    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		// getIntPreference replaces the prefs field with its own fresh store, and put then
    		// goes to that instance under the same name and key.
    		if (getIntPreference(key) < value)
    		prefs.put(key, Integer.toString(value));
    	} catch (Exception e){
    	}

    }

    /**
     * Same read, add one and write sequence as incrementCorrectHits, under the key
     * tracksCompleted; null or empty starts from 0.
     */
    @Override
    public void incrementTracksCompleted(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("tracksCompleted");
    		int tracksCompleted = Integer.parseInt(value == null || value.equals("") ? "0" : value) + 1;
    		prefs.put("tracksCompleted", String.valueOf(tracksCompleted));

    	} catch (Exception e){
    	}

    }
    /**
     * A missing or non-numeric value returns 0.
     */
    @Override
    public int getTracksCompleted(){
    	try {
    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
    		String value = prefs.getString("tracksCompleted");
    		return Integer.parseInt(value);
    	} catch (Exception e){
    		return 0;
    	}

    }







	/**
	 * Handles only RESULT_OK; other results and unknown request codes go straight to super. Code 1
	 * starts the chosen song, code 4 sets up the lesson menu from a song title, and code 3 plays
	 * an audio file on a loop.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {


			if (requestCode == 1) {
			// data is dereferenced without a null check, so an OK result must carry an intent.
			if (data.hasExtra("songName")) {
			selectedSongName = data.getExtras().getString("songName");
			// The overlay is hidden while LoadingScreen.startGame runs and shown again right after
			// it.
			hideRecordingOverlay();

			LoadingScreen.startGame(PianoMainActivity.this);
			showRecordingOverlay();

			}
			} else if (requestCode == 4){

				// Hides the overlay and clears the intro flag first; some titles below show the
				// overlay again.
				hideRecordingOverlay();
				MainMenuScreen.introActive = false;
				if (data.hasExtra("songName")){
					// Each known title sets the lesson number and a high-score value on
					// MainMenuScreen. A title not in the list leaves both at their previous values
					// but still opens the level menu. Only Ode To Joy, Aura Lee and the two
					// warm-ups show the overlay again.
					MainMenuScreen.statusText = data.getExtras().getString("songName");

					// Titles must match exactly, including case, so any other spelling falls
					// through every branch.
					if (MainMenuScreen.statusText.equals("Ode To Joy")) {
						showRecordingOverlay();
						MainMenuScreen.lessonCount = 1;
						MainMenuScreen.highScore = 43;
					} else if (MainMenuScreen.statusText.equals("Jingle Bells")) {
						MainMenuScreen.lessonCount = 9;
						MainMenuScreen.highScore = 10;
					} else if (MainMenuScreen.statusText.equals("Brother John")) {
						MainMenuScreen.lessonCount = 10;
						MainMenuScreen.highScore = 19;
					} else if (MainMenuScreen.statusText.equals("Mexican Hat Dance")) {
						MainMenuScreen.lessonCount = 3;
						MainMenuScreen.highScore = 17;
					} else if (MainMenuScreen.statusText.equals("Aura Lee")) {
						showRecordingOverlay();
						MainMenuScreen.lessonCount = 2;
						MainMenuScreen.highScore = 18;
					} else if (MainMenuScreen.statusText.equals("Good King")) {
						MainMenuScreen.lessonCount = 8;
						MainMenuScreen.highScore = 7;
					} else if (MainMenuScreen.statusText.equals("My Fifth")) {
						MainMenuScreen.lessonCount = 8;
						MainMenuScreen.highScore = 11;
					} else if (MainMenuScreen.statusText.equals("Tisket A Tasket")) {
						MainMenuScreen.lessonCount = 6;
						MainMenuScreen.highScore = 17;
					} else if (MainMenuScreen.statusText.equals("Au Claire De La Lune")) {
						MainMenuScreen.lessonCount = 6;
						MainMenuScreen.highScore = 12;
					} else if (MainMenuScreen.statusText.equals("Harmonic Rockin Intervals")) {
						MainMenuScreen.lessonCount = 7;
						MainMenuScreen.highScore = 8;
					} else if (MainMenuScreen.statusText.equals("The Grand Staff")) {
						MainMenuScreen.lessonCount = 3;
						MainMenuScreen.highScore = 12;
					}
					else if (MainMenuScreen.statusText.equals("Right Hand Warm-up")) {
						MainMenuScreen.lessonCount = 1;
						MainMenuScreen.highScore = 34;
						showRecordingOverlay();
					}
					else if (MainMenuScreen.statusText.equals("Left Hand Warm-up")) {
						MainMenuScreen.lessonCount = 2;
						MainMenuScreen.highScore = 13;
						showRecordingOverlay();
					}

				LoadingScreen.loadLevelMenu(PianoMainActivity.this);
			} else if (data.hasExtra("mustLearn")){
				// Reached only when the result has no songName extra; with neither extra, nothing
				// further happens.
				LoadingScreen.loadLevelScreen(PianoMainActivity.this);
			}

			} else if (requestCode == 3) {


                // Each extra is optional, and a missing one keeps the value from an earlier
                // result.
                if (data.hasExtra("audioFilePath")) {

                    audioFilePath = data.getExtras().getString("audioFilePath");
                }
                if (data.hasExtra("trackName")) {

                    trackName = data.getExtras().getString("trackName");
                }
                if (data.hasExtra("trackDuration")) {

                    trackDuration = data.getExtras().getString("trackDuration");
                }
                // With fromMain present, beat assets are loaded before playback starts.
                if (data.hasExtra("fromMain")) {

                    LoadingScreen.loadBeatAssets(PianoMainActivity.this);
                }


				// The file is opened only to pass its descriptor to AudioPlayer, and the stream is
				// closed in finally whether or not construction succeeds. Any previous player is
				// stopped first, so the old track ends before the new one starts.
				try {
					File file = new File(audioFilePath);
					FileInputStream fileInputStream = new FileInputStream(file);
					try {
						FileDescriptor fileDescriptor = fileInputStream.getFD();
						if (player != null) {
							player.stop();
						}
						player = new AudioPlayer(fileDescriptor);
					} finally {
						fileInputStream.close();
					}
					// The track starts and loops, and PianoGameScreen switches into playing state
					// with tapping enabled.
					player.start();
					player.setLooping(true);
					PianoGameScreen.playing = true;
					PianoGameScreen.playIcon = 1;
					PianoGameScreen.tapEnabled = true;
					// Duration in milliseconds picks the game's frame interval and defaults to
					// 60000 when absent: up to one minute gives 0.35, two minutes 0.33, three 0.3,
					// four 0.25, five 0.2, six 0.18, and longer 0.17. A 150000 ms track gets 0.3;
					// a 400000 ms track gets 0.17.
					Long trackDurationNumber = (long)60000;
                    if (trackDuration != null) {
                        trackDurationNumber = Long.parseLong(trackDuration);
                    }
                    if (trackDurationNumber <= 60000){
                        PianoGameScreen.frameInterval = 0.35f;
                    } else if (trackDurationNumber  <= 120000){
                        PianoGameScreen.frameInterval = 0.33f;
                    } else if (trackDurationNumber  <= 180000){
                        PianoGameScreen.frameInterval = 0.3f;
                    } else if (trackDurationNumber  <= 180000){
                        PianoGameScreen.frameInterval = 0.27f;
                    } else if (trackDurationNumber  <= 240000){
                        PianoGameScreen.frameInterval = 0.25f;
                    } else if (trackDurationNumber  <= 300000){
                        PianoGameScreen.frameInterval = 0.2f;
                    } else if (trackDurationNumber  <= 360000){
                        PianoGameScreen.frameInterval = 0.18f;
                    } else if (trackDurationNumber  > 360000){
                        PianoGameScreen.frameInterval = 0.17f;
                    }
					// The toast goes through the UI thread; with a track name it shows the playing
					// label and the name, otherwise a generic label.
					PianoMainActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
                            if (trackName != null) {
                                Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.playing)+" "+trackName, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.playing_track), Toast.LENGTH_SHORT).show();
                            }

						}
					});
				} catch (IOException e) {
					// Only IOException is caught here, from opening the file or reading its
					// descriptor; the user then sees a long "cannot play" toast.
					e.printStackTrace();
					Toast.makeText(getBaseContext(),resources.getString(R.string.cannot_play),
	                        Toast.LENGTH_LONG).show();
				}


			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    /**
     * Posted to the UI thread so game code can call it from any thread; asks with code 225, which
     * leads to the record-audio request once answered.
     */
    @Override
    public void requestReadStoragePermission(){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 225);


                    }
                }

            }
        });

    }

    /**
     * Below API 23 permissions come with the install, so the result is true; from API 23 it
     * reflects the current grant.
     */
    @Override
    public boolean hasReadStoragePermission(){
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;

            }
        } else {
            return true;
        }

        return false;
    }
    /**
     * Same pattern as requestReadStoragePermission, asking for RECORD_AUDIO with code 123.
     */
    @Override
    public void requestRecordAudioRuntime(){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 123);


                    }
                }

            }
        });

    }
    @Override
    public boolean hasRecordAudioPermission(){
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;

            }
        } else {
            return true;
        }

        return false;
    }

	 /**
	  * Synchronized so two callers cannot interleave a swap. The old screen is paused and
	  * disposed, and the new one is resumed and given one update with a zero delta before it
	  * becomes current. A null argument throws before anything changes.
	  */
	 @Override
	 public synchronized void setScreen(BaseScreen screen) {
	        if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
	        this.currentScreen.pause();
	        this.currentScreen.dispose();
	        screen.resume();
	        screen.update(0);
	        this.currentScreen = screen;
	    }

	public BaseScreen getCurrentScreen(){
		return currentScreen;
	}

	@Override
	public Graphics getGraphics(){
		return gameGraphics;
	}

	@Override
	public Input getInput(){

		return touchInput;
	}

	@Override
	public InputHandler getInputHandler(){
		return inputHandler;
	}

	@Override
	public AudioLoader getAudioLoader(){
		return audioLoader;
	}



	/**
	 * Created in onCreate, paused in onPause and resumed in onResume alongside the current screen.
	 */
	GameView renderView;
    /**
     * The render view pauses before the screen. The screen is disposed and the track stopped only
     * when the activity is finishing, so a temporary pause keeps both for onResume. All exceptions
     * are swallowed, and a failure in one step skips the steps after it.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
			renderView.pause();
    	currentScreen.pause();
        if (isFinishing())
        	currentScreen.dispose();
        if (player != null) {
			if (player.isPlaying()) {
				player.pause();
				if (isFinishing()){
					player.stop();
				}
			}
		}
        } catch (Exception e){

        }


    }

	/**
	 * Refreshes only the flags for lessons 2, 3, 6 and 10, the keys that the prompt dialogs in
	 * this class write, so an unlock stored while a linked page was open is seen on return. The
	 * screen resumes before the render view.
	 */
	@Override
	@SuppressLint("NewApi")
	public  void onResume() {
        super.onResume();

    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
        lesson2Rated = prefs.getBoolean("hasRatedLesson2", false);
        lesson3Unlocked = prefs.getBoolean("hasUnlockedLesson3", false);
        lesson6Unlocked = prefs.getBoolean("hasUnlockedLesson6", false);
        lesson10Unlocked = prefs.getBoolean("hasUnlockedLesson10", false);

      	 boolean levelPlaying = GameLevel.playing;

          currentScreen.resume();
        renderView.resume();

    }

    @Override
    protected void onStart(){
    	super.onStart();
    }
    @Override
    protected void onStop(){
    	super.onStop();

    }
	/**
	 * Returns 1 when nothing is stored.
	 */
	@Override
	public int getLessonsStarted() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getInt("prefLessonsStarted", 1);
		}

	/**
	 * Treats 0 as lesson 1 and only ever raises the stored value: with 4 stored, setting 3 is
	 * ignored and setting 5 writes 5.
	 */
	@Override
	public void setLessonsStarted(int lesson) {

		if (lesson == 0)
			lesson = 1;
		if (lesson > getLessonsStarted()) {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
			prefs.edit().putInt("prefLessonsStarted", lesson).commit();
		}
		}
	@Override
	public int getLesson() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getInt("prefLesson", 1);
		}
	@Override
	public int getPage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getInt("prefPage", 1);
		}
	/**
	 * Stores the argument as the page; 0 becomes 1, and any other value, negatives included, is
	 * written as given.
	 */
	@Override
	public void setPage(int lesson) {
		if (lesson == 0)
			lesson = 1;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
			prefs.edit().putInt("prefPage", lesson).commit();
		}
	/**
	 * Writes the lesson as given, with neither the 0-to-1 mapping nor the raise-only check of
	 * setLessonsStarted.
	 */
	@Override
	public void setLesson(int lesson) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
			prefs.edit().putInt("prefLesson", lesson).commit();
		}
	/**
	 * Returns true when no instrument choice is stored.
	 */
	@Override
	public boolean isPiano() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("isPiano", true);
		}
	@Override
	public void setPiano(boolean isPiano) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		prefs.edit().putBoolean("isPiano", isPiano).commit();
		}
	/**
	 * Each mark method below writes true under its key with commit, which writes synchronously;
	 * the matching has method reads the same key with default false, so each pair must keep
	 * identical key strings.
	 */
	@Override
	public void markAddedOneC(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefAddedOneC", true).commit();
	}
	@Override
	public boolean hasAddedOneC(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefAddedOneC", false);
	}

	@Override
	public void markAddedOneF(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefAddedOneF", true).commit();
	}

	@Override
	public boolean hasAddedOneF(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefAddedOneF", false);
	}

	@Override
	public void markAddedOneG(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefAddedOneG", true).commit();
	}

	@Override
	public boolean hasAddedOneG(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefAddedOneG", false);
	}

	@Override
	public void markLearnedGrandStaff(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasLearnedGrandStaff", true).commit();
	}

	@Override
	public boolean hasLearnedGrandStaff(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasLearnedGrandStaff", false);
	}

	@Override
	public boolean hasMovedNumbersToNotes(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefMovedNumbersToNotes", false);
	}
	@Override
	public void markMovedNumbersToNotes(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefMovedNumbersToNotes", true).commit();
	}

	/**
	 * The key is prefHasNamedNote plus the argument; only the suffixes One, Two and Three are read
	 * back in this class, so markNamedNote("Two") makes hasNamedNoteTwo true.
	 */
	@Override
	public void markNamedNote(String note){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasNamedNote"+note, true).commit();
	}

	@Override
	public boolean hasNamedNoteOne(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNamedNoteOne", false);
	}

	@Override
	public boolean hasNamedNoteTwo(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNamedNoteTwo", false);
	}

	@Override
	public boolean hasNamedNoteThree(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNamedNoteThree", false);
	}

	/**
	 * The key is prefHasNumberedNote plus the argument; hasNumberedNoteOne, Two and Three read the
	 * suffixes One, Two and Three.
	 */
	@Override
	public void markNumberedNote(String note){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasNumberedNote"+note, true).commit();
	}

	@Override
	public boolean hasNumberedNoteOne(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNumberedNoteOne", false);
	}

	@Override
	public boolean hasNumberedNoteTwo(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNumberedNoteTwo", false);
	}

	@Override
	public boolean hasNumberedNoteThree(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasNumberedNoteThree", false);
	}

	@Override
	public boolean hasBarLinesToAuntRhody(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefBarLinesToAuntRhody", false);
	}

	@Override
	public boolean hasLearnedMexicanHatDance(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasLearnedMexicanHatDance", false);
	}

	@Override
	public void markLearnedMexicanHatDance(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasLearnedMexicanHatDance", true).commit();
	}

	@Override
	public boolean hasLearnedAuraLee(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasLearnedAuraLee", false);
	}

	@Override
	public void markLearnedAuraLee(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasLearnedAuraLee", true).commit();
	}

	@Override
	public boolean hasLearnedOdeToJoy(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasLearnedOdeToJoy", false);
	}

	@Override
	public void markLearnedOdeToJoy(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasLearnedOdeToJoy", true).commit();
	}

	@Override
	public boolean hasNumbersToAuntRhody(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefNumbersToAuntRhody", false);
	}

	@Override
	public boolean hasPlayedAuClaire(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedAuClaire", false);
	}

	@Override
	public void markPlayedAuClaire() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedAuClaire", true).commit();
	}

	@Override
	public boolean hasPlayedTisket(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedTisket", false);
	}

	@Override
	public void markPlayedTisket() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedTisket", true).commit();
	}

	@Override
	public boolean hasPlayedGoodKing(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedGoodKing", false);
	}

	@Override
	public void markPlayedGoodKing() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedGoodKing", true).commit();
	}

	@Override
	public boolean hasPlayedMyFifth(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedMyFifth", false);
	}

	@Override
	public void markPlayedMyFifth() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedMyFifth", true).commit();
	}

	@Override
	public boolean hasPlayedRockin(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedRockin", false);
	}

	@Override
	public void markPlayedRockin() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedRockin", true).commit();
	}

	@Override
	public boolean hasPlayedJingleBells(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedJingleBells", false);
	}

	@Override
	public void markPlayedJingleBells() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedJingleBells", true).commit();
	}

	@Override
	public boolean hasPlayedBrotherJohn(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedBrotherJohn", false);
	}

	@Override
	public void markPlayedBrotherJohn() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedBrotherJohn", true).commit();
	}

	@Override
	public boolean hasPlayedLHWarmUp(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedLHWarmUp", false);
	}

	@Override
	public void markPlayedLHWarmUp() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedLHWarmUp", true).commit();
	}

	/**
	 * Uses the key prefHasPlayedRHWarmUp, the same one markPlayedRightHandWarmUp writes.
	 */
	@Override
	public boolean hasPlayedRightHandWarmUp(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this);
		return prefs.getBoolean("prefHasPlayedRHWarmUp", false);
	}

	@Override
	public void markPlayedRightHandWarmUp() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
		prefs.edit().putBoolean("prefHasPlayedRHWarmUp", true).commit();
	}
	
	
	/**
	 * Runs on the UI thread because views may only change there. Only a GONE overlay is made
	 * visible; an INVISIBLE one is left as it is by both toggles.
	 */
	@Override
	public void showRecordingOverlay(){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (overlayLayout != null){
					if (overlayLayout.getVisibility() == View.GONE) {
						overlayLayout.setVisibility(View.VISIBLE);
					}
				}

			}
		});
	}
	/**
	 * Only a VISIBLE overlay is hidden, and GONE is used, so the hidden overlay takes no layout
	 * space.
	 */
	@Override
	public void hideRecordingOverlay(){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (overlayLayout != null){
					if (overlayLayout.getVisibility() == View.VISIBLE) {
						overlayLayout.setVisibility(View.GONE);
					}
				}

			}
		});


	}

		/**
		 * Sums the per-song counts kept as strings under each name in GameSongs.songNames. Songs
		 * with no stored count are skipped; a non-numeric entry ends the loop and returns the sum so
		 * far. With values "2", "1", missing, "3" the result is 6.
		 */
		public int countCompletedSongs(){
			int completed = 0;
			try {
				// A fresh store, as in every encrypted accessor; if it fails to open, the catch
				// returns 0.
				prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
				
				for (int i = 0; i < GameSongs.songNames.length; i++){
					String value = prefs.getString(GameSongs.songNames[i]);
					if (value == null) continue;
					int parsedValue = Integer.parseInt(value);
					completed +=parsedValue;
				}
				
			} catch (Exception e){
				
			}
			
			return completed;
		}
		
		/**
		 * Stores each flag as the text "true" or "false" in the encrypted store; a failure partway
		 * leaves the earlier keys written and the later ones unchanged.
		 */
		@Override
		public void saveSurvivorStats(boolean survivor,boolean fastFingers,boolean isHero,boolean isVeteran,boolean isKing){
			try {
	    		prefs = new SharedPrefsStore(getApplicationContext(), preferenceName, encryptioKey, true);
	    		prefs.put("survivor", Boolean.toString(survivor));
	    		prefs.put("fastfingers", Boolean.toString(fastFingers));
	    		prefs.put("isHero", Boolean.toString(isHero));
	    		prefs.put("isVeteran", Boolean.toString(isVeteran));
	    		prefs.put("isKing", Boolean.toString(isKing));
			} catch (Exception e){
			}
			
		}
		
		
		/**
		 * The lesson text fills both the title and the message. Offline, the watch button shows a
		 * connect-to-network toast.
		 */
		@Override
		public void showUnlockLessonPrompt(final String lesson){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle(resources.getString(R.string.unlock_lesson)+" "+lesson);
					builder.setMessage(resources.getString(R.string.watch_ad)+" "+lesson);
					builder.setPositiveButton(resources.getString(R.string.watch), new DialogInterface.OnClickListener() {
				      @SuppressLint("NewApi")
				      public void onClick(DialogInterface dialog, int id) {
				    	  if (!hasNetworkConnection()){
				    		  Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
				    	  }

				    	  }
				    });
					builder.setNegativeButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int id) {

				      }
				    });
					builder.show();
				}
			});

			}
		/**
		 * With a network, yes opens the store listing and stores hasRatedLesson2, which onResume
		 * copies into lesson2Rated. Offline it shows a toast and stores nothing. The flag is set
		 * by the tap itself, whatever happens on the listing.
		 */
		@Override
		public void showUnlockLessonTwoPrompt(){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle(PianoMainActivity.unlockLessonTwoText);
					builder.setMessage(resources.getString(R.string.rate_to_unlock));
					builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
				      @SuppressLint("NewApi")
				      public void onClick(DialogInterface dialog, int id) {
				    	  if (hasNetworkConnection()){
				    		  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp")));
				      		  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
				      		  prefs.edit().putBoolean("hasRatedLesson2", true).commit();
				    	  } else {
				    		  Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
				    	  }

				    	  }
				    });
					builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int id) {

				      }
				    });
					builder.show();
				}
			});

			}
		/**
		 * Offline, the install button shows the connect toast instead of opening the listing;
		 * title and message are fixed English text.
		 */
		@Override
		public void showInstallFreePrompt(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle("Get Real Piano Teacher For Free to continue");
					builder.setMessage("To continue to other lessons please install Real Piano Teacher Full for free");
					builder.setPositiveButton("Install FREE", new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int id) {
							if (hasNetworkConnection()){
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp.full")));
							} else {
								Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
							}

						}
					});
					builder.setNegativeButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {


						}
					});
					builder.show();
				}
			});

		}
		/**
		 * With a network, yes opens the social page and stores hasUnlockedLesson6, which onResume
		 * reads back into lesson6Unlocked; offline only a toast appears.
		 */
		@Override
		public void showTwitterPrompt(){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle(resources.getString(R.string.unlock_lesson_six));
					builder.setIcon(R.drawable.twitter);
					builder.setMessage(resources.getString(R.string.follow_us_twitter));
					builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
				      @SuppressLint("NewApi")
				      public void onClick(DialogInterface dialog, int id) {
				    	  if (hasNetworkConnection()){
				    		  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/exampledev")));
				      		  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
				      		  prefs.edit().putBoolean("hasUnlockedLesson6", true).commit();
				    	  } else {
				    		  Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
				    	  }

				    	  }
				    });
					builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int id) {

				      }
				    });
					builder.show();
				}
			});

			}
		
		/**
		 * With a network, yes opens the social page and stores hasUnlockedLesson10, which onResume
		 * reads back into lesson10Unlocked; offline only a toast appears.
		 */
		@Override
		public void showInstagramPrompt(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle(resources.getString(R.string.instagram));
					builder.setMessage(resources.getString(R.string.instagram_msg));
					builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int id) {
							if (hasNetworkConnection()){
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampledev")));
								SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
								prefs.edit().putBoolean("hasUnlockedLesson10", true).commit();
							} else {
								Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
							}

						}
					});
					builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});
					builder.show();
				}
			});

		}
		
		/**
		 * With a network, yes opens the social page and stores hasUnlockedLesson3, which onResume
		 * reads back into lesson3Unlocked; offline only a toast appears.
		 */
		@Override
		public void showUnlockLessonThreePrompt(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder;
					if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
					builder.setTitle(PianoMainActivity.unlockLessonThreeText);
					builder.setIcon(R.drawable.fb);
					builder.setMessage(resources.getString(R.string.like_to_unlock));
					builder.setPositiveButton(resources.getString(R.string.yes_why), new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int id) {
							if (hasNetworkConnection()){
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/exampledev")));
								SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PianoMainActivity.this.getApplicationContext());
								prefs.edit().putBoolean("hasUnlockedLesson3", true).commit();
							} else {
								Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
							}

						}
					});
					builder.setNegativeButton(resources.getString(R.string.no_later), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});
					builder.show();
				}
			});

			}

	/**
	 * Posts the toast to the UI thread so game code on other threads can call it; duration goes
	 * straight to Toast.makeText, so it must be Toast.LENGTH_SHORT or LENGTH_LONG.
	 */
	@Override
	public void showToast(final String message, final int duration) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(PianoMainActivity.this.getApplicationContext(), message, duration).show();

			}
		});
	}

	@Override
	public void doNothing(){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {


			}
		});


	}

	/**
	 * Order: unbind, then ask the still-referenced service to stop, then stop the started service.
	 * If it has not connected yet (recordingService is null), the service is not asked to stop. If
	 * it was never bound, unbindService throws; the remaining steps and the toast are skipped, and
	 * nothing is reported.
	 */
	@Override
	public void stopRecording(final boolean record){
		try {
			unbindService(recordingConnection);
			if (recordingService != null) {
				recordingService.stopRecording(getApplicationContext(), record);
			}
			stopService(recordingIntent);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.success_rec_saved), Toast.LENGTH_SHORT).show();
				}
			});

		} catch (Exception e){

		}

	}
	/**
	 * Starts the service so that it keeps running apart from the binding, then binds.
	 * recordingService is only set later, when onServiceConnected runs, so an immediate
	 * stopRecording finds it null. The toast appears only if neither call throws.
	 */
	@Override
	public void startRecording(){
		try {
			startService(recordingIntent);
			bindService(recordingIntent, recordingConnection, Context.BIND_AUTO_CREATE);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(PianoMainActivity.this.getApplicationContext(), resources.getString(R.string.recording_started), Toast.LENGTH_SHORT).show();
				}
			});

		} catch (Exception e){

		}

	}
	/**
	 * Acts on the background track in player, not on the recording service: the track is paused,
	 * and also stopped if the activity is finishing. Exceptions are swallowed.
	 */
	@Override
	public void pauseRecording(){

		try {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
					if (isFinishing()){
						player.stop();
					}
				}
			}
		} catch (Exception e){

		}

	}
	/**
	 * Restarts player only when it exists and is not already playing.
	 */
	@Override
	public void resumeRecording(){

		try {
			if (player != null) {
				if (!player.isPlaying()) {
					player.start();

				}
			}
		} catch (Exception e){

		}

	}

	/**
	 * The back key checks static state flags in a fixed order and handles only the first one that
	 * is set, so this order decides which screen wins when several are set. Returning true
	 * consumes the key, and the system does not finish the activity on back; the app exits only
	 * through the dialogs. Other keys get default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each branch clears its own static flag before switching, so the next back press
			// falls through to a later check.
			if (LevelScreen.firstLaunch){
				LevelScreen.firstLaunch = false;
				setScreen(new MainMenuScreen(this));
			} else if (LevelScreen2.active){
				LevelScreen2.active = false;
				setScreen(new MainMenuScreen(this));
			}
			 else if (GameScreen.soundEnabled){
				GameScreen.soundEnabled = false;
				setScreen(new MainMenuScreen(this));
			}
			else if (MainMenuScreen.introActive){
				// Leaving the intro goes to MenuScreen rather than MainMenuScreen.
				MainMenuScreen.introActive = false;
				setScreen(new MenuScreen(this));
			}
			else if (GameScreen2.running){
				// Leaving GameScreen2 or BattleScene reopens the lesson list and shows the overlay
				// before returning to MainMenuScreen.
				MainMenuScreen.openLessons = true;
				showRecordingOverlay();
				GameScreen2.running = false;
				setScreen(new MainMenuScreen(this));
				
			} else if (BattleScene.isPlaying){
				MainMenuScreen.openLessons = true;
				showRecordingOverlay();
				BattleScene.isPlaying = false;
				setScreen(new MainMenuScreen(this));
			} else if (GameLevel.playing) {
				// At fadeCounter 2 the exit prompt opens only when hideExtras is set, and without
				// it the key does nothing; at any other value the level's dialogOpen flag is
				// raised.
				if (GameLevel.fadeCounter == 2){
					if (GameLevel.hideExtras)
						showExitGamePrompt();

				} else {
					GameLevel.dialogOpen = true;
				}
			} else if (SongScene.canPlay){

                // Leaving SongScene returns to MenuScreen with launchGame and randomMode set.
                SongScene.canPlay = false;
                MenuScreen.launchGame = true;
				MenuScreen.randomMode = true;
				setScreen(new MenuScreen(this));

			}else if (PianoGameScreen.started){

					// An active recording is stopped with record=false before free play is left.
					if (PianoGameScreen.recording){
					stopRecording(false);
					PianoGameScreen.recording = false;
					}
					PianoGameScreen.started = false;

					setScreen(new MenuScreen(this));



			}
			 else if (recordingEnabled) {
				 // recordingEnabled is set false in onCreate; while it is true, the remove-ads
				 // dialog takes the place of the normal exit path.
				 showRemoveAdsDialog();
			} else {
				// An open options panel closes first, so a second back press asks to exit.
				if (MenuScreen.optionsOpen){
					MenuScreen.optionsOpen = false;
				} else {
					showExitDialog();
				}

			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Both buttons finish the activity; the go-pro button opens the full version's store listing
	 * first.
	 */
	private void showRemoveAdsDialog() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(this); }

		builder.setTitle(resources.getString(R.string.remove_ads));
		builder.setMessage(resources.getString(R.string.get_pro_unlock_msg));
		builder.setPositiveButton(resources.getString(R.string.go_pro), new DialogInterface.OnClickListener() {
	    	  @SuppressLint("NewApi")
	          public void onClick(DialogInterface dialog, int id) {
	    		   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp.full")));
	         	  finish();
	    	  }
	    });

	    builder.setNegativeButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
	    	  public void onClick(DialogInterface dialog, int id) {

	         	  finish();
	    	  }
	      });

	      builder.show();
	}
	/**
	 * Posted to the UI thread because GameLevel state is checked from onKeyDown and the prompt may
	 * also be requested elsewhere. No only closes the dialog.
	 */
	@Override
	public void showExitGamePrompt(){
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder;
				if (Build.VERSION.SDK_INT >= 11) { builder = new AlertDialog.Builder(PianoMainActivity.this, R.style.MyDialogTheme); } else { builder = new AlertDialog.Builder(PianoMainActivity.this); }
				builder.setTitle(resources.getString(R.string.exit_game));
				builder.setMessage(resources.getString(R.string.exit_game_info));
				builder.setPositiveButton(resources.getString(R.string.yes), new DialogInterface.OnClickListener() {
			      @SuppressLint("NewApi")
			      public void onClick(DialogInterface dialog, int id) {
			    	 // nextInt(4) returns 0 to 3, so the overlay appears on one exit in four.
			    	 if (random.nextInt(4) == 0){
			    		 showRecordingOverlay();
			    	 }
			    	  // Music still playing is stopped with record=true; then the level flag is
			    	  // cleared and MenuScreen is set with launchGame.
			    	  if (GameLevel.musicPlaying) {
							 stopRecording(true);
							 GameLevel.musicPlaying = false;
			          }
			    	  GameLevel.playing = false;
			    	  MenuScreen.launchGame = true;
			    	  setScreen(new MenuScreen(PianoMainActivity.this));
			      	  }
			    });
				builder.setNegativeButton(resources.getString(R.string.keep_playing_exit), new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int id) {
			      }
			    });

				builder.show();
				}});

		}
	/**
	 * Sets the flag that makes MainMenuScreen open the lesson list, and shows the overlay.
	 */
	@Override
	public void onLeaveLesson(){
		MainMenuScreen.openLessons = true;
		showRecordingOverlay();
	}
}
