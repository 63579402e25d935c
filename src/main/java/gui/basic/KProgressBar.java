/*
 * Dialog that shows an animated bar: a row of length filled squares revealed one square at a time
 * by a background thread, then cleared and started again. Showing the dialog starts a fresh thread
 * from an empty label, and hiding it stops that thread. Between frames the thread sleeps delay
 * milliseconds, 750 by default.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

/**
 * プログレスバー
 */
public class KProgressBar extends OptionDialog {
    private Label messageLabel;
    private String barText;
    private MsgThread messageThread;
    private long delay;
    private Panel panel;

    public KProgressBar(Frame owner, String title, int length) {
        this(owner, title, length, 750);
    }

    /**
     *
     * @param length プログレスバーの長さ
     */
    public KProgressBar(Frame owner, String title, int length, long delay) {
        // The length check runs only after the superclass constructor, since the call to super
        // must come first.
        super(owner, null, title, 0, -1, false);
        this.delay = delay;

        if (length <= 0) {
            throw new IllegalArgumentException("illegal progressbar length " + length + " <= 0");
        }
        final StringBuffer barBuf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            barBuf.append("■");
        }
        barText = barBuf.toString();
        messageLabel = new Label(barText);
        messageLabel.setForeground(new Color(8, 36, 107));

        // panel has no field initializer, so a value that initDialog assigns during the superclass
        // constructor is not reset when this constructor's body starts.
        panel.setBackground(getBackground());
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        panel.setLayout(layout);
        // GridBagLayout
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        // プログレスバーラベル
        gbc.gridheight = 1;
        gbc.gridwidth = 10;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(10, 5, 10, 5);
        layout.setConstraints(messageLabel, gbc);
        panel.add(messageLabel);
        pack();
    }

    protected void initDialog(Object message, int optionTypes, int messageType) {
        // The message passed in is replaced by a fresh empty Panel, and the constructor later adds
        // the bar label to it.
        panel = new Panel();
        super.initDialog(panel, optionTypes, messageType);
    }

    //---------------------------------------- Action Methods ----------------------------------------

    public void setVisible(boolean visible) {
        if (visible) {
            // Any running thread is stopped first, so showing the dialog twice never leaves two
            // threads writing the label.
            if(messageThread != null) stopMessageThread();
            messageThread = new MsgThread(barText, delay);
            messageLabel.setText("");
            messageThread.start();
        } else {
            stopMessageThread();
        }
        // The thread starts before the dialog is shown, so the animation is already running by the
        // time super.setVisible is called.
        super.setVisible(visible);
    }

    private void stopMessageThread() {
        if(messageThread != null) {
            // This only asks the thread to stop; it exits after its current sleep, up to delay
            // milliseconds later.
            messageThread.stopShowing();
            messageThread = null;
        }
    }

    //---------------------------------------- Inner Class ----------------------------------------

    private class MsgThread extends Thread {
        private final String text;      // メッセージ
        private final int length;       // 元のプログレスバーの長さ
        private int index;
        private boolean showing;

        public MsgThread(String text, long delay) {
            this.text = text;
            this.length = this.text.length();
            this.index = 0;
            // Set before start, so a stopShowing that comes before run() begins still stops it.
            this.showing = true;
            KProgressBar.this.delay = delay;
        }

        public synchronized final void stopShowing() {
            showing = false;
        }

        private synchronized boolean isShowing() {
            return showing;
        }

        public void run() {
            while (isShowing()) {
                // index runs from 0 to length inclusive, so a cycle has length + 1 frames: length
                // 3 shows empty, 1, 2 and 3 squares, then wraps to empty.
                if (index > length) index = 0;
                messageLabel.setText(text.substring(0, index));
                messageLabel.repaint();
                index++;
                // An interrupt only cuts the sleep short; the loop goes on until stopShowing
                // clears the flag.
                try {
                    sleep(delay);
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }
    }
}
