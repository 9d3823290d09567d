/*
 * Tests one object against stored text in one of two ways chosen by mode. Mode 0 hands the text
 * and a BillingCycle to BillingCycle.matchesPeriodType. Any other mode checks whether a FormCode's
 * name contains the text, ignoring case. Both branches of and, negate and or use the interface
 * defaults, so combining behaves as for any Predicate.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;

public final class FormCodeNamePredicate implements Predicate {
    public final int mode;
    public final String text;

    public FormCodeNamePredicate(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        String str = this.text;
        // Only 0 is singled out; every other value, negatives included, takes the name match.
        switch (i) {
            case 0:
                return BillingCycle.matchesPeriodType(str, (BillingCycle) obj);
            default:
                int requestCode = TaxFormCodesActivity.DEFAULT_REQUEST_CODE;
                // Uppercasing both sides makes the match case-insensitive, so text "vat" matches
                // the name "VAT-7". A null name or text throws NullPointerException.
                return ((FormCode) obj).getName().toUpperCase().contains(str.toUpperCase());
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }
}
