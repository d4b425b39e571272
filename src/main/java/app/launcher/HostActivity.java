package app.launcher;

import androidx.appcompat.app.AppCompatActivity;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.ui.BaseLauncherActivity;

/**
 * Activity that hosts launcher screens; callers use it as their Context.
 */
public abstract class HostActivity extends AppCompatActivity {

    /** ActivityHost's getDrawerState, for a host that gives its priority as getDialogPriority (SesameConfigActivity). */
    public DialogPriority getDrawerState() {
        return getDialogPriority();
    }

    public DialogPriority getDialogPriority() {
        return DialogPriority.NONE;
    }

    /**
     * What the Sesame app's opening of SesameConfigActivity sets up: asks for the Sesame integration (its dialog,
     * which the home screen shows, tells the integration's state and offers to change it) and brings the home
     * screen up.
     */
    public final void initLauncher() {
        KoinJavaComponent.<NougatSupport>get(NougatSupport.class).requestIntegration(true);
        ((BaseLauncherActivity) this).relaunchHome();
    }
}
