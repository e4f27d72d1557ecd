/*
 * Keeps the input column within the model's input line, forwards character inserts and deletes to
 * the model, and draws a blinking bar. Each move or edit goes through rep(), which clears
 * isVisible and repaints, so the bar shows solid right after typing. paint flips isVisible on each
 * call, and the pane's 500 ms repaint timer therefore makes it blink.
 */
package sugar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

class Caret {
    private int column;
    private Model model;
    private boolean isVisible = false;
    private ConsolePane consolePane;
    Caret(Model model, ConsolePane consolePane) {
        this.model = model;
        this.consolePane = consolePane;
    }

    /**
     * Resetting isVisible to false means the next paint draws the bar in black instead of erasing
     * it.
     */
    private void rep() {
        isVisible = false;
        consolePane.repaint();
    }

    void setPosition(int pos){
        column = pos;
        rep();
    }
    int getColumn() {
        return column;
    }

    /**
     * Returns false at column 0, and right() returns false at the end of the input line, so
     * callers know whether the caret moved.
     */
    boolean left() {
        if (column > 0){
            column--;
            rep();
            return true;
        }else
            return false;
    }

    boolean right() {
        if (column < model.inputLine.length()){
            column++;
            rep();
            return true;
        }else
            return false;
    }

    void deleteChar() {
        model.deleteCharAt(column);
        rep();
    }

    void insertChar(char c) {
        model.insertCharAt(c, column);
        column++;
        rep();
    }
    void home() {
        column = 0;
        rep();
    }
    void end() {
        column = model.findEnd();
        rep();
    }
    public void paint(Graphics graphics) {
        // The && binds first: the bar is drawn while the pane has focus and input is requested, or
        // once more to erase a visible bar after focus or the request is gone.
        if (consolePane.hasFocus() && model.inputRequest || isVisible) {
            Graphics2D g2 = (Graphics2D) graphics.create();
            final double h = consolePane.fontHeight();
            if (isVisible)
                g2.setColor(g2.getBackground());
            else
                g2.setColor(Color.black);

            // x is the text width up to the caret across lastLine plus inputLine. With a font
            // height of 20, the bar is 1 pixel wide and 16 tall, and its top is 14 pixels above
            // the row's baseline.
            g2.fill(new Rectangle2D.Double(consolePane.column2v(
                    "" + model.lastLine + model.inputLine, model.lastLine.length() + column),
                                           consolePane.row2v(model.lastRow()) - 0.7 * h,
                                           0.05 * h, 0.8 * h));
            isVisible = !isVisible;
        }
    }
}
