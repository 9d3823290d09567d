/*
 * Maps each quick action to a fixed id, the activity it starts, a phone icon, a tablet icon and a
 * caption. fromTransferType picks the shortcut for a transfer type. Id and declaration order are
 * separate: FAST_PAYMENT has ordinal 4 but id 5. Code that sorts by id therefore sees a different
 * sequence from code that switches on ordinal.
 */
package app.transition;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

/**
 * A quick action shown on the login panel, the BLIK code screen, the dashboard or the transaction
 * details: the screen it opens, its icons and its caption. Shortcuts are laid out in ascending id
 * order. ShortcutsIntents and TransactionDetailsActivity switch on the ordinal (4 = FAST_PAYMENT,
 * 11 = DOWNLOAD, 12 = EXECUTE_TRANSFER_AGAIN, 13 = REPLY), so the declaration order must stay.
 */
public enum ShortcutType {
    /**
     * DEFAULT has no icons or caption (resource ids 0) and opens the navigation screen;
     * fromTransferType also returns it for unmapped types.
     */
    DEFAULT(0, NavigationActivity.class, 0, 0, 0),
    DOMESTIC_TRANSFER(6, TransferDomesticActivity.class, R.drawable.ic_transfer_domestic, R.drawable.ic_transfer_domestic, R.string.title_transfer_domestic),
    OWN_TRANSFER(7, TransferOwnActivity.class, R.drawable.ic_transfer_own, R.drawable.ic_transfer_own, R.string.title_transfer_own),
    TOP_UP(8, TransferTopUpActivity.class, R.drawable.ic_phone_top_up, R.drawable.ic_phone_top_up, R.string.title_transfer_phone_top_up),
    /**
     * FAST_PAYMENT, EXECUTE_TRANSFER_AGAIN and REPLY open the same domestic form as
     * DOMESTIC_TRANSFER, so targetClass alone does not tell them apart.
     */
    FAST_PAYMENT(5, TransferDomesticActivity.class, R.drawable.ic_stopwatch, R.drawable.ic_stopwatch, R.string.instant_transfer_short),
    TAX_TRANSFER(9, TransferTaxActivity.class, R.drawable.ic_transfer_domestic, R.drawable.ic_transfer_domestic, R.string.title_transfer_tax),
    VAT_TRANSFER(10, TransferVatActivity.class, R.drawable.ic_vat_transfer, R.drawable.ic_vat_transfer, R.string.title_transfer_vat),
    VAT_TRANSMISSION(11, TransferVatTransmissionActivity.class, R.drawable.ic_vat_account, R.drawable.ic_vat_account, R.string.title_transfer_vat_transmission),
    /**
     * Only BLIK_T6 and BLIK_REGISTRATION have different phone and tablet icons; every other
     * constant repeats one drawable.
     */
    BLIK_T6(1, BlikCodeActivity.class, R.drawable.ic_blik_shortcut_phones, R.drawable.ic_blik_shortcut_tablets, R.string.blik_code_title),
    BLIK_REGISTRATION(2, BlikRegistrationActivity.class, R.drawable.ic_blik_shortcut_phones, R.drawable.ic_blik_shortcut_tablets, R.string.blik_registration_activity_title),
    P2P(3, BlikP2PTransferActivity.class, R.drawable.ic_blik_p2p, R.drawable.ic_blik_p2p, R.string.blik_phone_transfer_title),
    /**
     * DOWNLOAD and SHOW_MORE have a null target screen, so a tap on them cannot be handled by
     * starting targetClass.
     */
    DOWNLOAD(13, null, R.drawable.ic_download, R.drawable.ic_download, R.string.shortcut_download),
    EXECUTE_TRANSFER_AGAIN(14, TransferDomesticActivity.class, R.drawable.ic_execute_again, R.drawable.ic_execute_again, R.string.shortcut_execute_transfer_again),
    REPLY(15, TransferDomesticActivity.class, R.drawable.ic_reply, R.drawable.ic_reply, R.string.shortcut_reply),
    P2PR(4, BlikP2PRActivity.class, R.drawable.ic_blik_p2pr, R.drawable.ic_blik_p2pr, R.string.blik_p2pr),
    NOTICE(12, NoticesActivity.class, R.drawable.ic_notice, R.drawable.ic_notice, R.string.title_notices),
    /**
     * Ids 0 to 16 are each used once. In ascending id order the shortcuts run DEFAULT, BLIK_T6,
     * BLIK_REGISTRATION, P2P, P2PR, FAST_PAYMENT, DOMESTIC_TRANSFER, OWN_TRANSFER, TOP_UP,
     * TAX_TRANSFER, VAT_TRANSFER, VAT_TRANSMISSION, NOTICE, DOWNLOAD, EXECUTE_TRANSFER_AGAIN,
     * REPLY, SHOW_MORE. A new constant needs a distinct id and has to come after SHOW_MORE so
     * existing ordinals stay unchanged.
     */
    SHOW_MORE(16, null, R.drawable.ic_show_more, R.drawable.ic_show_more, R.string.shortcut_show_more);

    /** Position of the shortcut among the others. */
    public final int id;
    /** The screen the shortcut opens. */
    public final Class<?> targetClass;
    /**
     * Drawable resource ids for the phone and tablet layouts; 0 only for DEFAULT.
     */
    public final int phoneIconRes;
    public final int tabletIconRes;
    /**
     * String resource id of the caption; 0 only for DEFAULT.
     */
    public final int textRes;

    ShortcutType(int id, Class<?> targetClass, int phoneIconRes, int tabletIconRes, int textRes) {
        this.id = id;
        this.targetClass = targetClass;
        this.phoneIconRes = phoneIconRes;
        this.tabletIconRes = tabletIconRes;
        this.textRes = textRes;
    }

    /**
     * The shortcut that opens the form of a transfer type; DEFAULT for the types without one.
     */
    public static ShortcutType fromTransferType(TransferTypeEnum transferType) {
        // Switching on a null transferType throws NullPointerException. Only the six transfer-form
        // shortcuts and DEFAULT can be returned; FAST_PAYMENT, the BLIK shortcuts, NOTICE and the
        // action shortcuts never are.
        switch (transferType) {
            case DOWOLNY:
                return DOMESTIC_TRANSFER;
            case WLASNY:
                return OWN_TRANSFER;
            case US:
                return TAX_TRANSFER;
            case DOLADOWANIE:
                return TOP_UP;
            case VAT:
                return VAT_TRANSFER;
            case VAT_WLASNY:
                return VAT_TRANSMISSION;
            default:
                return DEFAULT;
        }
    }
}
