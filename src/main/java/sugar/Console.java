/*
 * Holds one static Console, made by createConsole, which the static print, readLine and clear
 * methods use. They need createConsole to have run first, and isInitialized reports that. Each
 * call replaces the instance, so the static methods act on the newest console. Output is added to
 * the model and then the view scrolls to the bottom.
 */
package sugar;

import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class Console extends JScrollPane {
    public static Console createConsole(String titleStr) {
        self = new Console(titleStr);
        return self;
    }

    public static boolean isInitialized() {
        return self != null;
    }

    /**
     * Moving the scrollbar to its maximum keeps the newest output in view.
     */
    void setPosition() {
        JScrollBar sb = getVerticalScrollBar();
        sb.setValue(sb.getMaximum());
    }

    private static Console self;

    public ConsolePane getConsolePane() {
        return cp;
    }

    private ConsolePane cp;

    private Console(String titleStr) {
        super();
        setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(),
                titleStr));

        // Model and pane are linked both ways: the pane draws the model, and the model reports
        // changes through the pane.
        Model model = new Model();
        cp = new ConsolePane(model, this);
        model.setConsole(cp);
        setViewportView(cp);
    }

    public static void print(String str) {
        self.cp.model.print(str);
        self.setPosition();
    }

    public static void println(String str) {
        print(str);
        println();
    }

    public static void println() {
        print("\n");
    }

    public static String readLine() throws IOException {
        return self.cp.model.readLine();
    }

    /**
     * Resetting maxLine lets the preferred width shrink, and revalidate makes the scroll pane lay
     * out again.
     */
    public static void clear() {
        self.cp.model.content.clear();
        self.cp.model.maxLine = "";
        self.cp.revalidate();
    }
}
