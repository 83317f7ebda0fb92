// Stand-in for media3's ParsableBitArray: only the members the code calls.
package extractor;

public final class BitReader {
    /**
     * Four zero bytes here, where media3's ParsableBitArray starts with empty data.
     */
    public byte[] data = new byte[4];
    private int bitPosition;

    public void setPosition(int position) {
        bitPosition = position * 8;
    }

    public void skipBits(int numBits) {
        bitPosition += numBits;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1);
        }
        return value;
    }
}
