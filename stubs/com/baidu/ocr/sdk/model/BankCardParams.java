/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls: the input of a bank card
 * recognition, the photo of the card.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
