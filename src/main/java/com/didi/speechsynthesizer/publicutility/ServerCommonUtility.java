/*
 * Byte-array search and copy helpers, and a check of the active network's connection.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;

public final class ServerCommonUtility {

    /**
     * Offset of the first occurrence of pattern in data at or after from, or -1.
     */
    public static int indexOf(byte[] data, byte[] pattern, int from) {
        // The loop stops at the last offset where the whole pattern still fits. An empty pattern
        // matches at from, and from must not be negative. Example: data 1,2,3,2,3 with pattern 2,3
        // from 2 gives 3.
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The bytes from start (inclusive) to end (exclusive).
     */
    public static byte[] copyBytesOfRange(byte[] data, int start, int end) {
        // Throws if start is greater than end or out of range; an end past the data pads with
        // zeros.
        return Arrays.copyOfRange(data, start, end);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
