/*
 * Shows the details of one card and offers actions on it. onCreate reads the account and card
 * numbers from the intent extras, loads the stored user parameters, shows a progress dialog and
 * starts a ServerRequestTask with GetCardParameters. showCardDetails then hides the progress,
 * swaps in the details layout and builds a list of Detail rows from the GetCardResponse, adding
 * each row's view to the detail_content container in list order. Which shortcut buttons appear
 * depends on the card status and the cards-mediator user parameters, and openCardAction launches
 * CardActionActivity with the extras that screen reads.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card;

import network.DateUtils;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.task.ServerRequestTask;

import app.ui.listeners.ScreenActionClickListener;
import app.ui.listeners.ActivityActionClickListener;

import app.util.UserParametersHelper;

import app.transition.FieldLabel;
import app.transition.TransitionType;

import java.util.ArrayList;
import java.util.List;

import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.client.model.domain.card.CardStatus;
import pl.com.bravivex.mobilenet.client.model.domain.card.CardType;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCardResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.details.AmountDetail;
import pl.com.bravivex.mobilenet.model.details.ButtonDetail;
import pl.com.bravivex.mobilenet.model.details.Detail;
import pl.com.bravivex.mobilenet.model.details.HeaderWithValueDetail;
import pl.com.bravivex.mobilenet.model.details.MainAmountDetail;
import pl.com.bravivex.mobilenet.model.details.NameDetail;
import pl.com.bravivex.mobilenet.model.details.ShortcutButtonsDetail;
import pl.com.bravivex.mobilenet.model.details.Underline;
import pl.com.bravivex.mobilenet.model.parameter.GetCardParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.blik.ui.ClickListener;

import app.input.AmountFormatter;

import app.util2.TextUtils2;

public class CardActivity extends LogoutBaseActivity {

    public static final int DEFAULT_ACTION_CODE = 0;

    public String cardNumber;
    public String accountNumber;
    /**
     * Display form of the card number; it is filled only in showCardDetails, so it is still null
     * if openCardAction runs before the details arrive.
     */
    public String cardNumberToShow;
    public String availableBalance;
    public String currency;
    public String cardName;
    public CardType cardType;
    /**
     * Loaded in onCreate and read in showCardDetails to decide on shortcut buttons, so it must be
     * set before the response is shown.
     */
    public UserParameters userParameters;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced without a check, so this activity expects to be started with
        // these extras.
        accountNumber = getIntent().getExtras().getString("accountNumber");
        cardNumber = getIntent().getExtras().getString("cardNumber");
        userParameters = UserParametersHelper.loadUserParameters(this).getUserParameters();
        showProgressDialog();
        // profile is not declared in this class and comes from the base activity; the request is
        // keyed by account and card number.
        GetCardParameters parameters = GetCardParameters.builder().extendedProfile(profile)
                                                        .accountNumber(accountNumber).cardNumber(cardNumber).build();
        new ServerRequestTask(this).execute(parameters);
    }

    /**
     * Rebuilds the screen with setContentView, so each call starts from a fresh details layout
     * rather than appending to an earlier one.
     */
    public final void showCardDetails(GetCardResponse response) {
        hideProgress();
        setContentView(R.layout.activity_details);
        setupBackButton(R.string.title_details);
        availableBalance = response.getCard().getCardBaseInfo().getAvailableBalance();
        currency = response.getCard().getCardBaseInfo().getCurrency();
        cardName = response.getCard().getCardBaseInfo().getCardName();
        cardNumberToShow = response.getCard().getCardBaseInfo().getCardNumber();
        LinearLayout linearLayout = findViewById(R.id.detail_content);
        // Credit cards get two extra blocks below: a limit row under available funds, and
        // liabilities plus interest near the end.
        boolean isCreditCard = response.getCard().getCardBaseInfo().getCardType() == CardType.CREDIT;
        cardType = response.getCard().getCardBaseInfo().getCardType();
        Underline underline = new Underline();
        NameDetail nameDetail = new NameDetail(FieldLabel.NAME, cardName);
        Detail availableFundsDetail = new MainAmountDetail(FieldLabel.CARD_AVAILABLE_FUNDS,
                response.getCard().getCardBaseInfo().getAvailableBalance(), currency);
        ButtonDetail buttonDetail = new ButtonDetail(FieldLabel.HISTORY, R.drawable.button_shape, new ClickListener(
                this, 2));
        CardStatus cardStatus = response.getCard().getCardStatus();
        Point displaySize = ViewUtils.getRealDisplaySize(this);
        ShortcutButtonsDetail shortcutButtonsDetail = new ShortcutButtonsDetail(displaySize, this);

        // Buttons are added only when the mediator parameters exist and are enabled; otherwise the
        // shortcut row is still added to the list, with no buttons from here.
        if(userParameters.getCardsMediatorParameters() != null && userParameters.getCardsMediatorParameters().isEnabled()){
            // A card in neither RESTRICTED nor PRODUCTION state, null status included, gets limits
            // and restrict buttons; a PRODUCTION card gets only the activate button; a RESTRICTED
            // card gets none.
            if (cardStatus != CardStatus.RESTRICTED && cardStatus != CardStatus.PRODUCTION) {
                shortcutButtonsDetail = shortcutButtonsDetail.addImageButton(R.drawable.ic_equalizer_shortcut, R.drawable.ic_equalizer_shortcut_tablets,
                        new ShortcutsClickListener(this, 5), getString(R.string.card_limits_button_caption))
                        .addImageButton(R.drawable.ic_close, R.drawable.ic_close_tablets,
                                new ActivityActionClickListener(this, 2), getString(R.string.card_restrict_button_caption));

            }
            if (cardStatus == CardStatus.PRODUCTION) {
                shortcutButtonsDetail.addImageButton(R.drawable.ic_done, R.drawable.ic_done_tablets,
                        new ScreenActionClickListener(this, 3), getString(R.string.card_activate_button_caption));
            }
        }

        FieldLabel statusLabel = FieldLabel.STATUS;
        String status;
        // A null status shows as an empty string, as does any enum value without a case below.
        CardStatus currentStatus = response.getCard().getCardStatus();
        if (currentStatus == null) {
            status = "";
        } else {
            switch (currentStatus) {
                case NEW_PIN:
                    status = getResources().getString(R.string.status_new_pin);
                    break;
                case ACTIVE:
                    status = getResources().getString(R.string.status_active);
                    break;
                case EXPIRED:
                    status = getResources().getString(R.string.status_expired);
                    break;
                case RENEWED:
                    status = getResources().getString(R.string.status_renewed);
                    break;
                case INACTIVE:
                    status = getResources().getString(R.string.status_inactive);
                    break;
                case RESTRICTED:
                    status = getResources().getString(R.string.status_restricted);
                    break;
                case PRODUCTION:
                    status = getResources().getString(R.string.status_production);
                    break;
                case RECEIVED:
                    status = getResources().getString(R.string.status_received);
                    break;
                case UNRECEIVED:
                    status = getResources().getString(R.string.status_unreceived);
                    break;
                default:
                    status = "";
            }
        }

        HeaderWithValueDetail numberDetail = new HeaderWithValueDetail(FieldLabel.CARD_NUMBER, cardNumberToShow);
        HeaderWithValueDetail flatBankAccountDetail = new HeaderWithValueDetail(FieldLabel.ACCOUNT_NUMBER,
                AmountFormatter.formatAccountNumber(response.getCard().getCardBaseInfo().getAccountNumber()));
        String cardOwner = response.getCard().getCardOwner();
        // A blank owner or on-card text is shown as a dash, so these rows never render empty.
        HeaderWithValueDetail cardOwnerDetail = new HeaderWithValueDetail(FieldLabel.CARD_OWNER, TextUtils2.isBlank(cardOwner) ? "-"
                : cardOwner);
        String cardData = response.getCard().getCardData();
        HeaderWithValueDetail onCardTextDetail = new HeaderWithValueDetail(FieldLabel.ON_CARD_DATA, !TextUtils2.isBlank(cardData) ? cardData
                : "-");
        HeaderWithValueDetail statusDetail = new HeaderWithValueDetail(statusLabel, status);
        HeaderWithValueDetail expirationDateDetail = new HeaderWithValueDetail(FieldLabel.EXPIRATION_DATE, DateUtils.formatDateLong(response.getCard().getExpirationDate()));
        // The order of additions is the on-screen order: name, funds, optional limit, optional
        // history button, shortcuts, then the identifiers, optional liabilities and interest,
        // expiry and status, with the same Underline instance placed between groups.
        List<Detail> allDetails = new ArrayList<>();
        allDetails.add(nameDetail);
        allDetails.add(underline);
        allDetails.add(availableFundsDetail);
        if (isCreditCard) {
            allDetails.add(new AmountDetail(FieldLabel.LIMIT, response.getCard().getCardLimit(), currency));
        }
        // The history button appears only when the response allows viewing transactions.
        if (response.getCard().isTransactionsInfoViewingAllowed()) {
            allDetails.add(buttonDetail);
        }
        if (shortcutButtonsDetail != null) {
            allDetails.add(shortcutButtonsDetail);
        }
        allDetails.add(underline);
        allDetails.add(numberDetail);
        allDetails.add(flatBankAccountDetail);
        allDetails.add(cardOwnerDetail);
        allDetails.add(onCardTextDetail);
        allDetails.add(underline);
        if (isCreditCard) {
            // Liabilities show as the formatted amount, a space and the card currency; interest is
            // the raw value with a percent sign appended.
            allDetails.add(new HeaderWithValueDetail(FieldLabel.LIABILITIES,
                    AmountFormatter.formatAmount(response.getCard().getLiabilities()) + " " + currency));
            allDetails.add(new HeaderWithValueDetail(FieldLabel.INTEREST, response.getCard()
                                                                                  .getInterest() + "%"));
        }
        allDetails.add(expirationDateDetail);
        allDetails.add(statusDetail);
        // Each Detail builds its own view for this activity, and the views are appended to
        // detail_content in list order.
        for (Detail detail : allDetails) {
            linearLayout.addView(detail.getView(this));
        }
    }


    @Override
    public final void onBackPressed() {
        // Unlike CardActionActivity, no custom exit animation is set here.
        this.finish();
    }

    /**
     * The extra keys match those CardActionActivity.onCreate reads; the action enum goes in as a
     * Serializable, and TransitionType.TO_LEFT goes under transition_extra_key.
     */
    public final void openCardAction(final CardActionActivity.CardAction action) {
        Intent intent = new Intent(CardActivity.this, CardActionActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        intent.putExtra("accountNumber", accountNumber);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("cardNumberToShow", cardNumberToShow);
        startActivity(intent);
    }
}
