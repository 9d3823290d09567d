/*
 * Pairs each transfer delivery mode with the name of a short text resource, so display code can
 * find the label for a DeliveryMode.
 */
package pl.com.bravivex.mobilenet.model.dto;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.DeliveryMode;

public enum DeliveryModeDisplay {


    EXPRESSD0(DeliveryMode.EXPRESSD0, "instant_transfer_short"),
    STANDARDD1(DeliveryMode.STANDARDD1,"standard_transfer_short");

    /**
     * Only the constructor assigns these fields, so each constant keeps its values after enum
     * initialisation.
     */
    private DeliveryMode deliveryMode;
    private String resourceTextName;

    DeliveryModeDisplay(DeliveryMode deliveryMode, String resourceName) {
        this.deliveryMode = deliveryMode;
        this.resourceTextName = resourceName;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public String getResourceTextName() {
        return resourceTextName;
    }
}
