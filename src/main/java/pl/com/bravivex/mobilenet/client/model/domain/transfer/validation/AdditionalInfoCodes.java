/*
 * Maps each additional-info code string to an enum constant in both directions for JSON: toString
 * writes the code, and fromValue finds the constant whose code equals the text exactly.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.validation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.SneakyThrows;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;
import parsing.MissingParameterException;

@AllArgsConstructor
@Getter
public enum AdditionalInfoCodes {

    TRANSFER_PROCESSED_BY_MLYNEK("additional_info.transfer_processed_by_mlynek", "Transfer will be processed by mlynek.");

    private final String code;
    private final String description;

    public static boolean matchesCode(String code, AdditionalInfoCodes approvalCodes) {
        return codeMatches(code, approvalCodes);
    }

    private static boolean codeMatches(String code, AdditionalInfoCodes approvalCodes) {
        // String.valueOf avoids calling equals on a null receiver, and the match is
        // case-sensitive.
        return String.valueOf(approvalCodes.getCode()).equals(code);
    }

    @Override
    @JsonValue
    public String toString() {
        return code;
    }

    @JsonCreator
    @SneakyThrows
    public static AdditionalInfoCodes fromValue(String text) {
        // An unknown, null or differently cased text, such as
        // "ADDITIONAL_INFO.TRANSFER_PROCESSED_BY_MLYNEK", finds no match and raises
        // MissingParameterException; @SneakyThrows lets it escape without a throws clause.
        return Stream.of(AdditionalInfoCodes.values())
                .filter(approvalCodes -> matchesCode(text, approvalCodes))
                .findFirst()
                .orElseThrow(() -> missingParameter(text));
    }

    private static MissingParameterException missingParameter(String text) {
        return new MissingParameterException(text);
    }
}
