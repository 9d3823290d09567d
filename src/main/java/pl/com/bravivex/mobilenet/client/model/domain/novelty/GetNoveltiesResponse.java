/*
 * Response wrapping the NoveltyDto items returned for a novelty query, with Lombok-generated
 * accessors and builder.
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
public class GetNoveltiesResponse {
    /**
     * Null unless set, because no empty-list default is given.
     */
    private List<NoveltyDto> novelties;
}
