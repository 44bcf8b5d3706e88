/*
 * Holds the game's shared graphics, fonts and music in one eagerly created singleton. create must
 * be called first, because every loader reads the activity's texture, font, asset or music
 * managers through the stored activity and would throw a NullPointerException on null.
 * loadGameGraphics packs most images into one buildable atlas and loads the tiling background as a
 * separate texture. loadSplashGraphics and unloadSplashGraphics form a pair around a small fixed
 * atlas. The public region, font and music fields stay null until their loader has run, and
 * callers read them directly.
 */
package com.quadania.centripetal;

import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class ResourceManager {

	/**
	 * Built when the class loads, so getInstance always returns this same object.
	 */
	private final static ResourceManager INSTANCE = new ResourceManager();

	private ResourceManager(){ }

	public static ResourceManager getInstance() { return INSTANCE; }

	/**
	 * Engine-side references kept for any class holding the singleton; they are only assigned by
	 * create.
	 */
	public GameActivity activity;
	public Engine engine;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	
	/* Textures. */
	// Splash
	private BitmapTextureAtlas splashTextureAtlas;
	// Game
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITextureRegion heroiconTextureRegion;
	public ITextureRegion enemyiconTextureRegion;
	public ITextureRegion houseiconTextureRegion;
	public ITextureRegion gameoverTextureRegion;
	public ITextureRegion gameover2TextureRegion;
	public ITextureRegion winTextureRegion;
	public ITextureRegion heroTextureRegion;
	public ITextureRegion mControllerBaseTextureRegion;
	public ITextureRegion mControllerKnobTextureRegion;
	
	public ITextureRegion smallTextureRegion;
	public ITextureRegion enemyTextureRegion;
	public ITextureRegion heroMissleTextureRegion;
	public ITextureRegion enemyMissleTextureRegion;
	public ITextureRegion homeTextureRegion;
	/**
	 * Tiled region whose frames come from splitting one image, as loadGameGraphics sets up.
	 */
	public ITiledTextureRegion explodeTextureRegion;
	public ITextureRegion backgroundTextureRegion;
	/* Background Repeating Texture */
	private AssetBitmapTexture mBitmapTexture = null;
	public ITextureRegion mRepeatingTextureRegion;
	
	public ITextureRegion splashTextureRegion;
	
	/* Fonts. */
	public Font font;
	public Font score_font;
	
	/* Music. */
	public Music music;
	
	/* Methods for creating and managing all game resources. */
	public void create(final GameActivity activity, final Engine engine, final Camera camera, final VertexBufferObjectManager vbom) {
		this.activity = activity;
		this.engine = engine;
		this.camera = camera;
		this.vbom = vbom;
	}
		
	
	public void loadGameGraphics() {
		// The base path is static on the factory, so each asset name below resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//Build a texture atlas on the fly like below,
		this.gameTextureAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(),3000 , 3000, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// On a buildable atlas this only registers the image; its position is assigned later by
		// build().
		this.heroiconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "hero_icon.png");
		this.enemyiconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "enemy_icon.png");
		this.houseiconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "house_icon.png");
		this.heroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "hero100.png"); 
		this.homeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "home64.png");
		this.gameoverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "over.png");
		this.gameover2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "over2.png");
		this.winTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "winn.png");
		this.enemyMissleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "missleenemy.png");
		this.heroMissleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "missle20.png");
		this.mControllerBaseTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "controller_base_128.png");
		this.mControllerKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "controller_knob_64.png");
		this.smallTextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "hero1100.png");
		this.enemyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "enemy64.png");
		// Split into 6 columns and 1 row, so each animation frame is one sixth of the image's
		// width.
		this.explodeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gameTextureAtlas, this.activity.getAssets(), "explode.png", 6,1);
		
		try {
			// Packs all registered images; it throws TextureAtlasBuilderException if they do not
			// fit, and the arguments set spacing and padding around them.
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(2, 0, 2));
			// Loading must follow build, since the regions have no coordinates before packing.
			this.gameTextureAtlas.load();
			//for Background repeatable texture
			this.mBitmapTexture = new AssetBitmapTexture(this.activity.getTextureManager(), this.activity.getAssets(), "gfx/bg.png",BitmapTextureFormat.RGBA_8888,TextureOptions.REPEATING_BILINEAR);
			this.mBitmapTexture.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// Failures become unchecked exceptions, so callers need no handling, but loading stops
			// and later regions stay unset.
			throw new RuntimeException("Error while loading gametextures", e);
		} catch (IOException e) {
			throw new RuntimeException("Error while loading gametextures", e);
		}
	 	// Runs only after a successful load; the region spans the whole background texture.
	 	mRepeatingTextureRegion = TextureRegionFactory.extractFromTexture(this.mBitmapTexture);
	}
	
	public void loadGameAudio() {
		try {
			// Music
			MusicFactory.setAssetBasePath("mfx/");
			this.music = MusicFactory.createMusicFromAsset(this.activity.getMusicManager(), this.activity, "music.ogg");
			// Loops so the track restarts on its own when it ends.
			this.music.setLooping(true);
			this.music.setVolume(1.0f, 1.0f);
			
		} 
		catch (final Exception e) {
			// Catches every exception, including IOException for a missing asset, and rethrows it
			// unchecked.
			throw new RuntimeException("Error while loading audio", e);
		}
	}
	
	/**
	 * Two stroked bold sans-serif fonts, each on its own 500 by 500 texture; they differ in size
	 * (55 and 30) and stroke width (2 and 1).
	 */
	public void loadFont() {
		this.font = FontFactory.createStroke(this.activity.getFontManager(), this.activity.getTextureManager(), 500, 500,
				  Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD),
				  55, true, Color.BLUE_ARGB_PACKED_INT, 2, Color.BLACK_ABGR_PACKED_INT);
		// The font must be loaded before text can use its glyph texture.
		this.font.load();
		
		this.score_font = FontFactory.createStroke(this.activity.getFontManager(), this.activity.getTextureManager(), 500, 500,
				  Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD),
				  30, true, Color.BLUE_ARGB_PACKED_INT, 1, Color.BLACK_ABGR_PACKED_INT);
		this.score_font.load();
	}	
	
	public void loadSplashGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 500, 500, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Placed at 0,0 in a fixed 500 by 500 atlas, so the splash image must fit in it.
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity.getAssets(), "splash.png", 0, 0);

		this.splashTextureAtlas.load();
	}
	
	public void unloadSplashGraphics() {
		// Requires loadSplashGraphics first; otherwise the atlas field is null.
		this.splashTextureAtlas.unload();
	}
	
}
