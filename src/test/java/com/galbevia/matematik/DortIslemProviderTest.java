/*
 * Tests the shared rules of the games. At level 3 the provider's problems stay in range, use every
 * operator and have whole answers. An empty answer is taken as zero, randInt includes both of its
 * ends, and the float helpers in MainActivity format and parse with a dot whatever the default
 * locale is.
 */
package com.galbevia.matematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared rules of the games.
 */
@RunWith(RobolectricTestRunner.class)
public class DortIslemProviderTest {
	@Test
	public void problemsStayInTheLevelsRangeWithWholeAnswers() {
		DortIslemProvider provider = new DortIslemProvider();
		provider.setSeviye(3);
		Set<String> islemler = new HashSet<>();
		for (int i = 0; i < 400; i++) {
			// The problem text is first number, operator and second number, separated by single
			// spaces.
			String[] problem = provider.getProblem().split(" ");
			int sayi1 = Integer.parseInt(problem[0]);
			int sayi2 = Integer.parseInt(problem[2]);
			int sonuc = (int) provider.mSonuc;
			// Fails if mSonuc has any fractional part.
			assertEquals(sonuc, provider.mSonuc, 0);
			assertTrue(sonuc >= 0);
			islemler.add(problem[1]);
			int[] expected = {sayi1 + sayi2, sayi1 - sayi2, sayi1 * sayi2, sayi2 * sonuc};
			int[] actual = {sonuc, sonuc, sonuc, sayi1};
			int islem = "+-*/".indexOf(problem[1]);
			assertEquals(expected[islem], actual[islem]);
			// At level 3 each operand lies from 3 to 12. For division the divisor and quotient are
			// checked instead of the dividend.
			for (int sayi : new int[] {islem == 3 ? sonuc : sayi1, sayi2})
				assertTrue(sayi >= 3 && sayi <= 12);
		}
		// Across 400 draws, all four operators must appear.
		assertEquals(4, islemler.size());
	}

	@Test
	public void anEmptyAnswerCountsAsZero() {
		DortIslemProvider provider = new DortIslemProvider();
		provider.mSonuc = 0;
		// An empty answer counts as 0, so it is right only when the result is 0.
		assertTrue(provider.SonucDogrumu(""));
		provider.mSonuc = 7;
		assertFalse(provider.SonucDogrumu(""));
		assertTrue(provider.SonucDogrumu("7"));
		// Two of the three checks were right, so dogruSayisi rises only on right answers.
		assertEquals(2, provider.dogruSayisi);
	}

	@Test
	public void randIntIncludesBothEnds() {
		Set<Integer> seen = new HashSet<>();
		// Two hundred draws from 1 to 3 must hit both ends and the middle.
		for (int i = 0; i < 200; i++)
			seen.add(DortIslemProvider.randInt(1, 3));
		assertEquals(Set.of(1, 2, 3), seen);
	}

	@Test
	public void floatsUseADotAndTwoDecimals() {
		// The default locale is set to tr-TR, so these checks show the helpers give and read a dot
		// rather than the locale's own decimal sign. The value 3.456 rounds to 3.46.
		Locale.setDefault(new Locale("tr", "TR"));
		assertEquals("3.46", MainActivity.formatFloat(3.456f));
		assertEquals(2.5f, MainActivity.parseFloat("2.5"), 0);
		// Text that is not a number throws instead of giving a default.
		assertThrows(NumberFormatException.class, () -> MainActivity.parseFloat("iki"));
	}
}
