/*
 * Drives the level-select screen for the game with "oyun" 2. It seeds that game's saved progress
 * in the shared preferences with 3, opens BolumActivity, and checks the grid of level buttons and
 * which of them are enabled. It then clicks an open level, checks the launched game and its
 * "bolum", and feeds two results back. A higher "sonbolum" is saved and unlocks more buttons,
 * while a lower one changes nothing.
 */
package com.galbevia.matematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Level select unlocks levels up to the saved progress, opens the game with its "bolum" and
 * only moves progress forward.
 */
@RunWith(RobolectricTestRunner.class)
public class BolumActivityTest {
	@Test
	public void unlocksUpToProgressAndSavesWhatTheGameReturns() {
		SharedPreferences settings = RuntimeEnvironment.getApplication()
				.getSharedPreferences(MainActivity.SETTING_NAME, Context.MODE_PRIVATE);
		// Progress 3 opens levels 1 to 3, which are children 0 to 2, so child 2 is the last
		// enabled button and child 3 the first disabled one.
		settings.edit().putInt(MainActivity.SONBOLUM_DORTISLEM2, 3).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BolumActivity.class).putExtra("oyun", 2);
		BolumActivity activity = Robolectric.buildActivity(BolumActivity.class, intent).setup().get();
		RelativeLayout layout = activity.findViewById(R.id.layoutBolum);
		// One button per level, 30 in all.
		assertEquals(30, layout.getChildCount());
		// Integer division: each button is a sixth of the layout width.
		assertEquals(layout.getWidth() / 6, layout.getChildAt(0).getLayoutParams().width);
		assertTrue(layout.getChildAt(2).isEnabled());
		assertFalse(layout.getChildAt(3).isEnabled());

		// Child index 2 is level 3, so the started intent must carry "bolum" 3 and target the game
		// chosen by "oyun" 2.
		layout.getChildAt(2).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DortIslem2Activity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(3, started.intent.getIntExtra("bolum", 0));

		// Returning "sonbolum" 5 is saved and opens children 0 to 4, leaving child 5 disabled.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("sonbolum", 5));
		assertEquals(5, settings.getInt(MainActivity.SONBOLUM_DORTISLEM2, 0));
		assertTrue(layout.getChildAt(4).isEnabled());
		assertFalse(layout.getChildAt(5).isEnabled());

		// A lower "sonbolum" than the saved one must not pull progress back: the stored 5 and the
		// unlocked buttons stay as they were.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("sonbolum", 2));
		assertEquals(5, settings.getInt(MainActivity.SONBOLUM_DORTISLEM2, 0));
		assertTrue(layout.getChildAt(4).isEnabled());
	}
}
