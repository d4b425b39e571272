package app.launcher;

/** A polymorphic serializer by its base class (Scheduler.encodeValue looks up the subclass's serializer). */
public interface SerializerHolder {
    KeyedMatcher getDescriptor();
}
