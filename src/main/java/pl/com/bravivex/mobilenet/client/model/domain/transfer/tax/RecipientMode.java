package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import annotation.Marker;

public enum RecipientMode {
    INDIVIDUAL,
    @Marker
    OFFICES
}
