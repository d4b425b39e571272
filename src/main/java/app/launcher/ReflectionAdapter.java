package app.launcher;

/** Binds a class by its no-argument constructor (ClassBoundAdapter); fails when the class has none. */
public class ReflectionAdapter {
    public final java.lang.reflect.Constructor<?> constructor;

    public ReflectionAdapter(Class<?> boundClass) throws NoSuchMethodException {
        this.constructor = boundClass.getDeclaredConstructor();
    }
}
