/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing), written from this app's calls: QR code images,
 * encoded with the served ZXing core's QRCodeWriter into an ARGB Bitmap (black modules on white),
 * with an optional logo drawn in the middle.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * The QR code of text at width x height pixels, or null when the text cannot be encoded. A
     * logo, if given, covers the middle fifth; the code then uses the highest error correction so
     * it still reads.
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.L : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        if (logo != null) {
            float logoWidth = matrixWidth / 5f;
            float logoHeight = matrixHeight / 5f;
            RectF target = new RectF((matrixWidth - logoWidth) / 2, (matrixHeight - logoHeight) / 2,
                    (matrixWidth + logoWidth) / 2, (matrixHeight + logoHeight) / 2);
            new Canvas(bitmap).drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()), target, null);
        }
        return bitmap;
    }
}
