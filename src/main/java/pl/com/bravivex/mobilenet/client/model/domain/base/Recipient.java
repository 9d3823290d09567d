package pl.com.bravivex.mobilenet.client.model.domain.base;

import calendar.CalendarDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality includes lastUsage, so the same account with a different last usage compares unequal.
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
@Getter
@Setter
public class Recipient {

    private String accountNumber;

    private TransferType transferType;
    /**
     * Nazwa
     */
    private String accountName;

    /**
     * Nazwa
     */
    private String friendlyAccountName;

    private CalendarDate lastUsage;
}
