package handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Back button that leads to a given screen instead of the previous one: it starts the destination,
 * telling it whether its own back should lead to NavigationActivity, and closes the current
 * screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context destinationActivityContext;
    public final Class<?> destinationActivityClass;
    public final boolean shouldReturnToNavigationActivity;

    public BackClickListener(Activity activity, Context destinationActivityContext, Class<?> destinationActivityClass, boolean shouldReturnToNavigationActivity) {
        this.activity = activity;
        this.destinationActivityContext = destinationActivityContext;
        this.destinationActivityClass = destinationActivityClass;
        this.shouldReturnToNavigationActivity = shouldReturnToNavigationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(destinationActivityContext, destinationActivityClass);
        // Read back by LogoutBaseActivity.shouldReturnToNavigation in the destination.
        intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", shouldReturnToNavigationActivity);
        activity.startActivity(intent);
        activity.finish();
    }
}
