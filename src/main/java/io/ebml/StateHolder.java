/*
 * Reads EBML-style variable-length integers, where the highest set bit of the first byte gives the
 * total byte count. readVarint first reads one length byte, then the remaining bytes into a shared
 * 8-byte buffer, and decodes them with decodeVarint. The stage field records that the length byte
 * was already read. If a call exits before stage returns to 0, the next call continues with the
 * remaining bytes instead of rereading the first one.
 */
package io.ebml;

import b1.ByteSource;

public final class StateHolder {
    public static final long[] LENGTH_MASKS;
    public int stage;
    public int varintLength;
    public final byte[] buffer = new byte[8];

    static {
        LENGTH_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    }

    /**
     * Example: bytes 0x42 0x85 with size 2 and mask set; clearing 0x40 leaves 0x02, then (0x02 <<
     * 8) | 0x85 gives 645.
     */
    public static long decodeVarint(int size, boolean mask, byte[] data) {
        long result = 0xFFL & ((long)data[0]);
        if(mask) {
            // Clear the length marker bit of the first byte
            result &= -1L ^ StateHolder.LENGTH_MASKS[size - 1];
        }

        int i;
        for(i = 1; i < size; ++i) {
            result = (result << 8) | (((long)data[i]) & 0xFFL);
        }

        return result;
    }

    // The position of the highest set bit in the first byte gives the total length in bytes
    public static int getVarintLength(int firstByte) {
        int i;
        for(i = 0; i < 8; ++i) {
            if((StateHolder.LENGTH_MASKS[i] & firstByte) != 0L) {
                return i + 1;
            }
        }

        // Only a zero first byte reaches this point, because no mask bit is set.
        i = -1;
        return i;
    }

    public final long readVarint(ByteSource source, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        long result;
        if(this.stage == 0) {
            if(!source.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                // -1 signals end of input before any byte was read.
                result = -1;
                return result;
            }

            this.varintLength = StateHolder.getVarintLength(((int)this.buffer[0]) & 0xFF);
            if(this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.stage = 1;
        }

        // An over-long value returns -2 and resets stage, but the remaining bytes of that value
        // are not consumed.
        if(this.varintLength > maximumAllowedLength) {
            this.stage = 0;
            result = -2;
            return result;
        }

        if(this.varintLength != 1) {
            source.readFully(this.buffer, 1, this.varintLength - 1, false);
        }

        this.stage = 0;
        return StateHolder.decodeVarint(this.varintLength, removeLengthMask, this.buffer);
    }
}
