/*
 * Matches an OperatorInfo whose name equals the name of the activity's current operator. That name
 * is read again on every test call, so a change to activity.operatorInfo affects later matches.
 */
package app.task;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;

public final class OperatorNamePredicate implements Predicate<OperatorInfo> {

	public final TransferTopUpActivity activity;

	public OperatorNamePredicate(TransferTopUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean test(OperatorInfo operatorInfo) {
		// equals is called on the candidate's name, so that name must not be null. If the
		// activity's name is null, no candidate matches.
		return operatorInfo.getName().equals(activity.operatorInfo.getName());
	}
}
