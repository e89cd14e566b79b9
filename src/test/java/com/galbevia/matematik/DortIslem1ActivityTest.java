/*
 * Tests the typing game DortIslem1Activity by pressing its digit keys. The start helper opens a
 * game activity with a given "bolum" and makes its window visible so the timer runs. The other
 * game tests reuse start and text as well. One test answers ten problems and checks the level's
 * end, its message and the "sonbolum" it returns. The other lets the timer run out and checks that
 * no result is given.
 */
package com.galbevia.matematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Typed answers through the digit keys, the level's end with its result, and the time-up.
 */
@RunWith(RobolectricTestRunner.class)
public class DortIslem1ActivityTest {
	/**
	 * Shared through static import by the choice-game and sum-game tests, so any game activity
	 * class that reads "bolum" can be started here.
	 */
	static <T extends Activity> T start(Class<T> game, int bolum) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), game).putExtra("bolum", bolum);
		T activity = Robolectric.buildActivity(game, intent).setup().get();
		// Robolectric leaves the window hidden, and a hidden Chronometer does not tick.
		activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		return activity;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(DortIslem1Activity activity, String digits) {
		// The digit keys are found by their tag, the digit as a string, anywhere in the window, so
		// the search starts from the root view.
		View keys = activity.findViewById(R.id.editTextDortIslem).getRootView();
		for (char digit : digits.toCharArray())
			keys.findViewWithTag(String.valueOf(digit)).performClick();
	}

	@Test
	public void tenRightAnswersPassTheLevel() {
		DortIslem1Activity activity = start(DortIslem1Activity.class, 4);
		assertEquals("Bölüm 4", text(activity, R.id.textViewMsg));
		for (int dogru = 1; dogru <= 10; dogru++) {
			// The cast is exact only because the problems have whole answers.
			int sonuc = (int) activity.mSonuc;
			// A single digit that can never equal the answer: for example 9 gives 0 and 14 gives
			// 5, so this input must not count.
			type(activity, String.valueOf((sonuc + 1) % 10));
			View zero = activity.findViewById(R.id.editTextDortIslem).getRootView().findViewWithTag("0");
			((ViewGroup) zero.getParent()).getChildAt(1).performClick();
			assertEquals("", text(activity, R.id.editTextDortIslem));
			// No submit key is pressed: typing the full answer alone is enough for the count to
			// rise and the field to empty.
			type(activity, String.valueOf(sonuc));
			assertEquals(dogru, activity.dogruSayisi);
			assertEquals("", text(activity, R.id.editTextDortIslem));
		}
		assertEquals("Doğru sayısı: 10", text(activity, R.id.textViewDogruSayisi));
		assertEquals("Tebrikler, yeni bölüm açıldı!", text(activity, R.id.textViewMsg));
		// After the tenth right answer the activity finishes within 3 seconds with RESULT_OK and
		// "sonbolum" 5, which is "bolum" 4 plus one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("sonbolum", 0));
	}

	@Test
	public void timeRunsOutWithoutAResult() {
		DortIslem1Activity activity = start(DortIslem1Activity.class, 10);
		// 6.5 seconds in, the remaining-time view must already show 45.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
		assertEquals("45", text(activity, R.id.textViewkalansure1));
		// Another 60 seconds runs well past the end of the time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("Süre bitti!", text(activity, R.id.textViewMsg));
		// After time-up even the right answer is ignored: the field stays empty, and the activity
		// closes with RESULT_CANCELED.
		type(activity, String.valueOf((int) activity.mSonuc));
		assertEquals("", text(activity, R.id.editTextDortIslem));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
