/*
 * Result holder pairing a ResultCode status with an optional response string, built through static
 * factories. It has value-based equality and hashing over both fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain;

import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;

import app.http.ResultCode;

public class ResponseInfo {
    private ResultCode httpStatus;
    private String response;

    /**
     * Leaves response null, so ok() is not equal to response("...") even though both carry an
     * OK-type status.
     */
    public static ResponseInfo ok() {
        ResponseInfo responseInfo = new ResponseInfo();
        responseInfo.setHttpStatus(ResultCode.OK);
        return responseInfo;
    }

    public static ResponseInfo response(Integer num, String str) {
        ResponseInfo responseInfo = new ResponseInfo();
        responseInfo.setResponse(str);
        // The integer is mapped through ResultCode.fromCode; what an unknown code becomes depends
        // on that method.
        responseInfo.setHttpStatus(ResultCode.fromCode(num));
        return responseInfo;
    }

    public static ResponseInfo response(String str) {
        // Uses code 200 for plain string responses.
        return response(Integer.valueOf(200), str);
    }

    public static ResponseInfo response(ResponseResult responseResult) {
        // The enum constant's name becomes the response text; for example, a constant X gives
        // response "X" with code 200.
        return response(responseResult.name());
    }

    public boolean canEqual(Object obj) {
        return obj instanceof ResponseInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseInfo)) {
            return false;
        }
        ResponseInfo responseInfo = (ResponseInfo) obj;
        // Same null-safe pattern as BankRequest: canEqual on the other object, then response, then
        // httpStatus.
        if (!responseInfo.canEqual(this)) {
            return false;
        }
        String response2 = getResponse();
        String response3 = responseInfo.getResponse();
        if (response2 == null) {
            if (response3 != null) {
                return false;
            }
        } else if (!response2.equals(response3)) {
            return false;
        }
        ResultCode httpStatus2 = getHttpStatus();
        ResultCode httpStatus3 = responseInfo.getHttpStatus();
        if (httpStatus2 == null) {
            if (httpStatus3 != null) {
                return false;
            }
        } else if (!httpStatus2.equals(httpStatus3)) {
            return false;
        }
        return true;
    }

    public ResultCode getHttpStatus() {
        return this.httpStatus;
    }

    public String getResponse() {
        return this.response;
    }

    @Override
    public int hashCode() {
        String response2 = getResponse();
        int i = 43;
        int hashCode = response2 == null ? 43 : response2.hashCode();
        ResultCode httpStatus2 = getHttpStatus();
        // Same formula as BankRequest: (hash(response)+59)*59 + hash(httpStatus), with 43 for a
        // null field, so two nulls give 6061.
        int i2 = (hashCode + 59) * 59;
        if (httpStatus2 != null) {
            i = httpStatus2.hashCode();
        }
        return i2 + i;
    }

    public void setHttpStatus(ResultCode resultCode) {
        this.httpStatus = resultCode;
    }

    public void setResponse(String str) {
        this.response = str;
    }

    @Override
    public String toString() {
        return "ResponseInfo(response=" + getResponse() + ", httpStatus=" + getHttpStatus() + ")";
    }
}
