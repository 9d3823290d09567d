/*
 * Pins the mapping from HTTP status to ResultCode, the rejection of an unmapped status, and the
 * enum positions that tasks switch on.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;

/**
 * The result code of a call is mapped from its HTTP status, and the tasks switch on the code's
 * position.
 */
public class ResultCodeTest {

    @Test
    public void httpStatusMapsToItsResultCode() {
        assertSame(ResultCode.OK, ResultCode.fromCode(200));
        assertSame(ResultCode.BAD_REQUEST, ResultCode.fromCode(400));
        assertSame(ResultCode.UNAUTHORIZED, ResultCode.fromCode(401));
        assertSame(ResultCode.NOT_FOUND, ResultCode.fromCode(404));
        assertSame(ResultCode.INTERNAL_SERVER_ERROR, ResultCode.fromCode(500));
        assertSame(ResultCode.SERVICE_UNAVAILABLE, ResultCode.fromCode(503));
        // A ResponseInfo built with status 404 reports the very same NOT_FOUND constant as its
        // HTTP status.
        assertSame(ResultCode.NOT_FOUND, ResponseInfo.response(404, "BANK_DETAILS_NOT_FOUND").getHttpStatus());
        // value holds the numeric HTTP status of the constant.
        assertEquals(404, ResultCode.NOT_FOUND.value);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownHttpStatusIsRejected() {
        // 299 is a 2xx status with no constant, so fromCode throws instead of returning a default.
        ResultCode.fromCode(299);
    }

    @Test
    public void codesStayAtThePositionsTheTasksSwitchOn() {
        // Ordinals rather than values are fixed here. Adding or moving a constant ahead of any of
        // these shifts every later position.
        assertEquals(4, ResultCode.OK.ordinal());
        assertEquals(19, ResultCode.NOT_MODIFIED.ordinal());
        assertEquals(23, ResultCode.BAD_REQUEST.ordinal());
        assertEquals(24, ResultCode.UNAUTHORIZED.ordinal());
        assertEquals(27, ResultCode.NOT_FOUND.ordinal());
        assertEquals(40, ResultCode.UNSUPPORTED_MEDIA_TYPE.ordinal());
        assertEquals(54, ResultCode.INTERNAL_SERVER_ERROR.ordinal());
        assertEquals(57, ResultCode.SERVICE_UNAVAILABLE.ordinal());
    }
}
