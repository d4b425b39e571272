package app.launcher;

/**
 * What a home list row says about itself beyond ModelBase: the first type of its group, its item
 * type and whether it can be swiped away.
 */
public interface ItemBehavior {
    int getFirstType();

    int getItemType();

    boolean getCanSwipe();
}
