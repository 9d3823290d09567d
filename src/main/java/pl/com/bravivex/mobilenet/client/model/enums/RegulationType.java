/*
 * Regulation type with ALL as its only constant. of() returns ALL for any unmatched text, null
 * included, and Jackson uses ALL for unknown input when its default-enum-value feature is enabled.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum RegulationType {

	@JsonEnumDefaultValue
	ALL("all");

	private final String type;

	public static RegulationType of(String s) {
		for (RegulationType r : values()) {
			if (r.getType().equals(s)) {
				return r;
			}
		}
		return ALL;
	}

	public String getValue() {
		return type;
	}
}
