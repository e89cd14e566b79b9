/*
 * Tests the choice game, where one of four buttons shows the answer. The pick helper finds a
 * button whose text either matches or does not match the whole answer. Ten right picks at level 30
 * end the game with its final message and "sonbolum" 31. A wrong pick at level 1 shows the
 * wrong-answer message, leaves the problem and choices as they were, and closes without a result.
 */
package com.galbevia.matematik;

import static com.galbevia.matematik.DortIslem1ActivityTest.start;
import static com.galbevia.matematik.DortIslem1ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One of the four buttons holds the answer; ten right picks pass the level, a wrong pick
 * ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class DortIslem2ActivityTest {
	/**
	 * Order matters only in that pick returns the first button that fits.
	 */
	private static final int[] CEVAPLAR = {R.id.buttonDortIslemCevap1, R.id.buttonDortIslemCevap2,
			R.id.buttonDortIslemCevap3, R.id.buttonDortIslemCevap4};

	private static Button pick(DortIslem2Activity activity, boolean dogru) {
		for (int id : CEVAPLAR) {
			Button button = activity.findViewById(id);
			// Comparing the match with dogru lets one loop return either the right button or the
			// first wrong one.
			if (button.getText().toString().equals(String.valueOf((int) activity.mSonuc)) == dogru)
				return button;
		}
		// Fails the test if no button fits, for example when a wrong button is asked for but none
		// exists.
		throw new AssertionError("no such answer button");
	}

	@Test
	public void tenRightPicksPassTheLastLevel() {
		DortIslem2Activity activity = start(DortIslem2Activity.class, 30);
		for (int dogru = 1; dogru <= 10; dogru++) {
			pick(activity, true).performClick();
			assertEquals(dogru, activity.dogruSayisi);
		}
		assertEquals("Tüm bölümler tamamlandı, tebrikler!", text(activity, R.id.textViewMsg2));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Even at the last level the result is "bolum" plus one, here 31.
		assertEquals(31, shadowOf(activity).getResultIntent().getIntExtra("sonbolum", 0));
	}

	/**
	 * Joins the problem and the four button texts so two moments can be compared as one string.
	 */
	private static String screen(DortIslem2Activity activity) {
		String screen = text(activity, R.id.textViewDortIslem2);
		for (int id : CEVAPLAR)
			screen += " " + text(activity, id);
		return screen;
	}

	@Test
	public void aWrongPickEndsTheLevelWithoutAResult() {
		DortIslem2Activity activity = start(DortIslem2Activity.class, 1);
		String missed = screen(activity);
		pick(activity, false).performClick();
		assertEquals("Cevap yanlış!", text(activity, R.id.textViewMsg2));
		// A wrong pick must not deal a new problem or new choices.
		assertEquals(missed, screen(activity));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
