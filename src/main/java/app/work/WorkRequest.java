/*
 * Holds the fixed name of one piece of background work.
 */
package app.work;

/**
 * A unit of background work; its unique name lets it be cancelled by name.
 */
public class WorkRequest {
    /**
     * Final and set once; nothing here checks that names are unique.
     */
    private final String uniqueName;

    public WorkRequest(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getUniqueName() {
        return uniqueName;
    }
}
