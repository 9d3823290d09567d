package checksums;

import java.util.HashMap;

/**
 * Weights and lengths read by the identifier and account number validators in the validation
 * package.
 */
public final class ChecksumTables {

    /** NIP: the weighted sum of the first nine digits modulo 11 is the tenth digit. */
    public static final int[] nipWeights = {6, 5, 7, 2, 3, 4, 5, 6, 7};

    /** PESEL: the weighted sum of the first ten digits gives the control digit 10 - (sum % 10). */
    public static final int[] peselWeights = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};

    /** Nine-digit REGON: weights of the first eight digits. */
    public static final int[] regonWeights9 = {8, 9, 2, 3, 4, 5, 6, 7};

    /** Fourteen-digit REGON: weights of the first thirteen digits. */
    public static final int[] regonWeights14 = {2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8};

    /**
     * Account number length without the country code and check digits, by country code.
     * IbanValidator always prefixes "PL", so only the Polish entry is read.
     */
    public static final HashMap<String, Integer> ibanLengths = new HashMap<>();

    static {
        ibanLengths.put("PL", 24);
    }

    private ChecksumTables() {
    }
}
