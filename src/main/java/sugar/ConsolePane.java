/*
 * Draws the model's lines in 14-point SansSerif and turns keystrokes into edits of the model's
 * input line through the Caret. Row i has its baseline at (i+1)·fontHeight, and a column's x is
 * the measured width of the text before it. A 500 ms timer repaints all the time, which drives the
 * caret blink. Editing keys act only while model.inputRequest is set. processKeyEvent takes the
 * left and right arrows before the listeners see them.
 */
package sugar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class ConsolePane extends JPanel {
    Font font = new Font("SansSerif", Font.PLAIN, 14);
    FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, false);
    Model model;
    Caret caret;

    private Timer timer = new Timer(500, new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            repaint();
        }
    });
    static Model m;
    public int column2v(String s){
        return column2v(s, s.length());
    }
    public Caret getCaret(){
        return caret;
    }
    /**
     * An empty string maps to 0 whatever the index; otherwise the width of the first index
     * characters is measured with the shared render context.
     */
    public int column2v(String s, int index) {
        if (s.length() == 0)
            return 0;
        else
            return (int)font.getStringBounds(s, 0, index, frc).getWidth();
    }

    /**
     * Gives the baseline, not the top, of row i; with a font height of 17, row 0 sits at 17.
     */
    public int row2v(int i) {
        return (i + 1) * fontHeight();
    }

    /**
     * Integer division maps a pixel offset back to a row: 40 with height 17 gives 2.
     */
    public int v2m(int v) {
        return v / fontHeight();
    }

    int getFontSize() {
        return font.getSize();
    }

    int fontHeight() {
        return (int)font.getMaxCharBounds(frc).getHeight();
    }

    Color getHighlightBackgroundColor() {
        return Color.lightGray;
    }

    Color getHighlightForegroundColor() {
        return Color.black;
    }

    public void rePaint() {
        SwingUtilities.invokeLater(
                new Runnable() {
            public void run() {
                repaint();
            }
        }
        );
    }

    public void startRefresh() {
        timer.start();
    }

    public void stopRefresh() {
        timer.stop();
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Width of the widest line and the height of all rows; preferred size returns this, so the
     * scroll pane scrolls once the text outgrows it.
     */
    public Dimension getMinimumSize() {
        return new Dimension(column2v(model.getMaxLine()),
                model.rowCount() * fontHeight());
    }

    public void paintString(Graphics g, String s, int rowIndex) {
        // Drawing on a copy keeps the colour change from leaking into the caller's Graphics.
        Graphics g2 = g.create();
        g2.setColor(getForeground());
        g2.drawString(s, 0, row2v(rowIndex));
        g2.dispose();
    }

    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setFont(font);

        for (int i = 0; i < model.rowCount(); i++)
            paintString(g2, model.getLine(i), i);

        // The caret is painted last, over the text.
        caret.paint(g2);
    }
    Console console;
    void scrollToVisible() {
        console.setPosition();
    }

    public ConsolePane(Model model, Console console) {
        super();
        setFocusable(true);
        this.console = console;
        this.model = model;
        caret = new Caret(model, this);

        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                repaint();
            }

            public void focusLost(FocusEvent event) {
                repaint();
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                // Focus is taken only while the program waits for input, so keys reach the pane
                // only then.
                if (model.inputRequest)
                    requestFocusInWindow();
            }
        });

        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent event) {
                if (!model.inputRequest)
                    return;

                switch (event.getKeyCode()) {
                case KeyEvent.VK_HOME:
                    caret.home();
                    break;

                case KeyEvent.VK_END:
                    caret.end();
                    break;

                // Backspace is handled in keyTyped, where its character arrives.
                case KeyEvent.VK_BACK_SPACE:
                    break;

                case KeyEvent.VK_DELETE:
                    caret.deleteChar();
                    break;

                case KeyEvent.VK_ENTER:
                    // After the line is handed to the model, the caret goes back to column 0 for
                    // the next input line and the view scrolls down.
                    model.putEnter();
                    caret.home();
                    scrollToVisible();
                     break;
                default:
                }
            }

            public void keyTyped(KeyEvent event) {
                if (!model.inputRequest)
                    return;

                char ch = event.getKeyChar();

                // The backspace character and VK_BACK_SPACE are both 8. At column 0 nothing is
                // deleted; otherwise the caret steps left and removes the character it now stands
                // on.
                if (ch == KeyEvent.VK_BACK_SPACE) {
                    if (caret.getColumn() > 0) {
                        caret.left();
                        caret.deleteChar();
                    }
                }else{
                    // Control characters such as Enter, Delete and Escape are skipped; Enter and
                    // Delete are handled in keyPressed.
                    if (Character.isISOControl(ch))
                        return;
                caret.insertChar(ch);
            }
        }
    });

    startRefresh();
}


/**
 * Left and right presses move the caret here, even when no input is requested, and are never
 * passed on to the key listeners. Every other press, and all typed and released events, go to the
 * default processing and so to the listeners.
 */
public void processKeyEvent(KeyEvent keyEvent) {
    if (keyEvent.getID() == KeyEvent.KEY_PRESSED){
        boolean b = false;
        switch (keyEvent.getKeyCode()) {
        case KeyEvent.VK_LEFT:
           b = caret.left();
            break;

        case KeyEvent.VK_RIGHT:
            b = caret.right();
            break;

        default:
            super.processKeyEvent(keyEvent);
            break;
        }
        if (b)
            return;
    }else
    super.processKeyEvent(keyEvent);
}

}
