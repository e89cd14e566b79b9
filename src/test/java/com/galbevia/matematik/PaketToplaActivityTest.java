/*
 * Tests the sum game, whose board of buttons fills layoutTopla. The hedef helper reads the current
 * target from the question text. One test checks the board layout, toggles a selection, and forces
 * two buttons to sum exactly to the target. It then checks the score, the new target and the brief
 * hiding of the board. The other checks that the first target is drawn from the started level's
 * range.
 */
package com.galbevia.matematik;

import static com.galbevia.matematik.DortIslem1ActivityTest.start;
import static com.galbevia.matematik.DortIslem1ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The board fills layoutTopla; taps select and deselect; an exact sum counts and deals a
 * new target and board.
 */
@RunWith(RobolectricTestRunner.class)
public class PaketToplaActivityTest {
	private static int hedef(PaketToplaActivity activity) {
		String soru = text(activity, R.id.textViewTopla);
		// The question is a fixed resource prefix followed by the number, so the prefix's length
		// is cut off before parsing.
		return Integer.parseInt(soru.substring(activity.getString(R.string.sayinintoplaminibul).length()));
	}

	@Test
	public void anExactSumDealsANewTargetAndBoard() {
		PaketToplaActivity activity = start(PaketToplaActivity.class, 1);
		RelativeLayout board = activity.findViewById(R.id.layoutTopla);
		// The last child sits at column 5 of 6 and row 6 of 7, so the board is 6 by 7, which gives
		// 42 buttons.
		assertEquals(42, board.getChildCount());
		RelativeLayout.LayoutParams last = (RelativeLayout.LayoutParams) board.getChildAt(41).getLayoutParams();
		assertEquals(board.getWidth() / 6 * 5, last.leftMargin);
		assertEquals(board.getHeight() / 7 * 6, last.topMargin);

		MButton bir = (MButton) board.getChildAt(0);
		MButton kalan = (MButton) board.getChildAt(1);
		bir.setText("1");
		// The two texts are overwritten so that 1 plus target minus 1 equals the target, whatever
		// the board held.
		kalan.setText(String.valueOf(hedef(activity) - 1));
		bir.performClick();
		// Selected text turns black, and a second tap deselects it back to white.
		assertEquals(Color.BLACK, bir.getCurrentTextColor());
		bir.performClick();
		assertEquals(Color.WHITE, bir.getCurrentTextColor());
		bir.performClick();
		// Re-selecting the 1 and adding the other makes the sum exact, which scores and deals a
		// new target of at least 2.
		kalan.performClick();
		assertEquals(1, activity.dogruSayisi);
		assertTrue(hedef(activity) >= 2);
		assertEquals(Color.WHITE, kalan.getCurrentTextColor());
		// After a hit the board is hidden, then shown again within 100 ms.
		assertEquals(View.INVISIBLE, kalan.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, kalan.getVisibility());
	}

	@Test
	public void theFirstTargetFollowsTheLevel() {
		// Level 30 draws 2 to 65; ten targets all at most 5 would mean the level was not read yet.
		int enBuyuk = 0;
		for (int i = 0; i < 10; i++)
			enBuyuk = Math.max(enBuyuk, hedef(start(PaketToplaActivity.class, 30)));
		assertTrue(enBuyuk > 5);
	}
}
