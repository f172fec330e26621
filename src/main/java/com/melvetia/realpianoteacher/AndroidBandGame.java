package com.melvetia.realpianoteacher;

import android.content.Intent;
import android.os.Bundle;

import app.framework.BaseScreen;
import app.game.LoadingScreen;
import app.piano.PianoMainActivity;

/**
 * The launcher activity. The game loop starts on LoadingScreen, which loads the instrument and
 * shows MenuScreen.
 */
public class AndroidBandGame extends PianoMainActivity {

    /**
     * True once an instance of this activity has run in this process. While it is false the
     * loaders show their "loading app" dialog.
     */
    public static boolean appLoaded;
    /**
     * Set when the activity is opened from the notification (the "fromNoti" extra): a lesson
     * notification ("isLesson") opens the lessons hub and its lesson songs, the others the song
     * list. MenuScreen clears the flag and opens that screen.
     */
    public static boolean openSongsFromNotification, openLessonsFromNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        openFromNotification(getIntent());
        super.onCreate(savedInstanceState);
    }

    void openFromNotification(Intent intent) {
        if (intent.hasExtra("fromNoti")) {
            if (intent.hasExtra("isLesson"))
                openLessonsFromNotification = true;
            else
                openSongsFromNotification = true;
        }
    }

    /**
     * The activity is singleTask, so a notification tap while it runs arrives here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFromNotification(intent);
    }

    @Override
    protected void onDestroy() {
        appLoaded = true;
        super.onDestroy();
    }

    @Override
    public BaseScreen getStartScreen() {
        return new LoadingScreen(this);
    }
}
