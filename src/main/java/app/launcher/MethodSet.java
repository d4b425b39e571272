/*
 * Holds three reflected methods for get, set and clear, fixed at construction and read directly
 * from the fields.
 */
package app.launcher;

import java.lang.reflect.Method;

public final class MethodSet
{
    public final Method getMethod;
    public final Method setMethod;
    public final Method clearMethod;

    public MethodSet(Method getMethod,
                     Method setMethod,
                     Method clearMethod)
    {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.clearMethod = clearMethod;
    }
}
