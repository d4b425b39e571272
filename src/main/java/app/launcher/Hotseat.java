/*
 * Carries sixteen services as public final fields, each copied once from the constructor parameter
 * of the same name, with no other behaviour. The field names don't match their types: title holds
 * a ScreenNode.Payload and count an IconCache, so go by type when reading or adding a field.
 */
package app.launcher;

/**
 * The services the search page is built from (after the home page it opens over), resolved
 * together so HomeScreen.updateScreen can open search from the home page.
 */
public final class Hotseat {
    /**
     * Every field is public and final, so callers read these services directly. The set can't be
     * swapped after construction; a different service needs a new Hotseat.
     */
    public final ScreenNode.Payload title;
    public final FontManager subtitle;
    public final RecentQueryStore icon;
    public final QueryTrimmer color;
    public final NougatSupport enabled;
    public final Cache hint;
    public final Analytics badge;
    public final UiBus accent;
    public final ScopeHolder visible;
    public final WebSuggestionsManager pinned;
    public final FeatureFlags shown;
    public final ContactSearchSettings order;
    public final IconCache count;
    public final ItemFactory flag;
    public final AuthStore extra;
    public final ContactIndex layout;

    /**
     * Parameters follow the field declaration order, and each one is stored as given, without
     * checks.
     */
    public Hotseat(ScreenNode.Payload title, FontManager subtitle, RecentQueryStore icon, QueryTrimmer color,
            NougatSupport enabled, Cache hint, Analytics badge, UiBus accent, ScopeHolder visible,
            WebSuggestionsManager pinned, FeatureFlags shown, ContactSearchSettings order, IconCache count,
            ItemFactory flag, AuthStore extra, ContactIndex layout) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.enabled = enabled;
        this.hint = hint;
        this.badge = badge;
        this.accent = accent;
        this.visible = visible;
        this.pinned = pinned;
        this.shown = shown;
        this.order = order;
        this.count = count;
        this.flag = flag;
        this.extra = extra;
        this.layout = layout;
    }
}
