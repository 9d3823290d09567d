/*
 * Button listener that starts the given class through an IntentBuilder from the stored activity.
 * It passes fragmentArgument with the "fragmentToLoad" key, so the started screen knows which
 * fragment to load.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import intents.IntentBuilder;

public final class FragmentLaunchListener implements DialogInterface.OnClickListener {

    public final Class fragmentClass;
    public final Activity activity;
    public final int fragmentArgument;

    public FragmentLaunchListener(Activity activity, Class fragment, int fragmentArgument) {
        this.activity = activity;
        this.fragmentClass = fragment;
        this.fragmentArgument = fragmentArgument;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The builder is prepared, given the extra and then started, all in that order.
        IntentBuilder intent = new IntentBuilder(activity, fragmentClass);
        intent.prepare();
        intent.putExtra(fragmentArgument, "fragmentToLoad");
        intent.start();

    }

}
