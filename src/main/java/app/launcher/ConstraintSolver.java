/*
 * Resolves MATCH_PARENT widgets against a parent of known size before general solving. For each
 * axis where the parent does not wrap its content, the widget's two anchors get solver variables
 * that are fixed to constants. The widget's position and size on that axis are then stored
 * directly.
 */
package app.launcher;

public final class ConstraintSolver {
    
    public static final boolean[] flags = new boolean[3];
    
    // Pins a MATCH_PARENT widget directly to the bounds of a parent that does not wrap its content.
    public static void solve(ConstraintSpec spec, Solver solver, LayoutWidget widget) {
        // Both axes start at -1 and stay there when the matching branch below is skipped.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (spec.dimensionBehaviours[0] != LayoutWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[0] == LayoutWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor anchor1 = widget.left;
            ConstraintAnchor anchor2 = widget.right;
            int l = anchor1.margin;
            // Example: parent width 300, left margin 10 and right margin 20 give l = 10, r = 280
            // and width 270.
            int r = spec.getWidth() - anchor2.margin;
            anchor1.solverVariable = solver.createVariable(anchor1);
            anchor2.solverVariable = solver.createVariable(anchor2);
            solver.setConstant(anchor1.solverVariable, l);
            solver.setConstant(anchor2.solverVariable, r);
            // The value 2 separates an axis resolved here from the -1 of an axis left untouched.
            widget.horizontalResolution = 2;
            widget.leftPosition = l;
            widget.width = r - l;
            // Margins wider than the parent can make r - l tiny or negative, so minWidth acts as
            // the lower bound.
            if (widget.width < widget.minWidth) widget.width = widget.minWidth;
        }
        if (spec.dimensionBehaviours[1] != LayoutWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[1] == LayoutWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor anchor1 = widget.top;
            ConstraintAnchor anchor2 = widget.bottom;
            int t = anchor1.margin;
            int b = spec.getHeight() - anchor2.margin;
            anchor1.solverVariable = solver.createVariable(anchor1);
            anchor2.solverVariable = solver.createVariable(anchor2);
            solver.setConstant(anchor1.solverVariable, t);
            solver.setConstant(anchor2.solverVariable, b);
            // The baseline anchor is also fixed, baseline units below the top, when the widget has
            // a positive baseline or its visibility is 8.
            if (widget.baseline > 0 || widget.visibility == 8) {
                ConstraintAnchor anchor = widget.baselineAnchor;
                anchor.solverVariable = solver.createVariable(anchor);
                solver.setConstant(anchor.solverVariable, t + widget.baseline);
            }
            widget.verticalResolution = 2;
            widget.topPosition = t;
            widget.height = b - t;
            if (widget.height < widget.minHeight) widget.height = widget.minHeight;
        }
    }

    // True when every bit of mask is set in value.
    public static final boolean hasFlags(int value, int mask) {
        // Example: value 0b0110 with mask 0b0100 gives true, and with mask 0b1001 it gives false.
        return (value & mask) == mask;
    }
    
}
