/*
 * Verification types, each carrying its own string; toString returns that string rather than the
 * constant name.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import androidx.annotation.NonNull;

public enum MsisdnAliasVerificationType {
    
    /**
     * Verification for BLIK P2P transaction.
     */
    P2P("P2P"),
    /**
     * Verification for BLIK P2PR transaction.
     */
    P2PR("P2PR");
    
    private final String type;
    
    MsisdnAliasVerificationType(String type) {
        this.type = type;
    }
    
    public String getType() {
        return type;
    }
    
    @Override
    @NonNull
    public String toString() {
        // String.valueOf never returns null, which keeps the @NonNull contract.
        return String.valueOf(type);
    }
}
