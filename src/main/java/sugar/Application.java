package sugar;

import javax.swing.JFrame;

/**
 * Opens an ApplicationPanel for the class named in args[0], for example
 * java sugar.Application sugar.Sys
 */
public class Application {
    public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new ApplicationPanel(args[0]));
        frame.setSize(400, 320);
        frame.setVisible(true);
    }
}
