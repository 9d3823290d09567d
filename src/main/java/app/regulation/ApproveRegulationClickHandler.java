/*
 * On a debounced click, opens ApproveRegulationActivity and carries over the bundle this screen
 * was started with.
 */
package app.regulation;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.pinpad.ApproveRegulationActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;

public final class ApproveRegulationClickHandler extends DebouncedClickListener {

    public final RegulationActivity activity;

    public ApproveRegulationClickHandler(RegulationActivity activity, long minimumIntervalBetweenClicks) {
        super(minimumIntervalBetweenClicks);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(activity, ApproveRegulationActivity.class);
        // The "previousActivityBundle" extra is forwarded unchanged. If the current intent lacks
        // it, getBundleExtra gives null, and null is stored under the same key.
        intent.putExtra("previousActivityBundle", activity.getIntent().getBundleExtra("previousActivityBundle"));
        activity.startActivity(intent);
    }
}
