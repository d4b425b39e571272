/*
 * Holds an ItemInfo built once from the builder with the Niagara button string and drawable;
 * setItem can later replace it.
 */
package app.launcher;

import dralalio.launcher.R;

public final class NiagaraButtonItem implements ItemHolder {
    public ItemInfo item;

    public NiagaraButtonItem(IconBuilder builder) {
        this.item = IconBuilder.build(builder, R.string.niagara_button, null, R.drawable.ic_niagara_button, null, null, 250);
    }

    @Override
    public final ItemInfo getItem() {
        return this.item;
    }

    @Override
    public final void setItem(ItemInfo item) {
        this.item = item;
    }
}
