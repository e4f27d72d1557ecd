/*
 * Checks that Display.get hands out one shared frame until free is called. It draws shapes and
 * text and reads pixels back from the canvas image to confirm where each call drew and where it
 * left the background. It also checks that clearing covers a canvas larger than the screen.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import org.junit.After;
import org.junit.Test;

public class DisplayTest {
    @After
    public void free() {
        Display.free();
    }

    static int pixel(Display d, int x, int y) {
        // Reads colors directly from the canvas's backing image bi, which is the first component
        // of the content pane.
        return ((Display.Canvas) d.getContentPane().getComponent(0)).bi.getRGB(x, y);
    }

    @Test
    public void getGivesTheOneFrameUntilFree() {
        Display d = Display.get(200, 100, "t");
        // While a frame exists, get returns it and ignores the new size argument.
        assertSame(d, Display.get(50));
        assertEquals(200, d.width());
        assertEquals(100, d.height());
        Display.free();
        Display e = Display.get(50);
        assertNotSame(d, e);
        assertEquals(50, e.width());
    }

    @Test
    public void drawingCallsChangeTheCanvasWhereTheyDraw() {
        Display d = Display.get(100);
        d.setColor(Color.red);
        d.clear(Color.blue);
        assertEquals(Color.blue.getRGB(), pixel(d, 50, 50));
        d.drawPoint(1, 1);
        assertEquals(Color.red.getRGB(), pixel(d, 1, 1));
        d.drawLine(10, 10, 30, 10, Color.green);
        assertEquals(Color.green.getRGB(), pixel(d, 20, 10));
        d.drawLine(30, 30);
        // The two-argument drawLine is expected to leave (30,20) white, not in the red set by
        // setColor.
        assertEquals(Color.white.getRGB(), pixel(d, 30, 20));
        d.drawRect(40, 40, 10, 10, Color.yellow);
        assertEquals(Color.yellow.getRGB(), pixel(d, 40, 45));
        // drawRect only outlines, so the inside point (45,45) keeps the blue background.
        assertEquals(Color.blue.getRGB(), pixel(d, 45, 45));
        d.fillRect(60, 60, 10, 10, Color.yellow);
        assertEquals(Color.yellow.getRGB(), pixel(d, 65, 65));
        d.drawCircle(20, 70, 10, Color.cyan);
        assertEquals(Color.cyan.getRGB(), pixel(d, 30, 70));
        // With radius 10 the outline passes through (30,70), while the center (20,70) stays blue.
        assertEquals(Color.blue.getRGB(), pixel(d, 20, 70));
        d.fillCircle(80, 20, 5, Color.magenta);
        assertEquals(Color.magenta.getRGB(), pixel(d, 80, 20));
        d.drawString(50, 95, "W", 12, Color.white);
        // The exact pixels of a glyph depend on the font, so the test searches a box above the
        // baseline at y=95 for any white pixel.
        boolean drawn = false;
        for (int x = 50; x < 65; x++)
            for (int y = 83; y < 96; y++)
                drawn |= pixel(d, x, y) == Color.white.getRGB();
        assertTrue(drawn);
        d.clear();
        // clear without a color is expected to fill with black.
        assertEquals(Color.black.getRGB(), pixel(d, 65, 65));
    }

    @Test
    public void clearFillsACanvasLargerThanTheScreen() {
        // The display is sized 100 pixels past the screen bounds in each direction, so clear must
        // reach the far corner.
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDefaultConfiguration().getBounds();
        Display d = Display.get(screen.width + 100, screen.height + 100);
        d.clear(Color.red);
        assertEquals(Color.red.getRGB(), pixel(d, screen.width + 99, screen.height + 99));
    }
}
