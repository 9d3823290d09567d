/*
 * Holds a bank's details as a Room row keyed by its unique code, and parses the server's reply
 * into one.
 */
package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.http.ResultCode;

import app.exception.ParseFailureException;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Data;

import pl.com.bravivex.mobilenet.client.model.domain.BankRequest;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;

/**
 * Lombok generates accessors, equals and a constructor taking the six fields in declaration order,
 * which fromResponse relies on.
 */
@Data
@AllArgsConstructor
@Entity(indices = @Index(value = "code", unique = true))
public final class BankEntity implements Serializable {

    @NonNull
    @PrimaryKey
    public final String code;

    public String name;

    public String publicKey;

    public String minPinLength;

    public String maxPinLength;

    public Date modifyTime;

    /**
     * Parses a response of "key=value" pairs separated by '|' into a bank.
     */
    public static BankEntity fromResponse(ResponseInfo info) throws ParseException, ParseFailureException {
        // A 404 whose body is the BANK_DETAILS_NOT_FOUND name means the code is unknown, so it is
        // reported as ParseFailureException instead of being parsed.
        if (info.getHttpStatus() == ResultCode.NOT_FOUND && ResponseResult.BANK_DETAILS_NOT_FOUND.name().equals(info.getResponse())) {
            throw new ParseFailureException();
        }
        String[] tmp = info.getResponse().split("\\|");
        HashMap<String, String> map = new HashMap<>();
        for (String s : tmp) {
            // Splits at the first '=', so "name=A=B" maps name to "A=B". A repeated key keeps its
            // last value.
            map.put(s.substring(0, s.indexOf("=")), s.substring(s.indexOf("=") + 1, s.length()));
        }
        // Keys absent from the reply leave their fields null.
        return new BankEntity(
                map.get("code"), map.get("name"), map.get("publicKey"),
                map.get("minPinLength"), map.get("maxPinLength"),
                BankRequest.dateFormat.parse(map.get("modifyTime")));
    }
}
