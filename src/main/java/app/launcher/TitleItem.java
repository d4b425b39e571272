package app.launcher;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * A page title row: the text of titleRes at textSizeSp, with the drawable iconRes before it (0: no
 * icon). A click on the row runs onClick when one is given. It belongs to no section, so no header
 * goes above it.
 */
public final class TitleItem extends ModelBase {
    public final CharSequence title;
    public final int iconRes;
    public final View.OnClickListener onClick;
    public final int textSizeSp;
    public final Context context;

    public TitleItem(Context context, int titleRes, int iconRes, View.OnClickListener onClick, int textSizeSp) {
        super(4);
        this.context = context;
        this.title = context.getText(titleRes);
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.textSizeSp = textSizeSp;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void bind(ListItemHolder holder) {
        IconHolder iconHolder = (IconHolder) holder;
        iconHolder.titleView.setText(title);
        iconHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        if (iconRes != 0) {
            iconHolder.iconImageView.setVisibility(View.VISIBLE);
            iconHolder.iconImageView.setImageDrawable(new DrawableIcon(context, iconRes));
        } else {
            iconHolder.iconImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(ClickEvent event, ListItemHolder holder, View view) {
        if (onClick != null) {
            onClick.onClick(view);
        }
    }

    @Override
    public boolean isSameContent(ModelBase other) {
        return other instanceof TitleItem && super.isSameContent(other)
                && title.toString().equals(((TitleItem) other).title.toString())
                && iconRes == ((TitleItem) other).iconRes && textSizeSp == ((TitleItem) other).textSizeSp;
    }

    @Override
    public String toString() {
        return "TitleItem(title=" + title + ")";
    }
}
