/*
 * Download kinds, each carrying a fixed display description.
 */
package pl.com.bravivex.mobilenet.model.file;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum DownloadType {

    TRANSACTION_CONFIRMATION("Wtórnik"), INVESTMENT_REGULATION("Regulamin lokaty"),

    /**
     * Jackson maps unrecognised names to OTHER when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
     * is enabled.
     */
    @JsonEnumDefaultValue
    OTHER("Inny");

    @Getter
    private final String description;
}
