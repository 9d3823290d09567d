/*
 * Base type for screen items that each build their own View from a Context.
 */
package pl.com.bravivex.mobilenet.model.details;

import android.content.Context;
import android.view.View;

public abstract class Detail {
    public abstract View getView(Context context);
}
