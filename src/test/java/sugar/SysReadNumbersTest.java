/*
 * Reads numbers from a string, covering a non-number, which gives NaN or Integer.MIN_VALUE with
 * the error flag set, and the bye line "#", which sets the end flag. It also covers plain end of
 * input after setEnd(false) resets the flag.
 */
package sugar;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class SysReadNumbersTest {
    @Test
    public void readsNumbersUntilByeMessageOrEndOfInput() {
        Sys.br = new BufferedReader(new StringReader("1 2.5\n  7 x 3.5\n#\n9\n"));
        assertEquals(1, Sys.readInt());
        assertEquals(2.5, Sys.readDouble(), 0);
        assertEquals(7, Sys.readInt());
        assertFalse(Sys.getError());
        // "x" is not a number, so readDouble returns NaN and sets the error flag.
        assertTrue(Double.isNaN(Sys.readDouble()));
        assertTrue(Sys.getError());
        assertEquals(Integer.MIN_VALUE, Sys.readInt());
        assertTrue(Sys.getError());
        assertFalse(Sys.getEnd());
        // The "#" line is the bye message: readInt returns MIN_VALUE and sets the end flag, and
        // later reads keep returning the failure value.
        assertEquals(Integer.MIN_VALUE, Sys.readInt());
        assertTrue(Sys.getEnd());
        assertTrue(Double.isNaN(Sys.readDouble()));

        // The end flag would otherwise remain set for the new reader.
        Sys.setEnd(false);
        Sys.br = new BufferedReader(new StringReader("4"));
        assertEquals(4, Sys.readInt());
        assertFalse(Sys.getEnd());
        // Running out of input without a bye message also sets the end flag.
        assertEquals(Integer.MIN_VALUE, Sys.readInt());
        assertTrue(Sys.getEnd());
    }
}
