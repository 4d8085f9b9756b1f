/*
 * Copies a raw resource through a 4 KB buffer into memory and decodes all bytes at once, so a
 * multi-byte UTF-8 character split between reads stays intact; try-with-resources closes the
 * stream on every path.
 */
package com.elvedex.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    /**
     * 读取 raw 资源文件的文本（UTF-8），失败时返回 null
     */
    public static String getStringFromRawFile(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
