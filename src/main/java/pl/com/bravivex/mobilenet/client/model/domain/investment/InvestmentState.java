/*
 * Investment states, each paired with a fixed integer code that does not depend on the declaration
 * order.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

public enum InvestmentState {
    
    NEW_PROPOSAL(1),
    
    TERMINATION(2),
    
    EDITION(3);
    
    /**
     * Holds 1, 2 or 3 as given in the constants above.
     */
    private final int dbValue;
    
    private InvestmentState(int dbValue) {
        this.dbValue = dbValue;
    }

    public int getDbValue() {
        return dbValue;
    }
    
}
