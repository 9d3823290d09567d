/*
 * Immutable pair of one int and one long value.
 */
package xml.serializer;

public final class IntLongPair {
	public final int first;
	public final long second;

	public IntLongPair(int first, long second) {
		this.first = first;
		this.second = second;
	}
}
