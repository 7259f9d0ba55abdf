/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls: why an OCR request failed. The
 * codes are the stand-in's own.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The access key or secret key was empty. */
    public static final int ERROR_NO_KEY = 1;
    /** Recognition was asked for before an access token was obtained, or after it expired. */
    public static final int ERROR_NO_TOKEN = 2;
    /** The image file is missing or is not an image. */
    public static final int ERROR_IMAGE_UNREADABLE = 3;
    /** No card number (as a QR code or barcode) was found in the image. */
    public static final int ERROR_NOTHING_RECOGNIZED = 4;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
