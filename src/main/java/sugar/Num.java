/*
 * Formats doubles as US-locale text, either with a shared format whose fraction-digit limit
 * setFract changes, or padded to a fixed count of fraction digits.
 */
package sugar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Num {
    private static Locale locus = Locale.US;
    private static Locale loccz = new Locale("cs", "CZ");
    private static Locale loc = locus;
    private static DecimalFormat df = createFormat(loc, 2);

    public static String form(double value) {return df.format(value);}

    private static final String zeroes = "0000000000000000";
    
    /**
     * Pads with zeros to exactly frac fraction digits. Example: 2.5 with frac 3 formats as "2.5",
     * lf is 1, so "00" is added to give "2.500". For 2, "." and then "000" are added.
     */
    public static String form(double value, int frac)
    {
        String s = createFormat(loc, frac).format(value);
        int i1, i2;
        i1 = s.indexOf('.');
        i2 = s.indexOf(',');
        i1 = Math.max(i1, i2);
        int lf = 0;
        if (i1 < 0) 
            s += ".";
        else
            lf = s.length() - i1 - 1;
        s += zeroes.substring(0,Math.min(frac-lf,zeroes.length()));
        return s;
    } // public static String form(double value, int frac)
    
    public static void setFract(int f) { df = createFormat(loc, f);}
    
    private static DecimalFormat createFormat(Locale l, int f) {
        DecimalFormat d = (DecimalFormat) NumberFormat.
            getInstance(l);
        d.setMaximumFractionDigits(f);
        // Groups of 50 digits keep grouping separators out of ordinary numbers, so the indexOf
        // checks find only the decimal separator.
        d.setGroupingSize(50);
        return d;
    } // private static DecimalFormat createFormat(Locale l, int f)

    public static void main(String[] args) {
        double a = Math.PI;
        System.out.println(a+" "+form(a)+"  "+form(a,3));
        Num.setFract(4);
        System.out.println(a+" "+form(a));
        }
} // public class Num
