/*
 * Copies an input stream into a file in 1 KB chunks. It returns 0 on success, or -1 if any
 * exception was caught along the way. The input is closed on every path, and the output is closed
 * either after the loop or in the error branch.
 */
package com.daldevel.clean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileCopier {
    public static int copyStream(File outFile, InputStream input) {
        int result = 0;
        FileOutputStream output = null;
        try {
            byte[] buffer = new byte[1024];
            output = new FileOutputStream(outFile);
            while (true) {
                // Loops until read reports end of stream with -1, writing exactly the number of
                // bytes read each time.
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }
                output.write(buffer, 0, len);
            }
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // Throwables that are not exceptions are rethrown after the input is closed.
            throw th;
        }
        if (input != null) {
            try {
                input.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        return result;
    }
}
