package app.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.input.AmountFormatter;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;

/**
 * Texts the screens show for an account, and the file a downloaded document is saved to.
 */
public final class AccountFormatter {

    public AccountFormatter() {
    }

    /**
     * The account's available balance with its currency, e.g. "1 234,56 PLN".
     */
    public static String formatBalance(AccountBaseInfo account) {
        return AmountFormatter.formatAmount(account.getAvailableBalance()) + " " + account.getCurrency();
    }

    /**
     * The account's number as the app shows it, see {@link AmountFormatter#formatAccountNumber}.
     */
    public static String formatAccountNumber(AccountBaseInfo account) {
        return AmountFormatter.formatAccountNumber(account.getAccountNumber());
    }

    /**
     * The text itself, or an empty text for null.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Saves a downloaded document under its file name in the app's cache directory, replacing an
     * earlier file of that name.
     */
    public static File createFile(byte[] content, String fileName) throws IOException {
        File file = new File(BSMobileNet.context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }
}
