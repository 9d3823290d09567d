/*
 * Reports whether a P2PR user action succeeded.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
@Data
@ToString
public class P2PRUserActionResponse {

  /**
   * A Boolean rather than boolean, so it can be null as well as true or false.
   */
  private Boolean success;
}
