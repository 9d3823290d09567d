/*
 * Builds the transfer-type menu. onCreateView inflates the layout, sets the screen title through
 * the navigation activity and loads the stored user parameters into a field. onViewCreated then
 * reads from that field the allowed transfer types and the BLIK phone-transfer conditions.
 * showTransferTypes turns each allowed type into a menu item through buildTransferItem, adds the
 * phone-transfer item when allowed, and shows the items in a two-column grid. onCreateView must
 * run before onViewCreated, since the latter reads userParameters; when nothing can be shown, or
 * reading fails with an illegal argument, a message text view appears instead.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile2.ProfileViewModel;
import app.task.PinCheckAccountsTask;
import app.transition.TransferTypeCode;
import app.util.UserParametersHelper;

import logging.Logger;

import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import menu.BlikMenuAdapter;
import menu.BlikMenuItem;

import parsing.MissingParameterException;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.BlikParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.P2PParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TransferTypePredicate;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TransferTypeSupplier;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

import validation.ValidationException;

public class TransfersFragment extends Fragment {

    /**
     * Set in onCreateView and null before it, so onViewCreated relies on the framework calling
     * onCreateView first.
     */
    public UserParameters userParameters;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ProfileViewModel profileModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        View mainView = inflater.inflate(R.layout.fragment_transfers, container, false);

        // The cast requires the host to be a NavigationActivity; any other host throws
        // ClassCastException here.
        NavigationActivity navigationActivity = (NavigationActivity) requireActivity();
        userParameters = UserParametersHelper.loadUserParameters(requireContext()).getUserParameters();

        navigationActivity.setupNavigation(R.id.nav_host_extended_fragment, R.string.title_transfers_choose, R.id.navigation_start);

        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            List<TransferTypeEnum> availableTransferTypes = userParameters.getTransferParameters().getAvailableTransferTypes();

            BlikParameters blikParameters = userParameters.getBlikParameters();
            P2PParameters p2PParameters = blikParameters.getP2PParameters();

            // The phone transfer needs all four conditions; p2PParameters is checked for null
            // before isAvailable, so a missing P2P block yields false rather than a
            // NullPointerException.
            boolean showP2pTransfer = blikParameters.isBlikAvailable()
                    && p2PParameters != null
                    && p2PParameters.isAvailable()
                    && BlikApplicationStatus.ACTIVE.equals(blikParameters.getBlikApplicationStatus());

            showTransferTypes(availableTransferTypes, showP2pTransfer);

        } catch (ValidationException validationException) {
            // Reached when showTransferTypes finds an empty type list and no phone transfer; the
            // empty-state text view then shows the no-types message.
            Logger.error(getClass().getName(), validationException);
            TextView transferTypesList = requireView().findViewById(R.id.fragment_transfer_empty_transfer_types);
            transferTypesList.setText(getResources().getString(R.string.no_transfer_types_to_show));
            transferTypesList.setVisibility(View.VISIBLE);

        } catch (IllegalArgumentException illegalArgumentException){
            // An illegal argument while reading the parameters shows the generic failure caption
            // in the same empty-state text view.
            Logger.error(PinCheckAccountsTask.class.getName(), illegalArgumentException);
            TextView transferTypesList = requireView().findViewById(R.id.fragment_transfer_empty_transfer_types);
            transferTypesList.setText(getResources().getString(R.string.tm_failure_caption));
            transferTypesList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Throws only when the list is non-null and empty and the phone transfer is off; a null list
     * with the phone transfer off passes and shows an empty grid. Example: types [A, B] where B
     * has no matching code, with showBlikTransferType true, gives the items A and then the phone
     * transfer.
     */
    public final void showTransferTypes(@Nullable List<TransferTypeEnum> transferTypeParameters, boolean showBlikTransferType) throws ValidationException {
        if (transferTypeParameters != null && transferTypeParameters.isEmpty() && !showBlikTransferType) {
            throw new ValidationException(getString(R.string.no_transfer_types_to_show));
        }

        List<BlikMenuItem> transferTypeItems = new ArrayList<>();
        if (transferTypeParameters != null) {
            for (TransferTypeEnum transferType : transferTypeParameters) {
                try {
                    transferTypeItems.add(buildTransferItem(transferType));
                } catch (MissingParameterException exception) {
                    // transfer types without a matching code are skipped
                }
            }
        }

        // The phone-transfer item is added after every list-based type, so it is always last in
        // the grid.
        if (showBlikTransferType) {
            transferTypeItems.add(new BlikMenuItem.BlikMenuItemBuilder()
                    .title(R.string.blik_phone_transfer_title)
                    .icon(R.drawable.ic_blik_p2p)
                    .tintIcon()
                    .activity(BlikP2PTransferActivity.class)
                    .build());
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        BlikMenuAdapter blikMenuAdapter = new BlikMenuAdapter(this.getContext(), transferTypeItems);

        // requireView throws if the view does not exist yet, so this method must be called after
        // onCreateView, as it is from onViewCreated.
        RecyclerView recyclerView = requireView().findViewById(R.id.transfers_recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(blikMenuAdapter);
    }

    /**
     * Picks the first TransferTypeCode, in declaration order, that the predicate accepts for this
     * enum value; if none matches, the supplier's exception is thrown, and showTransferTypes
     * catches it to skip the type. The title, icon and target activity of the item all come from
     * the matched code.
     */
    public static BlikMenuItem buildTransferItem(TransferTypeEnum transferTypeEnum) throws MissingParameterException {
        TransferTypeCode transferTypeCode = Stream.of(TransferTypeCode.values())
                .filter((Predicate<TransferTypeCode>) new TransferTypePredicate(transferTypeEnum, 1))
                .findFirst()
                .orElseThrow((Supplier<MissingParameterException>) new TransferTypeSupplier(transferTypeEnum, 1));

        return new BlikMenuItem.BlikMenuItemBuilder()
                .title(transferTypeCode.title)
                .icon(transferTypeCode.imageResource)
                .tintIcon()
                .activity(transferTypeCode.activityClass)
                .build();
    }
}
