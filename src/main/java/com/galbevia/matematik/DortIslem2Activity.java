/*
 * Runs the multiple-choice arithmetic game, where each problem shows four number buttons and one
 * of them holds the answer. A correct pick counts toward ten, which wins the level, and a single
 * wrong pick ends the level as lost. Problems, the timer and the delayed finish come from the
 * shared base activity.
 */
package com.galbevia.matematik;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DortIslem2Activity extends DortIslemProvider {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dort_islem2);
		load(R.id.chronometer2, R.id.textViewMsg2,2);
		createProblem();
	}

	private void createProblem() {
		((TextView)findViewById(R.id.textViewDortIslem2)).setText(getProblem());

		// mSonuc holds an integer result from getProblem, so the cast loses nothing; the choices
		// are drawn from 15 below to 15 above it.
		final int sonuc = (int) mSonuc;
		int[] buttonCevap = new int[4];
		for (int i=0;i<4;i++){
			buttonCevap[i] = randInt(sonuc-15,sonuc+15);
			// Each draw is compared with the earlier ones: a draw equal to the answer is moved
			// above it, and a draw equal to an earlier choice is moved to 1 to 15 above that
			// choice. Negative values are made positive afterwards.
			for(int j=0;j<i;j++){
				if (buttonCevap[i]==sonuc)
					buttonCevap[i] = randInt(sonuc+1,sonuc+15);
				
				if (buttonCevap[j] == buttonCevap[i])
					buttonCevap[i] = randInt(buttonCevap[j]+1,buttonCevap[j]+15);
			}
			if (buttonCevap[i]<0)
				buttonCevap[i] = buttonCevap[i] * -1; 
		}
		
		((Button)findViewById(R.id.buttonDortIslemCevap1)).setText(String.valueOf(buttonCevap[0]));
		((Button)findViewById(R.id.buttonDortIslemCevap2)).setText(String.valueOf(buttonCevap[1]));
		((Button)findViewById(R.id.buttonDortIslemCevap3)).setText(String.valueOf(buttonCevap[2]));
		((Button)findViewById(R.id.buttonDortIslemCevap4)).setText(String.valueOf(buttonCevap[3]));
		
		//override doğru cevabı rastgele bir butona yerleştir,
		int tryCevapButonu = randInt(1,4);
		// One of the four buttons, picked from 1 to 4, is overwritten with the answer, so at least
		// one button always shows it.
		switch (tryCevapButonu) {
			case 1:
				((Button)findViewById(R.id.buttonDortIslemCevap1)).setText(String.valueOf(sonuc));
				break;
			case 2:
				((Button)findViewById(R.id.buttonDortIslemCevap2)).setText(String.valueOf(sonuc));
				break;
			case 3:
				((Button)findViewById(R.id.buttonDortIslemCevap3)).setText(String.valueOf(sonuc));
				break;
			case 4:
				((Button)findViewById(R.id.buttonDortIslemCevap4)).setText(String.valueOf(sonuc));
				break;
		}//end switch
		
	}

	public void doCevapClick(View view) {
		if (sureBitti)
			return;
		Button buttonText = (Button) view;
		// The button text is parsed back and compared with mSonuc; a wrong pick sets sureBitti
		// before finishing, so taps during the three-second finish delay are ignored.
		int tryCevap = Integer.valueOf(buttonText.getText().toString());
		if (tryCevap == mSonuc)
			dogruSayisi++;
		else{
			setDortIslemMsg(getString(R.string.cevapyanlis));
			sureBitti = true;
			bitis(false);
			return;
		}
		((TextView) findViewById(R.id.textViewDogruSayisi)).setText(getString(R.string.dogru_sayisi) + String.valueOf(dogruSayisi));
		// Ten correct picks finish the level. Otherwise a fresh problem and fresh buttons are
		// shown. A wrong pick has returned above, so the missed problem stays on screen.
		if ( dogruSayisi >= 10) {
			setDortIslemMsg(getString(R.string.yenibolum));
			if (bolum>=30)
				setDortIslemMsg(getString(R.string.tumbolumlertamamlanditebrikler));	
			sureBitti = true;
			bitis(true);
		}
		else
			createProblem();
	}

	@Override
	public void setKalanSure(long second) {
		super.setKalanSure(second);
		((TextView) findViewById(R.id.textViewkalansure2)).setText(String.valueOf(second));		
	}

}//end mainclass
