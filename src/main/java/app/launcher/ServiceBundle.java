package app.launcher;

/**
 * Holds four components fixed at construction. No null check is made, so any of them may be null.
 */
public final class ServiceBundle {
    public final PrimaryComponent firstComponent;
    public final SecondaryComponent secondComponent;
    public final TertiaryComponent thirdComponent;
    public final QuaternaryComponent fourthComponent;

    public ServiceBundle(PrimaryComponent primary, SecondaryComponent secondary, TertiaryComponent tertiary, QuaternaryComponent quaternary) {
        this.firstComponent = primary;
        this.secondComponent = secondary;
        this.thirdComponent = tertiary;
        this.fourthComponent = quaternary;
    }
}
