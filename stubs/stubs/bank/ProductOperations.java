/*
 * Bank gateway stand-in (stubs.bank): the dashboard, cards, credits and term deposits.
 * Not part of the app. Field names follow the app's classes named in each method
 * (domain.card.*, domain.credit.*, domain.investment.*, domain.dashboard.*).
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class ProductOperations {
    private static final int DASHBOARD_TRANSACTIONS = 3;

    private ProductOperations() {
    }

    static void register(BankGateway gateway) {
        Map<String, TransferOperations.Pending> pending = new HashMap<>();
        gateway.register("initDashboard", "RT", ProductOperations::initDashboard);
        gateway.register("getDashboard", "RT", ProductOperations::getDashboard);
        gateway.register("getCards", "RT", ProductOperations::getCards);
        gateway.register("getCard", "RT", ProductOperations::getCard);
        gateway.register("getCardLimits", "RT", call -> {
            BankData.Card card = card(call);
            return card == null ? Reply.result("WRONG_INPUT")
                    : Reply.encrypted(BankData.JSON.createObjectNode().set("cardLimitList", card.limits));
        });
        gateway.register("restrictCard", "RPT", call -> {
            BankData.Card card = card(call);
            if (card == null || "RESTRICTED".equals(card.status)) return Reply.result("CARD_RESTRICT_FAILED");
            card.status = "RESTRICTED";
            return Reply.result("CARD_RESTRICT_SUCCESS");
        });
        gateway.register("activateCard", "RPT", call -> {
            BankData.Card card = card(call);
            // the app offers activation for a card in production (CardActivity)
            if (card == null || !"PRODUCTION".equals(card.status) && !"INACTIVE".equals(card.status)) return Reply.result("CARD_ACTIVATION_FAILED");
            card.status = "ACTIVE";
            return Reply.result("CARD_ACTIVATION_SUCCESS");
        });
        gateway.register("getCredits", "RT", ProductOperations::getCredits);
        gateway.register("getCredit", "RT", ProductOperations::getCredit);
        gateway.register("getInvestments", "RT", ProductOperations::getInvestments);
        gateway.register("getInvestment", "RT", ProductOperations::getInvestment);
        gateway.register("getInvestmentProducts", "RT", call -> Reply.encrypted(
                BankData.JSON.createObjectNode().set("investmentProducts", call.data.investmentProducts)));
        gateway.register("validateInvestmentProposal", "RT", call -> validateInvestment(call, pending));
        gateway.register("performInvestmentProposal", "RPT", call -> performInvestment(call, pending));
        gateway.register("performInvestmentTermination", "RPT", ProductOperations::terminateInvestment);
    }

    // ---- dashboard

    static String itemType(BankData.Account account) {
        switch (account.accountType) {
            case "CURRENT": return "CURRENT_ACCOUNT";
            case "SAVING": return "SAVING_ACCOUNT";
            case "CURRENCY": return "CURRENCY_ACCOUNT";
            case "VAT": return "VAT_ACCOUNT";
            case "TERM": return "TERM_ACCOUNT";
            default: return "OTHER_ACCOUNT";
        }
    }

    private static ObjectNode itemRequest(String accountNumber, String cardNumber, String type) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("accountNumber", accountNumber);
        if (cardNumber != null) node.put("cardNumber", cardNumber);
        node.put("dashboardItemType", type);
        return node;
    }

    /** ENC InitDashboardResponse{dashboardItems[DashboardItemRequest{accountNumber, cardNumber, dashboardItemType}]}. */
    static Reply initDashboard(Call call) {
        ArrayNode items = BankData.JSON.createArrayNode();
        for (BankData.Account account : call.customer.accounts) {
            // the VAT sub-accounts travel with their main account
            if (account.can("ACCOUNT_INFO") && !"VAT".equals(account.accountType)) {
                items.add(itemRequest(account.accountNumber, null, itemType(account)));
            }
        }
        for (BankData.Card card : call.customer.cards) {
            if ("CREDIT".equals(card.cardType)) items.add(itemRequest(card.accountNumber, card.cardNumber, "CREDIT_CARD"));
        }
        for (BankData.Investment investment : call.customer.investments) {
            items.add(itemRequest(investment.accountNumber, null, "INVESTMENT"));
        }
        for (BankData.Credit credit : call.customer.credits) {
            items.add(itemRequest(credit.accountNumber, null, "CREDIT"));
        }
        // the start screen holds five products at most (the app's adjustment counts against five)
        while (items.size() > 5) {
            items.remove(items.size() - 1);
        }
        return Reply.encrypted(BankData.JSON.createObjectNode().set("dashboardItems", items));
    }

    /**
     * ENC GetDashboardResponseEncrypted{a: [DashboardItemEncrypted]} with the compact keys of
     * DashboardItemEncrypted (a accountNumber, b cardNumber, c dashboardItemType, d productName,
     * e firstField (available or left to pay), f secondField (balance, rate of a credit,
     * maturity of a deposit), g currency, h transactions, i dashboardItemHistoryStatus,
     * j dashboardItemStatus, k chargeable, l permissions) and TransactionInfoShortEncrypted
     * (a itemId, b bookingDate, c tradeDate, d description, e amount, f currency,
     * g transactionCategory, h type).
     */
    static Reply getDashboard(Call call) throws Exception {
        ArrayNode items = BankData.JSON.createArrayNode();
        for (JsonNode request : call.json("dashboardItemRequestList")) {
            String number = request.path("accountNumber").asText("");
            String type = request.path("dashboardItemType").asText("");
            ObjectNode item = BankData.JSON.createObjectNode();
            item.put("a", number);
            if (request.hasNonNull("cardNumber")) item.put("b", request.get("cardNumber").asText());
            item.put("c", type);
            item.put("j", "OK");
            BankData.Account account = call.customer.account(number);
            if ("INVESTMENT".equals(type)) {
                BankData.Investment investment = investment(call, number);
                if (investment == null) continue;
                renew(investment);
                item.put("d", investment.investmentName);
                item.put("e", BankData.amount(investment.amount));
                item.put("f", investment.maturityDate);
                item.put("g", investment.currency);
                item.put("i", "NO_PERMISSIONS");
            } else if ("CREDIT".equals(type)) {
                BankData.Credit credit = credit(call, number);
                if (credit == null) continue;
                item.put("d", credit.creditName);
                item.put("e", BankData.amount(credit.balance));
                item.put("f", credit.interest);
                item.put("g", credit.currency);
                item.put("i", "NO_PERMISSIONS");
            } else if (account != null) {
                item.put("d", "CREDIT_CARD".equals(type) ? cardName(call, request.path("cardNumber").asText()) : account.accountName);
                item.put("e", BankData.amount(account.availableBalance()));
                item.put("f", BankData.amount(account.balance));
                item.put("g", account.currency);
                item.put("k", account.chargeable);
                item.put("l", AccountOperations.permissionMask(account));
                boolean history = account.can("TRANSFER_INFO");
                item.put("i", history ? "OK" : "NO_PERMISSIONS");
                if (history) {
                    ArrayNode transactions = item.putArray("h");
                    List<BankData.HistoryEntry> entries = account.history;
                    for (int i = entries.size() - 1; i >= Math.max(0, entries.size() - DASHBOARD_TRANSACTIONS); i--) {
                        BankData.HistoryEntry entry = entries.get(i);
                        transactions.addObject().put("a", entry.itemId).put("b", entry.bookingDate).put("c", entry.tradeDate)
                                .put("d", entry.title).put("e", BankData.amount(entry.amount)).put("f", entry.currency)
                                .put("g", entry.category).put("h", entry.type);
                    }
                }
            } else {
                continue;
            }
            items.add(item);
        }
        return Reply.encrypted(BankData.JSON.createObjectNode().set("a", items));
    }

    // ---- cards

    static BankData.Card card(Call call) {
        for (BankData.Card card : call.customer.cards) {
            // the app keeps a card's last four digits as its id (CardsFragment) and sends those
            String number = call.get("cardNumber");
            if (number != null && !number.isEmpty() && card.cardNumber.endsWith(number)
                    && (call.get("accountNumber") == null || card.accountNumber.equals(call.get("accountNumber")))) {
                return card;
            }
        }
        return null;
    }

    private static String cardName(Call call, String number) {
        for (BankData.Card card : call.customer.cards) {
            if (card.cardNumber.equals(number)) return card.cardName;
        }
        return null;
    }

    /** CardBaseInfo{accountNumber, cardNumber, cardName, cardType, availableBalance, currency}. */
    static ObjectNode cardBase(Call call, BankData.Card card) {
        BankData.Account account = call.customer.account(card.accountNumber);
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("accountNumber", card.accountNumber);
        node.put("cardNumber", card.cardNumber);
        node.put("cardName", card.cardName);
        node.put("cardType", card.cardType);
        node.put("availableBalance", account == null ? null : BankData.amount(account.availableBalance()));
        node.put("currency", account == null ? "PLN" : account.currency);
        return node;
    }

    /** ENC GetCardsResponse{pageInfo, cards[CardBaseInfo]}. */
    static Reply getCards(Call call) throws Exception {
        List<BankData.Card> cards = call.customer.cards;
        AccountOperations.Page page = AccountOperations.page(call, cards.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Card card : cards.subList(page.from, page.to)) {
            list.add(cardBase(call, card));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("pageInfo", BankData.JSON.valueToTree(page.info));
        response.set("cards", list);
        return Reply.encrypted(response);
    }

    /** ENC GetCardResponse{card: CardInfo{cardBaseInfo, cardStatus, cardOwner, expirationDate, cardLimit, liabilities, interest, transactionsInfoViewingAllowed}}. */
    static Reply getCard(Call call) {
        BankData.Card card = card(call);
        if (card == null) {
            return Reply.result("WRONG_INPUT");
        }
        BankData.Account account = call.customer.account(card.accountNumber);
        ObjectNode info = BankData.JSON.createObjectNode();
        info.set("cardBaseInfo", cardBase(call, card));
        info.put("cardStatus", card.status);
        info.put("cardOwner", card.cardOwner == null ? call.customer.name : card.cardOwner);
        info.put("expirationDate", card.expirationDate);
        info.put("cardLimit", card.cardLimit);
        info.put("liabilities", card.liabilities);
        info.put("interest", card.interest);
        info.put("transactionsInfoViewingAllowed", account != null && account.can("TRANSFER_INFO"));
        return Reply.encrypted(BankData.JSON.createObjectNode().set("card", info));
    }

    // ---- credits

    static BankData.Credit credit(Call call, String number) {
        for (BankData.Credit credit : call.customer.credits) {
            if (credit.accountNumber.equals(number)) return credit;
        }
        return null;
    }

    /** CreditBaseInfo{accountNumber, creditName, balance, currency}. */
    static ObjectNode creditBase(BankData.Credit credit) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("accountNumber", credit.accountNumber);
        node.put("creditName", credit.creditName);
        node.put("balance", BankData.amount(credit.balance));
        node.put("currency", credit.currency);
        return node;
    }

    /** ENC GetCreditsResponse{pageInfo, credits[CreditBaseInfo]}. */
    static Reply getCredits(Call call) throws Exception {
        List<BankData.Credit> credits = call.customer.credits;
        AccountOperations.Page page = AccountOperations.page(call, credits.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Credit credit : credits.subList(page.from, page.to)) {
            list.add(creditBase(credit));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("pageInfo", BankData.JSON.valueToTree(page.info));
        response.set("credits", list);
        return Reply.encrypted(response);
    }

    /** ENC GetCreditResponse{credit: CreditInfo{creditBaseInfo, amount, interest, creationDate, maturityDate, transactionsInfoViewingAllowed, creditPaymentInfo}}. */
    static Reply getCredit(Call call) {
        BankData.Credit credit = credit(call, call.get("accountNumber"));
        if (credit == null) {
            return Reply.result("WRONG_INPUT");
        }
        ObjectNode info = BankData.JSON.createObjectNode();
        info.set("creditBaseInfo", creditBase(credit));
        info.put("amount", BankData.amount(credit.amount));
        info.put("interest", credit.interest);
        info.put("creationDate", credit.creationDate);
        info.put("maturityDate", credit.maturityDate);
        info.put("transactionsInfoViewingAllowed", false);
        if (credit.creditPaymentInfo != null) info.set("creditPaymentInfo", credit.creditPaymentInfo);
        return Reply.encrypted(BankData.JSON.createObjectNode().set("credit", info));
    }

    // ---- term deposits

    static BankData.Investment investment(Call call, String number) {
        for (BankData.Investment investment : call.customer.investments) {
            if (investment.accountNumber.equals(number)) return investment;
        }
        return null;
    }

    /** InvestmentBaseInfo{accountNumber, investmentType, investmentName, amount, currency, permissions[Permission]}. */
    static ObjectNode investmentBase(BankData.Investment investment) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("accountNumber", investment.accountNumber);
        node.put("investmentType", investment.investmentType);
        node.put("investmentName", investment.investmentName);
        node.put("amount", BankData.amount(investment.amount));
        node.put("currency", investment.currency);
        ArrayNode permissions = node.putArray("permissions");
        for (String permission : investment.permissions) permissions.add(permission);
        return node;
    }

    /** ENC GetInvestmentsResponse{pageInfo, investments[InvestmentBaseInfo]}. */
    static Reply getInvestments(Call call) throws Exception {
        List<BankData.Investment> investments = call.customer.investments;
        AccountOperations.Page page = AccountOperations.page(call, investments.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Investment investment : investments.subList(page.from, page.to)) {
            list.add(investmentBase(investment));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("pageInfo", BankData.JSON.valueToTree(page.info));
        response.set("investments", list);
        return Reply.encrypted(response);
    }

    /** ENC GetInvestmentResponse{investment: InvestmentInfo}. */
    static Reply getInvestment(Call call) {
        BankData.Investment investment = investment(call, call.get("accountNumber"));
        if (investment == null) {
            return Reply.result("WRONG_INPUT");
        }
        long mask = 0;
        for (String permission : investment.permissions) {
            mask |= 1L << pl.com.bravivex.mobilenet.client.model.domain.investment.permission.Permission.valueOf(permission).ordinal();
        }
        ObjectNode info = BankData.JSON.createObjectNode();
        info.set("investmentBaseInfo", investmentBase(investment));
        renew(investment);
        info.put("updateDate", investment.updateDate != null ? investment.updateDate : investment.creationDate);
        info.put("creationDate", investment.creationDate);
        info.put("maturityDate", investment.maturityDate);
        info.put("interest", investment.interest == null ? null : investment.interest.toPlainString());
        info.put("capitalization", investment.capitalization);
        info.put("investmentDurationUnit", investment.durationUnit);
        info.put("investmentDurationValue", investment.durationValue);
        info.put("investmentDurationUnitTranslated", unitName(investment.durationUnit, investment.durationValue));
        info.put("transactionsInfoViewingAllowed", investment.permissions.contains("TRANSFER_INFO"));
        info.put("permissions", mask);
        info.put("canInvestmentBeTerminated", investment.permissions.contains("TERMINATE_INVESTMENT"));
        info.put("inTerminationProcess", investment.inTermination);
        return Reply.encrypted(BankData.JSON.createObjectNode().set("investment", info));
    }

    /** A renewable deposit past its maturity was renewed for another period on that day. */
    static void renew(BankData.Investment investment) {
        if (!"RENEWABLE".equals(investment.investmentType) || investment.maturityDate == null || investment.inTermination) return;
        java.time.LocalDate maturity = java.time.LocalDate.parse(investment.maturityDate);
        long value = Long.parseLong(investment.durationValue);
        while (maturity.isBefore(java.time.LocalDate.now())) {
            investment.updateDate = maturity.toString();
            maturity = maturity.plus(value, java.time.temporal.ChronoUnit.valueOf(investment.durationUnit + "S"));
        }
        investment.maturityDate = maturity.toString();
    }

    /** The unit's Polish name in the form that follows the number ("1 miesiąc", "3 miesiące", "6 miesięcy"). */
    static String unitName(String unit, String value) {
        String[] forms;
        switch (String.valueOf(unit)) {
            case "DAY": forms = new String[] {"dzień", "dni", "dni"}; break;
            case "WEEK": forms = new String[] {"tydzień", "tygodnie", "tygodni"}; break;
            case "YEAR": forms = new String[] {"rok", "lata", "lat"}; break;
            default: forms = new String[] {"miesiąc", "miesiące", "miesięcy"};
        }
        int n = ProfileOperations.parseInt(value);
        return n == 1 ? forms[0] : n % 10 >= 2 && n % 10 <= 4 && (n % 100 < 12 || n % 100 > 14) ? forms[1] : forms[2];
    }

    static JsonNode product(Call call, String id) {
        for (JsonNode product : call.data.investmentProducts) {
            if (product.path("id").asText().equals(id)) return product;
        }
        return null;
    }

    /** Null when the proposal can be made, else ErrorMessage. */
    static ObjectNode checkProposal(Call call, JsonNode request) {
        JsonNode product = product(call, request.path("investmentProduct").path("id").asText());
        if (product == null) {
            return TransferOperations.error("Nieznana oferta lokaty", "GENERAL");
        }
        BankData.Account account = call.customer.account(request.path("accountNumber").asText(""));
        if (account == null || !account.can("CREATE_INVESTMENT") || !account.currency.equals(product.path("currency").asText())) {
            return TransferOperations.error("Z tego rachunku nie można założyć tej lokaty", "ACCOUNT");
        }
        BigDecimal amount = request.path("amount").isMissingNode() ? null : new BigDecimal(request.path("amount").asText("0"));
        if (amount == null || amount.compareTo(product.path("minAmount").decimalValue()) < 0
                || (product.hasNonNull("maxAmount") && amount.compareTo(product.path("maxAmount").decimalValue()) > 0)) {
            return TransferOperations.error("Kwota spoza zakresu oferty", "AMOUNT");
        }
        if (amount.compareTo(account.availableBalance()) > 0) {
            return TransferOperations.error("Brak wystarczających środków na rachunku", "AMOUNT");
        }
        return null;
    }

    /** ENC ValidateInvestmentProposalResponse{investmentProduct, accountNumber, error, uuid, amount, currency, renewable, capitalization}. */
    static Reply validateInvestment(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("validateInvestmentProposalRequest");
        ObjectNode error = checkProposal(call, request);
        ObjectNode response = ((ObjectNode) request).deepCopy();
        JsonNode product = product(call, request.path("investmentProduct").path("id").asText());
        if (product != null) response.set("investmentProduct", product);
        if (error != null) {
            response.set("error", error);
        } else {
            response.put("uuid", TransferOperations.keep(pending, call, "investment", request));
        }
        return Reply.encrypted(response);
    }

    /** ENC PerformInvestmentProposalResponse{error}: opens the deposit and moves the money onto it. */
    static Reply performInvestment(Call call, Map<String, TransferOperations.Pending> pending) throws Exception {
        JsonNode request = call.json("performInvestmentProposalRequest");
        if (TransferOperations.take(pending, call, "investment", request) == null) {
            return Reply.result("OPERATION_NOT_ALLOWED");
        }
        ObjectNode error = checkProposal(call, request);
        ObjectNode response = BankData.JSON.createObjectNode();
        if (error != null) {
            response.set("error", error);
            return Reply.encrypted(response);
        }
        JsonNode product = product(call, request.path("investmentProduct").path("id").asText());
        BankData.Account account = call.customer.account(request.path("accountNumber").asText());
        BankData.Investment investment = new BankData.Investment();
        investment.accountNumber = newAccountNumber(call);
        investment.productId = product.path("id").asText();
        investment.investmentName = product.path("name").asText();
        investment.investmentType = request.path("renewable").asBoolean() ? "RENEWABLE" : "NON_RENEWABLE";
        investment.amount = new BigDecimal(request.path("amount").asText());
        investment.currency = account.currency;
        investment.interest = product.path("percentage").decimalValue();
        investment.capitalization = request.path("capitalization").asBoolean();
        investment.creationDate = BankData.today();
        String unit = product.path("duration").path("unit").asText("M");
        int value = product.path("duration").path("value").asInt(1);
        LocalDate maturity = "D".equals(unit) ? LocalDate.now().plusDays(value) : "T".equals(unit) ? LocalDate.now().plusWeeks(value)
                : "R".equals(unit) ? LocalDate.now().plusYears(value) : LocalDate.now().plusMonths(value);
        investment.maturityDate = maturity.toString();
        investment.durationValue = String.valueOf(value);
        investment.durationUnit = "D".equals(unit) ? "DAY" : "T".equals(unit) ? "WEEK" : "R".equals(unit) ? "YEAR" : "MONTH";
        investment.sourceAccountNumber = account.accountNumber;
        investment.permissions.add("ACCOUNT_INFO");
        investment.permissions.add("TERMINATE_INVESTMENT");
        call.customer.investments.add(investment);
        TransferOperations.book(account, false, investment.amount, "OWN_TRANSFER", "Założenie lokaty " + investment.investmentName,
                investment.investmentName, investment.accountNumber, BankData.today());
        return Reply.encrypted(response);
    }

    /** ENC UpdateInvestmentResponse{state, error}: closes the deposit, the principal goes back without interest. */
    static Reply terminateInvestment(Call call) {
        BankData.Investment investment = investment(call, call.get("accountNumber"));
        ObjectNode response = BankData.JSON.createObjectNode();
        if (investment == null || !investment.permissions.contains("TERMINATE_INVESTMENT")) {
            response.set("error", TransferOperations.error("Tej lokaty nie można zerwać", "GENERAL"));
            return Reply.encrypted(response);
        }
        BankData.Account source = call.customer.account(investment.sourceAccountNumber);
        if (source == null) {
            response.set("error", TransferOperations.error("Brak rachunku do zwrotu środków", "ACCOUNT"));
            return Reply.encrypted(response);
        }
        call.customer.investments.remove(investment);
        TransferOperations.book(source, true, investment.amount, "OWN_TRANSFER", "Zerwanie lokaty " + investment.investmentName,
                investment.investmentName, investment.accountNumber, BankData.today());
        response.put("state", "TERMINATION");
        return Reply.encrypted(response);
    }

    /** A new NRB in this bank (sort code of the customer's first account). */
    static String newAccountNumber(Call call) {
        String sortCode = call.customer.accounts.isEmpty() ? call.bank.code + "0004"
                : call.customer.accounts.get(0).accountNumber.substring(2, 10);
        String bban = sortCode + String.format("%016d", Math.abs(UUID.randomUUID().getMostSignificantBits() % 10_000_000_000_000_000L));
        int check = 98 - new BigInteger(bban + "252100").mod(BigInteger.valueOf(97)).intValue();
        return String.format("%02d", check) + bban;
    }
}
