package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK limits layout: the daily cash, internet, non-cash and P2P limit values and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class BlikLimitsBinding extends ViewDataBinding {

    @NonNull
    public final TextView blikLimitsCashFor1DayValue;
    @NonNull
    public final TextView blikLimitsInternetFor1DayValue;
    @NonNull
    public final TextView blikLimitsCashoutFor1DayValue;
    @NonNull
    public final TextView blikLimitsP2pLabel;
    @NonNull
    public final LinearLayout blikLimitsP2pContainer;
    @NonNull
    public final TextView blikLimitsP2pValue;
    @NonNull
    public final LinearLayout blikLimitsMainLayout;

    public BlikLimitsBinding(Object obj, View view, TextView blikLimitsCashFor1DayValue, TextView blikLimitsInternetFor1DayValue, TextView blikLimitsCashoutFor1DayValue, TextView blikLimitsP2pLabel, LinearLayout blikLimitsP2pContainer, TextView blikLimitsP2pValue, LinearLayout blikLimitsMainLayout) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.blikLimitsCashFor1DayValue = blikLimitsCashFor1DayValue;
        this.blikLimitsInternetFor1DayValue = blikLimitsInternetFor1DayValue;
        this.blikLimitsCashoutFor1DayValue = blikLimitsCashoutFor1DayValue;
        this.blikLimitsP2pLabel = blikLimitsP2pLabel;
        this.blikLimitsP2pContainer = blikLimitsP2pContainer;
        this.blikLimitsP2pValue = blikLimitsP2pValue;
        this.blikLimitsMainLayout = blikLimitsMainLayout;
    }
}
