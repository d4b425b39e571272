/*
 * Reads one JSON object describing a text document and builds a TextDocument from it. Each
 * property name is matched against the keys table by index, and its value is read into a local;
 * unknown names are skipped, and the two point arrays are multiplied by the scale factor.
 * Properties absent from the object keep the defaults set before the loop.
 */
package app.launcher;

import android.graphics.PointF;

public final class TextDocumentParser implements Parser {

    /**
     * Key order matters: selectName returns the position in this list, and switch cases 0 to 12
     * rely on that position.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    public static final TextDocumentParser instance = new TextDocumentParser();

    @Override
    public final Object parse(JsonReader reader, float scale) throws JsonReaderException {
        reader.beginObject();

        TextDocument doc;
        String text;
        float size;
        String font;
        int justification;
        int tracking;
        float lineHeight;
        float baselineShift;
        int fillColor;
        int strokeColor;
        float strokeWidth;
        boolean strokeOverFill;
        PointF pos;
        PointF boxSize;

        text = null;
        font = null;
        pos = null;
        boxSize = null;
        size = 0.0f;
        // Justification defaults to 3, which is also used when the value is out of range;
        // stroke-over-fill defaults to true, numbers to zero, and strings and points to null.
        justification = 3;
        tracking = 0;
        strokeOverFill = true;
        strokeWidth = 0.f;
        lineHeight = 0.f;
        baselineShift = 0.f;
        fillColor = 0;
        strokeColor = 0;

        while (reader.hasNext()) {
            switch (reader.selectName(keys)) {
                case 0:
                    text = reader.nextString();
                    continue;

                case 1:
                    font = reader.nextString();
                    continue;

                case 2:
                    size = (float) reader.nextDouble();
                    continue;

                case 3:
                    // Values outside 0..2 fall back to the default justification
                    int justificationValue = reader.nextInt();
                    // For example, 1 selects element 1 of EnumOrdinals.values(3), while 5 or -1
                    // keeps 3.
                    justification = justificationValue <= 2 && justificationValue >= 0 ? EnumOrdinals.values(3)[justificationValue] : 3;
                    continue;

                case 4:
                    tracking = reader.nextInt();
                    continue;

                case 5:
                    lineHeight = (float) reader.nextDouble();
                    continue;

                case 6:
                    baselineShift = (float) reader.nextDouble();
                    continue;

                case 7:
                    fillColor = ColorParser.parse(reader);
                    continue;

                case 8:
                    strokeColor = ColorParser.parse(reader);
                    continue;

                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    continue;

                case 10:
                    strokeOverFill = reader.nextBoolean();
                    continue;

                case 11:
                    reader.beginArray();
                    // Example: with scale 2, the array [10, 5] becomes the point (20, 10); the
                    // values are read in order, x then y.
                    pos = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    continue;

                case 12:
                    reader.beginArray();
                    boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    continue;

                default:
                    // Unmatched names are skipped along with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }

        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject();

        doc = new TextDocument(
                text, font, size, justification, tracking, lineHeight, baselineShift,
                fillColor, strokeColor, strokeWidth, strokeOverFill, pos, boxSize
        );
        return doc;
    }
}
