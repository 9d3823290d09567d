/*
 * Serializable pair of an id and a filename for one regulation attached to an InvestmentProduct,
 * built through Lombok.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InvestmentRegulation implements Serializable {

    private String id;
    private String filename;
}
