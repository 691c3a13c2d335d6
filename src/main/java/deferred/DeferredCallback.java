package deferred;

/**
 * Callback registered on a deferred value; its case id picks what it does with its target.
 * Case 3 is registered by AnalyticsBridge with the bridge as target.
 */
public final class DeferredCallback {
    public final Object target;
    public final int caseId;

    public DeferredCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }
}
