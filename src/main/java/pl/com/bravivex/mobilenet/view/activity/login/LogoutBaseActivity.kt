/*
 * Base class for screens that need a logged-in session. onCreate loads the profile from
 * SessionStore and, when there is no session, opens the login screen with
 * SHOULD_RETURN_TO_NAVIGATION_ACTIVITY set; otherwise it starts TimerService if needed and
 * AppLifeService. onResume checks the session again: without one it shows the timeout message and
 * returns to login; with one it registers the session-timeout and BLIK receivers and opens any
 * pending FCM auth action. onPause and onDestroy unregister what onResume registered, and
 * logoutAndStopServices ends the session. The header helpers switch the toolbar between a logout
 * button with the bank logo and a titled back button.
 */
package pl.com.bravivex.mobilenet.view.activity.login

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import java.util.Objects

import app.task.LogoutTask as LogoutRunnable

import handler.BackClickListener
import app.ui.listeners.NavigationOptionsClickListener
import app.ui.listeners.ActivityActionClickListener
import app.ui.listeners.NavigateClickListener

import app.util.SessionStore

import intents.IntentBuilder

import config.AppConfig

import app.transition.TransitionType

import fcm.PendingActionHolder

import app.login.support.ProfileNavigator

import activities.BaseActivity

import app.auth.listeners.ActionClickListener

import pl.com.bravivex.mobilenet.application.BSMobileNet
import pl.com.bravivex.mobilenet.model.Auth
import pl.com.bravivex.mobilenet.model.ExtendedProfile
import pl.com.bravivex.mobilenet.notification.BlikFCMBroadcastReceiver
import pl.com.bravivex.mobilenet.notification.model.FCMActionCall
import pl.com.bravivex.mobilenet.notification.model.FCMActionParamEnum
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase
import pl.com.bravivex.mobilenet.service.AppLifeService
import pl.com.bravivex.mobilenet.service.BlikTicketService
import pl.com.bravivex.mobilenet.service.TimerService
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity
import pl.psbank.psbankpl.R

import session.NoSessionException

/**
 * Bazowa aktywność ekranów zalogowanego użytkownika: pilnuje sesji i obsługuje nagłówek z przyciskiem powrotu.
 */
open class LogoutBaseActivity : BaseActivity() {

    /**
     * Set from SessionStore in onCreate; stays null when that throws NoSessionException.
     */
    @JvmField
    var profile: ExtendedProfile? = null
    /**
     * Registered in onResume only when a session exists; logoutAndStopServices or onDestroy
     * unregisters it.
     */
    @JvmField
    val sessionTimeoutReceiver: BroadcastReceiver = SessionTimeoutReceiver()
    /**
     * Action used when onResume registers a new BlikFCMBroadcastReceiver.
     */
    @JvmField
    val blikAuthFilter: IntentFilter = IntentFilter("BLIK_AUTH")
    /**
     * Registered in onResume only when a session exists; onPause unregisters it.
     */
    private var blikAuthReceiver: BroadcastReceiver? = null
    /**
     * Tracks whether sessionTimeoutReceiver is currently registered, so onDestroy unregisters it
     * only then; Android throws IllegalArgumentException when asked to unregister a receiver that
     * is not registered.
     */
    private var sessionTimeoutRegistered = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)

        profile = try {
            SessionStore.loadProfile(this)
        } catch (e: NoSessionException) {
            val intent = Intent()
            intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true)
            ProfileNavigator.startLoginActivity(this, null, TransitionType.FADE_OUT, intent)
            return
        }
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorPrimaryDark

        // The timer is started only when it is not already running, so opening another logged-in
        // screen does not restart the session countdown; its length comes from the loaded profile.
        if (!TimerService.running) {
            val sessionLength = profile!!.sessionLength
            val timerIntent = Intent(this, TimerService::class.java)
            timerIntent.putExtra("session_length", sessionLength)
            startService(timerIntent)
        }
        val state = AppLifeService.DEFAULT_FLAG
        // AppLifeService is started on every create.
        startService(Intent(this, AppLifeService::class.java))
        if (AppConfig.secureScreen) {
            // FLAG_SECURE keeps the window out of screenshots and out of non-secure displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }


    fun setupNavigation(@IdRes fragmentId: Int, @StringRes titleId: Int, @IdRes transitionId: Int) {
        // fragmentId must name a NavHostFragment in the current layout; otherwise requireNonNull
        // throws NullPointerException before the toolbar is touched.
        val fragment = supportFragmentManager.findFragmentById(fragmentId) as NavHostFragment?
        Objects.requireNonNull(fragment)
        val navigationController: NavController = fragment!!.navController
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val backButton = showHeaderWithBackButton(titleId)
        // The back button navigates with transitionId on this screen's NavController.
        backButton.setOnClickListener(NavigateClickListener(navigationController, transitionId))
    }

    /**
     * Kończy sesję: czyści dane sesji, zatrzymuje usługi i usuwa powiadomienie.
     */
    fun logoutAndStopServices() {
        // The runnable runs on AsyncTask's background executor, while the session is cleared at
        // once on the calling thread, so the runnable can run after clearSession.
        AsyncTask.execute(LogoutRunnable(this, 1))
        SessionStore.clearSession(this)
        unregisterReceiver(sessionTimeoutReceiver)
        // Reset right after unregistering, so onDestroy does not unregister the same receiver a
        // second time.
        sessionTimeoutRegistered = false

        val countDownTimer: CountDownTimer? = BlikTicketService.codeTimer
        val service = Intent(this, BlikTicketService::class.java)
        service.action =
            "STOP_SERVICE"
        stopService(service)
        val state = AppLifeService.DEFAULT_FLAG
        stopService(Intent(this, AppLifeService::class.java).setAction("STOP_SERVICE"))
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes the notification posted under this fixed id.
        notificationManager.cancel(1643523)
    }

    fun setupBackButton(@StringRes activityHeader: Int) {
        setupToolbar()
        showHeaderWithBackButton(activityHeader).setOnClickListener(
            ActionClickListener(
                this, 4
            )
        )

    }

    fun setBackNavigation(
        @StringRes activityHeader: Int,
        destinationActivityContext: Context?,
        destinationActivityClass: Class<*>?,
        shouldReturnToNavigationActivity: Boolean
    ) {
        // The listener gets the destination and the return-to-navigation choice; the header and
        // button setup is shared through setBackButtonListener.
        val defaultOnClickListener =
            BackClickListener(
                this,
                destinationActivityContext,
                destinationActivityClass,
                shouldReturnToNavigationActivity
            )

        setBackButtonListener(activityHeader, defaultOnClickListener)
    }

    /**
     * Inicjalizuje przycisk przejścia do poprzedniej strony.
     */
    fun setBackButtonListener(
        @StringRes activityHeader: Int, listener: View.OnClickListener?
    ) {
        setupToolbar()
        val backButton = showHeaderWithBackButton(activityHeader)
        backButton.setOnClickListener(listener)
    }

    override fun finish() {
        // NavigationActivity replaces the task only when the intent asks to return to navigation
        // and neither confirmation extra is set. For example, SHOULD_RETURN_TO_NAVIGATION_ACTIVITY
        // true with IS_TRANSFER_CONFIRMATION_ACTIVITY true ends in a plain finish with the
        // slide-right animation.
        if (shouldReturnToNavigation()) {
            if (!intent.getBooleanExtra("IS_TRANSFER_CONFIRMATION_ACTIVITY", false)
                && !intent.getBooleanExtra("SHOULD_RETURN_TO_BLIK_CODE_ACTIVITY", false)
            ) {
                val launcher = IntentBuilder(this, NavigationActivity::class.java)
                launcher.prepare()
                // CLEAR_TASK removes the activities already in the task, this one included, when
                // NavigationActivity starts, so super.finish is not called on this path.
                launcher.flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                launcher.build()
                launcher.start()
            } else {
                super.finish()
                overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right)
            }
        } else {
            super.finish()
            overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right)
        }
    }

    /**
     * Inicjalizuje przycisk przejścia do poprzedniej strony.
     */
    fun setBackButtonWithFlag(
        context: Context?, @StringRes activityHeader: Int, emptyFlag: Boolean
    ) {
        val listener =
            NavigationOptionsClickListener(context, emptyFlag)
        setBackButtonListener(activityHeader, listener)
    }

    /**
     * Pokazuje przycisk wylogowania i logo banku, ukrywa przycisk powrotu i nagłówek.
     */
    fun setupLogoutButton() {
        // Each lookup uses !!, so a layout missing any of the four views throws
        // NullPointerException; showHeaderWithBackButton toggles the same four views the opposite
        // way.
        val logoutButton = findViewById<ImageButton>(R.id.logout_button)!!
        logoutButton.visibility = View.VISIBLE
        logoutButton.setOnClickListener(
            ActivityActionClickListener(this, 0)
        )

        val backButton = findViewById<ImageButton>(R.id.back_button)!!
        backButton.visibility = View.GONE
        val activityHeader = findViewById<TextView>(R.id.activity_header)!!
        activityHeader.visibility = View.GONE
        val bankLogo = findViewById<ImageView>(R.id.bank_logo)!!
        bankLogo.visibility = View.VISIBLE
    }

    /**
     * Ukrywa przycisk wylogowania i logo banku, pokazuje nagłówek z przyciskiem powrotu.
     */
    fun showHeaderWithBackButton(@StringRes titleId: Int): ImageButton {
        val logoutButton = findViewById<ImageButton>(R.id.logout_button)!!
        logoutButton.visibility = View.GONE
        val backButton = findViewById<ImageButton>(R.id.back_button)!!
        backButton.visibility = View.VISIBLE
        val activityHeader = findViewById<TextView>(R.id.activity_header)!!
        activityHeader.setText(titleId)
        activityHeader.visibility = View.VISIBLE
        val bankLogo = findViewById<ImageView>(R.id.bank_logo)!!
        bankLogo.visibility = View.GONE
        // The back button is returned so each caller can attach its own click listener.
        return backButton
    }

    fun shouldReturnToNavigation(): Boolean {
        // Returns false when the extra is missing.
        return intent.getBooleanExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", false)
    }

    override fun onPause() {
        super.onPause()
        // The reference is cleared after unregistering, so a second pause does nothing and the
        // next onResume registers a new receiver.
        blikAuthReceiver?.let { unregisterReceiver(it) }
        blikAuthReceiver = null
    }

    override fun onDestroy() {
        if (sessionTimeoutRegistered) {
            unregisterReceiver(sessionTimeoutReceiver)
            sessionTimeoutRegistered = false
        }
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()

        // With no stored profile, the application is first told it has resumed if it was not in
        // the foreground, then the timeout message is shown and the default login screen starts.
        if (!SessionStore.hasProfile(baseContext)) {
            val applicationContext = applicationContext as BSMobileNet
            if (!applicationContext.isInForeground) {
                applicationContext.onResume(this)
            }
            showInfo(getString(R.string.user_session_timeout), false)
            ProfileNavigator.startLoginDefault(baseContext)
        } else {
            val intentFilter = IntentFilter("pl.com.bravivex.mobilenet.service")
            // Registered on every resume that finds a session; the flag lets onDestroy and
            // logoutAndStopServices know it needs unregistering.
            registerReceiver(sessionTimeoutReceiver, intentFilter)
            sessionTimeoutRegistered = true
            blikAuthReceiver = BlikFCMBroadcastReceiver().also { registerReceiver(it, blikAuthFilter) }
            val authIntentReference: FCMActionCall? = PendingActionHolder.pendingAction
            // A pending FCM action opens AuthDetailActivity with the Auth built from its
            // ENCRYPTED_AUTH parameter; this method does not clear the holder.
            if (authIntentReference != null) {
                val enryptedAuth: String? =
                    authIntentReference.actionParams[FCMActionParamEnum.ENCRYPTED_AUTH.key] as String?
                val authDetailIntent =
                    AuthDetailActivity.createIntent(Auth.buildFrom(enryptedAuth), this)
                startActivity(authDetailIntent)
            }
        }
    }

    /**
     * Stops the session timer and clears the session before deleting the profile's rows, then
     * shows a confirmation and opens the default login. profile!! throws if onCreate found no
     * session.
     */
    open fun deleteCurrentProfile() {
        TimerService.stopSessionTimer()
        SessionStore.clearSession(this)
        AppDatabase.getInstance(applicationContext).profileDao.deleteByLocalId(profile!!.dto.localId)
        AppDatabase.getInstance(applicationContext).dashboardDao.deleteByProfileId(profile!!.dto.profileId)
        app.login.support.DeletedProfileCleanup.clean(profile!!.dto, this)
        showInfo(getString(R.string.profile_delete_success), false)
        ProfileNavigator.startLoginDefault(applicationContext)
    }

    open fun getProfile(): ExtendedProfile? {
        return profile
    }

    /**
     * Registered in onResume for the service action string; it is the path by which a session
     * timeout reaches the screen that is open.
     */
    private inner class SessionTimeoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast is ignored unless SessionStore still reports a login. In the
            // background only the session is ended; the message and navigation need the app in the
            // foreground.
            if (SessionStore.hasProfile(baseContext)) {
                logoutAndStopServices()
                if ((application as BSMobileNet).isInForeground) {
                    showInfo(
                        getString(R.string.user_session_timeout), false
                    )
                    ProfileNavigator.startLoginWithTransition(baseContext, TransitionType.DEFAULT)
                }
            }
        }
    }
}
