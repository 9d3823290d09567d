/*
 * Serializable, read-only pairing of a fast payments type value with a description string.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsTypeEnum;

/**
 * DTO for Fast Payment Type
 */
@AllArgsConstructor
@Builder
@Getter
public class FastPaymentTypeDTO implements Serializable {

    private FastPaymentsTypeEnum fastPaymentsTypeEnum;
    /**
     * Stored as given, and nothing ties it to the enum value above.
     */
    private String fastPaymentsTypeDescription;
}
