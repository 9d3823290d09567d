/*
 * Holds typed references to a history filter form. The form has text inputs for title, counterpart
 * account name and number, a date range and amount bounds, plus a transaction type spinner, a
 * search button and error text views. A concrete subclass finds the views and calls the
 * constructor, which stores each one once in a final field. All behaviour lives in that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryFiltersBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountErrorView;

  @NonNull
  public final EditText dateFromEditText;

  @NonNull
  public final EditText dateToEditText;

  @NonNull
  public final EditText foreignAccountNameEditText;

  @NonNull
  public final TextView foreignAccountNameErrorView;

  @NonNull
  public final EditText foreignAccountNumberEditText;

  @NonNull
  public final TextView foreignAccountNumberErrorView;

  @NonNull
  public final EditText maxAmountEditText;

  @NonNull
  public final TextView maxAmountErrorView;

  @NonNull
  public final EditText minAmountEditText;

  @NonNull
  public final TextView minAmountErrorView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextView titleErrorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Spinner transactionTypeSpinner;

  /**
   * Parameters come in a different order from the fields: the root layout first, then the other
   * views sorted by parameter name, ending with the spinner. Callers must pass views in exactly
   * this order, because most neighbouring parameters share a type and a swap would still compile.
   */
  public HistoryFiltersBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayoutConstraintLayout, TextView historyFiltersAmountError,
      EditText historyFiltersDateFrom, EditText historyFiltersDateTo,
      EditText historyFiltersForeignAccountName, TextView historyFiltersForeignAccountNameError,
      EditText historyFiltersForeignAccountNumber,
      TextView historyFiltersForeignAccountNumberError, EditText historyFiltersMaxAmount,
      TextView historyFiltersMaxAmountError, EditText historyFiltersMinAmount,
      TextView historyFiltersMinAmountError, Button historyFiltersSearchButton,
      EditText historyFiltersTitle, TextView historyFiltersTitleError,
      Spinner historyFiltersTransactionTypeSpinner) {
    // 0 local fields: the form observes no data, so no field change can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayoutConstraintLayout;
    this.amountErrorView = historyFiltersAmountError;
    this.dateFromEditText = historyFiltersDateFrom;
    this.dateToEditText = historyFiltersDateTo;
    this.foreignAccountNameEditText = historyFiltersForeignAccountName;
    this.foreignAccountNameErrorView = historyFiltersForeignAccountNameError;
    this.foreignAccountNumberEditText = historyFiltersForeignAccountNumber;
    this.foreignAccountNumberErrorView = historyFiltersForeignAccountNumberError;
    this.maxAmountEditText = historyFiltersMaxAmount;
    this.maxAmountErrorView = historyFiltersMaxAmountError;
    this.minAmountEditText = historyFiltersMinAmount;
    this.minAmountErrorView = historyFiltersMinAmountError;
    this.searchButton = historyFiltersSearchButton;
    this.titleEditText = historyFiltersTitle;
    this.titleErrorView = historyFiltersTitleError;
    this.transactionTypeSpinner = historyFiltersTransactionTypeSpinner;
  }
}
