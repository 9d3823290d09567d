/*
 * Models a phone number as a mutable pair of calling-code prefix and local number, with static
 * helpers that strip formatting, validate input through libphonenumber and test for empty or
 * prefix-only values. The display methods build the string prefix plus number, parse it with the
 * library and format it, falling back to the raw concatenation when parsing fails. Equality and
 * hashing both use the raw prefix and number, so "48" and "+48" with the same number are unequal.
 */
package pl.com.bravivex.mobilenet.client.model.domain.user;

import androidx.annotation.NonNull;

import app.input.PhoneNumberFormatter;

import java.util.Objects;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Level;

import lombok.Builder;
import lombok.NoArgsConstructor;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.application.BSMobileNet;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

@Builder
@NoArgsConstructor
public class PhoneNumber implements Serializable {

  private static final String POLISH_PHONE_NUMBER_PREFIX = "+48";
  private static final String PLUS_SIGN = "+";

  private static final String DEFAULT_REGION = "PL";

  private String prefix;
  private String number;

  public PhoneNumber(String prefix, String number) {
    this.prefix = prefix;
    this.number = number;
  }

  /**
   * With a null default region the library only parses numbers written in international form
   * starting with "+"; anything it cannot parse returns false instead of throwing.
   */
  public static boolean isValidNumber(String phoneNumber) {
    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    Phonenumber.PhoneNumber number = null;
    try {
      number = phoneNumberUtil.parse(phoneNumber, null);
    } catch (NumberParseException e) {
      return false;
    }

    return phoneNumberUtil.isValidNumber(number);
  }

  /**
   * Keeps digits only, so "+48 600-700" becomes "48600700"; a null argument throws
   * NullPointerException.
   */
  public static String clearFormattingFromNumber(String formattedPhoneNumberInString) {
    String regex = "[^0-9]";
    return formattedPhoneNumberInString.replaceAll(regex, "");
  }

  /**
   * Like the number variant but keeps the plus sign, so "(+48)" becomes "+48".
   */
  public static String clearFormattingFromPrefix(String formattedPhoneNumberCodeInString) {
    return formattedPhoneNumberCodeInString.replaceAll("[^+0-9]", "");
  }

  public static boolean hasGotPrefixOnly(PhoneNumber phoneNumber) {
    if (phoneNumber == null) {
      return false;
    }

    return !TextUtils2.isBlank(phoneNumber.getPrefix()) && TextUtils2.isBlank(phoneNumber.getNumber());
  }

  /**
   * A null instance counts as empty, and so does one whose prefix and number are both blank.
   */
  public static boolean isEmpty(PhoneNumber phoneNumber) {
    if (phoneNumber == null) {
      return true;
    }

    return TextUtils2.isBlank(phoneNumber.getPrefix()) && TextUtils2.isBlank(phoneNumber.getNumber());
  }

  /**
   * Requires at least two characters starting with "+": "+" and "48" fail, "+48" passes, and a
   * null prefix fails.
   */
  public static boolean isPrefixValid(PhoneNumber phoneNumber) {
    if (phoneNumber == null) {
      return false;
    }

    return Optional.ofNullable(phoneNumber.getPrefix())
        .filter(phoneNumberPrefix -> phoneNumberPrefix.length() > 1)
        .filter(phoneNumberPrefix -> phoneNumberPrefix.startsWith(PLUS_SIGN))
        .isPresent();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PhoneNumber)) {
      return false;
    }
    // Different hash codes mean different fields, so the field comparison runs only when
    // they agree.
    if (obj.hashCode() != hashCode()) {
      return false;
    }

    PhoneNumber phoneNumber = (PhoneNumber) obj;
    return Objects.equals(getNumber(), phoneNumber.getNumber()) &&
        Objects.equals(getPrefix(), phoneNumber.getPrefix());
  }

  /**
   * Removes the prefix text from the formatted string and trims, so "+48 600 700 800" leaves "600
   * 700 800".
   */
  public String formatNumberOnly() {
    return getFormattedPhoneNumber().replace(prefixWithPlus(), "").trim();
  }

  public String formatNumberWithPrefix() {
    return prefixWithPlus() + " " + getFormattedPhoneNumber();
  }

  public String getNumber() {
    return number;
  }

  public String getPrefix() {
    return prefix;
  }

  @Override
  public int hashCode() {
    // Combines the raw prefix and number, matching the fields that equals compares.
    return Objects.hash(getPrefix(), getNumber());
  }

  /**
   * Adds a leading "+" only when it is missing, so "48" and "+48" both give "+48"; a null prefix
   * throws NullPointerException.
   */
  public String prefixWithPlus() {
    return prefix.startsWith(PLUS_SIGN) ? prefix : PLUS_SIGN + prefix;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  @NonNull
  @Override
  public String toString() {
    // Plain concatenation with no separator; a null field appears as the text "null".
    return prefix + number;
  }

  /**
   * Parses the concatenated toString value with no region, so parsing needs the prefix to carry
   * its "+"; on NumberParseException the raw concatenation is returned unchanged.
   */
  private String getFormattedPhoneNumber() {
    try {
      PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
      Phonenumber.PhoneNumber parsedPhoneNumber =
          phoneNumberUtil.parse(toString(), null);
      if (isPrefixExists()) {
        return phoneNumberUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
      }
      return PhoneNumberFormatter.groupDigits(number);
    } catch (NumberParseException e) {
      return this.toString();
    }
  }

  private boolean isPrefixExists() {
    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    Set<Integer> supportedCallingCodes =
        phoneNumberUtil.getSupportedCallingCodes();
    for (Integer code : supportedCallingCodes) {
      if (Objects.equals(code, prefix)) {
        return true;
      }
    }
    return false;
  }

}
