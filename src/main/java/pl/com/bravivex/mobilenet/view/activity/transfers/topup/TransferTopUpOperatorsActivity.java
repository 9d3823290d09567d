/*
 * Lists phone operators so the user can pick one. onCreate reads the current operator, whose name
 * goes to the adapter, sets up the list and swipe-to-refresh, and calls loadOperators.
 * loadOperators appends a loading placeholder row and starts a server request. setOperators
 * removes that row, then adds an empty-state row when nothing came back and the list is empty, or
 * appends the operators. The adapter's isLoading and isEmpty flags record which placeholder is
 * shown.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.topup;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.OperatorAdapter;
import app.task.ServerRequestTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class TransferTopUpOperatorsActivity extends LogoutBaseActivity {

    /**
     * Equal to RESULT_CANCELED.
     */
    public static final int NO_RESULT_CODE = Activity.RESULT_CANCELED;

    public OperatorInfo chosenOperator;
    public LinearLayoutManager layoutManager;
    public OperatorAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        setupBackButton(R.string.title_transfer_phone_top_up);

        // The extra must be present, because its name is read at once.
        chosenOperator = (OperatorInfo) getIntent().getSerializableExtra("operatorChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new OperatorAdapter(
                new LinkedList<>(),
                chosenOperator.getName(),
                new c(this, 14));

        RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_choice);
        swipeRefreshLayout.setOnRefreshListener(new k_2(2, this,
                swipeRefreshLayout));

        loadOperators();
    }

    public final void loadOperators() {
        // Clears the empty flag and marks the list as loading before the placeholder is added.
        adapter.isEmpty = false;
        adapter.isLoading = true;
        // Placeholder row shown while the operators are loading
        List<OperatorInfo> items = adapter.operators;
        // This placeholder is what setOperators later removes as the last row. setOperators needs
        // at least one row to be present.
        items.add(new OperatorInfo());
        adapter.notifyItemInserted(items.size() - 1);

        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();
        new ServerRequestTask(this).execute(parameters);
    }

    /**
     * Removes the last row, which should be the loading placeholder, before adding the results.
     * The placeholder is a non-null OperatorInfo, so the null check passes and the row is removed.
     */
    public final void setOperators(final List<OperatorInfo> operators) {
        adapter.isLoading = false;
        List<OperatorInfo> items = adapter.operators;
        int loadingIndex = items.size() - 1;
        if (items.get(loadingIndex) != null) {
            items.remove(loadingIndex);
            adapter.notifyItemRemoved(loadingIndex);
        }

        int size = operators.size();
        // Placeholder row shown when there are no operators
        if (size == 0 && !adapter.isEmpty && items.size() == 0) {
            adapter.isEmpty = true;
            items.add(new OperatorInfo());
            adapter.notifyItemInserted(items.size() - 1);
        }
        // Drops a previously shown empty placeholder once operators arrive.
        if (operators.size() > 0 && adapter.isEmpty) {
            adapter.isEmpty = false;
            int emptyIndex = items.size() - 1;
            if (items.get(emptyIndex) != null) {
                items.remove(emptyIndex);
                adapter.notifyItemRemoved(emptyIndex);
            }
        }
        // The operators are appended to any rows already present, and the whole list is then
        // redrawn.
        items.addAll(operators);
        adapter.notifyDataSetChanged();
    }

}
