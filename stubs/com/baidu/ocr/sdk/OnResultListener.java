/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls: the result callback of OCR
 * requests.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
