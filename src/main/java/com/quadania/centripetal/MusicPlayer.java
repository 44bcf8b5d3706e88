/*
 * Plays, pauses and rewinds the single Music held by ResourceManager, consulting the activity's
 * sound setting only when starting.
 */
package com.quadania.centripetal;

import org.andengine.audio.music.Music;

/**
 * Singleton around ResourceManager's music. It plays only while sound is on in the settings.
 */
public class MusicPlayer {

	private static final MusicPlayer INSTANCE = new MusicPlayer();

	private MusicPlayer() { }

	public static MusicPlayer getInstance() { return INSTANCE; }

	public void play() {
		Music music = ResourceManager.getInstance().music;
		// The isPlaying check makes a repeated call do nothing, and with sound off nothing starts.
		if (ResourceManager.getInstance().activity.isSound() && !music.isPlaying()) {
			music.play();
		}
	}

	public void pause() {
		ResourceManager.getInstance().music.pause();
	}

	/** Pauses and rewinds, so that a later play starts the track again. */
	public void stop() {
		pause();
		ResourceManager.getInstance().music.seekTo(0);
	}
}
