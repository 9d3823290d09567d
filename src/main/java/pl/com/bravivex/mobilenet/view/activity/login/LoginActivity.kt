/*
 * Runs the login screen: it lays out the views, reads every stored profile and bank, and shows the
 * profiles for the user to pick from. onCreate calls loadProfiles, which starts one
 * application-settings task per profile. Answers arrive through handleUserParameters or
 * putEmptyUserParameters, which fill userParametersByProfile and call
 * LoginPanelHelper.onUserParametersLoaded once its size equals profileCount. Each onResume asks
 * Play Integrity for a token bound to a fresh nonce, and handleAttestation then decides whether
 * completeLogin runs. completeLogin needs extendedProfile set; it copies the profile and the new
 * token into SessionStore and BlikPrefs, then starts the post-login task.
 */
package pl.com.bravivex.mobilenet.view.activity.login

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import app.adapter.ProfileSpinnerAdapter


import app.task.CreditsTask as GetApplicationSettingsTask
import app.task.GetNoveltiesTask
import app.task.ActivityTask as LoadAccountsTask
import app.task.ResponseTask as PostLoginTask
import config.AppFlags
import app.task.BlikRequestTask as ProfileSyncTask

import app.ui.listeners.LoginRefreshReceiver
import app.ui.listeners.NoticeDebouncedClickListener
import app.ui.listeners.LoginDebouncedClickListener
import app.login.support.LoginClickListener
import app.ui.listeners.NoveltyLoader
import app.ui.listeners.FingerprintLoginHelper

import startup.AppInitializer
import app.util.BlikPrefs
import app.util.SessionStore
import app.util.AppPreferences
import app.util.AttestationListener
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import html.tree.MultiActionListener
import java.security.SecureRandom
import app.util.UserParametersHelper
import app.util.VersionParser

import app.dialog.AttestationWarningDialog

import app.transition.ShortcutType

import java.util.HashMap
import java.util.LinkedList
import java.util.TreeMap

import util.LoginPanelHelper
import app.login.support.ProfileNavigator
import app.login.support.ViewUtils
import util.StatusBarHelper

import logging.Logger
import lifecycle.ResumeChecker
import config.AppConfig
import activities.ErrorToastThread

import pl.com.bravivex.mobilenet.client.model.domain.novelty.GetNoveltiesRequest
import pl.com.bravivex.mobilenet.client.model.domain.response.LoginResponse
import pl.com.bravivex.mobilenet.client.model.domain.response.LoginWithAttestationResponse
import pl.com.bravivex.mobilenet.client.model.domain.response.UserParametersResponse
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters
import pl.com.bravivex.mobilenet.client.model.security.Attestation
import pl.com.bravivex.mobilenet.model.ExtendedProfile
import pl.com.bravivex.mobilenet.model.ShortcutsContext
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters
import pl.com.bravivex.mobilenet.model.parameter.GetNoveltiesParameters
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase
import pl.com.bravivex.mobilenet.service.TimerService
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity
import pl.com.bravivex.mobilenet.view.activity.start.StartActivity
import pl.psbank.psbankpl.R

import app.databinding.LoginActivityBindings

import app.db.entity.BankEntity
import app.db.entity.NoveltyEntity
import app.db.entity.Profile as ProfileEntity

/**
 * Klasa reprezentująca ekran logowania w aplikacji.
 */
open class LoginActivity : StartActivity(), ShortcutsContext {

    /**
     * Filled by loadProfiles, which adds a DTO only when no equal one is already present and does
     * not clear the list, so entries stay across reloads.
     */
    @JvmField
    val profileDtoList = LinkedList<ProfileDTO>()
    @JvmField
    val sortedItems = TreeMap<String, Int>()
    /**
     * Assigned first in onCreate; loadProfiles reads it, so it must be set before that call.
     */
    lateinit var database: AppDatabase
    /**
     * Set by setContentView in onCreate; the touch, pause, resume and back handlers all read it,
     * so none may run before onCreate.
     */
    lateinit var binding: LoginActivityBindings
    /**
     * completeLogin and removeSelectedProfile dereference this with !!, so it must be set before
     * either runs; the task helpers pass it on as it is, null included.
     */
    @JvmField
    var extendedProfile: ExtendedProfile? = null
    /**
     * Set by loadProfiles to the number of stored profiles; reaching this count of answers in
     * userParametersByProfile is what triggers onUserParametersLoaded.
     */
    @JvmField
    var profileCount: Int = 0
    @JvmField
    var profiles: MutableList<ExtendedProfile> = LinkedList()
    /**
     * Pixel height of one profile row, truncated from the dimension resource; onCreate uses it as
     * the profile list's starting height.
     */
    @JvmField
    var singleProfileHeight: Int = 0
    @JvmField
    var lastSessionToken: String? = null
    /**
     * Read from the DESTINATION_INTENT extra in onCreate; stays null when the launching intent has
     * no extras or no such key.
     */
    @JvmField
    var destinationIntent: Intent? = null
    /**
     * Keyed by profile id and replaced with an empty map on every loadProfiles. A repeated id
     * overwrites its entry, so the size counts distinct profiles: with two profiles, the second
     * distinct answer brings the size to 2 and triggers onUserParametersLoaded, while a second
     * answer for the same profile does not.
     */
    @JvmField
    var userParametersByProfile: HashMap<Any?, Any?> = HashMap()
    @JvmField
    var attestation: Attestation? = null
    @JvmField
    var startupTask: ProfileSpinnerAdapter? = null
    /**
     * Created in onCreate; onResume registers it for connectivity changes and onPause unregisters
     * it, so the two calls stay paired across each pause and resume.
     */
    @JvmField
    var connectivityReceiver: LoginRefreshReceiver? = null
    /**
     * onPause stops the fingerprint dialog this holds, if there is one.
     */
    @JvmField
    var pendingTaskHolder: FingerprintLoginHelper? = null
    @JvmField
    var selectedUserParameters: UserParameters? = null
    /**
     * Stays DEFAULT until shortcutClickedAction stores the action the user picked.
     */
    @JvmField
    var selectedShortcut: ShortcutType? = ShortcutType.DEFAULT
    @JvmField
    var deferredCount: Int = 0
    @JvmField
    var profilesLoaded: Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    public final override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        database = AppDatabase.getInstance(this)
        showProgressDialog()
        AppInitializer.init(applicationContext)
        binding = DataBindingUtil.setContentView(this, R.layout.login)
        binding.shortcutsGuideline.setGuidelinePercent(.72f)
        // Both guideline offsets scale with the real display height: on a 2400 px tall display the
        // login-data guideline ends 216 px from the bottom and the footer guideline ends 28 px
        // from it, because toInt truncates 28.8.
        val loginDataGuidelineEnd: Int = ((ViewUtils.getRealDisplaySize(this).y * .09).toInt())
        val fotterGuideLinePos: Int = ((ViewUtils.getRealDisplaySize(this).y * .012).toInt())
        binding.loginDataGuideline.setGuidelineEnd(loginDataGuidelineEnd)
        binding.footerGuideline.setGuidelineEnd(fotterGuideLinePos)
        val textSwitcher = findViewById<TextSwitcher>(R.id.funds_number_text_view)!!
        val inAnim: Animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        // Both fades are cut to 50 ms, so a change of the funds text barely animates.
        inAnim.duration = 50L
        textSwitcher.inAnimation = inAnim
        val outAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        outAnim.duration = 50L
        textSwitcher.outAnimation = outAnim
        if (AppConfig.showActionButton) {
            binding.toolbar.badgeView.visibility = View.VISIBLE
        } else {
            binding.toolbar.badgeView.visibility = View.GONE
        }
        // The list starts exactly one profile row tall.
        singleProfileHeight = resources.getDimension(R.dimen.single_profile_height).toInt()
        binding.profileList.layoutParams.height = singleProfileHeight
        binding.profileList.requestLayout()
        binding.toolbarContainer.setBackgroundColor(getColor(android.R.color.transparent))
        StatusBarHelper.setup(this)
        binding.profileList.bottomView = binding.bottomPanel
        binding.profileList.loginActivity = this
        // Runs while onCreate is still going; it needs database, which is assigned above.
        loadProfiles()
        connectivityReceiver = LoginRefreshReceiver(this)
        val actionToolbar: Toolbar? = binding.toolbar.toolbar
        toolbar = actionToolbar
        setSupportActionBar(actionToolbar)
        // The title is hidden only when the binding provides a toolbar, because supportActionBar
        // is set only then.
        if (actionToolbar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        setupNavigationDrawer(binding.drawerLayout, binding.navigationView)
        LoginPanelHelper.init(this)
        binding.swipeRefresh.setOnRefreshListener(com.google.firebase.crashlytics.internal.common.e_2(this, 5))
        binding.loginButton.setOnClickListener(
            LoginDebouncedClickListener(
                resources.getInteger(R.integer.debounce_long_block_time_ms).toLong(), this
            )

        )
        binding.availableFunds.setOnClickListener(LoginClickListener(0, this))
        binding.toolbar.badgeView.setOnClickListener(
            NoticeDebouncedClickListener(
                resources.getInteger(R.integer.debounce_long_block_time_ms).toLong(), this
            )

        )
        val intent = getIntent()
        if (intent != null) {
            // The cast to Intent? gives null when the key is missing.
            destinationIntent = intent.extras?.get("DESTINATION_INTENT") as Intent?
        }
    }

    final override fun getScreenMultiplier(): Double {
        return 1.75
    }

    /**
     * Builds the parameters from whatever extendedProfile holds at call time; loadAccounts below
     * does the same for LoadAccountsTask.
     */
    fun startProfileSync() {
        val parameters = BaseParameters.builder()
            .extendedProfile(extendedProfile)
            .build()
        val t = ProfileSyncTask(this)
        t.execute(parameters)
    }

    fun loadAccounts() {
        val parameters = BaseParameters.builder()
            .extendedProfile(extendedProfile)
            .build()
        val t = LoadAccountsTask(this)
        t.execute(parameters)
    }

    /**
     * For each stored profile this looks up its bank by bankCode, merges profile and bank fields
     * (public key, bank name) into one ProfileDTO, and starts one settings request. With three
     * profiles, profileCount becomes 3 and three requests run.
     */
    fun loadProfiles() {
        val userProfileList: List<ProfileEntity> = database.profileDao.all
        // The map is reset before profileCount is updated, so answers left over from an earlier
        // load are not counted against the new count.
        userParametersByProfile = HashMap<Any?, Any?>()
        profileCount = userProfileList.size
        profiles.clear()
        for (dto in userProfileList) {
            val currentBank: BankEntity = database.bankDao.get(dto.bankCode)
            val profileDto: ProfileDTO = ProfileDTO.builder()
                .localId(dto.localId).profileId(dto.profileId).minPinCodeLength(dto.minPinCodeLength)
                .maxPinCodeLength(dto.maxPinCodeLength).name(dto.name).system(dto.system)
                .bankCode(dto.bankCode).bankPublicKey(currentBank.publicKey).fingerprint(dto.fingerprint)
                .bankName(currentBank.name).defaultProfile(dto.defaultProfile).gpcKey(dto.gpcKey).build()
            // The duplicate check depends on how ProfileDTO defines equality.
            if (!profileDtoList.contains(profileDto)) {
                profileDtoList.add(profileDto)
            }
            GetApplicationSettingsTask(this)
                .execute(
                    GetApplicationSettingsParameters.builder()
                        .profileId(dto.profileId).bankCode(dto.bankCode)
                        .bankPublicKey(currentBank.publicKey).build()
                )
        }
    }

    /**
     * The chosen shortcut is saved before the panel closes, so it is already set when
     * LoginPanelHelper.hidePanel runs.
     */
    final override fun shortcutClickedAction(action: ShortcutType?) {
        selectedShortcut = action
        LoginPanelHelper.hidePanel(this, true)
    }

    final override fun setSelectedProfileUserParameters(userParameters: UserParameters?) {
        selectedUserParameters = userParameters
    }

    /**
     * Przy rozwiniętym panelu dotyk w jego obszarze zwija panel; dotyk rozwiniętej listy profili zwija listę.
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val menuListRect = Rect()
        // Both rectangles are in screen coordinates, which is the frame the raw touch coordinates
        // are compared in.
        binding.profileList.getGlobalVisibleRect(menuListRect)
        val navigationRect = Rect()
        binding.shortcutsView.getGlobalVisibleRect(navigationRect)
        val isFooterRevealed = binding.shortcutsView.shortcutsVisible
        val isLoginPanelRevealed = binding.profileList.expanded
        // When the shortcuts view is showing and the touch lands inside it, the panel is hidden.
        // If that touch is also outside the profile list, the event is consumed and no view
        // receives it. Otherwise, a touch inside the expanded profile list collapses the list and
        // is still passed on.
        if (!ViewUtils.isTouchOutside(event, navigationRect) && isFooterRevealed
        ) {
            LoginPanelHelper.hidePanel(this, false)
            if (ViewUtils.isTouchOutside(event, menuListRect)
            ) {
                return true
            }
        } else if (!ViewUtils.isTouchOutside(event, menuListRect) && isLoginPanelRevealed) {
            binding.profileList.setExpanded(false)
        }
        return super.dispatchTouchEvent(event)
    }

    final override fun disableElementOnExpand() {
        val shouldRevealLogo: Int = binding.bottomPanel.visibility
        // The profile list is disabled; the bottom panel keeps the visibility it already had.
        binding.profileList.isEnabled = false
        binding.bottomPanel.visibility = shouldRevealLogo
    }

    public final override fun onPause(): Unit {
        super.onPause()
        unregisterReceiver(connectivityReceiver)
        val holder = pendingTaskHolder
        if (holder != null) {
            val dialog = holder.fingerprintDialog
            if (dialog != null) {
                // A running fingerprint scan is stopped so it cannot log in while the screen is
                // paused.
                dialog.stopAuthentication(this)
            }
        }
        // The list is collapsed on pause, so the screen comes back with it closed.
        if (binding.profileList.expanded) {
            binding.profileList.setExpanded(false)
        }
    }

    public final override fun onResume() {
        super.onResume()
        registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        ResumeChecker.check(this)
        // The login sends the attestation of this token, or the error code of its request.
        val nonce = Base64.encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_WRAP)
        // The nonce is 24 bytes from SecureRandom, encoded URL-safe with no wrapping, which gives
        // exactly 32 characters. A new one is made on every resume and the same value is handed to
        // AttestationListener, so the token can be matched to this request.
        IntegrityManagerFactory.create(applicationContext)
            .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
            .addOnSuccessListener(AttestationListener(this, nonce))
            .addOnFailureListener(MultiActionListener(this, 1))
        // Returning to the screen always closes a shortcuts panel that was left open before
        // LoginPanelHelper.refresh runs.
        if (binding.shortcutsView.shortcutsVisible) {
            LoginPanelHelper.hidePanel(this, false)
        }
        LoginPanelHelper.refresh(this)
    }

    final override fun onBackPressed() {
        // Back first closes the shortcuts panel; only when the panel is already hidden does
        // finishAffinity close this activity and the ones below it that share its affinity.
        if (binding.shortcutsView.shortcutsVisible) {
            LoginPanelHelper.hidePanel(this, false)
        } else {
            finishAffinity()
        }
    }

    /**
     * Stores the answer, then runs the novelty check only if NoveltyLoader.refreshLock has a free
     * permit; tryAcquire does not wait, so while another check holds the lock this profile skips
     * the novelty step. For example, current ids [a, b, c] with stored ids [a, c] gives newIds [b]
     * and a fetch. With no new ids, the stored unseen novelties are filtered by version and
     * NoveltyActivity opens if any remain.
     */
    fun handleUserParameters(event: UserParametersResponse) {
        userParametersByProfile[event.profileId] = event
        val noveltyChecker =
            NoveltyLoader(
                this,
                event.profileId
            )
        val currentNoveltiesIds: List<String> =
            event.userParameters.currentNoveltiesIds
        if (NoveltyLoader.refreshLock.tryAcquire()) {
            val activity = noveltyChecker.activity
            activity.showProgressDialog()
            val appDatabase = noveltyChecker.database
            // The profile and its bank are loaded to build the fetch parameters in the branch
            // below.
            val profileEntity: ProfileEntity = appDatabase.profileDao.get(noveltyChecker.profileId)
            val bank: BankEntity = appDatabase.bankDao.get(profileEntity.bankCode)
            val ids = appDatabase.noveltyDao.ids
            val newIds = ArrayList<String>()
            for (id in currentNoveltiesIds) {
                if (!ids.contains(id)) {
                    newIds.add(id)
                }
            }
            if (newIds.isEmpty()) {
                val novelties = ArrayList<NoveltyEntity>()
                for (novelty in appDatabase.noveltyDao.unseen as ArrayList<NoveltyEntity>) {
                    var appVersion: String? = "1.3.34"
                    if (!"1.3.34".matches(Regex("^\\d+\\.\\d+\\.\\d+$"))) {
                        Log.e(VersionParser::class.java.name, "Niepoprawny numer wersji: 1.3.34")
                        appVersion = null
                    }
                    val noveltyVersion: String? = novelty.minimumAndroidVersion
                    // nowość pasuje, gdy wersja aplikacji jest nie niższa niż wersja nowości
                    var isCurrent: Boolean
                    try {
                        val appParts: IntArray = VersionParser.parseVersion(appVersion)
                        val noveltyParts: IntArray = VersionParser.parseVersion(noveltyVersion)
                        isCurrent = true
                        // Major, minor and patch are compared in order, and the first part that
                        // differs decides. App 1.3.34 against a novelty needing 1.4.0 stops at the
                        // second part (3 < 4) and excludes it; against 1.3.34 every part is equal
                        // and isCurrent stays true.
                        for (index in 0 until 3) {
                            if (appParts[index] != noveltyParts[index]) {
                                isCurrent = appParts[index] > noveltyParts[index]
                                break
                            }
                        }
                    } catch (exception: IllegalArgumentException) {
                        // A version that fails to parse leaves the novelty out rather than showing
                        // it.
                        isCurrent = false
                    }
                    if (isCurrent) {
                        novelties.add(novelty)
                    }
                }
                if (!novelties.isEmpty()) {
                    activity.startActivity(Intent(activity, NoveltyActivity::class.java))
                }
                activity.hideProgress()
                // On this path the method itself releases the permit it took.
                NoveltyLoader.refreshLock.release()
            } else {
                val parameters = GetNoveltiesParameters.builder()
                    .getNoveltiesRequest(GetNoveltiesRequest(newIds)).bankCode(profileEntity.bankCode)
                    .bankPublicKey(bank.publicKey).profileId(profileEntity.profileId).build()
                // On this path the lock stays held when this method returns; nothing here releases
                // it.
                GetNoveltiesTask(noveltyChecker.noveltyCallback).execute(parameters)
            }
        }
        // This count runs whether or not the novelty step ran.
        if (userParametersByProfile.size == profileCount) {
            LoginPanelHelper.onUserParametersLoaded(this)
        }
    }

    /**
     * Removes the profile's row by local id and its dashboard rows by profile id, runs further
     * cleanup for the DTO, and then restarts the default login screen. Unlike deleteCurrentProfile
     * in LogoutBaseActivity, this does not clear the session or stop the timer.
     */
    fun removeSelectedProfile() {
        val profile = extendedProfile!!
        AppDatabase.getInstance(applicationContext).profileDao.deleteByLocalId(profile.dto.localId)
        AppDatabase.getInstance(applicationContext)
            .dashboardDao.deleteByProfileId(profile.dto.profileId)
        app.login.support.DeletedProfileCleanup.clean(profile.dto, this)
        ProfileNavigator.startLoginDefault(applicationContext)
    }

    fun putEmptyUserParameters(profileId: String?) {
        // An empty response still adds an entry for the profile, so the answer count can reach
        // profileCount when a profile has no real parameters.
        userParametersByProfile[profileId] = UserParametersResponse.empty()
        if (userParametersByProfile.size == profileCount) {
            LoginPanelHelper.onUserParametersLoaded(this)
        }
    }

    fun completeLogin(loginResponse: LoginResponse) {
        val profile = extendedProfile!!
        // The token and session length go onto the profile first, because the session writes below
        // read them back from the profile.
        profile.token = loginResponse.token
        profile.sessionLength = loginResponse.sessionLength
        SessionStore.writeSessionString(1, profile.dto.localId.toString(), this)
        AppFlags.loggedIn = true
        SessionStore.writeSessionString(2, profile.dto.profileId, this)
        SessionStore.writeSessionString(4, profile.dto.minPinCodeLength.toString(), this)
        SessionStore.writeSessionString(5, profile.dto.maxPinCodeLength.toString(), this)
        SessionStore.writeSessionString(6, profile.dto.name, this)
        SessionStore.writeSessionString(7, profile.dto.system, this)
        SessionStore.writeSessionString(8, profile.dto.bankCode, this)
        SessionStore.writeSessionString(9, profile.dto.bankName, this)
        SessionStore.writeSessionString(12, profile.dto.bankPublicKey, this)
        SessionStore.writeSessionString(14, profile.dto.isFingerprint.toString(), this)
        SessionStore.writeSessionString(15, profile.dto.isDefaultProfile.toString(), this)
        SessionStore.writeSessionString(16, profile.authNumber.toString(), this)
        SessionStore.writeSessionString(23, profile.token, this)
        SessionStore.saveJsonToSession(profile.regulationsToApprove, this, 20)
        SessionStore.writeSessionString(24, profile.sessionLength.toString(), this)

        // BLIK availability comes from the user parameters already stored for this profile, not
        // from the login response.
        val isBlik: Boolean =
            UserParametersHelper.loadUserParametersFor(
                this,
                profile.dto.profileId
            )
                .userParameters.blikParameters.isBlikAvailable
        BlikPrefs.putBlikPref(1, profile.dto.profileId, this)
        BlikPrefs.putBlikPref(2, isBlik.toString(), this)
        // Built after the token is set, so the post-login task receives the logged-in profile.
        val baseParameters: BaseParameters = BaseParameters.builder()
            .extendedProfile(extendedProfile)
            .build()
        val postLoginTask =
            PostLoginTask(this)
        postLoginTask.execute(baseParameters)
        TimerService.restart(this)
    }

    final override fun setLoginShortcutsLayoutConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning keeps every existing constraint of the layout; only the bottom, left and right
        // edges of the shortcuts layout are re-pinned to content_layout before the set is applied
        // back.
        constraintSet.clone(binding.loginContentLayout)
        constraintSet.connect(
            R.id.login_shortcuts_layout,
            ConstraintSet.BOTTOM,
            R.id.content_layout,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            R.id.login_shortcuts_layout,
            ConstraintSet.LEFT,
            R.id.content_layout,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            R.id.login_shortcuts_layout,
            ConstraintSet.RIGHT,
            R.id.content_layout,
            ConstraintSet.RIGHT
        )
        constraintSet.applyTo(binding.loginContentLayout)
    }

    fun handleAttestation(event: LoginWithAttestationResponse) {
        // The state is matched by its enum name. Only VALID, and WARNING either directly or after
        // the dialog, lead to completeLogin; any other state leaves the login unfinished.
        when (event.attestationState.name) {
            "WARNING" -> {
                val attestationDigest: String = AppPreferences.readPreference(21, this)
                // The warning dialog appears only when preference 21 is empty; in that case
                // completeLogin runs only when the dialog invokes its Runnable.
                if (attestationDigest == "") {
                    val attestationDialog = AttestationWarningDialog(
                        this, Runnable { completeLogin(event) }
                    )
                    attestationDialog.show()
                } else {
                    completeLogin(event)
                }
            }
            "VALID" -> completeLogin(event)
            "ERROR" -> {
                Logger.error(javaClass.name, "Błąd przy atestacji telefonu")
                val errorText: String = getString(R.string.attestation_error)
                // The toast is shown from its own thread, and the two-second wait gives it time to
                // appear before every activity closes and the process is killed.
                ErrorToastThread(this, errorText).start()
                try {
                    Thread.sleep(2000L)
                } catch (exception: InterruptedException) {
                    Logger.error(javaClass.name, exception)
                }
                finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            else -> {
            }
        }
    }

}
