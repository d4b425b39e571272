package app.launcher;

public final class ValueHolder2 {
    public final ScreenState screenState;

    public ValueHolder2(ScreenState screenState) {
        this.screenState = screenState;
    }
}
