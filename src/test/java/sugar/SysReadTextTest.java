package sugar;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class SysReadTextTest {
    @Test
    public void readsWordsCharactersAndLines() {
        Sys.br = new BufferedReader(new StringReader(
                "  12 hello, world!\n...\nab\n whole line \nlast"));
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
        Sys.setInputData("fed 42 in");
        assertEquals("fed", Sys.readWord());
        assertEquals("in", Sys.readWord());
        assertEquals("last", Sys.readWord());
        assertFalse(Sys.getEnd());
        assertEquals("", Sys.readWord());
        assertTrue(Sys.getEnd());
    }
}
