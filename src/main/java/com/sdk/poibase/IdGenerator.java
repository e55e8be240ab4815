/*
 * Builds 32-character hex identifiers from a network address, the current second, the process id
 * and a process-wide counter. generate fills a 16-byte array field by field, most significant byte
 * first, and toHex renders it as two lowercase digits per byte.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    /**
     * Starts at a random value and wraps on overflow, so each call in the process gets a different
     * count until 2^32 calls have been made.
     */
    private static final AtomicInteger counter = new AtomicInteger((new SecureRandom()).nextInt());
    
    private IdGenerator() {
    }
    
    
    // 16-byte id: address bytes, then seconds, pid and a counter from byte 4 on, as hex.
    public static String generate(InetAddress addr) {
        byte[] bytes = new byte[16];
        byte[] addrBytes;
        
        if(addr != null) {
            addrBytes = addr.getAddress();
        } else {
            // Without an address, four random bytes fill the address slot.
            addrBytes = new byte[4];
            (new SecureRandom()).nextBytes(addrBytes);
        }
        
        // An IPv6 address copies all 16 bytes, and the writes below then overwrite everything but
        // the first four.
        System.arraycopy(addrBytes, 0, bytes, 0, addrBytes.length);
        
        final long time = System.currentTimeMillis();
        int seconds = (int) (time / 1000);
        
        
        // Example: seconds 0x5F3A1B2C gives bytes 5f 3a 1b 2c.
        bytes[4] = (byte) ((seconds >> 24) & 0xFF);
        bytes[5] = (byte) ((seconds >> 16) & 0xFF);
        bytes[6] = (byte) ((seconds >> 8) & 0xFF);
        bytes[7] = (byte) (seconds & 0xFF);
        
        final int pid = android.os.Process.myPid();
        
        bytes[8] = (byte) ((pid >> 24) & 0xFF);
        bytes[9] = (byte) ((pid >> 16) & 0xFF);
        bytes[10] = (byte) ((pid >> 8) & 0xFF);
        bytes[11] = (byte) (pid & 0xFF);
        
        int count = counter.getAndIncrement();
        
        bytes[12] = (byte) ((count >> 24) & 0xFF);
        bytes[13] = (byte) ((count >> 16) & 0xFF);
        bytes[14] = (byte) ((count >> 8) & 0xFF);
        bytes[15] = (byte) (count & 0xFF);
        
        return toHex(bytes);
    }
    
    private static String toHex(byte[] bytes) {
        int len = bytes.length;
        StringBuilder sb = new StringBuilder();
        
        for(int i = 0; i < len; ++i) {
            // Masking with 255 stops sign extension: byte -1 becomes 255 and prints as "ff".
            sb.append(String.format("%02x", bytes[i] & 255));
        }
        
        return sb.toString();
    }
    
    
}
