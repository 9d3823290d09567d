package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Items of the transaction type filter spinner of the history.
 */
public final class TransactionTypeAdapter extends ArrayAdapter<String> {

    public TransactionTypeAdapter(Context context, List<String> values) {
        super(context, android.R.layout.simple_spinner_item, values);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
