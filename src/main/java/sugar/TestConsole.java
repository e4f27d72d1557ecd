/*
 * Applet that adds up numbers typed into a Console and shows the running total in a label; the
 * button resets the total and clears the console. run reads through Sys on its own thread. tot is
 * changed both there and in actionPerformed on the event thread, so both synchronize on the
 * applet. main hosts the applet in a Frame so it can run without a browser.
 */
package sugar;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//********************** public class TestConsole **************************
public class TestConsole
    extends Applet implements Runnable, ActionListener {
	Console con = Console.createConsole("Vstup + (ukonci znakem #)");
	Label lab = new Label("TOTAL=0");
	Button reset = new Button("RESET");
	double tot = 0;

	public void init() {
		setLayout(new GridLayout(2, 2));
		con.getConsolePane().setForeground(Color.blue);
		add(con);
		add(reset);
		reset.addActionListener(this);
		lab.setForeground(Color.red);
		lab.setBackground(Color.cyan);
		add(lab);
	}
	
	public synchronized void actionPerformed(ActionEvent e) {
		tot = 0;
		lab.setText("TOTAL="+tot);
		Console.clear();
	}

	public void start() {
		new Thread(this).start();
	}

	public void run() {
		// Shows byeMsg, the input that ends the loop.
		Sys.pln(Sys.getByeMsg());
		while (true) {
			double x = Sys.readDouble();
			if (Sys.getError()) {
	                         con.getConsolePane().getCaret().deleteChar();
	                         con.getConsolePane().getCaret().deleteChar();
					Sys.pln("   ERROR");
			} else synchronized (this) {
				tot += x;
				// At end, readDouble returns NaN without setting error, so this branch runs and
				// the program exits before the label is updated.
				if (Sys.getEnd()) System.exit(0);
				lab.setText("TOTAL="+tot);
				}
			}
	}

	public static void main(String[] args) {
		TestConsole applet1 = new TestConsole();
		applet1.isStandalone = true;
		Frame frame1 = new Frame();
		frame1.setTitle("Applet Frame");
		frame1.add(applet1, BorderLayout.CENTER);
		applet1.init();
		applet1.start();
		frame1.setSize(400, 320);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		frame1.setLocation((d.width - frame1.getSize().width) / 2,
				(d.height - frame1.getSize().height) / 2);
		frame1.setVisible(true);
	}

	private boolean isStandalone = false;
} //******************* end of public class TestConsole
