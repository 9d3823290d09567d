/*
 * Orders BLIK recipients (kind 0) or tax form codes (any other kind) by name with a Collator for
 * the default locale, so accents and case follow the language's rules rather than raw character
 * codes. Both arguments must be of the kind's type.
 */
package app.blik.ui;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipient;

public final class LocalizedNameComparator implements Comparator {
	public final int kind;

	public LocalizedNameComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object o, Object o1) {
		switch (kind) {
			case 0: {
				BlikMsisdnRecipient r1 = (BlikMsisdnRecipient) o;
				BlikMsisdnRecipient r2 = (BlikMsisdnRecipient) o1;
				// Each comparison fetches a collator for the current default locale.
				return Collator.getInstance(Locale.getDefault()).compare(r1.getName(), r2.getName());
			}
			default: {
				FormCode c1 = (FormCode) o;
				FormCode c2 = (FormCode) o1;
				return Collator.getInstance(Locale.getDefault()).compare(c1.getName(), c2.getName());
			}
		}
	}
}
