/*
 * Wraps an Android MediaPlayer for one file descriptor, preparing it in the constructor and
 * tracking readiness in the prepared flag. start() calls prepare() again when the flag is false,
 * which happens after stop() or after playback completes through onCompletion. Each write to the
 * flag after construction happens inside synchronized(this).
 */
package app.game;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener {

	MediaPlayer player;
	boolean prepared = false;

	public AudioPlayer(FileDescriptor descriptor) {
		player = new MediaPlayer();
		try {
			player.setDataSource(descriptor);
			player.prepare();
			// Set only when both setDataSource and prepare succeed; after an exception it stays
			// false, so start() calls prepare() first.
			prepared = true;
			player.setOnCompletionListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void pause() {
		player.pause();
	}

	public void start() {
		// Returns without effect when playback is already running.
		if (player.isPlaying()) {
			return;
		}

		try {
			synchronized (this) {
				if (!prepared)
					player.prepare();
				player.start();
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setLooping(boolean isLooping) {
		player.setLooping(isLooping);
	}

	public void stop() {
		player.stop();
		player.release();
		synchronized (this) {
			prepared = false;

		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		synchronized (this) {
			// Stopping and clearing the flag makes the next start() call prepare() before start().
			player.stop();
			prepared = false;
		}
	}
}
