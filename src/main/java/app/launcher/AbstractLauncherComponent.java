/*
 * Empty abstract base implementing LauncherComponent, with a no-argument constructor.
 */
package app.launcher;

public abstract class AbstractLauncherComponent implements LauncherComponent {

    public AbstractLauncherComponent(){}

}
