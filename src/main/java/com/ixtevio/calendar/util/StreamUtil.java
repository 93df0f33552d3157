/*
 * Reads a whole stream as text in the platform default charset and ends each line, the last one
 * included, with \r\n. Closing the reader in finally also closes the stream, even when reading
 * throws.
 */
package com.ixtevio.calendar.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtil {
    public static String readStream(final InputStream in) throws IOException {
        final StringBuffer buf = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            while (true) {
                final String line = reader.readLine();
                if (line == null) {
                    break;
                }
                buf.append(line).append("\r\n");
            }
            return buf.toString();
        }
        finally {
            if (reader != null) {
                reader.close();
            }
        }
    }
}
