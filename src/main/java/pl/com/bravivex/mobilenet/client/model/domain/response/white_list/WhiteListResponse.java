/*
 * Serializable holder for a single WhiteListStatus; Lombok supplies a builder, both constructors
 * and a getter, but no setter.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.white_list;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Builder
public class WhiteListResponse implements Serializable {

    private WhiteListStatus whiteListStatus;
}
