/*
 * Lombok data holder for one limit: its LimitType plus value, maximum and usage amounts as
 * BigDecimal, with accessors, builder and constructors generated.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginLimitInfo {

    private LimitType limitType;
    private BigDecimal value;
    private BigDecimal maxValue;
    private BigDecimal usage;
}
