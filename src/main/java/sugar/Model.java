/*
 * Holds a console's text: finished rows in content, the output row still being built in lastLine,
 * and the user's typed characters in inputLine. print adds one character at a time. A newline
 * joins lastLine and inputLine into a stored row and scrolls the pane. A reader thread blocks in
 * readLine until putEnter notifies it, then takes and clears inputLine. setConsole must run before
 * readLine or any newline, since both use the pane.
 */
package sugar;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

class Model {
    ArrayList content = new ArrayList();// from 0 .. size-1
    StringBuffer lastLine = new StringBuffer();
    StringBuffer inputLine = new StringBuffer();
    String maxLine = "";
    ConsolePane consolePane;
    /**
     * True only while a readLine call is waiting for Enter.
     */
    boolean inputRequest = false;
 
    void setConsole(ConsolePane con) {consolePane = con;}
   
    String getMaxLine() {return maxLine;}
    
    /**
     * Returns the typed text without the newline. The work in finally also runs after an
     * interrupt, so inputLine is emptied and the flag reset either way.
     */
    synchronized String readLine() throws IOException {
        inputRequest = true;
        consolePane.requestFocusInWindow();
        String rString;
        try {
            wait();
        } catch (InterruptedException ex) {
            throw new RuntimeException("Interrupted in Console.readLine()");
        } finally {
            rString = "" + inputLine;
            inputLine.setLength(0);
            inputRequest = false;
            consolePane.getCaret().setPosition(0);
        }
        return rString;
    }
    
    /**
     * The newline stores the typed row before the waiting reader wakes and clears inputLine.
     */
    synchronized void putEnter() {
        print('\n');
        notifyAll();
    }
    
    void print(String s) {
        for (int i = 0; i < s.length(); i++) {print(s.charAt(i));}
    }
    
    void print(char ch) {
        Thread.yield();
        if (Thread.currentThread().isInterrupted()) {
            throw new RuntimeException("Interrupted in Console.print(char)");
        }
        if (ch == '\n') {
            String line = "" + lastLine+inputLine;
            if (line.length() > maxLine.length()) {
                maxLine = line;
            }
            content.add(line);
            lastLine.setLength(0);
            consolePane.revalidate();
            SwingUtilities.invokeLater(new Runnable() { 
                public void run() {
                    consolePane.scrollToVisible();}
                });
        } else {
            lastLine.append(ch);
        }
    }
    
    void deleteCharAt(int i) {
        if (inputLine.length() > i) inputLine.deleteCharAt(i);
    }
    
    void insertCharAt(char ch, int i) {
        inputLine.insert(i, ch);
    }
    
    int findEnd() {return inputLine.length();}
    int rowCount() {return lastRow()+1;}
    
    /**
     * The row still being built has index content.size(), one past the stored rows, which is why
     * rowCount adds one.
     */
    int lastRow() {return content.size();}
    
    String getLine(int row) {
        return row < content.size() ? 
            (String) content.get(row)
            :( "" + lastLine + inputLine);
    }
}
