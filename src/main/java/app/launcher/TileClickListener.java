package app.launcher;

import kotlin.Unit;

/** Called with the icon source of the tile that was clicked. */
public interface TileClickListener extends Transformer<ResourceIconSource, Unit> {
}
