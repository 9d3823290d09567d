/*
 * Mutable bank description holding a BIC or SWIFT identifier, name, code, country code and address
 * lines, with a Lombok builder and equality over every field.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
@Getter
@Setter
public class Bank {

    /**
     * Numer BIC lub Swift
     */
    private String bicOrSwift;

    /**
     * Nazwa
     */
    private String name;

    private String code;

    /**
     * Country code is kept as plain text with no format check.
     */
    private String countryCode;

    /**
     * Adres
     */
    private List<String> address;
}
