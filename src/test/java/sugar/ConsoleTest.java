/*
 * Checks that print and println fill console rows and that keys are ignored while no input is
 * requested. It also edits a typed line with cursor and delete keys, checks that readLine returns
 * it and leaves it on the console, and checks that clear leaves one empty row.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConsoleTest {
    ConsolePane pane;

    /**
     * Sends synthetic key events on the event thread straight to processKeyEvent, the same path
     * real keystrokes take.
     */
    void key(int id, int code, char ch) throws Exception {
        SwingUtilities.invokeAndWait(() -> pane.processKeyEvent(
                new KeyEvent(pane, id, System.currentTimeMillis(), 0, code, ch)));
    }

    void press(int code) throws Exception {
        key(KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED);
    }

    void type(char ch) throws Exception {
        key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ch);
    }

    @Test
    public void printsReadsTypedLineAndClears() throws Exception {
        Console console = Console.createConsole("t");
        pane = console.getConsolePane();
        Model model = pane.model;
        Console.print("a");
        Console.println("b");
        Console.println("c");
        // print continues the current row and println ends it, so "a" and "b" share row 0.
        assertEquals("ab", model.getLine(0));
        assertEquals("c", model.getLine(1));
        type('z'); // no input is requested yet, so this is ignored

        // readLine blocks until Enter, so it runs on its own thread while this thread types.
        FutureTask<String> read = new FutureTask<>(Console::readLine);
        new Thread(read).start();
        ConsoleInput.waitFor(() -> model.inputRequest);
        // Trace: "abc", cursor at 3. LEFT moves to 2, and backspace gives "ac" with the cursor at
        // 1. HOME moves to 0, where backspace does nothing. DELETE gives "c". END moves to 1, and
        // RIGHT stays at the end. 'd' gives "cd". LEFT, LEFT, RIGHT moves to 1, and 'e' gives
        // "ced".
        for (char ch : "abc".toCharArray())
            type(ch);
        press(KeyEvent.VK_LEFT);
        type('\b');
        press(KeyEvent.VK_HOME);
        type('\b');
        press(KeyEvent.VK_DELETE);
        press(KeyEvent.VK_END);
        press(KeyEvent.VK_RIGHT);
        type('d');
        press(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_RIGHT);
        type('e');
        press(KeyEvent.VK_ENTER);
        assertEquals("ced", read.get());
        assertEquals("ced", model.getLine(2));
        assertFalse(model.inputRequest);

        Console.clear();
        assertEquals(1, model.rowCount());
        assertEquals("", model.getLine(0));
    }
}
