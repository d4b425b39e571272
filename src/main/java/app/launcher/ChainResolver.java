/*
 * Assigns layout nodes to widget chains, with orientation 0 for horizontal and 1 for vertical.
 * resolveChain keeps the chain a node already names, or else falls back to the preferred chain,
 * then to a chain a child of a group belongs to, then to a new chain. It then adds the node to
 * that chain and, on first addition only, records the chain id on the node and notifies its
 * observers. hasDependentDimension is a separate check on dimension types.
 */
package app.launcher;

import java.util.ArrayList;

public final class ChainResolver {
    public static WidgetChain resolveChain(LayoutNode node, int orientation, ArrayList<WidgetChain> chains, WidgetChain preferredChain) {
        WidgetChain resolvedChain;
        WidgetChain chain = null;
        int nodeChainIndex = orientation == 0 ? node.horizontalChain : node.verticalChain;
        // The list is searched only when the node already belongs to a chain other than
        // preferredChain. For example, node.horizontalChain 5 with a preferred chain of id 2 finds
        // chain 5, calls merge on chain 2 with it, removes chain 2 from the list and continues
        // with chain 5.
        if (nodeChainIndex != -1 && (preferredChain == null || nodeChainIndex != preferredChain.id)) {
            for (int i = 0; i < chains.size(); i++) {
                WidgetChain searchChain = chains.get(i);
                if (searchChain.id == nodeChainIndex) {
                    if (preferredChain != null) {
                        preferredChain.merge(orientation, searchChain);
                        chains.remove(preferredChain);
                    }
                    chain = searchChain;
                    break;
                }
            }
            resolvedChain = chain != null ? chain : preferredChain;
        } else {
            resolvedChain = preferredChain != null ? preferredChain : chain;
            // Here the node's chain is the preferred chain itself, so it is returned at once
            // without touching widgets or observers.
            if (nodeChainIndex != -1) {
                return resolvedChain;
            }
        }
        if (resolvedChain == null) {
            if (node instanceof LayoutGroup) {
                LayoutGroup group = (LayoutGroup) node;
                int inheritedChainIndex = -1;
                for (int i = 0; i < group.childCount; i++) {
                    LayoutNode child = group.children[i];
                    // Takes the first child already in a chain of this orientation: its horizontal
                    // chain for orientation 0, its vertical chain for 1.
                    if (!(orientation != 0 || child.horizontalChain == -1)) {
                        inheritedChainIndex = child.horizontalChain;
                        break;
                    } else if (orientation == 1 && child.verticalChain != -1) {
                        inheritedChainIndex = child.verticalChain;
                        break;
                    }
                }
                if (inheritedChainIndex != -1) {
                    for (int i = 0; i < chains.size(); i++) {
                        WidgetChain searchChain = chains.get(i);
                        if (searchChain.id == inheritedChainIndex) {
                            resolvedChain = searchChain;
                            break;
                        }
                    }
                }
            }
            // Reached only when no chain was resolved above. The chain found or created here is
            // appended to the shared list.
            if (resolvedChain == null) {
                resolvedChain = new WidgetChain(orientation);
            }
            chains.add(resolvedChain);
        }
        WidgetChain chosenChain = resolvedChain;
        ArrayList<LayoutNode> widgets = chosenChain.widgets;
        // The contains check makes repeat calls idempotent: a node already in the chain gets no id
        // update and no observer calls.
        boolean isNew = !widgets.contains(node);
        if (isNew) {
            widgets.add(node);
        }
        if (isNew) {
            if (node instanceof WrapContentNode) {
                WrapContentNode wrap = (WrapContentNode) node;
                WidgetChain wrapChain = chosenChain;
                // The wrap observer is told the opposite axis code: wrapMode 0 passes 1, and any
                // other mode passes 0.
                wrap.wrapObserver.onChainChanged(wrap.wrapMode == 0 ? 1 : 0, wrapChain, chains);
            }
            if (orientation == 0) {
                node.horizontalChain = chosenChain.id;
                node.horizontalObserver.onChainChanged(orientation, chosenChain, chains);
                node.horizontalExtraObserver.onChainChanged(orientation, chosenChain, chains);
            } else {
                node.verticalChain = chosenChain.id;
                node.verticalObserver.onChainChanged(orientation, chosenChain, chains);
                node.verticalExtraObserver.onChainChanged(orientation, chosenChain, chains);
                node.verticalSecondaryObserver.onChainChanged(orientation, chosenChain, chains);
            }
            node.overallObserver.onChainChanged(orientation, chosenChain, chains);
        }
        return chosenChain;
    }

    public static boolean hasDependentDimension(LayoutNode.DimensionType typeH, LayoutNode.DimensionType typeV, LayoutNode.DimensionType typeHStatic, LayoutNode.DimensionType typeVStatic) {
        // An axis qualifies when its static type is FIXED or WRAP_CONTENT, or MATCH_PARENT while
        // the current type is not WRAP_CONTENT. For example, a static MATCH_PARENT with a current
        // WRAP_CONTENT fails horizontally, but the result is still true if the vertical axis
        // qualifies.
        boolean eligibleH = typeHStatic == LayoutNode.DimensionType.FIXED || typeHStatic == LayoutNode.DimensionType.WRAP_CONTENT || (typeHStatic == LayoutNode.DimensionType.MATCH_PARENT && typeH != LayoutNode.DimensionType.WRAP_CONTENT);
        boolean eligibleV = typeVStatic == LayoutNode.DimensionType.FIXED || typeVStatic == LayoutNode.DimensionType.WRAP_CONTENT || (typeVStatic == LayoutNode.DimensionType.MATCH_PARENT && typeV != LayoutNode.DimensionType.WRAP_CONTENT);
        return eligibleH || eligibleV;
    }
}
