/*
 * Holds a LoginActivity and a String so run can show the profile auto-deletion text, followed by
 * that string, as an info message.
 */
package androidx.room;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/**
 * Shows the profile auto-deletion message with the argument appended.
 */
public final class LoginActionRunnable implements Runnable
{
    public final int caseIndex;

    public final Object target;
    public final Object argument;

    @Override
    public final void run()
    {
        // Both fields are cast only here. A target that is not a LoginActivity, or an argument
        // that is not a String, fails with ClassCastException when run executes, not at
        // construction.
        Object obj = (LoginActivity)target;
        Object obj1 = (String)argument;
        ((LoginActivity) (obj)).showInfo(((LoginActivity) (obj)).getString(pl.psbank.psbankpl.R.string.profile_auto_deletion_success) + ((String) (obj1)), false);
    }

    public LoginActionRunnable(int i, Object obj, Object obj1)
    {
        caseIndex = i;
        target = obj;
        argument = obj1;
    }
}
