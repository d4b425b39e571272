package common;

/** Common super-type of the dialog manager interfaces. */
public interface BaseItemActions {
}
