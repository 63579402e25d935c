/*
 * Draws a two-pixel etched divider, horizontal or vertical: a gray line with a white line one
 * pixel beside it, placed between the margins set through setInsets.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 *  Title:        Separater <p>
 */

public class Separater extends Container {
	//	スペレータの方向定義
	public final static int HORIZONTAL = 0;
	public final static int VERTICAL = 1;
	//	線の座標
	private int x1;
	private int y1;
	private int x2;
	private int y2;
	//	スペレータの方向
	private int orientation;
	//	マージン
	private Insets insets;

	public Separater(int type) {
		orientation = type;
		setInsets(0,0,0,0);
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		// Only the thickness is fixed at 2; the length comes from the container's own preferred
		// size and the layout.
		if (orientation == HORIZONTAL) {
			//	横幅は指定サイズ
			d.height = 2;
		} else {
			//	縦幅は指定サイズ
			d.width = 2;
		}
		return d;
	}

	public void setInsets(int top,int left,int bottom,int right){
		insets = new Insets(top,left,bottom,right);
	}

	public Insets getInsets(){
		return insets;
	}

	public int getOrientaion() {
		return orientation;
	}

	public void paint(Graphics g) {
		//	線の位置を計算
		if (orientation == HORIZONTAL) {
			//	横方向のスペレータ
			x1 = insets.left;
			// Centers the two-pixel pair: for height 10 and zero insets, (10-0-0-2)/2 gives 4, so
			// gray is drawn at y 4 and white at y 5.
			y1 = y2 = insets.top + (getSize().height - insets.top - insets.bottom - 2) / 2;
			x2 = getSize().width - insets.right;
		} else {
			x1 = x2 = insets.left + (getSize().width - insets.left - insets.right - 2) / 2;
			y1 = insets.top;
			y2 = getSize().height - insets.bottom;
		}
		g.setColor(Color.gray);
		g.drawLine(x1,y1,x2,y2);
		//	反対側の線を描く
		if (orientation == HORIZONTAL) {
			y1 = ++y2;
		} else {
			x1 = ++x2;
		}
		g.setColor(Color.white);
		g.drawLine(x1,y1,x2,y2);
	}
}
