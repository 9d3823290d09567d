package com.google.firebase;

import app.list.ContentItem;
import app.list.StandardListAdapter;

/**
 * Row listener for lists whose rows do nothing when tapped (case 2: holds, case 3: the dashboard
 * adjustment, where only the row's icon acts).
 */
public final class d_2 implements StandardListAdapter.ItemClickListener {
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onItemClicked(ContentItem item) {
    }
}
