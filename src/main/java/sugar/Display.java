package sugar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

//*******************************   public class Display ***************************
public class Display extends JFrame {
    /**
     * A single frame that draws into an off-screen image through g2; each drawing call then
     * repaints only the area it touched, and the panel copies that area from the image.
     */
    private Canvas canvas;
    private Graphics2D g2;
    private double lastX, lastY;
    /**
     * Holds the one live Display. get returns it, and free() or closing the window set it back to
     * null so the next get builds a new frame.
     */
    static Display self;

    /**
     * Panel whose painting only copies the image, so drawn content survives any number of
     * repaints.
     */
    static class Canvas extends JPanel
    {
        Dimension dim;
        BufferedImage bi;

        /**
         * Equals the image size, so pack() makes the frame just large enough for the whole image.
         */
        public Dimension getPreferredSize() {return dim;}

        Canvas(Display display,int w, int h) {
            // The image already serves as the buffer, so Swing's own buffer is not needed.
            setDoubleBuffered(false);
            bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            dim = new Dimension(w, h);
        }

        public void paint(Graphics g) {
            g.drawImage(bi, 0, 0, null);
        }
    } // static class Canvas extends JPanel

    /**
     * Create a singleton Display of width=height=size
     * use method if possible only in main().
     * use free at the end
     */
    public static Display get(final int size) {
            return get(size, "");
        }

    /**
     * Create a singleton Display of width=height=size and title
     * use method if possible only in main().
     * use free at the end
     */
    public static Display get(final int size, String title) {
            return get(size, size, title);
        }

    /**
     * Create a singleton Display of width and height
     * use method if possible only in main().
     * after usage invoke free() to release the Display
     */
    public static Display get(final int width, final int height) {
        return get(width, height, "");
    }

    /**
     * Create a singleton Display of width, height and title
     * use method if possible only in main().
     * use free at the end
     */
    public static Display get(final int width, final int height, String title) {
        // Only the first call's size and title take effect. For example, get(500) followed by
        // get(200) still returns the 500x500 frame.
        return self != null ? self : new Display(width, height, title);
    }

    /**
     * Free the singleton Display
     */
    public static void free() {
        if (self != null) {
            self.dispose();
            self = null;
        }
    }

    private Display(final int w, final int h, String title) {
        // Set first, so get finds this instance from now on.
        self = this;
        setTitle(title);
        // Closing the window runs the listener below instead, which disposes the frame and clears
        // self.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        canvas = new Canvas(this, w, h);
        // All drawing goes through g2 into the image, never straight to the screen.
        g2 = (Graphics2D) canvas.bi.getGraphics();
        getContentPane().add(canvas, BorderLayout.CENTER);
        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().
                getDefaultScreenDevice().
                getDefaultConfiguration().getBounds();
        // Centres the frame. pack() below then resizes it from the canvas and keeps this location.
        setBounds((bounds.width - w) / 2, (bounds.height - h) / 2,
                w, h);
        addWindowListener(new WindowAdapter() { //Window Listener for
            //close Display
            public void windowClosing(WindowEvent we) {
                    dispose();
                    self = null;
            }
        });
        // Must come after the canvas is added, so the preferred size of the canvas decides the
        // frame size.
        pack();
        setVisible(true);
    }

    /**
     * Move cursor to new position
     */
    public void moveCursor(double x, double y) {
        lastX = x;
        lastY = y;
    }

    /**
     * Draw a String s at (x, y) position in size and the current color (dark
     * memory)
     */
    public void drawString(double x, double y, String s, int size) {
        // The size is kept in g2's font, so it also applies to the next text drawn.
        g2.setFont(g2.getFont().deriveFont(Font.PLAIN, size));
        // (x, y) is the text baseline. Both coordinates are truncated to int.
        g2.drawString(s, (int) x, (int) y);
        // The text extent is not computed, so the whole canvas is repainted.
        canvas.repaint();
    }

    /**
     * Draw s a String at (x, y) position in size and color (dark memory)
     */
    public void drawString(double x, double y, String s, int size, Color color) {
        setColor(color);
        drawString(x, y, s, size);
    }

    /**
     * Draw a point at (x, y) coordinates in foreground color (dark memory)
     */
    public void drawPoint(double x, double y) {
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, 1, 1);
        g2.draw(rect);
        canvas.repaint((int) x, (int) y, 1, 1);
    }

    /**
     * Draw a point at (x, y) coordinates in color (dark memory)
     */
    public void drawPoint(double x, double y, Color c) {
        setColor(c);
        drawPoint(x, y);
    }

    /**
     * Draw a line from old point to new pointa at (x, y) coordinates in white
     * (dark memory) and set the old position to (x, y)
     */ 
    public void drawLine(double x, double y) {
        // Draws in white, and white remains g2's current colour for later calls.
        drawLine(x, y, Color.white);
    }

    /**
     * Draw a line from old point to new pointa at (x, y) coordinates in
     * color (dark memory) and set the old position to (x, y)
     */
    public void drawLine(double x, double y, Color c) {
        setColor(c);
        // Starts from the cursor left by the previous moveCursor or drawing call.
        drawLine(lastX, lastY, x, y);
        moveCursor(x, y);
    }

    /**
     * Draw a line from point (x1, y1) to to point (x2, y2) in fg color (dark
     * memory) and set the old position to (x2, y2)
     */
    public void drawLine(double x1, double y1, double x2, double y2) {
        // The cursor is moved first, so a following drawLine(x, y) continues from (x2, y2).
        moveCursor(x2, y2);
        Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
        Rectangle b = line.getBounds();
        g2.draw(line);
        // The +1 covers the last pixel row and column. A line from (0,0) to (10,10) has bounds of
        // width 10, but pixel column 10 must be repainted too, so 11 columns are repainted.
        canvas.repaint(b.x, b.y, b.width + 1, b.height + 1);
    }

    /**
     * Draw a line from point (x1, y1) to to point (x2, y2) in c color (dark
     * memory) and set the old position to (x2, y2)
     */
    public void drawLine(double x1, double y1, double x2, double y2, Color c) {
        setColor(c);
        drawLine(x1, y1, x2, y2);
    }

    /**
     * Draw the rectangle from point (x, y) size wxh in fg color (dark memory)
     */
    public void drawRect(double x, double y, double w, double h) {
        // Rectangles leave the cursor at their top-left corner, not at the far corner.
        moveCursor(x, y);
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        Rectangle b = rect.getBounds();
        g2.draw(rect);
        canvas.repaint(b.x, b.y, b.width + 1, b.height + 1);
    }

    /**
     * Draw the rectangle from point (x, y) size wxh in color c (dark memory)
     */
    public void drawRect(double x, double y, double w, double h, Color c) {
        setColor(c);
        drawRect(x, y, w, h);
    }

    /**
     * Fill the rectangle from point (x, y) size wxh in fg color (dark memory)
     */
    public void fillRect(double x, double y, double w, double h) {
        moveCursor(x, y);
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        Rectangle b = rect.getBounds();
        g2.fill(rect);
        canvas.repaint(b.x, b.y, b.width + 1, b.height + 1);
    }

    /**
     * Fill the rectangle from point (x, y) size wxh in color c (dark memory)
     */
    public void fillRect(double x, double y, double w, double h, Color c) {
        setColor(c);
        fillRect(x, y, w, h);
    }

    /**
     * Draw the circle from center (x, y) of radius r in white (dark memory)
     */
    public void drawCircle(double x, double y, double r) {
        drawCircle(x, y, r, Color.white);
    }

    /**
     * Draw the circle from center (x, y) of radius r in color c (dark memory)
     */
    public void drawCircle(double x, double y, double r, Color c) {
        // Sets the colour on g2 directly; it stays current for later calls. The cursor moves to
        // the centre.
        g2.setColor(c);
        moveCursor(x, y);
        int x1, y1;
        x1 = (int) (x - r);
        y1 = (int) (y - r);
        // The bounding box is truncated to int. Centre (100,100) with r=50 gives the box at
        // (50,50) of size 100x100.
        int d = (int) (2 * r);
        g2.drawOval(x1, y1, d, d);
        canvas.repaint(x1, y1, d + 1, d + 1);
    }

    /**
     * Fill the circle from center (x, y) of radius r in white (dark memory)
     */
    public void fillCircle(double x, double y, double r) {
        fillCircle(x, y, r, Color.white);
    }

    /**
     * Fill the circle from center (x, y) of radius r in color c (dark memory)
     */
    public void fillCircle(double x, double y, double r, Color c) {
        g2.setColor(c);
        moveCursor(x, y);
        int x1, y1;
        x1 = (int) (x - r);
        y1 = (int) (y - r);
        int d = (int) (2 * r);
        g2.fillOval(x1, y1, d, d);
        canvas.repaint(x1, y1, d, d);
    }

    /**
     * Set the foreground color to c
     */
    public void setColor(Color c) {
        g2.setColor(c);
    }

    /**
     * Set the frame title to st
     */
    public void setTitle(String st) {
        super.setTitle(st);
    }

    /**
     * Clear the canvas and fill it by color
     */
    public void clear(Color c) {
        // Fills through a copy of g2, so the current foreground colour is left unchanged.
        Graphics gr = g2.create();
        gr.setColor(c);
        gr.fillRect(0, 0, width(), height());
        gr.dispose();
        canvas.repaint();
    }

    /**
     * Clear the canvas and fill it by the current background color
     */
    public void clear() {
        clear(g2.getBackground());
    }

    /**
     * Return the width of the canvas
     */
    public int width() {
        // Full image size, even where it is larger than the screen.
        return canvas.dim.width;
    }

    /**
     * Return the height of the canvas
     */
    public int height() {
        return canvas.dim.height;
    }

    public static void main(String args[]) {
        Display d = Display.get(500);
        d.clear(Color.magenta);
        d.drawLine(0, 0, 10, 10);
        d.drawLine(10, 10, 0, 10);
        d.drawLine(0, 10, 4, 2);
        d.drawLine(4, 2, 10, 10);
        d.fillCircle(100, 100, 50, Color.cyan);
        d.fillRect(200, 200, 100, 50, Color.white);
        d.fillRect(200, 200, 50, 40, Color.red);
        d.fillRect(200, 200, 30, 30, Color.white);
    }
} //***************************** end of public class Display
