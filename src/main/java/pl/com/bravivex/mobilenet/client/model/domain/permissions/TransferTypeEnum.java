/*
 * Lists the transfer types as constants, with no behaviour attached.
 */
package pl.com.bravivex.mobilenet.client.model.domain.permissions;

public enum TransferTypeEnum {
    DOWOLNY,
    WLASNY,
    ZAGRANICZNY,
    US,
    DOLADOWANIE,
    KUPNO_WALUTY,
    SPRZEDAZ_WALUTY,
    VAT,
    VAT_WLASNY
}
