/*
 * Byte-array joining helper, plus shared zero-length Object and String arrays.
 */
package app.util2;

public final class ArrayUtils {
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static byte[] concat(byte[] bArr, byte... bArr2) {
        if (bArr == null) {
            // A null side is treated as absent: both null gives null, and one null gives a clone
            // of the other. For example, concat({1,2},{3}) gives {1,2,3}, and concat(a) with no
            // varargs gives a fresh copy of a.
            return bArr2 == null ? null : (byte[]) bArr2.clone();
        }
        if (bArr2 == null) {
            return (byte[]) bArr.clone();
        }
        byte[] bArr3 = new byte[(bArr.length + bArr2.length)];
        System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
        System.arraycopy(bArr2, 0, bArr3, bArr.length, bArr2.length);
        return bArr3;
    }
}
