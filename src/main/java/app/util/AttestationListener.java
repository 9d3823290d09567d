/*
 * Serves two unrelated callbacks, chosen by how it was built. As a pull-to-refresh listener it
 * needs a BlikP2PRRequesterAccountActivity and the SwipeRefreshLayout as extra. As an
 * integrity-token success listener it needs a LoginActivity and the nonce String as extra. Any
 * other pairing fails with ClassCastException when the callback runs. The refresh path resets
 * paging and reloads page 1; the success path assembles an Attestation and stores it on the login
 * activity instead of returning it.
 */
package app.util;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import activities.BaseActivity;
import app.util2.ArrayUtils;
import android.util.Base64;
import pl.com.bravivex.mobilenet.client.model.security.Attestation;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class AttestationListener implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    public final BaseActivity activity;
    public final Object extra;

    public AttestationListener(BaseActivity baseActivity, Object extra) {
        this.activity = baseActivity;
        this.extra = extra;
    }

    /**
     * The pending load is stopped before the list is cleared, so the reload starts from an empty
     * list; loadTask must already exist.
     */
    public void onRefresh() {
        BlikP2PRRequesterAccountActivity activity = (BlikP2PRRequesterAccountActivity) this.activity;
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) this.extra;
        if (activity.loading) {
            activity.adapter.cancelAdding();
            activity.loading = false;
        }
        // cancel(false) only marks the task cancelled and does not interrupt a load that is
        // already running.
        activity.loadTask.cancel(false);
        pullToRefresh.setRefreshing(false);
        activity.adapter.clearAccounts();
        // Resetting currentPage keeps later paging in step with the fresh load of page 1.
        activity.currentPage = 1;
        activity.loadAccounts(1);
    }

    public void onSuccess(Object obj) {
        String[] certificateDigests;
        String packageName;
        LoginActivity loginActivity = (LoginActivity) this.activity;
        String nonce = (String) this.extra;
        IntegrityTokenResponse integrityTokenResponse = (IntegrityTokenResponse) obj;
        Attestation.AttestationBuilder nonceBuilder = Attestation.builder().nonce(nonce);
        String emptyValue = "";
        // The package name is read from the manifest of the installed APK file itself; if that
        // file cannot be read, an empty name is sent.
        try (net.dongliu.apk.parser.ApkFile apkFile = new net.dongliu.apk.parser.ApkFile(new File(loginActivity.getPackageCodePath()))) {
            packageName = apkFile.getApkMeta().getPackageName();
        } catch (IOException e) {
            packageName = emptyValue;
        }
        Attestation.AttestationBuilder packageBuilder = nonceBuilder.apkPackageName(packageName);
        try {
            Signature[] signatures = loginActivity.getPackageManager().getPackageInfo(loginActivity.getPackageName(), 64).signatures;
            String[] digests = new String[signatures.length];
            // Builds one Base64 SHA-256 digest per signing certificate, in the order the package
            // manager returns them.
            for (int i = 0; i < signatures.length; i++) {
                byte[] signatureBytes = signatures[i].toByteArray();
                MessageDigest messageDigest;
                try {
                    messageDigest = MessageDigest.getInstance("SHA-256");
                    digests[i] = Base64.encodeToString(messageDigest.digest(signatureBytes), 0);
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            certificateDigests = digests;
        } catch (PackageManager.NameNotFoundException e) {
            certificateDigests = ArrayUtils.EMPTY_STRING_ARRAY;
        }
        // The integrity response token becomes the signed statement, and the finished attestation
        // is kept on the activity for later use.
        loginActivity.attestation = packageBuilder.apkCertificateDigestSha256(certificateDigests).signedAttestationStatement(integrityTokenResponse.token()).build();
    }
}
