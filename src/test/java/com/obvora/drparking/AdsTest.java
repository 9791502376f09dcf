/*
 * Robolectric checks of the activity's banner views and store links, driven through GameTest's
 * taps and frames. adsOn advances the main looper's fake clock six seconds so delayed work posted
 * there runs; before it the first banner's visibility is never asserted. adam finds the second
 * banner by scanning the children of the layout that holds activity.adView, returning null when it
 * has not been added.
 */
package com.obvora.drparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

public class AdsTest extends GameTest {

	void adsOn() {
		shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
	}

	net.daum.adam.publisher.AdView adam() {
		// activity.adView must already be attached, since its parent is the layout that is
		// scanned.
		ViewGroup layout = (ViewGroup) activity.adView.getParent();
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof net.daum.adam.publisher.AdView)
				return (net.daum.adam.publisher.AdView) layout.getChildAt(i);
		return null;
	}

	@Test
	public void storePageIsTheStoreAppWhenInstalledElseTheMarketUrl() {
		adsOn();
		tap(game.rateButton);
		// Twenty frames let the tap take effect before the started intent is read.
		frames(20);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://market.android.com/details?id=com.obvora.drparking", intent.getDataString());

		PackageInfo store = new PackageInfo();
		store.packageName = "com.skt.skaf.A000Z00040";
		store.applicationInfo = new ApplicationInfo();
		store.applicationInfo.packageName = store.packageName;
		// Installing this package into the shadow package manager changes where the more button
		// sends the user: the class name of the store app and a byte-array extra instead of the
		// market URL.
		shadowOf(activity.getPackageManager()).installPackage(store);
		tap(game.optionsButton);
		tap(game.moreButton);
		frames(20);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.skt.skaf.A000Z00040.A000Z00040", intent.getComponent().getClassName());
		assertEquals("PRODUCT_VIEW/YOUR_TSTORE_DRPIPE_PRODUCT_ID/0",
				new String(intent.getByteArrayExtra("com.skt.skaf.COL.URI")));
		// Each started intent is read only once, so null here shows that the more tap started
		// exactly one activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bannersHideWhileDrivingAndInTheEditorAndAreReleasedOnDestroy() {
		// In the default locale the second banner is never added.
		assertNull(adam());
		adsOn();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		drive(0);
		frames(20);
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
		tap(game.pauseArea);
		frames(20);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		// State 9 is the one EditorTest reaches through the info button.
		game.setState(9);
		frames(20);
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());

		View banner = activity.adView;
		// Destroying the activity must detach the banner from its layout.
		controller.pause().stop().destroy();
		assertNull(banner.getParent());
	}

	@Test
	public void koreanLocaleAddsTheSecondBannerUnderTheSameRule() {
		// The qualifiers only reach a newly built activity, hence the restart.
		RuntimeEnvironment.setQualifiers("+ko-rKR");
		restart();
		net.daum.adam.publisher.AdView adam = adam();
		assertNotNull(adam);
		// A freshly started game has isOver set.
		assertEquals(true, game.isOver);
		drive(0);
		frames(20);
		// Before adsOn the second banner shows even while driving; after adsOn it hides while
		// driving and shows again in state 1, as the first banner does.
		assertEquals(View.VISIBLE, adam.getVisibility());
		adsOn();
		frames(20);
		assertEquals(View.INVISIBLE, adam.getVisibility());
		game.setState(1);
		frames(20);
		assertEquals(View.VISIBLE, adam.getVisibility());

		controller.pause().stop().destroy();
		assertNull(adam.getParent());
	}
}
