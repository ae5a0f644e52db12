/*
 * Blocking HTTP helpers that fetch a URL as a string or POST a body and read the reply, handing
 * stream reading to StreamUtils. URL and I/O failures are printed and yield a null result rather
 * than an exception.
 */
package com.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetworkUtils {

	public static String getDataFromServer(String path) {
		return getDataFromServer(path, "UTF-8");
	}

	/**
	 * The input stream is closed in finally on every path; data stays null if opening or reading
	 * fails.
	 */
	public static String getDataFromServer(String path, String charset) {

		String data = null;
		InputStream is = null;
		try {
			is = StreamUtils.getStreamFromNetWork(path);
			data = StreamUtils.convertStreamToSting(is, charset);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	public static String postDataToServer(String pathServer, String data) {
		URL url = null;
		OutputStreamWriter wr = null;
		URLConnection conn = null;
		String response = null;
		try {
			url = new URL(pathServer);
			conn = url.openConnection();
			// Enabling output makes an HTTP connection send a POST; the body is written in the
			// platform default charset and flushed before the response is read.
			conn.setDoOutput(true);
			wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			InputStream is = conn.getInputStream();
			response = StreamUtils.convertStreamToSting(is);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (wr != null) {
				try {
					wr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	public static String postDataToServer(String pathServer,
			List<NameValuePair> listNameValuePairs) {
		StringBuilder data = new StringBuilder();
		try {
			// Builds a form-encoded body with '&' only before the second and later pairs, so [(q,
			// "a b"), (n, "1")] becomes q=a+b&n=1; an empty list posts an empty body.
			for (NameValuePair pair : listNameValuePairs) {
				if (data.length() > 0) {
					data.append('&');
				}
				data.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return postDataToServer(pathServer, data.toString());
	}
}
