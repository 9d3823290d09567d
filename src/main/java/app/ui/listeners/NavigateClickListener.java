package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

/**
 * Navigates to a fixed destination on click.
 */
public final class NavigateClickListener implements View.OnClickListener {

    public final NavController navController;
    public final int destinationId;

    /**
     * Tworzenie listenera nawigującego do wskazanego celu
     * @param navController kontroler nawigacji do nawigowania pomiędzy fragmentami
     * @param destinationId identyfikator celu nawigacji
     */
    public NavigateClickListener(NavController navController, int destinationId) {
        this.navController = navController;
        this.destinationId = destinationId;
    }

    @Override
    public void onClick(View view) {
        // NavController throws IllegalArgumentException if the destination is unknown from the
        // current one.
        this.navController.navigate(this.destinationId);
    }
}
