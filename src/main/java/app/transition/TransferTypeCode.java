/*
 * Pairs each supported transfer type with the caption, icon and form of its tile. The six
 * constants cover the same six transfer types as ShortcutType.fromTransferType, with the same
 * caption strings, icons and form classes, so a change to one usually belongs in both.
 */
package app.transition;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

/**
 * A tile of the transfers screen: the transfer type it stands for, its caption, its icon and the
 * form it opens. Transfer types without a constant here get no tile.
 */
public enum TransferTypeCode {
    DOMESTIC(TransferTypeEnum.DOWOLNY, R.string.title_transfer_domestic, R.drawable.ic_transfer_domestic, TransferDomesticActivity.class),
    OWN(TransferTypeEnum.WLASNY, R.string.title_transfer_own, R.drawable.ic_transfer_own, TransferOwnActivity.class),
    /**
     * The tax tile reuses the domestic transfer icon.
     */
    TAX(TransferTypeEnum.US, R.string.title_transfer_tax, R.drawable.ic_transfer_domestic, TransferTaxActivity.class),
    TOP_UP(TransferTypeEnum.DOLADOWANIE, R.string.title_transfer_phone_top_up, R.drawable.ic_phone_top_up, TransferTopUpActivity.class),
    VAT(TransferTypeEnum.VAT, R.string.title_transfer_vat, R.drawable.ic_vat_transfer, TransferVatActivity.class),
    VAT_TRANSMISSION(TransferTypeEnum.VAT_WLASNY, R.string.title_transfer_vat_transmission, R.drawable.ic_vat_account, TransferVatTransmissionActivity.class);

    /**
     * The transfer type differs for each constant, so a transfer type matches at most one tile.
     */
    public final TransferTypeEnum transferType;
    /**
     * String resource id of the tile caption; imageResource below is a drawable resource id.
     */
    public final int title;
    public final int imageResource;
    public final Class<?> activityClass;

    TransferTypeCode(TransferTypeEnum transferType, int title, int imageResource, Class<?> activityClass) {
        this.transferType = transferType;
        this.title = title;
        this.imageResource = imageResource;
        this.activityClass = activityClass;
    }
}
