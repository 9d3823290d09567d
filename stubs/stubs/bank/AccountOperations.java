/*
 * Bank gateway stand-in (stubs.bank): accounts, their lists for each kind of transfer, holds and
 * history. Not part of the app. Lists answer from the stored accounts, filtered by the account's
 * permissions, paged with PageRequestInfo{pageId, perPage} / PageResponseInfo{previousPage,
 * nextPage, maxPageNumber} (page tokens "1", "2", ...).
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountType;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.hold.HoldInfo;
import pl.com.bravivex.mobilenet.client.model.domain.hold.HoldsSummary;
import pl.com.bravivex.mobilenet.client.model.domain.investment.permission.Permission;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetHoldsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetHoldsSummaryResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;
import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class AccountOperations {
    static final int DEFAULT_PAGE = 10;

    private AccountOperations() {
    }

    static void register(BankGateway gateway) {
        gateway.register("getAccounts", "RT", call -> allAccounts(call, a -> a.can("ACCOUNT_INFO")));
        gateway.register("getAccountsForAvailableFundsSettings", "RT", call -> allAccounts(call,
                a -> a.can("ACCOUNT_INFO") && isPayment(a)));
        gateway.register("getAccountsForDomestic", "RT", call -> specific(call, a -> a.can("CREATE_TRANSFER")));
        gateway.register("getSenderAccountsForOwnTransfer", "RT", call -> specific(call, a -> a.can("CREATE_OWN_TRANSFER")));
        gateway.register("getRecipientAccountsForOwnTransfer", "RT", call -> specific(call,
                a -> isPayment(a) && a.can("ACCOUNT_INFO")));
        gateway.register("getAccountsForTaxTransfer", "RT", call -> specific(call,
                a -> a.can("CREATE_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getAccountsForTopUp", "RT", call -> specific(call,
                a -> a.can("CREATE_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getSenderAccountsForEvneLin", "RT", call -> specific(call,
                a -> a.can("CREATE_TRANSFER") && a.vatAccountNumber != null));
        gateway.register("getSenderAccountsForVatTransmission", "RT", call -> specific(call,
                a -> a.can("CREATE_TRANSFER") && a.vatAccountNumber != null));
        gateway.register("getRecipientAccountsForVatTransmission", "RT", call -> specific(call,
                a -> a.vatAccountNumber != null));
        gateway.register("getAccountsToSetUpInvestment", "RT", call -> specific(call,
                a -> a.can("CREATE_INVESTMENT") && a.currency.equals(call.get("investmentProposalCurrency"))));
        gateway.register("getAccountsForBlik", "RT", call -> specific(call,
                a -> a.can("CREATE_P2P_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getAccountsForBlikAlias", "RT", call -> specific(call,
                a -> a.can("CREATE_P2P_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getDebitAccountsForBlikP2P", "RT", call -> specific(call,
                a -> a.can("CREATE_P2P_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getDebitAccountsForBlikP2PR", "RT", call -> specific(call,
                a -> a.can("CREATE_P2P_TRANSFER") && "PLN".equals(a.currency)));
        gateway.register("getCreditAccountsForBlikP2PR", "RT", call -> specific(call,
                a -> isPayment(a) && "PLN".equals(a.currency)));
        gateway.register("getAccount", "RT", AccountOperations::getAccount);
        gateway.register("getAccountWithVat", "RT", AccountOperations::getAccountWithVat);
        gateway.register("getHolds", "RT", AccountOperations::getHolds);
        gateway.register("getHoldsSummary", "RT", AccountOperations::getHoldsSummary);
        gateway.register("getTransactionsDone", "RT", AccountOperations::getTransactionsDone);
        gateway.register("getTransactionDetail", "RT", AccountOperations::getTransactionDetail);
    }

    /** Accounts that money can be paid into and out of (not VAT, credit or deposit accounts). */
    static boolean isPayment(BankData.Account account) {
        return "CURRENT".equals(account.accountType) || "SAVING".equals(account.accountType)
                || "CURRENCY".equals(account.accountType);
    }

    /** The customer's own accounts that pass the operation's filter, grouped by type (the app heads each group). */
    static List<BankData.Account> own(Call call, Predicate<BankData.Account> filter) {
        List<BankData.Account> list = new ArrayList<>();
        for (BankData.Account account : call.customer.accounts) {
            if (filter.test(account)) {
                list.add(account);
            }
        }
        list.sort(java.util.Comparator.comparing(account -> AccountType.valueOf(account.accountType)));
        return list;
    }

    static AccountBaseInfo baseInfo(Call call, BankData.Account account) {
        BankData.Account vat = account.vatAccountNumber == null ? null : call.customer.account(account.vatAccountNumber);
        return AccountBaseInfo.builder()
                .accountNumber(account.accountNumber)
                .accountName(account.accountName)
                .accountType(AccountType.valueOf(account.accountType))
                .availableBalance(BankData.amount(account.availableBalance()))
                .currency(account.currency)
                .vatAccount(vat == null ? null : baseInfo(call, vat))
                .build();
    }

    static AccountWithVat withVat(Call call, BankData.Account account) {
        AccountBaseInfo common = baseInfo(call, account);
        return AccountWithVat.builder().commonAccount(common).vatAccount(common.getVatAccount()).build();
    }

    /** The page asked for by pageInfo (JSON PageRequestInfo); [from, to) and the PageResponseInfo. */
    static final class Page {
        int from;
        int to;
        PageResponseInfo info;
    }

    static Page page(Call call, int size) throws Exception {
        JsonNode request = call.json("pageInfo");
        int perPage = request.path("perPage").asInt(DEFAULT_PAGE);
        if (perPage <= 0) perPage = DEFAULT_PAGE;
        int number = Math.max(1, ProfileOperations.parseInt(request.path("pageId").asText("1").isEmpty() ? "1" : request.path("pageId").asText("1")));
        int pages = Math.max(1, (size + perPage - 1) / perPage);
        Page page = new Page();
        page.from = Math.min(size, (number - 1) * perPage);
        page.to = Math.min(size, number * perPage);
        page.info = PageResponseInfo.builder()
                .previousPage(number > 1 ? String.valueOf(number - 1) : null)
                .nextPage(number < pages ? String.valueOf(number + 1) : null)
                .maxPageNumber(pages)
                .build();
        return page;
    }

    /** ENC GetAccountsResponse{accounts[AccountBaseInfo], pageInfo}. */
    static Reply allAccounts(Call call, Predicate<BankData.Account> filter) throws Exception {
        List<BankData.Account> accounts = own(call, filter);
        Page page = page(call, accounts.size());
        List<AccountBaseInfo> list = new ArrayList<>();
        for (BankData.Account account : accounts.subList(page.from, page.to)) {
            list.add(baseInfo(call, account));
        }
        return Reply.encrypted(GetAccountsResponse.builder().accounts(list).pageInfo(page.info).build());
    }

    /** ENC GetSpecificAccountsResponse{accounts[AccountWithVat], pageResponseInfo} (the BLIK lists have the same shape). */
    static Reply specific(Call call, Predicate<BankData.Account> filter) throws Exception {
        List<BankData.Account> accounts = own(call, filter);
        Page page = page(call, accounts.size());
        List<AccountWithVat> list = new ArrayList<>();
        for (BankData.Account account : accounts.subList(page.from, page.to)) {
            list.add(withVat(call, account));
        }
        return Reply.encrypted(GetSpecificAccountsResponse.builder().accounts(list).pageResponseInfo(page.info).build());
    }

    static long permissionMask(BankData.Account account) {
        long mask = 0;
        for (String name : account.permissions) {
            mask |= 1L << Permission.valueOf(name).ordinal();
        }
        return mask;
    }

    /** ENC GetAccountResponse{account: AccountInfo}. */
    static Reply getAccount(Call call) {
        BankData.Account account = call.customer.account(String.valueOf(call.get("accountNumber")));
        if (account == null) {
            return Reply.result("WRONG_INPUT");
        }
        BigDecimal todayStart = account.balance;
        String today = BankData.today();
        for (BankData.HistoryEntry entry : account.history) {
            if (today.equals(entry.bookingDate)) {
                todayStart = "CREDIT".equals(entry.category) ? todayStart.subtract(entry.amount) : todayStart.add(entry.amount);
            }
        }
        AccountInfo info = AccountInfo.builder()
                .accountBaseInfo(baseInfo(call, account))
                .isChargeable(account.chargeable)
                .transactionsInfoViewingAllowed(account.can("TRANSFER_INFO"))
                .permissions(permissionMask(account))
                .depositInterest(account.depositInterest)
                .debitInterest(account.debitInterest)
                .initialDailyBalance(BankData.amount(todayStart))
                .balance(BankData.amount(account.balance))
                .build();
        return Reply.encrypted(BankData.JSON.createObjectNode().set("account", BankData.JSON.valueToTree(info)));
    }

    /** ENC GetAccountWithVatResponse{accountWithVat{commonAccount, vatAccount}}. */
    static Reply getAccountWithVat(Call call) {
        BankData.Account account = call.customer.account(String.valueOf(call.get("accountNumber")));
        if (account == null) {
            return Reply.result("WRONG_INPUT");
        }
        return Reply.encrypted(GetAccountWithVatResponse.builder().accountWithVat(withVat(call, account)).build());
    }

    private static List<BankData.Hold> holds(Call call) {
        String card = call.get("cardNumber");
        BankData.Account account = call.customer.account(String.valueOf(call.get("accountNumber")));
        List<BankData.Hold> list = new ArrayList<>();
        if (account != null) {
            for (BankData.Hold hold : account.holds) {
                if (card == null || card.isEmpty() || (hold.cardNumber != null && hold.cardNumber.endsWith(card))) list.add(hold);
            }
        }
        return list;
    }

    /** ENC GetHoldsResponse{pageInfo, holds[HoldInfo]}. */
    static Reply getHolds(Call call) throws Exception {
        List<BankData.Hold> holds = holds(call);
        Page page = page(call, holds.size());
        List<HoldInfo> list = new ArrayList<>();
        for (BankData.Hold hold : holds.subList(page.from, page.to)) {
            list.add(HoldInfo.builder().transactionId(hold.transactionId).accountNumber(call.get("accountNumber"))
                    .amount(BankData.amount(hold.amount)).currency(hold.currency).description(hold.description)
                    .transactionType(TransactionCategory.valueOf(hold.category)).date(hold.date).build());
        }
        return Reply.encrypted(GetHoldsResponse.builder().pageInfo(page.info).holds(list).build());
    }

    /** ENC GetHoldsSummaryResponse{holdsSummary{holdsSum}}. */
    static Reply getHoldsSummary(Call call) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BankData.Hold hold : holds(call)) {
            sum = sum.add(hold.amount);
        }
        return Reply.encrypted(GetHoldsSummaryResponse.builder()
                .holdsSummary(HoldsSummary.builder().holdsSum(BankData.amount(sum)).build()).build());
    }

    // ---- history

    private static boolean matches(BankData.HistoryEntry entry, JsonNode filter, String card) {
        // the app sends a card's last four digits
        if (card != null && !card.isEmpty() && (entry.cardNumber == null || !entry.cardNumber.endsWith(card))) return false;
        String from = filter.path("transactionDateFrom").asText(null);
        String to = filter.path("transactionDateTo").asText(null);
        if (from != null && entry.bookingDate.compareTo(from) < 0) return false;
        if (to != null && entry.bookingDate.compareTo(to) > 0) return false;
        String category = filter.path("transactionType").asText(null);
        if (category != null && !category.equals(entry.category)) return false;
        if (filter.hasNonNull("minAmount") && entry.amount.compareTo(filter.get("minAmount").decimalValue()) < 0) return false;
        if (filter.hasNonNull("maxAmount") && entry.amount.compareTo(filter.get("maxAmount").decimalValue()) > 0) return false;
        if (!contains(entry.title, filter.path("title").asText(null))) return false;
        if (!contains(entry.counterpartyName, filter.path("foreignName").asText(null))) return false;
        String number = filter.path("foreignAccountNumber").asText(null);
        return number == null || (entry.counterpartyAccount != null && entry.counterpartyAccount.replace(" ", "").contains(number));
    }

    private static boolean contains(String text, String part) {
        return part == null || (text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)));
    }

    /** TransactionInfoShort{itemId, bookingDate, tradeDate, description, amount, currency, transactionCategory, type}. */
    static ObjectNode shortInfo(BankData.HistoryEntry entry) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("itemId", entry.itemId);
        node.put("bookingDate", entry.bookingDate);
        node.put("tradeDate", entry.tradeDate);
        node.put("description", entry.title);
        node.put("amount", BankData.amount(entry.amount));
        node.put("currency", entry.currency);
        node.put("transactionCategory", entry.category);
        node.put("type", entry.type);
        return node;
    }

    /** ENC GetTransactionsResponse{transactions[TransactionInfoShort], pageInfo}: newest first, filtered by TransactionFilter. */
    static Reply getTransactionsDone(Call call) throws Exception {
        BankData.Account account = call.customer.account(String.valueOf(call.get("accountNumber")));
        if (account == null) {
            return Reply.result("WRONG_INPUT");
        }
        JsonNode filter = call.json("transactionFilter");
        List<BankData.HistoryEntry> found = new ArrayList<>();
        for (BankData.HistoryEntry entry : account.history) {
            if (matches(entry, filter, call.get("cardNumber"))) found.add(0, entry);
        }
        Page page = page(call, found.size());
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.HistoryEntry entry : found.subList(page.from, page.to)) {
            list.add(shortInfo(entry));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("transactions", list);
        response.set("pageInfo", BankData.JSON.valueToTree(page.info));
        return Reply.encrypted(response);
    }

    static String typeLabel(String type) {
        switch (String.valueOf(type)) {
            case "DOMESTIC_TRANSFER": return "Przelew krajowy";
            case "OWN_TRANSFER": return "Przelew własny";
            case "VAT_TRANSFER": return "Przelew VAT";
            case "PHONE_TOP_UP": return "Doładowanie telefonu";
            case "CARD_OPERATION": return "Operacja kartą";
            case "COMMISSIONS_FEES": return "Prowizje i opłaty";
            case "BLIK_T6": return "Płatność BLIK";
            case "BLIK_P2P": return "Przelew na telefon BLIK";
            default: return "Operacja";
        }
    }

    private static ObjectNode party(String accountNumber, String name) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("accountNumber", accountNumber);
        ArrayNode lines = node.putObject("nameAddress").putArray("value");
        if (name != null) lines.add(name);
        return node;
    }

    /**
     * ENC GetTransactionDetailResponse{baseInfo: TransactionInfo{amount, bookingDate, tradeDate,
     * currency, description, sender, recipient, transactionCategory, transactionType, type,
     * confirmationAvailable}, technicalInfo: TransactionInfoTechnical}.
     */
    static Reply getTransactionDetail(Call call) {
        for (BankData.Account account : call.customer.accounts) {
            for (BankData.HistoryEntry entry : account.history) {
                if (entry.itemId.equals(call.get("itemId"))) {
                    boolean debit = "DEBIT".equals(entry.category);
                    ObjectNode own = party(account.accountNumber, call.customer.name);
                    ObjectNode other = party(entry.counterpartyAccount, entry.counterpartyName);
                    ObjectNode base = shortInfo(entry);
                    base.remove("itemId");
                    base.set("sender", debit ? own : other);
                    base.set("recipient", debit ? other : own);
                    base.put("transactionType", typeLabel(entry.type));
                    base.put("confirmationAvailable", debit && entry.counterpartyAccount != null);
                    ObjectNode technical = BankData.JSON.createObjectNode();
                    // the booking day's shift (day of the year) and the entry's place among that day's bookings
                    int collective = 0;
                    for (BankData.HistoryEntry booked : account.history) {
                        if (booked.bookingDate.equals(entry.bookingDate)) collective++;
                        if (booked == entry) break;
                    }
                    technical.put("shiftNumber", String.valueOf(java.time.LocalDate.parse(entry.bookingDate).getDayOfYear()));
                    technical.put("collectiveNumber", String.valueOf(collective));
                    technical.put("documentNumber", entry.itemId);
                    technical.put("executeAgainAvailable", debit && ("DOMESTIC_TRANSFER".equals(entry.type)
                            || ("PHONE_TOP_UP".equals(entry.type) && entry.phoneNumber != null)));
                    technical.put("replyAvailable", !debit && entry.counterpartyAccount != null);
                    ObjectNode response = BankData.JSON.createObjectNode();
                    response.set("baseInfo", base);
                    response.set("technicalInfo", technical);
                    if (entry.phoneNumber != null) {
                        response.putObject("rechargeInfo").put("phoneNumber", entry.phoneNumber).put("operator", entry.operator);
                    }
                    // a transfer out to an account was checked against the white list
                    boolean checked = debit && entry.counterpartyAccount != null && call.customer.account(entry.counterpartyAccount) == null;
                    response.put("whiteListHistoryStatus", !checked ? "NO_INFORMATION"
                            : call.data.whiteList.contains(entry.counterpartyAccount.replace(" ", "")) ? "ON_WHITE_LIST" : "NOT_ON_WHITE_LIST");
                    return Reply.encrypted(response);
                }
            }
        }
        return Reply.result("WRONG_INPUT");
    }
}
