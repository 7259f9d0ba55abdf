/*
 * Stand-in for the Baidu OCR SDK, written from this app's calls. There is no OCR cloud here: the
 * access token is made locally from the keys, and a bank card is "recognised" by decoding the
 * photo file with android.graphics.BitmapFactory and reading a QR code or barcode in it with the
 * served ZXing core (MultiFormatReader on an RGBLuminanceSource); the code's text is the card
 * number. Without such a code, or before a token was obtained, the request fails with an
 * OCRError. Work and callbacks run on the main looper. (Under Robolectric, BitmapFactory decodes
 * real pixels only in @GraphicsMode(NATIVE).)
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class OCR {
    /** How long a locally made access token stays valid. */
    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(30);

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        final String apiKey, final String secretKey) {
        mainHandler.post(() -> {
            if (apiKey == null || apiKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
                listener.onError(new OCRError(OCRError.ERROR_NO_KEY, "access key and secret key are required"));
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(),
                    System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
            synchronized (OCR.this) {
                accessToken = token;
            }
            listener.onResult(token);
        });
    }

    public void recognizeBankCard(final BankCardParams params, final OnResultListener<BankCardResult> listener) {
        mainHandler.post(() -> {
            synchronized (OCR.this) {
                if (accessToken == null || accessToken.hasExpired()) {
                    listener.onError(new OCRError(OCRError.ERROR_NO_TOKEN, "no valid access token; call initAccessTokenWithAkSk first"));
                    return;
                }
            }
            try {
                String cardNumber = readCode(params.getImageFile());
                listener.onResult(new BankCardResult(cardNumber, ""));
            } catch (OCRError error) {
                listener.onError(error);
            }
        });
    }

    /** The text of the first QR code or barcode ZXing finds in the image file. */
    private static String readCode(File imageFile) throws OCRError {
        Bitmap bitmap = null;
        if (imageFile != null) {
            try (InputStream in = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new OCRError(OCRError.ERROR_IMAGE_UNREADABLE, "cannot read image " + imageFile, e);
            }
        }
        if (bitmap == null) {
            throw new OCRError(OCRError.ERROR_IMAGE_UNREADABLE, "cannot read image " + imageFile);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            throw new OCRError(OCRError.ERROR_NOTHING_RECOGNIZED, "no card number found in " + imageFile, e);
        }
    }
}
