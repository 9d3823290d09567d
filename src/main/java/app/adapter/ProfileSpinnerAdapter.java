package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.psbank.psbankpl.R;

/**
 * Rows of the login screen's profile chooser: one per profile name, in profile order, and a last
 * row that adds a profile (ProfileItemClickListener opens pairing for it). Each row is one profile
 * row high.
 */
public final class ProfileSpinnerAdapter extends BaseAdapter {

    public final Context context;
    public final List<String> names;
    public final List<ExtendedProfile> profiles;

    public ProfileSpinnerAdapter(Context context, List<String> names, List<ExtendedProfile> profiles) {
        this.context = context;
        this.names = names;
        this.profiles = profiles;
    }

    @Override
    public int getCount() {
        return names.size() + 1;
    }

    /**
     * The profile name, or null for the add-profile row.
     */
    @Override
    public Object getItem(int position) {
        return position < names.size() ? names.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.single_profile_height));
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (position < names.size()) {
            row.setText(names.get(position));
        } else {
            row.setText(R.string.lay_dodaj_profil);
        }
        return row;
    }
}
