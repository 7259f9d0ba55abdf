/*
 * Stand-in for the Baidu OCR SDK's camera page, written from this app's calls. The stand-in has
 * no camera screen of its own: it takes the output file it was given (KEY_OUTPUT_FILE_PATH) as
 * the photo already there and returns RESULT_OK with that path and the content type at once;
 * without an output file it returns RESULT_CANCELED. It needs an <activity> entry in the
 * manifest to be started.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (outputFilePath == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent()
                    .putExtra(KEY_OUTPUT_FILE_PATH, outputFilePath)
                    .putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
