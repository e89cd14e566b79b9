/*
 * Holds the game logic shared by the three game activities: level setup from the intent, a
 * countdown on a Chronometer, random problems, answer checking and the delayed finish that reports
 * a won level. A subclass sets its content view and then calls load with its chronometer, its
 * message view and its game number. getProblem stores the answer in mSonuc for SonucDogrumu or the
 * subclass to compare. The tick listener and the subclasses set sureBitti and call bitis when time
 * runs out, when ten answers are right, or, in DortIslem2Activity, after one wrong pick.
 */
package com.galbevia.matematik;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import java.util.Random;

public class DortIslemProvider extends Activity {

	private int textviewMsgId;
	/**
	 * Set when the level is over, won or lost; input handlers check it to ignore later presses.
	 */
	public boolean sureBitti;
	public int bolum;
	public int dogruSayisi;
	private int mSeviye;
	public int oyun;//1:dort1 2:dort2 3:topla
	public float mSonuc;
	public long kalansure;
	public Chronometer mChronometer;
	
	/**
	 * Must run after setContentView, because it looks up the message view and the chronometer by
	 * id; the level comes from the bolum extra and defaults to 1.
	 */
	public void load(int rchronometerId, int ridTextViewMsg,int royun) {
		textviewMsgId = ridTextViewMsg;
		bolum = getIntent().getIntExtra("bolum",1);
		setSeviye(bolum);
		setDortIslemMsg(getString(R.string.bolum)+bolum);
		dogruSayisi = 0;
		sureBitti = false;
		oyun =royun; 
		kronometreayarla(rchronometerId);
	}

	private void kronometreayarla(int rchronometerId) {
		mChronometer = (Chronometer) findViewById(rchronometerId);
		mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			public void onChronometerTick(Chronometer chronometer) {
				// The limit is 60 seconds minus the level, or 120 minus the level for game 3, so
				// level 5 gets 55 or 115 seconds. Both remaining and elapsed time are measured
				// from the base set when the chronometer starts.
				int suredef = 60 - bolum;
				if (oyun == 3)
					suredef = 120 - bolum;
				long kalanSure = suredef - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
				setKalanSure(kalanSure);
				long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
				// Reaching the limit loses the level; bitis stops the chronometer, so no later
				// tick repeats this.
				if (elapsedSeconds >= suredef) {
					setDortIslemMsg(getString(R.string.sure_bitti));
					sureBitti = true;
					bitis(false);
				}
			}
		});
		
		// kronometre otomatik baslasın
		new Handler().postDelayed(new Runnable() {  
		    public void run() {
		        mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
		    }
		}, 1000);
	}
	public void setDortIslemMsg(String msg){
		((TextView) findViewById(textviewMsgId)).setText(msg);		
	}
	
	public void setKalanSure(long second){
	
	}
	
	/**
	 * Waits three seconds so the end message stays visible. Only a won level sets RESULT_OK with
	 * the next level number; otherwise the caller gets the default canceled result.
	 */
	public void bitis(Boolean yenibolum) {
		mChronometer.stop();
		
		new Handler().postDelayed(new Runnable() {
		    public void run() {
		    	if (yenibolum == true){
					Intent intent = new Intent();
					intent.putExtra("sonbolum", bolum+1);
					setResult(Activity.RESULT_OK, intent);
				}
		    	finish();
		    }
		}, 3000);//bitis mesajı görünmesi için 3 saniye geciktir.
	}
	
	public void setSeviye(float bolum){
		this.mSeviye = (int)bolum;
	}
	
	public String getProblem(){
		String problem = "";
		String op = "";
		int sayi1 = 0;
		int sayi2 = 0;
		// Operands are drawn from mSeviye to four times mSeviye, so level 3 gives operands from 3
		// to 12.
		int operation = randInt(1,4);// 1:+ 2:- 3:* 4:/
		switch (operation) {
			case 1:
				//toplama
				sayi1 = randInt(mSeviye,mSeviye*4);
				sayi2 = randInt(mSeviye,mSeviye*4);
				mSonuc = sayi1 + sayi2;
				op = "+";
				break;
			case 2:
				//çıkarma
				sayi1 = randInt(mSeviye,mSeviye*4);
				sayi2 = randInt(mSeviye,mSeviye*4);
				mSonuc = sayi1 - sayi2;
				// The operands are swapped when needed so the answer is never negative: 5 and 9
				// are shown as 9 - 5 with answer 4.
				if (mSonuc < 0){
					mSonuc = mSonuc * -1;
					int temp = sayi1;
					sayi1 = sayi2;
					sayi2 = temp;
				}
				op = "-";
				break;
			case 3:
				//carpma
				sayi1 = randInt(mSeviye,mSeviye*4);
				sayi2 = randInt(mSeviye,mSeviye*4);
				mSonuc = sayi1 * sayi2;
				op = "*";
				break;
			case 4:
				//bölme
				sayi1 = randInt(mSeviye,mSeviye*4);
				sayi2 = randInt(mSeviye,mSeviye*4);
				// The dividend is built as a product so the answer is a whole number: 4 and 7
				// become 28 / 4 with answer 7.
				sayi2 = sayi1*sayi2;
				mSonuc = sayi2/sayi1;
				int temp = sayi1;
				sayi1 = sayi2;
				sayi2 = temp;
				op = "/";
				break;
			default:
				break;
		}
		problem = String.valueOf(sayi1) + " " + op + " " + String.valueOf(sayi2) + " = ?";		
		return problem;
	}
	
	public boolean SonucDogrumu(String sonuc){
		boolean result = false;
		// Empty input is compared as 0, and a correct answer also increments dogruSayisi, so
		// callers must not count it again; text that is not a number makes parseFloat throw.
		if (sonuc.length() == 0) sonuc = "0";
		if (MainActivity.parseFloat(sonuc) == mSonuc)
			result = true;
		if (result == true)
			dogruSayisi++;
		return result;
	}
	
	public static int randInt(int min, int max) {
	    Random rand = new Random();
	    // Both bounds are inclusive, so randInt(1, 4) returns 1, 2, 3 or 4; max must not be below
	    // min, or nextInt throws.
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}


}
