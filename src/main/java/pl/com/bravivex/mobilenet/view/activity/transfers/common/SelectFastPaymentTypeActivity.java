/*
 * A list screen for picking a fast-payment type. It reads the available types and the current
 * choice from the intent extras, then fills a RecyclerView adapter that marks the chosen type.
 * initializeExtras has to run before initializeList, because the adapter is built with chosenType.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.common;

import android.os.Bundle;

import androidx.core.view.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;

import app.list.FastPaymentsAdapter;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class SelectFastPaymentTypeActivity extends LogoutBaseActivity {
    public static final int DEFAULT_CODE = 0;

    public FastPaymentsType chosenType;

    public ArrayList<FastPaymentsType> types;

    public FastPaymentsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        setupBackButton(R.string.title_transfer_domestic);

        initializeExtras();

        initializeList();
    }

    private void initializeExtras() {
        // getParcelableExtra returns null when an extra is absent, so chosenType and types can
        // both be null.
        chosenType = getIntent().getParcelableExtra("fastPaymentsChosenTypeExtra");

        types = getIntent().getParcelableArrayListExtra("fastPaymentsTypesExtra");
    }

    private void initializeList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter starts with an empty list and is filled from types below, so it depends on
        // the extras already having been read.
        adapter = new FastPaymentsAdapter(new LinkedList<>(), chosenType,new a_2(this, 12));
        RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // If the types extra is missing, an empty list is used, which leaves an empty screen
        // instead of a failure in addAll.
        ArrayList<FastPaymentsType> safeTypes = types != null ? types : new ArrayList<>();
        adapter.types.addAll(safeTypes);
        // The adapter's list is changed directly, so the RecyclerView has to be told to redraw.
        adapter.notifyDataSetChanged();
    }
}
