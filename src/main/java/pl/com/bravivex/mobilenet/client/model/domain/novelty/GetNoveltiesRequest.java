/*
 * Request body carrying the novelty ids to fetch, with Lombok-generated accessors, constructors
 * and builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.novelty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetNoveltiesRequest {
    /**
     * Left null when built without ids, since Lombok sets no default list.
     */
    private List<String> noveltiesIds;
}
