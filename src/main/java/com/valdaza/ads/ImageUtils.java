/*
 * Two static helpers for the ad code. One asks the ConnectivityManager whether an active network
 * is connected. The other opens a URL stream and decodes it into a Bitmap.
 */
package com.valdaza.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class ImageUtils {

    static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no default network exists, so null counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * The image at the URL, or null when it cannot be read.
     */
    static Bitmap loadBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The finally closes the stream whether decoding returns or throws.
                in.close();
            }
        } catch (IOException e) {
            // An IOException from opening, reading or closing is logged and turns into null.
            // decodeStream also gives null for data it cannot decode.
            Log.e("Ad", "Failed loading " + url, e);
            return null;
        }
    }
}
