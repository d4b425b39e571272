package app.launcher;

/**
 * The shape that a ShapeModelDrawable draws: its bounds, filled.
 */
public class ShapeModel {
}
