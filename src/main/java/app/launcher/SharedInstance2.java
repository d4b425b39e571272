/*
 * Lazily creates one process-wide SharedComponent using double-checked locking. It also keeps a
 * counter that release lowers, stopping at zero.
 */
package app.launcher;

import android.content.Context;

public final class SharedInstance2
{
    public volatile static SharedComponent instance;
    public volatile static SecondaryComponent secondaryInstance;
    public static int count;

    public static SharedComponent getInstance(Context context)
    {
        Context appContext = context.getApplicationContext();
        SharedComponent result = instance;
        if(result == null)
        {
            // The second read inside the lock stops two threads that both saw null from each
            // creating a component. volatile makes the published instance visible to other
            // threads.
            synchronized(SharedComponent.class)
            {
                result = instance;
                if(result == null)
                {
                    result = new SharedComponent(new ComponentHooks() {});
                    instance = result;
                }
            }
        }
        return result;
    }

    public static void release()
    {
        if(count > 0) count--;
    }
}
