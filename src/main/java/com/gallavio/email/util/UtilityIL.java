package com.gallavio.email.util;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Console input for the Inbox Listener tools
 */
public class UtilityIL {

    /**
     * readValue - read one line typed at the console
     * Bytes are taken one at a time from System.in, so nothing after the
     * line is consumed and the next call finds the next line.
     * @return String the line, without its line terminator
     * @throws IOException at the end of the input
     */
    public static String readValue() throws IOException {
        InputStream in = System.in;
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c = in.read();
        if (c == -1) {
            throw new EOFException("End of input");
        }
        while (c != -1 && c != '\n') {
            line.write(c);
            c = in.read();
        }
        String value = line.toString();
        if (value.endsWith("\r")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * readInteger - read one number typed at the console
     * @return int
     * @throws IOException at the end of the input
     * @throws NumberFormatException when the line is not a number
     */
    public static int readInteger() throws IOException {
        return Integer.parseInt(readValue().trim());
    }

}
