/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls: what a bank card recognition read
 * from the photo. The stand-in reads only the card number, so the bank name is empty.
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;
    private final String bankName;

    public BankCardResult(String bankCardNumber, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
