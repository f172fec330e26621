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
     * Set when the activity is opened from the notification (the "fromNoti" extra). MenuScreen
     * clears it and opens the song list.
     */
    public static boolean openSongsFromNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra("fromNoti"))
            openSongsFromNotification = true;
        super.onCreate(savedInstanceState);
    }

    /**
     * The activity is singleTask, so a notification tap while it runs arrives here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("fromNoti"))
            openSongsFromNotification = true;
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
