// Stand-in for AndEngine's Engine: no renderer; a frame each 1/60 s on the main Looper while started,
// with touches and accelerometer readings handed on to the game.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener, SensorEventListener {

	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Camera mCamera;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private IAccelerationListener mAccelerationListener;
	private boolean mRunning;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Every frame reports 16 ms (1000 / 60 in integer division), or 0.016 s, whatever time
			// really passed; AndEngine's Engine passes the measured elapsed time instead.
			Engine.this.onUpdate(FRAME_MILLISECONDS / 1000f);
			Engine.this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public void onUpdate(float pSecondsElapsed) {
		// Runnables posted during this frame wait for the next one.
		final ArrayList<Runnable> runnables = this.mUpdateThreadRunnables;
		this.mUpdateThreadRunnables = new ArrayList<Runnable>();
		for(Runnable runnable : runnables) {
			runnable.run();
		}
		for(IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(Runnable pRunnable) { this.mUpdateThreadRunnables.add(pRunnable); }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.remove(pUpdateHandler); }

	public Camera getCamera() { return this.mCamera; }

	public Scene getScene() { return this.mScene; }

	public void setScene(Scene pScene) { this.mScene = pScene; }

	/** View pixels become camera coordinates, y up; the camera's HUD sees the touch before the scene. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		// Both the HUD and the scene get coordinates relative to the camera's own corner;
		// AndEngine adds the camera's position before the scene sees the touch, so the two differ
		// once the camera has moved.
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(),
				pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth(),
				this.mCamera.getHeight() - pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight());
		final HUD hud = this.mCamera.getHUD();
		if(hud != null && hud.onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(touchEvent);
	}

	public boolean enableAccelerationSensor(Context pContext, IAccelerationListener pAccelerationListener) {
		this.mAccelerationListener = pAccelerationListener;
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		return accelerometer != null && sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor(Context pContext) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener(this);
		this.mAccelerationListener = null;
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent pEvent) {
		this.mAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
	}

	@Override
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) { }
}
