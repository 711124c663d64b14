/*
 * Formats a byte count with binary units and two decimals. For example, 1536 gives 1.50KB and 1023
 * stays 1023B.
 */
package app.browser.util;

import java.text.DecimalFormat;

public class FileSizeUtils {

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1073741824L) {
            return df.format(size / 1048576.0) + "MB";
        } else {
            return df.format(size / 1073741824.0) + "GB";
        }
    }
}
