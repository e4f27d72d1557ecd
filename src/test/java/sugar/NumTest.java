/*
 * Checks Num.form with its default fraction digits and with an explicit count, including zero
 * padding and a negative value. It also checks that setFract changes the default.
 */
package sugar;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumTest {
    @Test
    public void formatsWithFractionDigits() {
        assertEquals("3.14", Num.form(Math.PI));
        assertEquals("1234567.5", Num.form(1234567.5));
        assertEquals("3.500", Num.form(3.5, 3));
        assertEquals("3.00", Num.form(3, 2));
        assertEquals("-0.10", Num.form(-0.1, 2));
        Num.setFract(4);
        assertEquals("3.1416", Num.form(Math.PI));
    }
}
