/*
 * Matches individual tax accounts whose name and address lines, joined with no separator, contain
 * the filter text, ignoring case.
 */
package app.tax.ui;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccount;

public final class IndividualAccountNameFilter implements Predicate<IndividualAccount>
{
    public final String filter;

    public IndividualAccountNameFilter(final String filter)
    {
        this.filter = filter;
    }

    @Override
    public boolean test(final IndividualAccount account) {
        // Because no separator is used, a match can span lines: the lines "AB" and "C" match the
        // filter "BC". toUpperCase uses the default locale.
        return String.join("", account.getNameAddress().getValue())
            .toUpperCase()
            .contains(filter.toUpperCase());
    }
}
