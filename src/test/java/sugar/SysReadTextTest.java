/*
 * Reads words, single characters and whole lines from one string. readWord skips numbers and
 * punctuation, while readChar returns separators, including newlines. Data given to setInputData
 * is read before the remaining input. At end of input readWord returns an empty string and sets
 * the end flag.
 */
package sugar;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class SysReadTextTest {
    /**
     * The timeout fails the test if a read loops without end.
     */
    @Test(timeout = 10000)
    public void readsWordsCharactersAndLines() {
        Sys.br = new BufferedReader(new StringReader(
                "  12 hello, world!\n...\nab\n whole line \nlast\nx \n5 7\nabc"));
        // The leading "12" and the comma are skipped, so the first word is "hello".
        assertEquals("hello", Sys.readWord());
        assertEquals("world", Sys.readWord());
        assertEquals('\n', Sys.readChar());
        assertEquals('.', Sys.readChar());
        assertEquals('.', Sys.readChar());
        assertEquals('.', Sys.readChar());
        assertEquals('\n', Sys.readChar());
        assertEquals('a', Sys.readChar());
        assertEquals('b', Sys.readChar());
        assertEquals('\n', Sys.readChar());
        assertEquals(" whole line ", Sys.readLine());
        // The inserted "fed 42 in" is consumed first, and readWord skips 42, before reading
        // resumes with "last".
        Sys.setInputData("fed 42 in");
        assertEquals("fed", Sys.readWord());
        assertEquals("in", Sys.readWord());
        assertEquals("last", Sys.readWord());
        // A character or a number may leave only separators on its line.
        assertEquals('\n', Sys.readChar());
        assertEquals('x', Sys.readChar());
        assertEquals(5, Sys.readInt());
        assertEquals("abc", Sys.readWord());
        assertFalse(Sys.getEnd());
        // After "abc" no input remains, so readWord returns "" and only now sets the end flag.
        assertEquals("", Sys.readWord());
        assertTrue(Sys.getEnd());
    }
}
