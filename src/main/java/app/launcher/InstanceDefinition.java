package app.launcher;

/** How an instance of T is made in a resolution context (InstanceProvider). */
public interface InstanceDefinition<T> {
    T create(ResolutionContext context);
}
