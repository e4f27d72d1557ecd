package sugar;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

/** Test helper: waits for a condition, and enters lines into a console that awaits input. */
class ConsoleInput {
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean())
                return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /**
     * Types a non-empty line and Enter, as the key listener does, once the console asks for
     * input, and waits until the reader has taken it.
     */
    static void enter(Console console, String line) throws InterruptedException {
        Model model = console.getConsolePane().model;
        waitFor(() -> model.inputRequest);
        synchronized (model) {
            model.inputLine.append(line);
            model.putEnter();
        }
        waitFor(() -> model.inputLine.length() == 0);
    }
}
