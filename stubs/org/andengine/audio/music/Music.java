// Stand-in for AndEngine's Music: keeps the player's state, with no sound device behind it.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;

	public void play() { this.mPlaying = true; }

	public void pause() { this.mPlaying = false; }

	/**
	 * Ignored here; AndEngine's Music seeks its MediaPlayer.
	 */
	public void seekTo(int pMilliseconds) { }

	public boolean isPlaying() { return this.mPlaying; }

	public void setLooping(boolean pLooping) { this.mLooping = pLooping; }

	public boolean isLooping() { return this.mLooping; }

	public void setVolume(float pLeftVolume, float pRightVolume) { }
}
