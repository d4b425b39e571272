package app.launcher;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

import dralalio.launcher.R;

// Shows the Firebase installation token once the token request completes. (The request's auth
// header and component lookup that were inlined here are done by the Firebase Installations library.)
public final class InstallationTokenAction implements OnCompleteListener<InstallationTokenResult> {

    public InstallationTokenAction(DebugActions target){
        this.target = target;
    }

    public final DebugActions target;

    @Override
    public void onComplete(@NonNull Task<InstallationTokenResult> result) {
        DebugActions host = target;
        CharSequence tokenTitle = host.context.getText(R.string.dialog_analytics_installation_token_title);
        // A failed result or a missing token both fall through to the placeholder, so the dialog
        // always shows some text.
        InstallationTokenResult installationToken = result.isSuccessful() ? result.getResult() : null;
        String token = installationToken != null ? installationToken.getToken() : null;
        if (token == null){
            token = "[UNKNOWN]";
        }
        InfoDialogAction tokenEntry = new InfoDialogAction(tokenTitle, token);
        host.getDialog().observeItem(null, tokenEntry);
    }
}
