package app.launcher;

/** The layout node of a FloatAnimationSpec: the spec in its context and scope. */
public final class AnimationNode implements LayoutNode {
    public final LayoutContext context;
    public final NodeScope scope;
    public final FloatAnimationSpec spec;

    public AnimationNode(LayoutContext context, NodeScope scope, FloatAnimationSpec spec) {
        this.context = context;
        this.scope = scope;
        this.spec = spec;
    }
}
