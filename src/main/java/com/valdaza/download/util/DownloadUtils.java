package com.valdaza.download.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class DownloadUtils {

	/**
	 * The body text at the URL, read as UTF-8, or null when it cannot be read.
	 */
	public static String getContent(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("DownloadUtils", "Failed reading " + url, e);
			return null;
		}
	}
}
