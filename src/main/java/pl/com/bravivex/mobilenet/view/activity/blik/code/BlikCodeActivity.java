/*
 * Shows a BLIK code screen. It gets a ticket from a bound BlikTicketService and shows its first
 * six characters in two halves, with a countdown ring and timer, plus refresh, copy and action
 * controls. requestTicket either starts a BlikTicketTask or reuses the service's current ticket,
 * and in both cases the TicketListener lays out the screen. After each ticket, the listener
 * restarts a static executor that runs refreshTask every 10 seconds, and stopRefreshTask cancels
 * it. The static timer, executor and future are shared by all instances, while onCreate builds P2P
 * and P2PR shortcut tiles from the user parameters.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.animation.CircularProgressAnimation;

import app.databinding.BlikCodeBinding;

import app.blik2.BlikServiceConnection;
import app.blik2.CodeCountdownTimer;
import app.blik2.TicketClickHandler;
import app.blik2.TicketLongClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.auth.listeners.ActionClickListener;

import logging.Logger;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileBlikTicket;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsAdapterBase;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsBlikCode;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsBlikCodeAdapter;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsContext;
import pl.com.bravivex.mobilenet.service.BlikTicketService;
import pl.com.bravivex.mobilenet.service.TicketResponseCallback;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.transition.ShortcutType;

import app.util.BlikPrefs;
import app.util.SessionStore;
import app.util.UserParametersHelper;

import app.task.BlikTicketTask;

import app.login.support.ShortcutsIntents;
import app.login.support.ViewUtils;

public class BlikCodeActivity extends LogoutBaseActivity {

    /**
     * Static, so all instances share one executor and its scheduled future. requestTicket replaces
     * the executor each time it schedules, because a shut-down executor rejects new tasks.
     */
    public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle for the periodic refreshTask, which stopRefreshTask cancels. It stays null until the
     * first ticket has been shown.
     */
    public static ScheduledFuture<?> refreshFuture;
    /**
     * The countdown for the displayed code, also published to BlikTicketService.codeTimer. A new
     * ticket cancels the previous countdown before starting another.
     */
    public static CountDownTimer timer;

    /**
     * The ticket listener schedules this every 10 seconds.
     */
    public final Runnable refreshTask = new androidx.core.widget.b_2(this, 3);
    /**
     * Bound in onResume and unbound in onStop.
     */
    public final BlikServiceConnection serviceConnection = new BlikServiceConnection(this);
    public BlikCodeBinding binding;
    public BlikTicketService ticketService;
    /**
     * Cleared in onPause and set in onResume. While it is true, a non-forced requestTicket treats
     * an expired current ticket as needing a new fetch.
     */
    public boolean visible = true;
    public UserParameters userParameters;
    public ShortcutsBlikCode shortcuts;

    /**
     * Does nothing unless BlikPrefs has the BLIK flag set for the stored profile. Otherwise it
     * cancels the periodic task, interrupting it if it is running, and shuts the shared executor
     * down.
     */
    public static void stopRefreshTask() {
        Context context = BSMobileNet.context;
        if (!BlikPrefs.isProfileBlikFlag(context, SessionStore.loadProfile(context))) {
            return;
        }
        refreshFuture.cancel(true);
        executor.shutdownNow();
        Logger.log(BlikCodeActivity.class.getName(), "Getting ID of active BLIK auth task stopped");
    }

    /**
     * Shows the loading state, then either starts a BlikTicketTask or passes the service's current
     * ticket straight to the listener, which renders it at once. Returns immediately when no
     * profile is stored. ticketService must already be set, since it is read without a check.
     */
    public final void requestTicket(boolean forced) {
        Context context = getApplicationContext();
        if (!SessionStore.hasProfile(context)) {
            return;
        }
        showProgressDialog();
        onLoadingChanged(true);
        BlikTicketService.TicketListener ticketListener = new BlikTicketService.TicketListener() {

            @Override
            public void onTicketReceived(MobileBlikTicket mobileBlikTicket) {
                dismissProgressDialog();
                onLoadingChanged(false);
                long millisLeft = mobileBlikTicket.getRemainingTimeInMillis();
                Animation progressAnimation = new CircularProgressAnimation(
                        binding.timerProgress, millisLeft / 1000F / 120 * 360);
                // A negative remaining time becomes a zero-length animation.
                progressAnimation.setDuration(Math.max(millisLeft, 0));
                binding.timerProgress.startAnimation(progressAnimation);
                // Cancelling the previous countdown keeps two timers from writing to the same
                // text.
                if (timer != null) {
                    timer.cancel();
                }
                binding.timerText.setTextColor(ContextCompat.getColor(
                        getApplicationContext(), R.color.colorPrimary));
                timer = new CodeCountdownTimer(BlikCodeActivity.this, millisLeft).start();
                Logger.log(BlikCodeActivity.this.getClass().getName(), "BLIK T6 code timer has been started");
                BlikTicketService.codeTimer = timer;

                // A refreshable ticket gets the active button. Otherwise the button is hidden and
                // greyed, and its click listener is removed.
                if (mobileBlikTicket.canRefresh()) {
                    enableRefresh();
                } else {
                    int color = ContextCompat.getColor(BlikCodeActivity.this, R.color.gray_D5D5D5);
                    binding.refreshButton.setVisibility(View.INVISIBLE);
                    binding.refreshButton.setBackground(ContextCompat.getDrawable(
                            BlikCodeActivity.this, R.drawable.button_shape_white));
                    binding.refreshIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    binding.refreshText.setTextColor(color);
                    binding.refreshText.setText(getString(R.string.blik_code_refresh));
                    binding.refreshButton.setOnClickListener(null);
                }
                binding.codeLayout.setVisibility(View.VISIBLE);
                // The value needs at least six characters: characters 0 to 2 and 3 to 5 fill the
                // two halves, so 123456 shows as 123 and 456.
                binding.codeFirstPart.setText(mobileBlikTicket.getTicketValue().substring(0, 3));
                binding.codeSecondPart.setText(mobileBlikTicket.getTicketValue().substring(3, 6));
                binding.codeLayout.setOnLongClickListener(new TicketLongClickListener(BlikCodeActivity.this,
                        mobileBlikTicket));
                // The action button is offered only when isNotExpired is true.
                if (mobileBlikTicket.isNotExpired()) {
                    binding.ticketActionButton.setVisibility(View.VISIBLE);
                    binding.ticketActionButton.setOnClickListener(new TicketClickHandler(BlikCodeActivity.this,
                            getResources().getInteger(R.integer.debounce_long_block_time_ms),
                            mobileBlikTicket));
                } else {
                    binding.ticketActionButton.setVisibility(View.GONE);
                }
                // Passing false shows the code and timer layouts and hides the expired layout.
                setCodeVisible(false);
                // Replacing the executor drops any earlier schedule, so only this refreshTask
                // runs: first after 10 seconds, then every 10 seconds.
                executor.shutdownNow();
                executor = Executors.newSingleThreadScheduledExecutor();
                refreshFuture = executor.scheduleAtFixedRate(
                        refreshTask,
                        10, 10, TimeUnit.SECONDS);
                Logger.log(BlikCodeActivity.this.getClass().getName(),
                        "Getting ID of active BLIK auth task scheduled or rescheduled");
                // An expired ticket is still laid out above, then switched to the finished view,
                // and its refresh task is stopped.
                if (mobileBlikTicket.isExpired()) {
                    showTimerFinished();
                    stopRefreshTask();
                }
            }
        };
        BlikTicketService service = ticketService;
        MobileBlikTicket currentTicket = service.ticket;
        if (forced) {
            // A forced request fetches a new ticket unless the current one cannot be refreshed
            if (currentTicket == null || currentTicket.canRefresh()) {
                // The profile is reloaded and the parameters rebuilt on every fetch. The result
                // reaches ticketListener through TicketResponseCallback.
                service.profile = SessionStore.loadProfile(service);
                service.parameters = BaseParameters.builder().extendedProfile(service.profile).build();
                new BlikTicketTask(service.codeActivity, new TicketResponseCallback(service, ticketListener))
                        .execute(service.parameters);
            } else {
                // The stored ticket is rendered without starting a task.
                ticketListener.onTicketReceived(service.ticket);
            }
        } else {
            // Otherwise the current ticket is reused unless it expired while the screen was visible
            if (currentTicket == null || (visible && currentTicket.isExpired())) {
                service.profile = SessionStore.loadProfile(service);
                service.parameters = BaseParameters.builder().extendedProfile(service.profile).build();
                new BlikTicketTask(service.codeActivity, new TicketResponseCallback(service, ticketListener))
                        .execute(service.parameters);
            } else {
                ticketListener.onTicketReceived(service.ticket);
            }
        }
    }

    /**
     * Greys the timer text, sets the refresh label to the generate string, and hides the code and
     * the action button. setCodeVisible(true) then shows the expired layout, which leaves
     * codeLayout INVISIBLE rather than GONE.
     */
    public final void showTimerFinished() {
        binding.timerText.setTextColor(ContextCompat.getColor(
                getApplicationContext(), R.color.gray_D5D5D5));
        binding.timerText.setText(getString(R.string.blik_code_timer_finished));
        binding.refreshText.setText(getString(R.string.blik_code_generate));

        binding.codeLayout.setVisibility(View.GONE);
        binding.ticketActionButton.setVisibility(View.GONE);

        setCodeVisible(true);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blik_code_activity);
        // The ticket listener and the helper methods update their views through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.blik_code_activity);
        setupBackButton(R.string.blik_code_title);
        userParameters = UserParametersHelper.loadUserParameters(this).getUserParameters();
        // Each flag is false when hasBlikFailure reports a failure, and the && short-circuit then
        // skips reading the BLIK parameters.
        shortcuts = ShortcutsBlikCode.builder()
                .isP2PAvailable(!UserParametersHelper.hasBlikFailure(userParameters) &&
                        userParameters
                        .getBlikParameters()
                        .getP2PParameters()
                        .isAvailable())
                .isP2PRAvailable(!UserParametersHelper.hasBlikFailure(userParameters) &&
                        userParameters
                        .getBlikParameters()
                        .getP2PRParameters()
                        .isAvailable())
                .isP2PRRegistered(!UserParametersHelper.hasBlikFailure(userParameters) &&
                        userParameters
                        .getBlikParameters()
                        .getP2PRParameters()
                        .isEnabled())
                .build();
        LinearLayout backgroundFadeContainer = findViewById(R.id.background_fade);
        ConstraintLayout shortcutsLayout = findViewById(R.id.shortcuts_layout);
        // Only the two availability flags decide whether the shortcuts area is shown; P2PR
        // registration does not.
        boolean isAnyShortcutVisible = shortcuts.isP2PAvailable() || shortcuts.isP2PRAvailable();
        if (!isAnyShortcutVisible) {
            shortcutsLayout.setVisibility(View.GONE);
        } else {
            // The adapter gets the fade container and shortcuts layout to manage, plus
            // ShortcutsCallbacks for views and navigation.
            ShortcutsAdapterBase shortcutsAdapterBase = new ShortcutsBlikCodeAdapter(this,
                    new ShortcutsCallbacks(),
                    ViewUtils.getRealDisplaySize(this),
                    backgroundFadeContainer,
                    shortcutsLayout, shortcuts);
            shortcutsLayout.setVisibility(View.VISIBLE);
            LinearLayout shortcutsContainer = findViewById(R.id.shortcuts_container);
            shortcutsContainer.addView(shortcutsAdapterBase.getShortcutsContainer());
        }
    }

    /**
     * Copies the code to the clipboard as plain text, labelled with the blik_code string, and
     * shows a confirmation. Does nothing when the clipboard service is unavailable.
     */
    public final void copyCode(final String code) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        ClipData clip = ClipData.newPlainText(getResources().getString(R.string.blik_code), code);
        clipboard.setPrimaryClip(clip);
        showInfo(getString(R.string.blik_code_copied), true);
    }

    /**
     * Restores the active look of the refresh button, which the ticket listener greys out for
     * non-refreshable tickets, and attaches a click listener again.
     */
    public final void enableRefresh() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        binding.refreshButton.setVisibility(View.VISIBLE);
        binding.refreshButton.setBackground(ContextCompat.getDrawable(
                this, R.drawable.standard_item_shape_ripple));
        binding.refreshIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.refreshText.setTextColor(color);
        binding.refreshText.setText(getString(R.string.blik_code_refresh));
        binding.refreshButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * True shows the expired layout and hides the code and timer; false does the reverse.
     * INVISIBLE keeps the space of the hidden views in the layout.
     */
    public final void setCodeVisible(boolean visible) {
        if (visible) {
            binding.expiredLayout.setVisibility(View.VISIBLE);
            binding.codeLayout.setVisibility(View.INVISIBLE);
            binding.timerLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.expiredLayout.setVisibility(View.INVISIBLE);
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.timerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public final void onBackPressed() {
        finish();
    }

    /**
     * Clearing the flag lets a non-forced requestTicket reuse an expired ticket while the screen
     * is not in front.
     */
    @Override public final void onPause() {
        visible = false;
        super.onPause();
    }

    /**
     * Binds on every resume with BIND_AUTO_CREATE, which creates the service if it is not running.
     */
    @Override public final void onResume() {
        super.onResume();
        visible = true;
        Intent intent = new Intent(this, BlikTicketService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Releases the binding made in onResume.
     */
    @Override public final void onStop() {
        super.onStop();
        unbindService(serviceConnection);
    }

    /**
     * Keeps the loading layout and the progress dialog in step: both shown or both hidden.
     */
    @Override
    public final void onLoadingChanged(boolean loading) {
        if (loading) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    /**
     * Gives the shortcuts adapter the views it works on and the action to run when a shortcut is
     * tapped.
     */
    public final class ShortcutsCallbacks implements ShortcutsContext {

        @Override
        public final double getScreenMultiplier() {
            // A fixed value handed to the shortcuts adapter.
            return 1.9;
        }

        @Override
        public final Guideline getGuideline() {
            return findViewById(R.id.guideline_shortcuts);
        }

        @Override
        public final ViewGroup getWholeContentLayout() {
            return findViewById(R.id.details_scroll);
        }

        @Override
        public final ImageButton getHideIcon() {
            return findViewById(R.id.hide_icon);
        }

        /**
         * Makes no constraint changes on this screen.
         */
        @Override
        public final void setLoginShortcutsLayoutConstraints() {
        }

        @Override
        public final void shortcutClickedAction(ShortcutType shortcutType) {
            // Builds the target intent with null as its second argument, sets the
            // SHOULD_RETURN_TO_BLIK_CODE_ACTIVITY extra to true, and starts it.
            Intent intent =
                    ShortcutsIntents.createShortcutIntent(shortcutType, null, BlikCodeActivity.this);
            intent.putExtra("SHOULD_RETURN_TO_BLIK_CODE_ACTIVITY", true);
            startActivity(intent);
        }
    }
}
