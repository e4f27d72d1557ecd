/*
 * Loads a class by name, looks up its public main(String[]) and runs it on a background thread
 * when Start is pressed, with a Console above a row of Start, Stop and Clear buttons. Stop sets
 * the static cancel flag, interrupts the thread and starts a one-shot 3-second timer. If the
 * program has not returned by then, the timer stops the thread by force. Both the worker thread,
 * after main returns, and the timer call end(), which frees the display and re-enables Start.
 */
package sugar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.Timer;

class ApplicationPanel extends Box {
    Thread mainThread;
    Method mainMethod;
    Class mainClass;

    Console console;
    private static boolean cancelFl = false;

    JButton startButton, stopButton;

    /**
     * Fires once, 3 seconds after Stop, as the last resort for a program that ignores the cancel
     * flag and the interrupt. It reads mainThread into a local because end() on the worker thread
     * may null the field at the same moment.
     */
    Timer timer = new Timer(3000, new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            Thread thread = mainThread;
            if (thread != null)
                thread.stop();

            end();
        }
    }
    );

    /**
     * Stopping the timer here keeps a program that ends on its own after Stop from being hit by a
     * late forced stop.
     */
    final void end() {
        if (timer != null && timer.isRunning())
            timer.stop();

        Display.free();
        mainThread = null;
        startButton.setEnabled(true);
        stopButton.setEnabled(false);
    }

    /**
     * The flag is static, so it is shared by every panel; programs poll it to end cooperatively
     * after Stop.
     */
    public static boolean isApplicationCanceled() {
        return cancelFl;
    }

    /**
     * Class.forName throws ClassNotFoundException when the name is not loadable.
     */
    ApplicationPanel(String className) throws ClassNotFoundException,
                                              NoSuchMethodException {
        super(BoxLayout.Y_AXIS);
        timer.setRepeats(false);
        mainClass = Class.forName(className);
        // This throws NoSuchMethodException if the class has no public main(String[]).
        mainMethod = mainClass.getMethod("main", String[].class);
        add(console = Console.createConsole(className));
        Box box = new Box(BoxLayout.X_AXIS);
        final int strutWidth = 3;

        stopButton = new MyButton(new StopAction());
        startButton = new MyButton(new StartAction());

        box.add(Box.createHorizontalStrut(strutWidth));

        // The row's height is capped at the button height, which MyButton makes the icon height,
        // so the vertical Box does not stretch the button row and the console takes the rest.
        box.setMaximumSize(new Dimension(10000, stopButton.getPreferredSize().height));
        box.add(startButton);
        box.add(Box.createHorizontalStrut(strutWidth));
        box.add(stopButton);
        box.add(Box.createHorizontalGlue());
        box.add(new MyButton(new ClearAction()));
        box.add(Box.createHorizontalStrut(strutWidth));
        // Stop stays disabled until a program is running.
        stopButton.setEnabled(false);
        add(box);
    }

    class ClearAction extends MyAction {
        ClearAction() {
            super(new String[] {"", "Vyma\u017e"},
                  new ImageIcon(ApplicationPanel.class.getResource("resources/clear.gif")));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            Console.clear();
        }
    }

    class StopAction extends MyAction {
        StopAction() {
            super(new String[] {"", "Stop "}, new ImageIcon(
                    ApplicationPanel.class.getResource("resources/reset.gif")));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            if (mainThread != null) {
                cancelFl = true;
                mainThread.interrupt();
                timer.start();
            }
        }
    }

    class StartAction extends MyAction {
        StartAction() {
            super(new String[] {"", "Start"}, new ImageIcon(
                    ApplicationPanel.class.getResource("resources/run.gif")));
        }

        /**
         * Buttons are swapped first so Start cannot launch a second thread while one is running.
         * The cancel flag is cleared so a new run does not see the previous Stop.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            startButton.setEnabled(false);
            stopButton.setEnabled(true);
            cancelFl = false;
            // A program that read up to the bye message left Sys's end flag set.
            Sys.setEnd(false);

            mainThread = new Thread(
                    new Runnable() {
                public void run() {
                    try {
                        // main is static, so the target is null; the argument array holds one
                        // null, so main receives null as its args.
                        mainMethod.invoke(null, new Object[] {null});
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown by main arrive wrapped in InvocationTargetException;
                        // only their cause is reported.
                        System.out.println("Program was terminated by the cause: " +
                                           e.getCause());
                    } catch (RuntimeException e) {
                      System.out.println(e);    
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    // Reached on normal return and after each caught exception, so the buttons are
                    // reset either way.
                    end();
                }
            });

            // Minimum priority keeps a busy program from starving the Swing event thread.
            mainThread.setPriority(Thread.MIN_PRIORITY);
            mainThread.start();
        }
    }

    class MyButton extends JButton {
        Dimension dim;

        /**
         * With an icon, the button's size is exactly the icon's size; without one, Swing's own
         * size is used.
         */
        MyButton(MyAction action) {
            super(action);
            setToolTipText(action.getTip());

            if (action.icon != null)
                dim = new Dimension(action.icon.getIconWidth(),
                                    action.icon.getIconHeight());
        }

        public Dimension getPreferredSize() {
            if (dim != null)
                return dim;

            return super.getPreferredSize();
        }

        /**
         * Equal to the preferred size so BoxLayout never widens or heightens the button.
         */
        public Dimension getMaximumSize() {
            return getPreferredSize();
        }
    }
}
