/*
 * Bank gateway stand-in (stubs.bank): split-payment (VAT) transfers, VAT transmission between own
 * VAT sub-accounts, and tax transfers with their form codes, tax offices and individual tax
 * accounts. Not part of the app. Validate/perform pairs work as in TransferOperations.
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class TaxVatOperations {
    private TaxVatOperations() {
    }

    static void register(BankGateway gateway) {
        Map<String, TransferOperations.Pending> pending = new HashMap<>();
        gateway.register("validateEvneLin", "RT", call -> validateEvneLin(call, pending));
        gateway.register("performEvneLin", "RPT", call -> performEvneLin(call, pending));
        gateway.register("getRecipientsForEvneLin", "RT", TransferOperations::getRecipients);
        gateway.register("validateVatTransmissionTransfer", "RT", call -> validateVatTransmission(call, pending));
        gateway.register("performVatTransmissionTransfer", "RT", call -> performVatTransmission(call, pending));
        // the app reads this reply unencrypted
        gateway.register("getFormCodesForTaxTransfer", "T", TaxVatOperations::getFormCodes);
        gateway.register("getOfficesForTaxTransfer", "T", TaxVatOperations::getOffices);
        gateway.register("getRecipientsForTaxTransfer", "T", call -> {
            ArrayNode accounts = BankData.JSON.createArrayNode();
            for (BankData.TaxAccount account : call.customer.taxAccounts) {
                ObjectNode node = accounts.addObject().put("accountNumber", account.accountNumber);
                ArrayNode lines = node.putObject("nameAddress").putArray("value");
                for (String line : account.nameAddress) lines.add(line);
            }
            return Reply.encrypted(BankData.JSON.createObjectNode().set("individualAccounts", accounts));
        });
        gateway.register("getTaxFastPayments", "T", TransferOperations::fastPaymentTypes);
        gateway.register("validateTaxTransfer", "RT", call -> validateTax(call, pending));
        gateway.register("performTaxTransfer", "RPT", call -> performTax(call, pending));
    }

    /** TaxFormCodesResponse{formCodes}: the codes valid on the execution date (validFrom, validTo in the seed). */
    static Reply getFormCodes(Call call) throws Exception {
        String date = call.json("taxFormCodesRequest").path("executionDate").asText(BankData.today());
        ArrayNode codes = BankData.JSON.createArrayNode();
        for (JsonNode code : call.data.taxFormCodes) {
            if (date.compareTo(code.path("validFrom").asText("")) >= 0 && date.compareTo(code.path("validTo").asText("9999")) <= 0) {
                codes.add(((ObjectNode) code).deepCopy().without(java.util.List.of("validFrom", "validTo")));
            }
        }
        return Reply.plain(BankData.JSON.createObjectNode().set("formCodes", codes).toString());
    }

    /** NIP: 10 digits, weighted check digit. */
    static boolean validNip(String nip) {
        String digits = nip == null ? "" : nip.replace("-", "").replace(" ", "");
        if (!digits.matches("\\d{10}")) return false;
        int[] weights = {6, 5, 7, 2, 3, 4, 5, 6, 7};
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += weights[i] * (digits.charAt(i) - '0');
        return sum % 11 == digits.charAt(9) - '0';
    }

    /** The VAT sub-account for an account number given as the VAT account or its main account. */
    static BankData.Account vatAccount(BankData.Customer customer, String number) {
        BankData.Account account = customer.account(number);
        if (account == null) return null;
        if ("VAT".equals(account.accountType)) return account;
        return account.vatAccountNumber == null ? null : customer.account(account.vatAccountNumber);
    }

    // ---- split payment

    static ArrayNode checkEvneLin(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("evneLinData");
        BigDecimal gross = TransferOperations.amount(data.path("transferData"));
        BigDecimal vat = data.path("vatAmount").isMissingNode() || data.path("vatAmount").isNull() ? null : data.path("vatAmount").decimalValue();
        BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText(""));
        BankData.Account senderVat = sender == null ? null : vatAccount(call.customer, sender.accountNumber);
        if (sender == null || !sender.can("CREATE_TRANSFER") || senderVat == null) {
            errors.add(TransferOperations.error("Z tego rachunku nie można wykonać przelewu VAT", "SENDER_ACCOUNT_NUMBER"));
        }
        if (gross == null || gross.signum() <= 0 || gross.scale() > 2) {
            errors.add(TransferOperations.error("Nieprawidłowa kwota brutto", "VAT_TRANSFER_GROSS_AMOUNT"));
        } else if (vat == null || vat.signum() < 0 || vat.compareTo(gross) > 0) {
            errors.add(TransferOperations.error("Kwota VAT nie może przekraczać kwoty brutto", "VAT_TRANSFER_VAT_AMOUNT"));
        } else if (sender != null && senderVat != null) {
            if (vat.compareTo(senderVat.availableBalance()) > 0) {
                errors.add(TransferOperations.error("Brak wystarczających środków na rachunku VAT", "VAT_TRANSFER_VAT_AMOUNT"));
            }
            if (gross.subtract(vat).compareTo(sender.availableBalance()) > 0) {
                errors.add(TransferOperations.error("Brak wystarczających środków na rachunku", "VAT_TRANSFER_NET_AMOUNT"));
            }
        }
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        if (!TransferOperations.validNrb(recipient)) {
            errors.add(TransferOperations.error("Nieprawidłowy numer rachunku odbiorcy", "RECIPIENT_ACCOUNT_NUMBER"));
        }
        if (request.path("transferRecipient").path("accountName").asText("").trim().isEmpty()) {
            errors.add(TransferOperations.error("Podaj nazwę odbiorcy", "RECIPIENT_NAME"));
        }
        if (!validNip(data.path("taxIdentificationNumber").asText(""))) {
            errors.add(TransferOperations.error("Nieprawidłowy NIP", "VAT_TRANSFER_TAX_IDENTIFICATION_NUMBER"));
        }
        if (data.path("invoiceIdentifier").asText("").trim().isEmpty()) {
            errors.add(TransferOperations.error("Podaj numer faktury", "VAT_TRANSFER_INVOICE_IDENTIFIER"));
        }
        TransferOperations.executionDate(data.path("transferData"), errors);
        return errors;
    }

    /** ENC ValidateEvneLinResponse{errors, valid, transferSender, transferRecipient, evneLinData, bankData, uuid}. */
    static Reply validateEvneLin(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("validateEvneLin");
        ArrayNode errors = checkEvneLin(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        response.set("transferSender", request.path("transferSender"));
        response.set("transferRecipient", request.path("transferRecipient"));
        ObjectNode data = request.path("evneLinData").isObject() ? ((ObjectNode) request.path("evneLinData")).deepCopy()
                : BankData.JSON.createObjectNode();
        BigDecimal gross = TransferOperations.amount(data.path("transferData"));
        if (gross != null && data.hasNonNull("vatAmount")) data.put("netAmount", gross.subtract(data.get("vatAmount").decimalValue()));
        response.set("evneLinData", data);
        response.set("whiteListResponse", TransferOperations.whiteList(call, request));
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        if (TransferOperations.validNrb(recipient)) {
            response.putObject("bankData").put("code", recipient.substring(2, 10)).put("countryCode", "PL")
                    .put("name", call.data.bankName(call.bank, recipient));
        }
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "evneLin", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformEvneLinResponse{errors, success}: the VAT from the VAT sub-account, the net from the account. */
    static Reply performEvneLin(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performEvneLin");
        if (TransferOperations.take(pending, call, "evneLin", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkEvneLin(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("evneLinData");
            BigDecimal gross = TransferOperations.amount(data.path("transferData"));
            BigDecimal vat = data.path("vatAmount").decimalValue();
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            BankData.Account senderVat = vatAccount(call.customer, sender.accountNumber);
            String recipientNumber = request.path("transferRecipient").path("accountNumber").asText().replace(" ", "");
            String recipientName = request.path("transferRecipient").path("accountName").asText();
            String title = "/VAT/" + vat.toPlainString() + "/IDC/" + data.path("taxIdentificationNumber").asText()
                    + "/INV/" + data.path("invoiceIdentifier").asText() + "/TXT/" + data.path("info").asText("");
            String date = TransferOperations.bookingDate(data.path("transferData"));
            BigDecimal net = gross.subtract(vat);
            if (net.signum() > 0) {
                TransferOperations.book(sender, false, net, "VAT_TRANSFER", title, recipientName, recipientNumber, date);
            }
            if (vat.signum() > 0) {
                TransferOperations.book(senderVat, false, vat, "VAT_TRANSFER", title, recipientName, recipientNumber, date);
            }
            BankData.Account internal = call.data.anyAccount(recipientNumber);
            if (internal != null) {
                BankData.Account internalVat = vatAccount(internal.customer, internal.accountNumber);
                if (internalVat != null && vat.signum() > 0) {
                    TransferOperations.book(internalVat, true, vat, "VAT_TRANSFER", title, call.customer.name, sender.accountNumber, date);
                    TransferOperations.book(internal, true, net, "VAT_TRANSFER", title, call.customer.name, sender.accountNumber, date);
                } else {
                    TransferOperations.book(internal, true, gross, "VAT_TRANSFER", title, call.customer.name, sender.accountNumber, date);
                }
            }
            TransferOperations.saveRecipient(call.customer, recipientNumber, recipientName);
        }
        return Reply.encrypted(TransferOperations.performed(errors));
    }

    // ---- VAT transmission

    static ArrayNode checkVatTransmission(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode data = request.path("vatTransmissionData");
        BigDecimal amount = TransferOperations.amount(data.path("transferData"));
        BankData.Account from = vatAccount(call.customer, request.path("transferSender").path("accountNumber").asText(""));
        BankData.Account to = vatAccount(call.customer, request.path("transferRecipient").path("accountNumber").asText(""));
        if (from == null) {
            errors.add(TransferOperations.error("Wybierz rachunek VAT nadawcy", "SENDER_ACCOUNT_NUMBER"));
        }
        if (to == null || to == from) {
            errors.add(TransferOperations.error("Wybierz inny własny rachunek VAT odbiorcy", "RECIPIENT_ACCOUNT_NUMBER"));
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            errors.add(TransferOperations.error("Nieprawidłowa kwota", "TRANSFER_AMOUNT"));
        } else if (from != null && amount.compareTo(from.availableBalance()) > 0) {
            errors.add(TransferOperations.error("Brak wystarczających środków na rachunku VAT", "TRANSFER_AMOUNT"));
        }
        if (!validNip(data.path("taxIdentificationNumber").asText(""))) {
            errors.add(TransferOperations.error("Nieprawidłowy NIP", "VAT_TRANSFER_TAX_IDENTIFICATION_NUMBER"));
        }
        TransferOperations.executionDate(data.path("transferData"), errors);
        return errors;
    }

    /** ENC ValidateVatTransmissionTransferResponse{errors, valid, transferSender, transferRecipient, vatTransmissionData, uuid}. */
    static Reply validateVatTransmission(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("validateVatTransmission");
        ArrayNode errors = checkVatTransmission(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        response.put("valid", errors.size() == 0);
        response.set("transferSender", request.path("transferSender"));
        response.set("transferRecipient", request.path("transferRecipient"));
        response.set("vatTransmissionData", request.path("vatTransmissionData"));
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "vatTransmission", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformVatTransmissionTransferResponse{errors, success}. */
    static Reply performVatTransmission(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performVatTransmission");
        if (TransferOperations.take(pending, call, "vatTransmission", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkVatTransmission(call, request);
        if (errors.size() == 0) {
            JsonNode data = request.path("vatTransmissionData");
            BigDecimal amount = TransferOperations.amount(data.path("transferData"));
            BankData.Account from = vatAccount(call.customer, request.path("transferSender").path("accountNumber").asText());
            BankData.Account to = vatAccount(call.customer, request.path("transferRecipient").path("accountNumber").asText());
            String title = "Przekazanie VAT " + data.path("info").asText("");
            String date = TransferOperations.bookingDate(data.path("transferData"));
            TransferOperations.book(from, false, amount, "VAT_TRANSFER", title, to.accountName, to.accountNumber, date);
            TransferOperations.book(to, true, amount, "VAT_TRANSFER", title, from.accountName, from.accountNumber, date);
        }
        return Reply.encrypted(TransferOperations.performed(errors));
    }

    // ---- tax transfers

    /** ENC GetOfficesResponse{offices[TaxOffice], pageInfo}: offices taking the form code, matching the location. */
    static Reply getOffices(Call call) throws Exception {
        JsonNode request = call.json("taxOfficesRequest");
        String formCode = request.path("formCode").asText("");
        String location = request.path("location").asText("").toLowerCase(Locale.ROOT);
        ArrayNode found = BankData.JSON.createArrayNode();
        for (JsonNode office : call.data.taxOffices) {
            boolean takesForm = formCode.isEmpty();
            for (JsonNode code : office.path("formCodes")) takesForm |= code.asText().equals(formCode);
            String text = (office.path("name1").asText("") + " " + office.path("name2").asText("") + " "
                    + office.path("address1").asText("") + " " + office.path("address2").asText("")).toLowerCase(Locale.ROOT);
            if (takesForm && text.contains(location)) {
                ObjectNode copy = office.deepCopy();
                copy.remove("formCodes");
                found.add(copy);
            }
        }
        JsonNode pageRequest = request.path("pageRequestInfo");
        int perPage = pageRequest.path("perPage").asInt(AccountOperations.DEFAULT_PAGE);
        if (perPage <= 0) perPage = AccountOperations.DEFAULT_PAGE;
        int number = Math.max(1, ProfileOperations.parseInt(pageRequest.path("pageId").asText("1")));
        int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
        ArrayNode page = BankData.JSON.createArrayNode();
        for (int i = (number - 1) * perPage; i < Math.min(found.size(), number * perPage); i++) page.add(found.get(i));
        ObjectNode pageInfo = BankData.JSON.createObjectNode();
        if (number > 1) pageInfo.put("previousPage", String.valueOf(number - 1));
        if (number < pages) pageInfo.put("nextPage", String.valueOf(number + 1));
        pageInfo.put("maxPageNumber", pages);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("offices", page);
        response.set("pageInfo", pageInfo);
        return Reply.encrypted(response);
    }

    static JsonNode formCode(Call call, String name) {
        for (JsonNode code : call.data.taxFormCodes) {
            if (code.path("name").asText().equals(name)) return code;
        }
        return null;
    }

    static ArrayNode checkTax(Call call, JsonNode request) {
        ArrayNode errors = BankData.JSON.createArrayNode();
        JsonNode info = request.path("taxTransferInfo");
        TransferOperations.sender(call, request, "CREATE_TRANSFER", TransferOperations.amount(request.path("transferData")), errors);
        JsonNode code = formCode(call, info.path("formCode").asText(""));
        if (code == null) {
            errors.add(TransferOperations.error("Nieznany symbol formularza", "TAX_TRANSFER"));
        } else if (code.path("periodNeeded").asBoolean()
                && (info.path("periodType").asText("").isEmpty() || info.path("year").asInt(0) == 0)) {
            errors.add(TransferOperations.error("Podaj okres rozliczenia", "TAX_TRANSFER_PERIOD"));
        }
        String payerType = info.path("usPayer").path("payerIdType").asText("");
        String payerId = info.path("usPayer").path("payerId").asText("");
        if (payerId.trim().isEmpty() || ("N".equals(payerType) && !validNip(payerId))) {
            errors.add(TransferOperations.error("Nieprawidłowy identyfikator płatnika", "TAX_TRANSFER_PAYER"));
        }
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        if (!TransferOperations.validNrb(recipient)) {
            errors.add(TransferOperations.error("Nieprawidłowy rachunek urzędu", "RECIPIENT_ACCOUNT_NUMBER"));
        }
        TransferOperations.executionDate(request.path("transferData"), errors);
        return errors;
    }

    /** ENC TaxTransferResponse{errors, bankData, transferRecipient, transferSender, TransferData, taxTransferInfo, clearingSystem, paymentStatusInfo, uuid}. */
    static Reply validateTax(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("taxTransferRequest");
        ArrayNode errors = checkTax(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        String recipient = request.path("transferRecipient").path("accountNumber").asText("").replace(" ", "");
        if (TransferOperations.validNrb(recipient)) {
            response.putObject("bankData").put("code", recipient.substring(2, 10)).put("countryCode", "PL")
                    .put("name", call.data.bankName(call.bank, recipient));
        }
        response.set("transferRecipient", request.path("transferRecipient"));
        response.set("transferSender", request.path("transferSender"));
        response.set("transferData", request.path("transferData"));
        response.set("TransferData", request.path("transferData"));
        response.set("taxTransferInfo", request.path("taxTransferInfo"));
        response.put("clearingSystem", request.path("clearingSystem").asText("ELIXIR"));
        response.putObject("paymentStatusInfo").put("paymentStatus", "VALIDATED_ONLY");
        if (errors.size() == 0) {
            response.put("uuid", TransferOperations.keep(pending, call, "tax", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC TaxTransferResponse with errors only, after the money has gone to the tax office. */
    static Reply performTax(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("taxTransferRequest");
        if (TransferOperations.take(pending, call, "tax", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ArrayNode errors = checkTax(call, request);
        if (errors.size() == 0) {
            JsonNode info = request.path("taxTransferInfo");
            BankData.Account sender = call.customer.account(request.path("transferSender").path("accountNumber").asText());
            String title = "/TI/" + info.path("usPayer").path("payerIdType").asText() + info.path("usPayer").path("payerId").asText()
                    + "/OKR/" + info.path("year").asText("") + info.path("periodType").asText("") + info.path("periodId").asText("")
                    + "/SFP/" + info.path("formCode").asText() + "/TXT/" + info.path("obligationId").asText("");
            TransferOperations.book(sender, false, TransferOperations.amount(request.path("transferData")), "DOMESTIC_TRANSFER", title,
                    request.path("transferRecipient").path("accountName").asText(),
                    request.path("transferRecipient").path("accountNumber").asText().replace(" ", ""),
                    TransferOperations.bookingDate(request.path("transferData")));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("errors", errors);
        return Reply.encrypted(response);
    }
}
