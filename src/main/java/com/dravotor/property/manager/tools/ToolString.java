/*
 * Drains an input stream in 4096-byte chunks into an in-memory buffer, then decodes all the
 * collected bytes at once as UTF-8.
 */
package com.dravotor.property.manager.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字符串工具
 */
public class ToolString {

	/**
	 * 以UTF-8读出整个流
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// read returns -1 only at end of stream, and only the n bytes it filled are copied, so a
		// short last chunk adds no stale bytes from the buffer.
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
