/*
 * Reads input as words, space-separated tokens, characters, numbers or whole lines, and prints
 * through p and pln. buf holds the current line, curInd the next character and lastInd the last
 * valid index. readToken, readWord and readChar share these, while readLine reads straight from
 * the source. Input comes from Console when it is initialized, otherwise from System.in. A line
 * set by setInputData is taken first. A line equal to byeMsg, or end of stream, sets end, and a
 * failed parse sets error.
 */
package sugar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//*******************************   public class Sys ***************************
public class Sys {
    static BufferedReader br = 
      new BufferedReader(new InputStreamReader(System.in));
    private static String last = null;
    private static boolean error, end;
    private static String buf = null;
    private static int curInd, lastInd;
    private static String byeMsg = "#";
    private static String inData;

    public static String getLast() {
        return last;
    }

    /**
     * Returns the next run of non-space characters, reading new lines while the current one is
     * used up or blank, and returns null once end is set. Only the space character separates
     * tokens. Example: the line "1 2 #" yields "1" and then "2"; "#" then sets end and null is
     * returned.
     */
    private static String readToken() {
            error = false;
            do {
                if (end)
                    return null;
                if (buf == null || buf.equals("") || curInd > lastInd)
                    readBuf(true);
                while (curInd <= lastInd && buf.charAt(curInd) == ' ')
                    curInd++;
                if (curInd > lastInd)
                    continue;
                int j = curInd + 1;
                while (j <= lastInd && buf.charAt(j) != ' ')
                    j++;
                String s = buf.substring(curInd, j);
                curInd = j;
                // Emptying buf makes the next call read a fresh line.
                if (curInd > lastInd) {
                    buf = ""; // v pristim pochazi readToken
                    last = "";// a zase sem
                }
                if (s.equals(byeMsg)) {
                    end = true;
                    return null;
                }
                last = s;
                return last;
            } while (true);
        } // static private String readToken()

        /**
         * Loads the next line into buf and sets curInd and lastInd to span it. A line from
         * setInputData is used once, before real input. On end of stream, on a line equal to
         * byeMsg (checked before trimming) or on an IOException, which also sets error, buf is
         * left empty with lastInd -1.
         */
        private static void readBuf(boolean toTrim) {
        error = false;
        try {
            if (inData != null) {
                last = buf = inData;
                inData = null;
            } else {
                if (Console.isInitialized())
                    last = buf = Console.readLine();
                else
                    last = buf = br.readLine();
            }
        } catch (IOException e) {
            buf = "";
            error = end = true;
        }
        if (buf == null || buf.equals(byeMsg)) {
            end = true;
            buf = "";
            curInd = 0;
            lastInd = -1;
        } else {
            if (toTrim)
                buf = buf.trim();
            curInd = 0;
            lastInd = buf.length() - 1;
        }
    } // private static void readBuf(boolean toTrim)

    /** Read the next word made of letters from the standard input
        Return "" at the end of the input */
    public static String readWord() {
        error = false;
        if (end)
            return "";
        do {
            if (buf == null || buf.equals("") || curInd > lastInd) {
                do {
                    readBuf(true);
                    if (end)
                        return "";
                    // These loops trim non-letters from both ends and skip any line that holds no
                    // letters at all.
                    while (curInd <= lastInd && !Character.isLetter(buf.charAt(curInd)))
                        curInd++;
                    while (curInd <= lastInd && !Character.isLetter(buf.charAt(lastInd)))
                        lastInd--;
                } while (curInd > lastInd);
            }
            while (curInd <= lastInd && !Character.isLetter(buf.charAt(curInd)))
                curInd++;
        } while (curInd > lastInd);
        // Example: from "hello, world" the first call returns "hello" and leaves curInd on the
        // comma; the next call skips ", " and returns "world".
        int j = curInd + 1;
        while (j <= lastInd && Character.isLetter(buf.charAt(j)))
            j++;
        String s = buf.substring(curInd, j);
        curInd = j;
        if (curInd > lastInd)
            buf = "";
        last = s;
        return s;
    }

    /**
     * Returns the untrimmed line one character at a time, then '\n' once the line is used up.
     * Clearing buf makes the next call read a new line. After end it returns ' '.
     */
    public static char readChar() {
        if (buf == null)
            readBuf(false);
        last = buf;
        if (end)
            return ' ';
        if (buf.equals("") || curInd > lastInd) {
            buf = null;
            return '\n';
        }
        return buf.charAt(curInd++);
    }

    /** Read the next double in the standard input
        Return Double.NaN in the case of a failure */
    public static double readDouble() {
        double d = Double.NaN;
        last = readToken();
        if (end)
            return d;
        return getDouble(last);
    }

    /**
     * Returns Integer.MIN_VALUE both at end of input and for a token that is not a whole number;
     * getEnd and getError tell the two apart.
     */
    public static int readInt() {
        last = readToken();
        if (end)
            return Integer.MIN_VALUE;
        return getInt(last);
    }

    /**
     * Clears end and error first. Example: "3.5" gives dd 3.5 and i 3, so error is set; "1e10"
     * casts to Integer.MAX_VALUE and fails the same way.
     */
    private static int getInt(String tok) {
        last = tok;
        error = end = false;
        double dd = Sys.getDouble(tok);
        int i = (int) dd;
        // The cast truncates, so a fraction fails this check. NaN also fails, since NaN becomes 0
        // and NaN != 0.
        if (dd != i) {
            error = true;
            return Integer.MIN_VALUE;
        }
        return i;
    }

    /**
     * Clears end as well as error, so calling it after input has ended resets end.
     * Double.parseDouble ignores surrounding whitespace, so "  12.1 " parses to 12.1.
     */
    public static double getDouble(String tok) {
        last = tok;
        double d = Double.NaN;
        end = error = false;
        if (tok == null || tok.length() == 0) {
            error = true;
            return d;
        }
        try {
            d = Double.parseDouble(tok);
        } catch (NumberFormatException e) {
           error = true;
       }
        return d;
    }
    
    public static void p(boolean x){p(""+x);}
    public static void p(char x){p(""+x);}
    public static void p(char[] x){p(new String(x));}
    public static void p(double x){p(""+x);}
    public static void p(float x){p(""+x);}
    public static void p(int x){p(""+x);}
    public static void p(long x){p(""+x);}
    public static void p(Object x){p(""+x);}
    public static void p(double x, int t){p(Num.form(x,t));}
    public static void p(String s) {
        if (Console.isInitialized())
            Console.print(s);
        else
            System.out.print(s);
    }
    
    public static void pln() {pln("");}
    public static void pln(boolean x){pln(""+x);}
    public static void pln(char x){pln(""+x);}
    public static void pln(char[] x){pln(new String(x));}
    public static void pln(double x){pln(""+x);}
    public static void pln(float x){pln(""+x);}
    public static void pln(int x){pln(""+x);}
    public static void pln(long x){pln(""+x);}
    public static void pln(Object x){pln(""+x);}
    public static void pln(double x, int t){pln(Num.form(x,t));}
    public static void pln(String s) {
        if (Console.isInitialized())
            Console.println(s);
        else
            System.out.println(s);
    }
    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException x) {
            throw new RuntimeException(
                    "Interrupted in sleep: " + x);
        }
    } // public static void sleep(long time)

    // Setter and Getter methods for class data members
    public static void setByeMsg(String arg)    {byeMsg = arg;}
    /**
     * The line is used the next time readBuf needs a new line; readLine does not look at it.
     */
    public static void setInputData(String s){inData = s;}

    public static boolean getEnd() {
        return end;
    }

    public static void setEnd(boolean b) {
        end = b;
    }

    public static boolean getError() {
        return error;
    }

    /**
     * Prints the prompt, reads one line and returns true when that line was byeMsg or input had
     * ended.
     */
    public static boolean askStop(String s) {
        p(s);
        readLine();
        return getEnd();
    }

    public static String getByeMsg() {
        return byeMsg;
    }

    public static String getState() {
        return "Sys[last="+last+", error="+error+
           ", end="+end+"]";
    }

    /**
     * Reads a whole untrimmed line from the source, bypassing buf, so tokens still left in buf
     * come back from later token reads. A line equal to byeMsg sets end but is still returned.
     * Null is returned at end of stream or after an IOException.
     */
    public static String readLine() {
            error = false;
            String rv = null;
            if (end)
                error = true;

            try {
            rv = Console.isInitialized() ? Console.readLine() : br.readLine();
            if (rv==null || rv.equals(byeMsg))
                end = true;
            } catch (IOException x){
                System.out.println("IO Exc");
                error = true;
            } 
            last = rv;
            return rv;
    } // public static String readLine()

    public static void main(String arg[]) {
        System.out.println(getDouble("  12.1 "));
        System.out.println(getByeMsg());
        int i=getInt("222");
        System.out.println(getState());
        if (getEnd()) return;
        System.out.println(i);
        

        System.out.println("********************");
        while (true) {
               double x = Sys.readDouble();
               if (getEnd()) break;
               if (getError())
                   pln("CHYBA ... "+" >"+getState()+"<   ");
               else
                   pln(x);
           }//end while
    } // static public void main(String arg[])

} //***************************** end of public class Sys
