/*
 * Defines the button used for level cells and board cells. It keeps its own width and height,
 * places itself in a RelativeLayout through left and top margins, always shows bold text, and maps
 * a number from 0 to 3 to one of four background drawables with white text.
 */
package com.galbevia.matematik;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class MButton extends Button {
	public int Column;
	public int Height;
	public int Width;

	public MButton(Context context, int Column, int Width, int Height, boolean randomColor) {
		super(context);
		this.Column = Column;
		this.Height = Height;
		this.Width = Width;
		if (randomColor)
			setRandomColor();
	}

	public void setXY(int x, int y) {
		// The position is given by left and top margins on RelativeLayout params of the stored
		// size, with x and y in pixels from the parent's top-left corner.
		RelativeLayout.LayoutParams bLayout = new RelativeLayout.LayoutParams(Width, Height);
		bLayout.setMargins(x, y, 0,0);
		this.setTop(y);
		this.setLeft(x);
		setLayoutParams(bLayout);
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		SpannableString s = new SpannableString(text);
	    // Every text set on the button is wrapped in a span that bolds its full length.
	    s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, s.length(), 0);
	    super.setText(s, type);
	}
	
	public void setColor(int colornum){
		switch (colornum) {
			case 0:
				this.setBackgroundResource(R.drawable.custombuttonblack);
				break;
			case 1:
				this.setBackgroundResource(R.drawable.custombuttonred);
				break;
			case 2:
				this.setBackgroundResource(R.drawable.custombuttonblue);
				break;
			case 3:
				this.setBackgroundResource(R.drawable.custombuttonsandrift);
				break;
		}
		// White text is set for every colornum, and PaketToplaActivity reads white text as an
		// unselected cell; numbers outside 0 to 3 keep the current background.
		this.setTextColor(Color.WHITE);
	}
	
	public void setRandomColor(){
		setColor(randInt(0,3));
	}
	
	
	public int randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	
	
	

}
