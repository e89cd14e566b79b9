/*
 * Starts MainActivity and checks that the manifest makes it the launcher entry. It also checks
 * that the banner shows its placeholder text once loaded. The three buttons after the banner in
 * the same parent each open BolumActivity with "oyun" 1 to 3 in order.
 */
package com.galbevia.matematik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher activity opens the home screen with its banner, and each button opens
 * level select with its "oyun".
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void homeScreenOpensLevelSelectForEachGame() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(activity.getPackageName());
		// Resolves against the app's manifest, limited to this package.
		ResolveInfo start = activity.getPackageManager().resolveActivity(launcher, 0);
		assertEquals(MainActivity.class.getName(), start.activityInfo.name);
		assertEquals("Reklam", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

		// The buttons are siblings of the banner, and child index equals the game number.
		ViewGroup home = (ViewGroup) activity.findViewById(R.id.adView).getParent();
		String[] labels = {"Dört İşlem: Yaz", "Dört İşlem: Seç", "Paket Topla"};
		for (int oyun = 1; oyun <= 3; oyun++) {
			Button button = (Button) home.getChildAt(oyun);
			assertEquals(labels[oyun - 1], button.getText().toString());
			button.performClick();
			// Each call takes the started intent off the queue, so each loop pass sees only its
			// own button's intent.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(BolumActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(oyun, started.getIntExtra("oyun", 0));
		}
	}
}
