/*
 * Node factory holding a float-to-float animation value; each createNode call builds a new
 * AnimationNode bound to this spec and the given context and scope.
 */
package app.launcher;

public final class FloatAnimationSpec implements NodeFactory {
    public final AnimationValue<Float, Float> transform;

    public FloatAnimationSpec(String name, AnimationValueSource animation) {
        transform = animation;
    }

    @Override
    public final LayoutNode createNode(LayoutContext context, LayoutSpec parent, NodeScope scope) {
        return new AnimationNode(context, scope, this);
    }
}
