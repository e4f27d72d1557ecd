/*
 * Counts and lists k-variations and k-combinations of the values 1..n. The lists are flat byte
 * arrays holding k bytes per item. Each item is the previous one advanced like an odometer whose
 * digits run from 1 to n, with the last digit turning fastest. It keeps advancing until isUnique
 * or isAscending accepts it, so items come out in lexicographic order.
 */
package sugar;

public class Combinatorics {
    /**
     * Computes n·(n-1)·…·(n-k+1); for example, n=4 and k=2 give 4·3 = 12. The division test
     * rejects a product that would overflow before multiplying, and n stays at least 1 inside the
     * loop because k ≤ n.
     */
    public static long countVars(int n, int k) {
        if (n < 0 || k < 0 || k > n)
            throw new IllegalArgumentException();
        long result = 1;

        for (int j = 0; j < k; j++) {
            if (Long.MAX_VALUE / n < result)
                throw new ArithmeticException();

            result *= n;
            --n;
        }

        return result;
    }

    public static long countCombs(int n, int k) {
        if (n < 0 || k < 0 || k > n)
            throw new IllegalArgumentException();
        long result = 1;

        for (int j = 0; j < k; j++) {
            if (Long.MAX_VALUE / n < result)
                throw new ArithmeticException();

            // Each step stays an exact integer, since a product of j+1 consecutive numbers is
            // divisible by (j+1)!. For n=5 and k=2: 1·5/1 = 5, then 5·4/2 = 10. The overflow test
            // guards only the product.
            result = result * n / (j + 1);
            --n;
        }

        return result;
    }

    /**
     * Lists all k-variations of the values 1..n, k bytes per variation.
     *
     * @param n largest value
     * @param k number of values in each variation
     * @return byte[]
     */
    public static byte[] getVars(byte n, byte k) {
        long count = countVars(n, k);

        // The flat array must fit an int index, so count·k above Integer.MAX_VALUE is refused.
        if (count * k > Integer.MAX_VALUE)
            throw new IllegalArgumentException("over");

        byte[] vars = new byte[(int) (count * k)];
        System.out.println("arr  " + count * k);
        // The first variation is 1..k, the smallest in lexicographic order.
        for (int t = 0; t < k; t++)
            vars[t] = (byte) (t + 1);

        for (int pos = k; pos < vars.length; pos += k) {
            for (int p = 0; p < k; p++)
                vars[pos + p] = vars[pos + p - k];

            do {
                // A digit that passes n resets to 1 and carries one place left. Trace for n=3,
                // k=2: 12, 13, then 14 overflows and carries to 21, then 23, 31, 32, six items in
                // all, matching countVars(3,2).
                for (int p = k - 1; p >= 0 && ++vars[pos + p] > n; p--)
                    vars[pos + p] = 1;
            } while (!isUnique(vars, pos, k));
        }

        return vars;
    }

    public static byte[] getCombs(byte n, byte k) {
        long count = countCombs(n, k);

        if (count * k > Integer.MAX_VALUE)
            throw new IllegalArgumentException("over");

        byte[] combs = new byte[(int) (count * k)];
        System.out.println("arr  " + count * k);
        for (int t = 0; t < k; t++)
            combs[t] = (byte) (t + 1);

        for (int pos = k; pos < combs.length; pos += k) {
            for (int p = 0; p < k; p++)
                combs[pos + p] = combs[pos + p - k];

            do {
                // Same odometer, kept only when strictly ascending. For n=4, k=2, after 14 the
                // carry gives 21 and then 22, both rejected, then 23.
                for (int p = k - 1; p >= 0 && ++combs[pos + p] > n;
                     p--) {
                    combs[pos + p] = 1;
                }
            } while (!isAscending(combs, pos, k));
        }

        return combs;
    }

    /**
     * Compares every pair in the window, O(length²); an empty or one-element window is unique.
     */
    public static boolean isUnique(byte[] values, int start, int length) {
        for (int x = start; x < start + length; x++)
            for (int y = x + 1; y < start + length; y++)
                if (values[x] == values[y])
                    return false;

        return true;
    }

    /**
     * Checks every pair, so it accepts only strictly increasing windows.
     */
    public static boolean isAscending(byte[] values, int start, int length) {
        for (int x = start; x < start + length; x++)
            for (int y = x + 1; y < start + length; y++)
                if (values[x] >= values[y])
                    return false;

        return true;
    }

    public static void main(String[] args) {
        int n = 16;
        int k = 8;

        System.out.println(
                "    =" + Math.pow(n, k));

        // 16 choose 8 is 12870 combinations, so getCombs fills 102960 bytes.
        long count = countCombs(n, k);
        System.out.println("c=" + count);
        byte[] r = {1, 2, 3, 4, 5, 7};
        System.out.println(isUnique(r, 0, r.length));

        byte[] res = getCombs((byte)n, (byte)k);

        // Prints each combination on its own line, preceded by its index b/k.
        for (int b = 0; b < res.length; b += k) {
            System.out.print("\n" + b / k + "  ");
                    for (int g = 0; g < k; g++)
                System.out.print("  " + res[b + g]);
        }

        System.out.println("\n  stop");
    }
}
