/*
 * Bank gateway stand-in (stubs.bank): domestic, own and top-up transfers and what their forms
 * read (saved recipients, operators, fast payment types). Not part of the app.
 * A validate* call checks the request against the stored accounts and, when valid, keeps it under
 * a fresh uuid; the matching perform* call must bring that uuid (and, for R/P operations, the
 * PIN), checks the funds again, moves the money and writes history lines on both sides (an
 * account of this bank is credited, any other is only debited), then forgets the uuid.
 * Errors are ErrorMessage{translation, fieldCategories[FieldCategory]}.
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class TransferOperations {
    /** A validated request waiting for its perform* call. */
    static final class Pending {
        final String profileId;
        final String kind;
        final JsonNode request;

        Pending(String profileId, String kind, JsonNode request) {
            this.profileId = profileId;
            this.kind = kind;
            this.request = request;
        }
    }

    private TransferOperations() {
    }

    static void register(BankGateway gateway) {
        Map<String, Pending> pending = new HashMap<>();
        gateway.register("getRecipientsForDomestic", "RT", TransferOperations::getRecipients);
        gateway.register("getAvailableFastPaymentsTypes", "RT", TransferOperations::fastPaymentTypes);
        gateway.register("validateDomesticTransfer", "RT", call -> validateDomestic(call, pending));
        gateway.register("performDomesticTransfer", "RPT", call -> performDomestic(call, pending));
        gateway.register("validateOwnTransfer", "RT", call -> validateOwn(call, pending));
        gateway.register("performOwnTransfer", "RT", call -> performOwn(call, pending));
        gateway.register("getOperators", "RT", call -> Reply.encrypted(
                BankData.JSON.createObjectNode().set("operators", call.data.operators)));
        gateway.register("validateTopUpTransfer", "RT", call -> validateTopUp(call, pending));
        gateway.register("performTopUpTransfer", "RPT", call -> performTopUp(call, pending));
    }

    // ---- checks

    static ObjectNode error(String translation, String... fields) {
        ObjectNode error = BankData.JSON.createObjectNode();
        error.put("translation", translation);
        ArrayNode categories = error.putArray("fieldCategories");
        for (String field : fields) categories.add(field);
        return error;
    }

    /** NRB: 26 digits whose IBAN check (country PL) gives 1 modulo 97. */
    static boolean validNrb(String number) {
        if (number == null || !number.matches("\\d{26}")) return false;
        String rearranged = number.substring(2) + "2521" + number.substring(0, 2);
        return new BigInteger(rearranged).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static BigDecimal amount(JsonNode transferData) {
        JsonNode amount = transferData.path("amount");
        return amount.isNumber() || amount.isTextual() ? new BigDecimal(amount.asText()) : null;
    }

    /** Sender checks shared by the transfer kinds; adds errors and returns the account or null. */
    static BankData.Account sender(Call call, JsonNode request, String permission, BigDecimal amount, ArrayNode errors) {
        BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText(""));
        if (sender == null || !sender.can(permission)) {
            errors.add(error("Nie można wykonać przelewu z tego rachunku", "SENDER_ACCOUNT_NUMBER"));
            return null;
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            errors.add(error("Nieprawidłowa kwota", "TRANSFER_AMOUNT"));
        } else if (amount.compareTo(sender.availableBalance()) > 0) {
            errors.add(error("Brak wystarczających środków na rachunku", "TRANSFER_AMOUNT"));
        }
        return sender;
    }

    static void executionDate(JsonNode transferData, ArrayNode errors) {
        String date = transferData.path("executionDate").asText("");
        try {
            if (!date.isEmpty() && LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date).isBefore(LocalDate.now())) {
                errors.add(error("Data realizacji nie może być z przeszłości", "TRANSFER_EXECUTION_DATE"));
            }
        } catch (RuntimeException e) {
            errors.add(error("Nieprawidłowa data realizacji", "TRANSFER_EXECUTION_DATE"));
        }
    }

    static String bookingDate(JsonNode transferData) {
        String date = transferData.path("executionDate").asText("");
        return date.isEmpty() ? BankData.today() : date.substring(0, Math.min(10, date.length()));
    }

    /** WhiteListResponse{whiteListStatus}: CHECK_NOT_WANTED unless the request asks for the check. */
    static ObjectNode whiteList(Call call, JsonNode request) {
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        String status = !request.path("checkWhiteList").asBoolean(false) ? "CHECK_NOT_WANTED"
                : call.data.whiteList.contains(recipient) ? "ON_WHITE_LIST" : "NOT_ON_WHITE_LIST";
        return BankData.JSON.createObjectNode().put("whiteListStatus", status);
    }

    static String keep(Map<String, Pending> pending, Call call, String kind, JsonNode request) {
        String uuid = UUID.randomUUID().toString();
        pending.put(uuid, new Pending(call.profile.profileId, kind, request));
        return uuid;
    }

    /** The validated request for this uuid, profile and kind (and forgets it), or null. */
    static JsonNode take(Map<String, Pending> pending, Call call, String kind, JsonNode request) {
        String uuid = request.path("uuid").asText("");
        Pending kept = pending.get(uuid);
        if (kept == null || !kept.profileId.equals(call.profile.profileId) || !kept.kind.equals(kind)) {
            return null;
        }
        pending.remove(uuid);
        return kept.request;
    }

    static ObjectNode performed(ArrayNode errors) {
        ObjectNode response = BankData.JSON.createObjectNode();
        if (errors.size() > 0) response.set("errors", errors);
        response.put("success", errors.size() == 0);
        return response;
    }

    // ---- booking

    static BankData.HistoryEntry book(BankData.Account account, boolean credit, BigDecimal amount, String type,
                                      String title, String otherName, String otherAccount, String date) {
        account.balance = credit ? account.balance.add(amount) : account.balance.subtract(amount);
        BankData.HistoryEntry entry = new BankData.HistoryEntry();
        entry.itemId = GatewayCrypto.randomHex(16);
        entry.bookingDate = date;
        entry.tradeDate = date;
        entry.amount = amount;
        entry.currency = account.currency;
        entry.category = credit ? "CREDIT" : "DEBIT";
        entry.type = type;
        entry.title = title;
        entry.counterpartyName = otherName;
        entry.counterpartyAccount = otherAccount;
        entry.balanceAfter = account.balance;
        account.history.add(entry);
        return entry;
    }

    // ---- recipients

    /** ENC GetRecipientsForDomesticResponse{recipientList[RecipientDomestic], pageResponseInfo}, filtered by name. */
    static Reply getRecipients(Call call) throws Exception {
        JsonNode request = call.json("getRecipients");
        String name = request.path("userInputAccountName").asText("").toLowerCase(Locale.ROOT);
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Recipient recipient : call.customer.recipients) {
            String label = (recipient.friendlyAccountName + " " + recipient.accountName).toLowerCase(Locale.ROOT);
            if (name.isEmpty() || label.contains(name)) list.add(BankData.JSON.valueToTree(recipient));
        }
        JsonNode pageRequest = request.path("pageRequestInfo");
        int perPage = pageRequest.path("perPage").asInt(AccountOperations.DEFAULT_PAGE);
        if (perPage <= 0) perPage = AccountOperations.DEFAULT_PAGE;
        int number = Math.max(1, ProfileOperations.parseInt(pageRequest.path("pageId").asText("1")));
        int pages = Math.max(1, (list.size() + perPage - 1) / perPage);
        ArrayNode page = BankData.JSON.createArrayNode();
        for (int i = (number - 1) * perPage; i < Math.min(list.size(), number * perPage); i++) page.add(list.get(i));
        ObjectNode pageInfo = BankData.JSON.createObjectNode();
        if (number > 1) pageInfo.put("previousPage", String.valueOf(number - 1));
        if (number < pages) pageInfo.put("nextPage", String.valueOf(number + 1));
        pageInfo.put("maxPageNumber", pages);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("recipientList", page);
        response.set("pageResponseInfo", pageInfo);
        return Reply.encrypted(response);
    }

    /** ENC GetAvailableFastPaymentsTypesResponse{availableFastPaymentsTypes[FastPaymentsType]}. */
    static Reply fastPaymentTypes(Call call) {
        return Reply.encrypted(BankData.JSON.createObjectNode().set("availableFastPaymentsTypes", call.data.fastPaymentTypes));
    }

    // ---- domestic

    /** ENC ValidateDomesticTransferResponse{errors, valid, bankData, transferRecipient, transferSender, domesticTransferData, clearingSystem, uuid}. */
    static Reply validateDomestic(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("validateDomestic");
        ArrayNode errors = checkDomestic(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        String recipientNumber = request.path("transferRecipient").path("accountNumber").asText("");
        if (validNrb(recipientNumber)) {
            ObjectNode bank = response.putObject("bankData");
            String bankCode = recipientNumber.substring(2, 10);
            bank.put("code", bankCode);
            bank.put("countryCode", "PL");
            bank.put("name", call.data.bankName(call.bank, recipientNumber));
        }
        response.set("transferRecipient", request.path("transferRecipient"));
        response.set("transferSender", request.path("transferSender"));
        response.set("domesticTransferData", request.path("domesticTransferData"));
        response.put("clearingSystem", request.path("clearingSystem").asText("ELIXIR"));
        response.set("whiteListResponse", whiteList(call, request));
        if (errors.size() == 0) {
            response.put("uuid", keep(pending, call, "domestic", request));
        }
        return Reply.encrypted(response);
    }

    static ArrayNode checkDomestic(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("domesticTransferData");
        BankData.Account sender = sender(call, request, "CREATE_TRANSFER", amount(data.path("transferData")), errors);
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        if (!validNrb(recipient)) {
            errors.add(error("Nieprawidłowy numer rachunku odbiorcy", "RECIPIENT_ACCOUNT_NUMBER"));
        } else if (sender != null && recipient.equals(sender.accountNumber)) {
            errors.add(error("Rachunek odbiorcy musi być inny niż rachunek nadawcy", "RECIPIENT_ACCOUNT_NUMBER"));
        }
        if (request.path("transferRecipient").path("accountName").asText("").trim().isEmpty()) {
            errors.add(error("Podaj nazwę odbiorcy", "RECIPIENT_NAME"));
        }
        if (data.path("title").asText("").trim().isEmpty()) {
            errors.add(error("Podaj tytuł przelewu", "TRANSFER_TITLE"));
        }
        executionDate(data.path("transferData"), errors);
        return errors;
    }

    /** ENC PerformDomesticTransferResponse{errors, success}. */
    static Reply performDomestic(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("performDomestic");
        if (take(pending, call, "domestic", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkDomestic(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("domesticTransferData");
            BigDecimal amount = amount(data.path("transferData"));
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            String recipientNumber = request.path("transferRecipient").path("accountNumber").asText().replace(" ", "");
            String recipientName = request.path("transferRecipient").path("accountName").asText();
            String title = data.path("title").asText();
            String date = bookingDate(data.path("transferData"));
            book(sender, false, amount, "DOMESTIC_TRANSFER", title, recipientName, recipientNumber, date);
            BankData.Account internal = call.data.anyAccount(recipientNumber);
            if (internal != null) {
                book(internal, true, amount, "DOMESTIC_TRANSFER", title, call.customer.name, sender.accountNumber, date);
            }
            saveRecipient(call.customer, recipientNumber, recipientName);
        }
        return Reply.encrypted(performed(errors));
    }

    static void saveRecipient(BankData.Customer customer, String accountNumber, String name) {
        for (BankData.Recipient recipient : customer.recipients) {
            if (recipient.accountNumber.equals(accountNumber)) return;
        }
        BankData.Recipient recipient = new BankData.Recipient();
        recipient.accountNumber = accountNumber;
        recipient.accountName = name;
        recipient.friendlyAccountName = name;
        customer.recipients.add(recipient);
    }

    // ---- own

    static ArrayNode checkOwn(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("ownTransferData");
        BankData.Account sender = sender(call, request, "CREATE_OWN_TRANSFER", amount(data.path("transferData")), errors);
        BankData.Account recipient = call.customer.account(request.path("transferRecipient").path("accountNumber").asText(""));
        if (recipient == null || !AccountOperations.isPayment(recipient) || recipient == sender) {
            errors.add(error("Wybierz inny własny rachunek odbiorcy", "RECIPIENT_ACCOUNT_NUMBER"));
        } else if (sender != null && !sender.currency.equals(recipient.currency)) {
            errors.add(error("Rachunki muszą być w tej samej walucie", "RECIPIENT_ACCOUNT_NUMBER"));
        }
        executionDate(data.path("transferData"), errors);
        return errors;
    }

    /** ENC ValidateOwnTransferResponse{errors, valid, transferRecipient, transferSender, ownTransferData, uuid}. */
    static Reply validateOwn(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("validateOwn");
        ArrayNode errors = checkOwn(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        response.set("transferRecipient", request.path("transferRecipient"));
        response.set("transferSender", request.path("transferSender"));
        response.set("ownTransferData", request.path("ownTransferData"));
        if (errors.size() == 0) {
            response.put("uuid", keep(pending, call, "own", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformOwnTransferResponse{errors, success}. */
    static Reply performOwn(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("performOwn");
        if (take(pending, call, "own", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkOwn(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("ownTransferData");
            BigDecimal amount = amount(data.path("transferData"));
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            BankData.Account recipient = call.customer.account(request.path("transferRecipient").path("accountNumber").asText());
            String title = data.path("title").asText("Przelew własny");
            String date = bookingDate(data.path("transferData"));
            book(sender, false, amount, "OWN_TRANSFER", title, recipient.accountName, recipient.accountNumber, date);
            book(recipient, true, amount, "OWN_TRANSFER", title, sender.accountName, sender.accountNumber, date);
        }
        return Reply.encrypted(performed(errors));
    }

    // ---- top-up

    static ArrayNode checkTopUp(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("topUpTransferData");
        BigDecimal amount = amount(data.path("transferData"));
        sender(call, request, "CREATE_TRANSFER", amount, errors);
        JsonNode operator = null;
        for (JsonNode candidate : call.data.operators) {
            if (candidate.path("name").asText().equals(data.path("operatorName").asText())) operator = candidate;
        }
        if (operator == null) {
            errors.add(error("Nieznany operator", "GENERAL"));
        } else if (amount != null) {
            JsonNode values = operator.path("values");
            boolean allowed = false;
            if ("RANGE".equals(operator.path("valuesType").asText())) {
                allowed = values.size() == 2 && amount.compareTo(values.get(0).decimalValue()) >= 0
                        && amount.compareTo(values.get(1).decimalValue()) <= 0;
            } else {
                for (JsonNode value : values) allowed |= amount.compareTo(value.decimalValue()) == 0;
            }
            if (!allowed) errors.add(error("Kwota niedostępna u tego operatora", "TRANSFER_AMOUNT"));
        }
        if (!data.path("phoneNumber").asText("").replaceAll("[ +-]", "").matches("\\d{9,11}")) {
            errors.add(error("Nieprawidłowy numer telefonu", "PHONE_NUMBER"));
        }
        return errors;
    }

    /** ENC ValidateTopUpTransferResponse{errors, valid, transferSender, topUpTransferData, uuid}. */
    static Reply validateTopUp(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("validateTopUp");
        ArrayNode errors = checkTopUp(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        response.set("transferSender", request.path("transferSender"));
        response.set("topUpTransferData", request.path("topUpTransferData"));
        if (errors.size() == 0) {
            response.put("uuid", keep(pending, call, "topUp", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformTopUpTransferResponse{errors, success}. */
    static Reply performTopUp(Call call, Map<String, Pending> pending) throws Exception {
        JsonNode request = call.json("performTopUp");
        if (take(pending, call, "topUp", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkTopUp(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("topUpTransferData");
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            BankData.HistoryEntry entry = book(sender, false, amount(data.path("transferData")), "PHONE_TOP_UP",
                    "Doładowanie " + data.path("phoneNumber").asText(), data.path("operatorName").asText(), null, BankData.today());
            entry.phoneNumber = data.path("phoneNumber").asText();
            entry.operator = data.path("operatorName").asText();
        }
        return Reply.encrypted(performed(errors));
    }
}
