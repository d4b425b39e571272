package app.launcher;

/**
 * The header row that SectionList puts above the first row of each section; it shows the
 * section's title and takes the view type the section asks for.
 */
public final class HeaderItem extends ModelBase {
    public final SuggestionBase section;

    public HeaderItem(SuggestionBase section) {
        super(3);
        this.section = section;
    }

    @Override
    public SuggestionBase getSection() {
        return section;
    }

    @Override
    public int getViewType() {
        return section.getViewType();
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void bind(ListItemHolder holder) {
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).titleView.setText(section.getTitle());
        }
    }

    @Override
    public boolean isSameContent(ModelBase other) {
        return other instanceof HeaderItem && super.isSameContent(other)
                && Equality.areEqual(section, ((HeaderItem) other).section);
    }

    @Override
    public String toString() {
        return "HeaderItem(section=" + section + ")";
    }
}
