/*
 * Checks that Sys printing goes to System.out while no console exists, and to the console once one
 * is created. It also checks that askStop shows its prompt, echoes the entered "#", and returns
 * true.
 */
package sugar;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class SysPrintTest {
    @Test
    public void printsToSystemOutThenToTheConsole() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Replaces System.out with a buffer to capture the output, and restores it in finally even
        // if an assertion fails.
        System.setOut(new PrintStream(out, true));
        try {
            Sys.p("a");
            Sys.p(new char[] {'b', 'c'});
            // The second argument sets the fraction digits, so 2/3 prints as 0.667.
            Sys.pln(2.0 / 3, 3);
            Sys.pln(7);
        } finally {
            System.setOut(old);
        }
        String nl = System.lineSeparator();
        assertEquals("abc0.667" + nl + "7" + nl, out.toString());

        Console console = Console.createConsole("t");
        Model model = console.getConsolePane().model;
        Sys.p(1.5);
        Sys.pln(3.0, 2);
        Sys.pln("x");
        assertEquals("1.53.00", model.getLine(0));
        assertEquals("x", model.getLine(1));

        // askStop waits for input, so it runs on its own thread while the test enters the line.
        FutureTask<Boolean> ask = new FutureTask<>(() -> Sys.askStop("stop? "));
        new Thread(ask).start();
        ConsoleInput.waitFor(() -> model.inputRequest);
        assertEquals("stop? ", model.getLine(2));
        ConsoleInput.enter(console, "#");
        assertTrue(ask.get());
        assertEquals("stop? #", model.getLine(2));
    }
}
