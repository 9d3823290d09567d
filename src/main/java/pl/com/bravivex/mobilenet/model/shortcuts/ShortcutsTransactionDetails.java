/*
 * Immutable holder of the three availability flags, with getters, an all-arguments constructor and
 * a builder generated by Lombok.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@AllArgsConstructor
@Builder(buildMethodName = "build")
public class ShortcutsTransactionDetails {

    private final boolean confirmationAvailable;
    private final boolean executeAgainAvailable;
    private final boolean replyAvailable;

}
