/*
 * Runs a Sum program through the panel that Application.main opens. It runs three times: once up
 * to its bye message, once stopped while waiting for input, and once more after that stop. Finally
 * the console is cleared. Sum reads numbers until Sys.getEnd reports the bye message, then prints
 * their total. Clicks go through the Swing event thread, and input goes through ConsoleInput,
 * which waits until the console asks for a line.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ApplicationPanelTest {
    /** Sums the numbers typed until the bye message. */
    public static class Sum {
        public static void main(String[] args) {
            double s = 0;
            while (true) {
                double x = Sys.readDouble();
                // The check follows the read, so the value returned with the bye message is never
                // added to s.
                if (Sys.getEnd())
                    break;
                s += x;
            }
            Sys.pln("sum " + s);
        }
    }

    ApplicationPanel panel;

    void click(JButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    void waitForEnd() throws Exception {
        // A run counts as finished once the start button is enabled again and the panel has
        // dropped its main thread.
        ConsoleInput.waitFor(() -> panel.startButton.isEnabled() && panel.mainThread == null);
    }

    @Test
    public void startStopAndClear() throws Exception {
        Application.main(new String[] {Sum.class.getName()});
        // Application.main returns nothing, so the test finds the frame by its title, which is the
        // class name passed as args[0].
        for (Frame frame : Frame.getFrames())
            if (frame.getTitle().equals(Sum.class.getName()))
                panel = (ApplicationPanel) ((JFrame) frame).getContentPane().getComponent(0);
        Console console = panel.console;
        Model model = console.getConsolePane().model;

        click(panel.startButton);
        assertFalse(panel.startButton.isEnabled());
        ConsoleInput.enter(console, "1 2");
        ConsoleInput.enter(console, "#");
        waitForEnd();
        assertTrue(model.content.contains("sum 3.0"));

        click(panel.startButton);
        ConsoleInput.enter(console, "5");
        // Waiting for the next input request after "5" makes the stop click land during a pending
        // read, so "sum 5.0" must never appear.
        ConsoleInput.waitFor(() -> model.inputRequest);
        click(panel.stopButton);
        assertTrue(ApplicationPanel.isApplicationCanceled());
        waitForEnd();
        assertFalse(panel.stopButton.isEnabled());
        assertFalse(model.content.contains("sum 5.0"));

        click(panel.startButton);
        // Starting a new run clears the canceled flag left by the stop.
        assertFalse(ApplicationPanel.isApplicationCanceled());
        ConsoleInput.enter(console, "4");
        ConsoleInput.enter(console, "#");
        waitForEnd();
        assertTrue(model.content.contains("sum 4.0"));

        Container buttons = (Container) panel.getComponent(1);
        // The second-last button in the panel's second component is expected to clear the console
        // to one row.
        click((JButton) buttons.getComponent(buttons.getComponentCount() - 2));
        assertEquals(1, model.rowCount());
    }
}
