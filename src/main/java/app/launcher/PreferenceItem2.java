/*
 * Defines nine kinds of preference row as final nested subclasses of one abstract base. None of
 * them declares fields beyond a shared INSTANCE, so the kinds differ only by type. Code can tell
 * them apart with instanceof or by comparing against each INSTANCE.
 */
package app.launcher;

public abstract class PreferenceItem2 extends PreferenceItem {

    /**
     * Each nested kind follows the same pattern: a final class with one static INSTANCE built when
     * the class is first initialised.
     */
    public static final class ButtonItem extends PreferenceItem2 {
        public static final PreferenceItem2.ButtonItem INSTANCE = new PreferenceItem2.ButtonItem();
    }

    public static final class HeaderItem extends PreferenceItem2 {
        public static final PreferenceItem2.HeaderItem INSTANCE = new PreferenceItem2.HeaderItem();
    }

    public static final class ActionItem extends PreferenceItem2 {
        public static final PreferenceItem2.ActionItem INSTANCE = new PreferenceItem2.ActionItem();
    }

    public static final class CategoryItem extends PreferenceItem2 {
        public static final PreferenceItem2.CategoryItem INSTANCE = new PreferenceItem2.CategoryItem();
    }

    public static final class HintItem extends PreferenceItem2 {
        public static final PreferenceItem2.HintItem INSTANCE = new PreferenceItem2.HintItem();
    }

    public static final class SeparatorItem extends PreferenceItem2 {
        public static final PreferenceItem2.SeparatorItem INSTANCE = new PreferenceItem2.SeparatorItem();
    }

    public static final class SpacerItem extends PreferenceItem2 {
        public static final PreferenceItem2.SpacerItem INSTANCE = new PreferenceItem2.SpacerItem();
    }

    public static final class SwitchItem extends PreferenceItem2 {
        public static final PreferenceItem2.SwitchItem INSTANCE = new PreferenceItem2.SwitchItem();
    }

    /**
     * Like the other kinds, it adds no behaviour of its own, so anything specific to widget rows
     * must be handled by code that checks for this type.
     */
    public static final class WidgetItem extends PreferenceItem2 {
        public static final PreferenceItem2.WidgetItem INSTANCE = new PreferenceItem2.WidgetItem();
    }
}
