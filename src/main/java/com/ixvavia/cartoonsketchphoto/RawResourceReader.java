/*
 * Reads a whole raw resource into a string, adding a newline after every line so the result ends
 * with one even when the file does not. A read error returns null, and the reader is closed in the
 * finally block either way.
 */
package com.ixvavia.cartoonsketchphoto;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {
	public static String readTextFileFromRawResource(final Context context,
			final int resourceId) {
	final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader  (context.getResources().openRawResource(resourceId)));

		String nextLine;

		final StringBuilder body = new StringBuilder();

		try {
			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				body.append('\n');
			}
		} catch (final IOException e) {
			return null;
		} finally {
			try {
				bufferedReader.close();
			} catch (final IOException e) {
			}
		}

		return body.toString();
	}
}
