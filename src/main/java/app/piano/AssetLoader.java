/*
 * Implements the audio loader on the platform's players: short samples are decoded into one shared
 * SoundPool and referred to by id, while each MIDI track gets its own prepared MediaPlayer wrapped
 * in Track. Both read from asset file descriptors, which are closed once loading has taken what it
 * needs. Track keeps a prepared flag so that a stopped player is prepared again before the next
 * start.
 */
package app.piano;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import app.framework.AudioLoader;
import app.framework.Sound;
import app.framework.Texture;

import java.io.IOException;

/** Loads samples into a SoundPool and MIDI tracks into MediaPlayers, from the assets. */
public class AssetLoader implements AudioLoader {
    final AssetManager assets;
    final SoundPool soundPool;

    public AssetLoader(AssetManager assets) {
        this.assets = assets;
        // Up to 20 samples can sound at once; the last argument is the sample-rate converter
        // quality.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public Sound loadSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            // load returns an id immediately and decodes in the background; that id is what play
            // and unload take.
            return new PoolSound(soundPool, soundPool.load(descriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }

    @Override
    public Texture loadMidi(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            MediaPlayer player = new MediaPlayer();
            // The offset and length pick out this asset's bytes within the file the descriptor
            // points into.
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            // prepare runs synchronously, so loadMidi blocks until the track is ready to start.
            player.prepare();
            return new Track(player);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load track '" + fileName + "'", e);
        }
    }

    static class PoolSound implements Sound {
        final SoundPool soundPool;
        final int soundId;
        int streamId;

        PoolSound(SoundPool soundPool, int soundId) {
            this.soundPool = soundPool;
            this.soundId = soundId;
        }

        @Override
        public void play(float volume) {
            // Equal left and right volume, priority 0, no loop, normal rate; the returned stream
            // id is kept so stop ends this latest playback.
            streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
        }

        @Override
        public void stop() {
            soundPool.stop(streamId);
        }

        @Override
        public void dispose() {
            soundPool.unload(soundId);
        }
    }

    static class Track implements Texture {
        final MediaPlayer player;
        /**
         * MediaPlayer.stop leaves the player unable to start until it is prepared again; the flag
         * records that, starting true because loadMidi prepares before wrapping.
         */
        boolean prepared = true;

        Track(MediaPlayer player) {
            this.player = player;
        }

        @Override
        public void play() {
            if (player.isPlaying())
                return;
            try {
                if (!prepared) {
                    player.prepare();
                    prepared = true;
                }
                player.start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void setLooping(boolean looping) {
            player.setLooping(looping);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public void stop() {
            player.stop();
            prepared = false;
        }
    }
}
