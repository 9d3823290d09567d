/*
 * Lombok-built BLIK ticket carrying a code value, type, status and dates, plus timing helpers that
 * count down against SystemClock.elapsedRealtime. The expiry moment is stored in milliseconds, and
 * every check derives the remaining time from it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import android.os.SystemClock;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikTicketType;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileBlikTicket {

    public static final int MILLIS_IN_SECOND = 1000;
    public static final int BLIK_CODE_VALIDITY_THRESHOLD = 30;

    private BlikApplicationStatus status;
    private Date creationDate;
    private Date expirationDate;
    private long expiresIn;
    private BlikTicketType ticketType;
    private String ticketValue;

    private long expirationDateInMillis;

    public boolean canRefresh() {
        // True once 30,000 ms or less remain, which includes a ticket that has already expired.
        return getRemainingTimeInMillis() <= BLIK_CODE_VALIDITY_THRESHOLD * MILLIS_IN_SECOND;
    }

    public long getRefreshDateInMilis() {
        return getExpirationDateInMillis() - (BLIK_CODE_VALIDITY_THRESHOLD * MILLIS_IN_SECOND);
    }

    public long getRemainingTimeInMillis() {
        return getExpirationDateInMillis() - SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        return getRemainingTimeInMillis() <= 0;
    }

    public boolean isNotExpired() {
        return !isExpired();
    }

    /**
     * Reads expiresIn, so set that first, and pass a time on the elapsedRealtime clock; for
     * example, 1,000,000 with expiresIn 120 gives 1,120,000.
     */
    public void setExpirationDateInMillis(long ticketCreationTime) {
        expirationDateInMillis = ticketCreationTime + (expiresIn * MILLIS_IN_SECOND);
    }
}
