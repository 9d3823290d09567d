package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class InvestmentDuration implements Serializable {

    // Basically, duration is made up of a value + a time unit.
    private String value;
    private String unit;

    /**
     * The builder sits on the constructor; the no-args constructor leaves value and unit null.
     */
    @Builder
    public InvestmentDuration(final String value, final String unit) {
        this.value = value;
        this.unit = unit;
    }
}
