/*
 * Runs the sum game on a 6 by 7 board of numbered, colored buttons, where the player selects cells
 * whose values add up to a target. Selecting a cell turns it white and adds its value, and
 * selecting it again restores a color and subtracts the value. Reaching the exact target counts
 * one correct answer, draws a new target and refills the board. Ten hits win the level before the
 * timer runs out, which allows 120 seconds minus the level.
 */
package com.galbevia.matematik;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PaketToplaActivity extends DortIslemProvider {
	private int sayi;
	private int toplam;
	private int heightTopla;
	private int widthTopla;
	private RelativeLayout layout;
	private List<MButton> whiteButtonList; 
	private List<MButton> buttonList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paket_topla);
		
		layout = (RelativeLayout) findViewById(R.id.layoutTopla);
		whiteButtonList = new ArrayList<MButton>();
		buttonList = new ArrayList<MButton>();
		final ViewTreeObserver observer= layout.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				     @Override
				     public void onGlobalLayout() {
				    	 // Runs once, after the layout has a size. Cells are a sixth of the width
				    	 // and a seventh of the height. load reads the level before the first
				    	 // target is drawn, and the timer starts a second later, after the board
				    	 // exists.
				    	 if(widthTopla==0) {
				    		widthTopla = layout.getWidth()/6;
				    		heightTopla = layout.getHeight()/7; 
				            load(R.id.chronometerTopla, R.id.textViewTopla, 3);
				    		sayiUret();
			            	createDefButtons();
				            setPaketToplaBoard();
						 }
				     }
				});

	}//end onCreate
	private void sayiUret() {
		// The target grows with the level, so level 3 gives a target from 2 to 11.
		sayi = randInt(2,5+bolum*2);
	}

	private void setPaketToplaBoard() {
		((TextView)findViewById(R.id.textViewTopla)).setText(getString(R.string.sayinintoplaminibul) + String.valueOf(sayi));
	}

	private void createDefButtons(){
		int columnCount = 6;
		int rowCount = 7;

		// The 42 cells are filled column by column, with i / 7 as the column and i % 7 as the row,
		// so cell 8 sits in column 1, row 1.
		for(int i = 0 ; i <= rowCount * columnCount - 1  ; i++){
			final int columnNum = i / rowCount;
			final int rowNum = i % rowCount;
			
			// Passing true gives each cell a random color, which also makes its text white, the
			// marker doToplaButtonClick uses for an unselected cell.
			MButton mButton = new MButton(getApplicationContext(), 1, widthTopla, heightTopla, true);
			buttonSetRandomInt(mButton);
			mButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					doToplaButtonClick(v);
				}
			});
			layout.addView(mButton);
			mButton.setXY((widthTopla*columnNum),
					(heightTopla*rowNum));
			//ekleniyor			
			buttonList.add(mButton);
		}
	}
	private void buttonSetRandomInt(MButton mButton){
		// Cell values range from 1 to 20, but a value equal to the target is redrawn from 1 to one
		// less than the target, so no single cell ever shows the target. Because this compares
		// against sayi, the target must be drawn first.
		int randbut = randInt(1, 20);
		if (sayi == randbut)
			randbut =  randInt(1, sayi-1);
		mButton.setText(String.valueOf(randbut));
	}
	
	private void reCreateAllButton() {
		for(MButton b:buttonList){
			// All cells are hidden, refilled and recolored, and each reappears 100 ms later;
			// recoloring sets white text, so every cell is unselected again.
			b.setVisibility(View.INVISIBLE);
		}
		whiteButtonList.clear();
		for(final MButton b:buttonList){
			buttonSetRandomInt(b);
			b.setRandomColor();
			new Handler().postDelayed(new Runnable() {
			    public void run() {
			        b.setVisibility(View.VISIBLE);
			    }
			}, 100);
		}
	}

	public void doToplaButtonClick(View view) {
		MButton button = (MButton)view;
		int buttonInt = Integer.valueOf(button.getText().toString());
		// White text marks an unselected cell. With target 9, picking 4 and then 5 reaches 9;
		// picking 7 as well gives 16, and cells must be deselected to bring toplam back down.
		if (button.getCurrentTextColor() == Color.WHITE){
			addWhiteButton(button);
			button.setBackgroundResource(R.drawable.custombuttonwhite);
			button.setTextColor(Color.BLACK);
			toplam += buttonInt;
		}else{
			removeWhiteButton(button);
			button.setRandomColor();
			toplam -= buttonInt;
		}
			
			
		// Only an exact match counts, and it is checked after every toggle.
		if (sayi == toplam) {
			dogruSayisi++;
			if (dogruSayisi >= 10) {
				setDortIslemMsg(getString(R.string.yenibolum));
				if (bolum>=30)
					setDortIslemMsg(getString(R.string.tumbolumlertamamlanditebrikler));	
				sureBitti = true;
				bitis(true);
				} 
			else {
					// The new target is drawn before the cells are refilled so their values avoid
					// it, and toplam is reset because refilling deselects every cell.
					sayiUret();
					reCreateAllButton();
    				toplam = 0;
    				setPaketToplaBoard();
					 }
		}		
	}

	public void setKalanSure(long second) {
		super.setKalanSure(second);
		((TextView)findViewById(R.id.textViewkalansure2)).setText(String.valueOf(second));		
	}
	
	private void addWhiteButton(MButton button){
		whiteButtonList.add(button);
	}
	
	private void removeWhiteButton(MButton button){
		whiteButtonList.remove(button);
	}
	
}//end class
