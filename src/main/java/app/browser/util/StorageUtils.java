/*
 * Static helpers that read storage space through StatFs and turn byte counts into short text.
 * Internal figures come from the data directory and external ones from the external storage
 * directory. The external methods return ERROR if any exception is thrown, so callers should check
 * for a negative value before formatting. formatSize divides a count by the largest of three
 * binary units it exceeds and passes the quotient to format, which picks one of two DecimalFormat
 * patterns; no unit name is added to the text.
 */
package app.browser.util;

import android.os.Environment;
import android.os.StatFs;

import decoder.StringDecoder;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {
    /**
     * Sentinel result of the external-memory methods when reading the storage statistics fails.
     */
    static final int ERROR = -1;

    /**
     * Returns True if external memory is available.
     */
    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));

    }

    /**
     * Returns Available Internal Memory.
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are held as long, so the product cannot overflow int: 1,000,000 blocks of
        // 4096 bytes gives 4,096,000,000.
        return availableBlocks * blockSize;

    }

    /**
     * Returns Total Internal Memory.
     */
    @SuppressWarnings("deprecation")
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Uses the total block count rather than the available one, giving the partition's full
        // capacity.
        return totalBlocks * blockSize;
    }

    /**
     * Returns Available External Memory.
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableExternalMemorySize() {
        // Any exception while reading the directory or its statistics is swallowed and reported as
        // ERROR.
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            return availableBlocks * blockSize;
        } catch (Exception e) {
        }
        return ERROR;


    }

    /**
     * Returns Total External Memory.
     */
    @SuppressWarnings("deprecation")
    public static long getTotalExternalMemorySize() {
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;

        } catch (Exception e) {
        }
        return ERROR;


    }

    /**
     * Formats the file size.
     */
    public static String formatSize(long size) {
        // Delegates with format 1, which selects the first of the two patterns in format.
        return formatSize(size, 1);
    }

    /**
     * Formats the file size.
     */
    public static String formatSize(long size, int format) {
        try {
            // Thresholds are strict, so exactly 1024 stays unscaled and is returned as "1024",
            // while 1536 is divided by 1024 and passed to format as 1.5.
            if (size > 1073741824L) {
                return format(((double) size) / ((double) 1073741824L), format) + "";
            } else if (size > 1048576) {
                return format(((double) size) / ((double) 1048576), format) + "";
            } else if (size > 1024) {
                return format(((double) size) / ((double) 1024), format) + "";
            } else {
                // Values up to 1024, including zero and ERROR, are returned as plain integer text.
                return size + "";
            }
        } catch (Exception e) {
            // A formatting failure yields an empty string instead of propagating.
            return "";
        }
    }

    /**
     * Formats the double value.
     */
    public static String format(double size, int format) {
        DecimalFormat df;
        // Only the value 1 selects the first pattern; every other value uses the second.
        if (format == 1) {
            df = new DecimalFormat(StringDecoder.decode(""));
        } else {
            df = new DecimalFormat(StringDecoder.decode(""));
        }
        return df.format(size);
    }
}
