/*
 * Loads images, MIDI songs and note samples into static Assets fields in groups, then hands the
 * host a new screen that draws from them. The constructor clears seven once-only flags and records
 * whether this is the first launch. update then loads the keyboard screen images and one of two
 * note-sample sets, and ends by switching to MenuScreen. Each static loader loads its group only
 * while its flag is false, then calls setScreen. The loaders read graphics, which only update
 * sets, and game, which only the constructor sets, so they depend on an instance having been built
 * and updated. While a group loads, a ProgressDialog is shown on the UI thread and dismissed
 * afterwards.
 */
package app.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.piano.GameActivity;
import com.melvetia.realpianoteacher.AndroidBandGame;
import com.melvetia.realpianoteacher.MenuScreen;
import com.melvetia.realpianoteacher.PianoGameScreen;
import com.melvetia.realpianoteacher.R;

/**
 * Screen that does all its work in update, which ends by switching to MenuScreen; its other
 * lifecycle methods are empty. Most state is static, so every loader shares one graphics, one
 * activity, one dialog and the loaded flags. The flags outlive a screen instance until the next
 * constructor clears them.
 */
public class LoadingScreen extends BaseScreen {

    /**
     * Set from app.getGraphics() at the start of each update and read by every static image
     * loader; a loader that calls graphics.loadImage before any update has run would throw
     * NullPointerException.
     */
    static Graphics graphics;
    /**
     * Context for ProgressDialog and the way to reach the UI thread. The constructor sets it from
     * the host, and each loader that shows a dialog reassigns it from its own host argument before
     * use.
     */
    static Activity activity;
    /**
     * One dialog reference shared by all loaders. Each show stores a fresh dialog here from the UI
     * thread, and each loader dismisses whatever this refers to when its group is done; it stays
     * null until the first dialog is shown.
     */
    public static ProgressDialog progressDialog;
    /**
     * One flag per asset group; a loader skips its group while its flag is true. Three flags are
     * shared by two loaders each: noteAssetsLoaded by loadLevelScreen and loadLevelMenu,
     * intervalAssetsLoaded by loadTheoryScreen and loadPracticeScreen, handAssetsLoaded by
     * loadHandScreen and loadFingerScreen. pianoAssetsLoaded guards the loading in update.
     */
    static boolean beatAssetsLoaded, discAssetsLoaded, noteAssetsLoaded , menuAssetsLoaded , handAssetsLoaded , intervalAssetsLoaded,pianoAssetsLoaded ;
    /**
     * The host cast to GameActivity, kept so loadLevelScreen can read the current lesson and
     * update can ask whether piano or organ samples are wanted.
     */
    static GameActivity game;
    /**
     * True only on a launch that reads isFirstTime as true, which includes the launch where the
     * key was never written; update then neither shows nor dismisses its loading dialog.
     */
    boolean firstTime = false;

    /**
     * Clears every loaded flag, so a new LoadingScreen makes every group load again on its next
     * request. It then stores the host in game and activity and reads the first-launch preference.
     * The host must be both a GameActivity and an Activity, otherwise a cast throws
     * ClassCastException.
     */
    public LoadingScreen(GameHost host) {
        super(host);

        game=(GameActivity)host;

        beatAssetsLoaded = false;
        discAssetsLoaded = false;
        menuAssetsLoaded = false;
        handAssetsLoaded = false;
        intervalAssetsLoaded = false;

        noteAssetsLoaded = false;

        pianoAssetsLoaded = false;



        activity = ((Activity)host);

        // Default shared preferences persist across launches, so the value written below is what
        // later launches read.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);


        // getBoolean returns the default true when the key was never written. On the first launch
        // the key is absent, so firstTime becomes true and the key is written as false; every
        // later launch reads false and firstTime stays false.
        if(prefs.getBoolean("isFirstTime", true)){

            firstTime = true;

            // commit writes synchronously and returns whether it succeeded. The result is ignored,
            // so a failed write leaves the next launch treated as the first again.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isFirstTime", false).commit();

        } else
            firstTime =false;

    }

    /**
     * Loads the recorder and play-along images and ten MIDI songs on the first call after a new
     * LoadingScreen, then always switches the host to a new PianoGameScreen, so later calls only
     * change screens.
     */
    public static void loadBeatAssets(final GameHost host) {

        // The flag test covers the whole group, dialog included, so a repeat call shows no dialog.
        if (beatAssetsLoaded == false) {
            activity=((Activity)host);

            // runOnUiThread runs the Runnable at once when called on the UI thread and otherwise
            // queues it there, since dialogs must be created on the UI thread. The asset loads
            // below continue on the calling thread either way.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Passing true for indeterminate shows a spinner rather than a percentage, as
                    // the loaders report no progress. The title and message come from string
                    // resources.
                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    // A cancelable dialog can be closed with the back key, which only hides it;
                    // nothing here reacts to that, so loading goes on.
                    progressDialog.setCancelable(true);
                }
            });

            // ARGB4444 stores each pixel in 16 bits, four per channel, half of 32-bit ARGB8888. A
            // 512 by 512 image takes 512 × 512 × 2 = 524,288 bytes instead of 1,048,576, at the
            // cost of coarser colour and alpha steps.
            Assets.stopBeat = graphics.loadImage("stop_beat.png", Graphics.PixelFormat.ARGB4444);
            Assets.play = graphics.loadImage("play.png", Graphics.PixelFormat.ARGB4444);



            // MIDI files are loaded through the host's audio loader by asset name. Names
            // containing spaces, hyphens and commas are passed unchanged, so they must match the
            // packaged file names exactly.
            Assets.furEliseMidi = host.getAudioLoader().loadMidi("Beethoven_Fur_Elise.mid");
            Assets.apologize = host.getAudioLoader().loadMidi("Apologize-One public, Timbaland.mid");
            Assets.greensleeves = host.getAudioLoader().loadMidi("Anonym_Greensleeves.mid");
            Assets.canonInD = host.getAudioLoader().loadMidi("Canon in D-Johann Pachelbel.mid");
            Assets.silentNight = host.getAudioLoader().loadMidi("Silent Night.mid");
            Assets.amazingGrace = host.getAudioLoader().loadMidi("Amazing Grace.mid");
            Assets.merryChristmas = host.getAudioLoader().loadMidi("We Wish You a Merry Christmas.mid");
            Assets.jingleBells = host.getAudioLoader().loadMidi("Jingle Bells-James Pierpont.mid");
            Assets.happyBirthday = host.getAudioLoader().loadMidi("Happy Birthday.mid");
            Assets.twinkleStar = host.getAudioLoader().loadMidi("twinkle.mid");

            Assets.beatAnim1 = graphics.loadImage("beatAnim1.png", Graphics.PixelFormat.ARGB4444);
            Assets.beatAnim2 = graphics.loadImage("beatAnim2.png", Graphics.PixelFormat.ARGB4444);
            Assets.songButton = graphics.loadImage("beat_loader.png", Graphics.PixelFormat.ARGB4444);
            Assets.trackLoader = graphics.loadImage("track_loader.png", Graphics.PixelFormat.ARGB4444);
            Assets.loadRecs = graphics.loadImage("load_recs.png", Graphics.PixelFormat.ARGB4444);

            Assets.pauseFreestyle = graphics.loadImage("pauseFreestyle.png", Graphics.PixelFormat.ARGB4444);

            // Set only after every load above has returned, so an exception from any of them
            // leaves the flag false and the whole group loads again on the next call.
            beatAssetsLoaded = true;

            // Guarded because progressDialog is assigned only inside a posted Runnable and is null
            // until some loader's dialog has been shown.
            if(progressDialog != null)
            progressDialog.dismiss();
        }

        // Outside the if, so the screen change happens whether or not the group was just loaded.
        host.setScreen(new PianoGameScreen(host));
    }

    /**
     * Loads the play-screen images and sounds once, then enters SongScene or GameLevel depending
     * on MenuScreen.randomMode. Several loads are null-checked because the lesson-menu loaders
     * fill the same Assets fields, and whichever loader finds a field null first loads it.
     */
    public static void startGame(final GameHost host) {

        // The random-mode branch below sits outside this block, so it runs on every call even when
        // the group is skipped.
        if (discAssetsLoaded == false) {
            activity=((Activity)host);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog appears only while AndroidBandGame.appLoaded is false. That field
                    // is read when the UI thread runs this Runnable, which may be after the loads
                    // below have started.
                    if (AndroidBandGame.appLoaded == false) {

                        progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.loading_app), activity.getResources().getString(R.string.please_wait), true);
                        progressDialog.setCancelable(true);
                    }
                }
            });


            // The null checks keep an image already loaded by another loader, so this loader
            // doesn't load a second copy into the shared field.
            if (Assets.disc == null)
                Assets.disc = graphics.loadImage("disc.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.lilDisc == null)
                Assets.lilDisc = graphics.loadImage("lil_disc.png", Graphics.PixelFormat.ARGB4444);


            // These loads have no null check, so they run each time the group loads, that is once
            // after each new LoadingScreen resets the flag.
            Assets.numberOne = graphics.loadImage("1.png", Graphics.PixelFormat.ARGB4444);
            Assets.numberTwo = graphics.loadImage("2.png", Graphics.PixelFormat.ARGB4444);
            Assets.numberThree = graphics.loadImage("3.png", Graphics.PixelFormat.ARGB4444);

            Assets.playGame = graphics.loadImage("play_game.png", Graphics.PixelFormat.ARGB4444);

            Assets.pause = graphics.loadImage("pause.png", Graphics.PixelFormat.ARGB4444);

            if (Assets.oneHand == null)
                Assets.oneHand = graphics.loadImage("one_hand.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.failResult == null)
                Assets.failResult = graphics.loadImage("many_misses.png", Graphics.PixelFormat.ARGB4444);

            // Sounds follow the same null-checked pattern as the images, sharing correctSound with
            // the lesson-menu loaders.
            if (Assets.correctSound == null)
                Assets.correctSound = host.getAudioLoader().loadSound("star_sound.ogg");
            if (Assets.star == null)
                Assets.star = graphics.loadImage("star.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.blueGradient == null)
                Assets.blueGradient = graphics.loadImage("blue_gradient.png", Graphics.PixelFormat.ARGB4444);

            if (Assets.ohSound == null)
                Assets.ohSound = host.getAudioLoader().loadSound("oh.ogg");


            // The two ifs nest without braces, so dismissal needs both appLoaded false and a
            // dialog present. appLoaded is read again here and may differ from what the Runnable
            // saw.
            if (AndroidBandGame.appLoaded == false)
            if(progressDialog != null)
                progressDialog.dismiss();


            // Set last so that a failure part way through makes the next call retry the group.
            discAssetsLoaded = true;

        }
        // randomMode is a one-shot request that is cleared here. With randomMode true: it becomes
        // false, resultHidden is loaded and SongScene starts; the next call, unless the flag is
        // set again, goes to GameLevel.
        if (MenuScreen.randomMode == true) {
            MenuScreen.randomMode = false;
            // resultHidden has neither a null check nor a flag, so it is loaded again on every
            // random-mode entry.
            Assets.resultHidden = graphics.loadImage("result_hidden.png", Graphics.PixelFormat.ARGB4444);
            host.setScreen(new SongScene(host));
        } else {
            // loveBig is loaded only on the GameLevel path; the null check reuses a copy loaded by
            // either lesson-menu loader.
            if (Assets.loveBig == null)
                Assets.loveBig = graphics.loadImage("love_big.png", Graphics.PixelFormat.ARGB4444);
            host.setScreen(new GameLevel(host));
        }
    }

    /**
     * Loads the lesson-menu assets once, then routes by lesson to the finger or theory screen.
     */
    public static void loadLevelScreen(final GameHost host) {

        // Shares noteAssetsLoaded with loadLevelMenu, so whichever of the two runs first loads the
        // group and the other skips it. Both load the same images, so either order leaves the same
        // fields set.
        if (noteAssetsLoaded == false) {
            activity=((Activity)host);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });

            // These null-checked loads share fields with startGame and loadLevelMenu; only the
            // first loader to find a field null loads it.
            if (Assets.loveBig == null)
                Assets.loveBig = graphics.loadImage("love_big.png", Graphics.PixelFormat.ARGB4444);


            if (Assets.oneHand == null)
                Assets.oneHand = graphics.loadImage("one_hand.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.failResult == null)
                Assets.failResult = graphics.loadImage("many_misses.png", Graphics.PixelFormat.ARGB4444);

            if (Assets.correctSound == null)
                Assets.correctSound = host.getAudioLoader().loadSound("star_sound.ogg");
            if (Assets.star == null)
                Assets.star = graphics.loadImage("star.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.blueGradient == null)
                Assets.blueGradient = graphics.loadImage("blue_gradient.png", Graphics.PixelFormat.ARGB4444);


            // No null checks from here on. lockIcon, toc and the book and arrow images are
            // reloaded whenever this group loads, even if loadMainMenu or loadTheoryScreen set
            // them already.
            Assets.grandStaff1 = graphics.loadImage("grand_staff1.png", Graphics.PixelFormat.ARGB4444);
            Assets.grandStaff2 = graphics.loadImage("grand_staff2.png", Graphics.PixelFormat.ARGB4444);
            Assets.twinkleTimeSignature = graphics.loadImage("twinkle_time_signature.png", Graphics.PixelFormat.ARGB4444);
            Assets.lockIcon = graphics.loadImage("padlock.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefFingering = graphics.loadImage("treble_clef_fingering.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefFingering = graphics.loadImage("bass_clef_fingering.png", Graphics.PixelFormat.ARGB4444);
            Assets.toc = graphics.loadImage("toc.png", Graphics.PixelFormat.ARGB4444);


            Assets.book1 = graphics.loadImage("book1.png", Graphics.PixelFormat.ARGB4444);
            Assets.book2 = graphics.loadImage("book2.png", Graphics.PixelFormat.ARGB4444);
            Assets.book3 = graphics.loadImage("book3.png", Graphics.PixelFormat.ARGB4444);
            Assets.book4 = graphics.loadImage("book4.png", Graphics.PixelFormat.ARGB4444);
            Assets.book5 = graphics.loadImage("book5.png", Graphics.PixelFormat.ARGB4444);
            Assets.book6 = graphics.loadImage("book6.png", Graphics.PixelFormat.ARGB4444);
            Assets.lilBook = graphics.loadImage("lilbook.png", Graphics.PixelFormat.ARGB4444);
            Assets.prev = graphics.loadImage("prev.png", Graphics.PixelFormat.ARGB4444);
            Assets.next = graphics.loadImage("next.png", Graphics.PixelFormat.ARGB4444);






            // Dismissed before the flag is set and before routing; the finger or theory loader
            // called next may store its own dialog in the same field.
            if(progressDialog != null)
                progressDialog.dismiss();


            // Set inside the if, so a skipped group leaves it untouched; the routing below runs
            // either way.
            noteAssetsLoaded = true;

        }





        // Lesson 0 to 3 goes to the finger screen, and 4 to 20 goes to the theory screen. At
        // 21 or more neither branch runs, so this call leaves the current screen in place.
        if(game.getLesson() <=3)
            loadFingerScreen(host);

        else if(game.getLesson() <=20)
            loadTheoryScreen(host);






          }

    /**
     * Loads the interval and chord lesson images once. It then fills menu, result and title
     * images, each only if still null, and finally switches to GameScreen.
     */
    public static void loadTheoryScreen(final GameHost host) {

        // Shares intervalAssetsLoaded and the same list of loads with loadPracticeScreen, so after
        // either has run this block is skipped by both.
        if (intervalAssetsLoaded == false) {


            activity=((Activity)host);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });



            // Images in this block have no null checks and are replaced whenever the shared flag
            // is false.
            Assets.oneHandInverted = graphics.loadImage("one_hand_inverted.png", Graphics.PixelFormat.ARGB4444);
            Assets.notesCount = graphics.loadImage("notes_count.png", Graphics.PixelFormat.ARGB4444);
            Assets.assigningCounts = graphics.loadImage("assigning_counts.png", Graphics.PixelFormat.ARGB4444);
            Assets.oneTwoThree = graphics.loadImage("123.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefOptions = graphics.loadImage("treble_clef_otpions.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefOptions = graphics.loadImage("bass_clef_otpions.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneG = graphics.loadImage("add_one_g.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneC = graphics.loadImage("add_one_c.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneF = graphics.loadImage("add_one_f.png", Graphics.PixelFormat.ARGB4444);
            // correctSound, star and blueGradient are loaded without the null checks the other
            // loaders use, so entering this group replaces whatever those fields held.
            Assets.correctSound = host.getAudioLoader().loadSound("star_sound.ogg");
            Assets.star = graphics.loadImage("star.png", Graphics.PixelFormat.ARGB4444);
            Assets.blueGradient = graphics.loadImage("blue_gradient.png", Graphics.PixelFormat.ARGB4444);
            Assets.nameNoteOne = graphics.loadImage("name_note_one.png", Graphics.PixelFormat.ARGB4444);
            Assets.nameNoteTwo = graphics.loadImage("name_note_two.png", Graphics.PixelFormat.ARGB4444);
            Assets.cdefg = graphics.loadImage("cdefg.png", Graphics.PixelFormat.ARGB4444);
            Assets.oneToFive = graphics.loadImage("12345.png", Graphics.PixelFormat.ARGB4444);

            Assets.nameNoteThree = graphics.loadImage("name_note_three.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodicIntervals = graphics.loadImage("melodic_intervals.png", Graphics.PixelFormat.ARGB4444);
            Assets.auClaire = graphics.loadImage("au_claire.png", Graphics.PixelFormat.ARGB4444);
            Assets.tisket1 = graphics.loadImage("tisket1.png", Graphics.PixelFormat.ARGB4444);
            Assets.tisket2 = graphics.loadImage("tisket2.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic1 = graphics.loadImage("melodic1.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic2 = graphics.loadImage("melodic2.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic3 = graphics.loadImage("melodic3.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4 = graphics.loadImage("melodic4.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic5 = graphics.loadImage("melodic5.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic6 = graphics.loadImage("melodic6.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic7 = graphics.loadImage("melodic7.png", Graphics.PixelFormat.ARGB4444);

            Assets.harmonicIntervals1 = graphics.loadImage("harmonic_intervals_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicRockinIntervals1 = graphics.loadImage("harmonic_rockin_intervals_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicRockinIntervals2 = graphics.loadImage("harmonic_rockin_intervals_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicIntervals2 = graphics.loadImage("harmonic_intervals_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicIntervals3 = graphics.loadImage("harmonic_intervals_3.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic4th5th = graphics.loadImage("melodic_4th_5th.png", Graphics.PixelFormat.ARGB4444);

            Assets.goodKing1 = graphics.loadImage("good_king_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.goodKing2 = graphics.loadImage("good_king_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.myFifth1 = graphics.loadImage("my_fifth_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.myFifth2 = graphics.loadImage("my_fifth_2.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic4th5th2 = graphics.loadImage("melodic_4th_5th_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th3 = graphics.loadImage("melodic_4th_5th_3.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th4 = graphics.loadImage("melodic_4th_5th_4.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th5 = graphics.loadImage("melodic_4th_5th_5.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th6 = graphics.loadImage("melodic_4th_5th_6.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th7 = graphics.loadImage("melodic_4th_5th_7.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonic4th5ths = graphics.loadImage("harmonic_4th_5ths.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonic4th5ths2 = graphics.loadImage("harmonic_4th_5ths_2.png", Graphics.PixelFormat.ARGB4444);

            Assets.jingleBells1 = graphics.loadImage("jingle_bells_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.jingleBells2 = graphics.loadImage("jingle_bells_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.jingleBells4 = graphics.loadImage("jingle_bells_4.png", Graphics.PixelFormat.ARGB4444);

            Assets.cMajorChord = graphics.loadImage("c_major_chord.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajor2 = graphics.loadImage("c_major_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsLH = graphics.loadImage("c_major_chords_LH.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsRH = graphics.loadImage("c_major_chords_RH.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsBH = graphics.loadImage("c_major_chords_BH.png", Graphics.PixelFormat.ARGB4444);
            Assets.brotherJohn1 = graphics.loadImage("brother_john_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.brotherJohn2 = graphics.loadImage("brother_john_2.png", Graphics.PixelFormat.ARGB4444);


            // ohSound is null-checked, so a sound already loaded by startGame is kept.
            if (Assets.ohSound == null)
                Assets.ohSound =  host.getAudioLoader().loadSound("oh.ogg");






                // Dismissal and the flag both stay inside the if, so a skipped group touches
                // neither the dialog nor the flag.
                if(progressDialog != null)
                    progressDialog.dismiss();
               intervalAssetsLoaded = true;
        }


        // Also read by GameScreen. Loaded outside the block above, whose flag loadPracticeScreen
        // shares, and only if still null, since the lesson-menu loaders load some of them too.
        if (Assets.failResult == null)
            Assets.failResult = graphics.loadImage("many_misses.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.toc == null)
            Assets.toc = graphics.loadImage("toc.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.lockIcon == null)
            Assets.lockIcon = graphics.loadImage("padlock.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.lilBook == null)
            Assets.lilBook = graphics.loadImage("lilbook.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.prev == null)
            Assets.prev = graphics.loadImage("prev.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.next == null)
            Assets.next = graphics.loadImage("next.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book1 == null)
            Assets.book1 = graphics.loadImage("book1.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book2 == null)
            Assets.book2 = graphics.loadImage("book2.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book3 == null)
            Assets.book3 = graphics.loadImage("book3.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book4 == null)
            Assets.book4 = graphics.loadImage("book4.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book5 == null)
            Assets.book5 = graphics.loadImage("book5.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.book6 == null)
            Assets.book6 = graphics.loadImage("book6.png", Graphics.PixelFormat.ARGB4444);
        // The miss-result, banner, footer and message images are loaded by no other method here;
        // the null checks make repeat calls reuse them.
        if (Assets.someMissesImage == null)
            Assets.someMissesImage = graphics.loadImage("some_misses.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.fewMissesImage == null)
            Assets.fewMissesImage = graphics.loadImage("few_misses.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.firstTitleBanner == null)
            Assets.firstTitleBanner = graphics.loadImage("first_title_banner.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.secondTitleBanner == null)
            Assets.secondTitleBanner = graphics.loadImage("second_title_banner.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.introSprite == null)
            Assets.introSprite = graphics.loadImage("intro_sprite.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.titleFooter == null)
            Assets.titleFooter = graphics.loadImage("title_footer.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.mainFooter == null)
            Assets.mainFooter = graphics.loadImage("main_footer.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.messageImage == null)
            Assets.messageImage = graphics.loadImage("message_image.png", Graphics.PixelFormat.ARGB4444);
        if (Assets.messageOverlay == null)
            Assets.messageOverlay = graphics.loadImage("message_overlay.png", Graphics.PixelFormat.ARGB4444);

        // Always reached, so a call with everything already loaded only changes the screen.
        host.setScreen(new GameScreen(host));


    }

    /**
     * Runs the same first block as loadTheoryScreen under the same flag, then makes sure the note
     * marker is loaded and switches to BattleScene. Because the flag is shared, a call after
     * loadTheoryScreen has run loads only the note marker.
     */
    public static void loadPracticeScreen(final GameHost host) {

        // The dialog, loads and flag below repeat loadTheoryScreen's block; a change to one list
        // needs the same change in the other, or the content would depend on which loader ran
        // first.
        if (intervalAssetsLoaded == false) {


            activity=((Activity)host);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });



            Assets.oneHandInverted = graphics.loadImage("one_hand_inverted.png", Graphics.PixelFormat.ARGB4444);
            Assets.notesCount = graphics.loadImage("notes_count.png", Graphics.PixelFormat.ARGB4444);
            Assets.assigningCounts = graphics.loadImage("assigning_counts.png", Graphics.PixelFormat.ARGB4444);
            Assets.oneTwoThree = graphics.loadImage("123.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefOptions = graphics.loadImage("treble_clef_otpions.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefOptions = graphics.loadImage("bass_clef_otpions.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneG = graphics.loadImage("add_one_g.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneC = graphics.loadImage("add_one_c.png", Graphics.PixelFormat.ARGB4444);
            Assets.addOneF = graphics.loadImage("add_one_f.png", Graphics.PixelFormat.ARGB4444);
            Assets.correctSound = host.getAudioLoader().loadSound("star_sound.ogg");
            Assets.star = graphics.loadImage("star.png", Graphics.PixelFormat.ARGB4444);
            Assets.blueGradient = graphics.loadImage("blue_gradient.png", Graphics.PixelFormat.ARGB4444);
            Assets.nameNoteOne = graphics.loadImage("name_note_one.png", Graphics.PixelFormat.ARGB4444);
            Assets.nameNoteTwo = graphics.loadImage("name_note_two.png", Graphics.PixelFormat.ARGB4444);
            Assets.cdefg = graphics.loadImage("cdefg.png", Graphics.PixelFormat.ARGB4444);
            Assets.oneToFive = graphics.loadImage("12345.png", Graphics.PixelFormat.ARGB4444);

            Assets.nameNoteThree = graphics.loadImage("name_note_three.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodicIntervals = graphics.loadImage("melodic_intervals.png", Graphics.PixelFormat.ARGB4444);
            Assets.auClaire = graphics.loadImage("au_claire.png", Graphics.PixelFormat.ARGB4444);
            Assets.tisket1 = graphics.loadImage("tisket1.png", Graphics.PixelFormat.ARGB4444);
            Assets.tisket2 = graphics.loadImage("tisket2.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic1 = graphics.loadImage("melodic1.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic2 = graphics.loadImage("melodic2.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic3 = graphics.loadImage("melodic3.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4 = graphics.loadImage("melodic4.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic5 = graphics.loadImage("melodic5.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic6 = graphics.loadImage("melodic6.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic7 = graphics.loadImage("melodic7.png", Graphics.PixelFormat.ARGB4444);

            Assets.harmonicIntervals1 = graphics.loadImage("harmonic_intervals_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicRockinIntervals1 = graphics.loadImage("harmonic_rockin_intervals_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicRockinIntervals2 = graphics.loadImage("harmonic_rockin_intervals_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicIntervals2 = graphics.loadImage("harmonic_intervals_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonicIntervals3 = graphics.loadImage("harmonic_intervals_3.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic4th5th = graphics.loadImage("melodic_4th_5th.png", Graphics.PixelFormat.ARGB4444);

            Assets.goodKing1 = graphics.loadImage("good_king_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.goodKing2 = graphics.loadImage("good_king_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.myFifth1 = graphics.loadImage("my_fifth_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.myFifth2 = graphics.loadImage("my_fifth_2.png", Graphics.PixelFormat.ARGB4444);

            Assets.melodic4th5th2 = graphics.loadImage("melodic_4th_5th_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th3 = graphics.loadImage("melodic_4th_5th_3.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th4 = graphics.loadImage("melodic_4th_5th_4.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th5 = graphics.loadImage("melodic_4th_5th_5.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th6 = graphics.loadImage("melodic_4th_5th_6.png", Graphics.PixelFormat.ARGB4444);
            Assets.melodic4th5th7 = graphics.loadImage("melodic_4th_5th_7.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonic4th5ths = graphics.loadImage("harmonic_4th_5ths.png", Graphics.PixelFormat.ARGB4444);
            Assets.harmonic4th5ths2 = graphics.loadImage("harmonic_4th_5ths_2.png", Graphics.PixelFormat.ARGB4444);

            Assets.jingleBells1 = graphics.loadImage("jingle_bells_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.jingleBells2 = graphics.loadImage("jingle_bells_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.jingleBells4 = graphics.loadImage("jingle_bells_4.png", Graphics.PixelFormat.ARGB4444);

            Assets.cMajorChord = graphics.loadImage("c_major_chord.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajor2 = graphics.loadImage("c_major_2.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsLH = graphics.loadImage("c_major_chords_LH.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsRH = graphics.loadImage("c_major_chords_RH.png", Graphics.PixelFormat.ARGB4444);
            Assets.cMajorChordsBH = graphics.loadImage("c_major_chords_BH.png", Graphics.PixelFormat.ARGB4444);
            Assets.brotherJohn1 = graphics.loadImage("brother_john_1.png", Graphics.PixelFormat.ARGB4444);
            Assets.brotherJohn2 = graphics.loadImage("brother_john_2.png", Graphics.PixelFormat.ARGB4444);


            if (Assets.ohSound == null)
                Assets.ohSound =  host.getAudioLoader().loadSound("oh.ogg");






            if(progressDialog != null)
                progressDialog.dismiss();
            intervalAssetsLoaded = true;
        }


        // noteMarker sits outside the shared block and is loaded only here, so BattleScene gets it
        // even when loadTheoryScreen set the flag first.
        if (Assets.noteMarker == null)
            Assets.noteMarker = graphics.loadImage("note_marker.png", Graphics.PixelFormat.ARGB4444);
        host.setScreen(new BattleScene(host));



    }

    /**
     * Loads the main menu buttons once, then always switches to MainMenuScreen.
     */
    public static void loadMainMenu(final GameHost host) {

        // The group is small, but it still shows and dismisses a dialog on its first call after
        // each new LoadingScreen.
        if (menuAssetsLoaded == false) {
            activity=((Activity)host);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Uses the loading_app title, as startGame and update do, where the lesson
                    // loaders use just_a_moment.
                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.loading_app), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });

            Assets.back = graphics.loadImage("back.png", Graphics.PixelFormat.ARGB4444);

            Assets.learn = graphics.loadImage("learn.png", Graphics.PixelFormat.ARGB4444);
            Assets.songs = graphics.loadImage("songs.png", Graphics.PixelFormat.ARGB4444);
            Assets.progress = graphics.loadImage("progress.png", Graphics.PixelFormat.ARGB4444);
            // lockIcon is the only null-checked load here because the lesson-menu loaders also set
            // it.
            if (Assets.lockIcon == null)
                Assets.lockIcon = graphics.loadImage("padlock.png", Graphics.PixelFormat.ARGB4444);









            if(progressDialog != null)
                progressDialog.dismiss();

            menuAssetsLoaded = true;
        }


        // Reached on every call, with or without loading.
        host.setScreen(new MainMenuScreen(host));



    }

    /**
     * Loads the finger, hand-position, clef and rhythm lesson images once and switches to
     * GameScreen2. loadFingerScreen loads the same list under the same handAssetsLoaded flag and
     * differs only in switching to LevelScreen.
     */
    public static void loadHandScreen(final GameHost host) {

        // Because the flag is shared, it does not matter which of the two loaders runs first; the
        // second finds it true and only changes screens.
        if (handAssetsLoaded == false) {

            activity=((Activity)host);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });
            // No null checks: each field in this list gets a freshly loaded image whenever the
            // flag is false.
            Assets.fingersNumber = graphics.loadImage("fingers_number.png", Graphics.PixelFormat.ARGB4444);
            Assets.twoThreePointer = graphics.loadImage("two_three_pointer.png", Graphics.PixelFormat.ARGB4444);
            Assets.lowHighSounds = graphics.loadImage("low_high_sounds.png", Graphics.PixelFormat.ARGB4444);
            Assets.twoHands = graphics.loadImage("two_hands.png", Graphics.PixelFormat.ARGB4444);
            Assets.threeHands = graphics.loadImage("three_hands.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandCPosition = graphics.loadImage("righthand_c_position.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandCPosition = graphics.loadImage("lefthand_c_position.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefSign = graphics.loadImage("treble_clef_sign.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefSign = graphics.loadImage("the_bass_clef_sign.png", Graphics.PixelFormat.ARGB4444);

            Assets.rightHandWarmUp = graphics.loadImage("right_hand_warm_up.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp = graphics.loadImage("left_hand_warm_up.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp2 = graphics.loadImage("left_hand_warm_up2.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp3 = graphics.loadImage("left_hand_warm_up3.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandWarmUp2 = graphics.loadImage("right_hand_warm_up2.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandWarmUp3 = graphics.loadImage("right_hand_warm_up3.png", Graphics.PixelFormat.ARGB4444);
            Assets.odeToJoy1 = graphics.loadImage("ode_to_joy1.png", Graphics.PixelFormat.ARGB4444);
            Assets.odeToJoy2 = graphics.loadImage("ode_to_joy2.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutQuarterNote = graphics.loadImage("aboutQuarterNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutHalfNote = graphics.loadImage("aboutHalfNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutWholeNote = graphics.loadImage("aboutWholeNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.auraLee1 = graphics.loadImage("aura_lee1.png", Graphics.PixelFormat.ARGB4444);
            Assets.auraLee2 = graphics.loadImage("aura_lee2.png", Graphics.PixelFormat.ARGB4444);


            Assets.rightLeftHandPosition = graphics.loadImage("right_left_hand_position.png", Graphics.PixelFormat.ARGB4444);

            Assets.grandStaff = graphics.loadImage("the_grand_staff.png", Graphics.PixelFormat.ARGB4444);


            Assets.timeSignature = graphics.loadImage("time_signature.png", Graphics.PixelFormat.ARGB4444);
            Assets.timeSignature2 = graphics.loadImage("time_signature2.png", Graphics.PixelFormat.ARGB4444);
            Assets.timeSignature4Beats = graphics.loadImage("time_signature_4beats.png", Graphics.PixelFormat.ARGB4444);
            Assets.quarterNoteOneBeat = graphics.loadImage("quarter_note_one_beat.png", Graphics.PixelFormat.ARGB4444);


            Assets.mexicanHatDance1 = graphics.loadImage("mexican_hat_dance1.png", Graphics.PixelFormat.ARGB4444);
            Assets.mexicanHatDance2 = graphics.loadImage("mexican_hat_dance2.png", Graphics.PixelFormat.ARGB4444);



            if(progressDialog != null)
                progressDialog.dismiss();
            handAssetsLoaded = true;
        }


        // Outside the if, so GameScreen2 is created whether or not the group was loaded on this
        // call.
        host.setScreen(new GameScreen2(host));



    }
    /**
     * Called by loadLevelScreen for lessons 0 to 3. It loads the same hand-lesson group as
     * loadHandScreen and sends the host to LevelScreen.
     */
    public static  void loadFingerScreen(final GameHost host) {

        // A true flag left by loadHandScreen makes this skip straight to the screen change.
        if (handAssetsLoaded == false) {

            activity=((Activity)host);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });
            Assets.fingersNumber = graphics.loadImage("fingers_number.png", Graphics.PixelFormat.ARGB4444);
            Assets.twoThreePointer = graphics.loadImage("two_three_pointer.png", Graphics.PixelFormat.ARGB4444);
            Assets.lowHighSounds = graphics.loadImage("low_high_sounds.png", Graphics.PixelFormat.ARGB4444);
            Assets.twoHands = graphics.loadImage("two_hands.png", Graphics.PixelFormat.ARGB4444);
            Assets.threeHands = graphics.loadImage("three_hands.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandCPosition = graphics.loadImage("righthand_c_position.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandCPosition = graphics.loadImage("lefthand_c_position.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefSign = graphics.loadImage("treble_clef_sign.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefSign = graphics.loadImage("the_bass_clef_sign.png", Graphics.PixelFormat.ARGB4444);

            Assets.rightHandWarmUp = graphics.loadImage("right_hand_warm_up.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp = graphics.loadImage("left_hand_warm_up.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp2 = graphics.loadImage("left_hand_warm_up2.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHandWarmUp3 = graphics.loadImage("left_hand_warm_up3.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandWarmUp2 = graphics.loadImage("right_hand_warm_up2.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHandWarmUp3 = graphics.loadImage("right_hand_warm_up3.png", Graphics.PixelFormat.ARGB4444);
            Assets.odeToJoy1 = graphics.loadImage("ode_to_joy1.png", Graphics.PixelFormat.ARGB4444);
            Assets.odeToJoy2 = graphics.loadImage("ode_to_joy2.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutQuarterNote = graphics.loadImage("aboutQuarterNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutHalfNote = graphics.loadImage("aboutHalfNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.aboutWholeNote = graphics.loadImage("aboutWholeNote.png", Graphics.PixelFormat.ARGB4444);
            Assets.auraLee1 = graphics.loadImage("aura_lee1.png", Graphics.PixelFormat.ARGB4444);
            Assets.auraLee2 = graphics.loadImage("aura_lee2.png", Graphics.PixelFormat.ARGB4444);


            Assets.rightLeftHandPosition = graphics.loadImage("right_left_hand_position.png", Graphics.PixelFormat.ARGB4444);

            Assets.grandStaff = graphics.loadImage("the_grand_staff.png", Graphics.PixelFormat.ARGB4444);


            Assets.timeSignature = graphics.loadImage("time_signature.png", Graphics.PixelFormat.ARGB4444);
            Assets.timeSignature2 = graphics.loadImage("time_signature2.png", Graphics.PixelFormat.ARGB4444);
            Assets.timeSignature4Beats = graphics.loadImage("time_signature_4beats.png", Graphics.PixelFormat.ARGB4444);
            Assets.quarterNoteOneBeat = graphics.loadImage("quarter_note_one_beat.png", Graphics.PixelFormat.ARGB4444);


            Assets.mexicanHatDance1 = graphics.loadImage("mexican_hat_dance1.png", Graphics.PixelFormat.ARGB4444);
            Assets.mexicanHatDance2 = graphics.loadImage("mexican_hat_dance2.png", Graphics.PixelFormat.ARGB4444);



            if(progressDialog != null)
                progressDialog.dismiss();
            handAssetsLoaded = true;
        }


        // This target screen is the only difference from loadHandScreen.
        host.setScreen(new LevelScreen(host));



    }


    /**
     * Counterpart of loadLevelScreen that routes by MainMenuScreen.lessonCount instead of the
     * GameActivity lesson, and to loadHandScreen or loadPracticeScreen instead of the finger or
     * theory loaders. It loads the same images under the same noteAssetsLoaded flag.
     */
    public static void loadLevelMenu(final GameHost host) {

        // Set by either lesson-menu loader, so after loadLevelScreen has run this goes straight to
        // routing.
        if (noteAssetsLoaded == false) {

            activity=((Activity)host);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.just_a_moment), activity.getResources().getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
            });

            // Null-checked loads shared with startGame and loadLevelScreen keep any copy already
            // in place.
            if (Assets.loveBig == null)
                Assets.loveBig = graphics.loadImage("love_big.png", Graphics.PixelFormat.ARGB4444);


            if (Assets.oneHand == null)
                Assets.oneHand = graphics.loadImage("one_hand.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.failResult == null)
                Assets.failResult = graphics.loadImage("many_misses.png", Graphics.PixelFormat.ARGB4444);

            if (Assets.correctSound == null)
                Assets.correctSound = host.getAudioLoader().loadSound("star_sound.ogg");
            if (Assets.star == null)
                Assets.star = graphics.loadImage("star.png", Graphics.PixelFormat.ARGB4444);
            if (Assets.blueGradient == null)
                Assets.blueGradient = graphics.loadImage("blue_gradient.png", Graphics.PixelFormat.ARGB4444);

            // toc is loaded before the staff images here and after them in loadLevelScreen; each
            // assignment is independent, so the order has no effect.
            Assets.toc = graphics.loadImage("toc.png", Graphics.PixelFormat.ARGB4444);


            Assets.grandStaff1 = graphics.loadImage("grand_staff1.png", Graphics.PixelFormat.ARGB4444);
            Assets.grandStaff2 = graphics.loadImage("grand_staff2.png", Graphics.PixelFormat.ARGB4444);
            Assets.twinkleTimeSignature = graphics.loadImage("twinkle_time_signature.png", Graphics.PixelFormat.ARGB4444);
            Assets.lockIcon = graphics.loadImage("padlock.png", Graphics.PixelFormat.ARGB4444);
            Assets.trebleClefFingering = graphics.loadImage("treble_clef_fingering.png", Graphics.PixelFormat.ARGB4444);
            Assets.bassClefFingering = graphics.loadImage("bass_clef_fingering.png", Graphics.PixelFormat.ARGB4444);



            Assets.book1 = graphics.loadImage("book1.png", Graphics.PixelFormat.ARGB4444);
            Assets.book2 = graphics.loadImage("book2.png", Graphics.PixelFormat.ARGB4444);
            Assets.book3 = graphics.loadImage("book3.png", Graphics.PixelFormat.ARGB4444);
            Assets.book4 = graphics.loadImage("book4.png", Graphics.PixelFormat.ARGB4444);
            Assets.book5 = graphics.loadImage("book5.png", Graphics.PixelFormat.ARGB4444);
            Assets.book6 = graphics.loadImage("book6.png", Graphics.PixelFormat.ARGB4444);
            Assets.lilBook = graphics.loadImage("lilbook.png", Graphics.PixelFormat.ARGB4444);
            Assets.prev = graphics.loadImage("prev.png", Graphics.PixelFormat.ARGB4444);
            Assets.next = graphics.loadImage("next.png", Graphics.PixelFormat.ARGB4444);


            if(progressDialog != null)
                progressDialog.dismiss();
            // Set after dismissal and inside the if, so routing below runs on every call.
            noteAssetsLoaded = true;
        }
        // Same limits as loadLevelScreen: lessonCount 3 goes to loadHandScreen, 4 or 20 go to
        // loadPracticeScreen, and 21 or more calls neither, so the current screen stays. Counts
        // below zero also pass the first test.
        if(MainMenuScreen.lessonCount <=3)
            loadHandScreen(host);

       else if(MainMenuScreen.lessonCount <=20)
            loadPracticeScreen(host);

    }


    /**
     * Loads the organ samples into the Assets note fields: natural notes from organ/ and sharps
     * from organ/blacks/ with an m suffix, so noteC4 comes from organ/c4.ogg and noteCSharp4 from
     * organ/blacks/c4m.ogg. loadPianoSounds assigns the same fields from the asset root, so
     * whichever runs last decides the instrument heard. No flag guards this, so each call reloads
     * every sample.
     */
    public static void loadOrganSounds(final GameHost host) {

        // Octaves are listed in blocks, not in pitch order; a field assigned by only one of the
        // two sound loaders would keep the other instrument's sample after a switch.
        Assets.noteC4 = host.getAudioLoader().loadSound("organ/c4.ogg");
        Assets.noteD4 = host.getAudioLoader().loadSound("organ/d4.ogg");
        Assets.noteE4 = host.getAudioLoader().loadSound("organ/e4.ogg");
        Assets.noteF4 = host.getAudioLoader().loadSound("organ/f4.ogg");
        Assets.noteG4 = host.getAudioLoader().loadSound("organ/g4.ogg");
        Assets.noteA4 = host.getAudioLoader().loadSound("organ/a4.ogg");
        Assets.noteB4 = host.getAudioLoader().loadSound("organ/b4.ogg");
        Assets.noteC5 = host.getAudioLoader().loadSound("organ/c5.ogg");
        Assets.noteD5 = host.getAudioLoader().loadSound("organ/d5.ogg");
        Assets.noteE5 = host.getAudioLoader().loadSound("organ/e5.ogg");
        Assets.noteCSharp4 = host.getAudioLoader().loadSound("organ/blacks/c4m.ogg");
        Assets.noteDSharp4 = host.getAudioLoader().loadSound("organ/blacks/d4m.ogg");
        Assets.noteFSharp4 = host.getAudioLoader().loadSound("organ/blacks/f4m.ogg");
        Assets.noteGSharp4 = host.getAudioLoader().loadSound("organ/blacks/g4m.ogg");
        Assets.noteASharp4 = host.getAudioLoader().loadSound("organ/blacks/a4m.ogg");
        Assets.noteCSharp5 = host.getAudioLoader().loadSound("organ/blacks/c5m.ogg");
        Assets.noteDSharp5 = host.getAudioLoader().loadSound("organ/blacks/d5m.ogg");
        Assets.noteF5 = host.getAudioLoader().loadSound("organ/f5.ogg");
        Assets.noteG5 = host.getAudioLoader().loadSound("organ/g5.ogg");
        Assets.noteA5 = host.getAudioLoader().loadSound("organ/a5.ogg");
        Assets.noteB5 = host.getAudioLoader().loadSound("organ/b5.ogg");
        Assets.noteC6 = host.getAudioLoader().loadSound("organ/c6.ogg");
        Assets.noteD6 = host.getAudioLoader().loadSound("organ/d6.ogg");
        Assets.noteE6 = host.getAudioLoader().loadSound("organ/e6.ogg");
        Assets.noteFSharp5 = host.getAudioLoader().loadSound("organ/blacks/f5m.ogg");
        Assets.noteGSharp5 = host.getAudioLoader().loadSound("organ/blacks/g5m.ogg");
        Assets.noteASharp5 = host.getAudioLoader().loadSound("organ/blacks/a5m.ogg");
        Assets.noteCSharp6 = host.getAudioLoader().loadSound("organ/blacks/c6m.ogg");
        Assets.noteDSharp6 = host.getAudioLoader().loadSound("organ/blacks/d6m.ogg");
        Assets.noteFSharp6 = host.getAudioLoader().loadSound("organ/blacks/f6m.ogg");
        Assets.noteGSharp6 = host.getAudioLoader().loadSound("organ/blacks/g6m.ogg");
        Assets.noteASharp6 = host.getAudioLoader().loadSound("organ/blacks/a6m.ogg");
        Assets.noteDSharp7 = host.getAudioLoader().loadSound("organ/blacks/d7m.ogg");
        Assets.noteF3 = host.getAudioLoader().loadSound("organ/f3.ogg");
        Assets.noteG3 = host.getAudioLoader().loadSound("organ/g3.ogg");
        Assets.noteA3 = host.getAudioLoader().loadSound("organ/a3.ogg");
        Assets.noteB3 = host.getAudioLoader().loadSound("organ/b3.ogg");
        Assets.noteC3 = host.getAudioLoader().loadSound("organ/c3.ogg");
        Assets.noteD3 = host.getAudioLoader().loadSound("organ/d3.ogg");
        Assets.noteE3 = host.getAudioLoader().loadSound("organ/e3.ogg");
        Assets.noteCSharp3 = host.getAudioLoader().loadSound("organ/blacks/c3m.ogg");
        Assets.noteDSharp3 = host.getAudioLoader().loadSound("organ/blacks/d3m.ogg");
        Assets.noteFSharp3 = host.getAudioLoader().loadSound("organ/blacks/f3m.ogg");
        Assets.noteGSharp3 = host.getAudioLoader().loadSound("organ/blacks/g3m.ogg");
        Assets.noteASharp3 = host.getAudioLoader().loadSound("organ/blacks/a3m.ogg");
        Assets.noteF2 = host.getAudioLoader().loadSound("organ/f2.ogg");
        Assets.noteG2 = host.getAudioLoader().loadSound("organ/g2.ogg");
        Assets.noteA2 = host.getAudioLoader().loadSound("organ/a2.ogg");
        Assets.noteB2 = host.getAudioLoader().loadSound("organ/b2.ogg");
        Assets.noteFSharp2 = host.getAudioLoader().loadSound("organ/blacks/f2m.ogg");
        Assets.noteGSharp2 = host.getAudioLoader().loadSound("organ/blacks/g2m.ogg");
        Assets.noteASharp2 = host.getAudioLoader().loadSound("organ/blacks/a2m.ogg");
        Assets.noteC1 = host.getAudioLoader().loadSound("organ/c1.ogg");
        Assets.noteD1 = host.getAudioLoader().loadSound("organ/d1.ogg");
        Assets.noteE1 = host.getAudioLoader().loadSound("organ/e1.ogg");
        Assets.noteF1 = host.getAudioLoader().loadSound("organ/f1.ogg");
        Assets.noteG1 = host.getAudioLoader().loadSound("organ/g1.ogg");
        Assets.noteA1 = host.getAudioLoader().loadSound("organ/a1.ogg");
        Assets.noteB1 = host.getAudioLoader().loadSound("organ/b1.ogg");
        Assets.noteC2 = host.getAudioLoader().loadSound("organ/c2.ogg");
        Assets.noteD2 = host.getAudioLoader().loadSound("organ/d2.ogg");
        Assets.noteE2 = host.getAudioLoader().loadSound("organ/e2.ogg");
        Assets.noteCSharp1 = host.getAudioLoader().loadSound("organ/blacks/c1m.ogg");
        Assets.noteDSharp1 = host.getAudioLoader().loadSound("organ/blacks/d1m.ogg");
        Assets.noteFSharp1 = host.getAudioLoader().loadSound("organ/blacks/f1m.ogg");
        Assets.noteGSharp1 = host.getAudioLoader().loadSound("organ/blacks/g1m.ogg");
        Assets.noteASharp1 = host.getAudioLoader().loadSound("organ/blacks/a1m.ogg");
        Assets.noteCSharp2 = host.getAudioLoader().loadSound("organ/blacks/c2m.ogg");
        Assets.noteDSharp2 = host.getAudioLoader().loadSound("organ/blacks/d2m.ogg");


        // F6 to E7 complete the top of the range, listed last though they are the highest notes.
        Assets.noteF6 = host.getAudioLoader().loadSound("organ/f6.ogg");
        Assets.noteG6 = host.getAudioLoader().loadSound("organ/g6.ogg");
        Assets.noteA6 = host.getAudioLoader().loadSound("organ/a6.ogg");
        Assets.noteB6 = host.getAudioLoader().loadSound("organ/b6.ogg");
        Assets.noteC7 = host.getAudioLoader().loadSound("organ/c7.ogg");
        Assets.noteD7 = host.getAudioLoader().loadSound("organ/d7.ogg");
        Assets.noteE7 = host.getAudioLoader().loadSound("organ/e7.ogg");

    }

    /**
     * Piano version of loadOrganSounds, loading from the asset root with sharps named like c4m.ogg
     * beside the naturals. update calls one of the two depending on game.isPiano().
     */
    public static void loadPianoSounds(final GameHost host) {


        Assets.noteC4 = host.getAudioLoader().loadSound("c4.ogg");
        Assets.noteD4 = host.getAudioLoader().loadSound("d4.ogg");
        Assets.noteE4 = host.getAudioLoader().loadSound("e4.ogg");
        Assets.noteF4 = host.getAudioLoader().loadSound("f4.ogg");
        Assets.noteG4 = host.getAudioLoader().loadSound("g4.ogg");
        Assets.noteA4 = host.getAudioLoader().loadSound("a4.ogg");
        Assets.noteB4 = host.getAudioLoader().loadSound("b4.ogg");
        Assets.noteC5 = host.getAudioLoader().loadSound("c5.ogg");
        Assets.noteD5 = host.getAudioLoader().loadSound("d5.ogg");
        Assets.noteE5 = host.getAudioLoader().loadSound("e5.ogg");
        Assets.noteCSharp4 = host.getAudioLoader().loadSound("c4m.ogg");
        Assets.noteDSharp4 = host.getAudioLoader().loadSound("d4m.ogg");
        Assets.noteFSharp4 = host.getAudioLoader().loadSound("f4m.ogg");
        Assets.noteGSharp4 = host.getAudioLoader().loadSound("g4m.ogg");
        Assets.noteASharp4 = host.getAudioLoader().loadSound("a4m.ogg");
        Assets.noteCSharp5 = host.getAudioLoader().loadSound("c5m.ogg");
        Assets.noteDSharp5 = host.getAudioLoader().loadSound("d5m.ogg");
        Assets.noteF5 = host.getAudioLoader().loadSound("f5.ogg");
        Assets.noteG5 = host.getAudioLoader().loadSound("g5.ogg");
        Assets.noteA5 = host.getAudioLoader().loadSound("a5.ogg");
        Assets.noteB5 = host.getAudioLoader().loadSound("b5.ogg");
        Assets.noteC6 = host.getAudioLoader().loadSound("c6.ogg");
        Assets.noteD6 = host.getAudioLoader().loadSound("d6.ogg");
        Assets.noteE6 = host.getAudioLoader().loadSound("e6.ogg");
        Assets.noteFSharp5 = host.getAudioLoader().loadSound("f5m.ogg");
        Assets.noteGSharp5 = host.getAudioLoader().loadSound("g5m.ogg");
        Assets.noteASharp5 = host.getAudioLoader().loadSound("a5m.ogg");
        Assets.noteCSharp6 = host.getAudioLoader().loadSound("c6m.ogg");
        Assets.noteDSharp6 = host.getAudioLoader().loadSound("d6m.ogg");
        Assets.noteFSharp6 = host.getAudioLoader().loadSound("f6m.ogg");
        Assets.noteGSharp6 = host.getAudioLoader().loadSound("g6m.ogg");
        Assets.noteASharp6 = host.getAudioLoader().loadSound("a6m.ogg");
        Assets.noteDSharp7 = host.getAudioLoader().loadSound("d7m.ogg");
        Assets.noteF3 = host.getAudioLoader().loadSound("f3.ogg");
        Assets.noteG3 = host.getAudioLoader().loadSound("g3.ogg");
        Assets.noteA3 = host.getAudioLoader().loadSound("a3.ogg");
        Assets.noteB3 = host.getAudioLoader().loadSound("b3.ogg");
        Assets.noteC3 = host.getAudioLoader().loadSound("c3.ogg");
        Assets.noteD3 = host.getAudioLoader().loadSound("d3.ogg");
        Assets.noteE3 = host.getAudioLoader().loadSound("e3.ogg");
        Assets.noteCSharp3 = host.getAudioLoader().loadSound("c3m.ogg");
        Assets.noteDSharp3 = host.getAudioLoader().loadSound("d3m.ogg");
        Assets.noteFSharp3 = host.getAudioLoader().loadSound("f3m.ogg");
        Assets.noteGSharp3 = host.getAudioLoader().loadSound("g3m.ogg");
        Assets.noteASharp3 = host.getAudioLoader().loadSound("a3m.ogg");
        Assets.noteF2 = host.getAudioLoader().loadSound("f2.ogg");
        Assets.noteG2 = host.getAudioLoader().loadSound("g2.ogg");
        Assets.noteA2 = host.getAudioLoader().loadSound("a2.ogg");
        Assets.noteB2 = host.getAudioLoader().loadSound("b2.ogg");
        Assets.noteFSharp2 = host.getAudioLoader().loadSound("f2m.ogg");
        Assets.noteGSharp2 = host.getAudioLoader().loadSound("g2m.ogg");
        Assets.noteASharp2 = host.getAudioLoader().loadSound("a2m.ogg");
        Assets.noteC1 = host.getAudioLoader().loadSound("c1.ogg");
        Assets.noteD1 = host.getAudioLoader().loadSound("d1.ogg");
        Assets.noteE1 = host.getAudioLoader().loadSound("e1.ogg");
        Assets.noteF1 = host.getAudioLoader().loadSound("f1.ogg");
        Assets.noteG1 = host.getAudioLoader().loadSound("g1.ogg");
        Assets.noteA1 = host.getAudioLoader().loadSound("a1.ogg");
        Assets.noteB1 = host.getAudioLoader().loadSound("b1.ogg");
        Assets.noteC2 = host.getAudioLoader().loadSound("c2.ogg");
        Assets.noteD2 = host.getAudioLoader().loadSound("d2.ogg");
        Assets.noteE2 = host.getAudioLoader().loadSound("e2.ogg");
        Assets.noteCSharp1 = host.getAudioLoader().loadSound("c1m.ogg");
        Assets.noteDSharp1 = host.getAudioLoader().loadSound("d1m.ogg");
        Assets.noteFSharp1 = host.getAudioLoader().loadSound("f1m.ogg");
        Assets.noteGSharp1 = host.getAudioLoader().loadSound("g1m.ogg");
        Assets.noteASharp1 = host.getAudioLoader().loadSound("a1m.ogg");
        Assets.noteCSharp2 = host.getAudioLoader().loadSound("c2m.ogg");
        Assets.noteDSharp2 = host.getAudioLoader().loadSound("d2m.ogg");


        Assets.noteF6 = host.getAudioLoader().loadSound("f6.ogg");
        Assets.noteG6 = host.getAudioLoader().loadSound("g6.ogg");
        Assets.noteA6 = host.getAudioLoader().loadSound("a6.ogg");
        Assets.noteB6 = host.getAudioLoader().loadSound("b6.ogg");
        Assets.noteC7 = host.getAudioLoader().loadSound("c7.ogg");
        Assets.noteD7 = host.getAudioLoader().loadSound("d7.ogg");
        Assets.noteE7 = host.getAudioLoader().loadSound("e7.ogg");

    }

    /**
     * Refreshes graphics, loads the keyboard screen images and one sample set the first time, then
     * switches to MenuScreen.
     */
    @Override
    public void update(float deltaTime) {

        // Assigned before anything else so the static loaders, which all read graphics, use the
        // current instance.
        graphics = app.getGraphics();




        // The flag becomes true only inside the Runnable posted at the end, that is, once the UI
        // thread runs it.
        if (pianoAssetsLoaded == false) {

            // loads the instrument screen images and the note samples
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The two ifs nest without braces: the dialog shows only when the app is not
                    // yet loaded and this is not the first launch. On the first launch firstTime
                    // is true, so no dialog appears; on a later launch with appLoaded false, one
                    // does.
                    if(AndroidBandGame.appLoaded ==false)
                        if(firstTime == false) {

                            progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.loading_app), activity.getResources().getString(R.string.please_wait), true);
                            progressDialog.setCancelable(true);
                        }
                }
            });


            // Field names and file names differ in places, for example whiteKeyPressedLeft from
            // leftSha.png and highlightMarker from magic_key.png, so search by file name when
            // replacing an image.
            Assets.stackJump = graphics.loadImage("stack_jump.png", Graphics.PixelFormat.ARGB4444);
            Assets.whiteKeyPressedLeft = graphics.loadImage("leftSha.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftShadowHit = graphics.loadImage("leftShaHit.png", Graphics.PixelFormat.ARGB4444);
            Assets.whiteKeyPressedMiddle = graphics.loadImage("middleSha.png", Graphics.PixelFormat.ARGB4444);
            Assets.pressedKeyMiddleActive = graphics.loadImage("middleShaHit.png", Graphics.PixelFormat.ARGB4444);
            Assets.whiteKeyPressedRight = graphics.loadImage("rightSha.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightShadowHit = graphics.loadImage("rightShaHit.png", Graphics.PixelFormat.ARGB4444);
            Assets.roundBg = graphics.loadImage("round_bg.png", Graphics.PixelFormat.ARGB4444);
            Assets.freestyle = graphics.loadImage("freestyle.png", Graphics.PixelFormat.ARGB4444);
            Assets.highlightMarker = graphics.loadImage("magic_key.png", Graphics.PixelFormat.ARGB4444);
            Assets.piano = graphics.loadImage("piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.organ = graphics.loadImage("organ.png", Graphics.PixelFormat.ARGB4444);
            Assets.recorder = graphics.loadImage("recorder.png", Graphics.PixelFormat.ARGB4444);
            Assets.delete = graphics.loadImage("delete.png", Graphics.PixelFormat.ARGB4444);
            Assets.scoreBg = graphics.loadImage("score_bg.png", Graphics.PixelFormat.ARGB4444);
            Assets.particleA = graphics.loadImage("love.png", Graphics.PixelFormat.ARGB4444);
            Assets.celebrationSpriteAlt = graphics.loadImage("like.png", Graphics.PixelFormat.ARGB4444);
            Assets.correctIcon = graphics.loadImage("happy.png", Graphics.PixelFormat.ARGB4444);
            Assets.wrongIcon = graphics.loadImage("sad.png", Graphics.PixelFormat.ARGB4444);
            Assets.restart = graphics.loadImage("restart.png", Graphics.PixelFormat.ARGB4444);
            Assets.songPlay = graphics.loadImage("song_play.png", Graphics.PixelFormat.ARGB4444);
            Assets.share = graphics.loadImage("share.png", Graphics.PixelFormat.ARGB4444);
            Assets.mainMenus = graphics.loadImage("main_menus.png", Graphics.PixelFormat.ARGB4444);
            Assets.menuButton = graphics.loadImage("menu_button.png", Graphics.PixelFormat.ARGB4444);
            Assets.bluePanel = graphics.loadImage("blue_panel.png", Graphics.PixelFormat.ARGB4444);
            Assets.blackMenuBg = graphics.loadImage("black_menu_bg.png", Graphics.PixelFormat.ARGB4444);
            Assets.speedSeeker = graphics.loadImage("speed_seeker.png", Graphics.PixelFormat.ARGB4444);
            Assets.perfect = graphics.loadImage("perfect.png", Graphics.PixelFormat.ARGB4444);
            Assets.good = graphics.loadImage("good.png", Graphics.PixelFormat.ARGB4444);
            Assets.miss = graphics.loadImage("miss.png", Graphics.PixelFormat.ARGB4444);

            Assets.leftHand1 = graphics.loadImage("lefthand1.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHand1 = graphics.loadImage("righthand1.png", Graphics.PixelFormat.ARGB4444);
            Assets.leftHand2 = graphics.loadImage("lefthand2.png", Graphics.PixelFormat.ARGB4444);
            Assets.rightHand2 = graphics.loadImage("righthand2.png", Graphics.PixelFormat.ARGB4444);
            Assets.note = graphics.loadImage("note.png", Graphics.PixelFormat.ARGB4444);
            Assets.recAnimOne = graphics.loadImage("rec_anim_one.png", Graphics.PixelFormat.ARGB4444);
            Assets.recAnimTwo = graphics.loadImage("rec_anim_two.png", Graphics.PixelFormat.ARGB4444);
            Assets.rec = graphics.loadImage("rec.png", Graphics.PixelFormat.ARGB4444);


            // Six octave images, c1piano to c6piano, plus the navigator and the current-octave
            // marker.
            Assets.pianoTopPanel = graphics.loadImage("piano_top_panel.png", Graphics.PixelFormat.ARGB4444);
            Assets.pianoScroller = graphics.loadImage("piano_scroller.png", Graphics.PixelFormat.ARGB4444);
            Assets.firstOctaveView = graphics.loadImage("c1piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.secondOctaveView = graphics.loadImage("c2piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.thirdOctaveView = graphics.loadImage("c3piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.fourthOctaveView = graphics.loadImage("c4piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.fifthOctaveView = graphics.loadImage("c5piano.png", Graphics.PixelFormat.ARGB4444);
            Assets.sixthOctaveView = graphics.loadImage("c6piano.png", Graphics.PixelFormat.ARGB4444);
        Assets.pianoNavigator = graphics.loadImage("piano_navigator.png", Graphics.PixelFormat.ARGB4444);
        Assets.octaveMarker = graphics.loadImage("current_piano.png", Graphics.PixelFormat.ARGB4444);

            Assets.lilShadow = graphics.loadImage("lilShadow.png", Graphics.PixelFormat.ARGB4444);
            Assets.lilShadowHit = graphics.loadImage("lilShadowHit.png", Graphics.PixelFormat.ARGB4444);




            // isPiano picks the sample set, and false means the organ set under organ/. The choice
            // is made once per load of this group, so switching instruments later needs one of the
            // two sound loaders to be called again.
            if(game.isPiano())
                loadPianoSounds(app);
               else
                loadOrganSounds(app);





            // applause is loaded after the note samples and without a null check.
            Assets.applause = app.getAudioLoader().loadSound("applause.ogg");

           // Posted to the UI thread so dismissal happens on the thread that created the dialog.
           // The UI thread runs queued Runnables in order, so this one runs after the show posted
           // above.
           activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // When firstTime is true no dialog was shown above, so none is dismissed here;
                    // the flag assignment below sits outside both ifs and always runs.
                    if(firstTime == false)
                    if(progressDialog != null)
                        progressDialog.dismiss();

                    pianoAssetsLoaded = true;
                }
            });

        }




        // Reached whether or not loading ran, so this update always ends by handing the host a new
        // MenuScreen.
        app.setScreen(new MenuScreen(app));

    }

    /**
     * Empty: all state is static or set in update, so there is nothing to restore.
     */
    @Override
    public void resume() {
    }

    /**
     * Empty: loading happens synchronously inside update, so there is no work to suspend.
     */
    @Override
    public void pause() {
    }

    /**
     * Draws nothing; the only visible feedback while loading is the ProgressDialog.
     */
    @Override
    public void draw(float deltaTime) {
    }

    /**
     * Empty: the loaded assets are kept in static Assets fields for later screens, so nothing is
     * released here.
     */
    @Override
    public void dispose() {
    }
}
