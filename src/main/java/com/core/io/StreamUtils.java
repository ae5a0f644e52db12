/*
 * Opens URL streams and reads a whole stream into a String. Reading goes through a reader in
 * 4096-char chunks until the end of the stream. Neither method closes anything, so the caller owns
 * closing, as readDataFromFile does with try-with-resources. The one-argument form uses UTF-8.
 */
package com.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

public class StreamUtils {

	public static InputStream getStreamFromNetWork(String path) throws IOException {
		return new URL(path).openStream();
	}

	public static String convertStreamToSting(InputStream is, String charset) throws IOException {
		StringBuilder sb = new StringBuilder();
		Reader reader = new InputStreamReader(is, charset);
		char[] buffer = new char[4096];
		int count;
		while ((count = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, count);
		}
		return sb.toString();
	}

	public static String convertStreamToSting(InputStream is) throws IOException {
		return convertStreamToSting(is, "UTF-8");
	}
}
