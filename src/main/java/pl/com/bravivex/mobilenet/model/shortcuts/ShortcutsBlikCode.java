/*
 * Immutable holder of three boolean flags with Lombok-generated getters, builder and all-arguments
 * constructor; the adapter reads two of them.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Getter
@Builder
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ShortcutsBlikCode {

    boolean isP2PAvailable;
    boolean isP2PRAvailable;
    boolean isP2PRRegistered;

}
