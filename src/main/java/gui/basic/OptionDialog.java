/*
 * Builds a modal or non-modal AWT dialog from a message, image or component, an optional info,
 * warning or error icon, and buttons chosen by a bit mask. The constructors call initDialog, which
 * puts the content in the center, the icon on the west and the buttons on the south of a
 * BorderLayout panel, then packs the window. showDialog centers the dialog, disables the parent
 * and shows it. A button press goes through onButtonDown, which sets mCloseState and calls
 * closeDialog to re-enable the parent and dispose; getCloseState reads the result afterwards.
 */
package gui.basic;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  Title:        OptionDialog <p>
 */

public class OptionDialog extends Dialog implements ActionListener, KeyListener {
	/**
	 * クローズの種類
	 */
	public final static int CLOSE_OK = 0;
	public final static int CLOSE_CANCEL = 1;
	public final static int CLOSE_YES = 2;
	public final static int CLOSE_NO = 3;

	//	ボタンのタイプ定義
	public final static int BUTTON_NONE = 0;
	/**
	 * Flags are powers of two so they combine with |, e.g. BUTTON_YES|BUTTON_NO|BUTTON_CANCEL is
	 * 28; createButtons tests each bit.
	 */
	public final static int BUTTON_OK = 1;
	public final static int BUTTON_CLOSE = 2;
	public final static int BUTTON_CANCEL = 4;
	public final static int BUTTON_YES = 8;
	public final static int BUTTON_NO = 16;

	//	アイコンのタイプ
	public final static int ICON_NONE = -1;
	/**
	 * These values double as indexes into mIcons, so they must stay 0 to 2 in step with initIcons.
	 */
	public final static int ICON_INFO = 0;
	public final static int ICON_WARNING = 1;
	public final static int ICON_ERROR = 2;

	//	ボタン配列のインデックス
	protected final static int IDX_OK = 0;
	/**
	 * Indexes into BUTTON_NAMES and mButtons; searchButton returns one of them for onButtonDown to
	 * map to a CLOSE_ value.
	 */
	protected final static int IDX_SELECT = 1;
	protected final static int IDX_CLOSE = 2;
	protected final static int IDX_CANCEL = 3;
	protected final static int IDX_YES = 4;
	protected final static int IDX_NO = 5;

	protected final static int NUMBER_OF_BUTTONS = 6;

	//	ボタンの名前
	protected String[] BUTTON_NAMES = new String[]{"　　OK　　","　SELECT　","　閉じる　","　 ｷｬﾝｾﾙ 　","　 はい 　","　いいえ　"};

	//	リソースディレクトリ
	protected final static String DIALOG_DIRECTORY = "dialog";
	protected final static String BACKGROUND_IMAGE = "background.gif";

	//	アイコン
	protected IconPanel[] mIcons = null;

	//	ボタン
	protected Button[] mButtons;
	protected Button mBtnExec;

	//	どのボタンが押されたか
	protected int mCloseState = CLOSE_CANCEL;

	protected Frame mFrame;
	protected Object mObject;
	/**
	 * Modal dialog with no icon.
	 */
	public OptionDialog(Frame f,Object object,String title,int buttons){
		this(f,object,title,buttons,ICON_NONE);
	}
	public OptionDialog(Frame f,Object object,String title,int buttons,int icon){
		super(f,title,true);
		mFrame = f;
		initDialog(object,buttons,icon);
	}

	/**
	 * modal is passed to Dialog, so false gives a non-modal dialog.
	 */
	public OptionDialog(Frame f,Object object,String title,int buttons,int icon,boolean modal){
		super(f,title,modal);
		mFrame = f;
		initDialog(object,buttons,icon);
	}

	public OptionDialog(Frame f,Object object,String title,int buttons,int icon,String[] btn){
		super(f,title,true);
		mFrame = f;
		// Only the first min(6, btn.length) labels are replaced, in IDX_ order, so a two-entry
		// array renames just OK and SELECT; this must run before initDialog, which builds the
		// buttons from BUTTON_NAMES.
		for(int i=0;i<Math.min(BUTTON_NAMES.length,btn.length);i++){
			BUTTON_NAMES[i] = btn[i];
		}
		initDialog(object,buttons,icon);
	}

	protected void initDialog(Object object,int buttons,int icon){
		//	内容を設定
		setObject(object);
		//	コンテントペイン
		Panel p = new Panel();
		p.setLayout(new BorderLayout(0,10));
		//	本体を構成
		Component component = null;
		// Any other object type, including null, yields no center content, though setObject still
		// keeps it.
		if (object instanceof Component) {
			//	コンポーネントが渡された場合
			component = (Component)object;
		} else if (object instanceof String) {
			//	文字列が渡された場合
			component = createStringContent(new String[]{(String)object});
		} else if (object instanceof String[]) {
			//	文字列が渡された場合
			component = createStringContent((String[])object);
		} else if (object instanceof Image) {
			//	イメージが渡された場合
			component = createImageContent((Image)object);
		}
		if (component != null)
			p.add(component,BorderLayout.CENTER);
		//	アイコンを設定
		initIcons();	//	イメージ
		component = createIcon(icon);
		if (component != null)
			p.add(component,BorderLayout.WEST);
		//	ボタンを設定
		initButton();
		component = createButtons(buttons);
		if (component != null)
			p.add(component,BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		add(p,BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e){
				closeDialog();
			}
		});
		setResizable(false);
		addKeyListener(this);
		pack();
	}

	protected Component createStringContent(String[] str){
		Panel p = new Panel();
		p.setLayout(new GridLayout(str.length,1));
		Font f = new Font("Courier",Font.PLAIN,12);
		Insets in;
		// Several lines get tighter vertical padding (2) than a single line (5).
		if(str.length > 1){
			in = new Insets(2,20,2,20);
		} else {
			in = new Insets(5,20,5,20);
		}
		for(int i=0;i<str.length;i++){
			LabelComponent l = new LabelComponent(str[i]);
			l.setFont(f);
			l.setInsets(in);
			p.add(l);
		}
		return p;
	}

	protected Component createImageContent(Image image){
		return new ImageIcon(image);
	}

	protected Component createIcon(int icon){
		switch(icon){
		case ICON_INFO:
		case ICON_WARNING:
		case ICON_ERROR:
			Panel p = new Panel();
			p.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
			// The icon constant is used directly as the array index, which is why initIcons must
			// run first.
			p.add(mIcons[icon]);
			return p;
		}
		return null;
	}

	protected Component createButtons(int buttons){
		Panel p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER));

		if(buttons == BUTTON_NONE){
			//	ボタン無し
			return null;
		}

		mBtnExec = null;
		// OK takes precedence over YES and CLOSE over CANCEL, so at most three buttons appear, in
		// the order accept, No, dismiss.
		if((buttons&BUTTON_OK) != 0){
			//	オーケーボタン
			//	ＯＫボタンを追加
			mBtnExec = mButtons[IDX_OK];
		} else if((buttons&BUTTON_YES) != 0){
			//	ＹＥＳボタンを追加
			mBtnExec = mButtons[IDX_YES];
		}
		if (mBtnExec != null) {
			p.add(mBtnExec);
		}
		//	ＮＯボタンを追加
		if((buttons&BUTTON_NO) != 0){
			//	ＮＯボタン
			p.add(mButtons[IDX_NO]);
		}
		Button bt = null;
		if((buttons&BUTTON_CLOSE) != 0){
			bt = mButtons[IDX_CLOSE];
		} else if ((buttons&BUTTON_CANCEL) != 0){
			bt = mButtons[IDX_CANCEL];
		}
		if (bt != null) {
			p.add(bt);
		}
		return p;
	}

	/**
	 * Each dialog builds its own icons, as a component can sit in one dialog only.
	 */
	protected void initIcons(){
		if(mIcons==null){
			//	アイコンイメージが無効の時
			mIcons = new IconPanel[3];
			mIcons[ICON_INFO] = new InfoIconPanel();
			mIcons[ICON_WARNING] = new WarningIconPanel();
			mIcons[ICON_ERROR] = new ErrorIconPanel();
		}
	}

	protected void initButton(){
		// Buttons are rebuilt from BUTTON_NAMES and all share this dialog as listener, which is
		// how actionPerformed reaches onButtonDown.
		mButtons = new Button[BUTTON_NAMES.length];
		for(int i=0;i<BUTTON_NAMES.length;i++){
			mButtons[i] = new Button(BUTTON_NAMES[i]);
			mButtons[i].addActionListener(this);
		}
	}

	public Object getObject(){
		return mObject;
	}

	protected void setObject(Object obj){
		mObject = obj;
	}

	public void showDialog() {
		Dimension child = getSize();
		Dimension wind;
		int left, top;
		Component c = getParent();
		if (c == null) {
			wind = Toolkit.getDefaultToolkit().getScreenSize();
			// Example: a 300x200 dialog over an 800x600 parent at (100,50) lands at (350,250);
			// without a parent the screen size is used instead.
			left = (wind.width - child.width) / 2;
			top = (wind.height - child.height) / 2;
		} else {
			wind = c.getSize();
			// The parent must already be showing, as getLocationOnScreen requires it.
			Point loc = c.getLocationOnScreen();
			left = loc.x + (wind.width - child.width) / 2;
			top = loc.y + (wind.height - child.height) / 2;
		}
		setLocation(left, top);
		if (c != null) {
			// The parent is disabled before setVisible, which blocks for a modal dialog until
			// closeDialog hides it and enables the parent again.
			c.setEnabled(false);
		}
		setVisible(true);
	}
	
	public void closeDialog() {
		Component c = getParent();
		if (c != null) {
			c.setEnabled(true);
		}
		setVisible(false);
		// dispose releases the window, but mCloseState stays readable through getCloseState.
		dispose();
	}

	protected int searchButton(Object o){
		for(int i=0;i<mButtons.length;i++){
			// Matching is by identity, so only the Button objects made by initButton are found;
			// anything else gives -1.
			if(mButtons[i] == o)
				return i;
		}
		return -1;
	}

	public int getCloseState(){
		return mCloseState;
	}

	protected void onButtonDown(Object cause) {
		//	どのボタンが押されたかチェックする
		switch(searchButton(cause)){
		case IDX_OK:
		case IDX_SELECT:
			mCloseState = CLOSE_OK;
			break;
		case IDX_CANCEL:
		case IDX_CLOSE:
			mCloseState = CLOSE_CANCEL;
			break;
		case IDX_YES:
			mCloseState = CLOSE_YES;
			break;
		case IDX_NO:
			mCloseState = CLOSE_NO;
			break;
		default:
			//	どのボタンが押されたのか判定できない時
		}
		closeDialog();
	}
	public Frame getFrame() {
		return mFrame;
	}
	public void actionPerformed(ActionEvent e){
		onButtonDown(e.getSource());
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
	
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();
		if(key != KeyEvent.VK_ENTER)
			return;
		// The key listener sits on the dialog itself, so the source here is the dialog,
		// searchButton returns -1, mCloseState keeps its value and Enter just closes the dialog.
		onButtonDown(e.getSource());
	}
}
