/*
 * Groups an importer, a billing manager and the abstract app selection model's dependencies into
 * one holder, each set once by the constructor with no null checks.
 */
package app.launcher;

public final class ComponentHolder2 {
    public final Importer importer;
    public final BillingManager billingManager;
    public final AbstractAppSelectionModel.Dependencies appSelectionModelAbstractDependencies;

    public ComponentHolder2(
        Importer importer,
        BillingManager billingManager,
        AbstractAppSelectionModel.Dependencies appSelectionModelAbstractDependencies
    ) {
        this.importer = importer;
        this.billingManager = billingManager;
        this.appSelectionModelAbstractDependencies = appSelectionModelAbstractDependencies;
    }
}
