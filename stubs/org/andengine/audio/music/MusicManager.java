// Stand-in for AndEngine's MusicManager: a handle with nothing behind it.
package org.andengine.audio.music;

/**
 * Has no members at all, unlike AndEngine's MusicManager, which tracks created music and a master
 * volume.
 */
public class MusicManager { }
