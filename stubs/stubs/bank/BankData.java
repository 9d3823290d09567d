/*
 * Bank gateway stand-in (stubs.bank): the gateway's data. Not part of the app.
 * Seeded from a JSON file (stubs/stubs/bank/seed.json by default, read from the file system) and
 * then changed only by the operations: banks with their RSA key pairs, regulations, customers with
 * their activation codes, accounts (balances, history, holds), recipients, notices and
 * authorizations; at run time also the device bindings made by pairing and the sessions made by
 * login. Amounts are BigDecimal; the app's *Info classes carry them as text with two decimals.
 */
package stubs.bank;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BankData {
    /** Reads the seed and writes replies: the app's settings (unknown keys ignored, nulls left out). */
    public static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    public Settings settings = new Settings();
    public List<Bank> banks = new ArrayList<>();
    public List<Regulation> regulations = new ArrayList<>();
    public List<Customer> customers = new ArrayList<>();
    /** Catalogues answered as stored: NoveltyDto, PointOfInterest, OperatorInfo, ... objects. */
    public ArrayNode novelties = JSON.createArrayNode();
    public ArrayNode pointsOfInterest = JSON.createArrayNode();
    public ArrayNode operators = JSON.createArrayNode();
    public ArrayNode fastPaymentTypes = JSON.createArrayNode();
    /** InvestmentProduct objects: the deposits a customer may open. */
    public ArrayNode investmentProducts = JSON.createArrayNode();
    /** FormCode{name, periodNeeded, recipientMode, vat} objects. */
    public ArrayNode taxFormCodes = JSON.createArrayNode();
    /** TaxOffice{accountNumber, name1, name2, address1, address2} objects with the formCodes each takes. */
    public ArrayNode taxOffices = JSON.createArrayNode();
    /** Account numbers on the register of VAT payers (the "white list") that transfers may be checked against. */
    public List<String> whiteList = new ArrayList<>();
    /** Bank names by the first four digits of a sort code (NRB digits 3-6). */
    public Map<String, String> sortCodes = new LinkedHashMap<>();

    /** Device bindings by profile id (made by checkCredentials, completed by pairProfile). */
    @JsonIgnore
    public final Map<String, Profile> profiles = new LinkedHashMap<>();
    /** BLIK money requests. */
    @JsonIgnore
    public final List<P2prRequest> p2prRequests = new ArrayList<>();
    /** Sessions by token (made by login). */
    @JsonIgnore
    public final Map<String, Session> sessions = new LinkedHashMap<>();

    public static BankData load(File seed) throws IOException, GeneralSecurityException {
        BankData data = JSON.readValue(seed, BankData.class);
        for (Bank bank : data.banks) {
            bank.keys = GatewayCrypto.keyPair(bank.publicKey, bank.privateKey);
        }
        long itemId = 1;
        for (Customer customer : data.customers) {
            for (Account account : customer.accounts) {
                account.customer = customer;
                BigDecimal after = account.balance;
                for (int i = account.history.size() - 1; i >= 0; i--) {
                    HistoryEntry entry = account.history.get(i);
                    if (entry.bookingDate == null) entry.bookingDate = daysAgo(entry.daysAgo);
                    if (entry.tradeDate == null) entry.tradeDate = entry.bookingDate;
                    if (entry.itemId == null) entry.itemId = customer.customerId + "-" + itemId++;
                    if (entry.balanceAfter == null) entry.balanceAfter = after;
                    after = "CREDIT".equals(entry.category) ? after.subtract(entry.amount) : after.add(entry.amount);
                }
                for (Hold hold : account.holds) {
                    if (hold.date == null) hold.date = daysAgo(hold.daysAgo);
                }
            }
        }
        return data;
    }

    public static final class Settings {
        public int maxPinAttempts = 3;
        /** Seconds a session lives after its last use. */
        public int sessionLength = 300;
        /** The package name and signing-certificate digests that an attestation must carry. */
        public String appPackageName;
        public List<String> appCertificateDigests = new ArrayList<>();
        /** Play Integrity error codes (as the app sends them) that mean the caller is not the installed app. */
        public List<String> attestationRefusedCodes = new ArrayList<>();
        public String latestAppVersion;
        public String minimumAppVersion;
        public String blikRegulationUrl;
        public String bluemediaRegulationUrl;
        /** The privacy policy page (HTML) served at /files/privacy_policy.html. */
        public String privacyPolicy;
    }

    public static final class Bank {
        public String code;
        public String name;
        public int minPinLength;
        public int maxPinLength;
        /** yyyy-MM-dd'T'HH:mm:ss, as Bank.fromResponse parses it. */
        public String modifyTime;
        public String publicKey;
        public String privateKey;
        @JsonIgnore
        public KeyPair keys;
    }

    public static final class Regulation {
        public int regulationId;
        public String type = "ALL";
        public String title;
        public String content;
    }

    public static final class Customer {
        public String customerId;
        public String bankCode;
        /** Upper case, as the app sends it. */
        public String login;
        /** EB or EC; the app takes it from the activation code's first digit (odd: EC). */
        public String system;
        /** The one-time code the customer types when pairing; null once used. */
        public String activationCode;
        /** yyyy-MM-dd, the last day the activation code is valid. */
        public String activationValidUntil;
        /** PESEL or BIRTH_DAY: what the third pairing step asks for. */
        public String personalDataType;
        public String pesel;
        public String peselMask;
        /** ddMMyyyy. */
        public String birthDate;
        public String name;
        public String phonePrefix;
        public String phoneNumber;
        public String clientType;
        public boolean hasAccountAsIndividualClient;
        /** The UserParameters flags of this customer; counters are filled in from the data. */
        public ObjectNode parameters = JSON.createObjectNode();
        /** regulationId -> date of approval (yyyy-MM-dd'T'HH:mm:ss). */
        public Map<Integer, String> approvedRegulations = new LinkedHashMap<>();
        /** accountNumber, maxValue, used: the login screen's available-funds widget. */
        public ObjectNode availableFundsPercentSettings;
        public List<Account> accounts = new ArrayList<>();
        public List<Recipient> recipients = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<Authorization> authorizations = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<Credit> credits = new ArrayList<>();
        public List<Investment> investments = new ArrayList<>();
        public Blik blik = new Blik();
        /** Individual tax accounts (IndividualAccount). */
        public List<TaxAccount> taxAccounts = new ArrayList<>();

        public Account account(String number) {
            for (Account account : accounts) {
                if (account.accountNumber.equals(number)) {
                    return account;
                }
            }
            return null;
        }

        public boolean approvedAll(List<Regulation> regulations) {
            for (Regulation regulation : regulations) {
                if (!approvedRegulations.containsKey(regulation.regulationId)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Account {
        /** NRB, 26 digits. */
        public String accountNumber;
        public String accountName;
        /** An AccountType name: CURRENT, SAVING, CURRENCY, VAT, CREDIT, INVESTMENT, TERM. */
        public String accountType;
        public String currency = "PLN";
        public BigDecimal balance = BigDecimal.ZERO;
        /** Permission names (domain.investment.permission.Permission); the bitmask is 1 << ordinal. */
        public List<String> permissions = new ArrayList<>();
        /** The VAT sub-account of this account (split payment), if any. */
        public String vatAccountNumber;
        public boolean chargeable = true;
        public BigDecimal depositInterest;
        public BigDecimal debitInterest;
        /** Newest last. */
        public List<HistoryEntry> history = new ArrayList<>();
        public List<Hold> holds = new ArrayList<>();
        @JsonIgnore
        public Customer customer;

        public BigDecimal holdsSum() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Hold hold : holds) {
                sum = sum.add(hold.amount);
            }
            return sum;
        }

        public BigDecimal availableBalance() {
            return balance.subtract(holdsSum());
        }

        public boolean can(String permission) {
            return permissions.contains(permission);
        }
    }

    public static final class HistoryEntry {
        public String itemId;
        /** yyyy-MM-dd; in the seed it may be given as daysAgo instead. */
        public String bookingDate;
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public Integer daysAgo;
        public String tradeDate;
        /** Positive; category says the direction. */
        public BigDecimal amount;
        public String currency = "PLN";
        /** CREDIT or DEBIT (TransactionCategory). */
        public String category;
        /** What kind of operation made it: DOMESTIC, OWN, TOP_UP, CARD, ... */
        public String type;
        public String title;
        public String counterpartyName;
        public String counterpartyAccount;
        public String cardNumber;
        /** A phone top-up's number and operator (OperatorInfo name). */
        public String phoneNumber;
        public String operator;
        public BigDecimal balanceAfter;
    }

    public static final class Hold {
        public Long transactionId;
        public BigDecimal amount;
        public String currency = "PLN";
        public String description;
        public String category = "DEBIT";
        public String cardNumber;
        /** yyyy-MM-dd; in the seed it may be given as daysAgo instead. */
        public String date;
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public Integer daysAgo;
    }

    public static final class Recipient {
        public String accountNumber;
        public String accountName;
        public String friendlyAccountName;
    }

    public static final class Notice {
        public String noticeId;
        public String title;
        public String message;
        public String shortMessage;
        public String noticeType = "HERMESMS_INFO";
        /** yyyy-MM-dd'T'HH:mm:ss. */
        public String generationTime;
        /** When it was first read (yyyy-MM-dd'T'HH:mm:ss). */
        public String displayTime;
        public boolean read;
    }

    public static final class Authorization {
        public String authId;
        /** An AuthType name. */
        public String type;
        /** A State name: PENDING, ACCEPTED, DECLINED, SUCCESS, ERROR, TIMEOUT. */
        public String state = "PENDING";
        public String authorizationMethod = "PIN";
        public String details;
        /** yyyy-MM-dd'T'HH:mm:ss. */
        public String generationTime;
        public String expirationTime;
        /** When a pending one times out, by BankGateway.clock (ms), as sessions end. */
        public long expiresAt;
        public String editTime;
        /** For a BLIK payment waiting on this authorization: what the shop asked. */
        public String blikCode;
        public BigDecimal amount;
        public String merchant;

        /** A pending one times out in so many seconds: expiresAt by BankGateway.clock, expirationTime as shown. */
        void expireIn(long seconds) {
            expirationTime = java.time.LocalDateTime.now().plusSeconds(seconds)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
            expiresAt = BankGateway.clock.getAsLong() + seconds * 1000L;
        }
    }

    /** The customer's BLIK application, phone alias, limits and the code in use. */
    public static final class Blik {
        /** INACTIVE, ACTIVE or BLOCKED (BlikApplicationStatus). */
        public String status = "INACTIVE";
        public String blikAccountNumber;
        public List<String> aliasAccountNumbers = new ArrayList<>();
        /** The phone alias (P2P transfers to a phone number) and the account it pays into. */
        public String aliasPrefix;
        public String aliasNumber;
        public String aliasAccountNumber;
        public boolean p2prEnabled;
        /** LimitType name -> {value, maxValue}. */
        public Map<String, ObjectNode> limits = new LinkedHashMap<>();
        /** LimitType name -> amount used on usageDate. */
        @JsonIgnore
        public Map<String, BigDecimal> usage = new LinkedHashMap<>();
        @JsonIgnore
        public String usageDate;
        /** Phones this customer blocked from sending money requests: id -> prefix + number. */
        public Map<String, String> blockedRequesters = new LinkedHashMap<>();
        @JsonIgnore
        public BlikCode code;

        public BigDecimal used(String limitType) {
            if (!today().equals(usageDate)) {
                usage.clear();
                usageDate = today();
            }
            return usage.getOrDefault(limitType, BigDecimal.ZERO);
        }

        public void use(String limitType, BigDecimal amount) {
            usage.put(limitType, used(limitType).add(amount));
        }

        public BigDecimal limit(String limitType) {
            ObjectNode limit = limits.get(limitType);
            return limit == null ? null : limit.path("value").decimalValue();
        }
    }

    /** A six-digit BLIK code (T6 ticket). */
    public static final class BlikCode {
        public String value;
        public long created;
        public long expires;
        /** ACTIVE, USED or CANCELED. */
        public String status = "ACTIVE";
        /** The authorization a shop's payment with this code waits on. */
        public String authId;
    }

    /** A BLIK money request (P2PR) from a requester to a payer's phone. */
    public static final class P2prRequest {
        public String id;
        public String requesterCustomerId;
        public String requesterAccountNumber;
        public String requesterName;
        public String requesterPrefix;
        public String requesterNumber;
        public String payerCustomerId;
        public String payerName;
        public String payerPrefix;
        public String payerNumber;
        public BigDecimal amount;
        public String currency = "PLN";
        public String description;
        public String userMessage;
        /** A P2PRTransactionStatus name. */
        public String status = "PENDING";
        public String creationDate;
        public String expirationDate;
    }

    public static final class TaxAccount {
        public String accountNumber;
        public List<String> nameAddress = new ArrayList<>();
    }

    public static final class Card {
        /** Masked, as the app shows it. */
        public String cardNumber;
        public String accountNumber;
        public String cardName;
        /** DEBIT or CREDIT (CardType). */
        public String cardType = "DEBIT";
        /** A CardStatus name: ACTIVE, INACTIVE, RESTRICTED, ... */
        public String status = "ACTIVE";
        public String cardOwner;
        /** yyyy-MM. */
        public String expirationDate;
        public String cardLimit;
        public String liabilities;
        public String interest;
        /** CardLimit{period DAILY/MONTHLY, kind CASH/WITHOUT_CASH/TOGETHER, limitValue}. */
        public ArrayNode limits = JSON.createArrayNode();
    }

    public static final class Credit {
        public String accountNumber;
        public String creditName;
        /** What is left to repay. */
        public BigDecimal balance;
        public String currency = "PLN";
        /** The amount lent. */
        public BigDecimal amount;
        public String interest;
        public String creationDate;
        public String maturityDate;
        /** CreditPaymentInfo{contractNumber, excessPayment, balanceAfterTerm, interestAfterTerm, lastRepayment, lastRepaymentDate}. */
        public ObjectNode creditPaymentInfo;
    }

    public static final class Investment {
        public String accountNumber;
        public String productId;
        public String investmentName;
        /** RENEWABLE, MIXED or NON_RENEWABLE (InvestmentType). */
        public String investmentType = "NON_RENEWABLE";
        public BigDecimal amount;
        public String currency = "PLN";
        /** Yearly rate in percent. */
        public BigDecimal interest;
        public boolean capitalization;
        public String creationDate;
        public String maturityDate;
        public String durationValue;
        /** DAY, WEEK, MONTH or YEAR (InvestmentDurationUnit). */
        public String durationUnit = "MONTH";
        /** yyyy-MM-dd of the last change (a renewal); the creation date when none. */
        public String updateDate;
        /** A termination ordered and not yet settled by the bank. */
        public boolean inTermination;
        /** The account the money came from and goes back to. */
        public String sourceAccountNumber;
        public List<String> permissions = new ArrayList<>();
    }

    /** A device bound to a customer. */
    public static final class Profile {
        public String profileId;
        public String customerId;
        public String bankCode;
        /** PENDING after checkCredentials, ACTIVE after pairProfile. */
        public String state = "PENDING";
        public PublicKey devicePublicKey;
        /** What the app sends as pin: hex SHA-512 of the PIN. */
        public String pinVerifier;
        public int failedPins;
        public String deviceName;
        public String platform;
        public String fcmToken;
        public String localProfileId;
        public String gpcKey;
    }

    public static final class Session {
        public String token;
        public String profileId;
        public long expiresAt;
    }

    // ---- look-ups

    public Bank bank(String code) {
        for (Bank bank : banks) {
            if (bank.code.equals(code)) {
                return bank;
            }
        }
        return null;
    }

    public Customer customer(String id) {
        for (Customer customer : customers) {
            if (customer.customerId.equals(id)) {
                return customer;
            }
        }
        return null;
    }

    public Customer customerByLogin(String bankCode, String login, String system) {
        for (Customer customer : customers) {
            if (customer.bankCode.equals(bankCode) && customer.login.equalsIgnoreCase(String.valueOf(login))
                    && customer.system.equals(system)) {
                return customer;
            }
        }
        return null;
    }

    /** An account of any customer of the bank (an internal recipient is credited). */
    public Account anyAccount(String number) {
        for (Customer customer : customers) {
            Account account = customer.account(number);
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    /** The name of the bank that holds this NRB: this bank for its own accounts, else from the sort codes. */
    public String bankName(Bank own, String accountNumber) {
        if (anyAccount(accountNumber) != null || accountNumber.startsWith(own.code, 2)) return own.name;
        return sortCodes.getOrDefault(accountNumber.substring(2, 6), "Bank " + accountNumber.substring(2, 10));
    }

    public void deleteProfile(String profileId) {
        profiles.remove(profileId);
        sessions.values().removeIf(session -> session.profileId.equals(profileId));
    }

    // ---- formats

    public static String amount(BigDecimal value) {
        return value == null ? null : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String daysAgo(Integer days) {
        return LocalDate.now().minusDays(days == null ? 0 : days).toString();
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
