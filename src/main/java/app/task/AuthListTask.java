/*
 * Loads one page of authorization requests for a list fragment and feeds the decoded entries into
 * that fragment's adapter. doInBackground uses the current-requests call when listType equals the
 * fragment's FIRST_PAGE value, and a paged history call otherwise. onSuccess decrypts the response
 * body with the keystore key, parses either a plain list or a history holder, and passes the
 * entries to showAuths. Loading the first page also opens the detail of a lone pending request and
 * then triggers history page 1. The fragment's currentPage, isLoading and isRefreshing fields are
 * therefore state that this task rewrites.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.AuthorizationRequests;
import parsing.JsonConversionException;
import app.exception.ApiException;
import app.crypto.CryptoException;
import app.exception.ProfileNotFoundException;
import app.http.ErrorResponse;
import app.json.JsonMapper;
import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import logging.Logger;
import app.login.support.ProfileNavigator;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.HistAuthHolder;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;

public final class AuthListTask extends ResponseTask2 {
    public static final int DEFAULT_VALUE = 0;
    public final AuthListFragment fragment;
    /**
     * Page selector: the fragment's FIRST_PAGE value means current requests, and any other value
     * is a history page number used to compute the request offset.
     */
    public final int listType;

    public AuthListTask(LogoutBaseActivity baseActivity, AuthListFragment listFragment, int i) {
        // Only a weak reference to the activity is kept, so a closed activity can be collected
        // while the request runs; both overridden methods check get() for null before using it.
        super(new WeakReference<>(baseActivity));
        this.fragment = listFragment;
        this.listType = i;
    }

    @Override // app.task.ResponseTask2
    public final Object doInBackground(Object... objects) {
        BaseParameters baseParameters = (BaseParameters) objects[0];
        // history pages hold 25 entries each
        int i = (this.listType - 1) * 25;
        Reference weakReference = this.viewRef;
        // If the activity is already gone, nothing is requested and an empty ErrorResponse is
        // returned in place of a server reply.
        if (weakReference.get() != null) {
            LogoutBaseActivity baseActivity = (LogoutBaseActivity) weakReference.get();
            try {
                // For the first page the computed offset is ignored; for history, listType 3 gives
                // offset (3 - 1) * 25 = 50.
                if (this.listType == AuthListFragment.FIRST_PAGE.intValue()) {
                    return new AuthorizationRequests().getAuthorizations(baseParameters);
                }
                return new AuthorizationRequests().getAuthorizationsHistory(baseParameters, i);
            } catch (ApiException ex) {
                Logger.error(AuthListTask.class.getName(), ex);
                baseActivity.runOnUiThread(new androidx.activity.a_2(baseActivity, 4));
                return new ErrorResponse();
            } catch (ProfileNotFoundException e) {
                Logger.error(AuthListTask.class.getName(), e);
                baseActivity.runOnUiThread(new LogoutTask(baseActivity, 0));
                ProfileNavigator.startLoginDefault(baseActivity.getApplicationContext());
                return new ErrorResponse();
            }
        }
        return new ErrorResponse();
    }

    /**
     * Builds list rows from the entries. A DateItem header is added before an entry when an equal
     * header is in neither this batch nor the adapter, and one ContentItem follows for each entry,
     * so duplicate suppression relies on DateItem equality for the same day. z is the more-entries
     * flag, and isLoading is set to its negation.
     */
    public final void showAuths(ArrayList<Auth> arrayList, boolean z) {
        ArrayList<ListItem> arrayList2 = new ArrayList<>();
        AuthListFragment authListFragment = this.fragment;
        authListFragment.adapter.hideLoading();
        authListFragment.isRefreshing = false;
        authListFragment.isLoading = !z;
        List<ListItem> list = authListFragment.adapter.items;
        Iterator<Auth> it = arrayList.iterator();
        while (it.hasNext()) {
            Auth auth = it.next();
            DateItem formatDate = DateItem.formatDate(authListFragment.requireContext(), auth.getGenerationLocalDate().toString());
            if (!arrayList2.contains(formatDate) && !list.contains(formatDate)) {
                arrayList2.add(formatDate);
            }
            try {
                // An entry that cannot be converted is logged and skipped, but a date header added
                // for it in this pass stays.
                arrayList2.add(ContentItem.fromAuth(auth));
            } catch (JsonConversionException ex) {
                Logger.error(AuthListTask.class.getName(), ex);
            }
        }
        // An empty first page appends nothing, while a history page is appended even when its
        // batch is empty.
        if (authListFragment.currentPage != AuthListFragment.FIRST_PAGE.intValue() || arrayList2.size() > 0) {
            authListFragment.adapter.appendItems(arrayList2);
        }
        // Finishing the first page moves currentPage to 1 and requests history page 1, so one
        // refresh chains the current requests and the first history page.
        if (authListFragment.currentPage == AuthListFragment.FIRST_PAGE.intValue()) {
            authListFragment.currentPage = 1;
            authListFragment.loadPage(1);
        }
    }

    /**
     * The detail screen opens automatically only when exactly one entry is PENDING; zero or
     * several pending entries open nothing.
     */
    public final void showPendingAuth(ArrayList<Auth> arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator<Auth> it = arrayList.iterator();
        while (it.hasNext()) {
            Auth auth = it.next();
            if (State.PENDING.equals(auth.getState())) {
                arrayList2.add(auth);
            }
        }
        if (arrayList2.size() == 1) {
            Auth auth2 = (Auth) arrayList2.get(0);
            this.fragment.openAuthDetail(auth2, false);
        }
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse errorResponse) {
        // The result is dropped when the fragment is detached or the activity has been collected.
        if (this.fragment.isAdded() && this.viewRef.get() != null) {
            try {
                Key key = KeystoreHelper.loadKeystoreKey();
                String decryptRsa = RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key);
                ArrayList<Auth> auths;
                boolean isMoreAuths;
                // The first page is decoded as a bare list and always reports more entries, so
                // history loading continues; history pages carry their own flag in HistAuthHolder.
                if (this.listType == AuthListFragment.FIRST_PAGE.intValue()) {
                    auths = (ArrayList) JsonMapper.listFromJson(Auth.class, decryptRsa);
                    showPendingAuth(auths);
                    isMoreAuths = true;
                } else {
                    HistAuthHolder historyAuth = (HistAuthHolder) JsonMapper.fromJson(HistAuthHolder.class, decryptRsa);
                    auths = historyAuth.getAuths();
                    isMoreAuths = historyAuth.isMoreAuths();
                }
                showAuths(auths, isMoreAuths);
            } catch (CryptoException | KeyStoreException | JsonException ex) {
                Logger.error(AuthListTask.class.getName(), ex);
            }
        }
    }
}
