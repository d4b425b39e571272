package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemPickerActions;

import java.net.HttpURLConnection;
import java.net.URLConnection;

// One class backs several callbacks; target holds whatever object the callback was created for.
public final class InstallationTokenAction implements ResultHandler, RequestPreparer, TargetProvider {

    /**
     * Each callback casts target to a different type, so the object passed here must match the
     * interface method that will be called.
     */
    public InstallationTokenAction(Object target){
        this.target = target;
    }

    public final Object target;

    @Override
    public Result prepareRequest(Object sender) {
        // Throws ClassCastException unless target is an HttpURLConnection and sender an
        // InstallationToken.
        URLConnection httpURLConnection = (HttpURLConnection) target;
        InstallationToken installationToken = (InstallationToken) sender;
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken.getToken());
        // The request property is set as a side effect; the returned result carries no data.
        return ResultFactory.create(null);
    }

    @Override
    public Object getTarget(DependencyContainer container) {
        return target;
    }

    @Override
    public void showInstallationToken(Result result) {
        InstallationTokenHost host = (InstallationTokenHost) target;
        CharSequence tokenTitle = host.context.getText(R.string.dialog_analytics_installation_token_title);
        // A failed result or a missing token both fall through to the placeholder, so the dialog
        // always shows some text.
        InstallationToken installationToken = result.isSuccessful() ? (InstallationToken)result.getData() : null;
        String token = installationToken != null ? installationToken.getToken() : null;
        if (token == null){
            token = "[UNKNOWN]";
        }
        TokenEntry tokenEntry = new TokenEntry(tokenTitle, token);
        ItemPickerActions.Companion.selectableItemPickerDialog(host.getDialog(), tokenEntry);
    }
}
