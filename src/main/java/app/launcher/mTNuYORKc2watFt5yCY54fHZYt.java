package app.launcher;

/** A function of no arguments (Kotlin's Function0), under the names its implementations use. */
public interface mTNuYORKc2watFt5yCY54fHZYt {
    Object UYYN6NIEHSWPkLF7P6jIyNANYxOgd();
}
