/*
 * Wraps the list of available fast payment types; Lombok adds accessors, a builder and an
 * all-argument constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.permissions;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class GetAvailableFastPaymentsTypesResponse {

    private List<FastPaymentsType> availableFastPaymentsTypes;

    public GetAvailableFastPaymentsTypesResponse() {
    }

}
