/*
 * Stream helpers that copy to a file or read to text through one 8 KB loop; both close the given
 * stream even when the copy fails.
 */
package com.solmero.vivosdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies the stream into the file at path, replacing it, and closes the stream.
     */
    public static void copyFileTo(InputStream in, String path) throws IOException {
        // FileOutputStream truncates an existing file, and throws FileNotFoundException when the
        // folder is missing.
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            copy(input, out);
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readFileToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            copy(input, out);
        }
        // Decoding waits until all bytes are in, so a multi-byte character split across two reads
        // still decodes whole.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // A read may fill less than the buffer, so only len bytes are written; on an empty stream
        // the loop ends at once, giving an empty file or "".
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
