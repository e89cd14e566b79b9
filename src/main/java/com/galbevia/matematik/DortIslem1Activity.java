/*
 * Runs the typed-answer arithmetic game: each keypad press appends a digit and the answer is
 * checked at once, so a correct entry moves on without a submit step. Ten correct answers before
 * the shared timer runs out win the level.
 */
package com.galbevia.matematik;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DortIslem1Activity extends DortIslemProvider {
	private TextView textProblem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dort_islem1);
		load(R.id.chronometer1, R.id.textViewMsg,1);
		textProblem = (TextView) findViewById(R.id.textViewDortIslem);
		textProblem.setText(getProblem());

	}

	/**
	 * The digit comes from the button's tag, and presses after the level ends are ignored. For an
	 * answer of 12, typing 1 does not match, then typing 2 makes 12, which matches.
	 */
	public void doNumberClick(View view) {
		TextView textCevap = (TextView) findViewById(R.id.editTextDortIslem);
		Button buttonText = (Button) view;
		if (sureBitti == false) {
			textCevap.setText(textCevap.getText().toString()
					+ buttonText.getTag());
			checkProblem();
		}
	}
	
	public void bitis(Boolean yenibolum){
		textProblem.setText("");
		super.bitis(yenibolum);
	}

	/**
	 * SonucDogrumu has already counted a correct answer, so the shown count and the ten-answer
	 * check use the updated value; a wrong partial entry stays in the field until it is cleared.
	 */
	private void checkProblem() {
		TextView textCevap = (TextView) findViewById(R.id.editTextDortIslem);
		if (SonucDogrumu(textCevap.getText().toString())) {
			((TextView) findViewById(R.id.textViewDogruSayisi))
			.setText(
					getString(R.string.dogru_sayisi)+String.valueOf(dogruSayisi));
			textCevap.setText("");
			textProblem.setText(getProblem());
		}
		if (dogruSayisi >= 10) {
			setDortIslemMsg(getString(R.string.yenibolum));
			if (bolum>=30)
				setDortIslemMsg(getString(R.string.tumbolumlertamamlanditebrikler));	
			sureBitti = true;
			bitis(true);
		}
	}//end checkProblem

	@Override
	public void setKalanSure(long second) {
		super.setKalanSure(second);
		((TextView) findViewById(R.id.textViewkalansure1)).setText(String.valueOf(second));
		
	}

	public void doClearClick(View view) {
		TextView textCevap = (TextView) findViewById(R.id.editTextDortIslem);
		textCevap.setText("");
	}
}//end main class
