/*
 * Runs the game's GL activity and wires it to ads, a store page and the game screen. On creation
 * it sizes a top banner from the screen, adds a second ad view for locales whose country is kr,
 * and schedules a delayed ad task. The GameScreen is built once in getInitialScreen and shared:
 * updateAds reads its request flags and state to open a store page and show or hide ads, onKeyUp
 * steps its state from the Back key, and onTouchEvent sends scaled touches to its menu.
 * onSurfaceCreated loads GameAssets on the first surface and only reloads textures after that,
 * while the resume, pause and destroy callbacks forward to OpenFeint.
 */
package com.obvora.drparking;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obvora.framework.Screen;
import com.obvora.framework.impl.GLGame;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DrParKingActivity extends GLGame  {

	/**
	 * shortSide and longSide hold the screen's smaller and larger dimension whatever the
	 * orientation, and size the ad views in onCreate.
	 */
	int shortSide;
	int longSide;

	AdView adView = null;
	private net.daum.adam.publisher.AdView adamView = null;
	boolean firstSurface = true;
	boolean adsEnabled = false;

	GameScreen world = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.e("onCreateActivity", "onCreateActivity Start");

        // Reads screenHeight and screenWidth after super.onCreate and swaps them when needed so
        // shortSide never exceeds longSide; 480x800 and 800x480 both give shortSide 480 and
        // longSide 800.
        shortSide = screenHeight;
        longSide = screenWidth;
        if (longSide < shortSide) {
        	shortSide = screenWidth;
        	longSide = screenHeight;
        }
        
        // Create the adView
        adView = new AdView(this, AdSize.a, "YOUR_ADMOB_PUBLISHER_ID");
        adView.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.TOP);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
 
        // Add the adView to the layout
        layout.addView(adView, longSide, 100);
        
        if (getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("kr") ) { // Korean
        	initDaumAd();
            // Worked example: longSide 800 and shortSide 480 give shift = 400 - 285 = 115, so the
            // view is 595 wide and its left padding of 115 leaves a band 480 wide for the ad.
            int shift = (int)(longSide/2.0f - shortSide*19.0f/32.0f);
            adamView.setPadding(shift, 0, 0, 0);
            adamView.setVisibility(View.VISIBLE);
            layout.addView(adamView, shift+shortSide, 100);
        }
        Log.e("onCreateActivity", "onCreateActivity Finish");

        // DelayedAdTask runs once, six seconds after creation, on the thread that ran onCreate.
        new Handler().postDelayed(new DelayedAdTask(this), 6000);

    }

	/**
	 * Only onCreate calls this, and only for kr locales, so elsewhere adamView stays null;
	 * hideAds, showAds and onDestroy check for that null. Each of the five listeners receives this
	 * activity.
	 */
	public void initDaumAd() {
        adamView = new net.daum.adam.publisher.AdView(this);
        adamView.setOnAdClickedListener(new AdClickListener(this));
        adamView.setOnAdFailedListener(new AdFailedListener(this));
        adamView.setOnAdLoadedListener(new AdLoadedListener(this));
        adamView.setOnAdWillLoadListener(new AdWillLoadListener(this));
        adamView.setOnAdClosedListener(new AdClosedListener(this));
        adamView.setClientId("YOUR_ADAM_CLIENT_ID");
        adamView.setRequestInterval(15);
	}
    
    @Override
	public void onResume() {
    	Log.e("onResume", "onResume");
		super.onResume();
		OpenFeint.onResume();
	}

	@Override
	public void onPause() {
		Log.e("onPause", "onPause");
		super.onPause();
		OpenFeint.onPause();
	}

    @Override
    public void onDestroy() {
    	Log.e("onDestroy", "onDestroy");
		// Each view is released and set to null, so any later hideAds or showAds call skips it;
		// OpenFeint exits before the superclass teardown.
		if (adamView != null) {
			adamView.f();
			adamView = null;
		}
    	if (adView != null) {
    		adView.a();
    		adView = null;
    	}
		OpenFeint.onExit();
		super.onDestroy();
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

    @Override
    public Screen getInitialScreen() {
		// Built once and cached, so every later call returns the same GameScreen with its state
		// kept.
		if (world == null) {
			world = new GameScreen(this);
			// isOver is true only when the locale country equals kr, ignoring case.
			if (this.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("kr")) { // Korean
				world.isOver = true;
			} else {
				world.isOver = false;
			}
			
		}
		return world;
    }

	public void updateAds() {
		if (world != null && (world.rateRequested || world.moreGamesRequested)) {
			String item = "YOUR_TSTORE_DRPARKING_PRODUCT_ID";
			String url = "https://market.android.com/details?id=com.obvora.drparking";
			if (world.moreGamesRequested) {
				item = "YOUR_TSTORE_DRPIPE_PRODUCT_ID";
				url = "https://market.android.com/details?id=com.obvora.drpipe";
			}
			// Both flags are cleared before any activity starts, so one request opens at most one
			// page. moreGamesRequested wins when both flags are set.
			world.rateRequested = false;
			world.moreGamesRequested = false;
			List<ApplicationInfo> packages;
			// Flag 0 asks for every installed application with no extra metadata. The match is a
			// substring test on the package name, and the first match starts the activity and ends
			// the scan.
			packages = this.getPackageManager().getInstalledApplications(0);
			boolean found = false;
			for(int i=0; i < packages.size(); i++) {
				if (packages.get(i).packageName.indexOf("com.skt.skaf.A000Z00040") != -1) {
					found = true;
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
					intent.setAction("COLLAB_ACTION");
					intent.putExtra("com.skt.skaf.COL.URI",
							("PRODUCT_VIEW/" + item + "/0").getBytes());
					intent.putExtra("com.skt.skaf.COL.REQUESTER",
							"A000Z00040");
					startActivity(intent);
					break;
				}
			}
			if (!found) {
				// When no package matches, the web url opens through ACTION_VIEW in whichever app
				// handles it.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		}
    
		// ads are hidden in game states 5 and 9
		if (world != null && world.state != 5 && world.state != 9) {
			showAds();
		} else {
			// This branch also runs while world is null, so the ads stay hidden until the screen
			// exists.
			hideAds();
		}
		Handler handler = new Handler();
		// Each call posts a new AdVisibilityTask 300 ms later on a Handler bound to the calling
		// thread's Looper.
		handler.postDelayed(new AdVisibilityTask(this), 300);

	}
	
	public void hideAds() {
		// Both hideAds and showAds change only a view whose visibility differs from the target, so
		// repeated calls do nothing. The second view is handled only while adsEnabled is true.
		if (adamView != null && adsEnabled) {
			if (adamView.getVisibility() == View.VISIBLE) {
				adamView.l();
				adamView.setVisibility(View.INVISIBLE);
			}
		}
		if (adView != null) {
			if (adView.getVisibility() == View.VISIBLE) {
				adView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public void showAds() {
		if (adamView != null && adsEnabled) {
			if (adamView.getVisibility() != View.VISIBLE) {
				adamView.setVisibility(View.VISIBLE);
		        adamView.m();
			}
		}
		if (adView != null) {
			if (adView.getVisibility() != View.VISIBLE) {
				adView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		boolean handled = true;
		// every key is consumed once the game has left state 0
		if (world != null && world.state != 0) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
				// Back moves state 5 to 6 and 3 to 2, quits from 1, does nothing in 4 and sends
				// any other nonzero state to 1. In state 0 or with no screen, the key is left to
				// default handling.
				if (world.state == 5) {
					world.setState(6);
				} else if (world.state == 3) {
					world.setState(2);
				} else if (world.state == 1) {
					finish();
				} else if (world.state != 4) {
					world.setState(1);
				}
			}
		} else handled = false;

		return handled;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		Log.i("Surface", "onSurfaceCreated");
		// The first surface loads every asset. Later surfaces come with a new GL context that no
		// longer holds the old textures, so they only reload the Textures that loadAssets already
		// created.
		if (firstSurface) {
			GameAssets.loadAssets(this, this.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("kr"));
			firstSurface = false;
		} else {
			GameAssets.reloadTextures();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (world != null) {
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			// pId is the pointer index packed into the action bits; only down and up events use
			// it, while move events report every pointer.
			int pId = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			int pCount = event.getPointerCount();

			// touch coordinates are scaled to a 640-unit high view
			switch (action) {
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < pCount; i++) {
						// Both axes are scaled by 640/screenHeight, which keeps the aspect ratio;
						// with screenHeight 480 a touch at (240, 120) becomes (320, 160).
						world.menu.touchMove(event.getX(i)*640.0f/screenHeight, event.getY(i)*640.0f/screenHeight);
					}
					break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					world.menu.touchDown(event.getX(pId)*640.0f/screenHeight, event.getY(pId)*640.0f/screenHeight);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					world.menu.touchUp(event.getX(pId)*640.0f/screenHeight, event.getY(pId)*640.0f/screenHeight);
					break;
				default:
				}
		}
		// Returns true even when world is null, so the activity consumes every touch.
		return true;
	}

}
