/*
 * Shows the start screen with a banner ad and three buttons, each of which opens the level picker
 * with game number 1, 2 or 3. Its constants name the preferences file and the per-game keys that
 * store the highest unlocked level.
 */
package com.galbevia.matematik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainActivity extends Activity {
	/**
	 * BolumActivity reads and writes progress under these keys in this preferences file, so
	 * renaming any of them leaves saved progress behind.
	 */
	public final static String SETTING_NAME = "PratikMatematik";
	public final static String SONBOLUM_DORTISLEM1 = "SONBOLUM_DORTISLEM1";
	public final static String SONBOLUM_DORTISLEM2 = "SONBOLUM_DORTISLEM2";
	public final static String SONBOLUM_PAKETTOPLA = "SONBOLUM_PAKETTOPLA";
	public int zorlukSeviyesi; 
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		adView =(AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}



	public void doDortIslem1Click(View view){
		 Intent intent = new Intent(this, BolumActivity.class);
		 intent.putExtra("oyun", 1);
		 startActivity(intent);
	}
	public void doDortIslem2Click(View view){
		 Intent intent = new Intent(this, BolumActivity.class);
		 intent.putExtra("oyun", 2);
		 startActivity(intent);
	}	
	public void doPaketToplaClick(View view){
		 Intent intent = new Intent(this, BolumActivity.class);
		 intent.putExtra("oyun", 3);
		 startActivity(intent);	
	}
	 @Override
	 public void onBackPressed() {
		// back on the main screen exits the whole process
		 System.exit(0);
	 }
	 	 
	 @Override
	protected void onStop() {

		super.onStop();
	}


	/**
	 * Always uses a dot as the decimal separator and two decimals, so 3.14159 becomes 3.14.
	 */
	public static String formatFloat(Float number){
		return String.format(Locale.US, "%.2f", number);
	}
	
	/**
	 * Throws NumberFormatException for text that is not a number; answer checking calls it on
	 * typed input.
	 */
	public static Float parseFloat(String str){
		return Float.parseFloat(str);
	}
}//end main class
