/*
 * Runs TestConsole's init and start, enters numbers, and waits for the label to show their total.
 * It checks that non-numeric input prints ERROR and leaves the total unchanged. Finally,
 * actionPerformed resets the total to 0.0, clears the console, and later input still adds up.
 */
package sugar;

import static org.junit.Assert.*;

import org.junit.Test;

public class TestConsoleTest {
    @Test
    public void addsNumbersReportsErrorsAndResets() throws Exception {
        TestConsole applet = new TestConsole();
        applet.init();
        applet.start();
        Model model = applet.con.getConsolePane().model;
        ConsoleInput.enter(applet.con, "2 3.5");
        ConsoleInput.waitFor(() -> applet.lab.getText().equals("TOTAL=5.5"));
        ConsoleInput.enter(applet.con, "x");
        // "x" makes the program print ERROR while the label keeps the earlier total.
        ConsoleInput.waitFor(() -> model.content.contains("   ERROR"));
        assertEquals("TOTAL=5.5", applet.lab.getText());

        // Calling actionPerformed directly resets the total and clears the console to one row
        // without a real button event.
        applet.actionPerformed(null);
        assertEquals("TOTAL=0.0", applet.lab.getText());
        assertEquals(1, model.rowCount());
        ConsoleInput.enter(applet.con, "1");
        ConsoleInput.waitFor(() -> applet.lab.getText().equals("TOTAL=1.0"));
    }
}
