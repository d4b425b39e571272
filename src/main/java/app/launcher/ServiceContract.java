package app.launcher;

/** The contract of a binder service (BinderStub implements it); the first commit names no members. */
public interface ServiceContract {
}
