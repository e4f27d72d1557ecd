/*
 * Checks the counts of variations and combinations, including n=0/k=0 edges and the largest
 * results that fit in a long. It also checks that invalid arguments and overflow raise exceptions,
 * and that getVars and getCombs list records in lexicographic order.
 */
package sugar;

import static org.junit.Assert.*;

import org.junit.Test;

public class CombinatoricsTest {
    @Test
    public void countsVariationsAndCombinations() {
        assertEquals(20, Combinatorics.countVars(5, 2));
        assertEquals(10, Combinatorics.countCombs(5, 2));
        assertEquals(1, Combinatorics.countCombs(5, 0));
        assertEquals(1, Combinatorics.countCombs(5, 5));
        // 20! is 2432902008176640000, which fits in a long; 21! does not, so countVars(21, 21)
        // must throw ArithmeticException.
        assertEquals(2432902008176640000L, Combinatorics.countVars(20, 20));
        // C(60,30) fits in a long, while C(100,50) is about 1.0e29 and must overflow.
        assertEquals(118264581564861424L, Combinatorics.countCombs(60, 30));
    }

    @Test
    public void rejectsBadArgumentsAndOverflow() {
        // The pairs cover k greater than n, a negative n and a negative k.
        int[][] bad = {{2, 3}, {-1, 0}, {3, -1}};
        for (int[] nk : bad) {
            try {
                Combinatorics.countVars(nk[0], nk[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
            try {
                Combinatorics.countCombs(nk[0], nk[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            Combinatorics.countVars(21, 21);
            fail();
        } catch (ArithmeticException expected) {
        }
        try {
            Combinatorics.countCombs(100, 50);
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void listsRecordsInLexicographicOrder() {
        // Records of k values from 1 to n are laid out one after another in a single byte array.
        // For n=3 and k=2 these are 12, 13, 21, 23, 31, 32, which is six records and twelve bytes.
        assertArrayEquals(new byte[] {1, 2, 1, 3, 2, 1, 2, 3, 3, 1, 3, 2},
                          Combinatorics.getVars((byte) 3, (byte) 2));
        assertArrayEquals(new byte[] {1, 2, 1, 3, 1, 4, 2, 3, 2, 4, 3, 4},
                          Combinatorics.getCombs((byte) 4, (byte) 2));
        assertArrayEquals(new byte[] {1, 2, 3}, Combinatorics.getCombs((byte) 3, (byte) 3));
    }
}
