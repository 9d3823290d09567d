/*
 * Bank gateway stand-in (stubs.bank): BLIK. Not part of the app.
 * Registration of the BLIK application and its account, the phone alias, daily limits, six-digit
 * codes, transfers to a phone number (P2P) and money requests (P2PR) between customers of this
 * bank. A shop "uses" a code through BankGateway.blikPayment (or GET /merchant/blik?code=..&amount=..
 * &merchant=..): that makes a PENDING authorization that getBlikActiveAuthId reports, and accepting
 * it (changeAuthorizationState) pays the shop from the BLIK account within the daily limit.
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class BlikOperations {
    static final int CODE_SECONDS = 120;
    static final int P2PR_HOURS = 48;
    private static final SecureRandom RANDOM = new SecureRandom();

    private BlikOperations() {
    }

    static void register(BankGateway gateway) {
        Map<String, TransferOperations.Pending> pending = new HashMap<>();
        gateway.register("getBlikApplicationInfo", "RT", BlikOperations::applicationInfo);
        gateway.register("getBlikLimits", "RT", BlikOperations::limits);
        gateway.register("validateBlikRegistration", "RT", call -> validateAccountData(call, pending, "validateBlikRegistration", "registration"));
        gateway.register("performBlikRegistration", "RPT", call -> performRegistration(call, pending));
        gateway.register("unregisterBlik", "RPT", call -> {
            BankData.Blik blik = call.customer.blik;
            if (!"ACTIVE".equals(blik.status)) return Reply.result("BLIK_PROFILE_NOT_FOUND");
            blik.status = "INACTIVE";
            blik.blikAccountNumber = null;
            blik.aliasAccountNumbers.clear();
            blik.aliasPrefix = blik.aliasNumber = blik.aliasAccountNumber = null;
            blik.p2prEnabled = false;
            if (blik.code != null) blik.code.status = "CANCELED";
            return Reply.result("BLIK_PROFILE_HAS_BEEN_UNREGISTERED");
        });
        gateway.register("validateBlikAccountData", "RT", call -> validateAccountData(call, pending, "validateBlikAccountData", "accountUpdate"));
        gateway.register("performBlikAccountUpdate", "RPT", call -> performAccountUpdate(call, pending));
        gateway.register("validateBlikPhoneNumberAliasRegistration", "RT", call -> validateAccountData(call, pending, "validateBlikAccountData", "alias"));
        gateway.register("performBlikPhoneNumberAliasRegistration", "RPT", call -> performAlias(call, pending));
        gateway.register("unregisterBlikPhoneNumberAlias", "RPT", call -> {
            BankData.Blik blik = call.customer.blik;
            JsonNode phone = call.json("phoneNumberAndPrefix");
            if (blik.aliasNumber == null || !phoneKey(blik.aliasPrefix, blik.aliasNumber)
                    .equals(phoneKey(phone.path("prefix").asText(""), phone.path("number").asText("")))) {
                return Reply.result("BLIKNET_ERROR");
            }
            blik.aliasPrefix = blik.aliasNumber = blik.aliasAccountNumber = null;
            // money requests come to the phone alias
            blik.p2prEnabled = false;
            return Reply.result("BLIK_ALIAS_UNREGISTERED");
        });
        gateway.register("getPermissionsForAccount", "RT", call -> {
            ArrayNode list = BankData.JSON.createArrayNode();
            for (JsonNode number : call.json("listAccountNumbers")) {
                BankData.Account account = call.customer.account(number.asText());
                list.addObject().put("accountNumber", number.asText())
                        .put("blikAliasPermission", account != null && canBlik(account));
            }
            return Reply.encrypted(BankData.JSON.createObjectNode().set("accountWithPermissions", list));
        });
        gateway.register("getT6Code", "RT", BlikOperations::newCode);
        gateway.register("cancelT6Code", "RT", call -> {
            BankData.BlikCode code = call.customer.blik.code;
            if (code == null || !"ACTIVE".equals(code.status)) return Reply.result("WRONG_INPUT");
            code.status = "CANCELED";
            return Reply.result("BLIK_CODE_CANCELED");
        });
        gateway.register("getBlikActiveAuthId", "T", call -> {
            BankData.BlikCode code = call.customer.blik.code;
            BankData.Authorization waiting = code == null || code.authId == null || !"ACTIVE".equals(code.status) ? null
                    : ProfileOperations.authorization(call, code.authId);
            if (waiting != null) ProfileOperations.expire(waiting);
            return Reply.encrypted(waiting != null && "PENDING".equals(waiting.state) ? code.authId : "");
        });
        gateway.register("verifyPhoneNumberListIfMsisdnAliases", "RT", BlikOperations::verifyList);
        gateway.register("verifyPhoneNumberIfMsisdnAlias", "RT", call -> {
            JsonNode phone = call.json("msisdnAliasVerification");
            String original = phone.path("prefix").asText("") + phone.path("number").asText("");
            ObjectNode response = BankData.JSON.createObjectNode();
            response.putArray("phoneNumbers").add(record(call, original, call.get("msisdnAliasVerificationType")));
            if (aliasOwner(call, phoneKey(null, original)) == call.customer) {
                response.putArray("errors").add(TransferOperations.error("Numer telefonu jest powiązany z rachunkiem nadawcy", "PHONE_NUMBER"));
            }
            return Reply.encrypted(response);
        });
        gateway.register("validateP2PTransfer", "RT", call -> validateP2P(call, pending));
        gateway.register("performP2PTransfer", "RPT", call -> performP2P(call, pending));
        gateway.register("updateP2PREnabled", "RT", call -> {
            call.customer.blik.p2prEnabled = Boolean.parseBoolean(call.get("p2prEnabled"));
            return Reply.result("P2PR_ENABLED_UPDATE_SUCCESS");
        });
        gateway.register("getP2PRBlockedRequesters", "RT", BlikOperations::blockedRequesters);
        gateway.register("deleteP2PRBlockedRequester", "RT", call -> {
            if (call.customer.blik.blockedRequesters.remove(call.get("blockedAliasId")) == null) return Reply.result("WRONG_INPUT");
            return Reply.result("P2PR_DELETE_BLOCKED_REQUESTER_SUCCESS");
        });
        gateway.register("getP2PRTransactionRequests", "RT", BlikOperations::p2prRequests);
        gateway.register("getP2PRTransactionRequest", "RT", BlikOperations::p2prRequest);
        gateway.register("validateNewP2PRTransactionData", "RT", call -> validateNewP2pr(call, pending));
        gateway.register("createP2PRTransactionRequest", "RT", call -> createP2pr(call, pending));
        gateway.register("validateAcceptP2PRTransactionData", "RT", call -> validateAcceptP2pr(call, pending));
        gateway.register("acceptP2PR", "RPT", call -> userAction(call, pending, true));
        gateway.register("performP2PRUserAction", "RT", call -> userAction(call, pending, false));
    }

    // ---- phones

    /** Digits of prefix and number; a number without prefix is Polish (48). */
    static String phoneKey(String prefix, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        String country = prefix == null ? "" : prefix.replaceAll("\\D", "");
        if (country.isEmpty()) {
            country = digits.length() > 9 ? digits.substring(0, digits.length() - 9) : "48";
            digits = digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
        }
        return country + digits;
    }

    /** A calling code as the app shows and checks it: "48" -> "+48" (PhoneNumber.isPrefixValid). */
    static String plus(String prefix) {
        return prefix == null || prefix.startsWith("+") ? prefix : "+" + prefix;
    }

    /** The customer whose active BLIK phone alias is this phone, or null. */
    static BankData.Customer aliasOwner(Call call, String key) {
        // Only the customers in this stub's own data are searched, so a phone number registered in
        // BLIK at another bank is never found as an alias owner. The BLIK network, by contrast,
        // resolves phone aliases across all participating banks, so phone transfers and money
        // requests can reach users of other banks.
        for (BankData.Customer customer : call.data.customers) {
            BankData.Blik blik = customer.blik;
            if ("ACTIVE".equals(blik.status) && blik.aliasNumber != null && phoneKey(blik.aliasPrefix, blik.aliasNumber).equals(key)) {
                return customer;
            }
        }
        return null;
    }

    /** MsisdnVerificationRecord{originalPhoneNumber, phoneNumber{prefix, number}, blikAlias}. */
    static ObjectNode record(Call call, String original, String type) {
        String key = phoneKey(null, original);
        BankData.Customer owner = aliasOwner(call, key);
        boolean alias = owner != null && (!"P2PR".equals(type) || owner.blik.p2prEnabled);
        ObjectNode record = BankData.JSON.createObjectNode();
        record.put("originalPhoneNumber", original);
        int cut = Math.max(0, key.length() - 9);
        record.putObject("phoneNumber").put("prefix", plus(key.substring(0, cut))).put("number", key.substring(cut));
        record.put("blikAlias", alias);
        return record;
    }

    /** PLAIN MsisdnAliasVerificationResponse{phoneNumbers[MsisdnVerificationRecord], errors} for the contacts in the body. */
    static Reply verifyList(Call call) throws Exception {
        JsonNode request = call.body == null ? BankData.JSON.createObjectNode() : BankData.JSON.readTree(call.body);
        ArrayNode records = BankData.JSON.createArrayNode();
        for (JsonNode phone : request.path("phoneNumbers")) {
            if (phone.asText().replaceAll("\\D", "").length() >= 9) {
                records.add(record(call, phone.asText(), request.path("msisdnAliasVerificationType").asText("P2P")));
            }
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("phoneNumbers", records);
        response.putArray("errors");
        return Reply.plain(BankData.JSON.writeValueAsString(response));
    }

    // ---- application, limits

    static boolean canBlik(BankData.Account account) {
        return account.can("CREATE_P2P_TRANSFER") && "PLN".equals(account.currency);
    }

    /** ENC GetBlikApplicationInfoResponse{blikApplicationInfo{blikAccountNumber, phoneAliasAccountNumber, phoneNumber}}. */
    static Reply applicationInfo(Call call) {
        BankData.Blik blik = call.customer.blik;
        if (!"ACTIVE".equals(blik.status)) {
            return Reply.result("BLIK_PROFILE_NOT_FOUND");
        }
        ObjectNode info = BankData.JSON.createObjectNode();
        info.put("blikAccountNumber", blik.blikAccountNumber);
        if (blik.aliasNumber != null) {
            info.put("phoneAliasAccountNumber", blik.aliasAccountNumber);
            info.putObject("phoneNumber").put("prefix", plus(blik.aliasPrefix)).put("number", blik.aliasNumber);
        }
        return Reply.encrypted(BankData.JSON.createObjectNode().set("blikApplicationInfo", info));
    }

    /** ENC LoginLimitsResponse{limits[LoginLimitInfo{limitType, value, maxValue, usage}]}, with today's use. */
    static Reply limits(Call call) {
        BankData.Blik blik = call.customer.blik;
        ArrayNode limits = BankData.JSON.createArrayNode();
        for (Map.Entry<String, ObjectNode> limit : blik.limits.entrySet()) {
            limits.addObject().put("limitType", limit.getKey()).put("value", limit.getValue().path("value").decimalValue())
                    .put("maxValue", limit.getValue().path("maxValue").decimalValue()).put("usage", blik.used(limit.getKey()));
        }
        return Reply.encrypted(BankData.JSON.createObjectNode().set("limits", limits));
    }

    // ---- registration, account, alias

    /** Errors of BlikAccountData{accountNumber, aliasAccountNumbersList, phoneNumberWithPrefix}. */
    static ArrayNode checkAccountData(Call call, JsonNode data, String kind) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        BankData.Blik blik = call.customer.blik;
        if ("registration".equals(kind) && "ACTIVE".equals(blik.status)) {
            errors.add(TransferOperations.error("Aplikacja BLIK jest już zarejestrowana", "GENERAL"));
        }
        if (!"registration".equals(kind) && !"ACTIVE".equals(blik.status)) {
            errors.add(TransferOperations.error("Aplikacja BLIK nie jest zarejestrowana", "GENERAL"));
        }
        if (!"alias".equals(kind)) {
            BankData.Account account = call.customer.account(data.path("accountNumber").asText(""));
            if (account == null || !canBlik(account)) {
                errors.add(TransferOperations.error("Ten rachunek nie może obsługiwać BLIK", "ACCOUNT"));
            }
        }
        for (JsonNode number : data.path("aliasAccountNumbersList")) {
            BankData.Account account = call.customer.account(number.asText());
            if (account == null || !canBlik(account)) {
                errors.add(TransferOperations.error("Ten rachunek nie może przyjmować przelewów na telefon", "ACCOUNT"));
            }
        }
        JsonNode phone = data.path("phoneNumberWithPrefix");
        if (phone.isObject() || "alias".equals(kind)) {
            String key = phoneKey(phone.path("prefix").asText(""), phone.path("number").asText(""));
            BankData.Customer owner = aliasOwner(call, key);
            if (!phone.path("number").asText("").replaceAll("\\D", "").matches("\\d{9}")) {
                errors.add(TransferOperations.error("Nieprawidłowy numer telefonu", "PHONE_NUMBER"));
            } else if (owner != null && owner != call.customer) {
                errors.add(TransferOperations.error("Ten numer telefonu jest już zarejestrowany w BLIK", "PHONE_NUMBER"));
            }
        }
        return errors;
    }

    /** ENC Validate(BlikRegistration|BlikAccountData)Response{errors, valid, blikAccountData, uuid}. */
    static Reply validateAccountData(Call call, Map<String, TransferOperations.Pending> pending, String key, String kind) throws Exception {
        JsonNode data = call.json(key).path("blikAccountData");
        ArrayNode errors = checkAccountData(call, data, kind);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        response.set("blikAccountData", data);
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, kind, data));
        }
        return Reply.encrypted(response);
    }

    private static void setAlias(BankData.Blik blik, JsonNode data) {
        JsonNode phone = data.path("phoneNumberWithPrefix");
        String key = phoneKey(phone.path("prefix").asText(""), phone.path("number").asText(""));
        blik.aliasPrefix = key.substring(0, key.length() - 9);
        blik.aliasNumber = key.substring(key.length() - 9);
        blik.aliasAccountNumber = data.path("aliasAccountNumbersList").size() > 0
                ? data.path("aliasAccountNumbersList").get(0).asText() : blik.blikAccountNumber;
    }

    /** ENC PerformBlikRegistrationResponse{errors, success}. */
    static Reply performRegistration(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performBlikRegistration");
        JsonNode data = request.path("blikAccountData");
        if (TransferOperations.take(pending, call, "registration", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkAccountData(call, data, "registration");
        if (errors.size() == 0) {
            BankData.Blik blik = call.customer.blik;
            blik.status = "ACTIVE";
            blik.blikAccountNumber = data.path("accountNumber").asText();
            blik.aliasAccountNumbers.clear();
            for (JsonNode number : data.path("aliasAccountNumbersList")) blik.aliasAccountNumbers.add(number.asText());
            if (data.path("phoneNumberWithPrefix").isObject() && request.path("acceptedRegistrationRegulation").asBoolean()) {
                setAlias(blik, data);
            }
        }
        return Reply.encrypted(TransferOperations.performed(errors));
    }

    /** ENC PerformBlikAccountDataUpdateResponse{errors, success}. */
    static Reply performAccountUpdate(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performBlikAccountDataUpdate");
        JsonNode data = request.path("blikAccountData");
        if (TransferOperations.take(pending, call, "accountUpdate", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkAccountData(call, data, "accountUpdate");
        if (errors.size() == 0) {
            BankData.Blik blik = call.customer.blik;
            blik.blikAccountNumber = data.path("accountNumber").asText();
            if (data.has("aliasAccountNumbersList")) {
                blik.aliasAccountNumbers.clear();
                for (JsonNode number : data.path("aliasAccountNumbersList")) blik.aliasAccountNumbers.add(number.asText());
                if (blik.aliasNumber != null && !blik.aliasAccountNumbers.isEmpty()) blik.aliasAccountNumber = blik.aliasAccountNumbers.get(0);
            }
        }
        return Reply.encrypted(TransferOperations.performed(errors));
    }

    /** RR BLIK_ALIAS_REGISTERED: the phone now receives P2P transfers into the chosen account. */
    static Reply performAlias(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performBlikPhoneNumberAliasRegistration");
        JsonNode data = request.path("blikAccountData");
        if (TransferOperations.take(pending, call, "alias", request) == null || checkAccountData(call, data, "alias").size() > 0) {
            return Reply.result("BLIKNET_ERROR");
        }
        setAlias(call.customer.blik, data);
        return Reply.result("BLIK_ALIAS_REGISTERED");
    }

    // ---- codes and shop payments

    /** ENC GetT6CodeResponse{mobileBlikTicket{status, creationDate, expirationDate, expiresIn, ticketType, ticketValue}}. */
    static Reply newCode(Call call) {
        BankData.Blik blik = call.customer.blik;
        if (!"ACTIVE".equals(blik.status)) {
            return Reply.result("BLIK_PROFILE_NOT_FOUND");
        }
        String value;
        do {
            value = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (codeOwner(call.data, value) != null);
        BankData.BlikCode code = new BankData.BlikCode();
        code.value = value;
        code.created = System.currentTimeMillis();
        code.expires = code.created + CODE_SECONDS * 1000L;
        blik.code = code;
        ObjectNode ticket = BankData.JSON.createObjectNode();
        ticket.put("status", "ACTIVE");
        ticket.put("creationDate", code.created);
        ticket.put("expirationDate", code.expires);
        ticket.put("expiresIn", CODE_SECONDS);
        ticket.put("ticketType", "T6");
        ticket.put("ticketValue", value);
        return Reply.encrypted(BankData.JSON.createObjectNode().set("mobileBlikTicket", ticket));
    }

    /** The customer whose live code this is. */
    static BankData.Customer codeOwner(BankData data, String value) {
        long now = System.currentTimeMillis();
        for (BankData.Customer customer : data.customers) {
            BankData.BlikCode code = customer.blik.code;
            if (code != null && code.value.equals(value) && "ACTIVE".equals(code.status) && code.expires > now) {
                return customer;
            }
        }
        return null;
    }

    /** A shop takes a payment with a code: a PENDING authorization for the code's owner; its id, or null. */
    static String shopPayment(BankData data, String value, BigDecimal amount, String merchant) {
        BankData.Customer customer = codeOwner(data, value);
        if (customer == null || customer.blik.code.authId != null || amount == null || amount.signum() <= 0) {
            return null;
        }
        BankData.Authorization authorization = new BankData.Authorization();
        authorization.authId = UUID.randomUUID().toString();
        authorization.type = "BLIK_POS_PURCHASE";
        authorization.state = "PENDING";
        authorization.authorizationMethod = "PIN";
        authorization.details = "Płatność BLIK " + BankData.amount(amount) + " PLN, " + merchant;
        authorization.generationTime = BankData.now();
        authorization.expireIn(CODE_SECONDS);
        authorization.blikCode = value;
        authorization.amount = amount;
        authorization.merchant = merchant;
        customer.authorizations.add(authorization);
        customer.blik.code.authId = authorization.authId;
        return authorization.authId;
    }

    /** Pays an accepted shop authorization from the BLIK account; false if it can't be paid. */
    static String settle(Call call, BankData.Authorization authorization) {
        BankData.Blik blik = call.customer.blik;
        BankData.Account account = call.customer.account(String.valueOf(blik.blikAccountNumber));
        BigDecimal limit = blik.limit("BLIK_PAYMENT_NON_CASH_DAILY");
        if (account == null) {
            return "CHANGE_AUTH_STATE_ERROR";
        }
        if (limit != null && blik.used("BLIK_PAYMENT_NON_CASH_DAILY").add(authorization.amount).compareTo(limit) > 0) {
            return "DAILY_BLIK_NON_CASH_LIMIT_EXCEEDED";
        }
        if (authorization.amount.compareTo(account.availableBalance()) > 0) {
            return "INSUFFICIENT_FUNDS";
        }
        TransferOperations.book(account, false, authorization.amount, "BLIK_T6", "BLIK " + authorization.merchant,
                authorization.merchant, null, BankData.today());
        blik.use("BLIK_PAYMENT_NON_CASH_DAILY", authorization.amount);
        if (blik.code != null && authorization.blikCode.equals(blik.code.value)) blik.code.status = "USED";
        return null;
    }

    // ---- P2P

    static ArrayNode checkP2P(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("p2PTransferData");
        BigDecimal amount = data.path("amount").isNumber() || data.path("amount").isTextual() ? new BigDecimal(data.path("amount").asText()) : null;
        BankData.Account sender = TransferOperations.sender(call, request, "CREATE_P2P_TRANSFER", amount, errors);
        BankData.Blik blik = call.customer.blik;
        BigDecimal limit = blik.limit("BLIK_PAYMENT_P2P_DAILY");
        if (amount != null && limit != null && blik.used("BLIK_PAYMENT_P2P_DAILY").add(amount).compareTo(limit) > 0) {
            errors.add(TransferOperations.error("Przekroczony dzienny limit przelewów na telefon", "TRANSFER_AMOUNT"));
        }
        JsonNode phone = request.path("p2PTransferRecipient").path("phoneNumber");
        BankData.Customer owner = aliasOwner(call, phoneKey(phone.path("prefix").asText(""), phone.path("number").asText("")));
        if (owner == null) {
            errors.add(TransferOperations.error("Numer telefonu nie jest zarejestrowany w BLIK", "PHONE_NUMBER"));
        } else if (sender != null && sender.accountNumber.equals(owner.blik.aliasAccountNumber)) {
            errors.add(TransferOperations.error("Rachunek odbiorcy musi być inny niż rachunek nadawcy", "PHONE_NUMBER"));
        }
        if (data.path("title").asText("").trim().isEmpty()) {
            errors.add(TransferOperations.error("Podaj tytuł przelewu", "TRANSFER_TITLE"));
        }
        return errors;
    }

    /** ENC ValidateP2PTransferResponse{transferSender, p2PTransferRecipient, p2PTransferData, valid, errors, uuid, p2PAmountLimit}. */
    static Reply validateP2P(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("validateBlikP2PTransfer");
        ArrayNode errors = checkP2P(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("transferSender", request.path("transferSender"));
        response.set("p2PTransferRecipient", request.path("p2PTransferRecipient"));
        response.set("p2PTransferData", request.path("p2PTransferData"));
        response.put("valid", errors.size() == 0);
        response.set("errors", errors);
        BigDecimal limit = call.customer.blik.limit("BLIK_PAYMENT_P2P_DAILY");
        if (limit != null) response.put("p2PAmountLimit", limit.subtract(call.customer.blik.used("BLIK_PAYMENT_P2P_DAILY")));
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "p2p", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformBlikP2PTransferResponse{errors, success}. */
    static Reply performP2P(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performBlikP2PTransfer");
        if (TransferOperations.take(pending, call, "p2p", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkP2P(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("p2PTransferData");
            BigDecimal amount = new BigDecimal(data.path("amount").asText());
            JsonNode phone = request.path("p2PTransferRecipient").path("phoneNumber");
            BankData.Customer owner = aliasOwner(call, phoneKey(phone.path("prefix").asText(""), phone.path("number").asText("")));
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            BankData.Account recipient = owner.account(owner.blik.aliasAccountNumber);
            String title = data.path("title").asText();
            TransferOperations.book(sender, false, amount, "BLIK_P2P", title, owner.name, recipient.accountNumber, BankData.today());
            TransferOperations.book(recipient, true, amount, "BLIK_P2P", title, call.customer.name, sender.accountNumber, BankData.today());
            call.customer.blik.use("BLIK_PAYMENT_P2P_DAILY", amount);
        }
        return Reply.encrypted(TransferOperations.performed(errors));
    }

    // ---- P2PR (money requests)

    private static void expire(BankData.P2prRequest request) {
        if ("PENDING".equals(request.status) && LocalDateTime.parse(request.expirationDate).isBefore(LocalDateTime.now())) {
            request.status = "EXPIRED";
        }
    }

    private static BankData.P2prRequest p2pr(Call call, String id) {
        for (BankData.P2prRequest request : call.data.p2prRequests) {
            if (request.id.equals(id) && (call.customer.customerId.equals(request.payerCustomerId)
                    || call.customer.customerId.equals(request.requesterCustomerId))) {
                expire(request);
                return request;
            }
        }
        return null;
    }

    /** ENC GetP2PRTransactionRequestsResponse{mobileP2PRTransactionRequests[MobileP2PRTransactionRequestBaseInfo], pageInfo}; creationDate is the day (yyyy-MM-dd). */
    static Reply p2prRequests(Call call) throws Exception {
        boolean incoming = !"OUTGOING".equals(call.get("p2prTransactionType"));
        List<BankData.P2prRequest> mine = new ArrayList<>();
        for (BankData.P2prRequest request : call.data.p2prRequests) {
            expire(request);
            if (call.customer.customerId.equals(incoming ? request.payerCustomerId : request.requesterCustomerId)) mine.add(0, request);
        }
        AccountOperations.Page page = AccountOperations.page(call, mine.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.P2prRequest request : mine.subList(page.from, page.to)) {
            list.addObject().put("p2prTransactionId", request.id).put("requesterName", request.requesterName)
                    .put("payerName", request.payerName).put("amount", request.amount).put("currency", request.currency)
                    .put("status", request.status).put("type", incoming ? "INCOMING" : "OUTGOING").put("creationDate", request.creationDate.substring(0, 10));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("mobileP2PRTransactionRequests", list);
        response.set("pageInfo", BankData.JSON.valueToTree(page.info));
        return Reply.encrypted(response);
    }

    /** ENC GetP2PRTransactionRequestResponse{p2prTransactionId, requesterName, requesterPhoneNumber, payerName, payerPhoneNumber, amount, currency, description, userMessage, status, type, expirationDate (yyyy-MM-dd)}. */
    static Reply p2prRequest(Call call) {
        BankData.P2prRequest request = p2pr(call, call.get("p2prTransactionId"));
        if (request == null) {
            return Reply.result("TX_NOTFOUND");
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.put("p2prTransactionId", request.id);
        response.put("requesterName", request.requesterName);
        response.putObject("requesterPhoneNumber").put("prefix", plus(request.requesterPrefix)).put("number", request.requesterNumber);
        response.put("payerName", request.payerName);
        response.putObject("payerPhoneNumber").put("prefix", plus(request.payerPrefix)).put("number", request.payerNumber);
        response.put("amount", request.amount);
        response.put("currency", request.currency);
        response.put("description", request.description);
        if (request.userMessage != null) response.put("userMessage", request.userMessage);
        response.put("status", request.status);
        response.put("type", call.customer.customerId.equals(request.payerCustomerId) ? "INCOMING" : "OUTGOING");
        response.put("expirationDate", request.expirationDate.substring(0, 10));
        return Reply.encrypted(response);
    }

    /** Errors of NewP2PRTransactionData{requesterAccountNumber, payerPhoneNumber, payerName, amount, currency, description}. */
    static ArrayNode checkNewP2pr(Call call, JsonNode data) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        BankData.Account account = call.customer.account(data.path("requesterAccountNumber").asText(""));
        if (account == null || !AccountOperations.isPayment(account) || !"PLN".equals(account.currency)) {
            errors.add(TransferOperations.error("Wybierz rachunek do uznania", "ACCOUNT"));
        }
        if (call.customer.blik.aliasNumber == null) {
            errors.add(TransferOperations.error("Zarejestruj numer telefonu w BLIK", "GENERAL"));
        }
        JsonNode phone = data.path("payerPhoneNumber");
        String key = phoneKey(phone.path("prefix").asText(""), phone.path("number").asText(""));
        BankData.Customer payer = aliasOwner(call, key);
        String me = call.customer.blik.aliasNumber == null ? "" : phoneKey(call.customer.blik.aliasPrefix, call.customer.blik.aliasNumber);
        if (payer == null || !payer.blik.p2prEnabled || payer == call.customer) {
            errors.add(TransferOperations.error("Ten numer nie przyjmuje próśb o przelew BLIK", "PHONE_NUMBER"));
        } else if (payer.blik.blockedRequesters.containsValue(me)) {
            errors.add(TransferOperations.error("Odbiorca zablokował prośby z tego numeru", "PHONE_NUMBER"));
        }
        BigDecimal amount = data.path("amount").isNumber() || data.path("amount").isTextual() ? new BigDecimal(data.path("amount").asText()) : null;
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            errors.add(TransferOperations.error("Nieprawidłowa kwota", "TRANSFER_AMOUNT"));
        }
        if (data.path("description").asText("").trim().isEmpty()) {
            errors.add(TransferOperations.error("Podaj tytuł prośby", "TRANSFER_TITLE"));
        }
        return errors;
    }

    /** ENC MobileValidateNewP2PRTransactionDataResponse{valid, errors, p2prAmountLimit, uuid, newP2PRTransactionData}. */
    static Reply validateNewP2pr(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode data = call.json("newP2PRTransactionData").path("newP2PRTransactionData");
        ArrayNode errors = checkNewP2pr(call, data);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.put("valid", errors.size() == 0);
        response.set("errors", errors);
        BigDecimal limit = call.customer.blik.limit("BLIK_PAYMENT_P2P_DAILY");
        if (limit != null) response.put("p2prAmountLimit", limit);
        response.set("newP2PRTransactionData", data);
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "newP2pr", data));
        }
        return Reply.encrypted(response);
    }

    /** ENC MobileCreateP2PRTransactionResponse{success}: the request waits for the payer, who gets a notice. */
    static Reply createP2pr(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("createP2PRTransactionRequest");
        JsonNode data = request.path("newP2PRTransactionData");
        if (TransferOperations.take(pending, call, "newP2pr", request) == null || checkNewP2pr(call, data).size() > 0) {
            return Reply.encrypted(BankData.JSON.createObjectNode().put("success", false));
        }
        JsonNode phone = data.path("payerPhoneNumber");
        BankData.Customer payer = aliasOwner(call, phoneKey(phone.path("prefix").asText(""), phone.path("number").asText("")));
        BankData.P2prRequest p2pr = new BankData.P2prRequest();
        p2pr.id = UUID.randomUUID().toString();
        p2pr.requesterCustomerId = call.customer.customerId;
        p2pr.requesterAccountNumber = data.path("requesterAccountNumber").asText();
        p2pr.requesterName = call.customer.name;
        p2pr.requesterPrefix = call.customer.blik.aliasPrefix;
        p2pr.requesterNumber = call.customer.blik.aliasNumber;
        p2pr.payerCustomerId = payer.customerId;
        p2pr.payerName = data.path("payerName").asText(payer.name);
        p2pr.payerPrefix = payer.blik.aliasPrefix;
        p2pr.payerNumber = payer.blik.aliasNumber;
        p2pr.amount = new BigDecimal(data.path("amount").asText());
        p2pr.description = data.path("description").asText();
        p2pr.creationDate = BankData.now();
        p2pr.expirationDate = LocalDateTime.now().plusHours(P2PR_HOURS).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        call.data.p2prRequests.add(p2pr);
        BankData.Notice notice = new BankData.Notice();
        notice.noticeId = "P2PR-" + p2pr.id;
        notice.title = "Prośba o przelew BLIK";
        notice.message = call.customer.name + " prosi o przelew " + BankData.amount(p2pr.amount) + " PLN: " + p2pr.description;
        notice.shortMessage = "Prośba o przelew BLIK";
        notice.noticeType = "BLIK_INFO";
        notice.generationTime = p2pr.creationDate;
        payer.notices.add(notice);
        return Reply.encrypted(BankData.JSON.createObjectNode().put("success", true));
    }

    static ArrayNode checkAccept(Call call, JsonNode data) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        BankData.P2prRequest request = p2pr(call, data.path("p2prTransactionId").asText(data.path("p2prId").asText("")));
        if (request == null || !call.customer.customerId.equals(request.payerCustomerId) || !"PENDING".equals(request.status)) {
            errors.add(TransferOperations.error("Prośba o przelew nie oczekuje na zapłatę", "GENERAL"));
            return errors;
        }
        BankData.Account account = call.customer.account(data.path("payerAccountNumber").asText(""));
        if (account == null || !canBlik(account)) {
            errors.add(TransferOperations.error("Nie można zapłacić z tego rachunku", "SENDER_ACCOUNT_NUMBER"));
        } else if (request.amount.compareTo(account.availableBalance()) > 0) {
            errors.add(TransferOperations.error("Brak wystarczających środków na rachunku", "TRANSFER_AMOUNT"));
        }
        BankData.Blik blik = call.customer.blik;
        BigDecimal limit = blik.limit("BLIK_PAYMENT_P2P_DAILY");
        if (limit != null && blik.used("BLIK_PAYMENT_P2P_DAILY").add(request.amount).compareTo(limit) > 0) {
            errors.add(TransferOperations.error("Przekroczony dzienny limit przelewów na telefon", "TRANSFER_AMOUNT"));
        }
        return errors;
    }

    /** ENC MobileValidateAcceptP2PRTransactionDataResponse{valid, errors, p2prAmountLimit, requesterPhoneNumber, requesterName, amount, currency, uuid, acceptP2PRTransactionData}. */
    static Reply validateAcceptP2pr(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode data = call.json("acceptP2PRTransactionData").path("acceptP2PRTransactionData");
        ArrayNode errors = checkAccept(call, data);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.put("valid", errors.size() == 0);
        response.set("errors", errors);
        BankData.P2prRequest request = p2pr(call, data.path("p2prTransactionId").asText(""));
        if (request != null) {
            response.putObject("requesterPhoneNumber").put("prefix", plus(request.requesterPrefix)).put("number", request.requesterNumber);
            response.put("requesterName", request.requesterName);
            response.put("amount", request.amount);
            response.put("currency", request.currency);
        }
        BigDecimal limit = call.customer.blik.limit("BLIK_PAYMENT_P2P_DAILY");
        if (limit != null) response.put("p2prAmountLimit", limit);
        response.set("acceptP2PRTransactionData", data);
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "acceptP2pr", data));
        }
        return Reply.encrypted(response);
    }

    /**
     * MobileP2PRUserActionRequest{userActionType, transactionType, p2prId, payerAccountNumber,
     * description, uuid, declineReasonMessage}: ACCEPT pays the request (money to the requester's
     * account, history on both sides); DECLINE rejects it; DECLINE_AND_BLOCK also blocks the requester.
     * ENC {success} (MobileP2PRUserActionResponse / P2PRUserActionResponse).
     */
    static Reply userAction(Call call, Map<String, TransferOperations.Pending> pending, boolean accept) throws Exception {
        JsonNode action = call.json("performP2PRUserAction");
        String type = action.path("userActionType").asText(accept ? "ACCEPT" : "");
        BankData.P2prRequest request = p2pr(call, action.path("p2prId").asText(""));
        ObjectNode failed = BankData.JSON.createObjectNode().put("success", false);
        if (request == null || !"PENDING".equals(request.status)) {
            return Reply.encrypted(failed);
        }
        if ("ACCEPT".equals(type)) {
            if (TransferOperations.take(pending, call, "acceptP2pr", action) == null || checkAccept(call, action).size() > 0) {
                return Reply.encrypted(failed);
            }
            BankData.Account payer = call.customer.account(action.path("payerAccountNumber").asText());
            BankData.Account requester = call.data.anyAccount(request.requesterAccountNumber);
            String title = action.path("description").asText(request.description);
            TransferOperations.book(payer, false, request.amount, "BLIK_P2PR", title, request.requesterName,
                    request.requesterAccountNumber, BankData.today());
            if (requester != null) {
                TransferOperations.book(requester, true, request.amount, "BLIK_P2PR", title, call.customer.name,
                        payer.accountNumber, BankData.today());
            }
            call.customer.blik.use("BLIK_PAYMENT_P2P_DAILY", request.amount);
            request.status = "DONE";
        } else if (("DECLINE".equals(type) || "DECLINE_AND_BLOCK".equals(type)) && call.customer.customerId.equals(request.payerCustomerId)) {
            request.status = "REJECTED";
            request.userMessage = action.path("declineReasonMessage").asText(null);
            if ("DECLINE_AND_BLOCK".equals(type) && request.requesterNumber != null) {
                call.customer.blik.blockedRequesters.put(UUID.randomUUID().toString(), phoneKey(request.requesterPrefix, request.requesterNumber));
            }
        } else if ("DECLINE".equals(type) && call.customer.customerId.equals(request.requesterCustomerId)) {
            request.status = "REJECTED";
        } else {
            return Reply.encrypted(failed);
        }
        return Reply.encrypted(BankData.JSON.createObjectNode().put("success", true));
    }

    /** ENC GetP2PRBlockedRequestersResponse{p2prBlockedRequestersResponse{msisdns[P2PRBlockedAlias{id, phoneNumber}], pageResponseInfo}}. */
    static Reply blockedRequesters(Call call) throws Exception {
        List<Map.Entry<String, String>> blocked = new ArrayList<>(call.customer.blik.blockedRequesters.entrySet());
        AccountOperations.Page page = AccountOperations.page(call, blocked.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (Map.Entry<String, String> entry : blocked.subList(page.from, page.to)) {
            String key = entry.getValue();
            ObjectNode alias = list.addObject().put("id", entry.getKey());
            alias.putObject("phoneNumber").put("prefix", plus(key.substring(0, key.length() - 9))).put("number", key.substring(key.length() - 9));
        }
        ObjectNode inner = BankData.JSON.createObjectNode();
        inner.set("msisdns", list);
        inner.set("pageResponseInfo", BankData.JSON.valueToTree(page.info));
        return Reply.encrypted(BankData.JSON.createObjectNode().set("p2prBlockedRequestersResponse", inner));
    }
}
