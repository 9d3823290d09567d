/*
 * Lifecycle states stored as the digit strings "1" to "6". of() matches the code exactly, so "4"
 * gives SUCCESS, while "7", "04" or null throw MissingParameterException.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

public enum State {
	PENDING("1"),
	ACCEPTED ("2"),
	DECLINED("3"),
	SUCCESS("4"),
	ERROR("5"),
	TIMEOUT("6");

	private String value;
	State(String value) {
		this.value = value;
	}

	public static State of(String s) throws parsing.MissingParameterException {
		for (State state : values()) {
			if (state.getValue().equals(s)) {
				return state;
			}
		}
		throw new parsing.MissingParameterException(s);
	}

	public String getValue() {
		return value;
	}
}
