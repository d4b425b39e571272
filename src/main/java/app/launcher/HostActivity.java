package app.launcher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that hosts launcher screens; callers use it as their Context.
 */
public abstract class HostActivity extends AppCompatActivity {
}
