/*
 * Lists the fixed top-up amounts of the operator passed in the intent, so the user can pick one.
 * The previously chosen amount from "amountChosen" is handed to the adapter together with an empty
 * list. When the operator offers no amounts, the adapter is flagged as empty and gets a single
 * ZERO placeholder row. Otherwise the operator's values are appended to the list.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.topup;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.AmountAdapter;

import com.google.firebase.crashlytics.internal.common.d_2;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class TransferTopUpAmountsActivity extends LogoutBaseActivity {
    /**
     * Equal to RESULT_CANCELED.
     */
    public static final int REQUEST_NONE = Activity.RESULT_CANCELED;
    
    public OperatorInfo selectedOperator;
    public BigDecimal chosenAmount;
    public LinearLayoutManager layoutManager;
    public AmountAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        setupBackButton(R.string.title_transfer_phone_top_up);

        chosenAmount = (BigDecimal) getIntent().getSerializableExtra("amountChosen");
        // The operator extra must be present, because its values are read unconditionally below.
        selectedOperator = (OperatorInfo) getIntent().getSerializableExtra("selectedOperatorExtra");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter owns the LinkedList, and the code below edits it in place through
        // adapter.amounts.
        adapter = new AmountAdapter(
                new LinkedList<>(),
                chosenAmount,
                new d_2(this, 8));

        RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<BigDecimal> values = selectedOperator.getValues();
        int size = values.size();
        List<BigDecimal> items = adapter.amounts;
        // Placeholder row shown when the operator offers no amounts
        if (size == 0 && !adapter.showEmptyState && items.size() == 0) {
            adapter.showEmptyState = true;
            items.add(BigDecimal.ZERO);
            adapter.notifyItemInserted(items.size() - 1);
        }
        // Runs only when values exist and an empty placeholder is present. It then drops that last
        // row.
        if (values.size() > 0 && adapter.showEmptyState) {
            adapter.showEmptyState = false;
            int emptyIndex = items.size() - 1;
            if (items.get(emptyIndex) != null) {
                items.remove(emptyIndex);
                adapter.notifyItemRemoved(emptyIndex);
            }
        }
        // When there are no values, addAll adds nothing and only the placeholder remains.
        items.addAll(values);
        adapter.notifyDataSetChanged();
    }

}
