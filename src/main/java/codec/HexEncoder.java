/*
 * Converts bytes to hex with the high nibble first, so {0x0F, (byte) 0xA0} encodes to "0fa0".
 */
package codec;

/**
 * Hex encoding of bytes, two lower-case digits per byte.
 */
public final class HexEncoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }

    public static char[] encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0x0F drops the sign bits that >> copies in: -96 >> 4 is -6, and -6 & 0x0F is
            // 10, which gives 'a'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return out;
    }
}
