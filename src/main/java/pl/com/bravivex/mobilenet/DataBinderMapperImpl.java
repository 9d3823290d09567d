/*
 * Finds the data-binding class for an inflated layout view. A layout resource id is first turned
 * into a small local index through layoutIds. getDataBinder switches on that index, checks the
 * root view's tag against the one expected string for that layout, and builds the matching binding
 * class. LayoutTags holds the reverse path, from a root tag string back to the resource id, and
 * getLayoutId serves it. BrIdNames gives the text name for the single binding-property id kept
 * here, and collectDependencies adds two other mappers from library packages alongside this one.
 */
package pl.com.bravivex.mobilenet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.psbank.psbankpl.R;

import app.databinding.CardActionBindingImpl;
import app.databinding.ChoiceBindingImpl;
import app.databinding.ConfirmTerminationBinding;
import app.databinding.SelectInvestmentBinding;
import app.databinding.InvestmentSetupBinding;
import app.databinding.InvestmentBinding;
import app.databinding.LoginScreenAdjustmentBinding;
import app.databinding.NoticeBindingImpl;
import app.databinding.PinPadActivityBinding;
import app.databinding.PointsOfInterestBinding;
import app.databinding.TransferDomesticBinding;
import app.databinding.OwnTransferBindingImpl;
import app.databinding.TaxTransferBinding;
import app.databinding.TopUpBindingImpl;
import app.databinding.TransferDetailBindingImpl;
import app.databinding.EvneLinBindingImpl;
import app.databinding.TransferDetailsBinding;
import app.databinding.AuthDetailBinding2;
import app.databinding.P2prTransferBinding;
import app.databinding.P2prPaymentConfirmationBinding;
import app.databinding.BlikRegistrationDetailBindingImpl;
import app.databinding.BlikCodeBinding2;
import app.databinding.P2prRequestBinding;
import app.databinding.TopUpBlikLimitsBindingImpl;
import app.databinding.RecipientsSearchBinding;
import app.databinding.BlikP2pSettingsBindingImpl;
import app.databinding.BlikP2pSettingsBindingImpl2;
import app.databinding.PhoneTransferBindingImpl;
import app.databinding.P2pTransferBinding;
import app.databinding.P2prConfirmationBinding;
import app.databinding.BlikP2prTabsBinding;
import app.databinding.P2prRequestDetailsBinding;
import app.databinding.BlikP2prSettingsBindingImpl;
import app.databinding.BlikRegistrationBinding;
import app.databinding.BlikSettingsBinding;
import app.databinding.CardLimitsBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.InvestmentListBinding;
import app.databinding.HistoryBindingImpl;
import app.databinding.HistoryFiltersBindingImpl;
import app.databinding.IndividualTaxAccountsBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.MarkerInfoWindowBinding;
import app.databinding.NoPairedProfileBinding;
import app.databinding.CardSliderOnboardingBinding;
import app.databinding.ProfileNameBindingImpl;
import app.databinding.PairingCodeBinding;
import app.databinding.EnterPinBinding;
import app.databinding.LoginBinding;
import app.databinding.PinWizardBindingImpl;
import app.databinding.DateOfBirthBinding;
import app.databinding.PeselWizardBindingImpl;
import app.databinding.PinPadBindingImpl;
import app.databinding.PinPadBinding;
import app.databinding.TaxOfficesBinding;
import app.databinding.TransferConfirmationBinding;
import app.databinding.Toolbar2LayoutBinding;
import app.databinding.TransferConfirmationBinding2;
import app.databinding.TransferDetailBindingImpl2;
import app.databinding.EvneLinBinding2;
import app.databinding.VatRecipientsBinding;
import app.databinding.TransferPhoneBinding;

/**
 * Every layout covered here appears in three places that must agree: a layoutIds entry giving its
 * local index, a case for that index in getDataBinder with its expected tag string, and a
 * LayoutTags entry from that same tag string to the resource id. Adding or removing a layout means
 * changing all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(62);

  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
    // 0 is left to mean that the resource id is unknown to this mapper. The 62 passed to the
    // constructor is only an initial capacity, and the array still grows if more entries are put.
    layoutIds.put(R.layout.activate_or_restrict_card_activity, 1);
    layoutIds.put(R.layout.activity_choice, 2);
    layoutIds.put(R.layout.activity_details, 3);
    layoutIds.put(R.layout.activity_investment_products, 4);
    layoutIds.put(R.layout.activity_investment_proposal_confirmation, 5);
    layoutIds.put(R.layout.activity_investment_proposal_form, 6);
    layoutIds.put(R.layout.activity_login_screen_adjustment, 7);
    layoutIds.put(R.layout.activity_notice, 8);
    layoutIds.put(R.layout.activity_pin_pad, 9);
    layoutIds.put(R.layout.activity_points_of_interest, 10);
    layoutIds.put(R.layout.activity_transfer_domestic, 11);
    layoutIds.put(R.layout.activity_transfer_own, 12);
    layoutIds.put(R.layout.activity_transfer_tax, 13);
    layoutIds.put(R.layout.activity_transfer_top_up, 14);
    layoutIds.put(R.layout.activity_transfer_vat_confirmation2, 15);
    layoutIds.put(R.layout.activity_transfer_vat_transmission, 16);
    layoutIds.put(R.layout.activity_transfer_vat_transmission_confirmation, 17);
    layoutIds.put(R.layout.auth_detail, 18);
    layoutIds.put(R.layout.blik_accept_p2pr_activity, 19);
    layoutIds.put(R.layout.blik_accept_p2pr_confirmation_activity, 20);
    layoutIds.put(R.layout.blik_change_bank_account_confirmation_activity, 21);
    layoutIds.put(R.layout.blik_code_activity, 22);
    layoutIds.put(R.layout.blik_create_p2pr_confirmation_activity, 23);
    layoutIds.put(R.layout.blik_create_p2pr_fragment, 24);
    layoutIds.put(R.layout.blik_limits_activity, 25);
    layoutIds.put(R.layout.blik_msisdn_recipients_activity, 26);
    layoutIds.put(R.layout.blik_p2p_settings_activity, 27);
    layoutIds.put(R.layout.blik_p2p_settings_confirmation_activitiy, 28);
    layoutIds.put(R.layout.blik_p2p_transfer_activity, 29);
    layoutIds.put(R.layout.blik_p2p_transfer_confirmation_activity, 30);
    layoutIds.put(R.layout.blik_p2pr_action_confirmation_activity, 31);
    layoutIds.put(R.layout.blik_p2pr_activity, 32);
    layoutIds.put(R.layout.blik_p2pr_details_activity, 33);
    layoutIds.put(R.layout.blik_p2pr_settings_activity, 34);
    layoutIds.put(R.layout.blik_registration_confirmation_activity, 35);
    layoutIds.put(R.layout.blik_settings_activity, 36);
    layoutIds.put(R.layout.card_limits_activity, 37);
    layoutIds.put(R.layout.fragment_dashboard, 38);
    layoutIds.put(R.layout.fragment_investments, 39);
    layoutIds.put(R.layout.history_activity, 40);
    layoutIds.put(R.layout.history_filters, 41);
    layoutIds.put(R.layout.individual_tax_accounts, 42);
    // Worked example: R.layout.login maps to 43 here, so getDataBinder for that id enters the
    // first switch rather than the second.
    layoutIds.put(R.layout.login, 43);
    layoutIds.put(R.layout.map_info_window, 44);
    layoutIds.put(R.layout.no_paired_profile_activity, 45);
    layoutIds.put(R.layout.novelties_activity, 46);
    layoutIds.put(R.layout.pairing_choose_profile_name, 47);
    layoutIds.put(R.layout.pairing_code, 48);
    layoutIds.put(R.layout.pairing_enter_pin, 49);
    layoutIds.put(R.layout.pairing_login, 50);
    // Index 51 is the first one handled by the second switch in getDataBinder; indices from here
    // to 62 pass through the first switch without a matching case.
    layoutIds.put(R.layout.pairing_repeat_pin, 51);
    layoutIds.put(R.layout.pairing_user_data_date_of_birth, 52);
    layoutIds.put(R.layout.pairing_user_data_pesel, 53);
    layoutIds.put(R.layout.pesel_input, 54);
    layoutIds.put(R.layout.pin_pad, 55);
    layoutIds.put(R.layout.tax_offices, 56);
    layoutIds.put(R.layout.tax_transfer_confirmation_activity, 57);
    layoutIds.put(R.layout.toolbar2, 58);
    layoutIds.put(R.layout.transfer_domestic_confirmation_activity, 59);
    layoutIds.put(R.layout.transfer_top_up_confirmation_activity, 60);
    layoutIds.put(R.layout.vat_transfer_activity, 61);
    // The indices run from 1 to 62 with no gaps or repeats, and each must equal the case label
    // used in getDataBinder for the same layout. A put with a reused resource id would overwrite
    // the earlier index.
    layoutIds.put(R.layout.vat_transfer_recipients, 62);
  }

  /**
   * Returns the binding for one inflated root view, or null when the layout id is not mapped here.
   * A known id with a null tag raises RuntimeException. A known id whose tag differs from the
   * expected string raises IllegalArgumentException naming the layout and the tag received, so a
   * mismatched view never gets a binding of another layout's class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId gives 0, which fails both index checks below and ends in the null
    // return at the bottom.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any mapped index passes this test, including 51 to 62, which is why the tag is fetched here
    // even for layouts the next switch does not hold.
    if(localizedLayoutId > 0) {
      // The tag is read only after the index is known to be mapped, so views of layouts handled by
      // other mappers are never required to carry a tag here.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so every case compares against a non-null tag;
      // the string literal is the receiver of equals in each case, which keeps the comparison
      // itself free of NullPointerException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds indices 1 to 50 only; for 51 to 62 no case matches, the block ends
      // without returning, and control moves on to the second index check.
      switch(localizedLayoutId) {
        // Each case has the same shape: the tag must equal layout/<name>_0 exactly, the same key
        // LayoutTags stores for that layout, and the view and component are passed to the binding
        // constructor in that order.
        case  1: {
          if ("layout/activate_or_restrict_card_activity_0".equals(tag)) {
            return new CardActionBindingImpl(view, component);
          }
          // The throw follows the if, so any tag other than the exact expected string ends here,
          // including a tag object of another type such as an Integer, since String.equals is
          // false for non-strings.
          throw new IllegalArgumentException("The tag for activate_or_restrict_card_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_choice_0".equals(tag)) {
            return new ChoiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choice is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_details_0".equals(tag)) {
            // The class built is decided only by the case, not by any link between the layout name
            // and the class name; activity_details yields ConfirmTerminationBinding.
            return new ConfirmTerminationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_investment_products_0".equals(tag)) {
            return new SelectInvestmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_investment_products is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_investment_proposal_confirmation_0".equals(tag)) {
            return new InvestmentSetupBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_investment_proposal_confirmation is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_investment_proposal_form_0".equals(tag)) {
            return new InvestmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_investment_proposal_form is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_login_screen_adjustment_0".equals(tag)) {
            return new LoginScreenAdjustmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login_screen_adjustment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new NoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_pin_pad_0".equals(tag)) {
            return new PinPadActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_pin_pad is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_points_of_interest_0".equals(tag)) {
            return new PointsOfInterestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_points_of_interest is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_transfer_domestic_0".equals(tag)) {
            return new TransferDomesticBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_domestic is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_transfer_own_0".equals(tag)) {
            return new OwnTransferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_own is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_transfer_tax_0".equals(tag)) {
            return new TaxTransferBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_tax is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_transfer_top_up_0".equals(tag)) {
            return new TopUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_top_up is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_transfer_vat_confirmation2_0".equals(tag)) {
            // Index 15 yields TransferDetailBindingImpl while index 60 yields
            // TransferDetailBindingImpl2, so the two classes serve separate layouts and are not
            // interchangeable.
            return new TransferDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_vat_confirmation2 is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_transfer_vat_transmission_0".equals(tag)) {
            return new EvneLinBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_vat_transmission is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_transfer_vat_transmission_confirmation_0".equals(tag)) {
            return new TransferDetailsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_vat_transmission_confirmation is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/auth_detail_0".equals(tag)) {
            return new AuthDetailBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for auth_detail is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/blik_accept_p2pr_activity_0".equals(tag)) {
            return new P2prTransferBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_accept_p2pr_activity is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/blik_accept_p2pr_confirmation_activity_0".equals(tag)) {
            return new P2prPaymentConfirmationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_accept_p2pr_confirmation_activity is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/blik_change_bank_account_confirmation_activity_0".equals(tag)) {
            return new BlikRegistrationDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_change_bank_account_confirmation_activity is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/blik_code_activity_0".equals(tag)) {
            return new BlikCodeBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_code_activity is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/blik_create_p2pr_confirmation_activity_0".equals(tag)) {
            return new P2prRequestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_create_p2pr_confirmation_activity is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/blik_create_p2pr_fragment_0".equals(tag)) {
            return new TransferPhoneBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_create_p2pr_fragment is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/blik_limits_activity_0".equals(tag)) {
            return new TopUpBlikLimitsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_limits_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/blik_msisdn_recipients_activity_0".equals(tag)) {
            return new RecipientsSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_msisdn_recipients_activity is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/blik_p2p_settings_activity_0".equals(tag)) {
            return new BlikP2pSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2p_settings_activity is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/blik_p2p_settings_confirmation_activitiy_0".equals(tag)) {
            return new BlikP2pSettingsBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2p_settings_confirmation_activitiy is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/blik_p2p_transfer_activity_0".equals(tag)) {
            return new PhoneTransferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2p_transfer_activity is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/blik_p2p_transfer_confirmation_activity_0".equals(tag)) {
            return new P2pTransferBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2p_transfer_confirmation_activity is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/blik_p2pr_action_confirmation_activity_0".equals(tag)) {
            return new P2prConfirmationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2pr_action_confirmation_activity is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/blik_p2pr_activity_0".equals(tag)) {
            return new BlikP2prTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2pr_activity is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/blik_p2pr_details_activity_0".equals(tag)) {
            return new P2prRequestDetailsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2pr_details_activity is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/blik_p2pr_settings_activity_0".equals(tag)) {
            return new BlikP2prSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_p2pr_settings_activity is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/blik_registration_confirmation_activity_0".equals(tag)) {
            return new BlikRegistrationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_registration_confirmation_activity is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/blik_settings_activity_0".equals(tag)) {
            return new BlikSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for blik_settings_activity is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/card_limits_activity_0".equals(tag)) {
            return new CardLimitsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for card_limits_activity is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_investments_0".equals(tag)) {
            return new InvestmentListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_investments is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/history_activity_0".equals(tag)) {
            return new HistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/history_filters_0".equals(tag)) {
            return new HistoryFiltersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for history_filters is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/individual_tax_accounts_0".equals(tag)) {
            return new IndividualTaxAccountsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for individual_tax_accounts is invalid. Received: " + tag);
        }
        case  43: {
          // Tracing index 43: a view whose tag is layout/login_0 gives a new LoginScreenBinding. A
          // view tagged layout/login_1, or with any other string, throws with Received: followed
          // by that tag.
          if ("layout/login_0".equals(tag)) {
            return new LoginScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/map_info_window_0".equals(tag)) {
            return new MarkerInfoWindowBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for map_info_window is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/no_paired_profile_activity_0".equals(tag)) {
            return new NoPairedProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for no_paired_profile_activity is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/novelties_activity_0".equals(tag)) {
            return new CardSliderOnboardingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for novelties_activity is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/pairing_choose_profile_name_0".equals(tag)) {
            return new ProfileNameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_choose_profile_name is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/pairing_code_0".equals(tag)) {
            return new PairingCodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_code is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/pairing_enter_pin_0".equals(tag)) {
            return new EnterPinBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_enter_pin is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/pairing_login_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached for indices 51 to 62 after the first switch found no case, and also for an unmapped
    // id, whose 0 fails this test too. Indices 1 to 50 never get here, because each of their cases
    // either returns or throws.
    if(localizedLayoutId > 50) {
      // The tag is read and null-checked again because the first block's tag variable is scoped to
      // that block. For these indices the first block has already passed the same check, so this
      // one only fails if the view's tag changed in between.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Same pattern as the first switch, covering the twelve indices 51 to 62 that layoutIds
        // assigns to the last layouts.
        case  51: {
          if ("layout/pairing_repeat_pin_0".equals(tag)) {
            return new PinWizardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_repeat_pin is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/pairing_user_data_date_of_birth_0".equals(tag)) {
            return new DateOfBirthBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_user_data_date_of_birth is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/pairing_user_data_pesel_0".equals(tag)) {
            return new PeselWizardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pairing_user_data_pesel is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/pesel_input_0".equals(tag)) {
            return new PinPadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pesel_input is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/pin_pad_0".equals(tag)) {
            // Index 54 (pesel_input) returns PinPadBindingImpl and index 55 (pin_pad) returns
            // PinPadBinding; selection goes by index and tag, not by the class names.
            return new PinPadBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pin_pad is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/tax_offices_0".equals(tag)) {
            return new TaxOfficesBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for tax_offices is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/tax_transfer_confirmation_activity_0".equals(tag)) {
            return new TransferConfirmationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for tax_transfer_confirmation_activity is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/toolbar2_0".equals(tag)) {
            return new Toolbar2LayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for toolbar2 is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/transfer_domestic_confirmation_activity_0".equals(tag)) {
            return new TransferConfirmationBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for transfer_domestic_confirmation_activity is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/transfer_top_up_confirmation_activity_0".equals(tag)) {
            return new TransferDetailBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for transfer_top_up_confirmation_activity is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/vat_transfer_activity_0".equals(tag)) {
            // Indices 16 and 61 build EvneLinBindingImpl and EvneLinBinding2 respectively, two
            // separate classes for two separate layouts.
            return new EvneLinBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for vat_transfer_activity is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/vat_transfer_recipients_0".equals(tag)) {
            // This is the last index. A layout appended after it would take 63 and need a case in
            // this second switch, since its index exceeds 50.
            return new VatRecipientsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for vat_transfer_recipients is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutIds has no entry for the id, since every mapped index from 1 to 62
    // has a case that returns or throws. Null tells the caller that this mapper does not handle
    // the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array gives null
   * straight away. Otherwise only the first view's tag is looked at, and only when the layout id
   * is mapped here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 again meaning an unmapped id.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built on this path, so after the tag check the result is null for mapped and
    // unmapped ids alike.
    return null;
  }

  /**
   * Turns a root tag string into its layout resource id, the value getDataBinder takes as
   * layoutId, so a tag can be resolved here first and then bound there.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Null is answered with 0 before the lookup. HashMap would accept a null key, but returning
    // early keeps the not-found result the same for both cases.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive, with no trimming or normalising of the tag text.
    Integer tmpVal = LayoutTags.tagToId.get(tag);
    // An absent tag also yields 0. The explicit null check avoids the NullPointerException that
    // unboxing a missing Integer straight into int would throw. Example: layout/toolbar2_0 gives
    // R.layout.toolbar2, while layout/toolbar2 without the _0 suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding-property id. SparseArray.get returns null for any key it does not
   * hold, so only 0 yields a name and every other id yields null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers whose layouts this one does not cover, so the data binding framework can
   * consult them as well.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A fresh list and fresh mapper instances are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding library's base adapters mapper comes first, then the mapper of another
    // library package; callers receive them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the text names for binding-property ids, read by convertBrIdToString.
   */
  public static final class BrIdNames {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Id 0 is the data binding library's id for _all, which stands for every bindable property
      // at once; no other property ids are named here.
      names.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId: the tag text each layout's root carries, mapped back to that
   * layout's resource id.
   */
  public static final class LayoutTags {
    /**
     * The 62 is an initial capacity, not a bound. HashMap rounds it up to 64 buckets with a resize
     * threshold of 48 at the default load factor, so filling all 62 entries below triggers one
     * resize to 128 during class initialization.
     */
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(62);
    static {
      // Each key must be spelled exactly as the string compared in the matching getDataBinder
      // case. A tag present here but spelled differently there would give a layout id for which
      // getDataBinder then throws IllegalArgumentException.
      tagToId.put("layout/activate_or_restrict_card_activity_0", R.layout.activate_or_restrict_card_activity);
      tagToId.put("layout/activity_choice_0", R.layout.activity_choice);
      tagToId.put("layout/activity_details_0", R.layout.activity_details);
      tagToId.put("layout/activity_investment_products_0", R.layout.activity_investment_products);
      tagToId.put("layout/activity_investment_proposal_confirmation_0", R.layout.activity_investment_proposal_confirmation);
      tagToId.put("layout/activity_investment_proposal_form_0", R.layout.activity_investment_proposal_form);
      tagToId.put("layout/activity_login_screen_adjustment_0", R.layout.activity_login_screen_adjustment);
      tagToId.put("layout/activity_notice_0", R.layout.activity_notice);
      tagToId.put("layout/activity_pin_pad_0", R.layout.activity_pin_pad);
      tagToId.put("layout/activity_points_of_interest_0", R.layout.activity_points_of_interest);
      tagToId.put("layout/activity_transfer_domestic_0", R.layout.activity_transfer_domestic);
      tagToId.put("layout/activity_transfer_own_0", R.layout.activity_transfer_own);
      tagToId.put("layout/activity_transfer_tax_0", R.layout.activity_transfer_tax);
      tagToId.put("layout/activity_transfer_top_up_0", R.layout.activity_transfer_top_up);
      tagToId.put("layout/activity_transfer_vat_confirmation2_0", R.layout.activity_transfer_vat_confirmation2);
      tagToId.put("layout/activity_transfer_vat_transmission_0", R.layout.activity_transfer_vat_transmission);
      tagToId.put("layout/activity_transfer_vat_transmission_confirmation_0", R.layout.activity_transfer_vat_transmission_confirmation);
      tagToId.put("layout/auth_detail_0", R.layout.auth_detail);
      tagToId.put("layout/blik_accept_p2pr_activity_0", R.layout.blik_accept_p2pr_activity);
      tagToId.put("layout/blik_accept_p2pr_confirmation_activity_0", R.layout.blik_accept_p2pr_confirmation_activity);
      tagToId.put("layout/blik_change_bank_account_confirmation_activity_0", R.layout.blik_change_bank_account_confirmation_activity);
      tagToId.put("layout/blik_code_activity_0", R.layout.blik_code_activity);
      tagToId.put("layout/blik_create_p2pr_confirmation_activity_0", R.layout.blik_create_p2pr_confirmation_activity);
      tagToId.put("layout/blik_create_p2pr_fragment_0", R.layout.blik_create_p2pr_fragment);
      tagToId.put("layout/blik_limits_activity_0", R.layout.blik_limits_activity);
      tagToId.put("layout/blik_msisdn_recipients_activity_0", R.layout.blik_msisdn_recipients_activity);
      tagToId.put("layout/blik_p2p_settings_activity_0", R.layout.blik_p2p_settings_activity);
      tagToId.put("layout/blik_p2p_settings_confirmation_activitiy_0", R.layout.blik_p2p_settings_confirmation_activitiy);
      tagToId.put("layout/blik_p2p_transfer_activity_0", R.layout.blik_p2p_transfer_activity);
      tagToId.put("layout/blik_p2p_transfer_confirmation_activity_0", R.layout.blik_p2p_transfer_confirmation_activity);
      tagToId.put("layout/blik_p2pr_action_confirmation_activity_0", R.layout.blik_p2pr_action_confirmation_activity);
      tagToId.put("layout/blik_p2pr_activity_0", R.layout.blik_p2pr_activity);
      tagToId.put("layout/blik_p2pr_details_activity_0", R.layout.blik_p2pr_details_activity);
      tagToId.put("layout/blik_p2pr_settings_activity_0", R.layout.blik_p2pr_settings_activity);
      tagToId.put("layout/blik_registration_confirmation_activity_0", R.layout.blik_registration_confirmation_activity);
      tagToId.put("layout/blik_settings_activity_0", R.layout.blik_settings_activity);
      tagToId.put("layout/card_limits_activity_0", R.layout.card_limits_activity);
      tagToId.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      tagToId.put("layout/fragment_investments_0", R.layout.fragment_investments);
      tagToId.put("layout/history_activity_0", R.layout.history_activity);
      tagToId.put("layout/history_filters_0", R.layout.history_filters);
      tagToId.put("layout/individual_tax_accounts_0", R.layout.individual_tax_accounts);
      tagToId.put("layout/login_0", R.layout.login);
      tagToId.put("layout/map_info_window_0", R.layout.map_info_window);
      tagToId.put("layout/no_paired_profile_activity_0", R.layout.no_paired_profile_activity);
      tagToId.put("layout/novelties_activity_0", R.layout.novelties_activity);
      tagToId.put("layout/pairing_choose_profile_name_0", R.layout.pairing_choose_profile_name);
      tagToId.put("layout/pairing_code_0", R.layout.pairing_code);
      tagToId.put("layout/pairing_enter_pin_0", R.layout.pairing_enter_pin);
      // The split between the two switches in getDataBinder plays no part here; all 62 tags live
      // in one map.
      tagToId.put("layout/pairing_login_0", R.layout.pairing_login);
      tagToId.put("layout/pairing_repeat_pin_0", R.layout.pairing_repeat_pin);
      tagToId.put("layout/pairing_user_data_date_of_birth_0", R.layout.pairing_user_data_date_of_birth);
      tagToId.put("layout/pairing_user_data_pesel_0", R.layout.pairing_user_data_pesel);
      tagToId.put("layout/pesel_input_0", R.layout.pesel_input);
      tagToId.put("layout/pin_pad_0", R.layout.pin_pad);
      tagToId.put("layout/tax_offices_0", R.layout.tax_offices);
      tagToId.put("layout/tax_transfer_confirmation_activity_0", R.layout.tax_transfer_confirmation_activity);
      tagToId.put("layout/toolbar2_0", R.layout.toolbar2);
      tagToId.put("layout/transfer_domestic_confirmation_activity_0", R.layout.transfer_domestic_confirmation_activity);
      tagToId.put("layout/transfer_top_up_confirmation_activity_0", R.layout.transfer_top_up_confirmation_activity);
      tagToId.put("layout/vat_transfer_activity_0", R.layout.vat_transfer_activity);
      // Keys are unique, so no put replaces an earlier one; a repeated key would keep only the
      // last resource id given for it.
      tagToId.put("layout/vat_transfer_recipients_0", R.layout.vat_transfer_recipients);
    }
  }
}
