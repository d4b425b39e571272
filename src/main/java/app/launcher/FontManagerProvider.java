package app.launcher;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/** Resolves the font settings (FontManager) for a glance tile on first use of its lazy holder. */
public final class FontManagerProvider implements Function0<FontManager> {
    public FontManagerProvider(GlanceTileViewHolder holder) {
    }

    @Override
    public FontManager invoke() {
        return KoinJavaComponent.get(FontManager.class);
    }
}
