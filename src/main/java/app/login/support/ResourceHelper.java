package app.login.support;

import android.content.res.Resources;

import pl.com.bravivex.mobilenet.application.BSMobileNet;

public final class ResourceHelper {
  /**
   * Resolved once at class load, so BSMobileNet.context must be set by then.
   */
  public static final Resources resources = BSMobileNet.context.getResources();

  /** Looks up a string resource by its dotted name; returns the name itself when no such resource exists. */
  public static String getLocalizedString(String resourceName, Object... args) {
    // For example, "login.title" is looked up as the string resource login_title.
    String resId = resourceName.replace(".", "_");
    String packageName = BSMobileNet.context.getPackageName();
    int id = resources.getIdentifier(resId, "string", packageName);
    if (id == 0) {
      return resourceName;
    }
    return resources.getString(id, args);
  }

  /**
   * The resource int is widened to long.
   */
  public static long getIntegerValue(int intResId) {
    return resources.getInteger(intResId);
  }
}
