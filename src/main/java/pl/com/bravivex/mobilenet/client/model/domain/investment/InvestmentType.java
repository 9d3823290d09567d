/*
 * Serializable renewal kinds an InvestmentProduct can have.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.io.Serializable;

public enum InvestmentType implements Serializable {
    RENEWABLE, MIXED, NON_RENEWABLE;
}
