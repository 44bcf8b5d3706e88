/*
 * Runs one round of the shooter: a zero-gravity physics world, a hero the camera follows, an
 * on-screen analog controller, and a HUD showing lives and enemies left. Each frame,
 * onManagedUpdate tops up enemies and enemy missiles, drops off-screen or dead entities, finds
 * hero-missile hits, and ends the round when the hero dies or the enemy counter reaches zero.
 * Tilting the device turns the hero, and a touch after the round ends rebuilds everything through
 * populate. The lists enemies, missles, heromissles and explodes track scene children, so each
 * removal both detaches the entity and destroys its body. The constructor hands the world and vbom
 * to the factories before populate asks them for entities.
 */
package com.quadania.centripetal.scene;

import com.badlogic.gdx.math.Vector2;
import com.quadania.centripetal.HeroContactListener;
import com.quadania.centripetal.MusicPlayer;
import com.quadania.centripetal.ResourceManager;
import com.quadania.centripetal.SceneManager;
import com.quadania.centripetal.entity.CollidableEntity;
import com.quadania.centripetal.entity.Enemy;
import com.quadania.centripetal.entity.Explode;
import com.quadania.centripetal.entity.Hero;
import com.quadania.centripetal.entity.HeroMissle;
import com.quadania.centripetal.entity.Missle;
import com.quadania.centripetal.factory.ControllerFactory;
import com.quadania.centripetal.factory.EnemyFactory;
import com.quadania.centripetal.factory.ExplodeFactory;
import com.quadania.centripetal.factory.HeroFactory;
import com.quadania.centripetal.factory.HeroMissleFactory;
import com.quadania.centripetal.factory.MissleFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class GameScene extends AbstractScene implements
		IAccelerationListener, IOnSceneTouchListener {

	private Hero hero;
	private Sprite hero_icon;//icon next to the hero's lives
	private Sprite gameover;
	private Sprite gameover2;//shown when the hero dies
	private Sprite win;// player wins this game
	private AnalogOnScreenControl mController;
	private Enemy enemy;//enemy planes
	/**
	 * Live enemies; onManagedUpdate adds one per frame while fewer than six remain.
	 */
	private LinkedList<Enemy> enemies = new LinkedList<Enemy>(); 
	/**
	 * Accelerometer X at the last turn; another turn needs a reading more than 0.5 away from it.
	 */
	private float lastX = 0;
	private Random rand = new Random();//to make enemy pop out randomly
	private HUD hud;
	private Text scoreText;//showing number of hero's lives
	private Sprite enemy_icon;//for number of enemies 
	private Text enemyText;//for number of enemies
	private int hero_live;
	public float CAMERA_WIDTH;//screen width
	public float CAMERA_HEIGHT;//screen height
	private PhysicsWorld physicsWorld;
	/**
	 * Set when an end screen is shown; while true, the next touch-down restarts the round.
	 */
	private boolean game_over = false;
	private final float OFFSET_MISSLE = 26f;//shooting distance 
	/**
	 * Decremented once per dead enemy in removeEnemyMissle; reaching zero wins, and both endings
	 * reset it to 200.
	 */
	private int enemiesLeft =200;//number of enemies left to destroy
	/**
	 * Stored on the hero through setSide and read back in createHeroMissle to choose which side a
	 * missile spawns on.
	 */
	private final int TURN_LEFT = 0;
	private final int TURN_RIGHT = 1;
	private Explode explode;
	private LinkedList<Explode> explodes = new LinkedList<Explode>();
	private long time = 125;
	private LinkedList<HeroMissle> heromissles = new LinkedList<HeroMissle>();
	private LinkedList<Missle> missles = new LinkedList<Missle>();
	
	public GameScene() {
		// Zero gravity, and bodies are not allowed to sleep.
		physicsWorld = new PhysicsWorld(new Vector2(0,0), false);
		HeroFactory.getInstance().create(physicsWorld, vbom);
		MissleFactory.getInstance().create(physicsWorld, vbom);
		HeroMissleFactory.getInstance().create(physicsWorld, vbom);
		EnemyFactory.getInstance().create(physicsWorld, vbom);
		ExplodeFactory.getInstance().create(physicsWorld, vbom, time);
	}
	
	@Override
	public void populate() {
		// Read first, because the background, hero position, enemy spawn and HUD layout all use
		// the camera size.
		CAMERA_WIDTH = camera.getWidth();
		CAMERA_HEIGHT = camera.getHeight();
		createBackground();
		createHero();
		createController();
		createEnemy();
		createHUD();
		// Must follow createHero, since the listener is given the hero instance.
		physicsWorld.setContactListener(new HeroContactListener(hero));
		// Registered as an update handler so the world steps together with the scene; both endings
		// unregister it.
		registerUpdateHandler(physicsWorld);
		engine.enableAccelerationSensor(activity, this);
		this.setOnSceneTouchListener(this);
	}
	
	private void createBackground() {
		RepeatingSpriteBackground backGround = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT,
				res.mRepeatingTextureRegion, 1, vbom);
		this.setBackground(backGround);
		this.setBackgroundEnabled(true);	
	}

	private void createController() {
		mController = ControllerFactory.getInstance().createController(hero, camera);
		this.setChildScene(mController);
	}

	private void createHUD() {
		hud = new HUD();
		// The ten-digit initial string gives the text room for up to ten characters. Left to
		// right, the HUD holds the hero icon at W/14, lives at +52, the enemy icon at +106 and the
		// count at +150; with W = 480 the lives text sits at x ≈ 86.3.
		scoreText = new Text(CAMERA_WIDTH/14+52f, CAMERA_HEIGHT - 19f, res.score_font, "0123456789", 
				new TextOptions(HorizontalAlign.LEFT), vbom);
		hero_live = hero.getLive();
		scoreText.setText(String.valueOf(hero_live));
		hud.attachChild(scoreText);
		
		hero_icon = new Sprite(CAMERA_WIDTH/14, CAMERA_HEIGHT-20f, 32f, 32f, ResourceManager.getInstance().heroiconTextureRegion,
				ResourceManager.getInstance().vbom);
		hud.attachChild(hero_icon);
		
		enemy_icon = new Sprite(CAMERA_WIDTH/14+52f+54f, CAMERA_HEIGHT - 20f, 32f, 32f, 
				ResourceManager.getInstance().enemyiconTextureRegion, vbom);
		hud.attachChild(enemy_icon);
		enemyText = new Text(CAMERA_WIDTH/14+52f+50f+50f, CAMERA_HEIGHT - 19f, res.score_font, "0123456789", 
				new TextOptions(HorizontalAlign.LEFT), vbom);
		enemyText.setText(String.valueOf(enemiesLeft));
		hud.attachChild(enemyText);
		
		
		Sprite buttonSprite = new Sprite(0.9f*CAMERA_WIDTH, 0.05f*CAMERA_HEIGHT, res.homeTextureRegion, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Only touch-down acts; the HUD is cleared before switching so it does not stay
				// over the menu.
				if(pSceneTouchEvent.isActionDown()) {
					camera.setHUD(null);
					SceneManager.getInstance().showMenuScene();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Without registering the touch area, onAreaTouched is never called.
		hud.registerTouchArea(buttonSprite);
		hud.attachChild(buttonSprite);
		
		// All three screens start hidden; checkHeroHealth shows gameover2 on death and win on
		// victory.
		gameover = new Sprite(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, 408f, 801f, 
				ResourceManager
				.getInstance().gameoverTextureRegion, ResourceManager.getInstance().vbom);
		gameover2 = new Sprite(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, 408f, 801f, 
				ResourceManager
				.getInstance().gameover2TextureRegion, ResourceManager.getInstance().vbom);
		win = new Sprite(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, 408f, 801f, 
				ResourceManager
				.getInstance().winTextureRegion, ResourceManager.getInstance().vbom);
		gameover.setVisible(false);
		gameover2.setVisible(false);
		win.setVisible(false);
		hud.attachChild(gameover);
		hud.attachChild(gameover2);
		hud.attachChild(win);
		camera.setHUD(hud);
	}

	private void createHero() {
		/*initiate hero*/	
		hero = HeroFactory.getInstance().createHero(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);
		this.attachChild(hero);
		camera.setChaseEntity(hero);
	}
	
	private void createEnemy() {
		/* initiate enemy*/
		float px = rand.nextFloat()*CAMERA_WIDTH-50f;
		enemy = EnemyFactory.getInstance().createEnemy(px, CAMERA_HEIGHT-10f);
		enemies.add(enemy);
		this.attachChild(enemy);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// sortChildren runs only when something was added, so new children are placed by z-order
		// without sorting every frame.
		boolean added = false;
		//keep the number of enemies topped up
		if(enemies.size() < 6) {
			createEnemy();
			added = true;
		}
		//let enemies near the hero fire missles
		if(missles.size() < 22) {
			createMissle();
			added = true;
		}
		
		if(added) {
			this.sortChildren();
		}
		
		// Cleanup runs before the hit checks, so those checks only see entities still on screen.
		this.cleanEntities(enemies);
		this.cleanEntities(missles);
		this.cleanHeroEntities(heromissles);
		displayScore();
		
		checkHeroHealth();
		checkEnemyHealth(enemies, heromissles);
		checkExplodeHealth();
		// Only queues the removal; the runnable runs later on the update thread.
		removeEnemyMissle();
	}

	private void checkExplodeHealth() {
		for (int count = 0; count < explodes.size(); count++) {
			Explode explode = explodes.get(count);
			// createExplode starts each explosion at 120; once its start time drops below zero it
			// is detached and dropped.
			if(explode.getStartTime() < 0) {
				explode.detachSelf();
				explodes.remove(count);
			}
		}
	}

	private void removeEnemyMissle() {
		res.activity.runOnUpdateThread(new Runnable() {
					//bodies and entities are removed on the update thread
					@Override
					public void run() {
						// Each dead enemy lowers the counter, refreshes its text and leaves an
						// explosion where it stood. count-- after removal keeps the next enemy,
						// which shifts into this index, from being skipped.
						for (int count = 0; count < enemies.size(); count++) {
							Enemy enemy = enemies.get(count);
							if(enemy.isDead()) {
								enemiesLeft--;
								enemyText.setText(String.valueOf(enemiesLeft));
								createExplode(enemy.getX(), enemy.getY());
								enemy.detachSelf();
								enemies.remove(count--);
								physicsWorld.destroyBody(enemy.getBody());
							}
						}
						for (int count = 0; count < heromissles.size(); count++) {
										HeroMissle heromissle = heromissles.get(count);
										if(heromissle.isDead()) {
											heromissles.remove(count);
											heromissle.detachSelf();
											physicsWorld.destroyBody(heromissle.getBody());
										}
									}
										for (int count = 0; count < missles.size(); count++) {
											Missle enemymissle = missles.get(count);
											if(enemymissle.isDead()) {
												missles.remove(count);
												enemymissle.detachSelf();
												physicsWorld.destroyBody(enemymissle.getBody());
											}
								}
						}
				});	
	}
	
	private void createExplode(float px, float py) {
		explode =  ExplodeFactory.getInstance().createExplode(px, py); 
		explode.setStartTime(120);
		explode.setScale(2.6f);
		explodes.add(explode);
		this.attachChild(explode);
		this.sortChildren();
	}

	/**
	 * The parameters shadow the fields of the same names and receive those fields.
	 */
	private void checkEnemyHealth(LinkedList<Enemy> enemies,
			LinkedList<HeroMissle> heromissles) {
		for (int count = 0; count < enemies.size(); count++) {
			Enemy enemy = enemies.get(count);
			for (int i = 0; i < heromissles.size(); i++) {
				HeroMissle heromissle = heromissles.get(i);
				// On the first missile hitting this enemy, the enemy and the hero each get
				// setHit(1) and the missile is marked dead. The break limits each enemy to one hit
				// per frame.
				if(enemy.collidesWith(heromissle)) {
					enemy.setHit(1);
					heromissle.setDead(true);
					hero.setHit(1);
					break;
				}
			}
		}
	}

	private void checkHeroHealth() {
		// Both branches freeze the scene the same way: updates stop, physics is unregistered, the
		// lists are cleared and every body is destroyed. Entities stay attached until restartGame
		// detaches them.
		if(hero.isDead()) { //game over !
				hero.detachSelf();
				physicsWorld.destroyBody(hero.getBody());//destroy hero body
				this.setIgnoreUpdate(true);
				unregisterUpdateHandler(physicsWorld);
				enemies.clear();
				missles.clear();//clear all missles still flying
				heromissles.clear();
				physicsWorld.clearForces();
				physicsWorld.clearPhysicsConnectors();
				// Each pass takes a fresh iterator and destroys its first body until the world has
				// none left.
				while(physicsWorld.getBodies().hasNext()) {
					physicsWorld.destroyBody(physicsWorld.getBodies().next());
				}
				game_over = true;
				gameover2.setVisible(true);
				enemiesLeft = 200;
		} else if(enemiesLeft <= 0) { //win the game !!
			this.setIgnoreUpdate(true);
			unregisterUpdateHandler(physicsWorld);
			enemies.clear();
			missles.clear();
			heromissles.clear();
			physicsWorld.clearForces();
			physicsWorld.clearPhysicsConnectors();
			while(physicsWorld.getBodies().hasNext()) {
				physicsWorld.destroyBody(physicsWorld.getBodies().next());
			}
			game_over = true;
			win.setVisible(true);
			enemiesLeft = 200;
		}
	}

	private void createMissle() {
		
		for (Enemy enemy : enemies) {
			float px = enemy.getX();
			float py = enemy.getY();
			// Only enemies from 0 to 290 units above the hero fire, each a pair of missiles offset
			// 26 left and right and 26 down. An enemy at (200, 600) with the hero at y = 400 fires
			// at (174, 574) and (226, 574). One call adds two missiles per such enemy, so the
			// total can pass 22.
			if((py - hero.getY()) <  290 && (py - hero.getY()) > 0) {
				//enemy missle
				Missle missle = MissleFactory.getInstance().createMissle(px - OFFSET_MISSLE, 
						py - OFFSET_MISSLE);
				missles.add(missle);
				this.attachChild(missle);
				missle = MissleFactory.getInstance().createMissle(px + OFFSET_MISSLE, 
						py - OFFSET_MISSLE);
				missles.add(missle);
				this.attachChild(missle);				
			}
		}
	}
	
	public void createHeroMissle(float MISSLE_OFFSET) {
		float px = hero.getX();
		float py = hero.getY();
		// Capped at 40 hero missiles. The offset follows the hero's side: facing right at x = 240
		// with offset 30 gives 270, facing left gives 210.
		if(heromissles.size() < 40) {
			if(hero.getSide()==TURN_RIGHT)
				px += MISSLE_OFFSET;
			else
				px -= MISSLE_OFFSET;
			//hero missle  
			HeroMissle heromissle = HeroMissleFactory.getInstance().createMissle(px, py, MISSLE_OFFSET);
			heromissles.add(heromissle);
			this.attachChild(heromissle);
			this.sortChildren();
		}
	}

	private void displayScore() {
		scoreText.setText(String.valueOf(hero.getLive()));
	}

	private void restartGame() {
		// Resets the camera and HUD and detaches every child, then repopulates. populate reuses
		// the same physics world and registers it again. Updates are re-enabled last, after the
		// new entities exist.
		camera.reset();
		camera.setHUD(null);
		camera.setChaseEntity(null);
		detachChildren();
		populate();
		this.setIgnoreUpdate(false);
	}

	@Override
	public void onPause() {
		MusicPlayer.getInstance().pause();
	}

	@Override
	public void onResume() {
		MusicPlayer.getInstance().play();
	}

	@Override
	public void destroy() {
		camera.reset();
		camera.setHUD(null);
		// Stops the tilt input that populate enabled, along with the music.
		engine.disableAccelerationSensor(activity);
		MusicPlayer.getInstance().stop();
	}

	private void cleanEntities(List<? extends CollidableEntity> list) {
		Iterator<? extends CollidableEntity> iter = list.iterator();
		while(iter.hasNext()) {
			CollidableEntity ce = iter.next();
			// Removing through the iterator keeps the traversal valid. Entities go when they are
			// off camera or dead, with body destruction following the detach.
			if(!camera.isEntityVisible(ce) || ce.isDead()) {
				iter.remove();
				ce.detachSelf();
				physicsWorld.destroyBody(ce.getBody());
			}
		}
	}
	
	private void cleanHeroEntities(List<? extends CollidableEntity> list) {
		Iterator<? extends CollidableEntity> iter = list.iterator();
		while(iter.hasNext()) {
			CollidableEntity ce = iter.next();
			// Only off-screen hero missiles are removed here; dead ones are left to
			// removeEnemyMissle.
			if(!camera.isEntityVisible(ce) && HeroMissle.TYPE.equals(ce.getType())) {
				iter.remove();
				ce.detachSelf();
				physicsWorld.destroyBody(ce.getBody());
			}
		}
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// With lastX = 0, a reading of 0.7 turns right and stores 0.7. A later 0.9 is only 0.2
		// away and is ignored, while -0.1 is 0.8 away and turns left.
		if(Math.abs(pAccelerationData.getX()-lastX) > 0.5 ) {
			if(pAccelerationData.getX() > 0) {
				hero.turnRight();
				hero.setSide(TURN_RIGHT);
			} else {
				hero.turnLeft();
				hero.setSide(TURN_LEFT);
			}
			lastX = pAccelerationData.getX();
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean result = false;
		//a touch after the game has ended restarts it
		if(pSceneTouchEvent.isActionDown() && game_over) {
			restartGame();
			game_over = false;
			result = true;
		}
		return result;
	}

	@Override
	public void onBackKeyPressed() {
		// Removes the HUD's children before returning to the menu.
		hud.detachChildren();
		SceneManager.getInstance().showMenuScene();
	}
	
	
}
