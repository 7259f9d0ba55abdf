/*
 * Validates a card number with the Luhn checksum: digits are summed from the right, and every
 * second digit is doubled, with 9 taken off any result above 9.
 */
package com.norsaza.driver.app.utils;

public class CheckUtil {

    /**
     * 银行的Luhn算法
     */
    public static boolean checkBankIdLuhn(String bankId) {
        int sumOdd = 0;
        int len = bankId.length();
        String temp;
        int odd, oddTemp;
        for (int i = 0; i < len; i++) {
            // 从右往左，奇数位 和 偶数位分开
            odd = i % 2;
            temp = bankId.charAt(len - i - 1)+"";
            // A non-digit character makes Integer.parseInt throw NumberFormatException.
            oddTemp = Integer.parseInt(temp);

            if (odd == 1) {
                // Doubling applies at odd offsets from the right; for "18", the 8 adds 8 and the 1
                // adds 2, the sum is 10, and the number passes.
                oddTemp = oddTemp * 2;
            }
            if (oddTemp > 9) {
                oddTemp = oddTemp - 9;
            }
            sumOdd += oddTemp;
        }

        return (sumOdd % 10) == 0;
    }

}
