/*
 * Defines two systems, each with a stored code (dbValue) and a description; of() resolves the
 * stored code and throws MissingParameterException on anything else. getSystemCode() returns a
 * random single digit whose parity identifies the system: EB draws from 0, 2, 4, 6, 8 and EC from
 * 1, 3, 5, 7, 9, each call using a new SecureRandom. Inside this package, the simple name System
 * means this enum, not java.lang.System.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public enum System {
	EB("EB", "eBankNet") {
		@Override
		public String getSystemCode() {
			Random random = new SecureRandom();
			List<Integer> evenNumbers = Arrays.asList(0, 2, 4, 6, 8);
			return evenNumbers.get(random.nextInt(evenNumbers.size())).toString();
		}
	},
	EC("EC", "eCorpoNet") {
		@Override
		public String getSystemCode() {
			Random random = new SecureRandom();
			List<Integer> oddNumbers = Arrays.asList(1, 3, 5, 7, 9);
			return oddNumbers.get(random.nextInt(oddNumbers.size())).toString();
		}
	};

	private String dbValue;
	private String description;

	System(String dbValue, String description) {
		this.dbValue = dbValue;
		this.description = description;
	}

	public static System of(String s) throws parsing.MissingParameterException {
		for (System system : values()) {
			if (system.dbValue.equals(s)) {
				return system;
			}
		}
		throw new parsing.MissingParameterException(s);
	}

	public String getDbValue() {
		return dbValue;
	}

	public String getDescription() {
		return description;
	}

	public String getValue() {
		return dbValue;
	}

	public abstract String getSystemCode();
}
