/*
 * Shows a 30-button level picker for one of three games, unlocks levels up to the saved progress,
 * and starts the chosen level for a result. The game number from the starting intent decides which
 * saved progress key is read and later written. Buttons are built only after the layout reports
 * its width, because each one is a sixth of that width. When a level comes back with RESULT_OK,
 * the returned next level raises the progress if it is higher, the progress is saved, and the
 * buttons are re-enabled and recolored to match.
 */
package com.galbevia.matematik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BolumActivity extends Activity {
	private List<MButton> buttonList;
	private int sonbolum;
	private int oyun;
	private int widthBolum;
	private RelativeLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bolum);
		// Each game's highest unlocked level defaults to 1, so on a first run only level 1 is
		// enabled.
		SharedPreferences settings = getSharedPreferences(MainActivity.SETTING_NAME, MODE_PRIVATE);
		//get varrible data from memory
		int sonbolumPaketTopla = settings.getInt(MainActivity.SONBOLUM_PAKETTOPLA, 1);
		int sonbolumDortIslem1 = settings.getInt(MainActivity.SONBOLUM_DORTISLEM1, 1);
		int sonbolumDortIslem2 = settings.getInt(MainActivity.SONBOLUM_DORTISLEM2, 1);
		buttonList = new ArrayList<MButton>();
		
		Intent intent = getIntent();
		oyun =  intent.getIntExtra("oyun", 1);
		sonbolum = 0;
		// Values 1, 2 and 3 match the games started by the click handler below; any other value
		// leaves sonbolum at 0, so every level button is disabled.
		switch (oyun) {
		case 1:
			sonbolum = sonbolumDortIslem1;
			break;
		case 2:
			sonbolum = sonbolumDortIslem2;
			break;
		case 3:
			sonbolum = sonbolumPaketTopla;
			break;
		default:
			break;
		}
		widthBolum = 0;
		layout = (RelativeLayout) findViewById(R.id.layoutBolum);
		final ViewTreeObserver observer= layout.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		     @Override
		     public void onGlobalLayout() {
		    	 // The global layout listener stays registered and can fire again, and the zero
		    	 // check keeps later layout passes from adding a second set of buttons.
		    	 if(widthBolum==0) {
		    		widthBolum = layout.getWidth()/6;
		            createDefButtons();
				 }
		     }
		});
	}//end onCreate
	
	//load buttons to layout on created
	private void createDefButtons(){
		int columnCount = 5;
		// 30 levels in 5 columns give 6 rows; level i+1 sits at column i % 5 and row i / 5.
		for(int i = 0 ; i < 30 ; i++){
			final int columnNum = i % columnCount;
			final int rowNum = i / columnCount;
			// Each button is a square of widthBolum, and its text is the level number, which the
			// click handler parses back. The position set below spaces columns by a cell plus a
			// quarter cell and rows by a cell plus an eighth, with an eighth-cell top margin: with
			// widthBolum 100, column 2 row 1 lands at x 250, y 124.
			MButton mButton = new MButton(getApplicationContext(), i+1, widthBolum, widthBolum,false);
			mButton.setText(String.valueOf(i+1));
			int colorNum = i % 4;
			//add button to layout before setting position
			layout.addView(mButton);
			
			// Levels up to sonbolum get a repeating four-color cycle and higher ones are disabled;
			// with sonbolum 3, buttons 1 to 3 are enabled and 4 to 30 are not.
			if (i < sonbolum)
				mButton.setColor(colorNum);
			else
				mButton.setEnabled(false);
			//set position
			mButton.setXY((widthBolum*columnNum + widthBolum*columnNum/4),
					(widthBolum*rowNum + widthBolum*rowNum/8 + widthBolum/8));
			
			//ekleniyor			
			buttonList.add(mButton);
			mButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// The level is read from the button text, so that text must stay a plain
					// integer; the game number decides which activity receives it as the bolum
					// extra, always with request code 1.
					int bolum = Integer.valueOf(((MButton)v).getText().toString());
					switch (oyun) {
					case 1:
						Intent intent1 = new Intent(v.getContext(), DortIslem1Activity.class);
						intent1.putExtra("bolum", bolum);
						setResult(RESULT_OK, intent1);
						startActivityForResult(intent1, 1);
						break;
					case 2:
						Intent intent2 = new Intent(v.getContext(), DortIslem2Activity.class);
						intent2.putExtra("bolum", bolum);
						setResult(RESULT_OK, intent2);
						startActivityForResult(intent2, 1);
						break;
					case 3:
						Intent intent3 = new Intent(v.getContext(), PaketToplaActivity.class);
						intent3.putExtra("bolum", bolum);
						setResult(RESULT_OK, intent3);
						startActivityForResult(intent3, 1);
						break;

					default:
						break;
					}//end switch
				}//end doClick
			});
		}
	}//end createDefButton
	
	// acılan oyundan geri döndüğünde callback metodu
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The games set RESULT_OK only after a won level, passing the next level as sonbolum; a
		// lost or abandoned level comes back canceled and changes nothing.
		if (resultCode == RESULT_OK) {
			int resultSonBolum = data.getIntExtra("sonbolum", sonbolum);
			// Progress only rises: replaying level 1 returns 2, which is ignored when sonbolum is
			// already 4.
			if (resultSonBolum > sonbolum)
				sonbolum = resultSonBolum;
			SharedPreferences settings = getSharedPreferences(MainActivity.SETTING_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			switch (oyun) {
			case 1:
				editor.putInt(MainActivity.SONBOLUM_DORTISLEM1, sonbolum);
				break;
			case 2:
				editor.putInt(MainActivity.SONBOLUM_DORTISLEM2, sonbolum);
				break;
			case 3:
				editor.putInt(MainActivity.SONBOLUM_PAKETTOPLA, sonbolum);
				break;
			default:
				break;
			}		
			// commit writes synchronously, so the new progress is stored before the buttons are
			// refreshed.
			editor.commit();
			// Each button's level is read back from its text, and the button is enabled with its
			// cycle color when that level is at most sonbolum; finishing level 3 with sonbolum 3
			// returns 4, which enables button 4.
			for(MButton button:buttonList){
				int oankinumber = Integer.valueOf(button.getText().toString());
				if (oankinumber > sonbolum)
					button.setEnabled(false);
				else{
					button.setEnabled(true);
					button.setColor((oankinumber-1)%4);
				}
			}

		}
	}
	

}
