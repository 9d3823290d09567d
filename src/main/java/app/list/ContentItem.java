/*
 * Turns three kinds of source data into list rows: a P2P request, a dashboard product or an auth
 * record. Each factory fills a ConcreteBuilder through chained with-calls or direct field writes,
 * then hands it to the constructor, which copies the builder's fields. Private mappers turn a
 * status, state, product type or amount sign into Android color and drawable resource ids.
 * Equality looks only at the product type, details id and item id, so rows whose captions differ
 * can still be equal. After construction, disabled is the only field that can change.
 */
package app.list;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

import org.threeten.bp.LocalTime;
import parsing.JsonConversionException;
import app.input.AmountFormatter;
import app.util.P2PRStatusResources;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import lombok.SneakyThrows;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileP2PRTransactionRequestBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.psbank.psbankpl.R;

public final class ContentItem extends ListItem implements Serializable {
    public final DashboardItemType dashboardItemType;
    public final String itemId;
    public final String mainCaption;
    public final String subCaption;
    public final String detailsId;
    /**
     * String resource id for the status text; among the factories here only fromP2PRInfo sets it,
     * so elsewhere it stays null.
     */
    public final Integer rightSubCaption;
    /**
     * Resource ids from R.color or R.drawable; a builder that never sets one leaves 0 here.
     */
    public final int mainCaptionColor;
    public final int subCaptionColor;
    public final int leftIconId;
    public final int leftIconColor;
    /**
     * The builder has no with-method for these two flags, so only a direct field write can make
     * them true; the factories here leave both false.
     */
    public final boolean customShadows;
    public final boolean special;
    public boolean disabled;

    public ContentItem(ContentItemBuilder<?, ?> builder) {
        super(builder);
        this.dashboardItemType = builder.dashboardItemType;
        this.itemId = builder.itemId;
        this.mainCaption = builder.mainCaption;
        this.subCaption = builder.subCaption;
        this.detailsId = builder.detailsId;
        this.rightSubCaption = builder.rightSubCaption;
        this.mainCaptionColor = builder.mainCaptionColor;
        this.subCaptionColor = builder.subCaptionColor;
        this.leftIconId = builder.leftIconId;
        this.leftIconColor = builder.leftIconColor;
        this.customShadows = builder.customShadows;
        this.special = builder.special;

        // disabled does not come from the builder, so every new row starts enabled.
        this.disabled = false;
    }

    //region builders' factory methods
    public static ContentItem fromP2PRInfo(final MobileP2PRTransactionRequestBaseInfo info) {
        // The caption names the other party: the requester for an incoming request, the payer for
        // any other type, including a null type.
        String caption;

        if (P2PRTransactionType.INCOMING.equals(info.getType()))
            caption = info.getRequesterName();
        else
            caption = info.getPayerName();

        // The transaction id must be non-null, since toString is called on it; the sub caption is
        // the formatted amount, a space, then the currency.
        final ConcreteBuilder builder = new ConcreteBuilder()
                .withItemId(info.getP2prTransactionId().toString())
                .withMainCaption(caption)
                .withMainCaptionColor(R.color.colorPrimary)
                .withSubCaption(AmountFormatter.formatAmount(info.getAmount()) + " " + info.getCurrency());
        // Assigned as a field because the builder has no with-method for rightSubCaption.
        builder.rightSubCaption = P2PRStatusResources.getStatusStringRes(info.getStatus());
        builder.withSubCaptionColor(R.color.black_000000)
                .withLeftIconId(getStatusIcon(info))
                .withLeftIconColor(getStatusColor(info));

        return new ContentItem(builder);
    }

    public static ContentItem fromDashboardItem(final DashboardItem dashboardItem) {
        String cardSuffix = null;

        // Only credit cards get an item id: the last four characters of the card number, e.g.
        // "1234567890123456" gives "3456". For a number shorter than four characters the negative
        // start makes StringUtils.substring return the whole number; a null card number throws at
        // length().
        if (dashboardItem.getDashboardItemType() == DashboardItemType.CREDIT_CARD) {
            cardSuffix = org.apache.commons.lang3.StringUtils.substring(
                    dashboardItem.getCardNumber(),
                    dashboardItem.getCardNumber().length() - 4,
                    dashboardItem.getCardNumber().length());
        }

        final ConcreteBuilder builder = new ConcreteBuilder();
        // Set directly because the builder has no with-method for the product type.
        builder.dashboardItemType = dashboardItem.getDashboardItemType();
        // The details id is the account number, and the sub caption is red when the first field
        // starts with a minus and green otherwise.
        builder.withMainCaption(dashboardItem.getProductName().trim())
                .withMainCaptionColor(R.color.black_000000)
                .withSubCaption(AmountFormatter.formatAmount(dashboardItem.getFirstField()) + " " + dashboardItem.getCurrency())
                .withDetailsId(dashboardItem.getAccountNumber())
                .withItemId(cardSuffix)
                .withSubCaptionColor(amountColor(dashboardItem.getFirstField()))
                .withLeftIconId(iconForDashboardItem(dashboardItem))
                .withLeftIconColor(R.color.gray_BCBCBC);

        return new ContentItem(builder);
    }

    public static ContentItem fromAuth(final Auth auth) throws JsonConversionException {
        // Minutes are zero-padded but hours are not, so 9:05 shows as "9:05" and 14:30 as "14:30".
        final LocalTime generationTime = auth.getGenerationLocalDateTime().toLocalTime();
        String minutes = generationTime.getMinute() < 10 ? "0" + generationTime.getMinute() : String.valueOf(generationTime.getMinute());
        ObjectMapper mapper = new ObjectMapper();
        // Registers Jackson's java.time support before the auth is written out as JSON.
        mapper.registerModule(new JavaTimeModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        String stringValue;

        try {
            // The whole auth, as JSON, becomes the item id, so two auth rows are equal only when
            // their JSON matches exactly.
            stringValue = mapper.writeValueAsString(auth);
        } catch (JsonProcessingException e) {
            // keep only the part of the message before the location details
            throw new JsonConversionException(e.getMessage().substring(0, e.getMessage().indexOf(" at ") == -1
                    ? e.getMessage().length() : e.getMessage().indexOf(" at ")));
        }

        final ConcreteBuilder builder = new ConcreteBuilder()
                .withItemId(stringValue)
                .withMainCaption(auth.getType().getName())
                .withMainCaptionColor(R.color.black_000000)
                .withSubCaption(generationTime.getHour() + ":" + minutes)
                .withSubCaptionColor(R.color.gray_B4B4B4)
                .withLeftIconId(getAuthIcon(auth))
                .withLeftIconColor(getAuthColor(auth));

        return new ContentItem(builder);
    }
    //endregion

    @Override
    public boolean equals(@Nullable Object other) {
        // The checks run in order: product type, then details id, then item id; any mismatch
        // returns false.
        if (other instanceof ContentItem) {
            ContentItem item = (ContentItem) other;

            if (!Objects.equals(item.dashboardItemType, dashboardItemType))
                return false;

            if (!Objects.equals(item.detailsId, detailsId))
                return false;

            // Two rows with no item id are equal once type and details id agree, which covers
            // dashboard rows that are not credit cards.
            if (item.itemId == null && itemId == null)
                return true;

            return Objects.equals(item.itemId, itemId);
        }

        return false;
    }

    /**
     * B is the concrete builder type, so every with-call returns it and chains keep their type.
     * Fields are public so factories can set those that lack a with-method.
     */
    public static abstract class ContentItemBuilder<C extends ContentItem, B extends ContentItemBuilder<C, B>> extends ListItem.ListItemBuilder<C, B> {
        public DashboardItemType dashboardItemType;
        public String itemId;
        public String mainCaption;
        public String subCaption;
        public String detailsId;
        public Integer rightSubCaption;
        public int mainCaptionColor;
        public int subCaptionColor;
        public int leftIconId;
        public int leftIconColor;
        public boolean customShadows;
        public boolean special;

        protected ContentItemBuilder() {
        }

        public B withItemId(String itemId) {
            this.itemId = itemId;
            return self();
        }

        public B withMainCaption(String mainCaption) {
            this.mainCaption = mainCaption;
            return self();
        }

        public B withSubCaption(String subCaption) {
            this.subCaption = subCaption;
            return self();
        }

        public B withDetailsId(String detailsId) {
            this.detailsId = detailsId;
            return self();
        }

        public B withMainCaptionColor(int mainCaptionColor) {
            this.mainCaptionColor = mainCaptionColor;
            return self();
        }

        public B withSubCaptionColor(int subCaptionColor) {
            this.subCaptionColor = subCaptionColor;
            return self();
        }

        public B withLeftIconId(int leftIconId) {
            this.leftIconId = leftIconId;
            return self();
        }

        public B withLeftIconColor(int leftIconColor) {
            this.leftIconColor = leftIconColor;
            return self();
        }

        /**
         * Each subclass returns itself here, which is what gives the with-methods their concrete
         * return type.
         */
        public abstract B self();

        @Override
        public String toString() {
            // disabled is printed as a literal false because the builder holds no such field and
            // the constructor always starts rows enabled.
            return "ContentItem.ContentItemBuilder(" +
                    "super=" + super.toString() +
                    ", dashboardItemType=" + dashboardItemType +
                    ", itemId=" + itemId +
                    ", mainCaption=" + mainCaption +
                    ", subCaption=" + subCaption +
                    ", detailsId=" + detailsId +
                    ", rightSubCaption=" + rightSubCaption +
                    ", mainCaptionColor=" + mainCaptionColor +
                    ", subCaptionColor=" + subCaptionColor +
                    ", leftIconId=" + leftIconId +
                    ", leftIconColor=" + leftIconColor +
                    ", customShadows=" + customShadows +
                    ", isSpecial=" + special +
                    ", disabled=" + false + ")";
        }
    }

    /**
     * The builder every factory in this class uses.
     */
    public static final class ConcreteBuilder extends ContentItemBuilder<ContentItem, ConcreteBuilder> {
        @Override
        public ConcreteBuilder self() {
            return this;
        }
    }

    public static int amountColor(String amount) {
        // The amount must be non-null. After trimming, only a leading minus counts: " -15,00"
        // gives red, while "0,00" or "15,00" gives green.
        amount = amount.trim();

        if (amount.startsWith("-")) {
            return R.color.red_C41212;
        } else {
            return R.color.green_2AA24F;
        }
    }

    private static int getAuthColor(final Auth auth) {
        // PENDING and ACCEPTED both show gray and SUCCESS shows green; any other state, null
        // included, falls through to red.
        if (State.PENDING.equals(auth.getState()))
            return R.color.gray_B4B4B4;
        else if (State.SUCCESS.equals(auth.getState()))
            return R.color.green_1A8139;
        else if (State.ACCEPTED.equals(auth.getState()))
            return R.color.gray_B4B4B4;

        return R.color.red_B10000;
    }

    private static int getAuthIcon(final Auth auth) {
        // Matches getAuthColor state by state: schedule for pending, check for success, question
        // mark outline for accepted, and a cross for anything else.
        if (State.PENDING.equals(auth.getState()))
            return R.drawable.ic_schedule;
        else if (State.SUCCESS.equals(auth.getState()))
            return R.drawable.ic_check;
        else if (State.ACCEPTED.equals(auth.getState()))
            return R.drawable.ic_help_outline;

        return R.drawable.ic_clear;
    }

    private static int getStatusColor(final MobileP2PRTransactionRequestBaseInfo info) {
        // The status must be non-null, since a switch on a null enum throws. Statuses not listed
        // fall to black.
        switch (info.getStatus()) {
            case PENDING:
                return R.color.gray_B4B4B4;
            case ACCEPTED:
            case DONE:
                return R.color.green_1A8139;
            case AM_TIMEOUT:
            case USER_TIMEOUT:
            case UNKNOWN_SENDER:
            case REJECTED:
            case EXPIRED:
            case TXTYPE_USR_UNHANDLED:
            case SENDER_BLOCKED:
            case ERROR:
                return R.color.red_B10000;
            default:
                return R.color.black_000000;
        }
    }

    private static int getStatusIcon(final MobileP2PRTransactionRequestBaseInfo info) {
        // Uses the same groups as getStatusColor, so each status's icon and color agree; statuses
        // not listed get the generic icon.
        switch (info.getStatus()) {
            case PENDING:
                return R.drawable.ic_schedule;
            case ACCEPTED:
            case DONE:
                return R.drawable.ic_check;
            case AM_TIMEOUT:
            case USER_TIMEOUT:
            case UNKNOWN_SENDER:
            case REJECTED:
            case EXPIRED:
            case TXTYPE_USR_UNHANDLED:
            case SENDER_BLOCKED:
            case ERROR:
                return R.drawable.ic_clear;
            default:
                return R.drawable.ic_other;
        }
    }

    private static int iconForDashboardItem(final DashboardItem dashboardItem) {
        // Pairs of types share an icon, such as CREDIT with CREDIT_ACCOUNT and INVESTMENT with
        // INVESTMENT_ACCOUNT; any type not listed gets the generic icon.
        switch (dashboardItem.getDashboardItemType()) {
            case CURRENT_ACCOUNT:
                return R.drawable.ic_wallet;
            case VAT_ACCOUNT:
                return R.drawable.ic_vat_account;
            case CURRENCY_ACCOUNT:
                return R.drawable.ic_transfer_foreign;
            case SAVING_ACCOUNT:
                return R.drawable.ic_saving;
            case CREDIT:
            case CREDIT_ACCOUNT:
                return R.drawable.ic_credit_operation;
            case CREDIT_CARD:
                return R.drawable.ic_card_operation;
            case INVESTMENT:
            case INVESTMENT_ACCOUNT:
                return R.drawable.ic_investment;
            default:
                return R.drawable.ic_other;
        }
    }

    public static String buildCaption(final String part1, final String part2, final TransactionCategory transactionCategory) {
        // Parts are joined with one space. For DEBIT a minus goes in front unless there is one
        // already: ("15,00", "PLN") gives "-15,00 PLN", and "-15,00" stays as it is. Other
        // categories are returned unchanged.
        String caption = part1 + " " + part2;

        if (transactionCategory == TransactionCategory.DEBIT) {
            return caption.startsWith("-") ? caption : "-" + caption;
        }

        return caption;
    }
}
